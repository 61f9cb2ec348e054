/*
 * Search box composite: inflates an EditText over a suggestion ListView, attaches a
 * SearchTextWatcher to the input and a SearchResultAdapter to the list, and when a suggestion is
 * tapped hides the list, puts that suggestion in the box with the cursor at its end, and reports
 * it to the SearchListener. State such as keyword, suggestions and selectedFromList is
 * package-visible, and both helpers are handed this view.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtetro.lessthanlover.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAndAutoSupplyView extends RelativeLayout {
    EditText inputEditText;
    ListView resultListView;
    SearchResultAdapter suggestionAdapter;
    String keyword;
    /**
     * Tapped row positions index into this list; it is cleared after a tap only when a listener is
     * set.
     */
    List<String> suggestions = new ArrayList<>();
    /**
     * Set to true before setText, which fires the TextWatcher, so the flag is already set when the
     * watcher runs.
     */
    boolean selectedFromList;
    private SearchTextWatcher textWatcher;
    SearchListener listener;
    SearchTask suggestionListener;


    public SearchAndAutoSupplyView(Context context) {
        super(context);
        initView(context);
    }

    public SearchAndAutoSupplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView
                (context);
    }

    public SearchAndAutoSupplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this view, so the views below are
        // found in this container.
        View view = View.inflate(context, R.layout.widget_search_autosupply, this);

        inputEditText = (EditText) view.findViewById(R.id.edtxt_search);
        resultListView = (ListView) view.findViewById(R.id.list_suggest);

        textWatcher=new SearchTextWatcher(this);
        inputEditText.addTextChangedListener(textWatcher);
        suggestionAdapter = new SearchResultAdapter(this,context);
        resultListView.setAdapter(suggestionAdapter);
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                resultListView.setVisibility(GONE);
                selectedFromList = true;
                inputEditText.setText(suggestions.get(position));
                inputEditText.setSelection(suggestions.get(position).length());
                // Without a listener, the tap is not reported and the suggestions remain.
                if (listener != null) {
                    listener.onItemSelected(suggestions.get(position));
                    suggestions.clear();
                }
            }
        });
    }
    public void setSearchAndAutoSupplyViewlistener( SearchListener searchlistener) {
        this.listener = searchlistener;
    }

}
