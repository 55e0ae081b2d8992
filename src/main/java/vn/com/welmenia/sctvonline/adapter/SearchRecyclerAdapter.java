/*
 * Displays search results as cards in a RecyclerView. Each row shows the object's name and type,
 * loads its poster with Glide while a spinner shows, and toggles two badge images from the VOD_HOT
 * and SERVICE_VOD_TYPE codes. add and remove edit the caller's list in place and notify only the
 * affected row. Clicks go from the holder to an optional OnItemClickLitener with the adapter
 * position. getItemViewType returns the parsed OBJECT_TYPE, so rows are pooled by type even though
 * every type uses the same layout.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.search.Search;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<SearchRecyclerAdapter.ViewHolder>{

    private ArrayList<Search> mDataset;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;


    public SearchRecyclerAdapter(Context context, ArrayList<Search> dataset) {
        this.mContext = context;
        this.mDataset = dataset;
        // The inflater is fetched once here and reused for every row.
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.recycle_item_horizon_search,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        holder.mTextViewTitle.setText(mDataset.get(position).getOBJECT_NAME());
        holder.mTextViewType.setText(mDataset.get(position).getTYPE_NAME());

        // On success or failure the spinner is hidden and the card background set; on failure a
        // default poster is shown. On success, returning false lets Glide still deliver the result
        // to the target; on failure, returning true keeps the default poster.
        Glide.with(mContext)
                .load(mDataset.get(position).getOBJECT_PICTURE())
                .thumbnail(1)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.mProgressBar.setVisibility(View.GONE);
                        holder.mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                        holder.mImageView.setImageResource(R.drawable.image_default_vertical);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.mProgressBar.setVisibility(View.GONE);
                        holder.mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                        return false;
                    }
                })
                .into(holder.mImageView);

        // VOD_HOT "1" and "3" each load their own badge URL. Any other value, null included, hides
        // the badge, since the literal is the receiver of equals.
        if("1".equals(mDataset.get(position).getVOD_HOT())) {
            holder.hotNewImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext,
                    "https://static-stage.cdn.example/images/new.png",
                    holder.hotNewImage);
        } else {
            if("3".equals(mDataset.get(position).getVOD_HOT())) {
                holder.hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext,
                        "https://static-stage.cdn.example/images/hot.png",
                        holder.hotNewImage);
            } else {
                // Hidden explicitly because a recycled holder may still show a badge from an
                // earlier row.
                holder.hotNewImage.setVisibility(View.GONE);
            }
        }
        // SERVICE_VOD_TYPE "2" shows the second badge; other values hide it, which also resets
        // recycled holders.
        if("2".equals(mDataset.get(position).getSERVICE_VOD_TYPE())) {
            holder.freeImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext,
                    "https://static-stage.cdn.example/images/free.png",
                    holder.freeImage);
        } else {
            holder.freeImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }



    @Override
    public int getItemViewType(int position) {
        // OBJECT_TYPE must be a numeric string. parseInt throws NumberFormatException for a
        // non-numeric or null value when the row is laid out.
        return Integer.parseInt(mDataset.get(position).getOBJECT_TYPE());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.textView_title)
        TextView mTextViewTitle;
        @BindView(R.id.textView_type)
        TextView mTextViewType;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        @BindView(R.id.hot_new_image)
        ImageView hotNewImage;
        @BindView(R.id.free_image)
        ImageView freeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks are ignored.
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void remove(Search item) {
        // indexOf relies on Search.equals. position is an int, so the index overload of remove
        // runs, and an absent item gives -1, which makes remove throw.
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public void add(int position, Search item) {
        // position must lie between 0 and the current size, or add throws.
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
