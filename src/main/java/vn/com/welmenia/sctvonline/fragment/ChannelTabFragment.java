/*
 * Shows the channel tab: it asks ChannelAPI for the category list of the user's product and fills
 * two RecyclerViews from one response. The vertical list gets every category's channels flattened
 * into one list, and the grid gets the categories themselves. The switch chooses which view is
 * visible. Views must be bound before init() runs, and on every request both listeners are put on
 * the shared ChannelAPI before getChannelList is called. State shared across these steps is
 * cateList, channels and the static mPositionScroll and cacheID, and the grid adapter's click
 * handler writes cacheID.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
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

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.ChannelTabFragmentRecycleAdapter2;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelCate;
import vn.com.welmenia.sctvonline.model.channel.ChannelCateResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ChannelTabFragment extends MyBaseFragment {
  public static final String FRAGMENT_TAG = "ChannelTabFragment";
  @BindView(R.id.recycle_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.recycle_view_list)
  RecyclerView mRecyclerViewList;
  @BindView(R.id.progressBar)
  ProgressBar mProgressBar;
  @BindView(R.id.progressBarItem)
  ProgressBar mProgressBarItem;
  @BindView(R.id.no_data_text_view)
  TextView mNoDataTextView;
  @BindView(R.id.fragment_main_swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.error_layout)
  LinearLayout mErrorLayout;
  @BindView(R.id.retry_button)
  Button mRetryButton;
  /**
   * Checked shows the grid RecyclerView; unchecked shows the list RecyclerView.
   */
  @BindView(R.id.toogleButtonChannel)
  SwitchCompat toggleButton;
  private Unbinder unbinder;
  /**
   * One instance serves both getData and the pull-to-refresh handler, and each of them sets its
   * own complete and error listeners on it just before sending a request.
   */
  private ChannelAPI channelAPI = new ChannelAPI();
  private ChannelTabFragmentRecycleAdapter2 mAdapter;
  private ChannelTabFragmentRecycleAdapterGrid mAdapterGrid;
  /**
   * Index the list scrolls to whenever a response installs a new list adapter; being static, it
   * outlives any one fragment instance.
   */
  public static int mPositionScroll;
  private RecyclerView.LayoutManager mLayoutManager;
  private RecyclerView.LayoutManager mGridLayoutManager;
  /**
   * Category ID of the channel last started from the grid, set by
   * ChannelTabFragmentRecycleAdapterGrid. While it is still empty, no channel's CATE_ID can match
   * it in the list branch unless that ID is itself empty.
   */
  public static String cacheID="";
  ArrayList<ChannelCate> cateList;
  /**
   * Flattened channels of all categories, in response order. Each response replaces it with a new
   * list rather than clearing it, so an adapter built earlier keeps the list it was given.
   */
  ArrayList<Channel> channels = new ArrayList<>();


  public ChannelTabFragment() {
  }

  public static ChannelTabFragment newInstance() {
    ChannelTabFragment fragment = new ChannelTabFragment();
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Binding has to happen before init(), because init() touches the bound views straight away.
    View rootView = inflater.inflate(R.layout.fragment_channel_tab, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    init();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls every bound field through ChannelTabFragment_ViewBinding.unbind; a second call would
    // throw IllegalStateException.
    unbinder.unbind();
  }

  boolean isListMode = true;

  /**
   * Empty placeholder adapters are created first so the switch has something to show before any
   * data arrives. Then the switch and retry handlers are set, the first load starts, and
   * pull-to-refresh is wired up.
   */
  private void init() {

    mAdapterGrid = new ChannelTabFragmentRecycleAdapterGrid(getActivity(), new ArrayList<>(), "");
    mAdapter = new ChannelTabFragmentRecycleAdapter2(getActivity(), new ArrayList<>(), "");
    toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        if (mAdapterGrid != null) {
          mRecyclerView.setHasFixedSize(true);
          // The column count comes from a resource, so it can differ by screen configuration; with
          // a value of 4, for example, each grid row holds four category cells.
          int mNoOfColumns = getResources().getInteger(R.integer.grid_columns_channel);
          mGridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
          mRecyclerViewList.setVisibility(View.GONE);
          mRecyclerView.setHasFixedSize(true);
          mRecyclerView.setVisibility(View.VISIBLE);
          mRecyclerView.setLayoutManager(mGridLayoutManager);
          mRecyclerView.setAdapter(mAdapterGrid);
        }
      } else {
        // Finds the first flattened channel whose CATE_ID equals cacheID and whose CHANNEL_ID
        // equals ChannelTabFragmentRecycleAdapter2.mPosition, then scrolls there. For example,
        // with channels [a(cat 1), b(cat 1), c(cat 2)], cacheID "2" and mPosition equal to c's ID,
        // the list scrolls to index 2. If nothing matches, the scroll position is left as it was.
        if (mAdapter != null) {
          isListMode=true;
          mRecyclerViewList.setVisibility(View.VISIBLE);
          mRecyclerView.setVisibility(View.GONE);
          // scroll back to the channel that was last played from the grid
          for(int i=0;i<channels.size();i++)
          if(cacheID.equals(channels.get(i).getCATE_ID()) && ChannelTabFragmentRecycleAdapter2.mPosition.equals(channels.get(i).getCHANNEL_ID()) ){
            mRecyclerViewList.scrollToPosition(i);
            mAdapter.notifyDataSetChanged();
            break;
          }

        }
      }
    });

    // Retry simply reruns the whole first-load request.
    mRetryButton.setOnClickListener(v -> getData());
    getData();
    mRecyclerViewList.setVisibility(View.VISIBLE);
    // The pull must cover 40% of the screen height before a refresh starts; with scrHeight 2000
    // px, that is 800 px.
    mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.4));
    mSwipeRefreshLayout.setOnRefreshListener(
            () -> {
              // Refresh repeats the same request and flattening as getData, but it builds and
              // installs only the list adapter.
              try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("product_id", AppController.bUser.getPRODUCT_ID());
                channelAPI.setCompleteResponseListener((ChannelAPI.OnCompleteResponseListener<ChannelCateResult>) response -> {
                  try {
                    cateList = response.getData();
                    channels = new ArrayList<>();
                    for (int i = 0; i < cateList.size(); i++) {
                      // Only the first channel of each category gets the category name. An empty
                      // CHANNEL_LIST has no first channel and is skipped here.
                      if (cateList.get(i).getCHANNEL_LIST().size() > 0)
                        cateList.get(i).getCHANNEL_LIST().get(0).setCATE_NAME(cateList.get(i).getCATE_NAME());
                      // Every channel is tagged with its category's ID, which the switch's list
                      // branch uses to find the last played channel.
                      for (int j = 0; j < cateList.get(i).getCHANNEL_LIST().size(); j++) {
                        cateList.get(i).getCHANNEL_LIST().get(j).setCATE_ID(cateList.get(i).getCATE_ID());
                      }
                      channels.addAll(cateList.get(i).getCHANNEL_LIST());
                    }
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    mAdapter = new ChannelTabFragmentRecycleAdapter2(getActivity(), channels, response.getMessage());

                    mRecyclerViewList.setLayoutManager(mLayoutManager);
                    // The scroll position is stored by the layout manager and applied on the next
                    // layout, so setting it before setAdapter still takes effect.
                    mRecyclerViewList.scrollToPosition(mPositionScroll);
                    mRecyclerViewList.setAdapter(mAdapter);
                    mProgressBar.setVisibility(View.GONE);
                    mProgressBarItem.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The count is zero when there are no categories or when every category's
                    // channel list is empty.
                    if (mAdapter.getItemCount() == 0) {
                      mNoDataTextView.setVisibility(View.VISIBLE);
                    } else {
                      mNoDataTextView.setVisibility(View.GONE);
                    }
                    mErrorLayout.setVisibility(View.GONE);
                  } catch (Exception e) {
                    throw new RuntimeException();
                  }
                });
                channelAPI.setErrorResponseListener(error -> {
                  try {
                    // A refresh failure only stops the refresh spinner and hides the progress
                    // bars; the list already shown stays in place.
                    mSwipeRefreshLayout.setRefreshing(false);
                    mProgressBar.setVisibility(View.GONE);
                    mProgressBarItem.setVisibility(View.GONE);
                  } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "" + error);
                  }
                });
                channelAPI.getChannelList(hashMap);
              } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "Unknown Error");
              }
            }
    );
  }


  /**
   * First load: it shows the item progress bar, hides the error layout and sends the product_id
   * request. On success it builds both the list and the grid adapters; on failure it shows the
   * error layout, which holds the retry button.
   */
  private void getData() {
    try {
      mProgressBarItem.setVisibility(View.VISIBLE);
      mErrorLayout.setVisibility(View.GONE);
      HashMap<String, String> hashMap = new HashMap<>();
      hashMap.put("product_id", AppController.bUser.getPRODUCT_ID());
      channelAPI.setCompleteResponseListener((ChannelAPI.OnCompleteResponseListener<ChannelCateResult>) response -> {
        try {
          mProgressBar.setVisibility(View.GONE);
          cateList = response.getData();
          channels = new ArrayList<>();
          mRecyclerViewList.setVisibility(View.VISIBLE);
          // For example, categories X [a, b], Y [] and Z [c] give channels [a, b, c]. Channel a is
          // given name X and c is given name Z, and Y adds nothing.
          for (int i = 0; i < cateList.size(); i++) {
            if (cateList.get(i).getCHANNEL_LIST().size() > 0)
              cateList.get(i).getCHANNEL_LIST().get(0).setCATE_NAME(cateList.get(i).getCATE_NAME());

            for (int j = 0; j < cateList.get(i).getCHANNEL_LIST().size(); j++) {

              cateList.get(i).getCHANNEL_LIST().get(j).setCATE_ID(cateList.get(i).getCATE_ID());
            }
            channels.addAll(cateList.get(i).getCHANNEL_LIST());
          }
          LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
          mRecyclerViewList.setLayoutManager(mLayoutManager);
          mAdapter = new ChannelTabFragmentRecycleAdapter2(getActivity(), channels, response.getMessage());
          // The grid adapter takes the category list itself rather than the flattened channels, so
          // it shows one row per category.
          mAdapterGrid = new ChannelTabFragmentRecycleAdapterGrid(getActivity(), response.getData(), response.getMessage());
          mRecyclerViewList.scrollToPosition(mPositionScroll);
          mRecyclerViewList.setAdapter(mAdapter);
          // The grid RecyclerView gets its layout manager only when the switch is turned on.
          mRecyclerView.setAdapter(mAdapterGrid);
          mProgressBarItem.setVisibility(View.GONE);
          mErrorLayout.setVisibility(View.GONE);
          if (mAdapter.getItemCount() == 0) {
            mNoDataTextView.setVisibility(View.VISIBLE);
          } else {
            mNoDataTextView.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          Log.e(FRAGMENT_TAG, "" + e);
          if (mErrorLayout != null) mErrorLayout.setVisibility(View.VISIBLE);
        }
      });
      channelAPI.setErrorResponseListener(error -> {
        try {
          Log.e(FRAGMENT_TAG, "" + error);
          mProgressBar.setVisibility(View.GONE);
          mErrorLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          Log.e(FRAGMENT_TAG, "" + error);
        }
      });
      Log.d("haspmapchannel", hashMap.toString());
      // The request is sent only after both listeners are in place.
      channelAPI.getChannelList(hashMap);
    } catch (Exception e) {
      Log.e(FRAGMENT_TAG, "Unknown Error");
    }
  }

}
