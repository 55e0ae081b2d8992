/*
 * Lists main-page movie shortcuts as poster tiles with badges and opens a MoviePlayFragment in
 * MainActivity's draggable panel on tap. onBindViewHolder loads the poster and sets two badge
 * views from each item's VOD_HOT and SERVICE_VOD_TYPE codes. The holder's click handler reads the
 * item at the current adapter position and packs its ids into the fragment's arguments. It then
 * passes a numeric content type to MainActivity. The context must be a MainActivity, and the list
 * and category id are shared by all holders.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.main_page.Data;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MainFragmentMovieRecycleAdapter extends RecyclerView.Adapter<MainFragmentMovieRecycleAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Data> mDataset;
    private String cateLogId;


    public MainFragmentMovieRecycleAdapter(Context mContext, ArrayList<Data> mDataset, String category) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.cateLogId = category;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_main_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // The poster is loaded on every bind, so a reused row shows the new item's image.
        ImageManager.loadImageGilde(mContext, mDataset.get(i).getSHORTCUT_IMAGE(), holder.mMovieImageView);
        // VOD_HOT "1" and "3" each show the badge view with its own fixed image. Any other value,
        // including null, hides it. Putting the constant first keeps a null code from throwing.
        if ("1".equals(mDataset.get(i).getVOD_HOT())) {
            holder.hotNewImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media-host.example/images/new.png", holder.hotNewImage);
        } else if ("3".equals(mDataset.get(i).getVOD_HOT())) {
            holder.hotNewImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media-host.example/images/hot.png", holder.hotNewImage);
        } else {
            holder.hotNewImage.setVisibility(View.GONE);
        }
        // SERVICE_VOD_TYPE "2" shows the second badge. Otherwise the badge is hidden, which also
        // resets a reused row that had shown it.
        if ("2".equals(mDataset.get(i).getSERVICE_VOD_TYPE())) {
            holder.freeImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media-host.example/images/free.png", holder.freeImage);
        } else {
            holder.freeImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so onBindViewHolder is never called with it.
        return mDataset != null ? mDataset.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.movie_image_view)
        ImageView mMovieImageView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.hot_new_image)
        ImageView hotNewImage;
        @BindView(R.id.free_image)
        ImageView freeImage;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The fragment and bundle are created before the position check. On NO_POSITION the
            // method returns and neither is used.
            MoviePlayFragment fragmentPlay = MoviePlayFragment.newInstance();
            Bundle moviePlay = new Bundle();
            // The position is read at click time because rows can move after binding. NO_POSITION
            // means the row is not laid out or is being removed.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String vodId = mDataset.get(position).getOBJECT_ID_STREAMING();
            String vodSingle = mDataset.get(position).getVOD_SINGLE();
            String typeID = mDataset.get(position).getSHORTCUT_TYPE();
            // Arguments go under the keys "vodId", "vodSingle" and "typeId". Any reader of these
            // arguments must use the same spellings, including the lower-case d in typeId.
            moviePlay.putString("vodId", vodId);
            moviePlay.putString("vodSingle", vodSingle);
            moviePlay.putString("typeId", typeID);
            fragmentPlay.setArguments(moviePlay);

            // A type that does not parse falls back to Constants.MOVIE_TYPE. For example, "12"
            // becomes 12, while null or "abc" makes parseInt throw NumberFormatException and keeps
            // the fallback. The fragment tag passed next is the literal string
            // "MoviePlayFragment".
            int contentTypeId = Constants.MOVIE_TYPE;
            try {
                contentTypeId = Integer.parseInt(typeID);
            } catch (NumberFormatException nfe) {
                contentTypeId = Constants.MOVIE_TYPE;
            }

            ((MainActivity) mContext).initializeDraggablePanel(
                    fragmentPlay,
                    "MoviePlayFragment",
                    true,
                    vodId,
                    contentTypeId,
                    cateLogId,
                    ""
            );
        }
    }
}
