package vn.com.welmenia.sctvonline.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.exoplayer.BehindLiveWindowException;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.util.Util;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.custom.MyDialog2;
import vn.com.welmenia.sctvonline.custom.MyDialogShare;
import vn.com.welmenia.sctvonline.fragment.dialog.DialogVerifyOTP;
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.channel.ChannelUrl;
import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.model.channel.EpochTimeResult;
import vn.com.welmenia.sctvonline.model.ko.KoPlay;
import vn.com.welmenia.sctvonline.model.ko.KoPlayResult;
import vn.com.welmenia.sctvonline.model.movie.MovieCheck;
import vn.com.welmenia.sctvonline.model.movie.MovieCheckResult;
import vn.com.welmenia.sctvonline.model.movie.MoviePlayTemp;
import vn.com.welmenia.sctvonline.model.movie.MovieUrl;
import vn.com.welmenia.sctvonline.model.movie.MovieUrlResult;
import vn.com.welmenia.sctvonline.model.report_error.GetErrorResult;
import vn.com.welmenia.sctvonline.model.report_error.SendErrorResult;
import vn.com.welmenia.sctvonline.player.ImaPlayer;
import vn.com.welmenia.sctvonline.player.exoplayerextensions.Video;
import vn.com.welmenia.sctvonline.player.layeredvideo.PlaybackControlLayer;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBaseKO;
import vn.com.welmenia.sctvonline.restapi.catchup_tv.GetLinkCatchup2API;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelAddFavouAPI;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelLogAPI;
import vn.com.welmenia.sctvonline.restapi.channel.GetEpochTimeAPI;
import vn.com.welmenia.sctvonline.restapi.channel.GetLink4API;
import vn.com.welmenia.sctvonline.restapi.channel.GetLinkAPI;
import vn.com.welmenia.sctvonline.restapi.ko.KoCheckPlayAPI;
import vn.com.welmenia.sctvonline.restapi.ko.KoPlayAPI;
import vn.com.welmenia.sctvonline.restapi.ko.KoPlayLogExitAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieCheckAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieLogAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieUrlAPI;
import vn.com.welmenia.sctvonline.restapi.payment.OtpAPI;
import vn.com.welmenia.sctvonline.restapi.report_error.ErrorReportAPI;
import vn.com.welmenia.sctvonline.restapi.report_error.GetErrorAPI;
import vn.com.welmenia.sctvonline.restapi.report_error.SendErrorAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;
import vn.com.welmenia.sctvonline.utls.drmtest.GenerateKeys;

/**
 * Receives clicks from the controls wired in setUIComponent through onClick. Once
 * playLinkLiveStream registers it as SocketSingleton.MyCustomInterface2, it also receives socket
 * messages through sendData.
 */
public class PlayVideoFragment2 extends MyBaseFragment implements View.OnClickListener, SocketSingleton.MyCustomInterface2 {

    /**
     * Request code given to setTargetFragment in openDialogVerifyOTP, so a result the OTP dialog
     * returns to this fragment carries a code it can tell apart from other requests.
     */
    private static final int RESULT_DIALOG_VERIFY_OTP = 2;

    public static final String FRAGMENT_TAG = "PlayVideoFragment2";
    public static final String VOD_ID = "vodID";
    public static final String MOVIE_NAME = "movieName";
    public static final String MOVIE_DES = "movieDes";
    public static final String VOD_SINGLE = "vodSingle";
    public static final String POSTER_URL = "posterUrl";
    static HashMap<String, String> hashMapTry;
    public String TAG = getClass().getSimpleName();
    /**
     * Static, so every instance shares one Handler, and the no-argument constructor binds it to
     * the looper of the thread that loads the class. Error, buffer and title updates post
     * Runnables here instead of changing views inline from network callbacks.
     */
    private static final Handler mHandler = new Handler();
    //-----------------------------------------------------------------------------
    private ImaPlayer imaPlayer;
    /**
     * URL of the current stream. It is filled by link and URL responses and by trailer, preview
     * and live-stream starts. The player is built from it, and it is the value sent in error
     * reports and to a connected device.
     */
    String contentUrl;
    /**
     * adTagUrl, mySaveType and startPostitionMs hold the last arguments given to loadAd or
     * loadAdRetry. sendData, playUrlChannel, playKoReTry and playUrlVOD rebuild the player from
     * these stored values rather than taking their own, so those methods use whatever ad tag, type
     * and start position the last load set.
     */
    private String adTagUrl;
    private int mySaveType;
    private int startPostitionMs;
    /**
     * Read from the arguments in onCreateView, where "0" starts the live-sport countdown.
     * Bundle.getString with a default returns "" for a missing or null entry, so the equals check
     * there has a value to compare.
     */
    private String liveStatus;

    /**
     * Automatic retry counter for onError. The first failure raises it to 1 and triggers a
     * rebuild; the second raises it to 2 and shows the error overlay. showErrorStatus with
     * showErrorLog true resets it to 0, so after the user sees an error the next failure again
     * gets one automatic retry.
     */
    private int count = 0;
    /**
     * Category sent with each link request. changeUrl and changeUrlByCatchup2 overwrite it only
     * with a non-empty value, so passing an empty or null category keeps the previous one.
     */
    private String cateId = "";
    /**
     * Content kind from the arguments or from the last changeUrl or changeUrlByCatchup2 call. The
     * value 1 means a channel in several places: channel favourite toggling, restart from 0 in
     * retryPlay, the channel id in reportError and releaseAndLog in setConnectedDevice. For that
     * value, shareVOD and doSendVOD do nothing.
     */
    int type;
    /**
     * Set to true once a channel or catch-up link has resolved, which makes isSeekBarEnable return
     * true. changeUrl and changeUrlByCatchup2 set it back to false before the next request.
     */
    boolean channelTS = false;
    /**
     * DRM flag of the resolved channel: "1" after the secure link, "0" after catch-up, or the
     * server's value after GetLinkAPI. changeUrl passes "1" to the outgoing log only when the new
     * type is 2 and this flag is "1". sendLog clears it together with the other ids.
     */
    String channelDrm = "";

    /**
     * "1" selects the liked icon; any other value selects the plain one. An empty value means the
     * status is not known yet. addFavourite then treats the item as non-channel and hands it to
     * MainActivity's like handlers.
     */
    String favouriteStatus = "";
    String channelId = "";
    /**
     * Server log id of the current play session, taken from the link or URL response. sendLog
     * writes nothing while it is empty, and clears it when asked to clear ids.
     */
    String logId = "";
    private String vodId = "";
    private String recentId = "";
    /**
     * Guard that stops playMovie, playKo and playLinkLiveStream from starting a second request
     * while one is pending. It is set at the start of those methods and cleared by their response,
     * error and dialog handlers. Any path that leaves it true makes later movie and Ko requests
     * return without doing anything.
     */
    private boolean isPerforming = false;

    /**
     * isPlayTrailer and isPlayPreview are toggled by playTrailer and playPreview. Each one is
     * returned by its toggle method and also feeds isSeekBarEnable.
     */
    private boolean isPlayTrailer = false;
    private boolean isPlayPreview = false;
    /**
     * Kind of the current stream as the fetch flows set it: "2" for movie and Ko URLs, "3" for
     * catch-up, and "" after changeUrl, trailers and previews. createImaPlayerRetry compares it
     * with "1" and "2" to choose how to fetch a fresh URL. callErrorReportAPI checks for "3" to
     * report the catch-up id instead.
     */
    String contentType = "";
    /**
     * Catch-up programme id stored by changeUrlByCatchup2. sendLog clears it, and goToLive
     * requires it to be non-empty.
     */
    private String catchupId = "";
    /**
     * When true, catch-up and secure channel links start with a fixed VAST pre-roll ad tag;
     * otherwise they start with an empty tag and no ad.
     */
    boolean hasAds = false;

    private String serviceId = "";
    private String partition = "";
    private String qualityId = "";
    private String price = "";
    private String vodSingle = "";
    private String verPosterUrl = "";
    private String movieName = "";
    private String horPosterUrl = "";
    private String vodDuration = "";
    private String vodView = "";
    private String vodPublishYear = "";
    private String vodIsAdvertisement = "";
    private String typeId = "";
    private String vodActor, vodDirector, vodDesc, vodCountry;
    private String vodTotalPartition;
    private boolean isFirstQuartile = true;
    private boolean isMidpoint = true;
    private boolean isThirdQuartile = true;
    /**
     * Player position in milliseconds captured at the last onError. retryPlay resumes non-channel
     * content from here.
     */
    private int errorPositionMs = 0;
    /**
     * Provider id and name taken from the entitlement check. createImaPlayer appends both to a
     * non-empty ad tag when no channel is set.
     */
    private String provideId = "";
    private String provideName = "";
    /**
     * One OtpAPI instance reused by doRequestOTP. Each call replaces its listeners, so only the
     * latest request's handlers are active.
     */
    private OtpAPI mOtpAPI = new OtpAPI();
    private String mMessage = "";
    private String textview_ads = "Bỏ qua quảng cáo sau: ";

