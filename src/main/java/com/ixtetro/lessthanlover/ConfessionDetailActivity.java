/*
 * Shows one confession with its comments and vote counts, and lets the signed-in user support,
 * oppose, comment on or delete it. The confession comes either from the server's random endpoint
 * (type 1) or from a JSON string in the launch intent. The random path reports back through an
 * EventBus Event that onEventMainThread receives on the main thread, and only then is initViews
 * run. initViews binds counts, icons, the comment adapter and the click and text listeners, and
 * runs again after every handled event. Each successful action changes the shared confession
 * object, mirrors it into the static LoveConfessionsActivity.confessions list, saves that list
 * through ConfessionCache and posts an Event carrying the confession.
 */
package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.adapt.FeedAdapter;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.ReadableStar;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.storage2.ConfessionCache;
import com.ixtetro.lover.api.CommentConfessionListener;
import com.ixtetro.lover.api.ConfessionApi;
import com.ixtetro.lover.api.DeleteConfessionListener;
import com.ixtetro.lover.api.DownConfessionListener;
import com.ixtetro.lover.api.RandomConfessionListener;
import com.ixtetro.lover.api.UpConfessionListener;
import com.ixtetro.lover.model.Confess;
import com.ixtetro.lover.model.Moment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 告白详情
 *
 */
public class ConfessionDetailActivity extends Activity {

    /**
     * Header back area; its click runs onBackPressed, and leftText beside it is hidden in
     * onCreate.
     */
    @InjectView(R.id.layout_left)
    RelativeLayout    layoutLeft;
    @InjectView(R.id.left_icon)
    ImageView         leftIcon;
    @InjectView(R.id.left_text)
    TextView          leftText;
    @InjectView(R.id.txtview_content)
    TextView          txtview_content;                               // 告白内容
    @InjectView(R.id.txtview_content_time)
    TextView          txtview_content_time;                          // 告白时间
    @InjectView(R.id.imgview_comment)
    ImageView         imgview_comment;                               // 评论图标
    @InjectView(R.id.txtview_comment_num)
    TextView          txtview_comment_num;                           // 评论数
    @InjectView(R.id.imgview_support)
    ImageView         imgview_support;                               // 支持图标
    @InjectView(R.id.txtview_support)
    TextView          txtview_support;                               // 支持数
    @InjectView(R.id.imgview_opposition)
    ImageView         imgview_opposition;                            // 反对的图标
    @InjectView(R.id.txtview_opposition)
    TextView          txtview_opposition;                            // 反对数
    @InjectView(R.id.listview_comments)
    ListView          listview_comments;                             // 评论listview
    @InjectView(R.id.txtview_delete)
    TextView          txtview_delete;                                // 删除
    /**
     * Shown only after a failed random load; tapping it hides itself and repeats loadConfession
     * with the same type.
     */
    @InjectView(R.id.loading_error)
    RelativeLayout    loading_error;                                 // 加载失败
    @InjectView(R.id.txt_error_loading)
    TextView          txt_error_loading;
    @InjectView(R.id.rlayout_comment_num)
    RelativeLayout    rlayout_comment_num;                           // 评论
    @InjectView(R.id.rlayout_support)
    RelativeLayout    rlayout_support;                               // 支持
    @InjectView(R.id.rlayout_opposition)
    RelativeLayout    rlayout_opposition;                            // 反对
    @InjectView(R.id.txt_send)
    TextView          txt_send;                                      // 发送
    @InjectView(R.id.edit_comment)
    EditText          edit_comment;                                  // 评论
    /**
     * The confession body and the footer are hidden together when the random load fails and shown
     * again when it succeeds.
     */
    @InjectView(R.id.rlayout_confession)
    RelativeLayout    rlayout_confession;
    @InjectView(R.id.footer)
    RelativeLayout    footer;
  
    /**
     * Created in onCreate with this activity as context; every network call goes through it and
     * reports back through a listener callback.
     */
    ConfessionApi confessionService;
    /**
     * Read from the intent extra "type" with default 0; 1 requests a random confession from the
     * server, and any other value reads the confession from the intent.
     */
    int               type;
    /**
     * Null until a confession is parsed or delivered; initViews does nothing while it is null, so
     * the click handlers it installs can rely on a non-null confession.
     */
    ReadableStar      confession;
    /**
     * After initViews this is the same list object as confession.getComments(), so appending here
     * also updates the confession itself.
     */
    List<Confess> comments;
    /**
     * Rebuilt on every initViews call over the current comment list.
     */
    FeedAdapter       adapter;
    boolean initialLoad = true;
    /**
     * Kept so the previous watcher can be removed before initViews adds a new one.
     */
    private TextWatcher commentWatcher;

