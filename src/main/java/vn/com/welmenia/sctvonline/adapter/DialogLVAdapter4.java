/*
 * Backs a searchable ListView of contacts, with multi-selection stored on each Contact. It holds
 * two lists: mDataSet, the full list used by the filter and by getDataSelect, and mFilterData, the
 * visible subset that getCount, getItem, getView and rowClick index. Both start as the same list;
 * ItemFilter replaces mFilterData when it publishes, and swapDataSet resets both. The filtered
 * list holds the same Contact objects, so selections survive filtering.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.contact.Contact;

public class DialogLVAdapter4 extends BaseAdapter implements Filterable {

    /**
     * One filter instance serves every getFilter call.
     */
    private ItemFilter mFilter = new ItemFilter();

    private ArrayList<Contact> mDataSet, mFilterData;
    private LayoutInflater mLayoutInflater;

    public DialogLVAdapter4(ArrayList<Contact> data, Context context) {
        this.mDataSet = data;
        // Both fields point at the same list until a filter result arrives, so the full list shows
        // first.
        this.mFilterData = data;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.mFilterData.size();
    }

    /**
     * Scans the full list, not the visible one, and returns the selected contacts in list order in
     * a new list. If none is selected, the list is empty.
     */
    public ArrayList<Contact> getDataSelect(){
        ArrayList<Contact> contacts = new ArrayList<>();
        for (Contact contact : mDataSet) {
            if (contact.isSelected()){
                contacts.add(contact);
            }
        }
        return contacts;
    }

    @Override
    public android.widget.Filter getFilter() {
        return mFilter;
    }

    @Override
    public Contact getItem(int i) {
        return this.mFilterData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids follow row slots rather than contacts.
        return Long.parseLong("" + i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = this.mLayoutInflater.inflate(R.layout.listview_item_dialog_4, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Any exception while binding is logged, and the row is returned as it stands.
        try {
            viewHolder.mTextView.setText(this.mFilterData.get(i).getCONTACT_NAME());

            // Both states set an icon, so recycled rows do not keep a stale check mark.
            if (this.mFilterData.get(i).isSelected()) {
                viewHolder.mImageView.setImageResource(R.drawable.ico_circle_checked_1);
            } else {
                viewHolder.mImageView.setImageResource(R.drawable.ico_circle_1);
            }
        } catch (Exception e) {
            Log.e("Dialog share", "null data");
        }

        return view;
    }

    /*
    *
    * View Holder of ListView
    *
    */
    static class ViewHolder {
        @BindView(R.id.text_view) TextView mTextView;
        @BindView(R.id.image_view) ImageView mImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * i is a position in the visible list. The flag is flipped on the shared Contact object, so
     * mDataSet and getDataSelect see the change too.
     */
    public void rowClick(int i) {
        this.mFilterData.get(i).setSelected(!this.mFilterData.get(i).isSelected());
        notifyDataSetChanged();
    }

    /**
     * Points both lists at the new one, which drops any active filter result.
     */
    public void swapDataSet(ArrayList<Contact> mDataSet) {
        this.mDataSet = mDataSet;
        this.mFilterData = mDataSet;
        notifyDataSetChanged();
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String filterString = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final int count = mDataSet.size();
            // Sized to the full list, the largest possible result.
            final ArrayList<Contact> nlist = new ArrayList<Contact>(count);
            for (int i = 0; i < count; i++) {
                if (mDataSet.get(i).getCONTACT_NAME().toLowerCase().contains(filterString) || mDataSet.get(i).isSelected()) {
                    nlist.add(mDataSet.get(i));
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // The visible list becomes the filtered list, and the rows are redrawn from it.
                mFilterData = (ArrayList<Contact>) results.values;
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("Cast exception", "Error");
            }
        }
    }
}
