/*
 * Shows MovieQuality entries as rows with a name and a radio-style circle, with exactly one
 * position checked. That position is mSelectedPosition, which starts at 0 and changes through
 * setPositionSeleted. Rows are inflated once and then recycled through the holder kept in each
 * view's tag.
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
import vn.com.welmenia.sctvonline.model.movie.MovieQuality;

public class DialogQualityLVAdapter extends BaseAdapter {

    private ArrayList<MovieQuality> mDataSet;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mSelectedPosition = 0;

    public DialogQualityLVAdapter(ArrayList<MovieQuality> data, Context context) {
        this.mDataSet = data;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.mDataSet.size();
    }

    @Override
    public MovieQuality getItem(int i) {
        return this.mDataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Parses the quality's id string as the row id; for example, "3" gives 3. A null or
        // non-numeric id makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(this.mDataSet.get(i).getQUALITY_ID());
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = this.mLayoutInflater.inflate(R.layout.listview_item_dialog_quality, viewGroup, false);

            viewHolder = new ViewHolder(view);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // There is no try block here, so an error while binding, such as a position outside the
        // list, reaches the caller.
        viewHolder.mTextView.setText(this.mDataSet.get(i).getQUALITY_NAME());

        // Both branches set an icon, so a recycled row does not keep the previous check state.
        if (this.mSelectedPosition == i) {
            viewHolder.mImageView.setImageResource(R.drawable.ico_circle_checked_1);
        } else {
            viewHolder.mImageView.setImageResource(R.drawable.ico_circle_1);
        }

        return view;
    }

    static class ViewHolder {

        @BindView(R.id.text_view) TextView mTextView;
        @BindView(R.id.image_view) ImageView mImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getmSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Stores the position without a range check and redraws the visible rows.
     */
    public void setPositionSeleted(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }
}
