/*
 * Lists a channel's schedule entries as rows with start time and content. It marks the entry on
 * air at a fixed reference time and offers replay for finished entries that have a VOD id. Each
 * row ends where the next entry begins, so rows are read as being in begin-time order; the last
 * row uses its own end date, or today at 23:59 when that is empty. One selected position is shared
 * by all rows. A tap sets it, rebinds every row, and asks MainActivity either to go live or to
 * switch to the catch-up stream.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.channel.ChannelSchedule;

public class ChannelScheTabRecycleAdapter extends RecyclerView.Adapter<ChannelScheTabRecycleAdapter.ViewHolder> {
    /**
     * Parsed once in the constructor. The live and replay checks compare against it, so they do
     * not move as the device clock advances.
     */
    private Date timeNow;
    /**
     * Every begin, end and reference time string must match this pattern; a string that does not
     * causes a ParseException.
     */
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private Context mContext;
    private ArrayList<ChannelSchedule> mDataset;
    private String cateLogId;
    private boolean enable = false;
    /**
     * -1 matches no adapter position, so no row starts highlighted.
     */
    private int selectPos = -1;

    public ChannelScheTabRecycleAdapter(Context mContext, ArrayList<ChannelSchedule> mDataset, String timeNow, String catelogID, boolean enable) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.cateLogId = catelogID;
        this.enable = enable;
        // A reference time the format cannot parse makes construction fail with an unchecked
        // exception, so no adapter is created.
        try {
            this.timeNow = format.parse(timeNow);
        } catch (ParseException e) {
            throw new RuntimeException();
        }

    }

    @Override
    public int getItemCount() {
        return mDataset != null ? mDataset.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            Date beginDate = format.parse(mDataset.get(position).getSCHEDULE_BEGINDATE());
            Date endDate;
            // The end time comes from the next entry's begin time. The last entry uses its own end
            // date instead, or today at 23:59 on the device clock if that is empty, keeping the
            // current seconds.
            if (position == (mDataset.size() - 1)) {
                if (mDataset.get(position).getSCHEDULE_ENDDATE().isEmpty()) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    endDate = calendar.getTime();
                } else {
                    endDate = format.parse(mDataset.get(position).getSCHEDULE_ENDDATE());
                }
            } else {
                endDate = format.parse(mDataset.get(position + 1).getSCHEDULE_BEGINDATE());
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(beginDate);
            String timeElapsed = String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            holder.mBeginTimeTextView.setText(timeElapsed);
            // A row is live when begin <= timeNow < end. For example, with begin 10:00 and the
            // next entry at 11:00, a timeNow of 10:00 is live through the equality case, while
            // 11:00 is not live here but is live on the next row.
            if ((timeNow.after(beginDate) && timeNow.before(endDate)) || timeNow.compareTo(beginDate) == 0) {
                holder.liveTV.setVisibility(View.VISIBLE);
            } else {
                holder.liveTV.setVisibility(View.GONE);
            }
            if (selectPos == position) {
                holder.mLineView.setVisibility(View.VISIBLE);
                holder.mContentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.channel_tab_cate_title));
                holder.mRootLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.movie_cate_group));
            } else {
                holder.mLineView.setVisibility(View.INVISIBLE);
                holder.mContentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                holder.mRootLayout.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }
            // Replay shows only when the entry has ended, the adapter was built with enable true,
            // and the VOD id is not "0". INVISIBLE keeps the button's space in the row.
            if ((timeNow.after(endDate) && enable && !mDataset.get(position).getVOD_ID().equals("0"))) {
                holder.mReplayLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mReplayLayout.setVisibility(View.INVISIBLE);
            }
        } catch (ParseException e) {
            Log.e("Channel ScheTab Adapter", "Error on bind view");
        }
        holder.mContentTextView.setText(Html.fromHtml(mDataset.get(position).getSCHEDULE_CONTENT()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_channel_schedule_fragment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A full rebind lets the old selected row lose its highlight and the new one gain it.
     */
    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.begin_time_text_view)
        TextView mBeginTimeTextView;
        @BindView(R.id.content_text_view)
        TextView mContentTextView;
        @BindView(R.id.replay_layout)
        FrameLayout mReplayLayout;
        @BindView(R.id.line_view)
        View mLineView;
        @BindView(R.id.root_layout)
        LinearLayout mRootLayout;
        @BindView(R.id.live_tv)
        LinearLayout liveTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All three clickable views share this holder as their listener, and onClick tells
            // them apart by view id.
            mReplayLayout.setOnClickListener(this);
            mRootLayout.setOnClickListener(this);
            liveTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.live_tv:
                        // getAdapterPosition can be -1 while the list is changing. For the replay
                        // and row cases, mDataset.get(-1) then throws and the catch below absorbs
                        // it.
                        int pos = getAdapterPosition();
                        setSelectPos(pos);
                        ((MainActivity) mContext).goToLive();
                        break;
                    case R.id.replay_layout:
                    case R.id.root_layout:
                        pos = getAdapterPosition();
                        ChannelSchedule channelSchedule = mDataset.get(pos);
                        // A VOD id of "0" gets a toast and leaves the selection unchanged.
                        if (!channelSchedule.getVOD_ID().equals("0")) {
                            setSelectPos(pos);
                            ((MainActivity) mContext).changeUrlCatchup(channelSchedule.getCHANNEL_ID(), 1, cateLogId, channelSchedule.getVOD_ID());
                        } else
                            Toast.makeText(mContext, mContext.getString(R.string.error_no_vod), Toast.LENGTH_SHORT).show();
                        break;
                }
            }catch (Exception e){
                // Any failure, including a context that is not a MainActivity, is printed and
                // swallowed, so the click just has no effect.
                e.printStackTrace();
            }

        }
    }

}
