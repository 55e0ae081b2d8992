/*
 * Hosts the app's main screen and routes between its parts. Menu entries open a section through
 * openSection, which first removes any channel player and clears the back stack, while detail
 * screens go on the back stack through openDetail. Content to play opens in the player panel:
 * mPanelPlayer and mPanelInfo are set before their commit, so the new fragments can call back into
 * this activity while they are created. The player, info tabs and socket callbacks reach each
 * other through this activity's public methods, which pick the panel's player when it is open and
 * otherwise the channel section's. mCurrentTag, mSelectedTypeId and mSelectedCateId together
 * decide which menu row is checked, and the remote panel sends controls for a connected device
 * over the socket singleton.
 */
package vn.com.welmenia.sctvonline.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.LeftMenuRecycleAdapter;
import vn.com.welmenia.sctvonline.adapter.SearchAutoCompleteAdapter2;
import vn.com.welmenia.sctvonline.custom.CheckableTextView;
import vn.com.welmenia.sctvonline.custom.CustomSearchView;
import vn.com.welmenia.sctvonline.fragment.AboutFragment;
import vn.com.welmenia.sctvonline.fragment.CatchupTVFragment;
import vn.com.welmenia.sctvonline.fragment.ChannelFragment2;
import vn.com.welmenia.sctvonline.fragment.FavoriteFragment;
import vn.com.welmenia.sctvonline.fragment.IntroFragment;
import vn.com.welmenia.sctvonline.fragment.LanguageFragment;
import vn.com.welmenia.sctvonline.fragment.MainFragment;
import vn.com.welmenia.sctvonline.fragment.NewsFragment;
import vn.com.welmenia.sctvonline.fragment.PlayLiveStreamFragment;
import vn.com.welmenia.sctvonline.fragment.PlayVideoFragment2;
import vn.com.welmenia.sctvonline.fragment.PromoteFragment;
import vn.com.welmenia.sctvonline.fragment.SearchableFragment;
import vn.com.welmenia.sctvonline.fragment.SportLiveScoreFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoInfoTabFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoPlayInfoFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoQueueTabFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MovieCateDetailFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MovieFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MovieInfoTabFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MovieInfoTabFragmentLiveStream;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragmentLiveStream;
import vn.com.welmenia.sctvonline.fragment.movie.MovieSeenTabFragment;
import vn.com.welmenia.sctvonline.fragment.multichoice.MultiChoiceResultFragment;
import vn.com.welmenia.sctvonline.model.share.BoxPlay;
import vn.com.welmenia.sctvonline.model.stream.LiveStream;
import vn.com.welmenia.sctvonline.model.stream.LiveStreamResult;
import vn.com.welmenia.sctvonline.model.user.TypeMenu;
import vn.com.welmenia.sctvonline.restapi.stream.GetLiveStream;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;
import vn.com.welmenia.sctvonline.utls.SocketGameMultiChoice;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

/**
 * The main screen: toolbar with search, left menu, the section shown in R.id.fragment_container,
 * the player panel (player on top, info below) and the remote panel of a connected device.
 */
public class MainActivity extends MyBaseActivity {
    /**
     * Request code for every LoginActivity launch, from startLogin and startFragment;
     * onActivityResult ignores results that carry any other code.
     */
    public static final int LOGIN_REQUEST = 1;
    /**
     * Tag under which the panel's player is committed into R.id.drag_top by openPanel and
     * initDragTop.
     */
    private static final String PANEL_PLAYER_TAG = "PanelPlayer";
    /**
     * Cap on the saved search history; search takes one entry out before adding a new one once
     * this many are held.
     */
    private static final int SUGGESTION_MAX = 8;

    public CoordinatorLayout mCoordinatorLayout;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private TextView mTitleTextView;
    private ImageView mTitleImageView;
    private RecyclerView mLeftMenuRecyclerView;
    private LinearLayout mDragPanel;
    private View mDragBottom;
    private LinearLayout mRemoteLayout;
    private TextView mRemoteTitleTextView;
    private SeekBar mRemoteSeekBar;
    private ImageView mRemotePlayPause;
    private CustomSearchView mSearchView;

    /**
     * Left menu rows handed in by addMenuRow; highlightMenu maps each row to its adapter position
     * to find its menu entry. This class only adds to the list, so a row handed in more than once
     * is visited more than once, which only repeats the same setChecked.
     */
    private final ArrayList<View> mMenuItemViews = new ArrayList<>();
    /**
     * Fixed menu rows. The order must match the tag array in highlightMenu, where index i of both
     * names the same entry; menu_account, last, pairs with an empty tag.
     */
    private final int[] mFixedMenuIds = {R.id.menu_home, R.id.menu_favorite, R.id.menu_tournament, R.id.menu_news,
            R.id.menu_promotion, R.id.menu_intro, R.id.menu_about, R.id.menu_language, R.id.menu_account};
    /**
     * Tag of the section last opened by openSection. Back handling, isSectionOfType,
     * switchBottomTab and highlightMenu read it; it is empty until the first section opens.
     */
    private String mCurrentTag = "";
    /**
     * Type and category of the selected dynamic menu entry; highlightMenu checks the left menu row
     * whose TYPE_ID and CATE_ID equal them as text. updateMenu sets both to 0 for fixed sections
     * other than home.
     */
    private int mSelectedTypeId = Constants.MENU_DEFAULT_ID;
    private int mSelectedCateId = Constants.MENU_DEFAULT_CATE_ID;

    /**
     * The panel's player and info fragments, both null while the panel is closed. The routing
     * methods below test them to decide whether the panel or the channel section gets a call.
     */
    private PlayVideoFragment2 mPanelPlayer;
    private Fragment mPanelInfo;
    /**
     * Whether the connected device is playing, as last set by pauseResumeVod; the play/pause
     * button sends pause while it is true and continue while it is false.
     */
    private boolean mRemotePlaying = true;

    /**
     * Registered in onResume and unregistered in onPause, so the new-user and share-VOD broadcasts
     * reach it only while this screen is in front.
     */
    private MainActivityShareVodReceiver mShareVodReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout inflated below picks up whatever locale this
        // sets.
        AppController.setLocale(this);
        setContentView(R.layout.activity_main);

