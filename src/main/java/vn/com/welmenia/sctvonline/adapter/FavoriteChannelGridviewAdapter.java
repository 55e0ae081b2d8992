/*
 * Supplies the cells of a grid of favourite channels from a list of FavoriteItem. getView inflates
 * a cell only when no recycled view is passed in, and keeps a ViewHolder in the view's tag. It
 * then refills that holder for the current position through initData, which loads the horizontal
 * poster with Glide and shows or hides the lock overlay. The list is kept by reference, not
 * copied, and the type id is only stored and read back through getmTypeId.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.favorite.FavoriteItem;

public class FavoriteChannelGridviewAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private ArrayList<FavoriteItem> mDataset;

    /**
     * This is the category type id given by the creator; nothing in this adapter branches on it.
     */
    private int mTypeId;


    public FavoriteChannelGridviewAdapter(Context mContext, ArrayList<FavoriteItem> mCateChannelItemList, int typeId) {
        this.mContext = mContext;
        this.mDataset = mCateChannelItemList;
        this.mTypeId = typeId;

        // The inflater is fetched once from the context's system service and is reused by getView
        // for every new cell.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public Object getItem(int position) {
        return  mDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        // PLAY_ID is held as a string and must parse as a long, or parseLong throws
        // NumberFormatException; for example "123" gives the id 123.
        return Long.parseLong(mDataset.get(position).getPLAY_ID());
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null view means the grid has no recycled cell to reuse, so a fresh one is inflated and
        // given its own holder.
        if(view == null){
            view = mLayoutInflater.inflate(R.layout.gridview_item_channel_tab_fragment, parent, false);
            mViewHolder = new ViewHolder(view);
            // Keeping the holder in the tag lets a recycled cell skip the id lookups on later
            // calls.
            view.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // This runs for new and recycled cells alike, which is why the lock overlay is set in both
        // branches of initData: a recycled cell must not keep the previous item's lock state.
        mViewHolder.initData(position);
        return view;
    }



    class ViewHolder {

        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.lock_layout)
        RelativeLayout mLockLayout;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(final int postion) {
            Glide
                    .with(mContext)
                    .load(mDataset.get(postion).getHOR_POSTER())
                    .thumbnail(1.0f)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, so this listener
                            // changes no views when a load fails.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Once the poster is ready, the spinner is hidden and the cell
                            // background is set. Returning false still lets Glide put the drawable
                            // into mImageView.
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            return false;
                        }
                    })
                    .into(mImageView);
            // "0" = not playable (show lock), any other value, including null, hides the lock
            if("0".equals(mDataset.get(postion).getPLAYABLE())){
                mLockLayout.setVisibility(View.VISIBLE);
            }else {
                mLockLayout.setVisibility(View.GONE);
            }
        }


    }

    public ArrayList<FavoriteItem> getmDataset() {
        return mDataset;
    }

    public int getmTypeId() {
        return mTypeId;
    }
}
