/*
 * Fills a RecyclerView with channel rows showing name, poster, lock overlay, time-shift/TVOD
 * badge, current and next programme, and a live highlight. onCreateViewHolder inflates a row; its
 * ViewHolder binds the views and records their default text colour and background.
 * onBindViewHolder restyles every property of a row on each bind. A row whose Channel is not
 * marked SCHEDULE_LOADED starts a schedule request, and the response stores the schedule on that
 * Channel and rebinds the row. Row clicks go to the registered OnItemClickLitener along with the
 * adapter position.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelDateNow;
import vn.com.welmenia.sctvonline.model.channel.ChannelDateNowResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelGetDateNowAPI;

public class ChannelTabListRecyleAdapter extends RecyclerView.Adapter<ChannelTabListRecyleAdapter.ViewHolder> {
    // instance
    private static ChannelTabListRecyleAdapter instance;
    // các biến toàn cục của class
    private Context mContext;
    private ArrayList<Channel> mData;
    /**
     * Channel id of the row drawn as live. It is static, so setting it affects every instance, and
     * rows only restyle when they are rebound.
     */
    public static String mPosition = "";

    //khai báo biến click
    private OnItemClickLitener mOnItemClickLitener;
    private int vitri;
    private static int selectedItem = -1;

    /**
     * getData channel date now
     */
    private void getDataChannelDateNow(int position) {
        // The position captured here is reused in the callback. The response is written to
        // whatever Channel sits at that index when it arrives, so reordering or replacing mData
        // meanwhile would misplace it.
        String channel_id = mData.get(position).getCHANNEL_ID();
        final ChannelGetDateNowAPI mChannelAPI = new ChannelGetDateNowAPI();
        // check kiểm tra array list schedule ở vị trí nếu thấy trống thì gọi api get
        if (mData.get(position).getSCHEDULE_NOW().size() == 0) {
            mChannelAPI.setCompleteResponseListener(response -> {
                mData.get(position).setSCHEDULE_NOW(((ChannelDateNowResult) response).getData());
                // SCHEDULE_LOADED is set before notifyItemChanged, so the rebind takes the display
                // branch instead of starting another fetch.
                mData.get(position).setSCHEDULE_LOADED(true);
                notifyItemChanged(position);
            });
        }

        // An error only writes a log line. SCHEDULE_LOADED stays false, so the next bind of this
        // row requests the schedule again.
        mChannelAPI.setErrorResponseListener(errorMessage -> Log.d("error123", errorMessage));

        mChannelAPI.getChannelDateNow(channel_id);
    }

    /**
     * getTimeChannel
     * định dạng thời gian theo định dạng hh:mm
     */
    private String getTimeChannel(String text) {
        // Returns null when the text does not match the pattern, and the caller passes that
        // straight to setText.
        String mTime = null;
        try {
            // In SimpleDateFormat, mm means minutes and hh means the 1–12 hour, both when parsing
            // and in the hh:mm output.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
            Date date;
            date = sdf.parse(text);
            SimpleDateFormat sdfmt1 = new SimpleDateFormat("hh:mm");
            mTime = sdfmt1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTime;
    }

    public static void setSelectedItem(int selectedItem) {
        ChannelTabListRecyleAdapter.selectedItem = selectedItem;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Binding and fetching index mData directly, so they assume a
        // non-null list whenever rows exist.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Returns the adapter's own list, so changes to it show up at the next bind or notify.
     */
    public ArrayList<Channel> getmData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //khi ID channel mData = mPosition gán selected
        if (mData.get(position).getCHANNEL_ID().equals(mPosition)) {
            holder.txtLive.setTextColor(mContext.getResources().getColor(R.color.custom_button_boder));
            holder.txtLive.setSelected(true);
            holder.txtNameChannelCurrent.setTextColor(mContext.getResources().getColor(R.color.bottom_button_color));
            holder.rlLayout_Live.setBackgroundColor(mContext.getResources().getColor(R.color.button_color_live));
            holder.btnChannel2.setSelected(true);
        } else {
            holder.txtLive.setTextColor(mContext.getResources().getColor(R.color.button_color_no_live));
            holder.txtLive.setSelected(false);
            holder.btnChannel2.setSelected(false);
            holder.txtNameChannelCurrent.setTextColor(holder.defaultCurrentColors);
            // newDrawable builds this row its own drawable from the state recorded at holder
            // creation. If the layout had no background, the background is cleared to null.
            holder.rlLayout_Live.setBackgroundDrawable(holder.defaultLiveBackground != null ? holder.defaultLiveBackground.newDrawable() : null);
        }

        // khai báo arraylist schedule_now
        ArrayList<ChannelDateNow> now = mData.get(position).getSCHEDULE_NOW();

        // Until the schedule has loaded, the programme texts are cleared and the bind
        // triggers the fetch.
        if (!mData.get(position).isSCHEDULE_LOADED()) {
            holder.txtNameChannelCurrent.setText("");
            holder.txtNameChannelNext.setText("");
            holder.txtTimeChannel.setText("");
            // This runs on every bind while loading is pending, so a row scrolled back into view
            // before its response arrives starts another request.
            getDataChannelDateNow(position);
        } else {
            // kiểm tra size của mảng schedule_now nếu bằng 3
            switch (now.size()) {
                // Only a three-entry schedule is shown. Index 1 is the current programme and index
                // 2 the next one, with the next one's start time. Any other size clears these text
                // views.
                case 3:
                    holder.txtNameChannelCurrent.setText(now.get(1).getSCHEDULE_CONTENT());
                    holder.txtNameChannelNext.setText(now.get(2).getSCHEDULE_CONTENT());
                    holder.txtTimeChannel.setText(getTimeChannel(now.get(2).getSCHEDULE_BEGINDATE()));
                    break;
                default:
                    holder.txtNameChannelCurrent.setText("");
                    holder.txtNameChannelNext.setText("");
                    holder.txtTimeChannel.setText("");
                    break;
            }
        }

        // lấy ra data của Channel theo vị trí
        holder.txtViewTitleChannel.setText(mData.get(position).getCHANNEL_NAME());
        // The spinner is shown before each load and hidden by either listener callback. A recycled
        // row therefore never keeps the previous load's spinner state.
        holder.mProgressBar.setVisibility(View.VISIBLE);
        // Both callbacks return false, so Glide still places the poster or the error drawable into
        // the image view. The callbacks only hide the spinner and set the background.
        Glide.with(mContext)
                .load(mData.get(position).getCHANNEL_POSTER())
                .thumbnail(1f)
                .error(R.drawable.image_default_horizontal)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.mProgressBar.setVisibility(View.GONE);
                        holder.mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                        holder.mImageView.setImageResource(R.drawable.image_default_horizontal);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.mProgressBar.setVisibility(View.GONE);
                        holder.mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                        return false;
                    }
                })
                .into(holder.mImageView);

        //Kiểm tra PLAYABLE có bằng 0 thì set hiện icon lock or ngược lại
        if ("0".equals(mData.get(position).getPLAYABLE())) {
            holder.mLockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mLockLayout.setVisibility(View.GONE);
        }
        // khai báo các biến tvod, timeshift
        int mTimeShift = 0;
        int mTVOD = 0;
        // Empty strings count as 0. A null or non-numeric field throws into the catch, where mTVOD
        // is still 0 because it is parsed last. Any failure therefore hides the badge, for example
        // TSTV "4" with TVOD "x".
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
            mTimeShift = 0;
        }
        // kiểm tra khi Timeshift <= 0 và TVOD <= 0 thì ẩn icon Timeshift
        if (mTimeShift <= 0 && mTVOD <= 0) {
            holder.mTimeShiftLayout.setVisibility(View.GONE);
        } else {
            if (mTimeShift > 0 && mTVOD > 0) {
                holder.tsImage.setImageResource(R.drawable.ts_tvod_icon);
            } else if (mTimeShift > 0) {
                holder.tsImage.setImageResource(R.drawable.timeshift_icon);
            } else {
                holder.tsImage.setImageResource(R.drawable.tvod_icon);
            }
            holder.mTimeShiftLayout.setVisibility(View.VISIBLE);
        }
    }

    //tạo view holder từ layout custom_adapter_channel_tab_fragment
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters. With false, the row is not attached
        // here, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_adapter_channel_tab_fragment, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.lock_layout)
        RelativeLayout mLockLayout;
        @BindView(R.id.timeshift_layout)
        RelativeLayout mTimeShiftLayout;
        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.ts_image)
        ImageView tsImage;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.textView_title)
        TextView txtViewTitleChannel;
        @BindView(R.id.button_channel2)
        Button btnChannel2;
        @BindView(R.id.button_channel3)
        Button btnChannel3;
        @BindView(R.id.textview_name_channel_current)
        TextView txtNameChannelCurrent;
        @BindView(R.id.textview_name_channel_next)
        TextView txtNameChannelNext;
        @BindView(R.id.textView_Time_Channel)
        TextView txtTimeChannel;
        @BindView(R.id.relativeLayout_Live)
        RelativeLayout rlLayout_Live;
        @BindView(R.id.textView_Live)
        TextView txtLive;
        @BindView(R.id.frame)
        FrameLayout frame;
        /**
         * These defaults are read in the constructor, before any bind changes them, so the
         * non-live branch can restore the layout's own look. The background is kept as a
         * ConstantState so each restore can build a fresh drawable.
         */
        ColorStateList defaultCurrentColors;
        Drawable.ConstantState defaultLiveBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultCurrentColors = txtNameChannelCurrent.getTextColors();
            Drawable liveBackground = rlLayout_Live.getBackground();
            defaultLiveBackground = liveBackground != null ? liveBackground.getConstantState() : null;
            // The whole row view is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no listener is set. getAdapterPosition gives
            // RecyclerView.NO_POSITION when the row has been removed or its position awaits a
            // layout pass, and that value is passed on unchanged.
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /*
     click item
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // Only one listener is kept. A later call replaces it, and null stops click delivery.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /*
     set get
     */
    public void setmData(ArrayList<Channel> mData) {
        // Replaces the list reference without notifying the RecyclerView. The caller has to notify
        // before the rows reflect the new list.
        this.mData = mData;
    }

    // Interface onclick positon
    public interface OnItemClickLitener {
        /**
         * position is the clicked holder's adapter position, which can be NO_POSITION.
         */
        void onItemClick(View view, int position);
    }
}
