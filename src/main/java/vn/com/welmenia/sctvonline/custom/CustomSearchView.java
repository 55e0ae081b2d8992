/*
 * Routes suggestions through the search box's inner autocomplete text field instead of a
 * cursor-based suggestions adapter. Both constructors call initialize, which finds that field and
 * clears its adapter and click listener. The adapter, click and text setters then act on the field
 * directly.
 */
package vn.com.welmenia.sctvonline.custom;

import android.content.Context;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import vn.com.welmenia.sctvonline.R;

/**
 * SearchView, with autocompletion capabilities
 */
public class CustomSearchView extends SearchView {
    private SearchAutoComplete mSearchAutoComplete;

    public CustomSearchView(Context context) {
        super(context);
        initialize();
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Runs after the super constructor, once the child views exist; setAdapter and the other
     * setters need the field this finds.
     */
    public void initialize() {
        mSearchAutoComplete = (SearchAutoComplete) findViewById(R.id.search_src_text);
        setAdapter(null);
        setOnItemClickListener(null);
    }

    /**
     * Left empty so a cursor adapter passed here is ignored.
     */
    @Override
    public void setSuggestionsAdapter(CursorAdapter adapter) {
        // suggestions come from the autocomplete adapter instead
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        mSearchAutoComplete.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mSearchAutoComplete.setOnItemClickListener(listener);
    }

    /**
     * Writes straight into the text field, unlike SearchView's setQuery.
     */
    public void setText(String text) {
        mSearchAutoComplete.setText(text);
    }
}
