/*
 * Loads today's programme schedule for one channel, lists it, and marks and scrolls to the
 * programme airing now. onCreateView binds the views and, if arguments are present, passes
 * "channelId" to init, which sets up the list and the retry button and then calls loadData.
 * loadData sends the product id from AppController.bUser, the channel id and today's date through
 * the shared ChannelScheduleAPI. The complete listener builds the adapter and finds the current
 * programme, and the error listener shows the error panel. replayEnabled is read each time an
 * adapter is built, so it must be set before the response arrives.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.ChannelScheTabRecycleAdapter;
import vn.com.welmenia.sctvonline.model.channel.ChannelSchedule;
import vn.com.welmenia.sctvonline.model.channel.ChannelScheduleResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelScheduleAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

/**
 * ChannelSchedule
 */
public class ChannelScheduleTabFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChannelScheduleTabFrm";

    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.no_data_text_view) TextView mNoDataTextView;
    @BindView(R.id.error_layout) LinearLayout mErrorLayout;
    @BindView(R.id.retry_button) Button mRetryButton;

    private ChannelScheTabRecycleAdapter mAdapter;
    private Unbinder unbinder;
    private ChannelScheduleAPI channelScheduleAPI = new ChannelScheduleAPI();
    /**
     * df formats the requested day, and format parses schedule timestamps. Both use the default
     * time zone and a fixed English locale, so digits are never localized.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Index of the airing programme; starts at 0 and is overwritten only when a match is found.
     */
    private Integer mTimeNowPosition = 0;
    /**
     * Shows the replay button on ended programmes. CatchupScheduleFragment sets it from the
     * channel's tvod.
     */
    boolean replayEnabled = false;

   /**
    * The channel id captured by the retry lambda is the one passed here, so every retry reloads
    * the same channel.
    */
   private void init(String channelId) {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(lm);
        mRetryButton.setOnClickListener(view -> {
            loadData(channelId);
        });
        loadData(channelId);
   }

    void loadData(String channelId) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("product_id", AppController.bUser.getPRODUCT_ID());
            param.put("channel_id", channelId);

            // The day is the device's current date in its default time zone, not a date taken from
            // the server.
            param.put("day", df.format(Calendar.getInstance().getTime()));

            channelScheduleAPI.setCompleteResponseListener(response -> {
                // Views are unbound once the view is destroyed; drop a late response.
                if (mRecyclerView == null) return;
                try {
                    ChannelScheduleResult schedule = (ChannelScheduleResult)response;
                    //Data
                    ArrayList<ChannelSchedule> array = schedule.getData();
                    // A new adapter is built for each response, so any earlier selection is
                    // discarded.
                    mAdapter = new ChannelScheTabRecycleAdapter(getActivity(), array, schedule.getTimenow(), schedule.getCATE_LOG_ID(),replayEnabled);
                    mRecyclerView.setAdapter(mAdapter);

                    // Programme i is taken to run from its begin time up to the next programme's
                    // begin time; only the last one uses its own end time. For example, with
                    // begins at 10:00 and 11:00 and a last end of 12:00, 10:30 selects index 0 and
                    // exactly 11:00 selects index 1 through the equality test. The first match
                    // stops the loop. If the current time is before the first begin or after the
                    // last end, nothing is selected or scrolled.
                    for(int i=0; i<array.size(); i++){
                        Date dateIn = format.parse(array.get(i).getSCHEDULE_BEGINDATE());
                        Date now = Calendar.getInstance().getTime();
                        Date dateOut;
                        if(i == array.size()-1){
                            dateOut=format.parse(array.get(i).getSCHEDULE_ENDDATE());
                        }
                        else{
                            dateOut = format.parse(array.get(i+1).getSCHEDULE_BEGINDATE());
                        }
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dateIn);
                        // Because && binds tighter than ||, this reads: strictly inside the
                        // interval, or exactly at its begin.
                        if(now.after(dateIn) && now.before(dateOut) || (now.compareTo(dateIn) == 0)){
                            mTimeNowPosition = i;
                            mAdapter.setSelectPos(mTimeNowPosition);
                            mRecyclerView.scrollToPosition(mTimeNowPosition);
                            break;
                        }
                    }
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);

                    // An empty list still installs the adapter, and the loop above never runs.
                    if (mAdapter.getItemCount() == 0)
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    else
                        mNoDataTextView.setVisibility(View.GONE);

                } catch (Exception e) {
                    // A malformed timestamp makes parse throw; it is logged, and the error layout
                    // is shown unless the schedule is already listed.
                    Log.e(FRAGMENT_TAG, "Schedule parse error", e);
                    mProgressBar.setVisibility(View.GONE);
                    if (mAdapter == null || mAdapter.getItemCount() == 0)
                        mErrorLayout.setVisibility(View.VISIBLE);
                }
            });

            // A failed request hides the spinner and shows the error panel; retry calls loadData
            // again.
            channelScheduleAPI.setErrorResponseListener(message -> {
                Log.e(FRAGMENT_TAG, message + "");
                try {
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, message + "");
                }
            });

            channelScheduleAPI.getChannelSchedule(param);
        } catch (Exception e) {
            // Failures while building or sending the request, including a missing
            // AppController.bUser, are only logged, and the spinner stays visible.
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    /**
     * No arguments are set here; without them onCreateView skips init, so no layout manager is set
     * and nothing loads.
     */
    public static ChannelScheduleTabFragment newInstance() {
        ChannelScheduleTabFragment fragment = new ChannelScheduleTabFragment();
        return fragment;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_schedule_tab, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Loading starts here in onCreateView, right after binding, rather than in
        // onActivityCreated.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String channelId = bundle.getString("channelId");
            init(channelId);
        }

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which the complete listener checks before using the
        // views.
        unbinder.unbind();
    }

}
