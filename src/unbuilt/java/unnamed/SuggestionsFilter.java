/*
 * Feeds search suggestions to a cursor adapter: performFiltering queries on the filter's worker
 * thread and publishResults swaps the resulting cursor into the adapter on the UI thread. The
 * adapter field must be set, and be a SearchSuggestionsAdapter, before filtering starts.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
    public SuggestionsCursorAdapter adapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        return this.adapter.convertToString((Cursor) obj);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter) this.adapter;
        View view = suggestionsAdapter.searchView;
        // A null constraint is queried as an empty string.
        String charSequence2 = charSequence == null ? "" : charSequence.toString();
        Cursor cursor = null;
        // Queries run only while both the view and its window are VISIBLE. Otherwise the
        // result is empty.
        if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
            try {
                Cursor queried = suggestionsAdapter.getSuggestions(suggestionsAdapter.searchable, charSequence2);
                if (queried != null) {
                    // touch the cursor so the query runs on the filter thread
                    queried.getCount();
                    cursor = queried;
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        SuggestionsCursorAdapter suggestionsCursorAdapter = this.adapter;
        Cursor cursor = suggestionsCursorAdapter.cursor;
        Object obj = filterResults.values;
        // A null result, from a hidden view, a failed query or a null cursor, leaves the current
        // cursor in place, as does getting back the cursor already shown.
        if (obj == null || obj == cursor) {
            return;
        }
        suggestionsCursorAdapter.changeCursor((Cursor) obj);
    }
}
