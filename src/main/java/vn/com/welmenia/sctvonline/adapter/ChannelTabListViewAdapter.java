/*
 * Shows a list of Channel records, one row per channel, with a name, a poster image, a lock
 * overlay and a timeshift or TVOD badge. getView inflates a row only when the list hands back no
 * recycled view, keeps a Holder in the view's tag, and has that Holder refill every widget for the
 * current position. The Holder reads mContext and mData from the enclosing adapter, and the
 * constructor stores the caller's list reference directly, so later changes to that list appear
 * the next time rows are drawn. Poster loading runs through Glide, whose listener hides the row's
 * progress bar once a load ends, whether it worked or failed.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.channel.Channel;

public class ChannelTabListViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null; getCount then reports zero rows, so getItem and the Holder are not reached for
     * it.
     */
    private ArrayList<Channel> mData;


    public ChannelTabListViewAdapter(Context mContext, ArrayList<Channel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        Log.d("ItemList", (mData != null ? mData.size() : 0) + "");
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    /**
     * Here viewHolder is the recycled row view, not a Holder; its tag carries the Holder attached
     * when that view was first inflated.
     */
    @Override
    public View getView(int position, View viewHolder, ViewGroup parent) {
        Holder viewHolder1;
        if (viewHolder == null) {
            viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_adapter_channel_tab_fragment, parent, false);
            viewHolder1 = new Holder(viewHolder);
            viewHolder.setTag(viewHolder1);
        } else {
            viewHolder1 = (Holder) viewHolder.getTag();
        }
        // Every widget has to be set again on each call, because a recycled row still shows
        // whatever the channel it held before left in it.
        viewHolder1.initData(position);

        return viewHolder;
    }

    /**
     * Inner rather than static so it can read the adapter's mContext and mData.
     */
    class Holder {

        @BindView(R.id.lock_layout)
        RelativeLayout mLockLayout;
        @BindView(R.id.timeshift_layout)
        RelativeLayout mTimeShiftLayout;

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.button_channel2)
        Button btnChannel2;
        @BindView(R.id.button_channel3)
        Button btnChannel3;
        @BindView(R.id.ts_image)
        ImageView tsImage;

        @BindView(R.id.textView_title)
        TextView txtViewTitleChannel;

        public Holder(View view) {

            ButterKnife.bind(this, view);
        }

        /**
         * i is the list position; title, poster, lock overlay and badge all come from
         * mData.get(i).
         */
        public void initData(int i) {


            // The click listener is replaced on every bind; a click shows a toast and recolours
            // only this button.
            btnChannel2.setOnClickListener(view -> {
                Toast.makeText(mContext,"channel1",Toast.LENGTH_SHORT).show();
                btnChannel2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bottom_button_color));
            });

            txtViewTitleChannel.setText(mData.get(i).getCHANNEL_NAME());

            Glide.with(mContext)
                    .load(mData.get(i).getCHANNEL_POSTER())
                    .thumbnail(1f)
                    .error(R.drawable.image_default_horizontal)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false leaves Glide to show the error drawable itself; this
                        // callback only hides the spinner and sets the background and fallback
                        // image.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            mImageView.setImageResource(R.drawable.image_default_horizontal);
                            return false;
                        }

                        // Returning false lets Glide put the loaded drawable into mImageView as
                        // usual.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            return false;
                        }
                    })
                    .into(mImageView);

            // Comparing the literal against the value means a null PLAYABLE falls to the else branch
            // and does not throw.
            if ("0".equals(mData.get(i).getPLAYABLE())) {
                // The lock overlay appears only when PLAYABLE is exactly "0".
                mLockLayout.setVisibility(View.VISIBLE);
            } else {
                mLockLayout.setVisibility(View.GONE);
            }
            int ts;
            int tv;

            // An empty string counts as 0, but any exception, from a non-numeric value or a null
            // field, sets both counts to 0. Example: TSTV "2" and TVOD "" give ts 2, tv 0; TSTV
            // "x" throws while parsing, so both become 0 even if TVOD holds "5".
            try {
                if (mData.get(i).getCHANNEL_TSTV().isEmpty()) {
                    ts = 0;
                } else
                    ts = Integer.parseInt(mData.get(i).getCHANNEL_TSTV());
                if (mData.get(i).getCHANNEL_TVOD().isEmpty()) {
                    tv = 0;
                } else
                    tv = Integer.parseInt(mData.get(i).getCHANNEL_TVOD());
            } catch (Exception e1) {
                tv = 0;
                ts = 0;

            }
            // Badge choice: both positive gives the combined icon, only ts the timeshift icon,
            // only tv the TVOD icon; zero or negative on both hides the badge layout.
            if (ts > 0 || tv > 0) {
                if (ts > 0 && tv > 0) {
                    tsImage.setImageResource(R.drawable.ts_tvod_icon);
                } else if (ts > 0) {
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

}
