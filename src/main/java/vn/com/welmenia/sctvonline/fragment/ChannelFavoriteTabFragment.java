/*
 * Shows the logged-in user's favourite channels in a grid, loaded through ChannelFavouriteAPI with
 * the member id and product id taken from AppController.bUser. For a logged-in user, onCreateView
 * binds the views and calls init. init sets up the adapter, tap handling, retry and swipe refresh,
 * then starts a first load whose result is applied 1400 ms after it arrives. reloadData and the
 * swipe-refresh listener each set the complete and error listeners on the same channelFavouriteAPI
 * instance, then call getChannelFavoList. Responses replace the data, message and cateLogId
 * fields, which the tap handler reads later.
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
import vn.com.welmenia.sctvonline.adapter.ChannelFavoTabGVAdapter;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelFavouriteAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ChannelFavoriteTabFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChannelFavoTabFragment";
    /**
     * ButterKnife fills these in onCreateView and the unbinder nulls them in onDestroyView, so
     * they hold views only between those two calls.
     */
    @BindView(R.id.grid_view) GridView mGridView;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.fragment_main_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_data_text_view) TextView mNoDataTextView;
    @BindView(R.id.error_layout) LinearLayout mErrorLayout;
    @BindView(R.id.retry_button) Button mRetryButton;

    private Unbinder unbinder;
    private ChannelFavoTabGVAdapter mAdapter;
    /**
     * One request object serves both reloadData and pull-to-refresh, and each sets its own
     * listeners on it before sending.
     */
    private ChannelFavouriteAPI channelFavouriteAPI = new ChannelFavouriteAPI();
    /**
     * The tap handler indexes this field with the grid position, so it relies on the field and the
     * adapter holding the same list; each response assigns a new list to it and passes that list
     * to swapData.
     */
    private ArrayList<Channel> data = new ArrayList<>();
    /**
     * Only reloadData responses set this, so until the first successful load a tap on a
     * non-playable channel shows an empty message.
     */
    private String message = "";
    /**
     * Passed to initializeDraggablePanel when a playable channel is opened; like message, only
     * reloadData updates it.
     */
    private String cateLogId = "";

    public ChannelFavoriteTabFragment() {
        // Required empty public constructor
    }


    /**
     * Requires bound views and a logged-in user, because the requests read AppController.bUser.
     */
    private void init() {
        mAdapter = new ChannelFavoTabGVAdapter(getActivity(), data);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Only a PLAYABLE value of exactly "1" opens the catch-up schedule; any other value,
            // null included, shows the server message in a dialog.
            if ("1".equals(data.get(i).getPLAYABLE())) {
                CatchupScheduleFragment fragment = CatchupScheduleFragment.newInstance();
                // The schedule fragment receives the channel id and TVOD value through its
                // arguments, and the same channel id goes to the draggable panel.
                Bundle bundle = new Bundle();
                bundle.putString("channelId", data.get(i).getCHANNEL_ID());
                bundle.putString("tvod", data.get(i).getCHANNEL_TVOD());
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).initializeDraggablePanel(fragment, "CatchupScheduleFragment", true
                        , data.get(i).getCHANNEL_ID(), 1, cateLogId,
                        data.get(i).getCHANNEL_NAME());
            } else {
                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info), message,
                        getString(R.string.action_ok), (dialogInterface, i1) -> {
                        }).show();
            }
        });

        // Retry reloads with no delay, so the result is applied as soon as it arrives.
        mRetryButton.setOnClickListener(v -> reloadData(0));

        // The delay postpones applying the response, not sending the request.
        reloadData(1400);

        // The pull distance is 20% of the screen height, so a 1920 px screen needs a 384 px pull.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.2));
        // Refresh fetches the same list but keeps message and cateLogId from the last reloadData
        // response.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("member_id", AppController.bUser.getMEMBER_ID() + "");
                params.put("product_id", AppController.bUser.getPRODUCT_ID());
                channelFavouriteAPI.setCompleteResponseListener(response -> {
                    try {
                        data = ((ChannelResult) response).getData();
                        mAdapter.swapData(data);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mProgressBar.setVisibility(View.GONE);
                        if (mAdapter.getCount() == 0) {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        } else {
                            mNoDataTextView.setVisibility(View.GONE);
                        }
                        mErrorLayout.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        Log.e(FRAGMENT_TAG, "refresh error", ex);
                    }
                });
                // On a refresh error the current grid stays as it was and only the spinners stop.
                channelFavouriteAPI.setErrorResponseListener(anError -> {
                    try {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mProgressBar.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        Log.e(FRAGMENT_TAG, "" + anError);
                    }
                });
                channelFavouriteAPI.getChannelFavoList(params);
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "Unknown Error");
            }
        });
    }


    /**
     * Takes no arguments; state comes from AppController and the API.
     */
    public static ChannelFavoriteTabFragment newInstance() {
        return new ChannelFavoriteTabFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_favorite_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // When logged out, init never runs, so the adapter and click handlers are never attached;
        // the refresh listener only stops the spinner.
        if (AppController.isUserLogined()) {
            init();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setOnRefreshListener(() -> mSwipeRefreshLayout.setRefreshing(false));
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, so a late response that touches views throws
        // inside its try block and is only logged.
        unbinder.unbind();
    }

    /**
     * delay is in milliseconds and counts from the moment the response arrives. The progress bar
     * shows and the error layout hides before the request is sent.
     */
    public void reloadData(int delay) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            params.put("member_id", AppController.bUser.getMEMBER_ID() + "");
            params.put("product_id", AppController.bUser.getPRODUCT_ID());
            channelFavouriteAPI.setCompleteResponseListener(response -> {
                try {
                    // postDelayed with a delay of 0 still defers the update to a later pass of the
                    // handler's message loop.
                    new Handler().postDelayed(() -> {
                        try {
                            data = ((ChannelResult) response).getData();
                            // message and cateLogId are stored here for later use by the tap
                            // handler.
                            message = ((ChannelResult) response).getMessage();
                            cateLogId = ((ChannelResult) response).getCATE_LOG_ID();
                            mAdapter.swapData(data);
                            mProgressBar.setVisibility(View.GONE);
                            mErrorLayout.setVisibility(View.GONE);
                            if (mAdapter.getCount() == 0) {
                                mNoDataTextView.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataTextView.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            Log.e(FRAGMENT_TAG, "delay error");
                        }
                    }, delay);
                } catch (Exception ex) {
                    throw new RuntimeException();
                }
            });
            channelFavouriteAPI.setErrorResponseListener(anError -> {
                try {

                    // On failure the grid is emptied with a fresh list and the error layout with
                    // its retry button is shown. The no-data text keeps its earlier visibility.
                    data = new ArrayList<>();
                    mAdapter.swapData(data);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    Log.e(FRAGMENT_TAG, "" + anError);
                }
            });
            // The request is sent only after both listeners are set.
            channelFavouriteAPI.getChannelFavoList(params);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }
}
