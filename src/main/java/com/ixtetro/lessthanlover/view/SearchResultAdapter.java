/*
 * List adapter that shows the search view's suggestions as single-text rows. Each count, item and
 * row read goes back to the view's suggestions field, so when SearchTask swaps or clears that list
 * and calls notifyDataSetChanged(), the list redraws with the current results.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

final class SearchResultAdapter extends BaseAdapter {
    final SearchAndAutoSupplyView searchView;
    private Context context;

    public SearchResultAdapter(SearchAndAutoSupplyView searchAndAutoSupplyView, Context context) {
        this.searchView = searchAndAutoSupplyView;
        this.context = context;
    }

    /**
     * Read from the search view on every call rather than copied, so changes become visible after
     * a notify.
     */
    public final int getCount() {
        return this.searchView.suggestions.size();
    }

    public final Object getItem(int i) {
        return this.searchView.suggestions.get(i);
    }

    /**
     * Every row reports id 0.
     */
    public final long getItemId(int i) {
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ResultViewHolder resultViewHolder;
        // A new row is inflated and given a holder only when there is no recycled view; a recycled
        // row reuses the holder stored in its tag.
        if (view == null) {
            ResultViewHolder resultViewHolder2 = new ResultViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(
                    R.layout.search_result_item, null);
            resultViewHolder2.textView = (TextView) view.findViewById(R.id.text);
            view.setTag(resultViewHolder2);
            resultViewHolder = resultViewHolder2;
        } else {
            resultViewHolder = (ResultViewHolder) view.getTag();
        }
        resultViewHolder.textView.setText((CharSequence) this.searchView.suggestions.get(i));
        return view;
    }
}
