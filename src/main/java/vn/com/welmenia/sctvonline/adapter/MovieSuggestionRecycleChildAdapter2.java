/*
 * Shows MovieCateDetail items as rows with a poster, a name, a view count, optional new/hot and
 * free badges, and an event frame drawn at random over some posters; tapping a row opens the
 * player. Binding reads per-item fields from the dataset plus the frame settings in
 * AppController.bFrame, which are shared across the app. A click builds a MoviePlayFragment and
 * passes it, with the item's own CATE_ID as catalog id, to MainActivity, so the context must be a
 * MainActivity. It inflates the same row layout as MovieSuggestionRecycleChildAdapter.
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
import vn.com.welmenia.sctvonline.model.movie.MovieCateDetail;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.NumberUtils;

public class MovieSuggestionRecycleChildAdapter2 extends RecyclerView.Adapter<MovieSuggestionRecycleChildAdapter2.ViewHolder> {

    /**
     * Stored by reference from the constructor. Only getItemCount treats null as empty.
     */
    private ArrayList<MovieCateDetail> mDatasset;
    private Context mContext;
    /**
     * Type id, put in the player bundle and parsed as the video type on click. There is no catalog
     * id field here; each item supplies its own.
     */
    private String typeId;
    private boolean showHot;

    @Override
    public int getItemCount() {
        return mDatasset != null ? mDatasset.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final MovieSuggestionRecycleChildAdapter2.ViewHolder holder, int position) {
        final MovieCateDetail movie = mDatasset.get(position);
        // The default vertical poster is set only when loading fails. On failure the listener
        // handles the result itself; on success Glide's own handling stays in place.
        Glide.with(mContext).load(movie.getVOD_VER_POSTER())
                .thumbnail( 1f )
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.mMovieImageView.setImageResource(R.drawable.image_default_vertical);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.mMovieImageView);

        // during an event, show a random frame on part of the items
        Glide.clear(holder.frameChild);
        // Together with the clear call above, this cancels any frame load started for the row's
        // previous item and empties the view. A rebound row then shows no stale frame when the
        // random check below skips it.
        holder.frameChild.setImageDrawable(null);
        // EVENT_FRAME is compared as a string, so a null value or anything other than "1" leaves
        // the frame empty.
        if (AppController.bFrame.getEVENT_FRAME() != null && AppController.bFrame.getEVENT_FRAME().equals("1")) {
            // x picks one frame URL from FRAME_VER. It is drawn again at each bind, so the same
            // item can get a different frame after scrolling.
            int x = NumberUtils.generateRandomIntIntRange(0, AppController.bFrame.getFRAME_VER().size() - 1);
            int range = NumberUtils.generateRandomIntIntRange(0, 7);
            // FRAME_RAND works as a threshold on a draw between 0 and 7. With FRAME_RAND 3, a draw
            // of 2 shows a frame and a draw of 5 leaves the view empty, so a larger FRAME_RAND
            // frames more items.
            if(range <= AppController.bFrame.getFRAME_RAND())
                ImageManager.loadImageGilde(mContext, AppController.bFrame.getFRAME_VER().get(x).toString(), holder.frameChild);
        }

        holder.mTitleTextView.setText(movie.getVOD_NAME());
        holder.mViewTextView.setText(movie.getVOD_VIEW());
        if (showHot) {
            // Same badge rule as the first adapter: "1" shows new, "3" shows hot, and anything
            // else hides the badge.
            if ("1".equals(movie.getVOD_HOT())) {
                holder.hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.example/images/new.png", holder.hotNewImage);
            } else if ("3".equals(movie.getVOD_HOT())) {
                holder.hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.example/images/hot.png", holder.hotNewImage);
            } else {
                holder.hotNewImage.setVisibility(View.GONE);
            }

            // A SERVICE_VOD_TYPE of "2" shows the free badge. Like the hot badge, it is only
            // updated while showHot is true.
            if ("2".equals(movie.getSERVICE_VOD_TYPE())) {
                holder.freeImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.example/images/free.png", holder.freeImage);
            } else {
                holder.freeImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MovieSuggestionRecycleChildAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_suggestion_child_fragment, parent, false);
        MovieSuggestionRecycleChildAdapter2.ViewHolder viewHolder = new MovieSuggestionRecycleChildAdapter2.ViewHolder(itemLayout);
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

        @BindView(R.id.free_image)
        ImageView freeImage;

        @BindView(R.id.frame_view_movie_main)
        ImageView frameChild;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Any exception while building or opening the player is printed and the click is
            // dropped. Examples are an index error when getAdapterPosition returns NO_POSITION, or
            // a failed cast to MainActivity.
            try {
                MoviePlayFragment moviePlayFragment = MoviePlayFragment.newInstance();
                String vodId = mDatasset.get(getAdapterPosition()).getVOD_ID();
                String vodSingle = mDatasset.get(getAdapterPosition()).getVOD_SINGLE();
                Bundle mBundle = new Bundle();
                mBundle.putString("vodId", vodId);
                mBundle.putString("vodSingle", vodSingle);
                mBundle.putString("typeId", typeId);
                moviePlayFragment.setArguments(mBundle);
                // The same fallback as the first adapter applies: a null or non-numeric typeId
                // keeps MOVIE_TYPE.
                int vodType = Constants.MOVIE_TYPE;
                try {
                    vodType = Integer.parseInt(typeId);
                } catch (NumberFormatException e) {
                    // keep the default type
                }
                ((MainActivity) mContext).initializeDraggablePanel(moviePlayFragment, "MoviePlayFragment", true, vodId, vodType, mDatasset.get(getAdapterPosition()).getCATE_ID(), "");
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    MovieSuggestionRecycleChildAdapter2(Context context, ArrayList<MovieCateDetail> dataset, String typeId, boolean showHot) {
        this.mContext = context;
        this.mDatasset = dataset;
        this.typeId = typeId;
        this.showHot = showHot;
    }
}
