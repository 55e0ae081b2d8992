/*
 * Shows a list of Movie items as rows with a poster, a name, a view count and an optional new or
 * hot badge, and opens the player for a tapped row. onCreateViewHolder inflates a row, and the
 * ViewHolder binds its views and listens for clicks. onBindViewHolder fills a row from the dataset
 * entry at its position. The dataset, catalog id, type id and badge flag come from the constructor
 * and are read both while binding and on click. A click builds a MoviePlayFragment with arguments
 * and hands it to MainActivity, so the context passed in must be a MainActivity.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.os.Bundle;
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
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MovieSuggestionRecycleChildAdapter extends RecyclerView.Adapter<MovieSuggestionRecycleChildAdapter.ViewHolder> {

    /**
     * Stored by reference from the constructor. getItemCount treats null as empty, but binding and
     * clicks index into it directly.
     */
    private ArrayList<Movie> mDatasset;
    private Context mContext;
    /**
     * Catalog id, passed unchanged to initializeDraggablePanel on every click.
     */
    private String cateLogId;
    /**
     * Type id, put in the player bundle and parsed as the video type on click.
     */
    private String typeId;
    /**
     * When false, binding leaves the badge view untouched.
     */
    private boolean showHot;

    @Override
    public int getItemCount() {
        return mDatasset != null ? mDatasset.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so the default is kept.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final MovieSuggestionRecycleChildAdapter.ViewHolder holder, int position) {
        final Movie movie = mDatasset.get(position);

       // The listener only puts the default vertical poster in place when loading fails. The
       // failure callback returns true, so Glide's own failure handling does not replace it.
       Glide.with(mContext)
                .load(movie.getVOD_VER_POSTER())
                .thumbnail( 1f )
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.mMovieImageView.setImageResource(R.drawable.image_default_vertical);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into the view itself.
                        return false;
                    }
                })
                .into(holder.mMovieImageView);

        holder.mTitleTextView.setText(movie.getVOD_NAME());
        holder.mViewTextView.setText(movie.getVOD_VIEW());
        // VOD_HOT picks the badge: "1" loads the new image, "3" the hot image, and any other value
        // hides it. equals is called on the constant, so a null VOD_HOT falls to the hidden case.
        if (showHot) {
            if ("1".equals(movie.getVOD_HOT())) {
                holder.hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.example/images/new.png", holder.hotNewImage);
            } else if ("3".equals(movie.getVOD_HOT())) {
                holder.hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.example/images/hot.png", holder.hotNewImage);
            } else {
                holder.hotNewImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MovieSuggestionRecycleChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_suggestion_child_fragment, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayout);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view)
        ImageView mMovieImageView;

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MoviePlayFragment moviePlayFragment = MoviePlayFragment.newInstance();
            // getAdapterPosition returns NO_POSITION when the holder's item was removed or the
            // data changed before layout. The click is then ignored instead of indexing the list
            // with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String vodId = mDatasset.get(position).getVOD_ID();
            String vodSingle = mDatasset.get(position).getVOD_SINGLE();
            Bundle mBundle = new Bundle();
            mBundle.putString("vodId", vodId);
            mBundle.putString("vodSingle", vodSingle);
            mBundle.putString("typeId", typeId);
            moviePlayFragment.setArguments(mBundle);
            // A null or non-numeric typeId keeps MOVIE_TYPE. For example, "2" gives 2, while "abc"
            // or null throws NumberFormatException and leaves the default.
            int vodType = Constants.MOVIE_TYPE;
            try {
                vodType = Integer.parseInt(typeId);
            } catch (NumberFormatException e) {
                // keep the default type
            }
            ((MainActivity) mContext).initializeDraggablePanel(moviePlayFragment, "MoviePlayFragment", true, vodId, vodType, cateLogId, "");
        }
     }

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    MovieSuggestionRecycleChildAdapter(Context context, ArrayList<Movie> dataset, String cateLogId, String typeId, boolean showHot) {
        this.mContext = context;
        this.mDatasset = dataset;
        this.cateLogId = cateLogId;
        this.typeId = typeId;
        this.showHot = showHot;
    }
}
