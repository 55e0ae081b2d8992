/*
 * Shows a grid of catch-up TV channels for the current user's product, fetched through
 * GetCatchupTvAPI into mArrlist, the list the grid adapter is built from. onCreateView binds the
 * views and calls init, which wires item clicks, the retry button and pull-to-refresh and then
 * starts the first load. loadData and the refresh gesture each register their own listeners on the
 * one shared API object before calling getList, so the path that ran last decides how the next
 * reply is handled. Each reply also stores mMessage and cateLogId, which later item clicks use.
 * onResume sets the title, calls dynamicMenuClick on the activity and passes the screen title to
 * SocketSingleton's trackingPosition.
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
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.ChannelTabGridViewAdapter;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelResult;
import vn.com.welmenia.sctvonline.restapi.catchup_tv.GetCatchupTvAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class CatchupTVFragment extends MyBaseFragment {


    public final static String FRAGMENT_TAG = "CatchupTVFragment";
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

    private ChannelTabGridViewAdapter mAdapter;
    /**
     * Cleared and refilled in place, never reassigned, then notifyDataSetChanged is called;
     * mAdapter is built from this same list in init.
     */
    private ArrayList<Channel> mArrlist = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * One API object serves the first load, retry and pull-to-refresh; each path overwrites both
     * listeners before calling getList.
     */
    private GetCatchupTvAPI getCatchupTvAPI = new GetCatchupTvAPI();
    /**
     * Message from the last reply, empty until one arrives; it is the dialog text when a channel
     * that is not playable is tapped.
     */
    private String mMessage = "";
    /**
     * cateLogId from the last reply, handed to initializeDraggablePanel when a playable channel is
     * tapped.
     */
    private String cateLogId = "";

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        activity.setTitle(getActivity().getString(R.string.catch_up_tv));
        // Posted to the main thread's queue, so the menu call runs after onResume returns; if
        // getActivity is null or not a MainActivity, the failure is only logged.
        new Handler().post(() -> {
            try {
                ((MainActivity) getActivity()).dynamicMenuClick(17, 0);
            } catch (Exception e) {
                Log.e("Dynamic Menu Click", "Error");
            }
        });
        SocketSingleton.getInstance().trackingPosition(getString(R.string.catch_up_tv));
    }

    /**
     * Shows the progress bar, hides the error layout and requests the list for the user's product
     * id. Since the swipe-refresh path may have replaced the listeners, this method sets its own
     * again on every call, retry included.
     */
    private void loadData() {
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        HashMap<String, String> mParam = new HashMap<>();
        // AppController.bUser must already be set; its product id is the only request parameter.
        mParam.put("product_id", AppController.bUser.getPRODUCT_ID());
        getCatchupTvAPI.setCompleteResponseListener((GetCatchupTvAPI.OnCompleteResponseListener) response -> {
            // Any exception in the handler, for instance after onDestroyView has nulled the views,
            // is logged and the rest of the update is skipped.
            try {
                ChannelResult channelResult = (ChannelResult) response;
                mMessage = channelResult.getMessage();
                cateLogId = channelResult.getCATE_LOG_ID();
                // Only a result of "1" replaces the rows and the heading; for a total of 12 the
                // heading reads "12 " followed by the label_channel_fragment_all string. Any other
                // result keeps the old rows.
                if (channelResult.getResult().equals("1")) {
                    mCateTextView.setText(String.format("%s %s",
                            (channelResult.getTotal()), getString(R.string.label_channel_fragment_all)));
                    mArrlist.clear();
                    mArrlist.addAll(channelResult.getData());
                    mAdapter.notifyDataSetChanged();
                }
                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.GONE);
                // Whatever the result, the empty-text is shown instead of the heading when the
                // adapter has no items, and the reverse otherwise.
                if (mAdapter.getCount() == 0) {
                    mNoDataTextView.setVisibility(View.VISIBLE);
                    mCateTextView.setVisibility(View.GONE);
                } else {
                    mNoDataTextView.setVisibility(View.GONE);
                    mCateTextView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e("CatchupTVFragment", "delay error");
            }
        });
        // On error the grid is emptied and the error layout, whose retry button calls loadData, is
        // shown.
        getCatchupTvAPI.setErrorResponseListener((GetCatchupTvAPI.OnErrorResponseListener) response -> {
            try {
                mArrlist.clear();
                mAdapter.notifyDataSetChanged();
                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e("CatchupTVFragment", "" + response);
            }
        });
        // The listeners above must be in place before this call, since they are the ones that
        // receive its reply.
        getCatchupTvAPI.getList(mParam);
    }

    public static CatchupTVFragment newInstance() {
        return new CatchupTVFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_all, container, false);
        // Keeps the Unbinder so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        // init runs here, so a fresh load starts each time the view is created.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; the reply handlers cope through try blocks or
        // the null check in the refresh path.
        unbinder.unbind();
    }

    /**
     * Must run after binding, because it uses the grid, retry button and swipe layout.
     */
    public void init() {
        mAdapter = new ChannelTabGridViewAdapter(getActivity(), mArrlist);
        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Only channels whose PLAYABLE is "1" open CatchupScheduleFragment; others show a
            // dialog with mMessage whose OK button calls startFragment on the activity and whose
            // cancel button does nothing.
            if ("1".equals(mArrlist.get(i).getPLAYABLE())) {
                CatchupScheduleFragment mCatchupScheduleFragment = CatchupScheduleFragment.newInstance();
                Bundle bundle = new Bundle();
                // The schedule fragment gets the channel id and CHANNEL_TVOD as arguments.
                bundle.putString("channelId", mArrlist.get(i).getCHANNEL_ID());
                bundle.putString("tvod", mArrlist.get(i).getCHANNEL_TVOD());
                mCatchupScheduleFragment.setArguments(bundle);
                ((MainActivity) getActivity()).initializeDraggablePanel(mCatchupScheduleFragment, "CatchupScheduleFragment", true,
                        mArrlist.get(i).getCHANNEL_ID(), 1, cateLogId, mArrlist.get(i).getCHANNEL_NAME());
            } else {
                ((MainActivity) getActivity())
                        .getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                                mMessage, getString(R.string.action_ok), getString(R.string.action_cancel),
                                (dialogInterface, i1) -> ((MainActivity) getActivity()).startFragment(),
                                (dialogInterface, i1) -> {

                                })
                        .show();
            }
        });

        mRetryButton.setOnClickListener(v -> loadData());

        loadData();

        // The pull distance is 20% of AppController.scrHeight, truncated to int; a screen height
        // of 1920 gives 384.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (0.2 * AppController.scrHeight));
        // Refresh sends the same request as loadData with its own listeners: both end the spinner,
        // and on error the current rows stay and the error layout is not shown.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            HashMap<String, String> mParam = new HashMap<>();
            mParam.put("product_id", AppController.bUser.getPRODUCT_ID());
            getCatchupTvAPI.setCompleteResponseListener((GetCatchupTvAPI.OnCompleteResponseListener) response -> {
                // Returns early when the view is gone, since unbind nulls mSwipeRefreshLayout
                // along with the other views.
                if (mSwipeRefreshLayout == null) return;
                ChannelResult channelResult = (ChannelResult) response;
                mMessage = channelResult.getMessage();
                cateLogId = channelResult.getCATE_LOG_ID();
                if (channelResult.getResult().equals("1")) {
                    mCateTextView.setText(String.format("%s %s",
                            (channelResult.getTotal()), getString(R.string.label_channel_fragment_all)));
                    mArrlist.clear();
                    mArrlist.addAll(channelResult.getData());
                    mAdapter.notifyDataSetChanged();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);
                if (mAdapter.getCount() == 0) {
                    mNoDataTextView.setVisibility(View.VISIBLE);
                    mCateTextView.setVisibility(View.GONE);
                } else {
                    mNoDataTextView.setVisibility(View.GONE);
                    mCateTextView.setVisibility(View.VISIBLE);
                }
                mErrorLayout.setVisibility(View.GONE);
            });
            getCatchupTvAPI.setErrorResponseListener((GetCatchupTvAPI.OnErrorResponseListener) response -> {
                try {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mProgressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("CatchupTVFragment", "" + response);
                }
            });
            getCatchupTvAPI.getList(mParam);
        });
    }
}
