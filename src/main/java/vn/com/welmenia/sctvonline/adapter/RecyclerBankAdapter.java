/*
 * Shows BankObject entries as logo rows in a RecyclerView. onCreateViewHolder inflates a row, and
 * the holder binds the logo view and a click handler. onBindViewHolder loads the bank's full image
 * URL into that logo through ImageManager. The mutating methods edit the shared list and then
 * notify the view. A click listener must be set before any row is tapped, because the row click
 * calls it directly.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.payment.BankObject;

public class RecyclerBankAdapter extends RecyclerView.Adapter<RecyclerBankAdapter.ViewHolder> {


    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here too.
     * Every mutator below edits it in place.
     */
    private ArrayList<BankObject> mDataset;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;


    public RecyclerBankAdapter(Context context, ArrayList<BankObject> dataset) {
        mDataset = dataset;
        mContext = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public RecyclerBankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // create a new view
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_bank,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerBankAdapter.ViewHolder holder, final int position) {

        BankObject bankObject = mDataset.get(position);

        ImageManager.loadImageGilde(mContext,bankObject.getBANKIMAGEFULL(), holder.mImageViewLogo);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    public void addItem(BankObject child, int position) {
        mDataset.add(position, child);
        // Only the inserted row is announced, so position must lie between 0 and the current size,
        // or add throws.
        notifyItemInserted(position);
    }

    public void addAll(ArrayList<BankObject> orders) {
        mDataset.addAll(orders);
        // Appends at the end but asks for a full refresh rather than a ranged insert.
        notifyDataSetChanged();
    }

    public void clear() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the given contents into the held list instead of replacing the reference. Passing the
     * held list itself empties it first, so nothing is added back.
     */
    public void swapDataSet(ArrayList<BankObject> list) {
        mDataset.clear();
        mDataset.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.imageView_logo)
        ImageView mImageViewLogo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition may be -1 while the adapter is updating, and the listener
            // receives that value unchanged.
            itemView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, getAdapterPosition()));

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