    TextView countdownView;
    /**
     * Passed unchanged to ImaPlayer.checkClickSkip when the skip button is pressed.
     */
    private int mReponseClick = 1;
    /**
     * Set in onPause after a running player is paused. onResume checks it to decide whether to ask
     * SocketSingleton for a member-status check.
     */
    private boolean needResume = false;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.error_textview)
    TextView mErrorView;
    @BindView(R.id.error_sub_textview)
    TextView mErrorSubView;
    @BindView(R.id.button_send_error_log)
    Button mButtonSendErrorLog;
    @BindView(R.id.button_retry_play)
    Button mButtonRetryPLay;
    @BindView(R.id.bt_fullscreen)
    FrameLayout btnFullscreen;
    @BindView(R.id.play_pause_button)
    FrameLayout mPlayPauseButton;
    @BindView(R.id.play_pause_image)
    ImageView mPlayPauseImage;
    @BindView(R.id.minimize_view)
    FrameLayout mMinimizeView;
    @BindView(R.id.image_favorite)
    ImageView imageFavourite;
    @BindView(R.id.bt_favorite)
    FrameLayout btnFavourite;
    @BindView(R.id.bt_more)
    FrameLayout btnMore;
    @BindView(R.id.bt_exit)
    FrameLayout btnExit;
    @BindView(R.id.report_layout)
    LinearLayout mReportLayout;
    @BindView(R.id.bt_scale_mode)
    FrameLayout btnScaleMode;
    @BindView(R.id.bt_cast)
    FrameLayout btnCast;
    @BindView(R.id.bt_share)
    FrameLayout btnShare;
    @BindView(R.id.linear_layout_error_view)
    LinearLayout mLinearErrorView;
    @BindView(R.id.progress_layout)
    RelativeLayout mProgressLayout;
    @BindView(R.id.image_share)
    ImageView mImageShare;
    @BindView(R.id.image_cast)
    ImageView mImageCast;
    @BindView(R.id.more_setting)
    RelativeLayout mMoreSettingLayout;
    @BindView(R.id.quality_layout)
    LinearLayout mQualityLayout;
    @BindView(R.id.video_frame)
    FrameLayout videoPlayerContainer;
    @BindView(R.id.vod_title_text_view)
    TextView mVodTitleTextView;
    @BindView(R.id.progress_text)
    TextView mProgressTextView;
    @BindView(R.id.poster_layout)
    FrameLayout mPosterLayout;
    @BindView(R.id.visibility_layout)
    ViewGroup mVisibilityLayout;
    @BindView(R.id.poster_image_view)
    ImageView mPosterImageView;
    @BindView(R.id.sub_layout)
    LinearLayout mSubLayout;
    private Unbinder unbinder;
    /**
     * Report reasons loaded by GetErrorAPI in reportError. Their order matches the descriptions
     * shown in the dialog, so the dialog position indexes into this list. The field is null until
     * the first load finishes.
     */
    private ArrayList<vn.com.welmenia.sctvonline.model.report_error.Error> errors;
    private MoviePlayTemp mMoviePlayTemp;
    /**
     * The "id" argument from onCreateView. shareFacebook prefers it over the id passed in.
     */
    String itemId;
    private TextView mCountdown;
    private TextView txtCountDownSport;
    /**
     * Countdown to a scheduled live event. It is cancelled in onDestroyView so its onFinish does
     * not call into an activity the view no longer belongs to.
     */
    private CountDownTimer liveSportTimer;

    /**
     * Returns an instance with no arguments. onCreateView starts playback only from arguments, so
     * such an instance waits until one of the public play or change methods is called.
     */
    public static PlayVideoFragment2 newInstance() {
        PlayVideoFragment2 f = new PlayVideoFragment2();
        return f;
    }

    public PlayVideoFragment2() {
        // Required empty public constructor
    }

    /**
     * If the player is running and not finished, this writes a status "3" log that keeps the ids
     * (clearIds false), pauses the player and marks needResume. A finished or absent player is
     * left alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (imaPlayer != null && !imaPlayer.isContentFinish()) {
            sendLog("3", false, "0");
            imaPlayer.pause();
            needResume = true;
        }
    }

    /**
     * Playback is not restarted here. For a player paused in onPause, SocketSingleton is asked to
     * check member status for the channel id, or for the vod id when no channel is set.
     * resumeAfterCheck is the method that calls play on the kept player.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (imaPlayer != null && needResume) {
            SocketSingleton.getInstance().checkMemberStatus(channelId != null && !channelId.isEmpty() ? channelId : vodId);
        }
    }

    /**
     * Releases the player when the fragment is destroyed; the field still holds the released
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imaPlayer != null) {
            imaPlayer.release();
        }
    }

    /**
     * Cancels the live-sport countdown and unbinds ButterKnife. Unbinding sets the bound view
     * fields back to null, which is why the posted Runnables check their views for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveSportTimer != null) {
            liveSportTimer.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Inflates the layout, binds views and wires listeners before reading arguments, because
     * changeUrl and the countdown touch those views. "type" defaults to 1 (channel). "id" becomes
     * itemId and is passed to changeUrl with forceFav true. A "liveStatus" of "0" also starts a
     * countdown to "scheduleBegin". Without arguments, nothing starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_video_play2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // These two text views are looked up directly rather than bound; the live-sport countdown
        // and the ad-skip countdown write to them.
        txtCountDownSport = (TextView) view.findViewById(R.id.time_countdown_sport);
        countdownView = (TextView) view.findViewById(R.id.time_countdown);
        setUIComponent();
        mCountdown = (TextView) view.findViewById(R.id.viewLiveStream);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
            String cate = bundle.getString("cateId", "");
            itemId = bundle.getString("id", "");
            String timeBegin = bundle.getString("scheduleBegin", "");
            liveStatus = bundle.getString("liveStatus", "");
            String title = bundle.getString("channelName", "");
            Log.d("stttuss", liveStatus);
            // forceFav is true here, so a non-channel type still clears the favourite status and
            // icon before its own play flow fills them.
            changeUrl(itemId, type, true, cate, title);
            if (liveStatus.equals("0")) {
                countdownLiveSport(itemId, cate, title, timeBegin);
            }
        }
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because each view here is a bound field that is null before
     * binding. Every listener routes to onClick.
     */
    private void setUIComponent() {
        btnFullscreen.setOnClickListener(this);
        mPlayPauseButton.setOnClickListener(this);
        mMinimizeView.setOnClickListener(this);
        btnFavourite.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        mReportLayout.setOnClickListener(this);
        btnScaleMode.setOnClickListener(this);
        btnCast.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        mPosterLayout.setOnClickListener(this);
        mButtonSendErrorLog.setOnClickListener(this);
        mButtonRetryPLay.setOnClickListener(this);
        btnSkip.setOnClickListener(this);
    }

    /**
     * showLoading and hideLoading change the progress overlay at once on the calling thread,
     * unlike showBufferStatus and clearBufferStatus, which post to mHandler.
     */
    private void showLoading() {
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mProgressLayout.setVisibility(View.GONE);
    }

    /**
     * Shows a one-button info dialog through MainActivity and then hides the progress overlay. The
     * fragment must be attached to a MainActivity, or the cast and getString calls fail.
     */
    private void showErrorDialog(String message) {
        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                getActivity().getString(R.string.dialog_title_info), message,
                getActivity().getString(R.string.dialog_button_close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        hideLoading();
    }

    /**
     * Two-button dialog for the not-enough-money result. Both buttons only cancel the dialog, and
     * the progress overlay is hidden straight after showing it.
     */
    private void showNeedRechargeDialog(String message) {
        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                getActivity().getString(R.string.dialog_title_info), message,
                getActivity().getString(R.string.dialog_button_agree),
                getActivity().getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
        hideLoading();
    }

    /**
     * Shows DialogVerifyOTP for the content and amount through the activity's support fragment
     * manager, with this fragment set as its target.
     */
    private void openDialogVerifyOTP(String contentId, String amount) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DialogVerifyOTP dialogVerifyOTP = DialogVerifyOTP.newInstance(contentId, amount);
        dialogVerifyOTP.setTargetFragment(this, RESULT_DIALOG_VERIFY_OTP);
        dialogVerifyOTP.show(fragmentManager, DialogVerifyOTP.DIALOG_TAG);
    }

    /**
     * Requests an OTP for the logged-in member's mobile number, so AppController.bUser must be
     * set. Result "1" opens the OTP dialog. OtpAPI.RESULT_NOT_ENOUGH_MONEY shows the recharge
     * dialog and any other result the error dialog; both of those also restore the poster and
     * clear isPerforming so another play can start. hideLoading runs after the try, so the overlay
     * goes away even when handling throws.
     */
    private void doRequestOTP(final String contentId, final String detail, final String amount) {
        showLoading();
        mOtpAPI.setCompleteResponseLitener(new OtpAPI.OnCompleteResponseLitener() {
            @Override
            public void OnCompleteResponse(Object result) {
                try {
                    GeneralResult generalResult = (GeneralResult) result;
                    mMessage = generalResult.getMessage();
                    if (generalResult.getResult().equals("1")) {
                        openDialogVerifyOTP(contentId, amount);
                    } else {
                        if (generalResult.getResult().equals(OtpAPI.RESULT_NOT_ENOUGH_MONEY)) {
                            showNeedRechargeDialog(mMessage);
                        } else {
                            showErrorDialog(mMessage);
                        }
                        clearBufferStatus();
                        mPosterLayout.setVisibility(View.VISIBLE);
                        isPerforming = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoading();
            }
        });
        mOtpAPI.setErrorResponseLitener(message -> {
            try {
                showErrorDialog(message);
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mOtpAPI.optRequest(AppController.bUser.getMEMBER_MOBILE(), contentId, detail, amount, Constants.OTP_VOD_TYPE);
    }

    /**
     * Shows the countdown label and starts a timer to timeBegin. When the timer ends, MainActivity
     * is asked to start the channel.
     */
    public void countdownLiveSport(final String channelId, final String cate, final String title, String timeBegin) {
        txtCountDownSport.setVisibility(View.VISIBLE);
        subTimeCoutDownLiveStream(channelId, cate, title, timeBegin);
    }

    /**
     * Parses timeBegin as "yyyy-MM-dd HH:mm:ss" in the device's default time zone and counts down
     * the difference from now, ticking each second. A start at 10:00:00 with now at 08:29:30 gives
     * 5,430,000 ms. A start already in the past gives a zero or negative length, which makes
     * CountDownTimer call onFinish at once. A string that does not parse only logs, leaving the
     * label visible with no timer.
     */
    private void subTimeCoutDownLiveStream(final String channelId, final String cate, final String title, final String timeBegin) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Calendar calendar = Calendar.getInstance();
            Date dateBegan = format.parse(timeBegin);
            Date currentDate = calendar.getTime();
            long diffDays = dateBegan.getTime() - currentDate.getTime();
            liveSportTimer = new CountDownTimer(diffDays, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Splits whole seconds into hours, minutes and seconds with integer division.
                    // From 5,430 s: hours 1, leaving 1,830; minutes 30, leaving 30; shown as
                    // 01:30:30. Values below 10 get a leading zero, and hours above 99 show all
                    // their digits.
                    int seconds = (int) (millisUntilFinished / 1000);

                    final int hours = seconds / 3600;
                    seconds = seconds - (hours * 3600);
                    int minutes = seconds / 60;
                    seconds = seconds - (minutes * 60);
                    String countdown = ((hours >= 10) ? hours : "0" + hours) + ":" + ((minutes >= 10) ? minutes : "0" + minutes) + ":" + ((seconds >= 10) ? seconds : "0" + seconds);
                    txtCountDownSport.setText("Diễn ra sau: " + countdown);
                }

                // Hides the label and asks MainActivity to start the same channel with type 1, the
                // same category and title, and "0" as the last argument.
                public void onFinish() {
                    txtCountDownSport.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).initStartPlayChannel(channelId, 1, cate, title, "0");
                }
            }.start();
        } catch(ParseException e){
            e.printStackTrace();
        }
    }

    /**
     * Asks MainActivity to show its preview image and marks the preview as no longer playing,
     * without touching the player.
     */
    public void imageRelease() {
        ((MainActivity) getActivity()).setPreviewImage();
        isPlayPreview = false;
    }

    /**
     * Dispatches each click wired in setUIComponent. The report row and the error overlay's send
     * button both open reportError.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_cast:
                doSendVOD();
                break;

            case R.id.minimize_view:
                ((MainActivity) getActivity()).minimize();
                break;

            case R.id.poster_layout:
                // Tapping the poster flips controller visibility: through the player when one
                // exists, otherwise on the local controller layout.
                setControllerVisibility(mVisibilityLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;

            // bt_exit and bt_more swap between the main controls and the more-settings panel by
            // toggling the two layouts' visibility.
            case R.id.bt_exit:
                mVisibilityLayout.setVisibility(View.VISIBLE);
                mMoreSettingLayout.setVisibility(View.GONE);
                break;

            case R.id.bt_more:
                mVisibilityLayout.setVisibility(View.GONE);
                mMoreSettingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_favorite:
                addFavourite();
                break;
            case R.id.bt_share:
                shareVOD();
                break;
            case R.id.report_layout:
            case R.id.button_send_error_log:
                reportError();
                break;
            case R.id.btn_skip:
                skipADS();
                break;
            // Acts only while the poster is showing. With another device connected, the play
            // request goes there through MainActivity. Otherwise MainActivity starts the movie
            // locally, and the poster gives way to the loading overlay.
            case R.id.play_pause_button:
                if (mPosterLayout.getVisibility() == View.VISIBLE) {
                    if (AppController.isConnectedOtherDevice) {
                        ((MainActivity) getActivity()).sendPlayVod(false);
                    } else {
                        ((MainActivity) getActivity()).performPlayMovie();
                        mPosterLayout.setVisibility(View.GONE);
                        String string = getString(R.string.toast_loading);
                        showBufferStatus(string);
                    }
                }
                break;
            case R.id.button_retry_play:
                retryPlay();
                break;
        }
    }

    public void hideButton() {
        btnSkip.setVisibility(View.GONE);

    }

    /**
     * Called when an error occurs.
     *
     * @param e The cause of the failure.
     */
    public void onError(Exception e) {
        // First saves the failure position for retryPlay. A DRM failure shows a toast and then
        // continues into the general branch below. An HTTP 404 releases the player, shows the
        // error overlay with the report button, reports the error and sends a channel log for
        // logId. Any other failure is retried once: the player is released and rebuilt through
        // loadAdRetry at position 0 with type 1, and a BehindLiveWindowException triggers a
        // further rebuild with the current type. The next failure shows the error overlay and
        // reports.
        if (imaPlayer != null) {
            errorPositionMs = imaPlayer.getCurrentPosition();
        }
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            // Below API 18 the not-supported message is chosen whatever the reason. From 18 up,
            // the exception's reason selects the unsupported-scheme or the unknown message.
            int stringId = Util.SDK_INT < 18 ? R.string.drm_error_not_supported
                    : unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.drm_error_unsupported_scheme : R.string.drm_error_unknown;
            Toast.makeText(getActivity().getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
        }
        if (e instanceof HttpDataSource.InvalidResponseCodeException
                && ((HttpDataSource.InvalidResponseCodeException) e).responseCode == 404) {
            if (imaPlayer != null) {
                imaPlayer.release();
                imaPlayer = null;
                // After the player is released the container may be left empty. The three overlays
                // are then re-added in the fixed order poster, error, progress, which
                // createImaPlayer relies on when it keeps the first three children.
                if (videoPlayerContainer.getChildCount() == 0) {
                    videoPlayerContainer.addView(mPosterLayout);
                    videoPlayerContainer.addView(mLinearErrorView);
                    videoPlayerContainer.addView(mProgressLayout);
                }
                showErrorStatus("Nội dung này hiện không xem được. " + e.getMessage() + "Vui lòng thử lại!", true);
                callErrorReportAPI(e.getMessage());
                // Closes the channel session on the server with a log carrying only logId; unlike
                // sendLog, it sends no duration or device fields.
                ChannelLogAPI channelLogAPI = new ChannelLogAPI();
                HashMap<String, String> map = new HashMap<>();
                map.put("log_id", logId);
                channelLogAPI.logChannel(map);
            }

        } else {
            count++;
            if (count <= 1) {
                if (imaPlayer != null) {
                    imaPlayer.release();
                    imaPlayer = null;
                }
                loadAdRetry(0, 1, "");
                if (e instanceof BehindLiveWindowException) {
                    if (imaPlayer != null) {
                        imaPlayer.release();
                        imaPlayer = null;
                    }
                    loadAdRetry(0, type, "");
                }
            } else {
                if (imaPlayer != null) {
                    imaPlayer.release();
                    imaPlayer = null;
                }
                if (videoPlayerContainer.getChildCount() == 0) {
                    videoPlayerContainer.addView(mPosterLayout);
                    videoPlayerContainer.addView(mLinearErrorView);
                    videoPlayerContainer.addView(mProgressLayout);
                }
                showErrorStatus("Nội dung này hiện không xem được. Vui lòng thử lại!", true);
                callErrorReportAPI(e.getMessage());
            }
            Log.d("showErr", "Trying");
        }
    }

    /**
     * Reports a playback failure with the current URL, partition and contentType. The content id
     * is the catch-up id when contentType is "3", otherwise the channel id if set, else the vod
     * id. The error code is one fixed value when a channel id is set and another otherwise.
     */
    private void callErrorReportAPI(String message) {
        ErrorReportAPI errorReportAPI = new ErrorReportAPI();
        HashMap<String, String> map = new HashMap<>();
        String id = "3".equals(contentType) ? catchupId : (channelId != null && !channelId.isEmpty() ? channelId : vodId);
        map.put("content_id", id);
        map.put("content", contentUrl);
        map.put("content_partition", partition);
        map.put("content_type", contentType);
        map.put("error_desc", message);
        map.put("error_code", channelId != null && !channelId.isEmpty() ? "0017" : "0029");
        errorReportAPI.reportError(map);
    }

    /**
     * Replaces the player. It releases the old one, cancels ImaPlayer's static count_down timer
     * and hides countdownView, posts the buffer overlay away and removes every child after the
     * first three overlays. A non-empty ad tag gets content details appended. A new HLS ImaPlayer
     * is then built from contentUrl at the given position and started.
     */
    private void createImaPlayer(int startPostitionMs, final int type, String adTagUrl) {

        if (imaPlayer != null) {
            imaPlayer.release();
        }
        if (ImaPlayer.count_down != null) {
            ImaPlayer.count_down.cancel();
            countdownView.setVisibility(View.GONE);
        }
        clearBufferStatus();
        if (videoPlayerContainer.getChildCount() > 3) {
            videoPlayerContainer.removeViews(3, videoPlayerContainer.getChildCount() - 3);
        }
        try {
            // Only the local parameter grows; the adTagUrl field keeps the plain tag. For tag T,
            // channel 12 and title "Sports A" the result is
            // T&url=channel_id|12;channel_name|Sports+A, since URLEncoder writes a space as "+".
            // Without a channel, vod and provider fields are added instead. If encoding throws,
            // the assignment does not happen and the tag is used unchanged.
            if (!adTagUrl.isEmpty()) {
                if (channelId != null && !channelId.isEmpty()) {
                    adTagUrl += "&url=channel_id|" + channelId + ";" + "channel_name|" + URLEncoder.encode(mVodTitleTextView.getText().toString(), "utf-8");
                } else {
                    adTagUrl += "&url=vod_id|" + vodId + ";" + "vod_name|" + URLEncoder.encode(mVodTitleTextView.getText().toString(), "utf-8") + ";" + "provider_id|" + provideId + ";" + "provider_name|" + URLEncoder.encode(provideName, "utf-8");
                }
            }
        } catch (Exception e) {
            Log.e("ss", adTagUrl);
        }

        // Each player build stores a newly generated random user agent in AppController.USER_AGENT
        // before the ImaPlayer is created.
        GenerateKeys gk = AppController.gk;
        AppController.USER_AGENT = GenerateKeys.random();
        imaPlayer = new ImaPlayer(getActivity(), videoPlayerContainer,
                new Video(contentUrl, Video.VideoType.HLS), adTagUrl, this, favouriteStatus, startPostitionMs, type);
        imaPlayer.toogleFavouriteBtn(favouriteStatus, mVodTitleTextView.getText().toString());
        // The end-of-content listener can only be attached when the player exposes a playback
        // control layer. On playback state 5 it asks MainActivity for the next queued Ko item, but
        // only when typeId is non-empty and parses to Constants.MOVIE_KO.
        if (imaPlayer.getContentPlayer() != null
                && imaPlayer.getContentPlayer().getPlaybackControlLayer() != null) {
            imaPlayer.getContentPlayer().getPlaybackControlLayer().setPlayerStateChangeListener(new PlaybackControlLayer.playerStateChangeListener() {
                @Override
                public void onStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == 5) {
                        if (!typeId.equals("")) {
                            if (Integer.parseInt(typeId) == Constants.MOVIE_KO) {
                                ((MainActivity) getActivity()).playNextKoInQueue();
                            }
                        }
                    }
                }
            });
        }
        imaPlayer.play();


    }

    /**
     * Stores the player arguments in fields before building. Later rebuilds that read the fields
     * (sendData, playUrlChannel, playKoReTry, playUrlVOD) then reuse the same plain ad tag, start
     * position and type.
     */
    private void loadAd(int startPostitionMs, int mySaveType, String adTagUrl) {
        this.startPostitionMs = startPostitionMs;
        this.mySaveType = mySaveType;
        this.adTagUrl = adTagUrl;
        createImaPlayer(startPostitionMs, mySaveType, adTagUrl);
    }

    /**
     * Same bookkeeping as loadAd, but builds through createImaPlayerRetry, which may fetch a fresh
     * URL first.
     */
    private void loadAdRetry(int startPostitionMs, int mySaveType, String adTagUrl) {
        this.startPostitionMs = startPostitionMs;
        this.mySaveType = mySaveType;
        this.adTagUrl = adTagUrl;
        createImaPlayerRetry(startPostitionMs, mySaveType, adTagUrl);
    }

    /**
     * Prepares the container exactly as createImaPlayer does, then picks the source by
     * contentType. "1" re-fetches the channel link. "2" re-fetches a Ko URL when the type argument
     * equals Constants.MOVIE_KO and a VOD URL otherwise. Any other value rebuilds at once from the
     * current contentUrl. In the two fetching cases the player is built later in the response
     * callback, and until then imaPlayer still refers to the instance released above.
     */
    private void createImaPlayerRetry(int startPostitionMs, final int type, String adTagUrl) {

        if (imaPlayer != null) {
            imaPlayer.release();
        }
        if (ImaPlayer.count_down != null) {
            ImaPlayer.count_down.cancel();
            countdownView.setVisibility(View.GONE);
        }
        clearBufferStatus();
        if (videoPlayerContainer.getChildCount() > 3) {
            videoPlayerContainer.removeViews(3, videoPlayerContainer.getChildCount() - 3);
        }
        try {
            if (!adTagUrl.isEmpty()) {
                if (channelId != null && !channelId.isEmpty()) {
                    adTagUrl += "&url=channel_id|" + channelId + ";" + "channel_name|" + URLEncoder.encode(mVodTitleTextView.getText().toString(), "utf-8");
                } else {
                    adTagUrl += "&url=vod_id|" + vodId + ";" + "vod_name|" + URLEncoder.encode(mVodTitleTextView.getText().toString(), "utf-8") + ";" + "provider_id|" + provideId + ";" + "provider_name|" + URLEncoder.encode(provideName, "utf-8");
                }
            }
        } catch (Exception e) {
            Log.e("ss", adTagUrl);
        }

        GenerateKeys gk = AppController.gk;
        AppController.USER_AGENT = GenerateKeys.random();
        if (contentType.equals("1")) {
            getURLChannel();
        } else if (contentType.equals("2")) {
            if (type == Constants.MOVIE_KO) {
                getNewURLKo();
            } else {
                getNewUrlVOD();
            }
        } else {
            imaPlayer = new ImaPlayer(getActivity(), videoPlayerContainer,
                    new Video(contentUrl, Video.VideoType.HLS), adTagUrl, this, favouriteStatus, startPostitionMs, type);
            imaPlayer.toogleFavouriteBtn(favouriteStatus, mVodTitleTextView.getText().toString());
            if (imaPlayer.getContentPlayer() != null
                    && imaPlayer.getContentPlayer().getPlaybackControlLayer() != null) {
                imaPlayer.getContentPlayer().getPlaybackControlLayer().setPlayerStateChangeListener(new PlaybackControlLayer.playerStateChangeListener() {
                    @Override
                    public void onStateChanged(boolean playWhenReady, int playbackState) {
                        if (playbackState == 5) {
                            if (!typeId.equals("")) {
                                if (Integer.parseInt(typeId) == Constants.MOVIE_KO) {
                                    ((MainActivity) getActivity()).playNextKoInQueue();
                                }
                            }
                        }
                    }
                });
            }
            imaPlayer.play();
        }
    }

    /**
     * Shows the error overlay with a message but without retry or report buttons; used for server
     * refusals and connection errors. It clears the loading overlay first. The null check skips
     * the update once the views have been unbound.
     */
    final void showErrorStatus(final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLinearErrorView != null) {
                    clearBufferStatus();
                    mErrorView.setText(message);
                    mErrorSubView.setVisibility(View.GONE);
                    mButtonSendErrorLog.setVisibility(View.GONE);
                    mButtonRetryPLay.setVisibility(View.GONE);
                    mLinearErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Shows the error overlay with a retry button. With showErrorLog, the sub-text and send-log
     * button also appear and count is reset to 0, so the failure after pressing retry is again
     * retried automatically once.
     */
    private void showErrorStatus(final String message, final boolean showErrorLog) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLinearErrorView != null) {
                    clearBufferStatus();
                    mErrorView.setText(message);
                    if (showErrorLog) {
                        count = 0;
                        mErrorSubView.setVisibility(View.VISIBLE);
                        mButtonSendErrorLog.setVisibility(View.VISIBLE);
                    } else {
                        mErrorSubView.setVisibility(View.GONE);
                        mButtonSendErrorLog.setVisibility(View.GONE);
                    }
                    mButtonRetryPLay.setVisibility(View.VISIBLE);
                    mLinearErrorView.setVisibility(View.VISIBLE);

                }
            }
        });
    }


    /**
     * Posted, so it runs after anything already queued on mHandler. It does nothing once the
     * progress view has been unbound.
     */
    public void clearBufferStatus() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressLayout != null) {
                    mProgressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posted counterpart that shows the progress overlay with a message, usable from callbacks
     * that may not run on the UI thread.
     */
    private void showBufferStatus(final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressLayout != null) {
                    mProgressLayout.setVisibility(View.VISIBLE);
                    mProgressTextView.setText(message);
                }
            }
        });
    }

    /**
     * Requires a logged-in user; otherwise it offers login. Only a channel (type 1) with an id and
     * a known favourite status goes to ChannelAddFavouAPI. Everything else, including a channel
     * whose status is still empty, is handed to MainActivity's Ko or movie like handler, chosen by
     * type.
     */
    public void addFavourite() {
        if (AppController.isUserLogined()) {
            if (!(type == 1 && channelId != null &&
                    !channelId.isEmpty() && favouriteStatus != null && !favouriteStatus.isEmpty())) {
                if (type == Constants.MOVIE_KO) {
                    ((MainActivity) getActivity()).performLikeKo();
                } else {
                    ((MainActivity) getActivity()).performLikeMovie();
                }
            } else {
                ChannelAddFavouAPI channelAllAPI = new ChannelAddFavouAPI();
                HashMap<String, String> map = new HashMap<>();
                map.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                map.put("channel_id", channelId);
                // Asks for the opposite state: "1" sends "0", and any other value sends "1". The
                // response's first data item then supplies the stored status, which updates the
                // player's button before the dialog and the favourites-tab refresh.
                map.put("favourite_status", favouriteStatus.equals("1") ? "0" : "1");
                channelAllAPI.setCompleteResponseListener(new ChannelAddFavouAPI.OnCompleteResponseListener() {
                    @Override
                    public void OnCompleteResponse(Object result) {
                        ChannelUrlResult channelUrlResult = (ChannelUrlResult) result;
                        favouriteStatus = channelUrlResult.getData().get(0).getCHANNEL_FAVOURITE();
                        if (imaPlayer != null) {
                            imaPlayer.toogleFavouriteBtn(favouriteStatus, "");
                        }
                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                getString(R.string.dialog_title_info), channelUrlResult.getMessage(),
                                getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        ((MainActivity) getActivity()).updateData("ChannelFavoTabFragment");
                    }
                });
                channelAllAPI.setErrorResponseListener(new ChannelAddFavouAPI.OnErrorResponseListener() {
                    @Override
                    public void OnErrorResponse(String message) {
                        Log.e(FRAGMENT_TAG, "" + message);
                    }
                });
                channelAllAPI.addChannelFavourite(map);
            }
        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                    getString(R.string.dialog_title_info), getString(R.string.login_needed_error),
                    getString(R.string.action_login), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity) getActivity()).startLogin();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * For logged-in users, opens the share dialog for vodId, except on channels (type 1), where
     * nothing happens.
     */
    public void shareVOD() {
        if (AppController.isUserLogined()) {
            if (type != 1) {
                MyDialogShare shareDialog = new MyDialogShare(getActivity(), this, vodId);
                shareDialog.show();
            }
        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                    getString(R.string.dialog_title_info), getString(R.string.login_needed_error),
                    getString(R.string.action_login), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity) getActivity()).startLogin();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Socket callback, active once playLinkLiveStream registers this fragment. It is ignored
     * without a message or an attached activity. Otherwise, on the UI thread, the message goes to
     * an existing player as its live view count. With no player, a new one is built from the
     * stored contentUrl, ad tag, position and type and started, and the message itself is not
     * used.
     */
    @Override
    public void sendData(final String message) {
        if (message != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (imaPlayer != null) {
                        final String countViewLive = message;
                        Log.d("dddddd1", countViewLive);
                        imaPlayer.getCountView(countViewLive);
                    } else {
                        imaPlayer = new ImaPlayer(getActivity(), videoPlayerContainer,
                                new Video(contentUrl, Video.VideoType.HLS), adTagUrl, PlayVideoFragment2.this, favouriteStatus, startPostitionMs, type);
                        imaPlayer.play();
                    }

                }
            });
        }
    }

    /**
     * Syncs the local favourite icon with favouriteStatus. A null status throws inside the try and
     * only logs, leaving the icon as it was.
     */
    private void toogleFavouriteBtn() {
        try {
            if (favouriteStatus.equals("1")) {
                imageFavourite.setImageResource(R.drawable.ico_like_1);
            } else {
                imageFavourite.setImageResource(R.drawable.ico_like);
            }
        } catch (Exception e) {
            Log.e("ss", "toogleFavouriteBtn error");
        }
    }

    /**
     * Re-adds the three overlays if the container is empty, hiding the send-log and retry buttons
     * first. When playback is not to start now, it shows the poster on black with the title and
     * loads posterUrl with Glide, falling back to the default horizontal image on failure. In both
     * cases the favourite status and icon are updated from status.
     */
    public void setFavouriteStatus(String status, boolean startPlay, String posterUrl, String title) {

        if (videoPlayerContainer.getChildCount() == 0) {
            videoPlayerContainer.addView(mPosterLayout);
            mButtonSendErrorLog.setVisibility(View.GONE);
            mButtonRetryPLay.setVisibility(View.GONE);
            videoPlayerContainer.addView(mLinearErrorView);
            videoPlayerContainer.addView(mProgressLayout);
        }
        if (!startPlay) {
            //play poster
            mPosterLayout.setVisibility(View.VISIBLE);
            mPosterLayout.setBackgroundColor(Color.BLACK);
            mVodTitleTextView.setText(title);
            Glide.with(getActivity()).load(posterUrl)
                    .thumbnail(1.0f)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Both callbacks return false, so Glide continues its own handling after
                        // the listener runs.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mPosterImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.image_default_horizontal));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mPosterImageView);
        }
        favouriteStatus = status;
        toogleFavouriteBtn();
    }

    /**
     * Maps the data keys onto playKo or playMovie by "typeId". A missing or empty "typeId" does
     * nothing, and a non-numeric one throws NumberFormatException from Integer.parseInt. Only the
     * movie path reads "partition" and "vodTotalPartition".
     */
    public void preparePlayLiveStream(HashMap<String, String> data) {
        if (data != null && data.get("typeId") != null) {
            if (!data.get("typeId").equals("")) {
                if (Integer.parseInt(data.get("typeId")) == Constants.MOVIE_KO) {
                    playKo(data.get("id"), data.get("quality"), data.get("typeId"), data.get("serviceId"), data.get("vodSingle"),
                            data.get("verPosterUrl"), data.get("movieName"), data.get("horPosterUrl"), data.get("adTagUrl"),
                            data.get("vodDuration"), data.get("vodView"), data.get("vodPublishYear"),
                            data.get("vodIsAdvertisement"), data.get("message18"), data.get("vodActor"), data.get("vodDirector"),
                            data.get("vodDesc"), data.get("vodCountry"));
                } else {
                    playMovie(data.get("id"), data.get("quality"), data.get("partition"), data.get("typeId"),
                            data.get("serviceId"), data.get("vodSingle"), data.get("verPosterUrl"), data.get("movieName"),
                            data.get("horPosterUrl"),
                            data.get("adTagUrl"), data.get("vodDuration"), data.get("vodView"), data.get("vodPublishYear"),
                            data.get("vodIsAdvertisement"), data.get("message18"), data.get("vodActor"), data.get("vodDirector"),
                            data.get("vodDesc"), data.get("vodCountry"), data.get("vodTotalPartition"));
                }
            }
        }
    }

    /**
     * Body matches preparePlayLiveStream key for key; the two differ only in name.
     */
    public void preparePlayMovie(HashMap<String, String> data) {
        if (data != null && data.get("typeId") != null) {
            if (!data.get("typeId").equals("")) {
                if (Integer.parseInt(data.get("typeId")) == Constants.MOVIE_KO) {
                    playKo(data.get("id"), data.get("quality"), data.get("typeId"), data.get("serviceId"), data.get("vodSingle"),
                            data.get("verPosterUrl"), data.get("movieName"), data.get("horPosterUrl"), data.get("adTagUrl"),
                            data.get("vodDuration"), data.get("vodView"), data.get("vodPublishYear"),
                            data.get("vodIsAdvertisement"), data.get("message18"), data.get("vodActor"), data.get("vodDirector"),
                            data.get("vodDesc"), data.get("vodCountry"));
                } else {
                    playMovie(data.get("id"), data.get("quality"), data.get("partition"), data.get("typeId"),
                            data.get("serviceId"), data.get("vodSingle"), data.get("verPosterUrl"), data.get("movieName"),
                            data.get("horPosterUrl"),
                            data.get("adTagUrl"), data.get("vodDuration"), data.get("vodView"), data.get("vodPublishYear"),
                            data.get("vodIsAdvertisement"), data.get("message18"), data.get("vodActor"), data.get("vodDirector"),
                            data.get("vodDesc"), data.get("vodCountry"), data.get("vodTotalPartition"));
                }
            }
        }
    }

    /**
     * Starts a Ko item unless another request is pending. The metadata arguments are stored first
     * so later cast, log and retry calls can use them; partition and vodTotalPartition are not
     * among them and keep their previous values. KoCheckPlayAPI then decides access by result
     * code, and only codes 1, 3 and 5 go on to getUriKo.
     */
    private void playKo(final String id, final String quality, final String typeValue, final String serviceId, final String vodSingle,
                        final String verPosterUrl, final String movieName, final String horPosterUrl,
                        final String adTagUrl, final String vodDuration, final String vodView, final String vodPublishYear,
                        final String vodIsAdvertisement, final String timeMessage, final String actor, final String director,
                        final String desc, final String country) {
        if (!isPerforming) {
            isPerforming = true;
            this.serviceId = serviceId;
            this.qualityId = quality;
            this.vodSingle = vodSingle;
            this.verPosterUrl = verPosterUrl;
            this.movieName = movieName;
            this.horPosterUrl = horPosterUrl;
            this.vodDuration = vodDuration;
            this.vodView = vodView;
            this.vodPublishYear = vodPublishYear;
            this.vodIsAdvertisement = vodIsAdvertisement;
            this.typeId = typeValue;
            this.vodActor = actor;
            this.vodDirector = director;
            this.vodDesc = desc;
            this.vodCountry = country;
            KoCheckPlayAPI checkPlayAPI = new KoCheckPlayAPI();
            checkPlayAPI.setCompleteResponseListener(new RestAPINetworkBaseKO.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {
                        MovieCheckResult ko = (MovieCheckResult) result;
                        String rs = ko.getResult();
                        // "-99" ends the request with the server's message. Any other code reads
                        // the first data item, so an empty data list throws and the catch clears
                        // isPerforming.
                        if (rs.equals("-99")) {
                            isPerforming = false;
                            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                    getString(R.string.dialog_title_info), ko.getMessage(),
                                    getString(R.string.action_close), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).show();
                        } else {
                            MovieCheck movieCheck = ko.getData().get(0);
                            // The map carries the stored cateId and partition fields, but getUriKo
                            // only sends its vod_id and member_id entries.
                            final HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                            hashMap.put("device_id", AppController.bUser.getDEVICE_ID());
                            hashMap.put("product_id", AppController.bUser.getPRODUCT_ID());
                            hashMap.put("service_id", serviceId);
                            hashMap.put("vod_id", id);
                            hashMap.put("cate_id", cateId);
                            hashMap.put("partition", partition);
                            hashMap.put("type_id", typeValue);
                            hashMap.put("quality_id", quality);
                            hashMap.put("product_charge_type", AppController.bUser.getPRODUCT_CHARGE_TYPE());
                            provideId = movieCheck.getPROVIDER_ID();
                            provideName = movieCheck.getPROVIDER_NAME();
                            Log.d(TAG, "result: " + rs);
                            switch (rs) {
                                case "1":
                                case "3":
                                case "5":

                                    // timeMessage comes from the "message18" key. When it is
                                    // non-empty, the user must confirm it before the URL is
                                    // fetched, and cancelling restores the poster and clears the
                                    // guard. A null value throws here and lands in the catch.
                                    if (timeMessage.isEmpty()) {
                                        getUriKo(hashMap, "0", ko.getMessage(), id, adTagUrl);

                                    } else {
                                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                getString(R.string.dialog_title_info), timeMessage,
                                                getString(R.string.action_ok), getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        getUriKo(hashMap, "0", ko.getMessage(), id, adTagUrl);
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        clearBufferStatus();
                                                        mPosterLayout.setVisibility(View.VISIBLE);
                                                        isPerforming = false;
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                    break;
                                // For codes 4, 7 and 8, both buttons restore the poster and clear
                                // the guard, and OK also opens a fixed web page through
                                // ACTION_VIEW. The guard stays set while the dialog is open.
                                case "4":
                                case "7":
                                case "8":
                                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                            getString(R.string.dialog_title_info), ko.getMessage(),
                                            getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://video-portal.example/huong-dan-thanh-toan"));
                                                    startActivity(in);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                    break;
                                // Code 6 clears the guard and shows the poster before the dialog,
                                // so its buttons only dismiss it or open the page.
                                case "6":
                                    clearBufferStatus();
                                    mPosterLayout.setVisibility(View.VISIBLE);
                                    isPerforming = false;
                                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                            getString(R.string.dialog_title_info), ko.getMessage(),
                                            getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://video-portal.example/huong-dan-thanh-toan"));
                                                    startActivity(in);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                    break;

                                // Code 2 clears the guard at once, and both buttons clear it again
                                // while restoring the poster.
                                case "2":
                                    clearBufferStatus();
                                    isPerforming = false;
                                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                            getString(R.string.dialog_title_info), ko.getMessage(),
                                            getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://video-portal.example/huong-dan-thanh-toan"));
                                                    startActivity(in);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                    break;
                                // Any other code clears the guard without a dialog or poster
                                // change.
                                default:
                                    isPerforming = false;
                                    break;

                            }

                        }
                    } catch (Exception e) {
                        isPerforming = false;
                        Log.e(TAG, "movie check error: " + e.getMessage());
                    }
                }
            });
            // A failed check only logs and clears the guard; the poster and buffer overlays are
            // left as they are.
            checkPlayAPI.setErrorResponseListener(new RestAPINetworkBaseKO.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(FRAGMENT_TAG, "" + message);
                    PlayVideoFragment2.this.isPerforming = false;
                }
            });
            checkPlayAPI.koCheckPlay(id, "" + AppController.bUser.getMEMBER_ID(), serviceId, typeValue);
        }
    }

    /**
     * Resolves a catch-up link and plays it as contentType "3" at position 0 with type 1. On
     * result "1" the favourite is forced to "0", channelDrm to "0" and channelTS to true, and play
     * tracking is sent. Codes -2, -3 and others show the server message both in the overlay and in
     * a dialog. A network error shows a fixed connection message.
     */
    public void getLinkCatchup2(HashMap<String, String> hash) {
        try {
            Log.d("hashmap", hash.toString());
            contentType = "3";
            GetLinkCatchup2API getLinkCatchup2API = new GetLinkCatchup2API();
            getLinkCatchup2API.setCompleteResponseListener(new GetLinkCatchup2API.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {

                        ChannelUrlResult channelResult = (ChannelUrlResult) result;
                        String resultCode = channelResult.getResult();
                        switch (resultCode) {
                            case "1":
                                ChannelUrl channelUrl = channelResult.getData().get(0);
                                contentUrl = channelUrl.getRESULT_URL();
                                favouriteStatus = "0";
                                toogleFavouriteBtn();
                                logId = channelUrl.getLOG_ID();
                                channelDrm = "0";
                                channelTS = true;
                                // The fixed VAST pre-roll tag is used only when hasAds is set;
                                // otherwise the player gets an empty ad tag.
                                String temp = hasAds ? "http://ads.video-portal.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2649&nz=1&source=&block=1&format=vast&charset=UTF-8"
                                        : "";
                                loadAd(0, 1, temp);
                                SocketSingleton.getInstance().trackingPlay(type, channelId, "", mVodTitleTextView.getText().toString(), "", "", contentType);
                                break;
                            case "-3":
                                showErrorStatus("" + channelResult.getMessage());

                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), channelResult.getMessage(),
                                        getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                                break;
                            case "-2":
                                showErrorStatus("" + channelResult.getMessage());

                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), channelResult.getMessage(),
                                        getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                                break;
                            default:
                                showErrorStatus("" + channelResult.getMessage());
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), channelResult.getMessage(),
                                        getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "GetLinkCatchup2API: " + e.getMessage());
                    }
                }
            });
            getLinkCatchup2API.setErrorResponseListener(new GetLinkCatchup2API.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(TAG, "" + message);
                    showErrorStatus("The content cannot be played back for the following reason:\n" +
                            "\n" +
                            "Error connection");
                }
            });
            getLinkCatchup2API.getChannelUrl(hash);
        } catch (Exception e) {
            Log.e(TAG, "Unknown Error");
        }
    }

    /**
     * Two-step channel link. The server's epoch time is fetched first and written into the
     * caller's map as "server_time", so the map passed in is modified. GetLink4API then returns
     * the link, which is played at position 0 with type 1, channelDrm "1" and the server's
     * favourite status.
     */
    public void getUriChannelSecure(final HashMap<String, String> hash) {
        try {
            Log.d("chanelurl", hash.toString());
            GetEpochTimeAPI getEpochTimeAPI = new GetEpochTimeAPI();
            getEpochTimeAPI.setCompleteResponseListener(new GetEpochTimeAPI.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(String result) {
                    try {
                        final String epcoh=result;
                        GetLink4API getLinkAPI = new GetLink4API();
                        getLinkAPI.setCompleteResponseListener(new GetLink4API.OnCompleteResponseListener() {
                            @Override
                            public void OnCompleteResponse(Object result) {
                                try {
                                    ChannelUrlResult channelResult = (ChannelUrlResult) result;
                                    String resultCode = channelResult.getResult();
                                    Log.d("RRRR", resultCode);
                                    switch (resultCode) {
                                        case "1":
                                            ChannelUrl channelUrl = channelResult.getData().get(0);
                                            contentUrl = channelUrl.getRESULT_URL();
                                            // Keeps the part before the first "?" and appends the
                                            // token: "host/live.m3u8?a=1" with token T becomes
                                            // "host/live.m3u8?token=T". A URL without "?" is kept
                                            // whole before the token.
                                            String source[] = contentUrl.split("\\?");
                                            contentUrl = source[0] + "?token=" + channelUrl.getTOKEN();
                                            favouriteStatus = channelUrl.getCHANNEL_FAVOURITE();
                                            toogleFavouriteBtn();
                                            logId = channelUrl.getLOG_ID();
                                            channelDrm = "1";
                                            channelTS = true;
                                            loadAd(0, 1, hasAds ? "http://ads.video-portal.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2649&nz=1&source=&block=1&format=vast&charset=UTF-8" : "");
                                            SocketSingleton.getInstance().trackingPlay(type, channelId, "", mVodTitleTextView.getText().toString(), "", "", contentType);
                                            break;
                                        case "-2":
                                            showErrorStatus("" + channelResult.getMessage());
                                            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                    getString(R.string.dialog_title_info), channelResult.getMessage(),
                                                    getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    }).show();
                                            break;
                                        case "-3":
                                            showErrorStatus("" + channelResult.getMessage());
                                            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                    getString(R.string.dialog_title_info), channelResult.getMessage(),
                                                    getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    }).show();
                                            break;
                                        default:
                                            showErrorStatus("" + channelResult.getMessage());
                                            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                    getString(R.string.dialog_title_info), channelResult.getMessage(),
                                                    getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                            break;
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "GetLink4API");
                                }
                            }
                        });

                        getLinkAPI.setErrorResponseListener(new GetLink4API.OnErrorResponseListener() {
                            @Override
                            public void OnErrorResponse(String message) {
                                Log.e(FRAGMENT_TAG, "GetLink4API error: " + message);
                                showErrorStatus("The content cannot be played back for the following reason:\n" +
                                        "\n" +
                                        "Error connection");
                            }
                        });
                        // The epoch value is added just before the link request, so the request
                        // always carries the time from this response.
                        hash.put("server_time",epcoh);
                        getLinkAPI.getChannelUrl(hash);
                    }catch (Exception e){
                        Log.e(TAG, "getUriChannelSecure:" + e.getMessage());
                    }
                }
            });
            getEpochTimeAPI.setErrorResponseListener(new GetEpochTimeAPI.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(TAG, "" + message);
                    showErrorStatus("The content cannot be played back for the following reason:\n" +
                            "\n" +
                            "Error connection");
                }
            });

            getEpochTimeAPI.getTime();

        } catch (Exception e) {
            Log.e(TAG, "Unknown Error");
        }
    }

    /**
     * Builds the channel request from channelId, the member's device and product ids, cateId and
     * device identifiers, adds the server epoch time, and asks GetLinkAPI for the link. On result
     * "1" the tokenised URL, favourite status, log id and the server's DRM flag are stored. The
     * player is then built through loadAdRetry at position 0 with type 1 and no ad tag.
     */
    private void getURLChannel() {
        final HashMap<String, String> hash = new HashMap<>();
        hash.put("channel_id", channelId);
        hash.put("member_id", "" + AppController.bUser.getMEMBER_ID());
        hash.put("device_id", AppController.bUser.getDEVICE_ID());
        hash.put("product_id", AppController.bUser.getPRODUCT_ID());
        hash.put("cate_id", cateId);
        hash.put("manufacturer_id", AppController.bUUID);
        hash.put("device_type", AppController.REGISTER_TYPE_ID);
        GetEpochTimeAPI getEpochTimeAPI = new GetEpochTimeAPI();
        getEpochTimeAPI.setCompleteResponseListener(new GetEpochTimeAPI.OnCompleteResponseListener() {

            @Override
            public void OnCompleteResponse(String result) {
                try {
                    hash.put("server_time", result);
                    GetLinkAPI getLinkAPI = new GetLinkAPI();
                    getLinkAPI.setCompleteResponseListener(new GetLinkAPI.OnCompleteResponseListener() {
                        @Override
                        public void OnCompleteResponse(Object result) {
                            try {

                                ChannelUrlResult channelResult = (ChannelUrlResult) result;
                                String resultCode = channelResult.getResult();
                                Log.d("RRRR", result.toString());
                                switch (resultCode) {
                                    case "1":
                                        ChannelUrl channelUrl = channelResult.getData().get(0);
                                        contentUrl = channelUrl.getRESULT_URL();
                                        // Same rewrite as in getUriChannelSecure: the existing
                                        // query is dropped and only the token is appended.
                                        String source[] = contentUrl.split("\\?");
                                        contentUrl = source[0] + "?token=" + channelUrl.getTOKEN();
                                        favouriteStatus = channelUrl.getCHANNEL_FAVOURITE();
                                        toogleFavouriteBtn();
                                        logId = channelUrl.getLOG_ID();
                                        channelDrm = channelUrl.getCHANNEL_DRM();
                                        channelTS = true;
                                        loadAdRetry(0, 1, "");
                                        SocketSingleton.getInstance().trackingPlay(type, channelId, "", mVodTitleTextView.getText().toString(), "", "", contentType);
                                        break;
                                    case "-2":
                                        showErrorStatus("" + channelResult.getMessage());
                                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                getString(R.string.dialog_title_info), channelResult.getMessage(),
                                                getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                }).show();
                                        break;
                                    case "-3":
                                        showErrorStatus("" + channelResult.getMessage());
                                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                getString(R.string.dialog_title_info), channelResult.getMessage(),
                                                getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                }).show();
                                        break;
                                    default:
                                        showErrorStatus("" + channelResult.getMessage());
                                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                getString(R.string.dialog_title_info), channelResult.getMessage(),
                                                getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                        break;
                                }
                            } catch (Exception e) {
                                // A failure while handling this response is rethrown unchecked
                                // rather than logged.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                    getLinkAPI.setErrorResponseListener(new GetLinkAPI.OnErrorResponseListener() {
                        @Override
                        public void OnErrorResponse(String message) {
                            Log.e(FRAGMENT_TAG, "GetLinkAPI error: " + message);
                            showErrorStatus("The content cannot be played back for the following reason:\n" +
                                    "\n" +
                                    "Error connection");
                        }
                    });
                    getLinkAPI.getChannelUrl(hash);
                } catch (Exception e) {
                    Log.e(TAG, "OnCompleteResponse:" + e.getMessage());

                }

            }
        });

        getEpochTimeAPI.setErrorResponseListener(new GetEpochTimeAPI.OnErrorResponseListener() {
            @Override
            public void OnErrorResponse(String message) {
                Log.e(TAG, "" + message);
                showErrorStatus("The content cannot be played back for the following reason:\n" +
                        "\n" +
                        "Error connection");
            }
        });

        getEpochTimeAPI.getTime();

    }

    /**
     * Fetches the Ko play URL using only the vod and member ids from the map, then plays it as
     * contentType "2" with type 2. A non-empty URL hides the poster and plays locally, or is sent
     * to the connected device when one is set. A non-empty message first offers to resume from
     * breakPoint, and result -1 offers login. isPerforming is cleared once the response is
     * handled, even while a resume dialog is still open.
     */
    private void getUriKo(final HashMap<String, String> hash, final String breakPoint, final String message, final String vod_id, final String adTagUrl) {
        try {
            contentType = "2";
            KoPlayAPI koPlayAPI = new KoPlayAPI();
            koPlayAPI.setCompleteResponseListener(new RestAPINetworkBaseKO.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {
                        String resultCode = ((KoPlayResult) result).getResult();
                        switch (resultCode) {
                            case "1":
                                KoPlay koPlay = ((KoPlayResult) result).getData().get(0);
                                contentUrl = koPlay.getKARAOKE_URL();
                                Log.d("contentUri", "" + contentUrl);
                                mPosterLayout.setVisibility(View.GONE);
                                logId = koPlay.getLOG_ID();
                                vodId = vod_id;

                                if (!contentUrl.isEmpty()) {
                                    if (message != null && !message.isEmpty()) {
                                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                getString(R.string.dialog_title_info), message,
                                                getString(R.string.action_ok), getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (AppController.isConnectedOtherDevice) {
                                                            sendPlayVod(vodId, contentUrl, breakPoint, logId, recentId, AppController.deviceIdConnected, serviceId, partition, qualityId, price, vodSingle, verPosterUrl, movieName, horPosterUrl,
                                                                    vodDuration, vodView, vodPublishYear, vodIsAdvertisement, typeId, vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                                                        } else {
                                                            try {
                                                                // breakPoint is in seconds, so "95" starts at 95,000
                                                                // ms. playKo passes "0", so on this path both
                                                                // buttons start from the beginning. A non-numeric
                                                                // value shows a parse message instead of playing.
                                                                loadAd(Integer.parseInt(breakPoint) * 1000, 2, adTagUrl);
                                                                SocketSingleton.getInstance().trackingPlay(type, vodId, partition, mVodTitleTextView.getText().toString(), vodSingle, typeId, contentType);
                                                            } catch (Exception e) {
                                                                showErrorStatus("can not parse breakpoint");
                                                            }
                                                        }
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (AppController.isConnectedOtherDevice) {
                                                            sendPlayVod(vodId, contentUrl, "0", logId, recentId, AppController.deviceIdConnected, serviceId, partition, qualityId, price, vodSingle, verPosterUrl, movieName, horPosterUrl,
                                                                    vodDuration, vodView, vodPublishYear, vodIsAdvertisement, typeId, vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                                                        } else {
                                                            loadAd(0, 2, adTagUrl);
                                                            SocketSingleton.getInstance().trackingPlay(type, vodId, partition, mVodTitleTextView.getText().toString(), vodSingle, typeId, contentType);
                                                        }
                                                    }
                                                }).show();
                                    } else {
                                        if (AppController.isConnectedOtherDevice) {
                                            sendPlayVod(vodId, contentUrl, "0", logId, recentId, AppController.deviceIdConnected, serviceId, partition, qualityId, price, vodSingle, verPosterUrl, movieName, horPosterUrl,
                                                    vodDuration, vodView, vodPublishYear, vodIsAdvertisement, typeId, vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                                        } else {

                                            loadAd(0, 2, adTagUrl);
                                            SocketSingleton.getInstance().trackingPlay(type, vodId, partition, mVodTitleTextView.getText().toString(), vodSingle, typeId, contentType);
                                        }

                                    }
                                }
                                // On result "1" the seen-movies tab is refreshed for logged-in
                                // users, whether or not the URL was empty.
                                if (AppController.isUserLogined()) {
                                    ((MainActivity) getActivity()).updateData("MovieSeenTabFragment");
                                }
                                break;
                            case "-1":
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), ((KoPlayResult) result).getMessage(),
                                        getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) getActivity()).startLogin();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                            case "-2":
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), ((KoPlayResult) result).getMessage(),
                                        getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                            default:
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), ((KoPlayResult) result).getMessage(),
                                        getString(R.string.action_close), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                        }
                        isPerforming = false;
                    } catch (Exception e) {
                        isPerforming = false;
                        // A failure while handling the response clears the guard and rethrows
                        // unchecked.
                        throw new RuntimeException();
                    }
                }
            });
            koPlayAPI.setErrorResponseListener(new RestAPINetworkBaseKO.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(FRAGMENT_TAG, "" + message);
                    isPerforming = false;
                }
            });

            koPlayAPI.koPlay(hash.get("vod_id"), hash.get("member_id"));
        } catch (Exception e) {
            isPerforming = false;
            Log.e(FRAGMENT_TAG, e.getMessage());
        }
    }

    /**
     * for play movie
     */
    private void playMovie(final String vod_id, final String quality, final String partition, final String typeValue, final String serviceId,
                           final String vodSingle, final String verPosterUrl, final String movieName, final String horPosterUrl,
                           final String adTagUrl, final String vodDuration, final String vodView, final String vodPublishYear,
                           final String vodIsAdvertisement, final String timeMessage, final String actor, final String director,
                           final String desc, final String country, final String vodTotalPartition) {
        // Starts a movie unless another request is pending. The check arguments go into
        // checkHashMap, all metadata including partition and vodTotalPartition is stored, and
        // MovieCheckAPI decides access. Codes 1, 3 and 5 continue to getUriMovie with the server's
        // breakpoint, message1 and the price from the check. The other codes follow the same
        // dialog and guard rules as playKo.
        if (!isPerforming) {
            isPerforming = true;
            final HashMap<String, String> checkHashMap = new HashMap<>();
            checkHashMap.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            checkHashMap.put("product_id", "" + AppController.bUser.getPRODUCT_ID());
            checkHashMap.put("service_id", serviceId);
            checkHashMap.put("vod_id", vod_id);
            checkHashMap.put("partition", partition);
            checkHashMap.put("quality_id", quality);
            checkHashMap.put("type_id", typeValue);
            this.serviceId = serviceId;
            this.partition = partition;
            this.qualityId = quality;

            this.vodSingle = vodSingle;
            this.verPosterUrl = verPosterUrl;
            this.movieName = movieName;
            this.horPosterUrl = horPosterUrl;
            this.vodDuration = vodDuration;
            this.vodView = vodView;
            this.vodPublishYear = vodPublishYear;
            this.vodIsAdvertisement = vodIsAdvertisement;
            this.typeId = typeValue;
            this.vodActor = actor;
            this.vodDirector = director;
            this.vodDesc = desc;
            this.vodCountry = country;
            this.vodTotalPartition = vodTotalPartition;
            MovieCheckAPI checkMovieAPI = new MovieCheckAPI();
            checkMovieAPI.setCompleteResponseListener(new MovieCheckAPI.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {
                        MovieCheckResult movieCheckResult = (MovieCheckResult) result;
                        String resultCode = movieCheckResult.getResult();
                        if (resultCode.equals("-99")) {
                            isPerforming = false;
                            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                    getString(R.string.dialog_title_info), movieCheckResult.getMessage(),
                                    getString(R.string.action_close), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            // An empty data list throws here and the catch clears the guard. The
                            // price from the check is kept in a field because sendPlayVod forwards
                            // it to a connected device.
                            MovieCheck movieCheck = movieCheckResult.getData().get(0);
                            final HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                            hashMap.put("device_id", AppController.bUser.getDEVICE_ID());
                            hashMap.put("product_id", AppController.bUser.getPRODUCT_ID());
                            hashMap.put("service_id", serviceId);
                            hashMap.put("vod_id", vod_id);
                            hashMap.put("cate_id", cateId);
                            hashMap.put("partition", partition);
                            hashMap.put("type_id", typeValue);
                            hashMap.put("quality_id", quality);
                            hashMap.put("price", movieCheck.getPRICE());
                            hashMap.put("product_charge_type", AppController.bUser.getPRODUCT_CHARGE_TYPE());
                            price = movieCheck.getPRICE();
                            provideId = movieCheck.getPROVIDER_ID();
                            provideName = movieCheck.getPROVIDER_NAME();
                            Log.d("PlayerApp", "result: " + resultCode);
                            switch (resultCode) {
                                case "1":
                                case "3":
                                case "5":

                                    // Both the direct call and the confirm button pass the
                                    // server's breakpoint, so resuming is offered whenever
                                    // getMessage1 is non-empty.
                                    if (timeMessage.isEmpty()) {
                                        getUriMovie(hashMap, movieCheck.getBREAKPOINT(), movieCheckResult.getMessage1(), vod_id, adTagUrl);
                                    } else {
                                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                getString(R.string.dialog_title_info), timeMessage,
                                                getString(R.string.action_ok), getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        getUriMovie(hashMap, movieCheck.getBREAKPOINT(), movieCheckResult.getMessage1(), vod_id, adTagUrl);
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        clearBufferStatus();
                                                        mPosterLayout.setVisibility(View.VISIBLE);
                                                        isPerforming = false;
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                    break;
                                case "4":
                                case "7":
                                case "8":
                                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                            getString(R.string.dialog_title_info), movieCheckResult.getMessage(),
                                            getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://video-portal.example/huong-dan-thanh-toan"));
                                                    startActivity(in);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                    break;
                                case "6":

                                    clearBufferStatus();
                                    mPosterLayout.setVisibility(View.VISIBLE);
                                    isPerforming = false;
                                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                            getString(R.string.dialog_title_info), movieCheckResult.getMessage(),
                                            getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://video-portal.example/huong-dan-thanh-toan"));
                                                    startActivity(in);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                    break;

                                case "2":
                                    clearBufferStatus();
                                    isPerforming = false;
                                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                            getString(R.string.dialog_title_info), movieCheckResult.getMessage(),
                                            getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://video-portal.example/huong-dan-thanh-toan"));
                                                    startActivity(in);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    clearBufferStatus();
                                                    mPosterLayout.setVisibility(View.VISIBLE);
                                                    isPerforming = false;
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                    break;
                                default:
                                    isPerforming = false;
                                    break;

                            }

                        }
                    } catch (Exception e) {
                        isPerforming = false;
                        Log.e(FRAGMENT_TAG, "movie check error");
                    }
                }
            });
            checkMovieAPI.setErrorResponseListener(new MovieCheckAPI.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(FRAGMENT_TAG, "" + message);
                    isPerforming = false;

                }
            });
            checkMovieAPI.checkMovie(checkHashMap);
        }

    }

    /**
     * Fetches the movie URL with the full request map and plays it as contentType "2" with type 2.
     * On result "1" it also stores the response's DRM domain in AppController when present, plus
     * the log id and series recent id. A non-empty message offers to resume from breakPoint, and
     * result -1 offers login.
     */
    private void getUriMovie(final HashMap<String, String> hash, final String breakPoint, final String message, final String vod_id, final String adTagUrl) {
        try {
            contentType = "2";
            MovieUrlAPI movieUrlAPI = new MovieUrlAPI();
            movieUrlAPI.setCompleteResponseListener(new MovieUrlAPI.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {
                        String resultCode = ((MovieUrlResult) result).getResult();
                        switch (resultCode) {
                            case "1":

                                MovieUrl movieUrl = ((MovieUrlResult) result).getData().get(0);
                                contentUrl = movieUrl.getVOD_URL();
                                if (movieUrl.getDOMAIN_DRM_MRHOP() != null) {
                                    AppController.DOMAIN_MR_HOP = movieUrl.getDOMAIN_DRM_MRHOP();
                                }
                                mPosterLayout.setVisibility(View.GONE);
                                logId = movieUrl.getLOG_ID();
                                recentId = movieUrl.getSERIES_RECENT_ID();
                                vodId = vod_id;
                                if (!contentUrl.isEmpty()) {
                                    if (message != null && !message.isEmpty()) {
                                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                                getString(R.string.dialog_title_info), message,
                                                getString(R.string.action_ok), getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (AppController.isConnectedOtherDevice) {
                                                            sendPlayVod(vodId, contentUrl, breakPoint, logId, recentId, AppController.deviceIdConnected, serviceId, partition, qualityId, price, vodSingle, verPosterUrl, movieName, horPosterUrl,
                                                                    vodDuration, vodView, vodPublishYear, vodIsAdvertisement, typeId, vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                                                        } else {
                                                            try {
                                                                // The breakpoint is in seconds: "754" starts at
                                                                // 754,000 ms. A non-numeric value shows a parse
                                                                // message instead of starting playback.
                                                                loadAd(Integer.parseInt(breakPoint) * 1000, 2, adTagUrl);
                                                                SocketSingleton.getInstance().trackingPlay(type, vodId, partition, mVodTitleTextView.getText().toString(), vodSingle, typeId, contentType);
                                                            } catch (Exception e) {
                                                                showErrorStatus("can not parse breakpoint");
                                                            }
                                                        }
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (AppController.isConnectedOtherDevice) {
                                                            sendPlayVod(vodId, contentUrl, "0", logId, recentId, AppController.deviceIdConnected, serviceId, partition, qualityId, price, vodSingle, verPosterUrl, movieName, horPosterUrl,
                                                                    vodDuration, vodView, vodPublishYear, vodIsAdvertisement, typeId, vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                                                        } else {
                                                            loadAd(0, 2, adTagUrl);
                                                            SocketSingleton.getInstance().trackingPlay(type, vodId, partition, mVodTitleTextView.getText().toString(), vodSingle, typeId, contentType);
                                                        }
                                                    }
                                                }).show();
                                    } else {
                                        if (AppController.isConnectedOtherDevice) {
                                            sendPlayVod(vodId, contentUrl, "0", logId, recentId, AppController.deviceIdConnected, serviceId, partition, qualityId, price, vodSingle, verPosterUrl, movieName, horPosterUrl,
                                                    vodDuration, vodView, vodPublishYear, vodIsAdvertisement, typeId, vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                                        } else {
                                            loadAd(0, 2, adTagUrl);
                                            SocketSingleton.getInstance().trackingPlay(type, vodId, partition, mVodTitleTextView.getText().toString(), vodSingle, typeId, contentType);
                                        }

                                    }
                                }
                                // The seen-movies tab is refreshed for logged-in users on every
                                // result "1", even with an empty URL.
                                if (AppController.isUserLogined()) {
                                    ((MainActivity) getActivity()).updateData("MovieSeenTabFragment");
                                }
                                break;
                            case "-1":
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), ((MovieUrlResult) result).getMessage(),
                                        getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ((MainActivity) getActivity()).startLogin();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                            case "-2":
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), ((MovieUrlResult) result).getMessage(),
                                        getString(R.string.action_ok), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                            default:
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), ((MovieUrlResult) result).getMessage(),
                                        getString(R.string.action_close), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                        }
                        // The guard is cleared once the switch ends, even while a resume dialog is
                        // still waiting for the user.
                        isPerforming = false;
                    } catch (Exception e) {
                        isPerforming = false;
                        throw new RuntimeException();
                    }
                }
            });
            movieUrlAPI.setErrorResponseListener(new MovieUrlAPI.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(FRAGMENT_TAG, "" + message);
                    isPerforming = false;

                }
            });
            movieUrlAPI.getMovieUrl(hash);
        } catch (Exception e) {
            isPerforming = false;
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    /**
     * Retry path for Ko, rebuilding the request from the stored fields. Result "1" passes the new
     * URL straight to playKoReTry, leaving contentUrl unchanged, then hides the poster and stores
     * the log id. Any other result is ignored, so neither a player nor an error overlay appears.
     */
    private void getNewURLKo() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("member_id", "" + AppController.bUser.getMEMBER_ID());
        hashMap.put("device_id", AppController.bUser.getDEVICE_ID());
        hashMap.put("product_id", AppController.bUser.getPRODUCT_ID());
        hashMap.put("service_id", serviceId);
        hashMap.put("vod_id", vodId);
        hashMap.put("cate_id", cateId);
        hashMap.put("partition", partition);
        hashMap.put("type_id", typeId);
        hashMap.put("quality_id", qualityId);
        hashMap.put("product_charge_type", AppController.bUser.getPRODUCT_CHARGE_TYPE());
        try {
            contentType = "2";
            KoPlayAPI koPlayAPI = new KoPlayAPI();
            koPlayAPI.setCompleteResponseListener(new RestAPINetworkBaseKO.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {
                        String resultCode = ((KoPlayResult) result).getResult();

                        switch (resultCode) {
                            case "1":
                                KoPlay koPlay = ((KoPlayResult) result).getData().get(0);
                                String url = koPlay.getKARAOKE_URL();
                                playKoReTry(url);
                                mPosterLayout.setVisibility(View.GONE);
                                logId = koPlay.getLOG_ID();
                                break;
                            default:
                                break;
                        }

                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                }
            });
            koPlayAPI.setErrorResponseListener(new RestAPINetworkBaseKO.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(FRAGMENT_TAG, "" + message);
                    isPerforming = false;
                }
            });
            koPlayAPI.koPlay(hashMap.get("vod_id"), hashMap.get("member_id"));
        } catch (Exception e) {
            isPerforming = false;
            Log.e(FRAGMENT_TAG, e.getMessage());
        }
    }

    /**
     * Retry path for VOD with price fixed at "0". Result "1" passes the new URL to playUrlVOD,
     * leaving contentUrl unchanged, updates the DRM domain when present and hides the poster.
     * Other results are ignored without any message.
     */
    private void getNewUrlVOD() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("member_id", "" + AppController.bUser.getMEMBER_ID());
        hashMap.put("device_id", AppController.bUser.getDEVICE_ID());
        hashMap.put("product_id", AppController.bUser.getPRODUCT_ID());
        hashMap.put("service_id", serviceId);
        hashMap.put("vod_id", vodId);
        hashMap.put("cate_id", cateId);
        hashMap.put("partition", partition);
        hashMap.put("type_id", typeId);
        hashMap.put("quality_id", qualityId);
        hashMap.put("price", "0");
        hashMap.put("product_charge_type", AppController.bUser.getPRODUCT_CHARGE_TYPE());
        try {
            contentType = "2";
            MovieUrlAPI movieUrlAPI = new MovieUrlAPI();
            movieUrlAPI.setCompleteResponseListener(new MovieUrlAPI.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {
                        String resultCode = ((MovieUrlResult) result).getResult();
                        if (resultCode.equals("1")) {
                            MovieUrl movieUrl = ((MovieUrlResult) result).getData().get(0);
                            String url = movieUrl.getVOD_URL();
                            playUrlVOD(url);
                            if (movieUrl.getDOMAIN_DRM_MRHOP() != null) {
                                AppController.DOMAIN_MR_HOP = movieUrl.getDOMAIN_DRM_MRHOP();
                            }
                            mPosterLayout.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        isPerforming = false;
                        throw new RuntimeException();
                    }
                }
            });
            movieUrlAPI.setErrorResponseListener(new MovieUrlAPI.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String message) {
                    Log.e(FRAGMENT_TAG, "" + message);
                    isPerforming = false;
                }
            });
            movieUrlAPI.getMovieUrl(hashMap);
        } catch (Exception e) {
            isPerforming = false;
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }


    /**
     * Sets the global AppController.isServerShow flag from whether the current channelId is a key
     * in AppController.channelIds.
     */
    public void checkServerShow() {
        if (AppController.channelIds.containsKey(channelId)) {
            AppController.isServerShow = true;
        } else {
            AppController.isServerShow = false;
        }
    }

    /**
     * Builds and starts a player for goodUri using the stored ad tag, position and type. It does
     * not release an existing player and attaches no end-of-content listener.
     */
    final void playUrlChannel(String goodUri) {
        imaPlayer = new ImaPlayer(getActivity(), videoPlayerContainer,
                new Video(goodUri, Video.VideoType.HLS), adTagUrl, this, favouriteStatus, startPostitionMs, type);
        imaPlayer.toogleFavouriteBtn(favouriteStatus, mVodTitleTextView.getText().toString());
        Log.d("Moesssss", goodUri);
        imaPlayer.play();
    }

    /**
     * Like playUrlChannel, but it attaches the end-of-content listener so the Ko queue continues
     * after the retried item ends.
     */
    private void playKoReTry(String goodUri) {
        imaPlayer = new ImaPlayer(getActivity(), videoPlayerContainer,
                new Video(goodUri, Video.VideoType.HLS), adTagUrl, this, favouriteStatus, startPostitionMs, type);
        imaPlayer.toogleFavouriteBtn(favouriteStatus, mVodTitleTextView.getText().toString());
        if (imaPlayer.getContentPlayer() != null
                && imaPlayer.getContentPlayer().getPlaybackControlLayer() != null) {
            imaPlayer.getContentPlayer().getPlaybackControlLayer().setPlayerStateChangeListener(new PlaybackControlLayer.playerStateChangeListener() {
                @Override
                public void onStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == 5) {
                        if (!typeId.equals("")) {
                            if (Integer.parseInt(typeId) == Constants.MOVIE_KO) {
                                ((MainActivity) getActivity()).playNextKoInQueue();
                            }
                        }
                    }
                }
            });
        }
        imaPlayer.play();
    }

    /**
     * Builds and starts a VOD player from the stored ad tag, position and type, with no
     * end-of-content listener.
     */
    private void playUrlVOD(String goodUri) {
        imaPlayer = new ImaPlayer(getActivity(), videoPlayerContainer,
                new Video(goodUri, Video.VideoType.HLS), adTagUrl, this, favouriteStatus, startPostitionMs, type);
        imaPlayer.toogleFavouriteBtn(favouriteStatus, mVodTitleTextView.getText().toString());
        imaPlayer.play();
    }

    /**
     * Hides the ad countdown label.
     */
    public void hideTextView() {
        countdownView.setVisibility(View.GONE);

    }

    /**
     * Acts only for a channel whose error overlay is showing. It posts the overlay away and asks
     * SocketSingleton for a member-status check with a type 1 request map, without fetching a link
     * here.
     */
    public void reloadChannel() {
        if (!channelId.isEmpty() && (mLinearErrorView.getVisibility() == View.VISIBLE)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mLinearErrorView.setVisibility(View.GONE);
                }
            });

            final HashMap<String, String> hash = new HashMap<>();
            hash.put("channel_id", channelId);
            hash.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            hash.put("device_id", AppController.bUser.getDEVICE_ID());
            hash.put("product_id", AppController.bUser.getPRODUCT_ID());
            hash.put("cate_id", cateId);
            hash.put("manufacturer_id", AppController.bUUID);
            SocketSingleton.getInstance().checkMemberStatus(hash, 1, channelId);

        }
    }

    /**
     * Shows the report dialog at once with an empty list and fills it when GetErrorAPI answers; a
     * load failure leaves it empty. OK sends the chosen reason with the channel id for type 1, or
     * the vod id otherwise. Until the list has loaded, errors is null and OK only reaches the
     * catch.
     */
    public void reportError() {
        final MyDialog2 reportDialog = new MyDialog2(getActivity(), new String[0], 0, getString(R.string.report), true);
        reportDialog.setOkClickListener(new MyDialog2.OnOkClickListener() {
            @Override
            public void OnOkClick(int position) {
                try {
                    if (errors.size() > 0) {
                        String contentId = type == 1 ? channelId : vodId;
                        HashMap<String, String> hash = new HashMap<>();
                        hash.put("report_id", errors.get(position).getREPORT_MSG_ID());
                        // The list is cleared after the chosen id is read, so another OK on the
                        // same dialog sends nothing until reportError loads the list again.
                        errors.clear();
                        hash.put("contend_id", contentId);
                        hash.put("type_id", "" + type);
                        hash.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                        hash.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                        hash.put("message", "");
                        SendErrorAPI sendErrorAPI = new SendErrorAPI();
                        sendErrorAPI.setCompleteResponseListener(new SendErrorAPI.OnCompleteResponseListener() {
                            @Override
                            public void OnCompleteResponse(Object result) {
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), ((SendErrorResult) result).getMessage(),
                                        getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });
                        sendErrorAPI.setErrorResponseListener(new SendErrorAPI.OnErrorResponseListener() {
                            @Override
                            public void OnErrorResponse(String message) {
                                Log.e("PlayerApp", "OnErrorResponse: vao day");
                                ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                                        getString(R.string.dialog_title_info), getString(R.string.error_connection),
                                        getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        });
                        sendErrorAPI.sendError(hash);
                    }
                } catch (Exception e) {
                    Log.e("Report Error Dialog", "Unknown Error");
                }
            }
        });
        reportDialog.show();
        GetErrorAPI getErrorAPI = new GetErrorAPI();
        getErrorAPI.setCompleteResponseListener(new GetErrorAPI.OnCompleteResponseListener() {
            @Override
            public void OnCompleteResponse(Object result) {
                try {
                    errors = ((GetErrorResult) result).getData();
                    String[] descriptions = new String[errors.size()];
                    for (int i = 0; i < errors.size(); i++) {
                        descriptions[i] = errors.get(i).getREPORT_MSG_DESC();
                    }
                    reportDialog.reloadData(descriptions);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "report error");
                }
            }
        });
        getErrorAPI.setErrorResponseListener(new GetErrorAPI.OnErrorResponseListener() {
            @Override
            public void OnErrorResponse(String message) {
                Log.e(FRAGMENT_TAG, "report error");
                reportDialog.reloadData(new String[0]);
            }
        });
        getErrorAPI.getErrorList();
    }

    /**
     * A positive sec shows the skip label with the number on the UI thread and adds countdownView
     * to the container. Zero or less hides the label, shows the skip button and adds it, on the
     * calling thread. Both views land after the three overlays, where the next createImaPlayer
     * trim removes them.
     */
    public void setCoutDownTimer(final int sec) {
        if (sec > 0) {
            ((MainActivity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countdownView.setVisibility(View.VISIBLE);
                    String text = getResources().getString(R.string.title_skip_ads) + " " + sec;
                    countdownView.setText(text);
                    videoPlayerContainer.addView(countdownView);

                }
            });
        } else {
            countdownView.setVisibility(View.GONE);
            btnSkip.setVisibility(View.VISIBLE);
            videoPlayerContainer.addView(btnSkip);

        }
    }

    /**
     * Calls play on the kept player, if any; no URL is fetched.
     */
    public void resumeAfterCheck() {
        if (imaPlayer != null)
            imaPlayer.play();
    }

    /**
     * Releases the player, hides the error overlay and rebuilds through loadAdRetry without an ad
     * tag. Channels restart at position 0; other content resumes at errorPositionMs. The type
     * field is passed on, so a Ko item is re-fetched through the Ko path.
     */
    public void retryPlay() {
        if (imaPlayer != null) {
            imaPlayer.release();
            imaPlayer = null;
        }
        if (mLinearErrorView != null) {
            mLinearErrorView.setVisibility(View.GONE);
        }
        loadAdRetry(type == 1 ? 0 : errorPositionMs, type, "");
    }

    /**
     * Routes through the player when one exists, so its controller handles visibility; otherwise
     * only the local controller layout changes.
     */
    public void setControllerVisibility(int visibility) {
        if (imaPlayer != null) {
            imaPlayer.setControllerVisibility(visibility);
        } else {
            mVisibilityLayout.setVisibility(visibility);
        }
    }

    /**
     * Without a player, locks the activity to sensor portrait and sets MATCH_PARENT on the
     * container's existing LayoutParams object in place.
     */
    public void changeOrientation() {
        if (imaPlayer != null) {
            imaPlayer.changeOrientation();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            ViewGroup.LayoutParams params = videoPlayerContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Hides the skip button and forwards the click to the player, so imaPlayer must be non-null
     * when the skip button is pressed.
     */
    public void skipADS() {
        hideButton();
        imaPlayer.checkClickSkip(mReponseClick);

    }

    /**
     * Switches from catch-up back to live, so both a channel id and a catch-up id are required.
     * channelId is copied first because releaseAndLog can clear the ids through sendLog; it is
     * then restored before the type 1 member-status check.
     */
    public void goToLive() {
        if (!channelId.isEmpty() && !catchupId.isEmpty()) {
            String channel = channelId;
            releaseAndLog("0");
            final HashMap<String, String> hash = new HashMap<>();
            hash.put("channel_id", channel);
            hash.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            hash.put("device_id", AppController.bUser.getDEVICE_ID());
            hash.put("product_id", AppController.bUser.getPRODUCT_ID());
            hash.put("cate_id", cateId);
            hash.put("manufacturer_id", AppController.bUUID);
            channelId = channel;
            SocketSingleton.getInstance().checkMemberStatus(hash, 1, channelId);

        }
    }

    /**
     * Resets the global server-show flag, and for an unfinished player writes a status "2" log
     * that clears the ids, then releases and drops the player. The ids stay set when there is no
     * player or the content has finished, because sendLog is not called then.
     */
    public void releaseAndLog(String channelDrm) {
        AppController.isServerShow = false;
        if (imaPlayer != null) {
            if (!imaPlayer.isContentFinish()) {
                sendLog("2", true, channelDrm);
            }
            imaPlayer.release();
            imaPlayer = null;
        }
        if (mLinearErrorView != null) {
            mLinearErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops play tracking first, then gathers timings from the player: played seconds from
     * getRealDuration, content length in seconds from getDuration, and position in milliseconds. A
     * vod id selects the Ko or movie log; otherwise a channel id selects the channel log. Any
     * exception is only logged, and the id clearing after it is skipped.
     */
    public void sendLog(String status, boolean clearIds, String channelDrm) {
        try {
            SocketSingleton.getInstance().trackingStop();
            int secAdsPlay = 0;
            int breakPoint = 0;
            if (imaPlayer != null)
                secAdsPlay = imaPlayer.getRealDuration();
            int movieDuration = 0;
            if (imaPlayer != null)
                movieDuration = imaPlayer.getDuration() / 1000;
            if (imaPlayer != null)
                breakPoint = imaPlayer.getCurrentPosition();
            // Nothing is logged or cleared without a log id, or while another device is connected
            // unless a channel is playing. So casting a VOD leaves all ids in place.
            if (!((!AppController.isConnectedOtherDevice || (channelId != null && !channelId.isEmpty()))
                    && logId != null && !logId.isEmpty())) {
                return;
            }
            if (vodId != null && !vodId.isEmpty()) {
                HashMap<String, String> hash = new HashMap<>();
                hash.put("log_id", logId);
                hash.put("vod_id", vodId);
                hash.put("series_recent_id", "" + recentId);
                // The reported duration is capped at the content length: 1,200 s played of a 900 s
                // movie sends "900". The break point is sent in whole seconds, so 95,400 ms
                // becomes "95".
                hash.put("duration", secAdsPlay > movieDuration ? "" + movieDuration : "" + secAdsPlay);
                hash.put("status", status);
                hash.put("break_point", "" + breakPoint / 1000);

                // typeId must be numeric here. An empty value throws NumberFormatException into
                // the catch, which also skips clearing the ids.
                if (Integer.parseInt(typeId) == Constants.MOVIE_KO) {
                    KoPlayLogExitAPI koPlayLogExitAPI = new KoPlayLogExitAPI();
                    koPlayLogExitAPI.koPlayLogExit(logId, vodId, secAdsPlay > movieDuration ? "" + movieDuration : "" + secAdsPlay, status);
                } else {
                    MovieLogAPI movieLogAPI = new MovieLogAPI();
                    movieLogAPI.logMovie(hash);
                }

                // Status "1" for movie or Ko content releases the player and, if the container is
                // left empty, re-adds the overlays with the poster showing.
                if (status.equals("1") && contentType.equals("2")) {
                    if (imaPlayer != null) {
                        imaPlayer.release();
                        imaPlayer = null;
                    }
                    if (videoPlayerContainer != null && videoPlayerContainer.getChildCount() == 0) {
                        videoPlayerContainer.addView(mPosterLayout);
                        mButtonSendErrorLog.setVisibility(View.GONE);
                        mButtonRetryPLay.setVisibility(View.GONE);
                        videoPlayerContainer.addView(mLinearErrorView);
                        videoPlayerContainer.addView(mProgressLayout);
                        mPosterLayout.setVisibility(View.VISIBLE);
                    }

                }
            } else if (channelId != null && !channelId.isEmpty()) {
                // The channel log sends the raw played seconds without the length cap used for
                // VOD, plus the device identifiers and the DRM flag passed in.
                HashMap<String, String> hash = new HashMap<>();
                hash.put("log_id", logId);
                hash.put("duration", "" + secAdsPlay);
                hash.put("device_id", AppController.bUser.getDEVICE_ID());
                hash.put("manufacturer_id", AppController.bUUID);
                hash.put("drm", channelDrm);
                ChannelLogAPI channelAllAPI = new ChannelLogAPI();
                channelAllAPI.logChannel(hash);

            }
            // Clears only ids and metadata. contentUrl, contentType, cateId, type and
            // favouriteStatus keep their values for the next request.
            if (clearIds) {
                logId = "";
                vodId = "";
                recentId = "";
                channelId = "";
                channelDrm = "";
                serviceId = "";
                partition = "";
                qualityId = "";
                price = "";
                vodSingle = "";
                verPosterUrl = "";
                movieName = "";
                horPosterUrl = "";
                catchupId = "";
                vodDuration = "";
                vodView = "";
                vodPublishYear = "";
                vodIsAdvertisement = "";
                typeId = "";
                vodActor = "";
                vodDirector = "";
                vodDesc = "";
                vodCountry = "";
                vodTotalPartition = "";
            }
        } catch (Exception e) {
            Log.e("Send log", "Error: " + e.getMessage());
        }
    }

    /**
     * Seeking is allowed for VOD content with an id, resolved channel or catch-up streams,
     * trailers and previews.
     */
    public boolean isSeekBarEnable() {
        return (vodId != null && !vodId.isEmpty()) || channelTS || isPlayTrailer || isPlayPreview;
    }

    public boolean isFinish() {
        return imaPlayer != null && imaPlayer.isContentFinish();
    }

    public boolean isPosterGone() {
        return mPosterLayout != null && mPosterLayout.getVisibility() != View.VISIBLE;
    }

    /**
     * Toggles the trailer. Starting it resets contentType, logs and releases the current item
     * while keeping the title text, hides the poster and error overlays, and plays goodUri with no
     * ad tag. Stopping it shows the poster and MainActivity's trailer image without releasing the
     * player. The return value is the new state.
     */
    public boolean playTrailer(String goodUri) {
        if (!isPlayTrailer) {
            contentType = "";
            String title = mVodTitleTextView.getText().toString();
            releaseAndLog("");
            mVodTitleTextView.setText(title);
            isPlayTrailer = true;
            mPosterLayout.setVisibility(View.GONE);
            mLinearErrorView.setVisibility(View.GONE);
            this.contentUrl = goodUri;
            loadAd(0, 2, "");
        } else {
            mPosterLayout.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setTrailerImage();
            isPlayTrailer = false;
        }
        return isPlayTrailer;
    }

    public boolean isPlayTrailer() {
        return isPlayTrailer;
    }

    public boolean playLinkLiveStream(String goodUri) {
        // Returns true both when this call started the stream and when another start is already
        // pending. isPerforming is cleared again once the player has been started.
        if (!isPerforming) {
            isPerforming = true;
            contentUrl = goodUri;
            releaseAndLog("0");
            ((MainActivity) getActivity()).sendCountViewLiveStream(true);
            // Registering this fragment sends SocketSingleton's callbacks to sendData, which
            // passes live view counts to the player or rebuilds it when none exists.
            SocketSingleton.getInstance().setInterFace(this);
            loadAd(0, 2, "");
            isPerforming = false;
        }
        return true;
    }

    public boolean isPlayPreview() {
        return isPlayPreview;
    }

    /**
     * Toggles the preview. Starting it works like playTrailer, then passes the start and end times
     * to the new player through getTime. Stopping it shows the poster and MainActivity's preview
     * image and releases the player. The return value is the new state.
     */
    public boolean playPreview(String goodUri, int timeStartPreview, int timeEndPreview) {
        if (!isPlayPreview) {
            contentType = "";
            String title = mVodTitleTextView.getText().toString();
            releaseAndLog("");
            mVodTitleTextView.setText(title);
            isPlayPreview = true;
            mPosterLayout.setVisibility(View.GONE);
            mLinearErrorView.setVisibility(View.GONE);
            this.contentUrl = goodUri;
            loadAd(0, 2, "");
            imaPlayer.getTime(timeStartPreview, timeEndPreview);
        } else {
            mPosterLayout.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setPreviewImage();
            isPlayPreview = false;
            if (imaPlayer != null) {
                imaPlayer.release();
                imaPlayer = null;
            }
        }
        return isPlayPreview;
    }


    /**
     * Opens the Facebook ShareDialog with a detail-page link ending in itemId, or in idk when
     * itemId is null. itemId is "" rather than null whenever onCreateView read arguments without
     * an "id".
     */
    public void shareFacebook(String idk) {
        if (itemId != null) {
            ShareDialog shareDialog = new ShareDialog(this);
            final ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://video-portal.example/chi-tiet/" + itemId))
                    .build();
            shareDialog.show(content);
        } else {
            ShareDialog shareDialog = new ShareDialog(this);
            final ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://video-portal.example/chi-tiet/" + idk))
                    .build();
            shareDialog.show(content);
        }

    }

    /**
     * For logged-in users, asks MainActivity to send the VOD to another device, except on channels
     * (type 1); otherwise it offers login.
     */
    public void doSendVOD() {
        if (AppController.isUserLogined()) {
            if (type != 1) {
                ((MainActivity) getActivity()).doSendVOD();
            }
        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                    getString(R.string.dialog_title_info), getString(R.string.login_needed_error),
                    getString(R.string.action_login), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity) getActivity()).startLogin();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Shows the black poster locally and forwards all playback details, plus cateId, to
     * SocketSingleton.sendPlayVod for the connected device. The local player is not stopped here.
     */
    private void sendPlayVod(String vod_id, String url, String breakPoint, String log_id, String recentId, String deviveId,
                            String serviceId, String partition, String quality, String price,
                            String vodSingle, String verPosterUrl, String movieName, String horPosterUrl,
                            String vodDuration, String vodView, String vodPublishYear,
                            String vodIsAdvertisement, String vodTypeId, String actor,
                            String director, String desc, String country, String vodTotalPartition) {

        mPosterLayout.setVisibility(View.VISIBLE);
        mPosterLayout.setBackgroundColor(Color.BLACK);
        SocketSingleton.getInstance().sendPlayVod(vod_id, url, breakPoint, log_id, recentId, deviveId, serviceId, partition, quality,
                price, vodSingle, verPosterUrl, movieName, horPosterUrl, vodDuration, vodView, vodPublishYear,
                vodIsAdvertisement, vodTypeId, actor, director, desc, country, vodTotalPartition, cateId);
    }

    /**
     * Stores the connection state and device id in AppController, resets both remote-play flags
     * and sets the cast icon. When a device connects while content is showing (poster gone), the
     * current position in whole seconds is sent along with the content, so 125,400 ms becomes
     * "125". Playback then ends locally: releaseAndLog for channels, changeUrl otherwise, which
     * releases and logs itself.
     */
    public void setConnectedDevice(boolean value, String deviceId) {
        AppController.isConnectedOtherDevice = value;
        AppController.isPlayOnOtherDevice = false;
        AppController.isPlayingOnOtherDevice = false;
        AppController.deviceIdConnected = deviceId;
        if (AppController.isConnectedOtherDevice) {
            mImageCast.setImageResource(R.drawable.ico_cast_1);
        } else {
            mImageCast.setImageResource(R.drawable.ico_cast);
        }
        if (AppController.isConnectedOtherDevice && mPosterLayout.getVisibility() == View.GONE) {
            int breakPoint = 0;
            if (imaPlayer != null)
                breakPoint = imaPlayer.getCurrentPosition() / 1000;
            sendPlayVod(vodId, contentUrl, "" + breakPoint, logId, recentId, AppController.deviceIdConnected, serviceId, partition, qualityId, price, vodSingle, verPosterUrl, movieName, horPosterUrl,
                    vodDuration, vodView, vodPublishYear, vodIsAdvertisement, typeId, vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
            if (type == 1) {
                releaseAndLog("0");
            } else {
                changeUrl(vodId, type, false, cateId, "");
            }
        }
    }

    public void setPauseMovieImage() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setPauseWatchMovieImage();
        }

    }

    public void setWatChMovieImage() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setWatchMovieImage();
        }

    }


    /**
     * Puts a wifi-signal icon at the start of the error sub-text and sets its message; it is not
     * posted, so the caller must be on the UI thread.
     */
    public void setErrorSubViewText(String message) {
        Log.d(TAG, "setErrorSubViewText: " + message);
        mErrorSubView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signal_wifi_2_bar_amber_600_24dp, 0, 0, 0);

        mErrorSubView.setText(message);
    }

    /**
     * Resets contentType, category and type, then logs and releases the outgoing item with a DRM
     * flag of "1" only when the new type is 2 and the previous channel flag was "1". For a channel
     * (type 1) it shows loading, clears the favourite, posts the poster away with the new title
     * and asks SocketSingleton for a member-status check. Other types only clear the favourite
     * when forceFav is set.
     */
    public void changeUrl(String channel, final int type, boolean forceFav, String cate, String title) {
        contentType = "";
        if (cate != null && !cate.isEmpty()) {
            cateId = cate;
        }
        this.type = type;
        channelTS = false;
        String channelDrm = (type == 2 && "1".equals(this.channelDrm)) ? "1" : "0";
        releaseAndLog(channelDrm);

        if (type == 1) {
            AppController.isShowLogoDanet = false;
            this.showBufferStatus(getString(R.string.toast_loading));
            favouriteStatus = "";
            toogleFavouriteBtn();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mPosterLayout.setVisibility(View.GONE);
                        mVodTitleTextView.setText(title);
                    }catch (Exception e){
                        Log.e(FRAGMENT_TAG, "null error");

                    }

                }
            });
            final HashMap<String, String> hash = new HashMap<>();
            hash.put("channel_id", channel);
            hash.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            hash.put("device_id", AppController.bUser.getDEVICE_ID());
            hash.put("product_id", AppController.bUser.getPRODUCT_ID());
            hash.put("cate_id", cateId);
            hash.put("manufacturer_id", AppController.bUUID);
            hash.put("device_type", AppController.REGISTER_TYPE_ID);
            // channelId is assigned only after releaseAndLog, whose id clearing would otherwise
            // erase the new value.
            channelId = channel;
            SocketSingleton.getInstance().checkMemberStatus(hash, 1, channel);
        } else {
            if (forceFav) {
                favouriteStatus = "";
                toogleFavouriteBtn();
            }
        }
    }


    /**
     * Catch-up counterpart of changeUrl: it logs and releases the outgoing item and, for type 1
     * only, clears the favourite, hides the poster and asks for a member-status check with the
     * catch-up id as "vod_id" and type 3. contentType is not reset here. channelId and catchupId
     * are assigned after releaseAndLog, whose id clearing would otherwise erase them.
     */
    public void changeUrlByCatchup2(String channel, int type, String cate, final String catchupId) {
        if (cate != null && !cate.isEmpty()) {
            cateId = cate;
        }
        this.type = type;
        channelTS = false;
        String channelDrm = (type == 2 && "1".equals(this.channelDrm)) ? "1" : "0";
        releaseAndLog(channelDrm);

        if (type == 1) {
            favouriteStatus = "";
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    toogleFavouriteBtn();
                    mPosterLayout.setVisibility(View.GONE);
                }
            });
            final HashMap<String, String> hash = new HashMap<>();
            hash.put("channel_id", channel);
            hash.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            hash.put("device_id", AppController.bUser.getDEVICE_ID());
            hash.put("product_id", AppController.bUser.getPRODUCT_ID());
            hash.put("cate_id", cateId);
            hash.put("vod_id", catchupId);
            channelId = channel;
            this.catchupId = catchupId;
            SocketSingleton.getInstance().checkMemberStatus(hash, 3, channel);
        }
    }

}
