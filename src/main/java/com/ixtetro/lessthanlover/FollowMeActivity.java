/*
 * Shows the people who follow the logged-in user, built from two remote requests that onCreate
 * starts and whose callbacks each store one list. Whichever callback arrives second finds the
 * other list non-null and, on the UI thread, builds the single FollowMeAdapt from both lists. A
 * fromPush extra makes back navigation open MainPageActivity before this screen closes.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.adapt.FollowMeAdapt;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.FollowersCallback;
import com.ixtetro.lover.api.FolloweeCallback;
import com.ixtetro.lover.model.MarkInfo;
import com.ixtetro.lover.model.UserDetail;

import java.util.ArrayList;
import java.util.List;

public class FollowMeActivity extends BaseActivity implements FollowersCallback,FolloweeCallback{

    @InjectView(R.id.listFollowMe)
    ListView listFollowMe;

    /**
     * Null until onGetMyFollowers succeeds; the adapter is built only once both this list and
     * followees are non-null.
     */
    List<MarkInfo> followers;
    List<UserDetail> followees=null;
    FollowMeAdapt adapter;
    boolean fromPush;
    @Override
    public void onBackPressed() {
        // When the screen was opened with fromPush set, MainPageActivity is started before
        // finishing, so closing this screen lands on the main page.
        if(fromPush){
            startActivity(new Intent(this,MainPageActivity.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_me);
        ButterKnife.inject(this);
        fromPush=getIntent().getBooleanExtra("fromPush",false);
        
        FollowApi.getLoveMe(this);
        // Both requests are in flight together and their callbacks can come back in either order,
        // which is why each callback checks for the other list.
        FollowApi.GetMyFollowee(this,LoginUser.getLastLoginUser().getId(), this,false);

        SetLeftTitle(R.string.me);
        SetLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        InvisibleRightText();
    }


    @Override
    public void onGetMyFollowee(int code, List<UserDetail> followee) {
        if(code==0){
            // A null result becomes an empty list, so the non-null check in the other callback
            // still passes and the adapter can be built.
            if(followee!=null)
                followees=followee;
            else
                followees=new ArrayList<>();
            // Adapter creation is posted to the UI thread, and the adapter==null check stops a
            // second build if both callbacks reach this point.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(adapter==null&&followers!=null) {
                        adapter = new FollowMeAdapt(FollowMeActivity.this, followers,followees);
                        listFollowMe.setAdapter(adapter);
                    }
                }
            });
        }
    }

    @Override
    public void onGetMyFollowers(int code, List<MarkInfo> followers1) {
        if(code==0){
            if(followers1!=null)
                followers=followers1;
            else
                followers=new ArrayList<>();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(adapter==null&&followees!=null) {
                        adapter = new FollowMeAdapt(FollowMeActivity.this, followers,followees);
                        listFollowMe.setAdapter(adapter);
                    }
                }
            });
        }else{
            // A non-zero follower code shows a network error and closes the screen.
            ToastUtil.Show(R.string.str_net_err);
            finish();
        }
    }
}
