/*
 * Backs a list of user search results. Each row shows portrait, name, sex and age, an info line
 * and a follow icon. The info line depends on listType: type 2 joins college, high school and
 * middle school with dashes, and any other type shows the hometown. Tapping the icon of an
 * unselected result hands its user to the FollowUserListener, while selected results hide the
 * icon. setSearchUserResults swaps in a new list and rebinds.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.UserSearchResult;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.LayoutAge;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class SearchUserAdapt extends BaseAdapter {
    List<UserSearchResult> results;
    Context context;

    int listType;
    FollowUserListener listener;
    public SearchUserAdapt(Context context, List<UserSearchResult> results, int type,FollowUserListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never see null.
        if (results != null) {
            this.results = results;
        } else {
            this.results = new ArrayList<UserSearchResult>();
        }
        listType = type;
        this.listener = listener;
    }

    public int getCount() {
        return this.results.size();
    }

    public Object getItem(int i) {
        return this.results.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView (final int position,View convertview,ViewGroup parent) {
        SearchUserHolder searchUserHolder = null;
        // The row's widgets are looked up only when a view is inflated; a recycled view brings
        // back its tagged holder.
        if (convertview == null) {
            searchUserHolder = new SearchUserHolder(this);
            convertview = LayoutInflater.from(this.context).inflate(R.layout.layout_item_search_user,null);
            searchUserHolder.avatar = (CircleImageView) convertview.findViewById(R.id.circleImageView_avatar);
            searchUserHolder.name = (TextView) convertview.findViewById(R.id.textView_name);
            searchUserHolder.sexAge = (LayoutAge) convertview.findViewById(R.id.layout_age);
            searchUserHolder.info = (TextView) convertview.findViewById(R.id.textView_search_result_info);
            searchUserHolder.actionIcon = (ImageView) convertview.findViewById(R.id.imageView_add_user);
            convertview.setTag(searchUserHolder);
        }else {
            searchUserHolder = (SearchUserHolder) convertview.getTag();
        }
        Glide.with(this.context).load(Uri.parse(this.results.get(position).user.getPortrait())).into(searchUserHolder.avatar);
        searchUserHolder.name.setText(this.results.get(position).user.getName());
        // Any gender value other than 1 is passed as female.
        boolean isFemale = this.results.get(position).user.getGender() == 1 ? false :true;
        searchUserHolder.sexAge.SetSexAndAge(isFemale, MiscUtils.getAge(this.results.get(position).user.getBirthday()));
        String info;
        // For example, college A, high school B and middle school C give "A-B-C". A null part
        // appears as the text null through string concatenation.
        if (listType == 2) {
            info = this.results.get(position).user.getCollege() + "-"+ this.results.get(position).user.getHigh_school() +"-" +this.results.get(position).user.getMiddle_school();
        } else {
            info =  this.results.get(position).user.getHometown();
        }
        searchUserHolder.info.setText(info);
        // Visibility is set in both branches, so a recycled row does not keep the previous
        // result's state. The click listener is reattached on each bind for this position.
        if (!this.results.get(position).selected) {
            searchUserHolder.actionIcon.setVisibility(View.VISIBLE);
            searchUserHolder.actionIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The list is read at click time, so the click sees the results as they stand
                    // then.
                    listener.followUser(results.get(position).user);
                }
            });
        }else {
            searchUserHolder.actionIcon.setVisibility(View.GONE);
        }
        return convertview;
    }

    public void setSearchUserResults(List<UserSearchResult> users){
        // A null list is ignored: the current results stay and no rebind happens.
        if (users != null) {
            this.results = users;
            this.notifyDataSetChanged();
        }
    }
}
