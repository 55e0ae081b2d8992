/*
 * Shows a list of channels as rows and starts playback of a channel when its row is tapped. Each
 * bind fills one row from the Channel at that position: category heading, a highlight when its id
 * equals the shared static mPosition, the now/next schedule, a poster loaded by Glide, a lock
 * overlay and a timeshift/TVOD badge. Schedules load lazily: the first bind of a channel requests
 * them, the callback stores them on the Channel and calls notifyItemChanged, and the re-bind shows
 * them. Clicks cast mContext to MainActivity, so the adapter must be created with that activity as
 * its context.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelDateNow;
import vn.com.welmenia.sctvonline.model.channel.ChannelDateNowResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelGetDateNowAPI;

public class ChannelTabFragmentRecycleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Backing list, read by index during binding, clicks and the schedule callback; schedule
     * results are written back into its Channel objects. A null list shows as empty.
     */
    private ArrayList<Channel> mDataset;
    /**
     * Text of the dialog shown when a channel that is not playable is tapped.
     */
    private String mMessage;
    private DevicesRecyclerAdapter.OnItemClickLitener mOnItemClickLitener;
             /**
              * Channel id of the row to highlight, compared with CHANNEL_ID on every bind. It is
              * static, so all instances of this adapter share one value.
              */
             public static String mPosition = "";
    /**
     * Position of the last playable row tapped; the next playable tap redraws it before replacing
     * it.
     */
    private int currentPosition = 0;
    /**
     * Position of the last row bound as highlighted. Example: row 4 is highlighted and row 7 is
     * tapped, so rows 7, the previous currentPosition and 4 are all redrawn.
     */
    private int changePos = 0;


    public ChannelTabFragmentRecycleAdapter2(Context context, ArrayList<Channel> myDataset, String message) {
        mContext = context;
        mDataset = myDataset;
        mMessage = message;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_horizon_channel_related, null);
        // The holder constructor binds the views and registers the row click listener.
        ViewHolderList viewHolderList = new ViewHolderList(view);
        return viewHolderList;
    }

    /**
     * All per-row work lives in initData; this adapter only creates ViewHolderList holders, so the
     * cast always holds.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ((ViewHolderList) holder).initData(position);
    }

    @Override
    public int getItemCount() {
        return mDataset != null ? mDataset.size() : 0;
    }

    /**
     * This listener runs before the adapter's own click handling; when it is null only that
     * handling runs. Its type is DevicesRecyclerAdapter's interface.
     */
    public void setOnItemClickLitener(DevicesRecyclerAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, and acts as the row's click
     * listener.
     */
    public class ViewHolderList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.list_cate_title_text_view)
        TextView mListCateTitleTextView;
        @BindView(R.id.lock_layout)
        RelativeLayout mLockLayout;
        @BindView(R.id.timeshift_layout)
        RelativeLayout mTimeShiftLayout;
        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.textView_title)
        TextView txtViewTitleChannel;
        @BindView(R.id.button_channel2)
        Button btnChannel2;
        @BindView(R.id.button_channel3)
        Button btnChannel3;
        @BindView(R.id.ts_image)
        ImageView tsImage;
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

        ViewHolderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Holders are recycled, so each branch sets every visibility, color, selection and text it
         * touches, leaving nothing from a previously shown channel.
         */
        public void initData(int position) {
            if (mDataset.get(position).getCATE_NAME() != null) {
                mListCateTitleTextView.setVisibility(View.VISIBLE);
                mListCateTitleTextView.setText(mDataset.get(position).getCATE_NAME());
            } else {
                mListCateTitleTextView.setVisibility(View.GONE);
            }

            // A match also records this position in changePos so a later tap can redraw this row.
            if (mDataset.get(position).getCHANNEL_ID().equals(mPosition)) {
                changePos = position;
                Log.d("sssssssssid", mPosition);
                txtLive.setTextColor(mContext.getResources().getColor(R.color.custom_button_boder));
                txtLive.setSelected(true);
                txtNameChannelCurrent.setTextColor(mContext.getResources().getColor(R.color.bottom_button_color));
                rlLayout_Live.setBackgroundColor(mContext.getResources().getColor(R.color.button_color_live));
                btnChannel2.setSelected(true);
            } else {
                txtLive.setTextColor(mContext.getResources().getColor(R.color.button_color_no_live));
                txtNameChannelCurrent.setTextColor(mContext.getResources().getColor(R.color.button_color_no_live));
                txtLive.setSelected(false);
                rlLayout_Live.setBackgroundColor(0);
                btnChannel2.setSelected(false);
            }
            ArrayList<ChannelDateNow> dateNowModels = mDataset.get(position).getSCHEDULE_NOW();
            // Texts are cleared first so a recycled row shows no old schedule while this channel's
            // schedule is still loading.
            txtNameChannelCurrent.setText("");
            txtNameChannelNext.setText("");
            txtTimeChannel.setText("");
            // Until the callback sets the loaded flag, every bind of this row sends another
            // request.
            if(!mDataset.get(position).isSCHEDULE_LOADED()){
                getDataChannelDateNow(position, mDataset.get(position).getCHANNEL_ID());
            }else {
                // The texts start empty; only a list of exactly 3 entries fills them. With 3, entry 1
                // fills the current name, and entry 2 supplies the next name and its start time.
                switch (dateNowModels.size()){
                    case 3:
                        txtNameChannelCurrent.setText(dateNowModels.get(1).getSCHEDULE_CONTENT());
                        txtNameChannelNext.setText(dateNowModels.get(2).getSCHEDULE_CONTENT());
                        txtTimeChannel.setText(getTimeChannel(dateNowModels.get(2).getSCHEDULE_BEGINDATE()));
                        break;
                    case 0:
                        txtNameChannelCurrent.setText("");
                        txtNameChannelNext.setText("");
                        txtTimeChannel.setText("");
                        break;
                }
            }

            txtViewTitleChannel.setText(mDataset.get(position).getCHANNEL_NAME());
            // The spinner stays visible until one of the listener callbacks hides it.
            mProgressBar.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mDataset.get(position).getCHANNEL_POSTER())
                    .thumbnail( 1f )
                    .error(R.drawable.image_default_horizontal)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            mImageView.setImageResource(R.drawable.image_default_horizontal);
                            // Returning false lets Glide still put the error drawable into
                            // mImageView itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            mProgressBar.setVisibility(View.GONE);
                            mImageView.setBackgroundResource(R.drawable.background_grid_item_tab_channel);
                            // Returning false lets Glide display the loaded image in mImageView.
                            return false;
                        }
                    })

                    .into(mImageView);

            // Only "1" hides the lock overlay. Any other value shows it, as such a channel is not
            // playable on click.
            if ("0".equals(mDataset.get(position).getPLAYABLE())) {
                mLockLayout.setVisibility(View.VISIBLE);
            } else if ("1".equals(mDataset.get(position).getPLAYABLE())) {
                mLockLayout.setVisibility(View.GONE);
            } else {
                mLockLayout.setVisibility(View.VISIBLE);
            }

            // An empty count counts as 0. If parsing throws (non-numeric or null text), both end
            // at 0: tvod is either never assigned or its assignment failed, and tstv is reset in
            // the catch, so the badge is hidden. Example: TSTV "2" and TVOD "" give tstv 2 and
            // tvod 0, so the timeshift icon is shown.
            int tstv = 0;
            int tvod = 0;
            try {
                tstv = mDataset.get(position).getCHANNEL_TSTV().isEmpty() ? 0 : Integer.parseInt(mDataset.get(position).getCHANNEL_TSTV());
                tvod = mDataset.get(position).getCHANNEL_TVOD().isEmpty() ? 0 : Integer.parseInt(mDataset.get(position).getCHANNEL_TVOD());

            } catch (Exception e) {
                tstv = 0;
            }
            if (tstv <= 0 && tvod <= 0) {
                mTimeShiftLayout.setVisibility(View.GONE);
            } else {
                // Both counts positive show the combined icon; only one positive picks that kind's
                // icon.
                if (tstv > 0 && tvod > 0) {
                    tsImage.setImageResource(R.drawable.ts_tvod_icon);

                } else if (tstv > 0)
                    tsImage.setImageResource(R.drawable.timeshift_icon);
                else {
                    tsImage.setImageResource(R.drawable.tvod_icon);
                }
                mTimeShiftLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // The external listener gets the adapter position, while the data lookups below use
            // the layout position.
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
            int pos = getLayoutPosition();
            if ("1".equals(mDataset.get(pos).getPLAYABLE())) {
                ((MainActivity) mContext).initStartPlayChannel(mDataset.get(pos).getCHANNEL_ID(), 1, mDataset.get(pos).getCATE_ID(), mDataset.get(pos).getCHANNEL_NAME(), mDataset.get(pos).getCHANNEL_TVOD());
                // Redraws the tapped row, the previously tapped row and the last highlighted row.
                // currentPosition is read for its notify call before it is replaced with pos.
                ChannelTabFragmentRecycleAdapter2.this.notifyItemChanged(pos);
                notifyItemChanged(currentPosition);
                currentPosition = pos;
                notifyItemChanged(changePos);
            } else {
                ((MainActivity) mContext).getInstanceAlertDialog(mContext, mContext.getString(R.string.dialog_title_info), mMessage, mContext.getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
            }
        }
    }

    /**
     * Formats a schedule begin time as hours and minutes for the next-program label. On a parse
     * failure it prints the stack trace and returns null, which TextView.setText shows as empty
     * text.
     */
    private String getTimeChannel(String time) {
        SimpleDateFormat postFormater = null;
        String newDateStr = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
            Date date = formatter.parse(time);
            postFormater = new SimpleDateFormat("hh:mm");

            newDateStr = postFormater.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateStr;
    }

    /**
     * Fetches one channel's schedule asynchronously. The callback writes to whatever Channel sits
     * at the captured position when the answer arrives, then redraws that row so initData takes
     * its loaded branch. A result with null data leaves the flag false, so the next bind asks
     * again. Errors are only logged.
     */
    private void getDataChannelDateNow(final int position, String channelId) {
        ChannelGetDateNowAPI api = new ChannelGetDateNowAPI();
        api.setCompleteResponseListener(models -> {
            ChannelDateNowResult result = (ChannelDateNowResult) models;
            if (result.getData() != null) {
                mDataset.get(position).setSCHEDULE_NOW(result.getData());
                mDataset.get(position).setSCHEDULE_LOADED(true);
                notifyItemChanged(position);
            }
        });
        api.setErrorResponseListener(error ->
            Log.d("error123", error)
        );
        api.getChannelDateNow(channelId);
    }

}
