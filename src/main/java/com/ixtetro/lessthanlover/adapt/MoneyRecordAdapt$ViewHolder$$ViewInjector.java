/*
 * Binds the six row views of a MoneyRecordAdapt.ViewHolder from a source view, and nulls them
 * again in reset. Each id is looked up through the Finder and cast to the field's type. The row
 * layout must therefore hold every id with a compatible view.
 */
package com.ixtetro.lessthanlover.adapt;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

import butterknife.ButterKnife.Finder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MoneyRecordAdapt$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, MoneyRecordAdapt.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtMoney, "field 'txtMoney'");
        target.txtMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.butContect, "field 'butContect'");
        target.butContect = (Button) view;
        view = finder.findRequiredView(source, R.id.txtType, "field 'txtType'");
        target.txtType = (TextView) view;
        // The view with id butMoney is bound to the txtStatus field, so it must be a TextView or a
        // subclass of one.
        view = finder.findRequiredView(source, R.id.butMoney, "field 'txtStatus'");
        target.txtStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
        target.txtTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.contactsInfo, "field 'contactsInfo'");
        target.contactsInfo = (RelativeLayout) view;
    }

    public static void reset(MoneyRecordAdapt.ViewHolder target) {
        target.txtMoney = null;
        target.butContect = null;
        target.txtType = null;
        target.txtStatus = null;
        target.txtTime = null;
        target.contactsInfo = null;
    }
}
