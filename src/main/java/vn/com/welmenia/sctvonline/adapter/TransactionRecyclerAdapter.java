/*
 * Turns TransactionHistory entries into rows. onCreateViewHolder inflates
 * recycle_item_transaction, ButterKnife fills the holder, and onBindViewHolder copies
 * CONTENT_NAME, CREATE_DATE and PRICE of the entry at each position. The adapter reads the list it
 * was given on every call and never changes it, so new entries show only after the owner notifies
 * it.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.transaction.TransactionHistory;

/**
 * Transaction history rows: content name, date and price. The list is shared with the fragment,
 * which appends each page and calls notifyDataSetChanged.
 */
public class TransactionRecyclerAdapter extends RecyclerView.Adapter<TransactionRecyclerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The same object the caller passed, so it must be non-null. getItemCount reads its size on
     * each call, so appending 20 entries to a list of 20 gives 40 rows once notified.
     */
    private ArrayList<TransactionHistory> mDataset;

    public TransactionRecyclerAdapter(Context context, ArrayList<TransactionHistory> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransactionHistory item = mDataset.get(position);
        holder.mTextViewContent.setText(item.getCONTENT_NAME());
        holder.mTextViewDate.setText(item.getCREATE_DATE());
        // All three fields are overwritten on every bind, so a recycled holder shows only this
        // entry.
        holder.mTextViewPrice.setText(item.getPRICE());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_content)
        TextView mTextViewContent;
        @BindView(R.id.textView_date)
        TextView mTextViewDate;
        @BindView(R.id.textView_price)
        TextView mTextViewPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
