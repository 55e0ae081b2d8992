/*
 * Shows the channels related to one channel id in a vertical list, with a progress bar, an error
 * panel with a retry button, a no-data text and pull-to-refresh. onCreateView inflates the layout
 * and binds the views, then onActivityCreated reads "channelId" from the arguments and calls init,
 * which sets up the list and starts the first load. The first load, retry and refresh each set new
 * complete and error listeners on the one shared ChannelRelateAPI before calling getChannelRelate.
 * Each successful response replaces the adapter with a new one built from the result's data and
 * message.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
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

import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.ChannelTabFragmentRecycleAdapter;
import vn.com.welmenia.sctvonline.model.channel.ChannelCateResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelRelateAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ChannelRelateTabFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChannelRelateTabFrm";

    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.no_data_text_view) TextView mNoDataTextView;
    @BindView(R.id.fragment_main_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout) LinearLayout mErrorLayout;
    @BindView(R.id.retry_button) Button mRetryButton;

    private ChannelTabFragmentRecycleAdapter mAdapter;
    private Unbinder unbinder;
    private ChannelRelateAPI channelRelateAPI = new ChannelRelateAPI();
    /**
     * Stays "" unless arguments exist; Bundle.getString returns null when the arguments lack
     * "channelId", so the request can then carry a null channel_id.
     */
    private String channelId = "";

   /**
    * The views must already be bound. The spinner is shown first and hidden by whichever listener
    * runs, so a response always clears it.
    */
   private void getData() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);

            HashMap<String, String> param = new HashMap<String, String>();
            param.put("channel_id", channelId);

            channelRelateAPI.setCompleteResponseListener(response -> {
                // After onDestroyView, unbind sets mRecyclerView to null, so a response that
                // arrives late returns here before touching any view.
                if (mRecyclerView == null) return;
                try {
                    ChannelCateResult result = (ChannelCateResult) response;
                    mAdapter = new ChannelTabFragmentRecycleAdapter(getActivity(), result.getData(), result.getMessage());
                    mRecyclerView.setAdapter(mAdapter);

                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);

                    // An empty data list still installs the adapter; only the no-data text tells
                    // the user.
                    if (mAdapter.getItemCount() == 0)
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    else
                        mNoDataTextView.setVisibility(View.GONE);

                } catch (Exception e) {
                    throw new RuntimeException();
                }
            });

            // A failed request hides the spinner and shows the error panel, whose retry button
            // calls getData again.
            channelRelateAPI.setErrorResponseListener(message -> {
                Log.e(FRAGMENT_TAG, message + "");
                try {
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, message + "");
                }
            });

            channelRelateAPI.getChannelRelate(param);
        } catch (Exception e) {
            // Anything thrown while building or sending the request is only logged, and the
            // spinner shown above stays visible.
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

   /**
    * Runs from onActivityCreated, after onCreateView has bound the views and channelId has been
    * read.
    */
   private void init() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(lm);

        // Retry goes through getData, which sets its own listeners again, replacing any that a
        // refresh left on the API object.
        mRetryButton.setOnClickListener(view -> {
            getData();
        });

        getData();

        // The pull distance is 20% of AppController.scrHeight, truncated to int; for example, 1920
        // gives 384.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) ((double)AppController.scrHeight * 0.2));
        // Refresh installs its own listeners on the same API object. A successful refresh also hides
        // the spinner and error panel; a failed one stops only the refresh indicator.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("channel_id", channelId);

                channelRelateAPI.setCompleteResponseListener(response -> {
                    try {
                        ChannelCateResult result = (ChannelCateResult) response;
                        mAdapter = new ChannelTabFragmentRecycleAdapter(getActivity(), result.getData(), result.getMessage());
                        mRecyclerView.setAdapter(mAdapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);
                        if (mAdapter.getItemCount() == 0)
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        else
                            mNoDataTextView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                });

                channelRelateAPI.setErrorResponseListener(message -> {
                    try {
                        mSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, message + "");
                    }
                });

                channelRelateAPI.getChannelRelate(param);
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "Unknown Error");
            }
        });
    }

    /**
     * No arguments are set here, so the caller must add a "channelId" argument or requests go out
     * with an empty channel_id.
     */
    public static ChannelRelateTabFragment newInstance() {
        ChannelRelateTabFragment fragment = new ChannelRelateTabFragment();
        return fragment;
    }
    /**
     * channelId is read before init so that the first getData already uses it.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle argument = getArguments();
        if (argument != null) {
            channelId = argument.getString("channelId");
        }
        //Init
        init();
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container.
        View view = inflater.inflate(R.layout.fragment_channel_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is what the response listener's null check relies on.
        unbinder.unbind();
    }

}