        mCoordinatorLayout = findViewById(R.id.coordinator_layout);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mTitleTextView = findViewById(R.id.title_text_view);
        mTitleImageView = findViewById(R.id.title_image_view);
        mLeftMenuRecyclerView = findViewById(R.id.left_menu_recycler_view);
        mDragPanel = findViewById(R.id.drag_panel);
        mDragBottom = findViewById(R.id.drag_bottom);
        mRemoteLayout = findViewById(R.id.remote_layout);
        mRemoteTitleTextView = findViewById(R.id.remote_title_text_view);
        mRemoteSeekBar = findViewById(R.id.remote_seek_bar);
        mRemotePlayPause = findViewById(R.id.remote_play_pause);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toggle links the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's state right away.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, 0, 0);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        mLeftMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the user's type menus; highlightMenu later indexes the same list by
        // adapter position, so a row's position must match its index in that list.
        mLeftMenuRecyclerView.setAdapter(new LeftMenuRecycleAdapter(this, AppController.bUser.getTYPE_MENU()));
        // Every fixed row shares onFixedMenuClick, which switches on the clicked view's id.
        for (int id : mFixedMenuIds) {
            findViewById(id).setOnClickListener(this::onFixedMenuClick);
        }
        initRemoteControl();
        // A tap on the panel, including the minimized corner player, restores its full size.
        mDragPanel.setOnClickListener(v -> maximize());

        // The socket is created here and torn down in onDestroy; the remote controls and the live
        // stream view count below use the no-argument getInstance and rely on this instance.
        SocketSingleton.getInstance(this).initSocket();
        mShareVodReceiver = new MainActivityShareVodReceiver(this);

