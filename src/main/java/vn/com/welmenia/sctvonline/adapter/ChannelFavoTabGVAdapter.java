/*
 * Feeds a grid of channels from a list, showing each channel's poster loaded through Glide. A cell
 * also shows a badge when the channel's TSTV or TVOD value is above zero. getView inflates a cell
 * only when no recycled view is given and keeps the Holder in the view's tag, then refills it
 * through initData on every call. Holder is an inner class, so it reads the adapter's context and
 * list directly. swapData replaces that list and tells the grid to redraw.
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
import vn.com.welmenia.sctvonline.model.channel.Channel;

public class ChannelFavoTabGVAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Channel> mData;

    public ChannelFavoTabGVAdapter(Context mContext, ArrayList<Channel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid asks for no views.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when swapData brings
        // in a different list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // convertView is null only when the grid has no cell to recycle. Otherwise the Holder
        // stored in its tag is reused, so view lookups happen once per cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gridview_item_channel_tab_fragment, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.initData(position);

        return convertView;
    }

    class Holder {
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.timeshift_layout)
        RelativeLayout mTimeShiftLayout;
        @BindView(R.id.ts_image)
        ImageView tsImage;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(int position) {
            // Glide shows the default drawable while loading and again on error. Both listener
            // callbacks hide the spinner and set the cell background, then return false so Glide
            // still puts the result or error drawable into the view itself.
            Glide.with(mContext)
                    .load(mData.get(position).getCHANNEL_POSTER())
                    .thumbnail(1.0f)
                    .placeholder(R.drawable.image_default_horizontal)
                    .error(R.drawable.image_default_horizontal)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            mImageView.setImageResource(R.drawable.image_default_horizontal);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean
                                isFromMemoryCache, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            return false;
                        }
                    })
                    .into(mImageView);
            // Both values start at 0, and an empty string keeps 0. A non-numeric value throws, and
            // the catch resets tstv. For example, TSTV "3" with TVOD "x" parses tstv as 3, then
            // the TVOD parse throws, tstv goes back to 0 and tvod stays 0, so no badge is shown.
            int tstv = 0, tvod = 0;
            try {
                tstv = mData.get(position).getCHANNEL_TSTV().isEmpty() ? 0 : Integer.parseInt(mData.get(position).getCHANNEL_TSTV());
                tvod = mData.get(position).getCHANNEL_TVOD().isEmpty() ? 0 : Integer.parseInt(mData.get(position).getCHANNEL_TVOD());
            } catch (Exception ignored){
                tstv = 0;
            }
            // Both above zero picks the combined icon, TSTV alone the timeshift icon, and TVOD
            // alone the tvod icon. When neither is above zero the layout is hidden, which also
            // removes a badge left on a recycled cell.
            if (tstv > 0 || tvod > 0) {
                if (tstv > 0 && tvod > 0) {
                    tsImage.setImageResource(R.drawable.ts_tvod_icon);
                } else if (tstv > 0) {
                    tsImage.setImageResource(R.drawable.timeshift_icon);
                } else {
                    tsImage.setImageResource(R.drawable.tvod_icon);
                }
                mTimeShiftLayout.setVisibility(View.VISIBLE);
            } else {
                mTimeShiftLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The old list is emptied before the reference is replaced, so anyone still holding it sees it
     * cleared. If the same list object is passed back in, it ends up empty.
     */
    public void swapData(ArrayList<Channel> channel_list){
        if (this.mData != null) {
            this.mData.clear();
        }
        this.mData = channel_list;
        this.notifyDataSetChanged();
    }

}
