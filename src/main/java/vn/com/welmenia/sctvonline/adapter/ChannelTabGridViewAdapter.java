/*
 * Turns a list of Channel records into grid cells, each showing a poster, a lock overlay and a
 * time-shift/TVOD badge. getView inflates a cell only when no recycled view is passed in and keeps
 * a Holder in that view's tag. On every call it rebinds the holder for the requested position.
 * Holder is an inner class, so initData reads the adapter's context and list directly rather than
 * receiving them.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.util.Log;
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

public class ChannelTabGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Channel> mData;

    /**
     * The list is stored as given. A null list makes getCount report zero cells.
     */
    public ChannelTabGridViewAdapter(Context context, ArrayList<Channel> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        Log.d("ItemGrid", (mData != null ? mData.size() : 0) + "");
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot in the list rather than the
        // channel.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        Holder holder;
        // A recycled view already carries its Holder in the tag, so inflation and view lookup
        // happen once per cell view. Every new view must get its tag here, or the cast on reuse
        // would yield null.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_channel_tab_fragment, parent, false);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Every visible property is reset on each call, because a recycled view still shows the
        // previous channel's image, lock and badge.
        holder.initData(position);

        return view;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields. initData relies on that
     * having happened.
     */
    class Holder {
        @BindView(R.id.lock_layout)
        RelativeLayout mLockLayout;
        @BindView(R.id.timeshift_layout)
        RelativeLayout mTimeShiftLayout;
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.ts_image)
        ImageView tsImage;

        public Holder(View root) {
            ButterKnife.bind(this, root);
        }

        public void initData(final int position) {

            // Both listener callbacks return false, so Glide still places the loaded poster, or
            // the error drawable, into mImageView itself. The callbacks only hide the spinner and
            // set the cell background.
            Glide.with(mContext)
                    .load(mData.get(position).getCHANNEL_POSTER())
                    .thumbnail(1f)
                    .error(R.drawable.image_default_horizontal)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            // On failure the default image is also set directly, on top of the
                            // error drawable configured on the request.
                            mImageView.setImageResource(R.drawable.image_default_horizontal);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            return false;
                        }
                    })
                    .into(mImageView);
            // Only "0" shows the lock overlay. Any other value, including null, hides it.
            if ("0".equals(mData.get(position).getPLAYABLE())) {
                mLockLayout.setVisibility(View.VISIBLE);
            } else {
                mLockLayout.setVisibility(View.GONE);
            }
            int mTimeShift = 0;
            int mTVOD = 0;
            // An empty field counts as 0. A null field or non-numeric text throws and lands in the
            // catch.
            try {
                if (mData.get(position).getCHANNEL_TSTV().isEmpty())
                    mTimeShift = 0;
                else
                    mTimeShift = Integer.parseInt(mData.get(position).getCHANNEL_TSTV());
                if (mData.get(position).getCHANNEL_TVOD().isEmpty())
                    mTVOD = 0;
                else
                    mTVOD = Integer.parseInt(mData.get(position).getCHANNEL_TVOD());
            } catch (Exception ex) {
                // mTVOD is still 0 at this point, since it is parsed last and assigned only after
                // its parse succeeds. Any failure therefore leaves both values at 0 and hides the
                // badge. For example, TSTV "3" with TVOD "x" shows no badge.
                mTimeShift = 0;
            }
            // TSTV "2" with TVOD "1" gives the combined icon. "2" with "" gives the time-shift
            // icon, and "" with "1" the TVOD icon. Both empty or zero hides the whole layout.
            if (mTimeShift <= 0 && mTVOD <= 0) {
                mTimeShiftLayout.setVisibility(View.GONE);
            } else {
                if (mTimeShift > 0 && mTVOD > 0) {
                    tsImage.setImageResource(R.drawable.ts_tvod_icon);
                } else if (mTimeShift > 0) {
                    tsImage.setImageResource(R.drawable.timeshift_icon);
                } else {
                    tsImage.setImageResource(R.drawable.tvod_icon);
                }

                mTimeShiftLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