    /**
     * 加载客户端显示的
     * 
     * @param type
     */
    final void loadConfession(int type) {
        // Type 1 does not touch views here; the callback only packs the result into an Event and
        // posts it, and onEventMainThread later runs initViews on the main thread.
        if (type == 1)// 随机获取一条
        {
            confessionService.getRandomConfession(LoginUser.getLastLoginUser().getId(), new RandomConfessionListener() {

                @Override
                public void onGetRandomConfession(int retCode, Moment conf) {
                    // Copies the fields of the server Moment into a ReadableStar, the type the
                    // rest of this class works with; retCode 0 posts id 10016 with it, and any
                    // other code posts 10017 with no object.
                    Event event = new Event();
                    if (retCode == 0) {
                        ReadableStar moment = new ReadableStar();
                        moment.setId(conf.getId());
                        moment.setComments(conf.getComments());
                        moment.setContent(conf.getContent());
                        moment.setDownIds(conf.getDownIds());
                        moment.setUpIds(conf.getUpIds());
                        moment.setUser_id(conf.getUser_id());
                        moment.setTime(conf.getTime());
                        moment.setAddTime(conf.getAddTime());
                        event.setId(10016);
                        event.setObject(moment);
                    } else {
                        event.setId(10017);
                    }
                    EventBus.getDefault().post(event);
                }
            });
        } else {
            // The confession arrives as JSON, and parsing builds a new object, so the lookup below
            // finds its entry in LoveConfessionsActivity.confessions only through equals-based
            // indexOf.
            String conf_str = getIntent().getStringExtra("intent_param_confession");
            if (conf_str != null) {
                confession = JSON.parseObject(conf_str, ReadableStar.class);
                // Opening the detail marks it read on both the parsed copy and the matching cached
                // list entry, and the list is then saved so the read state persists.
                confession.setRead(true);

                if (LoveConfessionsActivity.confessions.indexOf(confession) >= 0) {
                    LoveConfessionsActivity.confessions.get(LoveConfessionsActivity.confessions
                            .indexOf(confession)).setRead(true);
                    ConfessionCache.saveMyConfessions(LoveConfessionsActivity.confessions);
                }

                // Posted so other subscribers can pick up the read state; this activity's own
                // onEventMainThread ignores id 10022.
                Event event = new Event();
                event.setId(10022);
                event.setObject(confession);
                EventBus.getDefault().post(event);

            } else {
                // With no extra, confession stays null and initViews returns without binding
                // anything.
                comments = new ArrayList<Confess>();
            }
            initViews();
        }
    }

