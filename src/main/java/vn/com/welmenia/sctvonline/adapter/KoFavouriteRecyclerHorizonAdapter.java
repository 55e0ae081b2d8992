/*
 * Rows are inflated with the parent's context. onBindViewHolder fills the name and singer text and
 * passes the poster to ImageManager.loadImageGilde, using mContext, for the holder's image view.
 * Clicks travel from each ViewHolder to the single adapter listener with the holder's current
 * adapter position. removeAt edits the shared list and notifies RecyclerView in the same call.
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
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.ko.Ko;

/**
 * Karaoke songs one per row (poster, name, singer). Used by the favourites and search tabs; the list is
 * shared with the caller, so removeAt also removes the song from the caller's list.
 */
public class KoFavouriteRecyclerHorizonAdapter extends RecyclerView.Adapter<KoFavouriteRecyclerHorizonAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Protected, so subclasses can read and change the same shared list.
     */
    protected ArrayList<Ko> mDataset;
    private OnItemClickLitener mOnItemClickLitener;

    public KoFavouriteRecyclerHorizonAdapter(Context context, ArrayList<Ko> dataset) {
        this.mContext = context;
        this.mDataset = dataset;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_horizon_ko, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Ko ko = mDataset.get(position);
        holder.mTextViewTitle.setText(ko.getKARAOKENAME());
        holder.mTextViewSinger.setText(ko.getKARAOKESINGER());
        ImageManager.loadImageGilde(mContext, ko.getKARAOKEPOSTER(), holder.mImageView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never called and cannot dereference
        // it.
        return mDataset != null ? mDataset.size() : 0;
    }

    /**
     * position must be in 0..size-1.
     */
    public void removeAt(int position) {
        // ArrayList.remove(int) shifts later items down by one. For example, with five songs,
        // removeAt(1) moves the songs at 2..4 to 1..3 and the size becomes 4. notifyItemRemoved
        // tells RecyclerView of that exact shift; without it the rows and the data would disagree.
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.textView_title)
        TextView mTextViewTitle;
        @BindView(R.id.textView_singer)
        TextView mTextViewSinger;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener is set.
            if (mOnItemClickLitener != null) {
                // While a removal is pending this can be RecyclerView.NO_POSITION (-1), so the
                // listener must check it before indexing.
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
