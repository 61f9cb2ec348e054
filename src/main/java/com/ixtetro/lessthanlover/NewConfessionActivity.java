/*
 * Lets the signed-in user write and post a new confession. onCreate binds the views through Butter
 * Knife, creates the ConfessionApi client and wires up the back area and the send button. Sending
 * rejects blank text and posts the rest with the last login user's id. On a zero result it builds
 * a ReadableStar locally, broadcasts it as Event 10014 on the default EventBus and closes the
 * screen; any other result shows a failure toast.
 */
package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.ReadableStar;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lover.api.ConfessionApi;
import com.ixtetro.lover.api.PostConfessionListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;

public class NewConfessionActivity extends Activity {


    @InjectView(R.id.layout_left)
    RelativeLayout layoutLeft;
    @InjectView(R.id.icon_left)
    ImageView leftIcon;
    @InjectView(R.id.left_text)
    TextView leftText;

    @InjectView(R.id.edit_confession)
    EditText edit_confession;
    @InjectView(R.id.btn_send)
    Button btn_send;

    ConfessionApi confessionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newconfession);
        // Must follow setContentView, because injection finds the views in the layout just set,
        // and the listeners below need these fields to be non-null.
        ButterKnife.inject(this);

        confessionService=new com.ixtetro.lover.api.client.ConfessionApi(this);

        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String  content=String.valueOf(edit_confession.getText());

                // Whitespace-only text counts as empty: "  " trims to "", so only the hint toast
                // appears and no request is sent.
                if (content == null || content.trim().equals("")) {

                    Toast.makeText(NewConfessionActivity.this, getString(R.string.alert_newconfession_content), Toast.LENGTH_SHORT).show();
                    return ;
                }

                // content is a final local, so the callback can copy it into the new record.
                confessionService.postConfession(LoginUser.getLastLoginUser().getId(), content, new PostConfessionListener() {
                    @Override
                    public void onPostConfession(int result, long confession_id) {
                        // Only result 0 counts as success, and the confession_id handed to the
                        // callback becomes the record's id.
                        if (result == 0) {

                            //生成新的告白记录并发送通知
                            ReadableStar  star = new ReadableStar();
                            star.setRead(false);
                            star.setUser_id(LoginUser.getLastLoginUser().getId());
                            star.setId(confession_id);
                            star.setContent(content);
                            // The vote and comment lists start empty rather than null, and both
                            // times are the current local time.
                            star.setDownIds(new ArrayList<Long>());
                            star.setComments(new ArrayList<>());
                            star.setTime(new Date());
                            star.setAddTime(new Date());
                            star.setUpIds(new ArrayList<Long>());

                            Event event = new Event();
                            event.setId(10014);
                            event.setObject(star);
                            EventBus.getDefault().post(event);

                            NewConfessionActivity.this.finish();

                        } else {
                            // The screen stays open with the text still in place, so the user can
                            // send again.
                            Toast.makeText(NewConfessionActivity.this, getString(R.string.hint_confession_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });

    }



}
