package vn.com.welmenia.sctvonline.adapter;

import android.widget.Filter;

class SearchAutoCompleteAdapter2$1 extends Filter {
  final SearchAutoCompleteAdapter2 adapter;

  SearchAutoCompleteAdapter2$1 (final SearchAutoCompleteAdapter2 adapter){

    this.adapter=adapter;

  }

  /**
   * Runs on the filter's worker thread; constraint must not be null.
   */
  protected FilterResults performFiltering(CharSequence constraint) {
    String str = constraint.toString();

    adapter.list.clear();
    FilterResults filterResults = new FilterResults();

    // debounce: re-run the filter 500 ms after the last change
    if (!adapter.isFilter) {
      adapter.onChangeHandler.removeCallbacksAndMessages(null);
      adapter.onChangeHandler.postDelayed(() -> {
        adapter.onChangeHandler.removeCallbacksAndMessages(null);
        adapter.cusFilter.filter(str);
        adapter.isFilter = true;
      }, 500);


    }
    // Only the delayed run (isFilter true) or an empty query searches. A normal keystroke
    // publishes an empty list.
    if(adapter.isFilter || constraint.toString().equals("")){

      adapter.processSearch(constraint.toString());
    }
    // The adapter's own list is published, not a copy.
    filterResults.values = adapter.list;

    filterResults.count = adapter.list.size();
    return filterResults;
  }

  protected void publishResults(CharSequence constraint, FilterResults results) {
    if (results == null || results.count <= 0) {
      adapter.notifyDataSetInvalidated();
    } else {
      adapter.notifyDataSetChanged();
    }
  }
}
