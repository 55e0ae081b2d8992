/*
 * Supplies a filterable dropdown with search suggestions kept in its own list, not ArrayAdapter's
 * storage, which is why getItem, getCount, clear and add are overridden to use it. For a non-empty
 * query the filter clears the list and posts a 500 ms task. That task filters the same text again
 * and sets isFilter, and the later pass calls processSearch. processSearch takes prefix matches
 * from AppController.bSuggestQueue in reversed order, then asks SearchAPI for more, up to eight in
 * all. getView inflates rows through MainActivity and wires an arrow image to
 * OnArrowClickListener.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.search.SearchResult;
import vn.com.welmenia.sctvonline.restapi.search.SearchAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class SearchAutoCompleteAdapter2 extends ArrayAdapter<String> {


    private Context mContext;
    private OnArrowClickListener mListener;
    private int mLayoutResourceId;
    /**
     * Set by the delayed task and reset at the end of processSearch. While it is true,
     * performFiltering searches instead of scheduling another delay.
     */
    boolean isFilter = false;
    /**
     * Built with the looper of the thread that creates the adapter, so the delayed task runs on
     * that thread.
     */
    Handler onChangeHandler = new Handler();

    Filter cusFilter = new Filter() {
        protected FilterResults performFiltering(CharSequence constraint) {
            String str = constraint.toString();

            // Emptied on every pass, so the previous query's suggestions vanish before the new
            // ones arrive.
            list.clear();
            FilterResults filterResults = new FilterResults();

            // debounce: re-run the filter 500 ms after the last change
            if (!isFilter) {
                // Dropping any pending task makes each change restart the wait. Typing a character
                // every 200 ms lets the task fire only 500 ms after the last one.
                onChangeHandler.removeCallbacksAndMessages(null);
                onChangeHandler.postDelayed(() -> {
                    onChangeHandler.removeCallbacksAndMessages(null);
                    cusFilter.filter(str);
                    isFilter = true;
                }, 500);


            }
            // An empty query skips the wait and shows the whole recent list at once.
            if(isFilter || constraint.toString().equals("")){

                processSearch(constraint.toString());
            }
            // Results carry the shared list itself, which the server callback may keep adding to
            // after this returns.
            filterResults.values = list;

            filterResults.count = list.size();
            return filterResults;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // No results marks the dropdown data invalid; otherwise it refreshes from the list.
            if (results == null || results.count <= 0) {
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
        }
    };
    List<String> list = new ArrayList();

    public SearchAutoCompleteAdapter2(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
        this.mContext = context;
        this.mLayoutResourceId = layoutResourceId;
    }

    public void setOnArrowClickListener(OnArrowClickListener listener) {
        mListener = listener;
    }

    public interface OnArrowClickListener {
        void OnArrowClick(int position);

    }

    final void processSearch(String keyword){
        // Locks the adapter while the list is filled and the request is started. The server
        // callback runs later, outside this lock.
        synchronized (this){

            if(keyword.equals("")){
                list.addAll(Arrays.asList(AppController.bSuggestQueue.getAllString()));
                // Reverses the queue's order, so entries [a, b, c] are shown as [c, b, a].
                Collections.reverse(list);
            }else{
                ArrayList<String> tmpList = new ArrayList<>(Arrays.asList(AppController.bSuggestQueue.getAllString()));
                Collections.reverse(tmpList);
                for(String str : tmpList){
                    // Case-insensitive prefix match: keyword "ma" keeps "Marvel" but not "Cinema".
                    if(str.toUpperCase().startsWith(keyword.toUpperCase())){
                        list.add(str);
                    }

                }

                // fill up to 8 suggestions from the server
                if (list.size()<8) {
                    // The server is asked only when fewer than eight local matches exist, and its
                    // results only top the list up.
                    SearchAPI searchAPI = new SearchAPI();
                    searchAPI.setCompleteResponseLitener(object -> {
                        SearchResult searchResult = (SearchResult) object;
                        if (searchResult.getResult().equals("1")) {
                            if (searchResult.getData().size() > 0) {
                                // With 5 local matches and 10 server names, count is 3, giving 8
                                // in all. With only 2 server names, count drops to 2.
                                int count = 8 - list.size();
                                if (searchResult.getData().size() < count) {
                                    count = searchResult.getData().size();
                                }
                                for (int i = 0; i < count; i++) {
                                    list.add(searchResult.getData().get(i).getOBJECT_NAME());
                                }

                                notifyDataSetChanged();
                            }
                        } else {
                            // A result code other than "1" marks the data invalid but leaves the
                            // local matches in the list.
                            notifyDataSetInvalidated();
                        }
                    });
                    // Errors are ignored, so the local matches stay as they are.
                    searchAPI.setErrorResponseLitener(object -> {

                    });
                    searchAPI.getSuggestionSearch(keyword);
                }
            }
            // Reset so the next non-empty query waits for the delay again.
            isFilter = false;
        }

    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void clear() {
        // Empties only the adapter's own list and sends no notification.
        list.clear();
    }

    @Override
    public void add(String item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return cusFilter;
    }

    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        try {
            if (convertView == null) {
                // The context must be a MainActivity; otherwise the cast throws, and the exception
                // is caught below.
                LayoutInflater inflater = ((MainActivity) mContext).getLayoutInflater();
                convertView = inflater.inflate(mLayoutResourceId, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.autoCompleteItemTextView);
            textView.setText(list.get(position));
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
            // The row position is stored in the tag so the click handler reads the value current
            // for this recycled view.
            imageView.setTag(position);
            imageView.setOnClickListener(v -> mListener.OnArrowClick(Integer.parseInt(v.getTag().toString())));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;

    }
}
