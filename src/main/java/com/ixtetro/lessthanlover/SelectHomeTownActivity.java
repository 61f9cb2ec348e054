package com.ixtetro.lessthanlover;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.view.MyGridView;
import com.ixtetro.lover.api.client.SchoolApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user drill down from a province grid to an area and returns the chosen item as JSON.
 * Hot entries sit in a separate grid that is hidden once a drill-down load succeeds.
 */
public class SelectHomeTownActivity extends BaseActivity {

    @InjectView(R.id.layout_left)
    RelativeLayout layoutLeft;
    @InjectView(R.id.left_img_btn)
    ImageView leftIcon;
    @InjectView(R.id.left_line)
    View leftLine;
    @InjectView(R.id.left_text)
    TextView leftText;
    @InjectView(R.id.right_line)
    View rightLine;
    @InjectView(R.id.right_text)
    TextView rightText;
    @InjectView(R.id.rlayout_title)
    RelativeLayout layoutTitle;
    @InjectView(R.id.text_title_hot_city)
    TextView titleHotCity;
    @InjectView(R.id.gv_hot_city)
    MyGridView gridviewHotCity;
    @InjectView(R.id.text_title_city)
    TextView titleCity;
    @InjectView(R.id.gv_city)
    MyGridView gridviewCity;

    SchoolApiImpl areaLoader;
    CityAdapter cityAdapter;
    /**
     * Backs the lower grid. Once it exists, every load callback clears and refills this same list
     * instead of replacing it.
     */
    List<IdentifiedItem> cities;
    List<IdentifiedItem> hotCities;
    private CityAdapter hotCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hometown);
        ButterKnife.inject(this);
        SetLeftTitle(R.string.select_hometown_activity_title);
        InvisibleRightText();
        SetLeftOnclick(new SelectHomeTownActivity$1(this));
        hotCities = new ArrayList<>();
        // names, ids and types are parallel arrays read by the same index, so ids and types must
        // be at least as long as names.
        for (int i = 0; i < DateFormats.names.length; i++) {
            hotCities.add(new IdentifiedItem(DateFormats.ids[i], DateFormats.types[i], DateFormats.names[i]));
        }

        areaLoader = new SchoolApiImpl(MyApplication.getAppContext());

        hotCityAdapter = new CityAdapter(this, SelectHomeTownActivity.this, hotCities);
        cityAdapter = new CityAdapter(this, SelectHomeTownActivity.this, new ArrayList<IdentifiedItem>());

        gridviewHotCity.setAdapter(hotCityAdapter);
        // An empty StateListDrawable gives the grid no pressed or selected highlight.
        gridviewHotCity.setSelector(new StateListDrawable());
        gridviewHotCity.setOnItemClickListener(new SelectHomeTownActivity$2(this));
        gridviewCity.setAdapter(cityAdapter);
        gridviewCity.setSelector(new StateListDrawable());
        gridviewCity.setOnItemClickListener(new SelectHomeTownActivity$3(this));

        // The lower grid stays empty until this returns code 0, and a failed load leaves it empty.
        areaLoader.loadProvinces(new SelectHomeTownActivity$4(this));

    }

    /**
     * Back always closes the screen, at whatever level the user has reached, and sets no result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
