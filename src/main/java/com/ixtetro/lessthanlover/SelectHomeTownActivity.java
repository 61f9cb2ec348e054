/*
 * Lets the user pick a hometown by drilling down from provinces to cities to areas, and returns
 * the chosen item as JSON to the caller. onCreate fills a fixed hot-city grid from parallel arrays
 * and asks SchoolApiImpl for provinces. Each click handler starts another load, and each callback
 * rebuilds the shared cities list, hands it to cityAdapter and may hide the hot-city section.
 * Items carry a type code set in the callbacks: 1 and 2 for provinces (2 goes straight to areas),
 * 3 for cities and 4 for areas. A lower-grid click on any other type than 1, 2 or 3 ends the
 * screen, while hot-city clicks never do.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.view.MyGridView;
import com.ixtetro.lover.api.CityAreasCallback;
import com.ixtetro.lover.api.ProvinceCitiesCallback;
import com.ixtetro.lover.api.ProvincesCallback;
import com.ixtetro.lover.api.client.SchoolApiImpl;
import com.ixtetro.lover.model.Area;
import com.ixtetro.lover.model.City;
import com.ixtetro.lover.model.Province;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Shared by every click handler and callback; it is created once in onCreate, before any load
     * is started.
     */
    SchoolApiImpl areaLoader;
    CityAdapter cityAdapter;
    /**
     * Holds whatever level the lower grid shows. It is null until the first successful load, then
     * cleared and refilled by each callback instead of being replaced.
     */
    List<IdentifiedItem> cities;
    /**
     * Built once from the DateFormats arrays and never changed afterwards; the hot-city callbacks
     * read the clicked entry's name from it by position.
     */
    List<IdentifiedItem> hotCities;
    private CityAdapter hotCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hometown);
        // Must follow setContentView, because the injector looks up each bound view in the content
        // just set.
        ButterKnife.inject(this);
        SetLeftTitle(R.string.select_hometown_activity_title);
        InvisibleRightText();
        SetLeftOnclick(new BackClick(this));
        hotCities = new ArrayList<>();
        // names, ids and types are read as parallel arrays at the same index, so ids and types
        // must be at least as long as names; entry i becomes one hot-city item.
        for (int i = 0; i < DateFormats.names.length; i++) {
            hotCities.add(new IdentifiedItem(DateFormats.ids[i], DateFormats.types[i], DateFormats.names[i]));
        }

        areaLoader = new SchoolApiImpl(MyApplication.getAppContext());

        hotCityAdapter = new CityAdapter(this, SelectHomeTownActivity.this, hotCities);
        // The lower grid starts empty and is only filled once ProvincesLoaded reports success.
        cityAdapter = new CityAdapter(this, SelectHomeTownActivity.this, new ArrayList<IdentifiedItem>());

        gridviewHotCity.setAdapter(hotCityAdapter);
        // An empty StateListDrawable replaces the grid's default selector, so pressed items show
        // no highlight.
        gridviewHotCity.setSelector(new StateListDrawable());
        gridviewHotCity.setOnItemClickListener(new HotCityClick(this));
        gridviewCity.setAdapter(cityAdapter);
        gridviewCity.setSelector(new StateListDrawable());
        gridviewCity.setOnItemClickListener(new CityClick(this));

        // Started last so that both adapters exist when the callback calls setCityDatas; a nonzero
        // result leaves the lower grid empty.
        areaLoader.loadProvinces(new ProvincesLoaded(this));

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    static final class BackClick implements View.OnClickListener {
        BackClick(final SelectHomeTownActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View v) {
            activity.onBackPressed();
        }

        final SelectHomeTownActivity activity;
    }

    static final class HotCityClick implements AdapterView.OnItemClickListener {
        HotCityClick(final SelectHomeTownActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(final AdapterView<?> parent, final View view,
                final int position, final long id) {
            // Hot entries with type 2 are expanded to all areas of a province; every other type is
            // treated as a city id and only its areas are loaded.
            if (activity.hotCities.get(position).getType() == 2) {
                // The position is passed along so the callback can title the grid with the clicked
                // hot entry's name.
                activity.areaLoader.loadProvinceCityAndArea(
                        activity.hotCities.get(position).getId(), new HotProvinceAreasLoaded(
                                this, position));
            } else {
                activity.areaLoader.loadCityAreas(activity.hotCities.get(position)
                        .getId(), new HotCityAreasLoaded(this, position));
            }
        }

        final SelectHomeTownActivity activity;
    }

    /**
     * Shows every area of every city in the clicked hot province as type-4 items in the lower
     * grid, hides the hot-city section and titles the grid with the hot entry's name.
     */
    static final class HotProvinceAreasLoaded implements ProvinceCitiesCallback {
        HotProvinceAreasLoaded(final HotCityClick parent,
                final int position) {
            this.parent = parent;
            this.position = position;
        }

        @Override
        public final void onProvinceCitiesLoaded(final int resultCode,
                final List<City> cityList) {
            if (resultCode == 0) {
                // cities is reused across loads; clearing it drops the previous level before the
                // new entries are appended.
                if (parent.activity.cities == null) {
                    parent.activity.cities = new ArrayList<IdentifiedItem>();
                } else {
                    parent.activity.cities.clear();
                }
                for (final City city : cityList) {
                    // Flattens two levels: a province with 3 cities of 5 areas each yields 15 area
                    // items, and a city with no areas adds none.
                    for (final Area area : city.getAreas()) {
                        final IdentifiedItem item = new IdentifiedItem();
                        item.setId(area.getAreaID());
                        item.setName(area.getArea());
                        item.setType(4);
                        parent.activity.cities.add(item);
                    }
                }
                parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
                // Once a drill-down result arrives, the hot-city title and grid are hidden;
                // nothing in this class shows them again.
                parent.activity.titleHotCity.setVisibility(View.GONE);
                parent.activity.gridviewHotCity.setVisibility(View.GONE);
                parent.activity.titleCity.setText(parent.activity.hotCities.get(position).getName());
            }
        }

        final HotCityClick parent;

        final int position;
    }

    /**
     * Works like HotProvinceAreasLoaded but for a single hot city, whose areas become type-4 items
     * directly.
     */
    static final class HotCityAreasLoaded implements CityAreasCallback {
        HotCityAreasLoaded(final HotCityClick parent,
                final int position) {
            this.parent = parent;
            this.position = position;
        }

        @Override
        public final void onCityAreasLoaded(final int resultCode, final List<Area> areas) {
            // Any nonzero code is ignored, so the hot-city section stays visible and the grid
            // keeps its previous contents.
            if (resultCode == 0) {
                if (parent.activity.cities == null) {
                    parent.activity.cities = new ArrayList<IdentifiedItem>();
                } else {
                    parent.activity.cities.clear();
                }
                for (final Area area : areas) {
                    final IdentifiedItem item = new IdentifiedItem();
                    item.setId(area.getAreaID());
                    item.setName(area.getArea());
                    item.setType(4);
                    parent.activity.cities.add(item);
                }
                parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
                parent.activity.titleHotCity.setVisibility(View.GONE);
                parent.activity.gridviewHotCity.setVisibility(View.GONE);
                parent.activity.titleCity.setText(parent.activity.hotCities.get(position).getName());
            }
        }

        final HotCityClick parent;

        final int position;
    }

    static final class CityClick implements AdapterView.OnItemClickListener {
        CityClick(final SelectHomeTownActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(final AdapterView<?> parent, final View view,
                final int position, final long id) {
            // Reads the item from the adapter rather than from cities; the cast assumes
            // CityAdapter returns IdentifiedItem objects.
            final IdentifiedItem item = (IdentifiedItem) activity.gridviewCity.getAdapter().getItem(
                    position);
            // Types 1, 2 and 3 each drill down one step; the final else treats type-4 areas, and
            // any other code, as the selection.
            if (item.getType() == 1) {
                activity.areaLoader.loadProvinceCities(item.getId(), new ProvinceCitiesLoaded(
                        this, item));
            } else if (item.getType() == 2) {
                activity.areaLoader.loadProvinceCityAndArea(item.getId(),
                        new ProvinceAreasLoaded(this, item));
            } else if (item.getType() == 3) {
                // The title is set here, before the request, because CityAreasLoaded only replaces
                // the grid data and neither titles the grid nor hides the hot-city section.
                activity.titleCity.setText(item.getName());
                activity.areaLoader.loadCityAreas(item.getId(), new CityAreasLoaded(this));
            } else {
                final Intent intent = new Intent();
                // fastjson serialises the item through its getters; the caller reads the string
                // from the search_result extra, and -1 is Activity.RESULT_OK.
                final String json = JSON.toJSONString(item);
                intent.putExtra("search_result", json);
                activity.setResult(-1, intent);
                activity.finish();
            }
        }

        final SelectHomeTownActivity activity;
    }

    /**
     * Replaces the grid with the cities of the clicked type-1 province, each as a type-3 item, so
     * a later click loads that city's areas.
     */
    static final class ProvinceCitiesLoaded implements ProvinceCitiesCallback {
        ProvinceCitiesLoaded(final CityClick parent,
                final IdentifiedItem item) {
            this.parent = parent;
            this.item = item;
        }

        @Override
        public final void onProvinceCitiesLoaded(final int result, final List<City> cityList) {
            if (result == 0) {
                if (parent.activity.cities == null) {
                    parent.activity.cities = new ArrayList<IdentifiedItem>();
                } else {
                    parent.activity.cities.clear();
                }
                for (final City city : cityList) {
                    final IdentifiedItem item = new IdentifiedItem();
                    item.setId(city.getCityID());
                    item.setName(city.getCity());
                    item.setType(3);
                    parent.activity.cities.add(item);
                }
                parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
                parent.activity.titleHotCity.setVisibility(View.GONE);
                parent.activity.gridviewHotCity.setVisibility(View.GONE);
                // item here is the clicked province held in the field, because the loop's local
                // item of the same name is out of scope, so the title becomes the province name.
                parent.activity.titleCity.setText(item.getName());
            }
        }

        final CityClick parent;

        final IdentifiedItem item;
    }

    /**
     * Handles a type-2 province by flattening every area of every returned city into type-4 items,
     * so the city level is skipped.
     */
    static final class ProvinceAreasLoaded implements ProvinceCitiesCallback {
        ProvinceAreasLoaded(final CityClick parent,
                final IdentifiedItem item) {
            this.parent = parent;
            this.item = item;
        }

        @Override
        public final void onProvinceCitiesLoaded(final int result, final List<City> cityList) {
            if (result == 0) {
                if (parent.activity.cities == null) {
                    parent.activity.cities = new ArrayList<IdentifiedItem>();
                } else {
                    parent.activity.cities.clear();
                }
                for (final City city : cityList) {
                    for (final Area area : city.getAreas()) {
                        final IdentifiedItem item = new IdentifiedItem();
                        item.setId(area.getAreaID());
                        item.setName(area.getArea());
                        item.setType(4);
                        parent.activity.cities.add(item);
                    }
                }
                parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
                parent.activity.titleHotCity.setVisibility(View.GONE);
                parent.activity.gridviewHotCity.setVisibility(View.GONE);
                parent.activity.titleCity.setText(item.getName());
            }
        }

        final CityClick parent;

        final IdentifiedItem item;
    }

    /**
     * Only swaps in the areas of the clicked city. The title was already set by CityClick, and
     * type-3 items only appear after ProvinceCitiesLoaded has hidden the hot section.
     */
    static final class CityAreasLoaded implements CityAreasCallback {
        CityAreasLoaded(final CityClick parent) {
            this.parent = parent;
        }

        @Override
        public final void onCityAreasLoaded(final int retCode, final List<Area> areas) {
            if (retCode == 0) {
                if (parent.activity.cities == null) {
                    parent.activity.cities = new ArrayList<IdentifiedItem>();
                } else {
                    parent.activity.cities.clear();
                }
                for (final Area area : areas) {
                    final IdentifiedItem item = new IdentifiedItem();
                    item.setId(area.getAreaID());
                    item.setName(area.getArea());
                    item.setType(4);
                    parent.activity.cities.add(item);
                }
                parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
            }
        }

        final CityClick parent;
    }

    /**
     * Fills the lower grid with provinces at start-up; the hot-city section stays visible.
     */
    static final class ProvincesLoaded implements ProvincesCallback {
        ProvincesLoaded(final SelectHomeTownActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProvincesLoaded(final int resultCode,
                final List<Province> provinceList) {
            if (resultCode == 0) {
                if (activity.cities == null) {
                    activity.cities = new ArrayList<IdentifiedItem>();
                } else {
                    activity.cities.clear();
                }
                for (final Province province : provinceList) {
                    final IdentifiedItem item = new IdentifiedItem();
                    item.setId(province.getProvinceID());
                    item.setName(province.getPname());
                    // Province type 1 maps to item type 2 (areas are loaded directly), and every
                    // other province type maps to item type 1 (cities are loaded first).
                    if (province.getType() == 1) {
                        item.setType(2);
                    } else {
                        item.setType(1);
                    }
                    activity.cities.add(item);
                }
                activity.cityAdapter.setCityDatas(activity.cities);
            }
        }

        final SelectHomeTownActivity activity;
    }

}
