/*
 * Lists Package entries as selectable rows that show days and price, with a circle checked on at
 * most one row. The selection is a single position kept in the adapter and set by the caller
 * through setPositionSeleted, which rebinds every row. Clicks are only forwarded to the registered
 * listener, so the listener decides whether to select. add and remove change the shared list and
 * notify the inserted or removed position.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.device.Device;
import vn.com.welmenia.sctvonline.model.packages.Package;

public class PackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<Package> mDataset;
    /**
     * -1 means no row is selected. No position equals it, so every circle starts unchecked.
     */
    private int mSelectedPosition = -1;

    public void setPositionSeleted(int position) {
        mSelectedPosition = position;
        // A full refresh is used because both the previously selected row and the new one must
        // redraw.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textView_label_name)
        TextView mTextViewLabelName;
        @BindView(R.id.textView_label_expire_date)
        TextView mTextViewLabelExpireDate;
        @BindView(R.id.imageView_circle)
        ImageView mImageViewCircle;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickLitener != null) {
                // The position can be NO_POSITION (-1) if the item was removed before layout. It
                // is passed on unchanged.
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
    private OnItemClickLitener mOnItemClickLitener;

    public PackageAdapter(Context context, ArrayList<Package> dataset) {
        this.mContext = context;
        this.mDataset = dataset;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The dataset must not be null here.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Package mModelObject = mDataset.get(position);
        // PACKAGE_DAYS goes in the name label and PACKAGE_PRICE in the expiry-date label.
        viewHolder.mTextViewLabelName.setText(mModelObject.getPACKAGE_DAYS());
        viewHolder.mTextViewLabelExpireDate.setText(mModelObject.getPACKAGE_PRICE());
        if(mSelectedPosition == position)
            viewHolder.mImageViewCircle.setImageResource(R.drawable.ico_circle_checked);
        else
            viewHolder.mImageViewCircle.setImageResource(R.drawable.ico_circle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_service_fragment, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayout);
        return viewHolder;
    }

    public void add(int position, Package item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(Device item) {
        // indexOf matches by equals. An item not in the list gives -1, and nothing changes.
        int position = mDataset.indexOf(item);
        if (position < 0) {
            return;
        }
        mDataset.remove(position);
        notifyItemRemoved(position);
    }
}