        // Only on a fresh start: after recreation the fragment manager restores the fragments, and
        // the launch extras should not be handled a second time.
        if (savedInstanceState == null) {
            openSection(MainFragment.newInstance(), MainFragment.FRAGMENT_TAG);
            handleStartExtras(getIntent().getExtras());
        }
    }

    /**
     * The splash hands over one target (shared VOD, news, channel or game), or MUST_LOGIN_KEY for
     * an anonymous session.
     */
    private void handleStartExtras(Bundle extras) {
        if (extras == null) return;
        // The first flag set wins, in the order shared VOD, news, channel, game, then the login
        // prompt; an absent flag reads as 0.
        if (extras.getInt("SHARE_VOD", 0) != 0) {
            initDragPanelFromShareVod(extras.getString("vod_id"), extras.getString("vod_single"), extras.getString("type_id"));
        } else if (extras.getInt("SCTV_NEWS", 0) != 0) {
            NewsFragment fragment = NewsFragment.newInstance();
            Bundle args = new Bundle();
            args.putString("link", extras.getString("link"));
            fragment.setArguments(args);
            openSection(fragment, NewsFragment.FRAGMENT_TAG);
        } else if (extras.getInt("SHARE_CHANNEL", 0) != 0) {
            // Opens the channel section first; initStartPlayChannel then changes its channel if
            // the section's player is already added, and otherwise reopens the section with the
            // shared channel.
            switchBottomTab(Constants.MENU_CHANNEL_ID);
            initStartPlayChannel(extras.getString("channel_id"), 1, "", extras.getString("channel_name"), "0");
        } else if (extras.getInt("SHOW_GAME", 0) != 0) {
            // Same path as the quiz menu entry, which connects the game socket instead of opening
            // a fragment.
            onMenuClick(null, Constants.MENU_GAME_MULTI_CHOICE, 0);
        } else if (extras.getInt("MUST_LOGIN_KEY", 0) == 1) {
            // Login is optional here: the skip button only dismisses the dialog, and the home
            // section opened above stays.
            getInstanceAlertDialog(this, getString(R.string.dialog_title_info), getString(R.string.login_needed_error),
                    getString(R.string.action_login), getString(R.string.action_skip),
                    (dialog, which) -> startLogin(), (dialog, which) -> dialog.dismiss()).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so a language picked elsewhere takes effect here as well.
        AppController.setLocale(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("vn.com.welmenia.sctvonline.newuser");
        filter.addAction("vn.com.welmenia.sctvonline.sharevod");
        registerReceiver(mShareVodReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mShareVodReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SocketSingleton.getInstance().destroySocket();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only LoginActivity launches use this request code, from the account row, the login
        // prompts and the package page.
        if (requestCode != LOGIN_REQUEST) return;
        if (resultCode == RESULT_OK) {
            // The session changed: sign in again through the splash with the saved user.
            finish();
            baseStartActivity(this, SplashScreenActivity.class);
        } else if (resultCode == LoginActivity.SHARE_VOD_RESULT && data != null) {
            initDragPanelFromShareVod(data.getStringExtra("vod_id"), data.getStringExtra("vod_single"), data.getStringExtra("type_id"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back unwinds the outermost layer first: the drawer, then the player panel, then web
        // history inside the news or promotion section, then detail screens on the back stack,
        // then any other section back to home; only from home does the activity itself handle
        // back.
        Fragment section = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mDragPanel.getVisibility() == View.VISIBLE) {
            closeDragableView();
        } else if (section instanceof NewsFragment && ((NewsFragment) section).canGoBack()) {
            ((NewsFragment) section).goBack();
        } else if (section instanceof PromoteFragment && ((PromoteFragment) section).canGoBack()) {
            ((PromoteFragment) section).goBack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (!MainFragment.FRAGMENT_TAG.equals(mCurrentTag)) {
            openSection(MainFragment.newInstance(), MainFragment.FRAGMENT_TAG);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes the activity handles itself, so the views are not
        // rebuilt; only a visible channel section is told the new orientation.
        Fragment current = getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG);
        if (current instanceof ChannelFragment2 && current.isVisible()) {
            ((ChannelFragment2) current).switchOrientation(newConfig.orientation);
        }
    }

    /////////////////////////////////////////
    // Toolbar, title and search
    ////////////////////////////////////////

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search view lives in the options menu, so mSearchView stays null until this method
        // has run.
        mSearchView = (CustomSearchView) menu.findItem(R.id.action_search).getActionView();
        SearchAutoCompleteAdapter2 adapter = new SearchAutoCompleteAdapter2(this, R.layout.custom_adapter_search_suggestion);
        // The arrow on a suggestion copies its text into the box for editing without searching,
        // while tapping the row itself submits it, since setQuery is called with submit true.
        adapter.setOnArrowClickListener(position -> mSearchView.setText(adapter.getItem(position)));
        mSearchView.setAdapter(adapter);
        mSearchView.setOnItemClickListener((parent, view, position, id) -> mSearchView.setQuery(adapter.getItem(position), true));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs search and then takes focus off the box.
                search(query);
                mSearchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the search view's own handling; queries are
                // only acted on when submitted.
                return false;
            }
        });
        return true;
    }

    /**
     * Keeps the query in the suggestion history (newest last, at most 8) and shows its results.
     */
    private void search(String query) {
        // Trimmed first, so a query of only spaces counts as empty and is neither saved nor
        // searched.
        query = query.trim();
        if (query.isEmpty()) return;
        // At the cap, one entry is taken out before the new one goes in, so the history never
        // grows past SUGGESTION_MAX: with 8 held, a ninth query still leaves 8.
        if (AppController.bSuggestQueue.size() >= SUGGESTION_MAX) {
            AppController.bSuggestQueue.get();
        }
        AppController.bSuggestQueue.put(query);
        // The whole history is written to preferences after every search, so it outlives the app
        // process.
        PreferenceConnector.writeArrayString(this, Constants.SUGESSTION_KEY, AppController.bSuggestQueue.getAllString());

        // A search section already on screen reloads in place; otherwise a new one opens as a
        // section, which also clears the back stack.
        Fragment current = getSupportFragmentManager().findFragmentByTag(SearchableFragment.FRAGMENT_TAG);
        if (current instanceof SearchableFragment && current.isVisible()) {
            ((SearchableFragment) current).reloadSearch(query);
        } else {
            openSection(SearchableFragment.newInstance(query), SearchableFragment.FRAGMENT_TAG);
        }
    }

    /**
     * The title text and the logo share one slot: showing either one hides the other.
     */
    public void setTitle(String title) {
        mTitleImageView.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(title);
    }

    public void setTitleImageView() {
        mTitleTextView.setVisibility(View.GONE);
        mTitleImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the drawer icon back on; syncState redraws it to match whether the drawer is open.
     */
    public void showHambugerbar() {
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerToggle.syncState();
    }

    /**
     * Full screen in landscape, the status bar back in portrait.
     */
    public void hideStatusBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /////////////////////////////////////////
    // Left menu and sections
    ////////////////////////////////////////

    private void onFixedMenuClick(View v) {
        // Home goes through onMenuClick, which stores the selection, highlights and closes the
        // drawer itself, so it returns early; every other row breaks out to the drawer close
        // below.
        switch (v.getId()) {
            case R.id.menu_home:
                onMenuClick(v, Constants.MENU_DEFAULT_ID, Constants.MENU_DEFAULT_CATE_ID);
                return;
            case R.id.menu_favorite:
                openSection(FavoriteFragment.newInstance(), FavoriteFragment.FRAGMENT_TAG);
                break;
            case R.id.menu_tournament:
                openSection(SportLiveScoreFragment.newInstance(), SportLiveScoreFragment.FRAGMENT_TAG);
                updateMenu(SportLiveScoreFragment.FRAGMENT_TAG); // it marks no entry as it resumes
                break;
            case R.id.menu_news:
                openSection(NewsFragment.newInstance(), NewsFragment.FRAGMENT_TAG);
                break;
            case R.id.menu_promotion:
                openSection(PromoteFragment.newInstance(), PromoteFragment.FRAGMENT_TAG);
                break;
            case R.id.menu_intro:
                openSection(IntroFragment.newInstance(), IntroFragment.FRAGMENT_TAG);
                break;
            case R.id.menu_about:
                openSection(AboutFragment.newInstance(), AboutFragment.FRAGMENT_TAG);
                break;
            case R.id.menu_language:
                openSection(LanguageFragment.newInstance(), LanguageFragment.FRAGMENT_TAG);
                updateMenu(LanguageFragment.FRAGMENT_TAG); // it marks no entry as it resumes
                break;
            case R.id.menu_account:
                // Opens LoginActivity for a result: a successful login restarts through the splash
                // in onActivityResult.
                startLogin();
                break;
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Opens the section of a menu entry: 1 channels, 17 catch-up, 24 karaoke, -1 home, -2 the live
     * stream event, -3 the quiz game, any other type a movie section of that type and category.
     */
    public void onMenuClick(View v, int typeId, int cateId) {
        // Stored before the switch: the section opened below may call dynamicMenuClick while it is
        // committed, and that call reopens the section whenever these values don't match.
        mSelectedTypeId = typeId;
        mSelectedCateId = cateId;
        switch (typeId) {
            case Constants.MENU_DEFAULT_ID:
                openSection(MainFragment.newInstance(), MainFragment.FRAGMENT_TAG);
                break;
            case Constants.MENU_CHANNEL_ID:
                openSection(ChannelFragment2.newInstance(), ChannelFragment2.FRAGMENT_TAG);
                break;
            case Constants.MENU_TVOD_ID:
                openSection(CatchupTVFragment.newInstance(), CatchupTVFragment.FRAGMENT_TAG);
                break;
            case Constants.MENU_KOD_ID:
                openSection(KoFragment.newInstance(), KoFragment.FRAGMENT_TAG);
                // The karaoke section's title comes from the type menu entry whose TYPE_ID equals
                // this type; with several matches the last one wins, and with none the title is
                // left unchanged.
                for (TypeMenu menu : AppController.bUser.getTYPE_MENU()) {
                    if (String.valueOf(typeId).equals(menu.getTYPE_ID())) setTitle(menu.getTYPE_NAME());
                }
                break;
            case Constants.MENU_LIVE_STREAM_ID:
                openLiveStream();
                break;
            case Constants.MENU_GAME_MULTI_CHOICE:
                // As from the home banner: the game server's answer to authenGame opens the game.
                SocketGameMultiChoice.getInstance(this).destroySocket();
                SocketGameMultiChoice.getInstance(this).initSocket();
                SocketGameMultiChoice.getInstance().authenGame();
                break;
            default:
                // Each type and category pair gets its own tag, e.g. type 5 with category 12 gives
                // MovieFragment.FRAGMENT_TAG + "5_12"; isSectionOfType only tests the tag's
                // prefix.
                MovieFragment fragment = MovieFragment.newInstance();
                Bundle args = new Bundle();
                args.putString("typeId", String.valueOf(typeId));
                args.putString("cateId", String.valueOf(cateId));
                fragment.setArguments(args);
                openSection(fragment, MovieFragment.FRAGMENT_TAG + typeId + "_" + cateId);
                break;
        }
        // The fixed rows are checked from mCurrentTag, which openSection has just set; the game
        // entry opens no section, so the previous tag stays.
        highlightMenu();
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Highlights the menu entry of a type and category; opens its section first unless that
     * section is already shown (sections call this from onResume).
     */
    public void dynamicMenuClick(int typeId, int cateId) {
        // Any difference reopens the section: e.g. a stored channel type while mCurrentTag names
        // another section calls onMenuClick. When type, category and section all match, only the
        // highlight runs, so a section calling this from its onResume doesn't reopen itself.
        if (typeId != mSelectedTypeId || cateId != mSelectedCateId || !isSectionOfType(typeId)) {
            onMenuClick(null, typeId, cateId);
        } else {
            highlightMenu();
        }
    }

    /**
     * Types other than channel, catch-up and karaoke are only matched against the movie tag
     * prefix, whatever section they open.
     */
    private boolean isSectionOfType(int typeId) {
        switch (typeId) {
            case Constants.MENU_CHANNEL_ID:
                return ChannelFragment2.FRAGMENT_TAG.equals(mCurrentTag);
            case Constants.MENU_TVOD_ID:
                return CatchupTVFragment.FRAGMENT_TAG.equals(mCurrentTag);
            case Constants.MENU_KOD_ID:
                return KoFragment.FRAGMENT_TAG.equals(mCurrentTag);
            default:
                return mCurrentTag.startsWith(MovieFragment.FRAGMENT_TAG);
        }
    }

    /**
     * Highlights the fixed menu entry of a section's tag.
     */
    public void updateMenu(String tag) {
        // Fixed sections have no dynamic menu entry, so the selection is set to 0, which checks no
        // left menu row unless an entry has TYPE_ID and CATE_ID both "0"; home gets the default
        // pair back.
        mSelectedTypeId = MainFragment.FRAGMENT_TAG.equals(tag) ? Constants.MENU_DEFAULT_ID : 0;
        mSelectedCateId = MainFragment.FRAGMENT_TAG.equals(tag) ? Constants.MENU_DEFAULT_CATE_ID : 0;
        highlightMenu();
    }

    /**
     * Collects each left menu row as it is created, so the selected one can be highlighted.
     */
    public void addMenuRow(View view) {
        mMenuItemViews.add(view);
    }

    private void highlightMenu() {
        ArrayList<TypeMenu> menus = AppController.bUser.getTYPE_MENU();
        for (View row : mMenuItemViews) {
            // A row that is no longer attached reports NO_POSITION and is unchecked, as is a
            // position beyond the menu list or a null list.
            int position = mLeftMenuRecyclerView.getChildAdapterPosition(row);
            boolean selected = false;
            if (menus != null && position != RecyclerView.NO_POSITION && position < menus.size()) {
                TypeMenu menu = menus.get(position);
                // Both ids are compared as text, e.g. stored type 5 and category 12 check only the
                // row whose TYPE_ID is "5" and CATE_ID is "12".
                selected = String.valueOf(mSelectedTypeId).equals(menu.getTYPE_ID())
                        && String.valueOf(mSelectedCateId).equals(menu.getCATE_ID());
            }
            ((CheckableTextView) row.findViewById(R.id.checkable_text_view)).setChecked(selected);
        }
        // Parallel to mFixedMenuIds: tags[i] belongs to mFixedMenuIds[i]. The loop below runs over
        // mFixedMenuIds, so a fixed row added there needs its tag here at the same index, or the
        // index runs past this array.
        String[] tags = {MainFragment.FRAGMENT_TAG, FavoriteFragment.FRAGMENT_TAG, SportLiveScoreFragment.FRAGMENT_TAG,
                NewsFragment.FRAGMENT_TAG, PromoteFragment.FRAGMENT_TAG, IntroFragment.FRAGMENT_TAG,
                AboutFragment.FRAGMENT_TAG, LanguageFragment.FRAGMENT_TAG, ""};
        for (int i = 0; i < mFixedMenuIds.length; i++) {
            ((CheckableTextView) findViewById(mFixedMenuIds[i])).setChecked(tags[i].equals(mCurrentTag));
        }
    }

    private void openSection(Fragment fragment, String tag) {
        // The order matters: the channel player goes first, then the pop with a null name and
        // POP_BACK_STACK_INCLUSIVE clears the whole back stack so no detail screen returns over
        // the new section, then the tag is stored and the section committed.
        removeChannelPlayer();
        getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mCurrentTag = tag; // before the commit: the section marks its menu entry as it resumes
        // commitNow means the section exists when this returns, so callers such as
        // initStartPlayChannel can set the title right after; commitNow can't be used with
        // addToBackStack, which only openDetail uses.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commitNow();
    }

    /**
     * Detail screens go on the back stack under their own tag, so back pops to the section below;
     * mCurrentTag keeps naming that section, and commit runs later rather than at once.
     */
    private void openDetail(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag).commit();
    }

    /**
     * ChannelFragment2 adds its player to this activity's fragment manager; it goes with it.
     */
    private void removeChannelPlayer() {
        // Committed at once, so the player is gone before openSection pops the back stack and
        // replaces the container.
        Fragment player = getSupportFragmentManager().findFragmentByTag(PlayVideoFragment2.FRAGMENT_TAG);
        if (player != null) {
            getSupportFragmentManager().beginTransaction().remove(player).commitNow();
        }
    }

    /**
     * Tab 1 is the live channels section.
     */
    public void switchBottomTab(int tab) {
        // Only the channel tab is acted on: a channel section that is already current is left as
        // it is, and any other tab value does nothing.
        if (tab == Constants.MENU_CHANNEL_ID && !ChannelFragment2.FRAGMENT_TAG.equals(mCurrentTag)) {
            onMenuClick(null, Constants.MENU_CHANNEL_ID, 0);
        }
    }

    public void showMovieDetail(String typeId, String cateId, String cateName) {
        MovieCateDetailFragment fragment = MovieCateDetailFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        args.putString("cateId", cateId);
        args.putString("cateName", cateName);
        fragment.setArguments(args);
        // Opened as a detail, so back returns to the movie section it came from.
        openDetail(fragment, MovieCateDetailFragment.FRAGMENT_TAG);
    }

    public void showResultMultiChoice(String resultWin, String countTrue, String countQuestion) {
        MultiChoiceResultFragment fragment = MultiChoiceResultFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("resultwin", resultWin);
        args.putString("counttrue", countTrue);
        args.putString("countquestion", countQuestion);
        fragment.setArguments(args);
        // Opened as a section rather than a detail, so back from the result goes to home, not to
        // the game.
        openSection(fragment, MultiChoiceResultFragment.FRAGMENT_TAG);
    }

    /**
     * The package page of the account, for content the member's package doesn't cover.
     */
    public void startFragment() {
        // Uses the login request code, so a successful result from the package page also restarts
        // through the splash.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(LoginActivity.OPEN_FRAGMENT_KEY, LoginActivity.UPGRADE_PACKAGE_FRAGMENT_VALUE);
        startActivityForResult(intent, LOGIN_REQUEST);
    }

    public void startLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
    }

    /**
     * Fetches the current live event for this member; a result of "1" opens it in the panel with a
     * live stream player, and any other result shows the server's message in a dialog.
     */
    private void openLiveStream() {
        GetLiveStream getLiveStream = new GetLiveStream();
        getLiveStream.setCompleteResponseLitener(response -> {
            LiveStreamResult result = (LiveStreamResult) response;
            if ("1".equals(result.getResult())) {
                LiveStream liveStream = result.getData();
                MoviePlayFragmentLiveStream fragment = MoviePlayFragmentLiveStream.newInstance();
                Bundle args = new Bundle();
                args.putString("vodId", liveStream.getVod().getVOD_ID());
                args.putString("vodSingle", liveStream.getVod().getVOD_SINGLE());
                args.putString("typeId", liveStream.getVod().getTYPE_ID() + "");
                fragment.setArguments(args);
                initializeDraggablePanelLiveStream(fragment, MoviePlayFragmentLiveStream.FRAGMENT_TAG, true,
                        liveStream.getVod().getVOD_ID(), Integer.valueOf(liveStream.getVod().getTYPE_ID()), "", "");
            } else {
                getInstanceAlertDialog(this, getString(R.string.dialog_title_info), result.getMessage(),
                        getString(R.string.dialog_button_close), (dialog, which) -> dialog.dismiss()).show();
            }
        });
        getLiveStream.setErrorResponseLitener(error -> getInstanceAlertDialog(this, getString(R.string.dialog_title_info),
                getString(R.string.error_connection), getString(R.string.dialog_button_close), (dialog, which) -> dialog.dismiss()));
        // The member id selects whose event is fetched; the listeners set above run when the
        // response arrives.
        getLiveStream.getLinkLiveStream(String.valueOf(AppController.bUser.getMEMBER_ID()));
    }

    /////////////////////////////////////////
    // Player panel
    ////////////////////////////////////////

    /**
     * Shows content in the panel: a new player on top and the info fragment below. With isNew
     * false the panel stays and id is the series part the info tab plays next.
     */
    public void initializeDraggablePanel(Fragment fragment, String tag, boolean isNew, String id, int type, String cateLogId, String title) {
        // With isNew false and a panel already open nothing is rebuilt: the current info tab
        // reloads with id and the panel is maximized. With no panel open, isNew false falls
        // through and opens a new panel like isNew true.
        if (!isNew && mPanelInfo != null) {
            Fragment info = currentInfoTab();
            if (info instanceof MovieInfoTabFragment) {
                ((MovieInfoTabFragment) info).reloadData(id);
            } else if (info instanceof MovieInfoTabFragmentLiveStream) {
                ((MovieInfoTabFragmentLiveStream) info).reloadData(id);
            }
            maximize();
            return;
        }
        // The player is a new PlayVideoFragment2, and the given fragment becomes the info part
        // below it.
        openPanel(PlayVideoFragment2.newInstance(), fragment, tag, playerArgs(id, type, cateLogId, title));
    }

    public void initializeDraggablePanelLiveStream(Fragment fragment, String tag, boolean isNew, String id, int type, String cateLogId, String title) {
        // Always builds a new panel, with a live stream player on top and the given fragment
        // below.
        openPanel(PlayLiveStreamFragment.newInstance(), fragment, tag, playerArgs(id, type, cateLogId, title));
    }

    /**
     * A scheduled live event: the panel's player counts down to scheduleBegin, then plays the
     * channel.
     */
    public void initDragTop(String scheduleBegin, String liveStatus, String channelId, int type, String cateLogId, String channelName) {
        // Only the player slot is replaced: the info part, mPanelInfo, the panel's visibility and
        // its size stay as they are; scheduleBegin and liveStatus travel in the player's
        // arguments.
        Bundle args = playerArgs(channelId, type, cateLogId, channelName);
        args.putString("scheduleBegin", scheduleBegin);
        args.putString("liveStatus", liveStatus);
        PlayVideoFragment2 player = PlayVideoFragment2.newInstance();
        player.setArguments(args);
        // Set first: the player asks for its link (startAfterCheck) while it is being created.
        mPanelPlayer = player;
        getSupportFragmentManager().beginTransaction().replace(R.id.drag_top, player, PANEL_PLAYER_TAG).commitNow();
    }

    public void initDragPanelFromShareVod(String vodId, String vodSingle, String typeId) {
        MoviePlayFragment fragment = MoviePlayFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("vodId", vodId);
        args.putString("vodSingle", vodSingle);
        args.putString("typeId", typeId);
        fragment.setArguments(args);
        // Falls back to the movie type when typeId is not a number, e.g. "abc"; parseInt(null)
        // also throws NumberFormatException, so a missing typeId falls back too.
        int type = Constants.MOVIE_TYPE;
        try {
            type = Integer.parseInt(typeId);
        } catch (NumberFormatException ignored) {
        }
        initializeDraggablePanel(fragment, MoviePlayFragment.FRAGMENT_TAG, true, vodId, type, "-99", "");
    }

    /**
     * The title goes under "channelName" and cateLogId under "cateId"; the player finds them under
     * these keys, not under the parameter names.
     */
    private Bundle playerArgs(String id, int type, String cateLogId, String title) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        args.putString("cateId", cateLogId);
        args.putString("channelName", title);
        return args;
    }

    private void openPanel(PlayVideoFragment2 player, Fragment info, String tag, Bundle playerArgs) {
        // Only one player plays at a time: the channel section's player stops while the panel
        // is open.
        PlayVideoFragment2 channelPlayer = channelPlayer();
        if (channelPlayer != null) {
            channelPlayer.releaseAndLog("0");
        }
        player.setArguments(playerArgs);
        // Set first: while the commit creates them, the player asks for its link (startAfterCheck)
        // and the info tab hands its favourite state and poster to the player.
        mPanelPlayer = player;
        mPanelInfo = info;
        // Both slots are replaced in one commitNow, so player and info appear together and the
        // fields above already point at them while they are created.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.drag_top, player, PANEL_PLAYER_TAG)
                .replace(R.id.drag_bottom, info, tag)
                .commitNow();
        // The panel is made visible and full size only after both fragments are committed.
        mDragPanel.setVisibility(View.VISIBLE);
        maximize();
    }

    public void closeDragableView() {
        // With nothing recorded, only the view is hidden, and no empty transaction is committed.
        if (mPanelPlayer == null && mPanelInfo == null) {
            mDragPanel.setVisibility(View.GONE);
            return;
        }
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mPanelPlayer != null) ft.remove(mPanelPlayer);
        if (mPanelInfo != null) ft.remove(mPanelInfo);
        ft.commitNow();
        // Once cleared, the routing methods fall back to the channel section's player, and the
        // info-tab calls find no tab.
        mPanelPlayer = null;
        mPanelInfo = null;
        mDragPanel.setVisibility(View.GONE);
    }

    /**
     * Resets the panel, e.g. when the user declines what another device is playing.
     */
    public void initializeDraggableView() {
        closeDragableView();
    }

    /**
     * Shrinks the panel to its player in a corner; tapping it restores the panel.
     */
    public void minimize() {
        // Sizes in dp are turned into pixels: at density 2.0 the mini player is 400 by 224 px, and
        // 200 by 112 stays close to 16:9.
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = mDragPanel.getLayoutParams();
        params.width = (int) (200 * density);
        params.height = (int) (112 * density);
        mDragPanel.setLayoutParams(params);
        // The info part is hidden so only the player shows in the small panel; maximize brings it
        // back.
        mDragBottom.setVisibility(View.GONE);
    }

    private void maximize() {
        // Fills the parent again and shows the info part; runs when a panel opens, when the panel
        // is tapped and when an open panel reloads with isNew false.
        ViewGroup.LayoutParams params = mDragPanel.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mDragPanel.setLayoutParams(params);
        mDragBottom.setVisibility(View.VISIBLE);
    }

    private PlayVideoFragment2 channelPlayer() {
        // Null when no channel section is in the fragment manager, and also when the section has
        // no player yet.
        Fragment section = getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG);
        return section instanceof ChannelFragment2 ? ((ChannelFragment2) section).getPlayVideoFragment2() : null;
    }

    /**
     * The player the user sees: the panel's when it is open, else the channel section's.
     */
    private PlayVideoFragment2 currentPlayer() {
        return mPanelPlayer != null ? mPanelPlayer : channelPlayer();
    }

    private Fragment currentInfoTab() {
        // Tab 0 of each info fragment is its info tab; any other info type, or a closed panel,
        // gives null, so the perform and image calls below then do nothing.
        if (mPanelInfo instanceof MoviePlayFragment) return ((MoviePlayFragment) mPanelInfo).getFragment(0);
        if (mPanelInfo instanceof MoviePlayFragmentLiveStream) return ((MoviePlayFragmentLiveStream) mPanelInfo).getFragment(0);
        if (mPanelInfo instanceof KoPlayInfoFragment) return ((KoPlayInfoFragment) mPanelInfo).getFragment(0);
        return null;
    }

    /////////////////////////////////////////
    // Calls passed to the player
    ////////////////////////////////////////

    /**
     * A channel picked from a list: the channel section plays it, opening first if needed.
     */
    public void initStartPlayChannel(String channelId, int type, String cateId, String channelName, String tvod) {
        // The panel closes first, so the channel section's player is the one that plays.
        closeDragableView();
        Fragment section = getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG);
        // A section opened just now (switchBottomTab) still has its player pending: it is opened
        // again with the channel.
        if (section instanceof ChannelFragment2 && ((ChannelFragment2) section).getPlayVideoFragment2() != null
                && ((ChannelFragment2) section).getPlayVideoFragment2().isAdded()) {
            ((ChannelFragment2) section).changeChannel(channelId, type, cateId, channelName, tvod);
        } else {
            // Selection set before openSection, so the new section's dynamicMenuClick from
            // onResume finds a match and doesn't reopen it.
            mSelectedTypeId = Constants.MENU_CHANNEL_ID;
            mSelectedCateId = 0;
            openSection(ChannelFragment2.newInstance(channelId, type, cateId, channelName, tvod), ChannelFragment2.FRAGMENT_TAG);
            // Set after the section is committed, so the channel name is the last title applied.
            setTitle(channelName);
        }
    }

    public void setSchedule(String tvod) {
        Fragment section = getSupportFragmentManager().findFragmentByTag(ChannelFragment2.FRAGMENT_TAG);
        // Does nothing when no channel section is in the fragment manager.
        if (section instanceof ChannelFragment2) {
            ((ChannelFragment2) section).setTitlePager(tvod);
        }
    }

    public void changeUrlCatchup(String channelId, int type, String cateLogId, String vodId) {
        // Goes to the panel's player when the panel is open, otherwise to the channel section's;
        // dropped when neither exists.
        PlayVideoFragment2 player = currentPlayer();
        if (player != null) player.changeUrlByCatchup2(channelId, type, cateLogId, vodId);
    }

    public void goToLive() {
        PlayVideoFragment2 player = currentPlayer();
        if (player != null) player.goToLive();
    }

    /**
     * After the member check: request 1 fetches the live channel URL, request 3 the catch-up one.
     * Socket replies arrive off the main thread.
     */
    public void startAfterCheck(HashMap<String, String> par, int request) {
        runOnUiThread(() -> {
            PlayVideoFragment2 player = currentPlayer();
            if (player == null) return;
            // Any request value other than 3 is handled as the live channel request.
            if (request == 3) {
                player.getLinkCatchup2(par);
            } else {
                player.getUriChannelSecure(par);
            }
        });
    }

    public void resumeAfterCheck() {
        runOnUiThread(() -> {
            PlayVideoFragment2 player = currentPlayer();
            if (player != null) player.resumeAfterCheck();
        });
    }

    /**
     * Same routing as startAfterCheck: PlayLiveStreamFragment is assignable to PlayVideoFragment2,
     * so currentPlayer also finds a live stream panel player.
     */
    public void startAfterCheckLiveStream(HashMap<String, String> par, int request) {
        startAfterCheck(par, request);
    }

    public void resumeAfterCheckLiveStream() {
        runOnUiThread(() -> {
            // Only a live stream player in the panel resumes; with any other panel player, or
            // none, the call is dropped.
            if (mPanelPlayer instanceof PlayLiveStreamFragment) {
                ((PlayLiveStreamFragment) mPanelPlayer).resumeAfterCheckLiveStream();
            }
        });
    }

    public void checkServerShow() {
        runOnUiThread(() -> {
            PlayVideoFragment2 player = currentPlayer();
            if (player != null) player.checkServerShow();
        });
    }

    /**
     * Only the panel's player takes this; the info tab calls it while openPanel commits, after
     * mPanelPlayer has been set.
     */
    public void changeFavouriteStatus(String status, boolean startPlay, String posterUrl, String title) {
        if (mPanelPlayer != null) mPanelPlayer.setFavouriteStatus(status, startPlay, posterUrl, title);
    }

    public void changeFavouriteStatusLiveStream(String status, boolean hasAds, String posterUrl, String title) {
        if (mPanelPlayer instanceof PlayLiveStreamFragment) {
            ((PlayLiveStreamFragment) mPanelPlayer).setFavouriteStatus(status, hasAds, posterUrl, title);
        }
    }

    public void playMovie(String vodId, String qualityId, String partition, String typeId, String serviceId, boolean isTrailer,
                          String vodSingle, String verPosterUrl, String movieName, String horPosterUrl, String adTagUrl,
                          String vodDuration, String vodView, String vodPublishYear, String vodIsAdvertisement, String message18,
                          String vodActor, String vodDirector, String vodDesc, String vodCountry, String vodTotalPartition) {
        // Without an open panel the call is dropped; otherwise the movie fields reach the player
        // packed into one map by movieData.
        if (mPanelPlayer != null) {
            mPanelPlayer.preparePlayMovie(movieData(vodId, qualityId, partition, typeId, serviceId, vodSingle, verPosterUrl, movieName,
                    horPosterUrl, adTagUrl, vodDuration, vodView, vodPublishYear, vodIsAdvertisement, message18, vodActor,
                    vodDirector, vodDesc, vodCountry, vodTotalPartition));
        }
    }

    public void playLiveStream(String vodId, String qualityId, String partition, String typeId, String serviceId, boolean isTrailer,
                               String vodSingle, String verPosterUrl, String movieName, String horPosterUrl, String adTagUrl,
                               String vodDuration, String vodView, String vodPublishYear, String vodIsAdvertisement, String message18,
                               String vodActor, String vodDirector, String vodDesc, String vodCountry, String vodTotalPartition) {
        if (mPanelPlayer != null) {
            mPanelPlayer.preparePlayLiveStream(movieData(vodId, qualityId, partition, typeId, serviceId, vodSingle, verPosterUrl, movieName,
                    horPosterUrl, adTagUrl, vodDuration, vodView, vodPublishYear, vodIsAdvertisement, message18, vodActor,
                    vodDirector, vodDesc, vodCountry, vodTotalPartition));
        }
    }

    /**
     * The map keys are what reach the player, and they differ from the parameter names in places:
     * vodId goes under "id" and qualityId under "quality".
     */
    private HashMap<String, String> movieData(String vodId, String qualityId, String partition, String typeId, String serviceId,
                                              String vodSingle, String verPosterUrl, String movieName, String horPosterUrl, String adTagUrl,
                                              String vodDuration, String vodView, String vodPublishYear, String vodIsAdvertisement,
                                              String message18, String vodActor, String vodDirector, String vodDesc, String vodCountry,
                                              String vodTotalPartition) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", vodId);
        data.put("quality", qualityId);
        data.put("partition", partition);
        data.put("typeId", typeId);
        data.put("serviceId", serviceId);
        data.put("vodSingle", vodSingle);
        data.put("verPosterUrl", verPosterUrl);
        data.put("movieName", movieName);
        data.put("horPosterUrl", horPosterUrl);
        data.put("adTagUrl", adTagUrl);
        data.put("vodDuration", vodDuration);
        data.put("vodView", vodView);
        data.put("vodPublishYear", vodPublishYear);
        data.put("vodIsAdvertisement", vodIsAdvertisement);
        data.put("message18", message18);
        data.put("vodActor", vodActor);
        data.put("vodDirector", vodDirector);
        data.put("vodDesc", vodDesc);
        data.put("vodCountry", vodCountry);
        data.put("vodTotalPartition", vodTotalPartition);
        return data;
    }

    public boolean playTrailer(String url) {
        // False when no panel is open; otherwise whatever the panel player's playTrailer returns.
        return mPanelPlayer != null && mPanelPlayer.playTrailer(url);
    }

    public boolean playPreview(String url, int start, int end) {
        return mPanelPlayer != null && mPanelPlayer.playPreview(url, start, end);
    }

    /**
     * Logs and stops whatever the panel plays (a trailer or preview) before the movie starts.
     */
    public void sendLogVOD() {
        if (mPanelPlayer != null) mPanelPlayer.releaseAndLog("0");
    }

    public void performPlayMovie() {
        Fragment info = currentInfoTab();
        // Triggers the info tab's watch action as if its button were pressed; karaoke info tabs
        // take part here but not in performLikeMovie, which has performLikeKo for them.
        if (info instanceof MovieInfoTabFragment) {
            ((MovieInfoTabFragment) info).performWatchMovie();
        } else if (info instanceof MovieInfoTabFragmentLiveStream) {
            ((MovieInfoTabFragmentLiveStream) info).performWatchMovie();
        } else if (info instanceof KoInfoTabFragment) {
            ((KoInfoTabFragment) info).performWatchMovie();
        }
    }

    public void performLikeMovie() {
        Fragment info = currentInfoTab();
        if (info instanceof MovieInfoTabFragment) {
            ((MovieInfoTabFragment) info).likeMovie();
        } else if (info instanceof MovieInfoTabFragmentLiveStream) {
            ((MovieInfoTabFragmentLiveStream) info).likeMovie();
        }
    }

    public void performLikeKo() {
        Fragment info = currentInfoTab();
        if (info instanceof KoInfoTabFragment) ((KoInfoTabFragment) info).likeKo();
    }

    /**
     * The cast button: pick a device of the member to send the current movie or song to.
     */
    public void doSendVOD() {
        Fragment info = currentInfoTab();
        if (info instanceof MovieInfoTabFragment) {
            ((MovieInfoTabFragment) info).sendSocketVOD();
        } else if (info instanceof MovieInfoTabFragmentLiveStream) {
            ((MovieInfoTabFragmentLiveStream) info).sendSocketVOD();
        } else if (info instanceof KoInfoTabFragment) {
            ((KoInfoTabFragment) info).sendSocketKO();
        }
    }

    /**
     * This and the three image setters below only reach the movie info tab; with a live stream or
     * karaoke tab they do nothing.
     */
    public void setPreviewImage() {
        Fragment info = currentInfoTab();
        if (info instanceof MovieInfoTabFragment) ((MovieInfoTabFragment) info).setPreviewImage();
    }

    public void setTrailerImage() {
        Fragment info = currentInfoTab();
        if (info instanceof MovieInfoTabFragment) ((MovieInfoTabFragment) info).setTrailerImage();
    }

    public void setWatchMovieImage() {
        Fragment info = currentInfoTab();
        if (info instanceof MovieInfoTabFragment) ((MovieInfoTabFragment) info).setWatchMovieImage();
    }

    public void setPauseWatchMovieImage() {
        Fragment info = currentInfoTab();
        if (info instanceof MovieInfoTabFragment) ((MovieInfoTabFragment) info).setPauseWatchMovieImage();
    }

    /**
     * Refreshes a list whose content the player just changed (the seen movies tab).
     */
    public void updateData(String tag) {
        // Scans every top-level fragment for a visible movie section, then its child tabs for the
        // seen tab; the reload happens only when tag is MovieSeenTabFragment.FRAGMENT_TAG, so any
        // other tag does nothing.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MovieFragment && fragment.isVisible()) {
                for (Fragment tab : fragment.getChildFragmentManager().getFragments()) {
                    if (tab instanceof MovieSeenTabFragment && MovieSeenTabFragment.FRAGMENT_TAG.equals(tag)) {
                        ((MovieSeenTabFragment) tab).reloadData();
                    }
                }
            }
        }
    }

    public void sendCountViewLiveStream(boolean watching) {
        // True counts this viewer on the live stream over the socket, false removes the count.
        if (watching) {
            SocketSingleton.getInstance().countViewLiveStream();
        } else {
            SocketSingleton.getInstance().liveStreamRemoveWatch();
        }
    }

    /////////////////////////////////////////
    // Karaoke queue
    ////////////////////////////////////////

    /**
     * True while a song plays in the panel, so a newly picked one may go to the queue instead.
     */
    public boolean checkIsKOPlayed(int typeId) {
        // All four must hold: the karaoke type, a karaoke info panel, a panel player and that
        // player not finished; e.g. a movie type gives false even while a song plays.
        return typeId == Constants.MOVIE_KO && mPanelInfo instanceof KoPlayInfoFragment
                && mPanelPlayer != null && !mPanelPlayer.isFinish();
    }

    private KoQueueTabFragment koQueueTab() {
        if (mPanelInfo instanceof KoPlayInfoFragment) {
            // Tab 1 of the karaoke info is its queue; any other tab type, or a panel that isn't
            // karaoke, gives null and the queue calls below do nothing.
            Fragment tab = ((KoPlayInfoFragment) mPanelInfo).getFragment(1);
            if (tab instanceof KoQueueTabFragment) return (KoQueueTabFragment) tab;
        }
        return null;
    }

    public void refeshKoQueueTab() {
        KoQueueTabFragment queue = koQueueTab();
        if (queue != null) queue.refeshRecyclerView();
    }

    public void playNextKoInQueue() {
        KoQueueTabFragment queue = koQueueTab();
        if (queue != null) queue.playNextKoInQueue();
    }

    /////////////////////////////////////////
    // Connected device (remote control)
    ////////////////////////////////////////

    private void initRemoteControl() {
        // The button sends the opposite of the stored state and flips the state and icon at once,
        // without waiting for the device's reply.
        mRemotePlayPause.setOnClickListener(v -> {
            if (mRemotePlaying) {
                SocketSingleton.getInstance().pauseVod();
            } else {
                SocketSingleton.getInstance().continuePlayVod();
            }
            pauseResumeVod(!mRemotePlaying);
        });
        // Stop sends the stop to the device and hides the remote panel.
        findViewById(R.id.remote_stop).setOnClickListener(v -> sendStopVod(true));
        findViewById(R.id.remote_volume_up).setOnClickListener(v -> SocketSingleton.getInstance().volumeUp());
        findViewById(R.id.remote_volume_down).setOnClickListener(v -> SocketSingleton.getInstance().volumeDown());
        mRemoteSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position where the drag ends is sent, as whole seconds on the scale set
                // by startPlayVod; no seek goes out while the thumb moves.
                SocketSingleton.getInstance().seekVod(String.valueOf(seekBar.getProgress()));
            }
        });
    }

    /**
     * The item the remote panel controls when it is sent to a device.
     */
    public void initSlideRemote(String title, String posterUrl, boolean isVod, String vodId, String vodSingle, String typeId,
                                String connectInfo1, String connectInfo2) {
        // Sets the remote panel's title only; the panel itself becomes visible in startPlayVod.
        mRemoteTitleTextView.setText(title);
    }

    public void setConnectedDevice(boolean connected, String deviceId, String posterUrl, String vodName, String deviceName, String deviceImage) {
        // Socket callbacks can arrive off the main thread, so the global flags and the views
        // change on the UI thread; the flags are set before the player is told, so it can read the
        // new device from AppController.
        runOnUiThread(() -> {
            AppController.isConnectedOtherDevice = connected;
            AppController.deviceIdConnected = deviceId;
            PlayVideoFragment2 player = currentPlayer();
            if (player != null) player.setConnectedDevice(connected, deviceId);
            if (connected) {
                mRemoteTitleTextView.setText(deviceName + (vodName == null || vodName.isEmpty() ? "" : " - " + vodName));
            } else {
                // A disconnect hides the remote panel; a connect only updates its title, e.g. "TV
                // - Movie", or just "TV" when vodName is null or empty.
                mRemoteLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The device started the item: the remote panel controls it.
     */
    public void startPlayVod(BoxPlay play, String vodName, String posterUrl) {
        mRemoteTitleTextView.setText(vodName);
        // Duration and position arrive as text; parseSeconds drops the fraction, e.g. "125.7"
        // becomes 125, so max and progress are whole seconds.
        mRemoteSeekBar.setMax(parseSeconds(play.getDuration()));
        mRemoteSeekBar.setProgress(parseSeconds(play.getCurrent_time()));
        mRemoteLayout.setVisibility(View.VISIBLE);
        // The item counts as playing once the device starts it, so the pause icon shows and the
        // controls are enabled.
        pauseResumeVod(true);
        setControlVod(true);
    }

    /**
     * Only the stored state and the icon change here; nothing is sent to the device.
     */
    public void pauseResumeVod(boolean playing) {
        mRemotePlaying = playing;
        mRemotePlayPause.setImageResource(playing ? R.drawable.ico_pause : R.drawable.ico_play);
    }

    /**
     * Stops the item on the device (sendToDevice) or after the device stopped it.
     */
    public void sendStopVod(boolean sendToDevice) {
        if (sendToDevice) {
            SocketSingleton.getInstance().stopPlayVod();
        }
        mRemoteLayout.setVisibility(View.GONE);
    }

    public void updateCurrentSeekBar(BoxPlay play) {
        mRemoteSeekBar.setProgress(parseSeconds(play.getCurrent_time()));
    }

    public void setControlVod(boolean enabled) {
        // Posted to the UI thread, since this can be called from socket callbacks.
        runOnUiThread(() -> {
            mRemotePlayPause.setEnabled(enabled);
            mRemoteSeekBar.setEnabled(enabled);
        });
    }

    /**
     * Null or non-numeric text gives 0, and a value past the int range is clamped by the
     * double-to-int cast, e.g. "1e12" gives Integer.MAX_VALUE.
     */
    private int parseSeconds(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Hands the current movie to the connected device, through the same path as watching it.
     */
    public void sendPlayVod(boolean resume) {
        // Nothing happens unless the current info tab is one of the three kinds performPlayMovie
        // handles.
        performPlayMovie();
    }
}
