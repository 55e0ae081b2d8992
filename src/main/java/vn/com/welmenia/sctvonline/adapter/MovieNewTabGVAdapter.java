/*
 * Backs a grid of new movies with a BaseAdapter over a list of Movie. getView reuses a recycled
 * cell when one is given, keeping its Holder in the view tag. Holder.initData then fills the cell
 * for a position: the poster via Glide, with a progress bar hidden on either outcome, plus the
 * title, view count and two optional badges. swapData replaces the list and updateData appends to
 * it; both tell the grid to redraw.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class MovieNewTabGVAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Movie> mData;

    private int typeId;

    public MovieNewTabGVAdapter(Context context, ArrayList<Movie> data,String typeId) {
        mContext = context;
        mData = data;

        // The type id arrives as text and must be a decimal integer; null or any other text makes
        // the constructor throw NumberFormatException.
        this.typeId = Integer.parseInt(typeId);
    }


    @Override
    public int getCount() {
        return (mData != null) ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id names a place in the list rather than a
        // particular movie.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no cell is available for reuse, so a new one is inflated and
        // its Holder stored in the tag. Otherwise the stored Holder is fetched, which avoids
        // repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_movie_new_tab_fragment, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.initData(position);

        return convertView;
    }

    /**
     * The current list is emptied before it is replaced, so any other reference to it is left
     * empty.
     */
    public void swapData(ArrayList<Movie> dataList) {
        if (mData != null) {
            mData.clear();
        }
        mData = dataList;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<Movie> listData) {
        // Appends to the current list, so mData must not be null here. After a swapData, the added
        // items go into the list that was passed to it.
        mData.addAll(listData);
        notifyDataSetChanged();
    }

    class Holder {
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.text_view)
        TextView mTextView;
        @BindView(R.id.view_text_view)
        TextView mViewTextView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.hot_new_image)
        ImageView hotNewImage;
        @BindView(R.id.free_image)
        ImageView freeImage;
        @BindView(R.id.frame_view_movie_main)
        ImageView mFrameGridView;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(final int position) {
            Glide.with(mContext)
                    .load(mData.get(position).getVOD_VER_POSTER())
                    .thumbnail(1.0f)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // On failure the progress bar is hidden just as on success, and the
                            // default vertical poster stands in for the missing image.
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setImageResource(R.drawable.image_default_vertical);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            // Returning false leaves it to Glide to put the loaded image into
                            // mImageView.
                            return false;
                        }
                    })
                    .into(mImageView);

            mTextView.setText(mData.get(position).getVOD_NAME());
            mViewTextView.setText(mContext.getString(R.string.movie_view, mData.get(position).getVOD_VIEW()));

            // A null VOD_HOT fails both literal comparisons and hides the badge, while "1" and "3"
            // load different badge images.
            if ("1".equals((mData.get(position).getVOD_HOT()))) {
                hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.media.example/images/new.png", hotNewImage);
            } else if ("3".equals((mData.get(position).getVOD_HOT()))) {
                hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.media.example/images/hot.png", hotNewImage);
            } else {
                hotNewImage.setVisibility(View.GONE);
            }

            // Only a SERVICE_VOD_TYPE of "2" shows freeImage; every other value, null included,
            // hides it, so a reused cell drops an old badge.
            if ("2".equals((mData.get(position).getSERVICE_VOD_TYPE()))) {
                freeImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.media.example/images/free.png", freeImage);
            } else {
                freeImage.setVisibility(View.GONE);
            }
        }
    }

}
