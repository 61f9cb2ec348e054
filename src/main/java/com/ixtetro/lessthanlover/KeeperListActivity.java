/*
 * Lists the keepers of a user. FlowerKeepRecord entries arrive as a JSON string extra, the
 * matching user summaries are fetched remotely for the user id extra, and the adapter pairs the
 * two once the fetch returns.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.adapt.KeepersAdapt;
import com.ixtetro.lessthanlover.remote.FlowerApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.MonthKeeperCallback;
import com.ixtetro.lover.model.FlowerKeepRecord;
import com.ixtetro.lover.model.UserSummary;

import java.util.List;

public class KeeperListActivity extends BaseActivity implements MonthKeeperCallback{

    @InjectView(R.id.listKeepers)
    ListView listKeepers;
    private List<FlowerKeepRecord> keepers;
    private long userId;
    private KeepersAdapt adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keeper_list);
        ButterKnife.inject(this);
        keepers= JSON.parseArray(getIntent().getStringExtra("Keepers"),FlowerKeepRecord.class);
        // USERID defaults to 0 when the extra is missing, and that value is still sent to
        // getMonthKeepers.
        userId=getIntent().getLongExtra("USERID",0);
        FlowerApi.getMonthKeepers(userId,this);

        SetLeftTitle(R.string.guard_me);
        SetLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        InvisibleRightText();
    }


    @Override
    public void onMonthKeeperGet(int code, List<UserSummary> keeperInfos) {
        if(code==0){
            // The adapter receives the fetched summaries together with the records parsed in
            // onCreate; the request is only started after that parse, so keepers is already
            // assigned here.
            adapter=new KeepersAdapt(this,keeperInfos,keepers);
            listKeepers.setAdapter(adapter);

        }else{
            // Any non-zero code shows a failure toast and closes the screen.
            ToastUtil.Show(R.string.keeper_list_failed);
            finish();
        }
    }
}
