/*
 * Shows the money rules page under a title bar whose left control closes the screen and whose
 * right text is hidden; it keeps no state.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

public class MoneyRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneyrule);
        ButterKnife.inject(this);
        SetLeftTitle(R.string.charge_rule);
        SetLeftOnclick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes this screen directly with finish().
                finish();
            }
        });
        InvisibleRightText();
    }
}
