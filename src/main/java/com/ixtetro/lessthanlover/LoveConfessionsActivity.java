/*
 * Shows a board of confession stars for the last logged-in user. onCreate injects the views,
 * registers on EventBus and calls loadConfessions, whose API callback only posts an Event;
 * onEventMainThread turns each event into a change of the static confessions list. drawStars then
 * merges cached position, read state and vote lists into that list, and getFramWidth redraws the
 * board, retrying through refreshHandler until the layout has a width. Events 10012, 10014 and
 * 10024 are not posted in this class; they remove, add and update stars.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.ReadableStar;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.storage2.ConfessionCache;
import com.ixtetro.lessthanlover.view.DynamicFrameLayout;
import com.ixtetro.lover.api.GetConfessionsListener;
import com.ixtetro.lover.api.client.ConfessionApi;
import com.ixtetro.lover.model.Confess;
import com.ixtetro.lover.model.Moment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LoveConfessionsActivity extends FragmentActivity {


    /**
     * Star board; getFramWidth hands it the measured width and height before adding stars.
     */
    @InjectView(R.id.flayout_content)
    DynamicFrameLayout framelayout_content;


    @InjectView(R.id.llayout_bottom)
    LinearLayout llayout_bottom;
    @InjectView(R.id.flayout_confession)
    FrameLayout flayout_confession;
    @InjectView(R.id.img_star)
    ImageView img_star;
    @InjectView(R.id.img_get_star)
    ImageView img_get_star;
    @InjectView(R.id.img_my_star)
    ImageView img_my_star;

    @InjectView(R.id.layoutLeft)
    RelativeLayout layoutLeft;

    @InjectView(R.id.leftIcon)
    ImageView leftIcon;

    @InjectView(R.id.leftText)
    TextView leftText;

    @InjectView(R.id.loading_error)
    RelativeLayout loading_error;
    @InjectView(R.id.txt_error_loading)
    TextView txt_error_loading;

    /**
     * Static, so it is shared by every instance of this activity; each onCreate replaces it with a
     * new empty list.
     */
    public static ArrayList<ReadableStar> confessions;

    /**
     * Created in onCreate; each message it handles just calls getFramWidth again, which turns
     * delayed empty messages into a polling loop.
     */
    Handler refreshHandler;


    /**
     * The result returns only through the listener: retCode 0 posts event 10010 carrying the
     * moments, and any other code posts 10011 with no object, so views change only in
     * onEventMainThread.
     */
    final void loadConfessions() {
        ConfessionApi confessionApi = new ConfessionApi(LoveConfessionsActivity.this);
        confessionApi.getCircleConfession(LoginUser.getLastLoginUser().getId(), new GetConfessionsListener() {
            @Override
            public void onGetConfessions(int retCode, List<Moment> moments) {

                Event e = new Event();
                if (retCode == 0) {
                    e.setId(10010);
                    e.setObject(moments);
                } else {
                    e.setId(10011);
                }
                EventBus.getDefault().post(e);
            }
        });

    }

    /**
     * For each star, every cached star with the same id overwrites its position and read flag,
     * while up and down lists are replaced only when the cached one is longer. For example, 2 up
     * ids from the server and 3 in the cache keep the cached 3. A null list skips all of this,
     * including the redraw.
     */
    public void drawStars() {


        /**从缓存读取confessions，并将位置、已读状态和赞踩记录合并到当前列表*/

        if (confessions!=null&&confessions.size()>=0){
            // A null cache is treated as empty, so no star is merged but the board is still
            // redrawn.
            List<ReadableStar> cacheConfessions = ConfessionCache.getCacheMyConfessions();
            if (cacheConfessions==null)
                cacheConfessions = new ArrayList<>();
            for(ReadableStar confession : confessions){
                for (ReadableStar star : cacheConfessions) {
                    if (star.getId()==confession.getId()){
                        confession.setPosition(star.getPosition());
                        confession.setRead(star.isRead());
                        if (confession.getUpIds().size()<star.getUpIds().size())
                            confession.setUpIds(star.getUpIds());
                        if (confession.getDownIds().size()<star.getDownIds().size())
                            confession.setDownIds(star.getDownIds());

                    }
                }
            }

            getFramWidth();
        }

    }

    /**
     * Callers include onResume, which runs before the first load returns, so the list may still be
     * empty here.
     */
    public void getFramWidth(){

        // A width of 0 means the layout is not measured yet; the retry 100 ms later repeats until
        // it is.
        if (framelayout_content.getWidth()==0){
            // 布局尚未测量完成，稍后重试
            refreshHandler.sendEmptyMessageDelayed(0, 100);
            Log.e("测试", "0");
        }
        else{
            Log.e("测试","no");
            // Clearing first lets every redraw add all stars again without duplicates.
            framelayout_content.removeAllViews();
            framelayout_content.setFrameWidth(framelayout_content.getWidth());
            framelayout_content.setFrameHeight(framelayout_content.getHeight());

            // An empty list leaves the board cleared and writes nothing to the cache.
            if (confessions.size()>0){
                for (ReadableStar star : confessions) {
                    framelayout_content.setStarArrayList(confessions);
                    framelayout_content.addStar(star);
                    // Writes the list back to the cache that drawStars merges from on the next
                    // redraw.
                    ConfessionCache.saveMyConfessions(confessions);
                }

            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, or the required view lookups fail.
        setContentView(R.layout.activity_love_confessions);

        // Registered before loadConfessions so the subscriber is on the bus when the result event
        // is posted.
        EventBus.getDefault().register(this);

        ButterKnife.inject(this);


        // Any stars kept by an earlier instance are dropped here.
        confessions = new ArrayList<>();

        leftText.setText(getString(R.string.love_circles));
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoveConfessionsActivity.this, NewConfessionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        img_get_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoveConfessionsActivity.this, ConfessionDetailActivity.class);
                intent.putExtra("type", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        img_my_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoveConfessionsActivity.this, MyConfessionsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        // Retries the load; new stars are appended to confessions, which this click does not
        // clear.
        loading_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading_error.setVisibility(View.GONE);
                loadConfessions();
            }
        });

        // Set before the first draw can run.
        framelayout_content.setStarWidth(100);
        refreshHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getFramWidth();
            }
        };

        // Runs last, after the handler exists, because the result leads to getFramWidth, which may
        // use refreshHandler.
        loadConfessions();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 10010 means loaded, 10011 means the load failed, 10012 removes a star, 10014 adds a new one,
     * and 10024 adds or updates a comment.
     */
    public void onEventMainThread(Event event) {
        // Each Moment becomes a ReadableStar with its fields copied and is appended; a null or
        // empty result shows the error layout with the none_loading text instead of drawing.
        if (event.getId() == 10010) {

            ArrayList<Moment> moments = (ArrayList<Moment>) event.getObject();
            if (moments!=null&&moments.size()>0){
                for (Moment moment : moments) {
                    ReadableStar star = new ReadableStar();
                    star.setId(moment.getId());
                    star.setComments(moment.getComments());
                    star.setContent(moment.getContent());
                    star.setDownIds(moment.getDownIds());
                    star.setUpIds(moment.getUpIds());
                    star.setUser_id(moment.getUser_id());
                    star.setTime(moment.getTime());
                    star.setAddTime(moment.getAddTime());
                    confessions.add(star);
                }

                drawStars();
            }else
            {
                loading_error.setVisibility(View.VISIBLE);
                txt_error_loading.setText(getString(R.string.none_loading));
            }

        } else if (event.getId() == 10014) {
            // posted by NewConfessionActivity: the new star joins the board
            loading_error.setVisibility(View.GONE);
            // The new star is appended and drawn; drawStars also saves it to the cache.
            confessions.add((ReadableStar) event.getObject());
            drawStars();
        } else if (event.getId() == 10011) {
            loading_error.setVisibility(View.VISIBLE);
            txt_error_loading.setText(getString(R.string.load_cannot));
        } else if (event.getId() == 10012) {
            ReadableStar star = (ReadableStar) event.getObject();
            // contains and indexOf find the star through ReadableStar's equals, so the posted
            // object need not be the instance held in the list.
            if (confessions.contains(star)) {
                confessions.remove(confessions.indexOf(star));
                ConfessionCache.saveMyConfessions(confessions);
                drawStars();
            }

        } else if (event.getId() == 10024){
            Confess confess = (Confess) event.getObject();
            // The probe carries only an id, so finding the parent star relies on ReadableStar's
            // equals matching that id.
            ReadableStar checkStar = new ReadableStar();
            checkStar.setId(confess.getConfess_id());
            if (confessions.contains(checkStar)){
                // A comment not yet present is appended, cached and redrawn; one already present
                // (by Confess equals) only gets its vote lists replaced and cached, with no
                // redraw.
                if (!confessions.get(confessions.indexOf(checkStar)).getComments().contains(confess)){
                    confessions.get(confessions.indexOf(checkStar)).getComments().add(confess);
                    ConfessionCache.saveMyConfessions(confessions);
                    drawStars();
                }else
                {
                    int idx = confessions.get(confessions.indexOf(checkStar)).getComments().indexOf(confess);
                    confessions.get(confessions.indexOf(checkStar)).getComments().get(idx).setDownIds(confess.getDownIds());
                    confessions.get(confessions.indexOf(checkStar)).getComments().get(idx).setUpIds(confess.getUpIds());
                    ConfessionCache.saveMyConfessions(confessions);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to this screen, such as after the new-confession or detail
        // screens, merging the list with the cache again.
        drawStars();


    }



}
