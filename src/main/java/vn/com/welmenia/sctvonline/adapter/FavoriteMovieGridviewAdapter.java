/*
 * Supplies the cells of a grid of favourite movies from a list of FavoriteItem. getView reuses a
 * recycled cell when one is passed in, or inflates a new one and stores a ViewHolder in its tag.
 * initData then refills that holder for the position. Each fill loads the vertical poster with
 * Glide, writes the name and the view count, and picks the hot/new and free badges from the item's
 * fields. The type id is stored at construction and read back through getmTypeId.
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
import vn.com.welmenia.sctvonline.model.favorite.FavoriteItem;

public class FavoriteMovieGridviewAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private ArrayList<FavoriteItem> mDataset;

    private int mTypeId;


    public FavoriteMovieGridviewAdapter(Context mContext, ArrayList<FavoriteItem> mCateMovieItemList, int typeId) {
        this.mContext = mContext;
        this.mDataset = mCateMovieItemList;
        this.mTypeId = typeId;

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        // PLAY_ID must be a decimal string that fits in a long, or parseLong throws
        // NumberFormatException; for example "45" gives the id 45.
        return Long.parseLong(mDataset.get(position).getPLAY_ID());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the grid's layout
            // params, and the grid itself adds the view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_movie_new_tab_fragment, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // This runs for every cell, new or recycled. That is why each badge is either shown or
        // hidden in every branch of initData, so a recycled cell never keeps the previous movie's
        // badges.
        mViewHolder.initData(position);

        return convertView;
    }





    class ViewHolder {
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



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(final int postion) {
            Glide
                    .with(mContext)
                    .load(mDataset.get(postion).getVER_POSTER())
                    .thumbnail(1.0f)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // On failure the spinner hides and a placeholder drawable is shown.
                        // Returning true skips Glide's own failure handling, so the placeholder stays.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setImageResource(R.drawable.image_default_horizontal);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // On success the spinner is only hidden. Returning false lets Glide
                            // set the drawable into mImageView itself.
                            mProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(mImageView);
            mTextView.setText(mDataset.get(postion).getFAVOURITE_NAME());
            // The movie_view resource string is formatted with VOD_VIEW as its argument, so the
            // count text comes from resources with the number filled in.
            mViewTextView.setText(mContext.getString(R.string.movie_view, mDataset.get(postion).getVOD_VIEW()));
            // VOD_HOT: "1" = new badge, "3" = hot badge, otherwise no badge
            if ("1".equals(mDataset.get(postion).getVOD_HOT())) {
                // Visibility is set before each load because a recycled cell may have left this
                // badge GONE.
                hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.media.example/images/new.png", hotNewImage);
            } else if ("3".equals(mDataset.get(postion).getVOD_HOT())) {
                hotNewImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.media.example/images/hot.png", hotNewImage);
            } else {
                hotNewImage.setVisibility(View.GONE);
            }

            // The free badge shows only for "2". Because equals is called on the literal, a null
            // SERVICE_VOD_TYPE safely takes the hidden branch, as a null VOD_HOT does above.
            if ("2".equals(mDataset.get(postion).getSERVICE_VOD_TYPE())) {
                freeImage.setVisibility(View.VISIBLE);
                ImageManager.loadImageGilde(mContext, "https://static.media.example/images/free.png", freeImage);
            } else {
                freeImage.setVisibility(View.GONE);
            }



        }
    }

    public int getmTypeId() {
        return mTypeId;
    }

}
