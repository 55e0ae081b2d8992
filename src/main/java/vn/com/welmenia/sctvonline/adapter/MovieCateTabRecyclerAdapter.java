/*
 * Shows the movies of one category tab as tiles with a poster, title, view count and optional
 * badge, and opens playback when a tile is tapped. Binding reads the global frame settings from
 * AppController, loads the poster through Glide with a fallback image, and sets the badge from
 * VOD_HOT. A tap builds a MoviePlayFragment whose arguments carry the movie id, its VOD_SINGLE
 * value and typeId. It then hands that fragment to MainActivity together with the numeric type and
 * the category id given to the constructor.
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
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.NumberUtils;

public class MovieCateTabRecyclerAdapter extends RecyclerView.Adapter<MovieCateTabRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Movie> mDataset;

    /**
     * Category id of this tab, forwarded to MainActivity on a tap together with typeId.
     */
    private String mCateId;
    private String typeId;

    /*
    Thứ tự tham số:
    - Context
    - Dữ liệu
    - ID thể loại hiện tại
    - ID parent
    */
    MovieCateTabRecyclerAdapter(Context context, ArrayList<Movie> Dataset, String cateId,String typeId) {
        this.mContext = context;
        this.mDataset = Dataset;
        this.mCateId = cateId;
        this.typeId = typeId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Movie m = mDataset.get(position);

        // When the event frame setting is "1", an index is drawn by NumberUtils for the range 0 to
        // the FRAME_VER size minus one, and that frame image is loaded into imgFrameMovieMain.
        if(AppController.bFrame.getEVENT_FRAME() != null && AppController.bFrame.getEVENT_FRAME().equals("1")){

            int ran = NumberUtils.generateRandomIntIntRange(0,AppController.bFrame.getFRAME_VER().size()-1);
            ImageManager.loadImageGilde(mContext, AppController.bFrame.getFRAME_VER().get(ran).toString(),holder.imgFrameMovieMain);
        }

        Glide.with(mContext)
                .load(m.getVOD_VER_POSTER())
                .thumbnail(1.0f)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On a failed load the default vertical poster is set. Returning true
                        // keeps Glide from replacing it with its own error drawable.
                        holder.mMovieImageView.setImageResource(R.drawable.image_default_vertical);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide place the loaded image into the view itself.
                        return false;
                    }
                })
                .into(holder.mMovieImageView);

        holder.mTitleTextView.setText(mDataset.get(position).getVOD_NAME());
        // The view count is passed as the format argument of the movie_view string resource.
        holder.mViewTextView.setText(mContext.getString(R.string.movie_view, mDataset.get(position).getVOD_VIEW()));


        // Comparing against the literal first means a null VOD_HOT falls through to the hide
        // branch. "1" and "3" each load a different remote badge into hotNewImage, and any other
        // value hides it, so a recycled tile drops an old badge.
        if ("1".equals((mDataset.get(position).getVOD_HOT()))) {
            holder.hotNewImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media.example/images/new.png", holder.hotNewImage);
        } else if ("3".equals((mDataset.get(position).getVOD_HOT()))) {
            holder.hotNewImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media.example/images/hot.png", holder.hotNewImage);
        } else {
            holder.hotNewImage.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_cate_tab_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return (mDataset != null) ? mDataset.size() : 0;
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
        ImageView imgFrameMovieMain;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole tile is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MoviePlayFragment moviePlayFragment = MoviePlayFragment.newInstance();

            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an item, for example after a
            // removal before the next layout pass, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String vodId = mDataset.get(position).getVOD_ID();
            String vodSingle = mDataset.get(position).getVOD_SINGLE();

            Bundle bundle = new Bundle();
            bundle.putString("vodId", vodId);
            bundle.putString("vodSingle", vodSingle);
            bundle.putString("typeId", typeId);

            moviePlayFragment.setArguments(bundle);
            // typeId is parsed to the int that MainActivity takes. If it is null or not a whole
            // number, the default Constants.MOVIE_TYPE is kept, so "5" gives 5 and "x" gives
            // MOVIE_TYPE.
            int typeIdNumber = Constants.MOVIE_TYPE;
            try {
                typeIdNumber = Integer.parseInt(typeId);
            } catch (NumberFormatException e) {
            }
            ((MainActivity) mContext).initializeDraggablePanel(moviePlayFragment, "MoviePlayFragment", true, vodId, typeIdNumber,mCateId,"");
        }
    }

}
