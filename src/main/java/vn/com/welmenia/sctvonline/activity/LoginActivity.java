/*
 * Account screen that shows one fragment at a time. On create it picks a login, account info or
 * upgrade fragment from the login state and an intent extra, and records each shown fragment in
 * mFragmentStack. Back handling walks that list, ignores back on result screens and while pairing
 * is loading, and finally finishes the activity, asking for a second press when logged out. While
 * resumed, a receiver shows snackbars for new-user and shared-video broadcasts, and a shared video
 * can be handed back to the caller as a result.
 */
package vn.com.welmenia.sctvonline.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.AccountInfoFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeProductFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeServiceFragment;
import vn.com.welmenia.sctvonline.fragment.LoginFragment2;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.fragment.PairingFragment;
import vn.com.welmenia.sctvonline.gcm.MyBroadcastReceiver;
import vn.com.welmenia.sctvonline.model.fragment.StackItem;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class LoginActivity extends MyBaseActivity{

    @BindView(R.id.title_text_view) TextView mTitleTextView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.parentLayout) LinearLayout mParentLayout;

    private Tracker mTracker;
    /**
     * Every fragment passed to changeFragment is appended here. The last item counts as the
     * visible one, and back presses pop it. Tags are compared as plain strings.
     */
    public ArrayList<StackItem> mFragmentStack = new ArrayList<StackItem>();
    public static final String UPGRADE_SERVICE_FRAGMENT_VALUE = "UPGRADE_SERVICE_FRAGMENT_VALUE";
    public static final String OPEN_FRAGMENT_KEY = "OPEN_FRAGMENT_KEY";
    public static final String UPGRADE_PACKAGE_FRAGMENT_VALUE = "UPGRADE_PACKAGE_FRAGMENT_VALUE";
    public static final String TOPUP_FRAGMENT_VALUE = "TOPUP_FRAGMENT_VALUE";
    /**
     * Registered only between onResume and onPause, so broadcasts that arrive while paused are not
     * shown here.
     */
    private MyBroadcastReceiver myReceiver = new MyBroadcastReceiver() {
        @Override
        protected void onNewUser(String receiveString) {
            Snackbar.make(mParentLayout, receiveString, Snackbar.LENGTH_LONG)
                    .show();
        }

        @Override
        protected void onShareVod(String receiveString, String vodId, String vodSingle, String typeId) {
            Snackbar.make(mParentLayout, receiveString, Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.watch), view -> {
                        // Only when all three ids are non-empty does Watch return them with
                        // SHARE_VOD_RESULT and close; otherwise the tap does nothing.
                        if (vodId != null && !vodId.isEmpty() && vodSingle != null && !vodSingle.isEmpty() &&
                                        typeId != null && !typeId.isEmpty()) {
                            Intent intent = new Intent();

                            intent.putExtra("vod_id", vodId);
                            intent.putExtra("vod_single", vodSingle);
                            intent.putExtra("type_id", typeId);

                            LoginActivity.this.setResult(SHARE_VOD_RESULT, intent);
                            LoginActivity.this.finish();
                        }
                    })
                    .setDuration(7000).show();
        }
    };
    public static final int SHARE_VOD_RESULT = 2;

    private void loadFagment() {
        String key = "";
        String className = "";
        MyBaseFragment fragment;

        // Logged-out users always get the login fragment. Logged-in users get a fragment chosen by
        // the OPEN_FRAGMENT_KEY extra, and any other or missing value falls to account info.
        if (AppController.isUserLogined()) {
            Bundle data = getIntent().getExtras();

            // getString returns null when the extra is absent, and the null checks below handle
            // that.
            if (data != null)
                key = data.getString(OPEN_FRAGMENT_KEY);

            if (key != null && key.equals(UPGRADE_PACKAGE_FRAGMENT_VALUE)) {
                fragment = ChangeProductFragment.newInstance();
                className = "ChangeProductFragment";
            } else if (key != null && key.equals(UPGRADE_SERVICE_FRAGMENT_VALUE)) {
                fragment = ChangeServiceFragment.newInstance();
                className = "ChangeServiceFragment";

            } else {
                fragment = AccountInfoFragment.newInstance();
                className = "AccountInfoFragment";
            }
        } else {
            fragment = LoginFragment2.newInstance();
            className = "LoginFragment2";
        }

        changeFragment(fragment, className);
    }

    @Override
    public void changeFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();

        addFragmentStack(fragment, tag);
    }

    public void addFragmentStack(Fragment fragment, String tag) {
        mFragmentStack.add(new StackItem(fragment, tag));
    }

    /**
     * Assumes the stack is non-empty: on an empty list get(-1) throws IndexOutOfBoundsException.
     * loadFagment in onCreate adds the first item.
     */
    public StackItem getLastFragment() {
        StackItem fgmStack = mFragmentStack.get(mFragmentStack.size() - 1);

        return fgmStack;
    }

    @Override
    public boolean checkFragmentIsVisible(String tag) {

        // Compares only the newest entry, so a tag deeper in the stack gives false.
        if (getLastFragment().getTag().equals(tag)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Counts back presses at the root while logged out; exitAppRunnable resets it to 0 after
     * EXIT_WAIT_TIME milliseconds.
     */
    private int backPressAmount = 0;
    private static final int EXIT_WAIT_TIME = 2000;
    private Handler exitAppHandler = new Handler();
    private Runnable exitAppRunnable = () -> backPressAmount = 0;

    @Override
    public void onBackPressed() {
        // Back is ignored on these result and processing screens, so the user cannot step back
        // from them.
        if (checkFragmentIsVisible("ChangeProductResultFragment") || checkFragmentIsVisible("ChangeServiceResultFragment")
                || checkFragmentIsVisible("TopupPrepaidCardResultFragment") || checkFragmentIsVisible("TopupInternetBankingResultFragment")
                || checkFragmentIsVisible("TopupBankingProcessFragment")) {
            return;
        }

        // The cast relies on the PairingFragment tag always being stored with a PairingFragment
        // instance. Back is ignored while it is loading.
        if (checkFragmentIsVisible("PairingFragment")) {
            if (((PairingFragment) getLastFragment().getFragment()).isLoading()) {
                return;
            }
        }

        if (mFragmentStack.size() > 1) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Shows the stored instance of the previous entry rather than a new fragment, then
            // drops the top entry. Example: stack [A, B, C] shows B and becomes [A, B].
            ft.replace(R.id.fragment_container, mFragmentStack.get(mFragmentStack.size() - 2).getFragment());
            ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.commit();

            mFragmentStack.remove(mFragmentStack.size() - 1);
        } else if (AppController.isUserLogined()) {
            finish();
        } else {
            processTwiceBackPressFinishActivity();
        }
    }

    private void processTwiceBackPressFinishActivity() {
        backPressAmount++;
        // Example: the first press sets the count to 1, shows the toast and schedules a reset
        // after 2000 ms. A second press within that window makes it 2 and finishes.
        if (backPressAmount < 2) {
            Toast.makeText(this, getString(R.string.toast_ask_exit_app), Toast.LENGTH_SHORT).show();
            exitAppHandler.postDelayed(exitAppRunnable, EXIT_WAIT_TIME);
        } else {
            finish();
        }
    }

    public void processEndPayment() {
        // Finishes this instance and asks baseStartActivity for a new LoginActivity, which builds
        // its own stack again through loadFagment.
        finish();
        baseStartActivity(this, LoginActivity.class);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before setSupportActionBar, since mToolbar is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        loadFagment();

        // mTracker is set here because onResume uses it, and onResume runs after onCreate.
        mTracker = ((AppController) getApplication()).getDefaultTracker();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow follows the same rules as the back key.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppController.setLocale(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("vn.com.welmenia.sctvonline.newuser");
        intentFilter.addAction("vn.com.welmenia.sctvonline.sharevod");
        // Paired with unregisterReceiver in onPause, so the receiver is active only while the
        // screen is in the foreground.
        registerReceiver(myReceiver, intentFilter);

        SocketSingleton.getInstance().trackingPosition("Tài khoản");

        mTracker.setScreenName("Tài khoản");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(myReceiver);
        // An empty position clears the tracking set in onResume.
        SocketSingleton.getInstance().trackingPosition("");
    }

    public void disableHomeUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }
}
