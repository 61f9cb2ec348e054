/*
 * Reacts to each text edit in the search view. It stores the trimmed text as the keyword, cancels
 * any pending lookup, and then either hides the result list or shows it and starts a new
 * SearchTask for the keyword. Example: typing "ab " sets the keyword to "ab" and starts a lookup.
 */
package com.ixtetro.lessthanlover.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
    final SearchAndAutoSupplyView searchView;

    SearchTextWatcher(SearchAndAutoSupplyView searchAndAutoSupplyView) {
        this.searchView = searchAndAutoSupplyView;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.searchView.keyword = charSequence.toString().trim();
        if (this.searchView.suggestionListener != null) {
            // cancel(false) lets a running lookup finish but stops its onPostExecute from running,
            // so stale results never replace newer ones.
            this.searchView.suggestionListener.cancel(false);
        }
        // An edit caused by picking a list item hides the results once and resets the flag, so the
        // picked text does not start another lookup.
        if (this.searchView.selectedFromList) {
            this.searchView.resultListView.setVisibility(View.GONE);
            this.searchView.selectedFromList = false;
        } else if (this.searchView.keyword.length() == 0) {
            this.searchView.resultListView.setVisibility(View.GONE);
        } else {
            this.searchView.resultListView.setVisibility(View.VISIBLE);
            this.searchView.suggestionListener = new SearchTask(this.searchView);
            this.searchView.suggestionListener.execute(new String[]{this.searchView.keyword});
        }
    }
}
