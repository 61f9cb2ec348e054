/*
 * List adapter that shows either County entries or Area2 entries, one name per row, depending on
 * the activity's schoolType. Every count, item and row lookup reads schoolType afresh: when it
 * equals 303 the college list is used, otherwise the school list. Rows are recycled through a
 * SchoolViewHolder kept in the view tag.
 */
package com.ixtetro.lessthanlover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.model.County;

import java.util.List;

final class SchoolAdapter extends BaseAdapter {

    final SearchSchoolActivity activity;

    private Context context;
    private List<Area2> schoolDatas;

    private List<County> collegeDatas;

    /**
     * Both lists are held by reference. The list not selected by schoolType may stay null, because
     * it is never read.
     */
    public SchoolAdapter(SearchSchoolActivity act, Context context, List<Area2> schoolDatas, List<County> collegeDatas) {
        super();
        this.activity = act;

        this.context = context;
        this.schoolDatas = schoolDatas;
        this.collegeDatas = collegeDatas;
    }

    @Override
    public final int getCount() {
        // After schoolType changes, notifyDataSetChanged must run before the list redraws.
        // Otherwise positions counted from one list are looked up in the other.
        if (this.activity.schoolType == 303) {
            return this.collegeDatas.size();
        }
        else {
            return this.schoolDatas.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        if (this.activity.schoolType == 303) {
            return this.collegeDatas.get(position);
        }
        else {
            return this.schoolDatas.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        SchoolViewHolder holder = null;

        if (convertView == null) {

            holder = new SchoolViewHolder(this.activity);

            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_school, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.textview_school);

            convertView.setTag(holder);

        }
        else {

            holder = (SchoolViewHolder) convertView.getTag();
        }

        if (this.activity.schoolType == 303) {
            holder.nameView.setText(this.collegeDatas.get(position).getName());
        }
        else {
            holder.nameView.setText(this.schoolDatas.get(position).getName());
        }

        return convertView;
    }

    /**
     * Each setter replaces one list and refreshes, whichever list is currently shown.
     */
    public final void setCollegeDatas(List<County> collegeDatas) {
        this.collegeDatas = collegeDatas;
        this.notifyDataSetChanged();
    }

    public final void setSchoolDatas(List<Area2> schoolDatas) {
        this.schoolDatas = schoolDatas;
        this.notifyDataSetChanged();
    }

}
