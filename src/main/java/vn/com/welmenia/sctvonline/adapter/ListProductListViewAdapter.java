/*
 * Lists products as rows showing a package name, a price and a circle icon, with at most one row
 * marked as selected. Row views are reused through the holder kept in each view's tag, so lookups
 * happen only when a row is inflated. setPositionSeleted stores the selected index and triggers a
 * redraw. getView then compares each position with it to choose the checked or plain circle.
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
import vn.com.welmenia.sctvonline.model.product.Product;

public class ListProductListViewAdapter extends BaseAdapter {
    /**
     * -1 is never a row index, so no circle is checked until a selection is set. Any out-of-range
     * value also checks nothing.
     */
    private int mSelectedPosition = -1; // no selection by default

    static class ViewHolder {
        @BindView(R.id.textView_lable_name)
        TextView mTextViewLableName;
        @BindView(R.id.textView_label_price)
        TextView mTextViewLabelPrice;
        @BindView(R.id.imageView_circle)
        ImageView mImageViewCircle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<Product> mDataSet;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Constructer of this class
     *
     * @param dataSet  - data set
     * @param context: context to inflate listview
     */
    public ListProductListViewAdapter(ArrayList<Product> dataSet, Context context) {
        this.mDataSet = dataSet;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public Product getItem(int i) {
        return mDataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The product id string is parsed straight to a long, so "42" gives 42L. A null, empty or
        // non-numeric id makes parseLong throw.
        return Long.parseLong(mDataSet.get(i).getPRODUCT_ID());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means nothing can be reused, so a row is inflated and its holder stored in
        // the tag. A reused view already carries the holder made at its inflation.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.listview_item_list_product, viewGroup,
                    false);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mTextViewLableName.setText(mDataSet.get(i).getPACKAGE_NAME());
        // The price text is shown exactly as the product returns it, with no formatting here.
        holder.mTextViewLabelPrice.setText(mDataSet.get(i).getPACKAGE_MONEY());

        // Setting the icon on every bind resets reused rows. With the selection at 0, row 0 is
        // checked and all others show ico_circle.
        holder.mImageViewCircle.setImageResource(mSelectedPosition == i ? R.drawable.ico_circle_checked : R.drawable.ico_circle);

        return view;
    }

    /**
     * notifyDataSetChanged makes the list rebind the visible rows, so the check moves to the new
     * index.
     */
    public void setPositionSeleted(int posSeleted) {
        mSelectedPosition = posSeleted;
        notifyDataSetChanged();
    }

}
