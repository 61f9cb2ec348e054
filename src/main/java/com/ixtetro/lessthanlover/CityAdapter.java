/*
 * Feeds a list view with one row per IdentifiedItem, showing its name. Rows are inflated once and
 * then reused: a CityViewHolder kept in each row's tag caches the name TextView, so getView only
 * rewrites its text. setCityDatas swaps the backing list and triggers a redraw.
 */
package com.ixtetro.lessthanlover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetro.lessthanlover.bean.IdentifiedItem;

import java.util.List;

final class CityAdapter extends BaseAdapter {

    final SelectHomeTownActivity activity;

    private Context context;
    private List<IdentifiedItem> cityList;

    /**
     * The list is held by reference, so later changes to it show after notifyDataSetChanged. A
     * null list makes getCount throw.
     */
    public CityAdapter(SelectHomeTownActivity act, Context context, List<IdentifiedItem> cityList) {
        super();
        this.activity = act;
        this.context = context;
        this.cityList = cityList;
    }

    @Override
    public final int getCount() {
        return this.cityList.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cityList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        CityViewHolder holder = null;

        if (convertView == null) {

            holder = new CityViewHolder(this.activity);

            // Inflating with a null parent ignores the list's layout parameters for the row root.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.listitem_city, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.txtview_city_name);

            convertView.setTag(holder);

        }
        else {

            // A recycled row already carries its holder in the tag, so no inflation or view lookup
            // happens.
            holder = (CityViewHolder) convertView.getTag();
        }

        holder.nameView.setText(this.cityList.get(position).getName());

        return convertView;
    }

    public final void setCityDatas(List<IdentifiedItem> cityDatas) {
        this.cityList = cityDatas;
        this.notifyDataSetChanged();
    }

}
