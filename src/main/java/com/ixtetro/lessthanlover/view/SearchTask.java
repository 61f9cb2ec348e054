/*
 * Background lookup of suggestions for one keyword. The listener runs off the UI thread; the
 * result is applied on the UI thread to the search view's list, and then the adapter is notified.
 */
package com.ixtetro.lessthanlover.view;

import android.os.AsyncTask;

import java.util.List;

final class SearchTask extends AsyncTask {
    final SearchAndAutoSupplyView searchView;

    SearchTask(SearchAndAutoSupplyView searchAndAutoSupplyView) {
        this.searchView = searchAndAutoSupplyView;
    }

    protected final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        // Returns null when no listener is registered, which onPostExecute treats like an empty
        // result.
        return this.searchView.listener != null ? this.searchView.listener.onEditTextChange(strArr[0]) : null;
    }

    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        // A null or empty result clears the current list in place; otherwise the returned list
        // replaces it.
        if (list == null || list.size() == 0) {
            this.searchView.suggestions.clear();
        } else {
            this.searchView.suggestions = list;
        }
        this.searchView.suggestionAdapter.notifyDataSetChanged();
    }
}
