/*
 * Shows a system message card built from a public service record that a chat message carries as
 * JSON in its user data. The constructor inflates the card layout and binds the annotated views
 * through ButterKnife. setMessage then fills in the title and image and picks a click behaviour
 * from the service type: opening an activity named by class, opening a web view screen, or showing
 * plain content without a detail area.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.bean.PublicService;
import com.ixtetro.lessthanlover.WebViewActivity;
import com.ixtetro.lessthanlover.push.MiscUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 系统消息显示
 */
public class LayoutSystemMsg extends RelativeLayout {

    @InjectView(R.id.imgIcon)
	CircleImageView imgIcon;
    @InjectView(R.id.txtTitle)
    TextView txtTitle;

    @InjectView(R.id.imgUrl)
    GlideImgView imgUrl;
    @InjectView(R.id.layoutDetail)
    LinearLayout layoutDetail;

    private MessageExtra publicServiceData;
    PublicService publicService;

    private ECMessageForDb message;

    Context context;

	/**
	 * The card is inflated and injected here, before any setMessage call, because setMessage
	 * writes to the injected views.
	 */
	public LayoutSystemMsg(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs);

		this.context = context;

		View view = inflate(context, R.layout.chat_card_public_service, this);
        ButterKnife.inject(this,view);

	}

	public LayoutSystemMsg(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public void setMessage(ECMessageForDb message, MessageDeleteListener eventBus) {

		this.message = message;
        // The user data must parse into a MessageExtra that holds a public service, since its
        // title, image and type are read without checks.
        publicServiceData = JSON.parseObject(message.getUserData(), MessageExtra.class);
        publicService = publicServiceData.getPublicService();
        txtTitle.setText(MiscUtils.TrimString(publicService.getTitle()));
		
		imgUrl.setImageURI(MiscUtils.TrimString(publicService.getImgUrl()));

		// Type 0 opens the activity whose class name the service holds; the listener reads the
		// publicService field at click time, so it follows the most recently set message.
		if (publicService.getType() == 0) {
            imgUrl.setVisibility(VISIBLE);
            layoutDetail.setVisibility(VISIBLE);
            layoutDetail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String cname = publicService.getActivity();
                    Class<?> c = null;
                    // If the class name cannot be loaded, a failure toast is shown and the click
                    // does not navigate.
                    try {
                        c = Class.forName(cname);
                    } catch(Exception e) {

                        ToastUtil.Show(R.string.toast_forward_failure);
                        return;
                    }

                    Intent it = new Intent();
                    it.setClass(context, c);
                    context.startActivity(it);
                }
            });
        } else if (publicService.getType() == 1) {
            imgUrl.setVisibility(VISIBLE);
            layoutDetail.setVisibility(VISIBLE);
            layoutDetail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent it = new Intent();
                    it.setClass(context, WebViewActivity.class);
                    // The whole service record goes to the web view screen as a JSON string extra
                    // under the key PublicService.
                    it.putExtra("PublicService", JSON.toJSONString(publicService));
                    context.startActivity(it);
                }
            });

		} else {

			// Any other type shows the service content in the title view and hides the image and
			// detail area, so no click action applies.
			txtTitle.setText(publicService.getContent());
            imgUrl.setVisibility(GONE);
            layoutDetail.setVisibility(GONE);
		}

	}

}