    /**
     * Does nothing until confession is set. Counts are the sizes of the comment, up and down id
     * lists, so a confession with 3 comments and 2 up ids shows 3 and 2. Listeners set with
     * setOnClickListener replace earlier ones, so calling this again after each event does not
     * stack handlers; only the text watcher needs explicit removal.
     */
    public void initViews() {
        if (confession != null) {
            comments = confession.getComments();
            adapter = new FeedAdapter(this, comments);
            listview_comments.setAdapter(adapter);
            // Scrolls to the newest comment; the size check avoids selecting position -1 on an
            // empty list.
            if (comments.size() > 0)
                listview_comments.setSelection(comments.size() - 1);

            if (confession != null) {
                txtview_comment_num.setText(String.valueOf(confession.getComments().size()));
                txtview_support.setText(String.valueOf(confession.getUpIds().size()));
                txtview_opposition.setText(String.valueOf(confession.getDownIds().size()));
                txtview_content.setText(confession.getContent());
                txtview_content_time.setText(MiscUtils.getDifferStr(confession.getAddTime()));

                // The delete action is shown only when the confession's user id equals the current
                // user's id.
                if (confession.getUser_id() == LoginUser.getLastLoginUser().getId()) {
                    txtview_delete.setVisibility(View.VISIBLE);
                    imgview_support.setClickable(false);
                    imgview_support.setClickable(false);
                } else {
                    txtview_delete.setVisibility(View.GONE);
                    imgview_support.setClickable(true);
                    imgview_support.setClickable(true);
                }

                // The icons show whether the current user's id is already in the up or down list,
                // as reported by contains.
                if (confession.getUpIds().contains(LoginUser.getLastLoginUser().getId())) {
                    imgview_support.setImageResource(R.drawable.ic_confession_on);
                    imgview_support.setClickable(false);
                } else {
                    imgview_support.setImageResource(R.drawable.ic_confession_off);
                    imgview_support.setClickable(true);
                }

                if (confession.getDownIds().contains(LoginUser.getLastLoginUser().getId())) {
                    imgview_opposition.setImageResource(R.drawable.ic_hide_opposition);
                    imgview_opposition.setClickable(false);
                } else {
                    imgview_opposition.setImageResource(R.drawable.ic_withdraw_opposition);
                    imgview_opposition.setClickable(true);
                }

            }
            // On success the user's id is appended in place to the confession's own up list, so
            // the count shown is the new size; for example, 4 ids before gives 5.
            rlayout_support.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Log.e("测试", "点击");
                    confessionService.upConfession(LoginUser.getLastLoginUser().getId(), confession.getId(),
                            new UpConfessionListener() {
                                @Override
                                public void onUpConfession(int retCode) {
                                    if (retCode == 0) {
                                        List<Long> likeids = confession.getUpIds();
                                        likeids.add(LoginUser.getLastLoginUser().getId());
                                        txtview_support.setText(String.valueOf(likeids.size()));
                                        imgview_support.setImageResource(R.drawable.ic_confession_on);
                                        // The cached list entry is found by equals and given the
                                        // same list, then the whole list is saved.
                                        if (LoveConfessionsActivity.confessions.indexOf(confession) >= 0) {
                                            LoveConfessionsActivity.confessions.get(LoveConfessionsActivity.confessions
                                                    .indexOf(confession)).setUpIds(likeids);
                                            ConfessionCache.saveMyConfessions(LoveConfessionsActivity.confessions);
                                        }
                                        
                                        Event event = new Event();
                                        event.setId(10022);
                                        event.setObject(confession);
                                        EventBus.getDefault().post(event);
                                        
                                    } else if (3 == retCode) {
                                        // Return codes 3 and 4 each get their own message; any
                                        // other non-zero code falls through to the generic error
                                        // toast.
                                        Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_already_like),Toast.LENGTH_SHORT).show();
                                    } else if (4 == retCode) {
                                        Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_telling_you_story),Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_error_like),Toast.LENGTH_SHORT).show();
                                    }
                                }

                            });

                }
            });

            // Follows the support handler, but appends to the down id list and switches the
            // opposition icon.
            rlayout_opposition.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Log.e("测试", "点击");
                    confessionService.downConfession(LoginUser.getLastLoginUser().getId(), confession.getId(),
                            new DownConfessionListener() {
                                @Override
                                public void onDownConfession(int retCode) {
                                    if (retCode == 0) {
                                        List<Long> likeids = confession.getDownIds();
                                        likeids.add(LoginUser.getLastLoginUser().getId());
                                        txtview_opposition.setText(String.valueOf(likeids.size()));
                                        imgview_opposition.setImageResource(R.drawable.ic_hide_opposition);
                                        if (LoveConfessionsActivity.confessions.indexOf(confession) >= 0) {
                                            LoveConfessionsActivity.confessions.get(LoveConfessionsActivity.confessions
                                                    .indexOf(confession)).setDownIds(likeids);
                                            ConfessionCache.saveMyConfessions(LoveConfessionsActivity.confessions);
                                        }
                                        Event event = new Event();
                                        event.setId(10022);
                                        event.setObject(confession);
                                        EventBus.getDefault().post(event);
                                    } else if (3 == retCode) {
                                        Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_already_like),Toast.LENGTH_SHORT).show();
                                    } else if (4 == retCode) {
                                        Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_telling_you_story),Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_error_like),Toast.LENGTH_SHORT).show();
                                    }
                                }

                            });

                }
            });

            // Reachable only by the author, since the view is hidden otherwise. On success an
            // Event with id 10012 carries the confession to other subscribers before the activity
            // closes; on failure the screen stays as it is.
            txtview_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    confessionService.deleteConfession(LoginUser.getLastLoginUser().getId(), confession.getId(),
                            new DeleteConfessionListener() {

                                @Override
                                public void onDeleteConfession(int retCode) {
                                    if (retCode == 0) {
                                        Event event = new Event();
                                        event.setId(10012);
                                        event.setObject(confession);
                                        EventBus.getDefault().post(event);
                                        finish();
                                    } else {
                                        Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_error_delete),Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });

            // initViews runs after every handled event; without removing the previous watcher,
            // each run would add another one and the checks below would run several times per
            // edit.
            if (commentWatcher != null) {
                edit_comment.removeTextChangedListener(commentWatcher);
            }
            commentWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Send is shown only when the text has a non-blank character: "  " has length
                    // 2 but trims to 0, so it stays hidden.
                    if (s.length() > 0) {
                        if (s.toString().trim().length() > 0) {
                            txt_send.setVisibility(View.VISIBLE);

                            // The warning fires on every change while the length is at or above
                            // 100, not just once when the limit is crossed.
                            if (s.length() >= 100) {
                                Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_confession_detail_alert_150),Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            txt_send.setVisibility(View.GONE);
                        }
                    } else {
                        txt_send.setVisibility(View.GONE);
                    }
                }
            };
            edit_comment.addTextChangedListener(commentWatcher);

            edit_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // A hardware Enter arrives as IME_NULL twice, once for key down and once for
                    // key up. Acting only on down, or on a null event from a soft-keyboard send,
                    // gives one send per press, and returning true consumes both.
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                            txt_send.performClick();
                        }
                        return true;
                    }
                    return false;
                }
            });

            txt_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String content = String.valueOf(edit_comment.getText());
                    // Blank or whitespace-only text is ignored and no request is made.
                    if (!content.trim().equals("")) {
                        confessionService.commentConfession(LoginUser.getLastLoginUser().getId(), confession.getId(),
                                content, new CommentConfessionListener() {

                                    @Override
                                    public void onCommentConfession(int retCode, long comment_id) {
                                        if (retCode == 0) {
                                            // The server returns only the new comment's id, so the
                                            // comment is built locally with the current user,
                                            // empty vote lists and the current time.
                                            Confess comment = new Confess();
                                            comment.setUser_id(LoginUser.getLastLoginUser().getId());
                                            comment.setId(comment_id);
                                            comment.setUpIds(new ArrayList<Long>());
                                            comment.setDownIds(new ArrayList<Long>());
                                            comment.setTime(new Date());
                                            comment.setContent(content);
                                            // comments is the confession's own list, so this
                                            // append also updates confession before it is cached
                                            // and posted.
                                            comments.add(comment);
                                            adapter.notifyDataSetChanged();
                                            listview_comments.setSelection(comments.size() - 1);
                                            txt_send.setVisibility(View.GONE);
                                            edit_comment.clearFocus();
                                            // Clearing the text also runs the watcher, which hides
                                            // the send button again.
                                            edit_comment.setText("");
                                            // The soft keyboard is hidden using the edit field's
                                            // window token.
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                                            if (LoveConfessionsActivity.confessions.indexOf(confession) >= 0) {
                                                LoveConfessionsActivity.confessions.get(LoveConfessionsActivity.confessions
                                                        .indexOf(confession)).setComments(comments);
                                                ConfessionCache.saveMyConfessions(LoveConfessionsActivity.confessions);
                                            }
                                            Event event = new Event();
                                            event.setId(10022);
                                            event.setObject(confession);
                                            EventBus.getDefault().post(event);
                                        } else {
                                            Toast.makeText(ConfessionDetailActivity.this,getString(R.string.str_error_comment),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                }
            });

        }
    }

    /**
     * Views must be injected before they are used. The EventBus registration must come before
     * loadConfession so that the Event posted by the random-load callback finds this activity
     * registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confession_detail);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        leftText.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 0);
        // Concrete client implementation of ConfessionApi, built with this activity as its
        // context.
        confessionService = new com.ixtetro.lover.api.client.ConfessionApi(this);
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Retry for a failed random load: hides the error view and repeats the same load.
        loading_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading_error.setVisibility(View.GONE);
                loadConfession(type);
            }
        });

        loadConfession(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread for every posted Event. Id 10016 stores the delivered
     * confession and reveals the content, 10017 shows the error view and stops, 10024 merges a
     * comment, and any other id returns without change. The 10016 and 10024 cases end by
     * rebuilding the views through initViews.
     */
    public void onEventMainThread(Event event) {
        if (event.getId() == 10016) {
            confession = (ReadableStar) event.getObject();
            loading_error.setVisibility(View.GONE);
            rlayout_confession.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
        } else if (event.getId() == 10017) {
            loading_error.setVisibility(View.VISIBLE);
            rlayout_confession.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
            return;
        } else if (event.getId() == 10024) {
            Confess comment = (Confess) event.getObject();
            // only comments on the confession shown here
            if (confession == null || confession.getId() != comment.getConfess_id()) {
                return;
            }
            // contains and indexOf match comments by Confess.equals; an unknown comment is
            // appended, and a known one only has its up and down ids refreshed from the incoming
            // copy.
            if (!confession.getComments().contains(comment)) {
                confession.getComments().add(comment);

                if (LoveConfessionsActivity.confessions.indexOf(confession) >= 0) {
                    LoveConfessionsActivity.confessions.get(LoveConfessionsActivity.confessions
                            .indexOf(confession)).setComments(comments);
                    // The whole cached list is saved so the merged comment persists.
                    ConfessionCache.saveMyConfessions(LoveConfessionsActivity.confessions);
                }
            } else {
                int index = confession.getComments().indexOf(comment);
                confession.getComments().get(index).setDownIds(comment.getDownIds());
                confession.getComments().get(index).setUpIds(comment.getUpIds());
            }
        } else {
            return;
        }
        // Rebuilds counts, icons and the adapter from the updated confession.
        initViews();
    }

}
