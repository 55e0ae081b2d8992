/*
 * Lists plain strings, one per row. The row at mSelectedPosition is drawn in the primary color and
 * every other row in the secondary text color. The selection starts at the first row and moves
 * only through setPositionSeleted, which redraws the list. Rows reuse the holder kept in their
 * tag.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;

public class DialogScheduleLVAdapter extends BaseAdapter {

    private ArrayList<String> mDataSet;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mSelectedPosition = 0;

    public DialogScheduleLVAdapter(ArrayList<String> data, Context context) {
        this.mDataSet = data;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.mDataSet.size();
    }

    @Override
    public String getItem(int i) {
        return this.mDataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return Long.parseLong("" + i);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = this.mLayoutInflater.inflate(R.layout.listview_item_schedule, viewGroup, false);

            viewHolder = new ViewHolder(view);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mTextView.setText(this.mDataSet.get(i));

        // The color is set in both branches, because a recycled row would otherwise keep the
        // highlight of the row it showed before.
        if (this.mSelectedPosition == i) {
            viewHolder.mTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorPrimary));
        } else {
            viewHolder.mTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.secondary_text));
        }

        return view;
    }

    /**
     * Holds the row's TextView, which ButterKnife finds once, when the row is inflated.
     */
    class ViewHolder {

        @BindView(R.id.text_view) TextView mTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getmSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Any int is accepted. A value outside the list's positions leaves every row in the secondary
     * color.
     */
    public void setPositionSeleted(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }
}
