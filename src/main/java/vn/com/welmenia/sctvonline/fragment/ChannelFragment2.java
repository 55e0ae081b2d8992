/*
 * Hosts a channel screen that puts a video player fragment in the top frame and a two-page tab
 * pager below it, the first page holding a ChannelTabFragment and the second a
 * CatchupScheduleFragment. onCreateView binds the views and calls init, which builds the player
 * and the pages from the fragment's arguments; with no arguments it fetches the channel list for
 * the user's product and plays a default channel. changeChannel is the shared path for switching
 * channels: it tells the player, reloads the schedule page, and updates the toolbar title and the
 * recycle adapter's static selected id. switchOrientation and setTitlePager are called from
 * outside to adjust the layout and the schedule tab's title.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.ChannelFragmentPagerAdapter;
import vn.com.welmenia.sctvonline.adapter.ChannelTabFragmentRecycleAdapter2;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelCate;
import vn.com.welmenia.sctvonline.model.channel.ChannelCateResult;
import vn.com.welmenia.sctvonline.model.channel.ChannelTabViewItem;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.NumberUtils;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class ChannelFragment2 extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChannelFragment";
    private Unbinder unbinder;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.video_framelayout)
    FrameLayout mVideoFrameLayout;
    /**
     * Pager pages in tab order; index 1 must hold the CatchupScheduleFragment, because
     * changeChannel casts tabAdapter.getItem(1) to that type.
     */
    ArrayList<ChannelTabViewItem> mArrayListFragment = new ArrayList<>();
    private ChannelFragmentPagerAdapter tabAdapter;
    /**
     * Kept so setTitlePager can rename the second tab; it stays null until init has built the
     * pages.
     */
    private ChannelTabViewItem schedule;
    private Tracker mTracker;

    /**
     * Created in init; changeChannel does nothing while this is null.
     */
    public PlayVideoFragment2 playVideoFragment2;
    /**
     * Replaced by the channel-list response and read by playRandomChannel, findChannel and
     * randomLoadChannel; it stays empty until that response arrives.
     */
    private ArrayList<ChannelCate> channelCateArrayList = new ArrayList<>();
    private String nameChannel = "";

    public ChannelFragment2() {
        // Required empty public constructor
    }

    /**
     * Asks the host activity to close its draggable view; a detached fragment has no activity, so
     * the call is skipped.
     */
    private void checkCloseDragableView(){
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null){
            mainActivity.closeDragableView();
        }
    }

    /**
     * Requests the channel categories for the logged-in user's product id. The response replaces
     * channelCateArrayList and then plays a default channel, while request errors are only logged.
     */
    private void initListChannel() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("product_id", AppController.bUser.getPRODUCT_ID());

            ChannelAPI channelAPI = new ChannelAPI();
            channelAPI.setCompleteResponseListener((ChannelAPI.OnCompleteResponseListener) response -> {
                try {
                    // The list must be assigned before playRandomChannel runs, since that method
                    // reads only channelCateArrayList.
                    channelCateArrayList = ((ChannelCateResult)response).getData();
                    playRandomChannel();
                } catch (Exception ex) {
                    throw new RuntimeException();
                }
            });
            channelAPI.setErrorResponseListener(error -> Log.e(FRAGMENT_TAG, error + ""));
            channelAPI.getChannelList(params);
        } catch (Exception ex) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    /**
     * Attaches the adapter built in init, keeps two offscreen pages alive, and links the tab strip
     * to the pager.
     */
    private void initTabAndViewpager() {
        tabAdapter.notifyDataSetChanged();
        mViewpager.setAdapter(tabAdapter);
        //Khai báo có bao nhiêu trang được giữ lại 2 hoặc 3 trang.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Selecting the favourites page without a login opens a dialog whose positive
                // button starts login and whose negative button sends the pager back to page 0.
                if (mArrayListFragment.get(position).getFragment() instanceof ChannelFavoriteTabFragment) {

                    if (!AppController.isUserLogined()) {

                        getActivity().getClass();
                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                getString(R.string.dialog_title_info),
                                getString(R.string.login_needed_error),
                                getString(R.string.action_login),
                                getString(R.string.action_skip),
                                (dialog, which) -> {
                                    ((MainActivity) getActivity()).startLogin();
                                },
                                (dialog, which) -> {
                                    mViewpager.setCurrentItem(0, true);
                                    // Linking the tabs again is posted to the tab strip's queue,
                                    // so it runs on the UI thread after the current page change
                                    // has finished.
                                    mTabLayout.post(() -> mTabLayout.setupWithViewPager(mViewpager));
                                    dialog.dismiss();
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The null checks matter because the posted task may run after onDestroyView, when unbind
        // has set these fields to null.
        mTabLayout.post(() -> {
            if (mTabLayout != null && mViewpager != null) {
                mTabLayout.setupWithViewPager(mViewpager);
            }
        });
    }

    public static ChannelFragment2 newInstance() {
        return new ChannelFragment2();
    }

    /**
     * Create new fragment
     *
     * @param id          id=channel
     * @param type        type play channel
     * @param cateId      cateId
     * @param channelName channelName
     * @param tvod        tvod
     * @return ChannelFragment2
     */
    public static ChannelFragment2 newInstance(String id, int type, String cateId, String channelName,
                                               String tvod) {
        // init reads "id" and "tvod" back for the schedule page and passes a copy of the whole
        // bundle to the player.
        ChannelFragment2 fragment = new ChannelFragment2();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        args.putString("cateId", cateId);
        args.putString("channelName", channelName);
        args.putString("tvod", tvod);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Play a default channel: SCTV9 if the first channel is playable, otherwise VTV1
     */
    private void playRandomChannel() {
        // The choice depends only on the first channel of the first category. If its PLAYABLE is
        // "1", id "129" is played; otherwise id "41" is played. For example, with PLAYABLE "0",
        // findChannel("41") runs; if nothing matches, the first channel's name and tvod are used,
        // but the id is still "41". The fixed title set after changeChannel replaces the title
        // changeChannel set, and the position (8 or 71) is stored in ChannelTabFragment's static
        // mPositionScroll.
        if (channelCateArrayList.size() > 0 && getActivity() != null) {
            ChannelCate channelCate = channelCateArrayList.get(0);

            if (channelCate.getCHANNEL_LIST().size() > 0) {

                Channel channel = channelCate.getCHANNEL_LIST().get(0);
                final int VTV1_POSITION = 71;
                final int SCTV9_POSITION = 8;

                int selectPosition;

                if ("1".equals(channel.getPLAYABLE())) {
                    //SCTV9
                    Channel fixed = findChannel("129");
                    if (fixed == null) fixed = channel;
                    // The type is always 1 and the category id is the first category's, even when
                    // the found channel belongs to a different category.
                    changeChannel("129", 1, channelCate.getCATE_ID(),
                            fixed.getCHANNEL_NAME(), fixed.getCHANNEL_TVOD());
                    ((MainActivity) getActivity()).setTitle("SCTV 9 HD");
                    selectPosition = SCTV9_POSITION;
                } else {
                    //VTV1
                    Channel fixed = findChannel("41");
                    if (fixed == null) fixed = channel;
                    changeChannel("41", 1, channelCate.getCATE_ID(),
                            fixed.getCHANNEL_NAME(), fixed.getCHANNEL_TVOD());
                    ((MainActivity) getActivity()).setTitle("VTV1 HD");
                    selectPosition = VTV1_POSITION;
                }

                ChannelTabFragment.mPositionScroll = selectPosition;
            }
        }
    }

    /**
     * Linear search over every category in list order that returns the first channel whose id
     * matches. It returns null when no channel matches or the list is empty.
     */
    private Channel findChannel(String id) {
        for (ChannelCate cate : channelCateArrayList) {
            for (Channel c : cate.getCHANNEL_LIST()) {
                if (id.equals(c.getCHANNEL_ID())) return c;
            }
        }
        return null;
    }

    /**
     * Random load new channel
     */
    private void randomLoadChannel() {
        // Picks a random category and then a random channel within it. When that channel's
        // PLAYABLE is not "1", the method calls itself and draws again; a draw that lands on an
        // empty category returns without changing the channel.
        if (channelCateArrayList.size() > 0) {
            int catePosition = NumberUtils.generateRandomIntIntRange(0, channelCateArrayList.size() - 1);
            ChannelCate channelCate = channelCateArrayList.get(catePosition);

            if (channelCate.getCHANNEL_LIST().size() > 0) {
                int randomPosition = NumberUtils.generateRandomIntIntRange(0, channelCate.getCHANNEL_LIST().size() - 1);
                Channel channel = channelCate.getCHANNEL_LIST().get(randomPosition);

                if ("1".equals(channel.getPLAYABLE())) {
                    changeChannel(channel.getCHANNEL_ID(), 1, channelCate.getCATE_ID(),
                            channel.getCHANNEL_NAME(), channel.getCHANNEL_TVOD());
                } else {
                    randomLoadChannel();
                }
            }
        }
    }

    /**
     * Change other channel with channel playing
     *
     * @param id          id of channel
     * @param type        type play channel
     * @param cateId      cateId
     * @param channelName Channel name
     * @param tvod        play method catchup
     */
    public void changeChannel(String id, final int type, String cateId, String channelName, String tvod) {
        // Everything is skipped while the player is absent, so calls made before init have no
        // effect.
        if (playVideoFragment2 != null) {
            playVideoFragment2.changeUrl(id, type, true, cateId, channelName);
            // Assumes the second page is the schedule fragment; it reloads that fragment for the
            // new id and tvod.
            CatchupScheduleFragment fragment = (CatchupScheduleFragment) tabAdapter.getItem(1);
            if (fragment != null) {
                fragment.reloadData(id, tvod);
            }
            //Cập nhật title toolbar
            ((MainActivity) getActivity()).setTitle(channelName);
            // This is a static field, so the selected id is shared by every instance of that
            // adapter.
            ChannelTabFragmentRecycleAdapter2.mPosition = id;
        }
    }

    public Fragment getFragment(int position) {
        return tabAdapter.getItem(position);
    }

    public PlayVideoFragment2 getPlayVideoFragment2() {
        return playVideoFragment2;
    }

    /**
     * Runs on every onCreateView. The player is recreated each time, but the page list and adapter
     * are built only on the first run.
     */
    public void init() {
        Bundle bundle;
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            // The clone gives the player its own Bundle object instead of this fragment's
            // arguments; Bundle.clone makes a shallow copy.
            bundle = (Bundle) bundle1.clone();
        } else {
            bundle = new Bundle();
        }
        playVideoFragment2 = PlayVideoFragment2.newInstance();
        if (bundle1 != null) {
            playVideoFragment2.setArguments(bundle);
        }
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.video_framelayout, playVideoFragment2, "PlayVideoFragment2")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
        if (mArrayListFragment.size() == 0) {
            ChannelTabViewItem channelTabViewItem = new ChannelTabViewItem(
                    getString(R.string.title_channel_fm),
                    ChannelTabFragment.newInstance());
            schedule = new ChannelTabViewItem(
                    getString(R.string.title_tab_channel_schedule),
                    CatchupScheduleFragment.newInstance(bundle.getString("id", "0"), bundle.getString("tvod", "0")));
            mArrayListFragment.clear();
            mArrayListFragment.add(channelTabViewItem);
            mArrayListFragment.add(schedule);
            tabAdapter = new ChannelFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        }

        initTabAndViewpager();
        // When arguments are present, no list is fetched, and the channel comes only from the
        // bundle handed to the player.
        if (bundle1 == null) {
            initListChannel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the shared Tracker instance.
        AppController application = (AppController) getActivity().getApplication();
        // The tracker is taken once here and used in onResume to send a screen view.
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel2, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released before unbinding, while the view fields are still set.
        if (playVideoFragment2 != null) playVideoFragment2.releaseAndLog("0");
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.setLocale(getActivity());
        // Posting runs the menu update after onResume has returned. Any exception, such as a
        // missing activity, is only logged.
        new Handler().post(() -> {
            try {
                ((MainActivity) getActivity())
                        .dynamicMenuClick(1, 0);
                checkCloseDragableView();
            } catch (Exception ex) {
                Log.e("Dynamic Menu Click", "Error");
            }
        });

        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Reports this screen's title to the shared socket on each resume.
        SocketSingleton.getInstance().trackingPosition(getString(R.string.title_channel_fm));
    }

    /**
     * Update the title of the schedule tab according to tvod
     *
     * @param tvod tvod
     */
    public void setTitlePager(String tvod) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric input. A tvod of
        // "2" selects the TV title, while "0" or a negative value selects the schedule title. The
        // adapter is then notified so the tabs pick up the new title.
        if (Integer.parseInt(tvod) > 0) {
            schedule.setTitle(getString(R.string.title_tab_channel_tv));
        } else {
            schedule.setTitle(getString(R.string.title_tab_channel_schedule));
        }
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Display tablayout and hide tablayout
     *
     * @param orientation orientation
     */
    public void switchOrientation(int orientation) {
        // Landscape hides the pager, the tabs and the action bar; portrait shows them again. Both
        // branches call hideStatusBar.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewpager.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            MainActivity activity = (MainActivity) getActivity();
            activity.hideStatusBar();
            activity.getSupportActionBar().hide();
        } else {
            mViewpager.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            MainActivity activity = (MainActivity) getActivity();
            activity.hideStatusBar();
            activity.getSupportActionBar().show();
        }
    }
}
