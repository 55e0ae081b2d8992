/*
 * Shows the full channel list for the user's product in a grid, with a delayed first load, a retry
 * button and pull-to-refresh, and opens a channel's catchup schedule when tapped. init runs from
 * onCreateView after binding; it sets up the adapter and handlers and starts the first load.
 * loadData and the refresh handler each install their own listener pair on the shared mChannelAPI
 * before requesting, so whichever ran last decides how the next response is handled. Both handlers
 * update mArrlist in place and refresh mMessage and cateLogId, which item taps use.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.ChannelTabGridViewAdapter;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ChannelAllFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChannelAllFragment";

    @BindView(R.id.grid_view)
    GridView mGridView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;

    @BindView(R.id.cate_title_text_view)
    TextView mCateTextView;

    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;

    @BindView(R.id.retry_button)
    Button mRetryButton;

    /**
     * The adapter's backing list. It is cleared and refilled, never replaced, so the adapter keeps
     * seeing the same list.
     */
    private ArrayList<Channel> mArrlist = new ArrayList<>();
    private Unbinder unbinder;
    private ChannelTabGridViewAdapter mAdapter;
    private ChannelAPI mChannelAPI = new ChannelAPI();

    /**
     * Server message from the latest response, shown when a non-playable channel is tapped.
     */
    private String mMessage = "";
    private String cateLogId = "";


    private void init() {
        mAdapter = new ChannelTabGridViewAdapter(getActivity(), mArrlist);
        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Channels whose PLAYABLE is "1" open CatchupScheduleFragment inside the MainActivity
            // draggable panel, with the channel id and TVOD value as arguments. The host must be a
            // MainActivity.
            if ("1".equals(mArrlist.get(position).getPLAYABLE())){
                CatchupScheduleFragment catchupScheduleFragment = CatchupScheduleFragment.newInstance();
                Bundle data = new Bundle();
                data.putString("channelId", mArrlist.get(position).getCHANNEL_ID());
                data.putString("tvod", mArrlist.get(position).getCHANNEL_TVOD());
                catchupScheduleFragment.setArguments(data);
                ((MainActivity) getActivity()).initializeDraggablePanel(catchupScheduleFragment, "CatchupScheduleFragment",
                        true, mArrlist.get(position).getCHANNEL_ID(), 1, cateLogId, mArrlist.get(position).getCHANNEL_NAME());
            } else {
                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                        mMessage, getString(R.string.action_ok), (dialog, which) -> {})
                        .show();
            }
        });

        // Retry applies its response with no delay, unlike the 1000 ms first load.
        mRetryButton.setOnClickListener(view -> loadData(0));
        loadData(1000);
        // Pull distance scales with screen height; for example, a height of 1920 gives 0.2 * 1920
        // = 384.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (0.2 * AppController.scrHeight));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Overwrites the listeners loadData installed. This version applies the result at once
            // and never shows the error layout.
            mChannelAPI.setCompleteResponseListener((ChannelAPI.OnCompleteResponseListener) response -> {
                // The response may arrive after unbind has nulled the fields; it is then dropped.
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                ChannelResult result = (ChannelResult) response;
                mMessage = result.getMessage();
                cateLogId = result.getCATE_LOG_ID();
                if (result.getResult().equals("1")) {
                    // Header shows the total count; for example, a total of 120 gives "120 "
                    // followed by the label.
                    mCateTextView.setText(result.getTotal() + " " + getString(R.string.label_channel_fragment_all));
                    mArrlist.clear();
                    mArrlist.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);
                // Visibility follows the adapter count, so a non-"1" result keeps the previous
                // list and its header.
                if (mAdapter.getCount() == 0) {
                    mNoDataTextView.setVisibility(View.VISIBLE);
                    mCateTextView.setVisibility(View.GONE);
                } else {
                    mNoDataTextView.setVisibility(View.GONE);
                    mCateTextView.setVisibility(View.VISIBLE);
                }

                mErrorLayout.setVisibility(View.GONE);
            });

            mChannelAPI.setErrorResponseListener((ChannelAPI.OnErrorResponseListener) error -> {
                try {
                    // A refresh error keeps the current list on screen and only stops the
                    // indicators.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mProgressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, error + "");
                }
            });
            mChannelAPI.getChannelListAll(AppController.bUser.getPRODUCT_ID());
        });
    }

    /**
     * delay is in milliseconds and only postpones applying a successful response; the request
     * itself is sent at once.
     */
    private void loadData(final int delay) {
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        mChannelAPI.setCompleteResponseListener((ChannelAPI.OnCompleteResponseListener) response ->
                new Handler().postDelayed(() -> {
                    try {
                        ChannelResult result = (ChannelResult) response;
                        mMessage = result.getMessage();
                        cateLogId = result.getCATE_LOG_ID();
                        if (result.getResult().equals("1")) {
                            mCateTextView.setText(result.getTotal() + " " + getString(R.string.label_channel_fragment_all));
                            mArrlist.clear();
                            mArrlist.addAll(result.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);

                        if (mAdapter.getCount() == 0) {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                            mCateTextView.setVisibility(View.GONE);
                        } else {
                            mNoDataTextView.setVisibility(View.GONE);
                            mCateTextView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "delay error");
                    }
                }, delay)
        );

        // A failed load empties the list and shows the error layout with its retry button.
        mChannelAPI.setErrorResponseListener((ChannelAPI.OnErrorResponseListener) error -> {
            try {
                mArrlist.clear();
                mAdapter.notifyDataSetChanged();
                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, error + "");
            }
        });
        // Requests the channels for the logged-in user's product id.
        mChannelAPI.getChannelListAll(AppController.bUser.getPRODUCT_ID());
    }

    public static ChannelAllFragment newInstance() {
        return new ChannelAllFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
