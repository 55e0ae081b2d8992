/*
 * Lists languages as rows, each with a name and a circle icon, and marks at most one row as
 * selected. getView reuses a row view when the list passes one back, keeping the holder in the
 * view's tag, so views are looked up only when a row is inflated. The selection is stored in
 * mSelectedPosition. setPositionSeleted changes it and asks the list to redraw, and getView reads
 * it to pick the checked or plain circle.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.language.Language;

public class ListLanguageListViewAdapter extends BaseAdapter {
    /**
     * -1 matches no row index, so every circle starts plain; any index outside the list acts the
     * same way.
     */
    private int mSelectedPosition = -1; // no selection by default

    static class ViewHolder {
        @BindView(R.id.textView_lable_name)
        TextView mTextViewLableName;
        @BindView(R.id.imageView_circle)
        ImageView mImageViewCircle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<Language> mDataSet;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Constructer of this class
     *
     * @param dataSet  - data set
     * @param context: context to inflate listview
     */
    public ListLanguageListViewAdapter(ArrayList<Language> dataSet, Context context) {
        this.mDataSet = dataSet;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public Language getItem(int i) {
        return mDataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is turned into text and parsed as a long, so an id of 7 gives "7" and then 7L.
        // Text that is not a decimal number makes parseLong throw NumberFormatException.
        return Long.parseLong("" + mDataSet.get(i).getId());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no view to reuse, a row is inflated without being attached, since the list adds it
        // itself. Its holder goes in the tag so later reuse skips the lookups.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.listview_item_list_language, viewGroup,
                    false);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mTextViewLableName.setText(mDataSet.get(i).getName());

        // The icon is set on every bind, so a reused row that showed the check is reset. With the
        // selection at 2, only row 2 gets ico_circle_checked.
        holder.mImageViewCircle.setImageResource(mSelectedPosition == i ? R.drawable.ico_circle_checked : R.drawable.ico_circle);

        return view;
    }

    /**
     * notifyDataSetChanged makes the list call getView again, so the old row loses its check and
     * the new one gains it.
     */
    public void setPositionSeleted(int posSeleted) {
        mSelectedPosition = posSeleted;
        notifyDataSetChanged();
    }

}
