/*
 * Rows are inflated from recycle_item_account_action with the constructor's context.
 * onBindViewHolder copies the icon resource and title of the item at each position. Each holder
 * listens for its own clicks and forwards them to the adapter-wide listener.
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
import vn.com.welmenia.sctvonline.model.user.AccountActionItem;

/**
 * Action list of the account screen: icon and label per row. A tap reports the row position; the
 * fragment dispatches on the item id at that position.
 */
public class AccountActionRecyclerAdapter extends RecyclerView.Adapter<AccountActionRecyclerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. Edits made by the caller need a notify call before they show,
     * and the list must not be null because getItemCount calls size() on it.
     */
    private ArrayList<AccountActionItem> mDataset;
    /**
     * Stays null until setOnItemClickLitener is called; taps before then are dropped.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public AccountActionRecyclerAdapter(Context context, ArrayList<AccountActionItem> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the right layout params but lets
        // RecyclerView attach it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_account_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountActionItem item = mDataset.get(position);
        // getIconResId must be a drawable resource id, or setImageResource fails to load it.
        holder.mImageViewIcon.setImageResource(item.getIconResId());
        holder.mTextViewTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageView_icon)
        ImageView mImageViewIcon;
        @BindView(R.id.textView_title)
        TextView mTextViewTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills mImageViewIcon and mTextViewTitle before onBindViewHolder first touches them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickLitener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
                // removed, so the listener should check it before indexing the list.
                mOnItemClickLitener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
