/*
 * Shows the details of an order passed in as JSON under the "Record" intent extra and offers two
 * actions: copying the order number to the clipboard and opening a support chat link. onCreate
 * parses the Order once into orderRecord, fills the three text views from it and attaches the
 * button handlers, and the copy handler reads that same field.
 */
package com.ixtetro.lessthanlover;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.model.Order;

public class OrderExceptionActivity extends BaseActivity {

    Order orderRecord;
    @InjectView(R.id.text_trans)
    TextView txtOrderNum;
    @InjectView(R.id.but_copy)
    Button butCopy;
    @InjectView(R.id.text_type)
    TextView txtOrderType;
    @InjectView(R.id.text_money)
    TextView txtOrderValue;
    @InjectView(R.id.but_contect)
    Button butContect;
    @InjectView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Uses the legacy android.text.ClipboardManager, and the text is trimmed before it is stored,
     * so " A12 " is copied as "A12".
     */
    public static void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_exception);
        // Binding must come after setContentView so the fields used below are set.
        ButterKnife.inject(OrderExceptionActivity.this);
        SetLeftTitle(R.string.activity_order_exception_title);
        SetLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        InvisibleRightText();
        // The extra must hold a JSON Order, because the views are filled from it right away.
        orderRecord = JSON.parseObject(getIntent().getStringExtra("Record"), Order.class);
        txtOrderNum.setText(orderRecord.getOrderNum());
        txtOrderType.setText(orderRecord.getContent());
        // The int cast drops any fraction, so an amount of 12.9 is shown as "12".
        txtOrderValue.setText(String.valueOf((int) orderRecord.getMoney()));

        butCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(orderRecord.getOrderNum(), OrderExceptionActivity.this);
                ToastUtil.Show(R.string.activity_order_record_hint_copy_num);
            }
        });

        butContect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is a fixed scheme prefix with the R.string.url_kefu_qq resource
                // appended as the uin parameter.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + getResources().getString(R.string.url_kefu_qq);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this URI scheme; nothing is opened.
                }
            }
        });


    }
}
