/*
 * Feeds a RecyclerView with Movie items, drawing every row either as a detailed list row or as a
 * compact grid cell. getItemViewType gives all positions one type based on listMode, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then passes the position to
 * the holder's initData, which reads mDatasset directly. Both holder kinds forward clicks to the
 * single listener set through setOnItemClickLitener.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.NumberUtils;

public class MovieRelatedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int LIST_ITEM = 0;
    private static final int GRID_ITEM = 1;
    /**
     * Starts true, so a new adapter shows list rows; toggleItemViewType flips it.
     */
    boolean listMode = true;
    /**
     * Gates only the grid cell's badge; the list row checks VOD_HOT regardless.
     */
    private boolean showHot;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private ArrayList<Movie> mDatasset;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Stores the caller's list itself rather than a copy, so items the caller adds or removes
     * appear once the RecyclerView is notified; a null list yields zero items.
     */
    public MovieRelatedRecyclerAdapter(ArrayList<Movie> mDatasset, String movieId, String series, boolean showHot ) {
        this.mDatasset = mDatasset;
        this.showHot = showHot;
    }

    @Override
    public int getItemCount() {
        return mDatasset != null ? mDatasset.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the adapter-wide mode, never on the position, so all rows share
        // one layout at any moment.
        if (listMode) {
            return LIST_ITEM;
        } else {
            return GRID_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder's class rather than on listMode means a holder created before
        // a toggle is still filled by its own initData.
        if (holder instanceof ViewHolderGrid) {
            ((ViewHolderGrid) holder).initData(position);
        } else {
            ((ViewHolderList) holder).initData(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == GRID_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_movie_new_tab_fragment, null);
            holder = new ViewHolderGrid(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_horizon_vod_related, null);
            holder = new ViewHolderList(view);
        }
        return holder;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Returns the new mode, where true means list rows. Nothing here notifies the RecyclerView, so
     * rows already on screen switch layout only after a refresh.
     */
    public boolean toggleItemViewType() {
        listMode = !listMode;
        return listMode;
    }


    /**
     * Grid cell with a poster, title, view count, optional badge and optional event frame; the
     * constructor binds the fields before registering itself as the click listener.
     */
    public class ViewHolderGrid extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.text_view)
        TextView mTitleTextView;
        @BindView(R.id.view_text_view)
        TextView mViewTextView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.hot_new_image)
        ImageView hotNewImage;
        @BindView(R.id.frame_view_movie_main)
        ImageView mFrameViewGrid;

        ViewHolderGrid(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void initData(int position) {

            // The movie is read straight from mDatasset, so position must lie inside the current
            // list.
            Movie mMovie = mDatasset.get(position);
            // Overlay a random event frame while an event is active
            if (AppController.bFrame.getEVENT_FRAME() != null && AppController.bFrame.getEVENT_FRAME().equals("1")) {
                // Picks an index from 0 to size - 1, for example 0 to 2 with three frames, so each
                // bind may show a different frame; the frame list must hold at least one entry
                // while EVENT_FRAME is "1".
                int random = NumberUtils.generateRandomIntIntRange(0, AppController.bFrame.getFRAME_VER().size() - 1);
                ImageManager.loadImageGilde(AppController.context, AppController.bFrame.getFRAME_VER().get(random).toString(), mFrameViewGrid);
            }

            // thumbnail(1.0f) asks for a thumbnail at full size alongside the main load; either
            // listener callback hides the spinner once the request settles.
            Glide.with(itemView.getContext()).load(mMovie.getVOD_VER_POSTER()).thumbnail(1.0f).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // On failure the default vertical poster is shown over the grid background.
                    mProgressBar.setVisibility(View.GONE);
                    mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                    mImageView.setImageResource(R.drawable.image_default_vertical);
                    // Returning true keeps the default poster instead of Glide's error drawable.
                    return true;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Returning false lets Glide place the loaded drawable into mImageView itself.
                    mProgressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(mImageView);

            mTitleTextView.setText(mMovie.getVOD_NAME());
            mViewTextView.setText(mMovie.getVOD_VIEW());

            // Runs only when showHot is set. A VOD_HOT of "1" or "3" shows the badge and loads one
            // of two images into it; any other value, null included, hides it.
            if(showHot) {
                if ("1".equals(mMovie.getVOD_HOT())) {
                    hotNewImage.setVisibility(View.VISIBLE);
                    ImageManager.loadImageGilde(itemView.getContext(), "https://static.media.example/images/new.png", hotNewImage);
                } else if ("3".equals(mMovie.getVOD_HOT())) {
                    hotNewImage.setVisibility(View.VISIBLE);
                    ImageManager.loadImageGilde(itemView.getContext(), "https://static.media.example/images/hot.png", hotNewImage);
                } else {
                    hotNewImage.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current place, which can differ from the
            // position given to initData after items move, and is RecyclerView.NO_POSITION (-1)
            // once the item is removed.
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * List row with a poster, title, country, year, a duration-or-chapters line, a VOD_HOT badge,
     * a second badge driven by SERVICE_VOD_TYPE, and the optional event frame.
     */
    public class ViewHolderList extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.hot_new_image)
        ImageView hotNewImage;
        @BindView(R.id.free_image)
        ImageView freeImage;
        @BindView(R.id.frame_image)
        FrameLayout frameImage;
        @BindView(R.id.textView_title)
        TextView mTextViewTitle;
        @BindView(R.id.national_text_view)
        TextView mTextViewNational;
        @BindView(R.id.year_text_view)
        TextView mTextViewYear;
        @BindView(R.id.duration_text_view)
        TextView mTextViewDuration;
        @BindView(R.id.textView_label_duration)
        TextView mTextViewLabelDuration;
        @BindView(R.id.frame_view_movie_main)
        ImageView mFrameView;

        ViewHolderList(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void initData(int position) {
            Movie mMovie = mDatasset.get(position);
            mTextViewTitle.setText(mMovie.getVOD_NAME());
            mTextViewNational.setText(mMovie.getVOD_COUNTRY());
            mTextViewYear.setText(mMovie.getVOD_PUBLISH_YEAR());
            // A VOD_SINGLE of "1" shows the duration label with VOD_DURATION; any other value,
            // null included, shows the chapters label with VOD_TOTAL_PARTITION.
            if ("1".equals(mMovie.getVOD_SINGLE())) {
                mTextViewLabelDuration.setText(R.string.movie_info_duration);
                mTextViewDuration.setText(mMovie.getVOD_DURATION());
            } else {
                mTextViewLabelDuration.setText(R.string.movie_info_chapters);
                mTextViewDuration.setText(mMovie.getVOD_TOTAL_PARTITION());
            }

            // Same random frame choice as the grid cell, but loaded with the item view's context.
            if (AppController.bFrame.getEVENT_FRAME() != null && AppController.bFrame.getEVENT_FRAME().equals("1")) {
                int random = NumberUtils.generateRandomIntIntRange(0, AppController.bFrame.getFRAME_VER().size() - 1);
                ImageManager.loadImageGilde(itemView.getContext(), AppController.bFrame.getFRAME_VER().get(random).toString(), mFrameView);
            }

            Glide.with(itemView.getContext()).load(mMovie.getVOD_VER_POSTER()).thumbnail(1.0f).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                    mImageView.setImageResource(R.drawable.image_default_vertical);
                    return true;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    // Unlike the grid cell, a successful load also sets the grid background behind
                    // the poster.
                    mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                    return false;
                }
            }).into(mImageView);

            // No showHot check here, so list rows evaluate VOD_HOT whatever the constructor flag
            // was.
            if ("1".equals(mMovie.getVOD_HOT())) {
                hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(itemView.getContext(), "https://static.media.example/images/new.png", hotNewImage);
            } else if ("3".equals(mMovie.getVOD_HOT())) {
                hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(itemView.getContext(), "https://static.media.example/images/hot.png", hotNewImage);
            } else {
                hotNewImage.setVisibility(View.GONE);
            }


            // Only a SERVICE_VOD_TYPE of "2" shows the second badge; other values and null hide
            // it, which also resets a reused row.
            if ("2".equals(mMovie.getSERVICE_VOD_TYPE())) {
                freeImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(itemView.getContext(), "https://static.media.example/images/free.png", freeImage);
            } else {
                freeImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
