/*
 * Shows a match schedule. onCreateViewHolder inflates recycle_item_sport_live_score, and
 * onBindViewHolder copies the TournamentSchedule at each position into the text views and passes
 * both team images to ImageManager. swapData refills the same list object in place and notifies
 * the RecyclerView. Because swapData rewrites that object, the list given to the constructor must
 * be mutable and non-null, and a caller still holding it will see its contents change.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.sport.TournamentSchedule;

/**
 * One match per row: round and date, both teams with their logos, names and scores.
 */
public class SportLiveScoreRecyclerAdapter extends RecyclerView.Adapter<SportLiveScoreRecyclerAdapter.ViewHolder> {
    /**
     * Never replaced after construction. swapData clears and refills this same object.
     */
    private ArrayList<TournamentSchedule> mDataset;
    private Context mContext;

    public SportLiveScoreRecyclerAdapter(Context context, ArrayList<TournamentSchedule> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_sport_live_score, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TournamentSchedule schedule = mDataset.get(position);
        holder.mRoundTextView.setText(schedule.getROUND());
        holder.mDateTextView.setText(schedule.getDATE());
        holder.mHomeTeamTextView.setText(schedule.getHOMETEAMNAME());
        holder.mHomeScoreTextView.setText(schedule.getHOMESCORE());
        holder.mAwayTeamTextView.setText(schedule.getAWAYTEAMNAME());
        holder.mAwayScoreTextView.setText(schedule.getAWAYSCORE());
        // Both logos are passed to ImageManager on every bind, just like the text fields, because
        // a recycled holder still has the previous match's views.
        ImageManager.loadImageGilde(mContext, schedule.getHOMETEAMIMAGE(), holder.mHomeTeamImageView);
        ImageManager.loadImageGilde(mContext, schedule.getAWAYTEAMIMAGE(), holder.mAwayTeamImageView);
    }

    @Override
    public int getItemCount() {
        // mDataset must not be null here. An empty list gives zero rows.
        return mDataset.size();
    }

    /**
     * Copies the new rows into the held list, so the caller may later clear or replace the list it
     * passed without touching the rows shown. A null list just empties the screen.
     */
    public void swapData(ArrayList<TournamentSchedule> list) {
        mDataset.clear();
        if (list != null) {
            mDataset.addAll(list);
        }
        // notifyDataSetChanged rebinds every visible row, because any part of the list may have
        // changed.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_text_view)
        TextView mRoundTextView;
        @BindView(R.id.date_text_view)
        TextView mDateTextView;
        @BindView(R.id.home_team_image_view)
        ImageView mHomeTeamImageView;
        @BindView(R.id.home_team_text_view)
        TextView mHomeTeamTextView;
        @BindView(R.id.home_score_text_view)
        TextView mHomeScoreTextView;
        @BindView(R.id.away_team_image_view)
        ImageView mAwayTeamImageView;
        @BindView(R.id.away_team_text_view)
        TextView mAwayTeamTextView;
        @BindView(R.id.away_score_text_view)
        TextView mAwayScoreTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
