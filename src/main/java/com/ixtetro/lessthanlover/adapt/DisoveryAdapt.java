package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.WebViewActivity;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.bean.PublicService;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.storage.DbManager;
import com.ixtetro.lessthanlover.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows stored system messages as discovery rows, newest first. Messages are loaded from DbManager
 * at construction, falling back to an empty list on null. AppendMessage adds a message at the top
 * only when its JSON user data carries a PublicService of type 0 or 1. getView parses each
 * message's user data again on every bind and sets the image, title, content and click action by
 * type: type 0 opens an activity named by the service, type 1 opens WebViewActivity, and other
 * types show no image and have no click.
 */
public final class DisoveryAdapt extends BaseAdapter {
    Context context;
    private LayoutInflater altInflater;
    private LayoutInflater inflater;
    private List<ECMessageForDb> messages;

    public void AppendMessage(ECMessageForDb message) {
        // A message whose user data yields no extra, no public service, or a type other than 0 or
        // 1 is dropped without notice.
        MessageExtra extra = JSON.parseObject(message.getUserData(), MessageExtra.class);
        if (extra != null && extra.getPublicService() != null && (extra.getPublicService().getType() == 1 || extra.getPublicService().getType() == 0)) {
            // Inserting at index 0 keeps the newest message at the top of the list.
            this.messages.add(0, message);
            notifyDataSetChanged();
        }
    }

    public DisoveryAdapt(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.altInflater = LayoutInflater.from(context);
        this.messages = DbManager.getInstance().getAllSystemMessage();
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
    }

    public void Refresh() {
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DisoveryAdapt$ViewHolder holder;
        // Unlike AppendMessage, this has no null checks, so every listed message's user data must
        // parse to an extra that has a public service.
        final PublicService publicService = JSON.parseObject(this.messages.get(i).getUserData(), MessageExtra.class).getPublicService();
        if (view == null) {
            view = this.altInflater.inflate(R.layout.lv_item_activity, null);
            holder = new DisoveryAdapt$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DisoveryAdapt$ViewHolder) view.getTag();
        }
        holder.imgUrl.setImageURI(publicService.getImgUrl());
        holder.txtTitle.setText(publicService.getTitle());
        holder.txtContent.setText(publicService.getContent());
        // Visibility is set both ways because a recycled row may carry the previous row's state.
        if (MiscUtils.IsEmptyString(publicService.getContent())) {
            holder.txtContent.setVisibility(View.GONE);
        } else {
            holder.txtContent.setVisibility(View.VISIBLE);
        }
        if (publicService.getType() == 0) {
            holder.imgUrl.setVisibility(View.VISIBLE);
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Class<?> activityClass;
                    String activityName = publicService.getActivity();
                    // Any failure to load the class, including a null name, is caught here, shows
                    // a toast and opens nothing.
                    try {
                        activityClass = Class.forName(activityName);
                    } catch (Exception e) {
                        ToastUtil.Show(R.string.activity_not_openned);
                        return;
                    }
                    Intent intent2 = new Intent();
                    intent2.setClass(context, activityClass);
                    context.startActivity(intent2);
                }
            });
        } else if (publicService.getType() == 1) {
            holder.imgUrl.setVisibility(View.VISIBLE);
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(DisoveryAdapt.this.context, WebViewActivity.class);
                    // The whole service is passed as JSON text under the key "PublicService".
                    intent.putExtra("PublicService", JSON.toJSONString(publicService));
                    DisoveryAdapt.this.context.startActivity(intent);
                }
            });
        } else {
            // Rows of any other type show their content in the title view, hide the image, and
            // clear the click listener so a recycled row keeps no earlier action.
            holder.txtTitle.setText(publicService.getContent());
            holder.imgUrl.setVisibility(View.GONE);
            holder.layoutRoot.setOnClickListener(null);
        }
        return view;
    }
}
