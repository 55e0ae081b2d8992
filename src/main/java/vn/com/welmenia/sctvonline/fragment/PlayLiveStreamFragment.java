/*
 * Drives a live-stream screen that shows a poster until the user taps play, then fetches the
 * member's stream link and plays it at once or counts down to its start time. onCreateView binds
 * the views, subscribes to view counts through SocketSingleton, wires every control to onClick,
 * and calls changeUrl when arguments are present; changeUrl and changeUrlByCatchup2 release any
 * current player through releaseAndLog and ask SocketSingleton to check the member's status for
 * the channel. Channel, log and VOD identifiers are shared fields that sendLog clears when asked
 * to reset, so callers that need them must read them before releasing. Player failures arrive in
 * onError, which may show the error view and report to the server, and the report dialog is filled
 * asynchronously from GetErrorAPI.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.google.android.exoplayer.BehindLiveWindowException;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.util.Util;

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
import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.model.report_error.GetErrorResult;
import vn.com.welmenia.sctvonline.model.report_error.SendErrorResult;
import vn.com.welmenia.sctvonline.model.stream.LiveStream;
import vn.com.welmenia.sctvonline.model.stream.LiveStreamResult;
import vn.com.welmenia.sctvonline.player.ImaPlayer;
import vn.com.welmenia.sctvonline.player.exoplayerextensions.UnsupportedDrmException;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelAddFavouAPI;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelLogAPI;
import vn.com.welmenia.sctvonline.restapi.ko.KoPlayLogExitAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieLogAPI;
import vn.com.welmenia.sctvonline.restapi.report_error.ErrorReportAPI;
import vn.com.welmenia.sctvonline.restapi.report_error.GetErrorAPI;
import vn.com.welmenia.sctvonline.restapi.report_error.SendErrorAPI;
import vn.com.welmenia.sctvonline.restapi.stream.GetLiveStream;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

/**
 * Handles its own clicks; the overridden callbacks are invoked from outside this class, so changes
 * to their signatures or side effects affect those callers.
 */
public class PlayLiveStreamFragment extends PlayVideoFragment2 implements View.OnClickListener {

    /**
     * Shared by every instance; it is built without a Looper argument, so it posts to the looper
     * of the thread that initialises the class, and all view updates from callbacks go through it.
     */
    private static final Handler mHandler = new Handler();
    private static final int RESULT_DIALOG_VERIFY_OTP = 2;
    public static final String FRAGMENT_TAG = "PlayVideoFragment2";
    public static final String VOD_ID = "vodID";
    public static final String VOD_SINGLE = "vodSingle";
    public static final String MOVIE_NAME = "movieName";
    public static final String POSTER_URL = "posterUrl";
    public static final String MOVIE_DES = "movieDes";

    /**
     * Used as the log tag in setErrorSubViewText; it holds the runtime simple class name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Read as the "content" field of error reports and passed as the vodStatus argument when
     * playback is handed to another device.
     */
    private String contentUrl;
    @BindView(R.id.video_frame)
    FrameLayout videoPlayerContainer;

    @BindView(R.id.minimize_view)
    FrameLayout mMinimizeView;

    @BindView(R.id.play_pause_button)
    FrameLayout mPlayPauseButton;
    @BindView(R.id.play_pause_image)
    ImageView mPlayPauseImage;

    @BindView(R.id.sub_layout)
    LinearLayout mSubLayout;
    @BindView(R.id.quality_layout)
    LinearLayout mQualityLayout;
    @BindView(R.id.bt_fullscreen)
    FrameLayout btnFullscreen;
    @BindView(R.id.bt_scale_mode)
    FrameLayout btnScaleMode;

    @BindView(R.id.more_setting)
    RelativeLayout mMoreSettingLayout;
    @BindView(R.id.bt_favorite)
    FrameLayout btnFavourite;
    @BindView(R.id.bt_share)
    FrameLayout btnShare;
    @BindView(R.id.bt_cast)
    FrameLayout btnCast;
    @BindView(R.id.image_favorite)
    ImageView imageFavourite;
    @BindView(R.id.bt_more)
    FrameLayout btnMore;
    @BindView(R.id.bt_exit)
    FrameLayout btnExit;
    @BindView(R.id.image_share)
    ImageView mImageShare;
    @BindView(R.id.image_cast)
    ImageView mImageCast;

    @BindView(R.id.report_layout)
    LinearLayout mReportLayout;
    @BindView(R.id.progress_layout)
    RelativeLayout mProgressLayout;
    @BindView(R.id.progress_text)
    TextView mProgressTextView;
    @BindView(R.id.linear_layout_error_view)
    LinearLayout mLinearErrorView;

    @BindView(R.id.button_send_error_log)
    Button mButtonSendErrorLog;
    @BindView(R.id.button_retry_play)
    Button mButtonRetryPLay;
    @BindView(R.id.error_textview)
    TextView mErrorView;
    @BindView(R.id.error_sub_textview)
    TextView mErrorSubView;

    @BindView(R.id.poster_layout)
    FrameLayout mPosterLayout;
    @BindView(R.id.poster_image_view)
    ImageView mPosterImageView;
    @BindView(R.id.vod_title_text_view)
    TextView mVodTitleTextView;
    @BindView(R.id.visibility_layout)
    ViewGroup mVisibilityLayout;

    /**
     * Released and set to null in several paths (retry, error, reset, releaseAndLog), so every
     * read checks for null first.
     */
    private ImaPlayer imaPlayer;
    private String adTagUrl;
    /**
     * Filled when GetErrorAPI answers in reportError and read by index from the dialog's OK
     * listener; it is cleared after each report is sent.
     */
    private ArrayList<vn.com.welmenia.sctvonline.model.report_error.Error> errors;
    private int mySaveType;
    private int startPostitionMs;
    private Unbinder unbinder;
    /**
     * Counts non-404 player errors in onError; showErrorStatus sets it back to 0 whenever it shows
     * an error with a code.
     */
    private int count = 0;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    private String cateId = "";
    /**
     * Set back to false on every channel change and read only by isSeekBarEnable.
     */
    private boolean channelTS = false;
    /**
     * When it is "1" and type is 2, the release step sends drm "1" with the stop log; sendLog's
     * reset empties it.
     */
    private String channelDrm = "";
    @BindView(R.id.txtShowCountView) TextView txtCountViewLiveStream;
    /**
     * Looked up with findViewById rather than bound, so Unbinder.unbind leaves this reference in
     * place after the view is destroyed.
     */
    TextView countdownView;
    /**
     * The only countdown this class keeps; onDestroyView cancels it.
     */
    private CountDownTimer liveCountDownTimer;

    /**
     * These start as empty strings, so the isEmpty checks elsewhere work before anything is
     * loaded; a sendLog reset sets them back to "".
     */
    private String favouriteStatus = "", channelId = "",
            vodId = "", logId = "",recentId = "", contentType = "",
            catchupId = "",  serviceId = "", partition = "", qualityId = "",
            price = "", vodSingle = "", verPosterUrl = "", movieName = "",
            horPosterUrl = "", vodDuration = "", vodView = "", vodPublishYear = "",
            vodIsAdvertisement= "", typeId = "";
    /**
     * Unlike the fields above, these start as null and become "" only after a sendLog reset.
     */
    private String vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition;
    private boolean hasAds = false, isPerforming = false,
            isPlayTrailer = false, isPlayPreview = false;
    /**
     * Position in milliseconds captured in onError before the player is released; retryPlay uses
     * it for content other than type 1.
     */
    private int errorPositionMs = 0;

    /**
     * Carries no arguments, so onCreateView skips changeUrl unless arguments are set on the
     * returned fragment.
     */
    public static PlayLiveStreamFragment newInstance() {

        return new PlayLiveStreamFragment();
    }

    /**
     * Type 1 is handled as a channel everywhere: reports use channelId, favourites call the
     * channel API, and retries restart at position 0.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding comes before setUIComponent because the listeners are attached to the bound views;
     * with arguments present, the channel load starts before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_play_live, container, false);
        // The unbinder is kept for onDestroyView, where it nulls every @BindView field.
        unbinder = ButterKnife.bind(this, view);
        countdownView = (TextView) view.findViewById(R.id.countdown);

        // Called on every view creation, not only on the first.
        SocketSingleton.getInstance().receiveCountViewLiveStream();
        setUIComponent();
        // A missing "type" argument defaults to 1, so the channel path is taken and "id" is used
        // as the channel id.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
            String cateId = getArguments().getString("cateId", "");
            String channelId = getArguments().getString("id", "");
            String channelName = getArguments().getString("channelName", "");
            changeUrl(channelId, type, true, cateId, channelName);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The timer is cancelled first so its onFinish cannot start playback after the view is gone;
     * unbinding then nulls the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveCountDownTimer != null) {
            liveCountDownTimer.cancel();
            liveCountDownTimer = null;
        }
        unbinder.unbind();
    }

    /**
     * Shows a black poster over the player, then forwards every argument plus the current cateId
     * to the socket, in the order the socket call expects.
     */
    private void sendPlayVod(String vodId,
                             String vodStatus, String realTime,
                             String logId, String vodRecentId,
                             String deviceConnected, String serviceId,
                             String vodPartition, String qualityId,
                             String price, String vodSingle,
                             String verPosterUrl, String vodName,
                             String horPosterUrl, String vodDuration,
                             String vodView, String vodPublishYear,
                             String vodIsAdvertisement, String vodTypeId,
                             String vodActor, String vodDirector,
                             String vodDescription, String vodCountryId,
                             String vodTotalPartition){
        mPosterLayout.setVisibility(View.VISIBLE);
        mPosterLayout.setBackgroundColor(Color.BLACK);
        SocketSingleton.getInstance().
                sendPlayVod(vodId, vodStatus, realTime, logId,
                        vodRecentId, deviceConnected, serviceId,
                        vodPartition, qualityId, price, vodSingle,
                        verPosterUrl, vodName, horPosterUrl,
                        vodDuration, vodView, vodPublishYear,
                        vodIsAdvertisement, vodTypeId, vodActor,
                        vodDirector, vodDescription, vodCountryId,
                        vodTotalPartition, cateId);
    }

    /**
     * Fetches the stream link for the current member. live_status "1" plays now, and "0" counts
     * down to START_TIME. Any other status leaves the screen as it is; a null data object or a failed
     * request brings the poster back with a message.
     * Exceptions, including a non-LiveStreamResult response, are only printed.
     */
    private void getUriMovieLiveStream(){

            // A new request object is made on each tap of play, and both listeners are set before
            // the request is sent.
            GetLiveStream api = new GetLiveStream();
            api.setCompleteResponseLitener(new GetLiveStream.OnCompleteResponseLitener() {
                @Override
                public void OnCompleteResponse(Object response) {
                    try{
                        // A response of another type throws ClassCastException here, which the
                        // catch below only prints.
                        LiveStreamResult liveStreamResult = (LiveStreamResult)response;
                            LiveStream liveStream = liveStreamResult.getData();

                            if(liveStream != null) {
                                String linkPlayer = liveStream.getLink();
                                // A null live_status throws inside the try and is only printed,
                                // leaving the poster hidden and no player started.
                                if (liveStream.getLive_status().equals("1")) {
                                    playLinkLiveStream(linkPlayer);
                                } else if (liveStream.getLive_status().equals("0")) {
                                    countdownView.setVisibility(View.VISIBLE);
                                    // START_TIME must be in the yyyy-MM-dd HH:mm:ss form that
                                    // subTimeCoutDownLiveStream parses.
                                    subTimeCoutDownLiveStream(liveStream.getData_live().getSTART_TIME(), linkPlayer);
                                }

                            } else {
                                showLiveStreamFailure(liveStreamResult.getMessage());
                            }

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            api.setErrorResponseLitener(new GetLiveStream.OnErrorResponseLitener() {
                @Override
                public void OnErrorResponse(String error) {
                    showLiveStreamFailure(getString(R.string.error_connection));
                }
            });
            // The member id is sent as a decimal string.
            api.getLinkLiveStream(String.valueOf(AppController.bUser.getMEMBER_ID()));

    }

    /**
     * Brings the poster back, so play can be tapped again, and shows why the link didn't come.
     */
    private void showLiveStreamFailure(String message) {
        // After onDestroyView the bound views are null, so a response that arrives late is dropped
        // here.
        if (mPosterLayout == null) return;
        mPosterLayout.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                message, getString(R.string.dialog_button_close), (dialog, which) -> dialog.dismiss());
    }

    /**
     * Only records the start position, save type and URL in fields; it does not start a player
     * itself.
     */
    private void loadAd( int startPostitionMs, int mySaveType, String vodTrailerUrl) {
        this.startPostitionMs = startPostitionMs;
        this.mySaveType = mySaveType;
        this.adTagUrl = vodTrailerUrl;
    }

    /**
     * When the container is empty it re-adds the poster, error and progress layouts in that order;
     * later children of a FrameLayout draw on top, so progress covers error, which covers the
     * poster.
     */
    @Override
    public void setFavouriteStatus(String favouriteStatus, boolean hasAds, String posterUrl,
                                   String offerName) {
        if(videoPlayerContainer.getChildCount() == 0) {
            videoPlayerContainer.addView(mPosterLayout);
            // The error view's buttons start hidden; showErrorStatus decides later which of them
            // appear.
            mButtonSendErrorLog.setVisibility(View.GONE);
            mButtonRetryPLay.setVisibility(View.GONE);
            videoPlayerContainer.addView(mLinearErrorView);
            videoPlayerContainer.addView(mProgressLayout);
        }
        // With ads, the poster and title are left as they are and only the favourite state is
        // updated.
        if(!hasAds) {
            mPosterLayout.setVisibility(View.VISIBLE);
            mPosterLayout.setBackgroundColor(Color.BLACK);
            mVodTitleTextView.setText(offerName);
            // thumbnail(1) asks Glide for a full-size thumbnail; when loading fails, the default
            // horizontal image is set and returning false lets Glide finish its own failure
            // handling.
            Glide
                    .with(getActivity())
                    .load(posterUrl)
                    .thumbnail(1)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mPosterImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.image_default_horizontal));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mPosterImageView);
        }
        // Stored before the refresh because toogleFavouriteBtn reads the field, not a parameter.
        this.favouriteStatus = favouriteStatus;
        toogleFavouriteBtn();
    }

    /**
     * Every listener is this fragment, so every tap ends up in the onClick switch.
     */
    private void setUIComponent(){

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

    }

    /**
     * Posted so it may be called from any thread; the null check covers a view that was unbound
     * before the post ran.
     */
    private void showBufferStatus(String message){
        mHandler.post(() -> {
            if (mProgressLayout != null) {
                mProgressLayout.setVisibility(View.VISIBLE);
                mProgressTextView.setText(message);
            }
        });
    }

    @Override
    public void clearBufferStatus(){
        mHandler.post(() -> {
            if (mProgressLayout != null) {
                mProgressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * hasErrorCode true shows the sub text and the send-log button and resets the error counter;
     * false hides both; the retry button is shown in either case.
     */
    private void showErrorStatus(String error, boolean hasErrorCode) {
        mHandler.post(() -> {
            if (mLinearErrorView != null) {
                // This posts another runnable, so the progress layout is hidden after this one
                // finishes.
                clearBufferStatus();
                mErrorView.setText(error);
                if (hasErrorCode){
                    count = 0;
                    mErrorSubView.setVisibility(View.VISIBLE);
                    mButtonSendErrorLog.setVisibility(View.VISIBLE);
                    mButtonRetryPLay.setVisibility(View.VISIBLE);
                } else {
                    mErrorSubView.setVisibility(View.GONE);
                    mButtonSendErrorLog.setVisibility(View.GONE);
                    mButtonRetryPLay.setVisibility(View.VISIBLE);
                }
                mLinearErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Not posted to the handler, so it must be called on the main thread like any other direct
     * view change.
     */
    @Override
    public void setErrorSubViewText(String error) {
        Log.d(TAG, "setErrorSubViewText: " + error);
        mErrorSubView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signal_wifi_2_bar_amber_600_24dp,0,0,0);
        mErrorSubView.setText(error);
    }

    /**
     * Runs only when a channel is loaded and the error view is showing; it asks the socket to
     * check member status again in mode 1, without the device_type field that changeUrl sends.
     */
    @Override
    public void reloadChannel() {
        if (!channelId.isEmpty() && mLinearErrorView.getVisibility() == View.VISIBLE) {
            mHandler.post(() -> {
                mLinearErrorView.setVisibility(View.GONE);
            });
            HashMap<String, String> body = new HashMap<>();
            body.put("channel_id", channelId);
            body.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            body.put("device_id", AppController.bUser.getDEVICE_ID());
            body.put("product_id", AppController.bUser.getPRODUCT_ID());
            body.put("cate_id", cateId);
            body.put("manufacturer_id", AppController.bUUID);
            SocketSingleton.getInstance().checkMemberStatusLiveStream(body, 1, channelId);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when typeId is not a decimal integer; the
     * parsed value is not stored anywhere.
     */
    @Override
    public void preparePlayMovie(HashMap<String, String> bundle) {
        if(bundle != null && bundle.get("typeId") != null && !bundle.get("typeId").equals("")){
            Integer.parseInt(bundle.get("typeId"));
        }
    }

    @Override
    public void goToLive(){
        // Runs only while a catchup is set on a channel; releaseAndLog can empty catchupId and
        // channelId, so a later call returns at once until a catchup is loaded again.
        if(!channelId.isEmpty() && !catchupId.isEmpty()) {
            // releaseAndLog may clear channelId, so keep it first
            String liveChannelId = channelId;
            releaseAndLog("0");
            HashMap<String, String> body = new HashMap<>();
            body.put("channel_id", liveChannelId);
            body.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            body.put("device_id", AppController.bUser.getDEVICE_ID());
            body.put("product_id", AppController.bUser.getPRODUCT_ID());
            body.put("cate_id", cateId);
            body.put("manufacturer_id", AppController.bUUID);
            // Restored after the release so that reloadChannel, reports and the status check see
            // the live channel.
            channelId = liveChannelId;
            SocketSingleton.getInstance().checkMemberStatusLiveStream(body, 1, channelId);
        }
    }

    @Override
    public void shareVOD() {
        // A logged-out user is offered login or skip; a logged-in user gets no prompt from this
        // method.
        if(!AppController.isUserLogined()) {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.login_needed_error), getString(R.string.action_login), getString(R.string.action_skip),
                    (dialog, which) -> {
                        ((MainActivity) getActivity()).startLogin();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void doSendVOD() {
        if(AppController.isUserLogined()) {
            // Casting through MainActivity is done only for type values other than 1.
            if(type != 1) {
                ((MainActivity) getActivity()).doSendVOD();
            }
        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.login_needed_error), getString(R.string.action_login), getString(R.string.action_skip),
                    (dialog, which) -> {
                        ((MainActivity) getActivity()).startLogin();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * Picks the content id in this order: catchupId when contentType is "3", then channelId when
     * set, otherwise vodId; the error code is "0017" for a channel and "0029" for anything else.
     */
    private void callErrorReportAPI(String errorMsg) {
        ErrorReportAPI API = new ErrorReportAPI();
        HashMap<String, String> body = new HashMap<>();
        String id;
        if ("3".equals(contentType)) {
            id = catchupId;
        } else if (channelId != null && !channelId.isEmpty()) {
            id = channelId;
        } else {
            id = vodId;
        }
        body.put("content_id", id);
        body.put("content", contentUrl);
        body.put("content_partition", partition);
        body.put("content_type", contentType);
        body.put("error_desc", errorMsg);
        body.put("error_code", (channelId != null && !channelId.isEmpty()) ? "0017" : "0029");
        API.reportError(body);
    }

    /**
     * Resumes only an existing player; it does nothing when none has been created.
     */
    public void resumeAfterCheckLiveStream(){
        if (imaPlayer != null) {
            imaPlayer.play();
        }
    }

    /**
     * Stops socket tracking first, even when the checks below return early.
     */
    @Override
    public void sendLog(String status, boolean isReset, String drm) {
        try {
            SocketSingleton.getInstance().trackingStop();
            int duration = 0;
            int totalDuration = 0;
            int breakPoint = 0;
            if (imaPlayer != null) {
                // getRealDuration is sent as is, while getDuration is divided by 1000 to match it,
                // so both values are in seconds.
                duration = imaPlayer.getRealDuration();
            }
            if (imaPlayer != null) {
                totalDuration = imaPlayer.getDuration() / 1000;
            }
            if (imaPlayer != null) {
                breakPoint = imaPlayer.getCurrentPosition();
            }
            // Returns when another device is connected and no channel is set, or when no log id
            // exists; in both cases the isReset clearing at the end is skipped too.
            if ((AppController.isConnectedOtherDevice && (channelId == null || channelId.isEmpty()))
                    || (logId == null || logId.isEmpty())) {
                return;
            }

            // With no VOD id, this is a channel log that includes the drm flag; otherwise it is a
            // movie log with the position and status.
            if (vodId == null || vodId.isEmpty()) {
                if (channelId != null && !channelId.isEmpty()) {
                    HashMap<String, String> body = new HashMap<>();
                    body.put("log_id", logId);
                    body.put("duration", "" + duration);
                    body.put("device_id", AppController.bUser.getDEVICE_ID());
                    body.put("manufacturer_id", AppController.bUUID);
                    body.put("drm", drm);
                    new ChannelLogAPI().logChannel(body);
                }
            } else {
                HashMap<String, String> body = new HashMap<>();
                body.put("log_id", logId);
                body.put("vod_id", vodId);
                body.put("series_recent_id", "" + recentId);
                // Caps the reported watch time at the content length, e.g. a real duration of 5400
                // with a total of 5300 is sent as 5300.
                if (duration > totalDuration) {
                    duration = totalDuration;
                }
                body.put("duration", "" + duration);
                body.put("status", status);
                // The position is held in milliseconds and sent in seconds, e.g. 125400 ms becomes
                // "125".
                body.put("break_point", "" + (breakPoint / 1000));

                    // An empty or non-numeric typeId throws NumberFormatException here, which the
                    // outer catch logs; the remaining steps and the reset are then skipped.
                    if(Integer.parseInt(typeId) == Constants.MOVIE_KO){
                        new KoPlayLogExitAPI().koPlayLogExit(logId, vodId, "" + duration, status);
                    } else {
                        new MovieLogAPI().logMovie(body);
                    }


                // For status "1" with contentType "2", the player is released and the poster,
                // error and progress layouts are restored if the container is empty.
                if (status.equals("1") && contentType.equals("2")) {
                    if (imaPlayer != null) {
                        imaPlayer.release();
                        imaPlayer = null;
                    }
                    if (videoPlayerContainer != null) {
                        if (videoPlayerContainer.getChildCount() == 0) {
                            videoPlayerContainer.addView(mPosterLayout);
                            mButtonSendErrorLog.setVisibility(View.GONE);
                            mButtonRetryPLay.setVisibility(View.GONE);
                            videoPlayerContainer.addView(mLinearErrorView);
                            videoPlayerContainer.addView(mProgressLayout);
                            mPosterLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Clears every content field so the next load starts clean; callers that need
            // channelId or catchupId afterwards must copy them first, as goToLive does.
            if (isReset) {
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


    @Override
    public void onClick(View v) {
        // All clicks from the views wired in setUIComponent arrive here, dispatched by view id.
        switch (v.getId()) {
            case R.id.play_pause_button:
                // Fetching the link is allowed only while the poster is showing and nothing is
                // cast, so a second tap during loading does not start a second request.
                if (mPosterLayout.getVisibility() == View.VISIBLE && !AppController.isConnectedOtherDevice) {
                    mPosterLayout.setVisibility(View.GONE);
                    clearBufferStatus();
                    getUriMovieLiveStream();

                }
                break;
            case R.id.poster_layout:
                // Tapping the poster toggles the controls opposite to the current visibility of
                // mVisibilityLayout.
                setControllerVisibility(mVisibilityLayout.getVisibility() == View.VISIBLE? View.GONE: View.VISIBLE);
                break;
            case R.id.minimize_view:
                ((MainActivity)getActivity()).minimize();
                break;
            case R.id.bt_favorite:
                addFavourite();
                break;
            case R.id.bt_more:
                // bt_more and bt_exit swap between the normal controls and the extra settings
                // panel.
                mVisibilityLayout.setVisibility(View.GONE);
                mMoreSettingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_exit:
                mVisibilityLayout.setVisibility(View.VISIBLE);
                mMoreSettingLayout.setVisibility(View.GONE);
                break;
            case R.id.bt_share:
                shareVOD();
                break;
            case R.id.bt_cast:
                doSendVOD();
                break;
            case R.id.button_send_error_log:
            // The send-log button in the error view and the report layout open the same report
            // dialog.
            case R.id.report_layout:
                reportError();

                break;
            case R.id.button_retry_play:
                retryPlay();
                break;
        }
    }

    /**
     * Releases the player and hides the error view, then records the retry position: 0 for
     * channels, since a live stream has no resume point, otherwise the position saved in onError.
     */
    @Override
    public void retryPlay() {
        if (imaPlayer != null) {
            imaPlayer.release();
            imaPlayer = null;
        }
        if (mLinearErrorView != null) {
            mLinearErrorView.setVisibility(View.GONE);

        }
        loadAd(type == 1 ? 0 : errorPositionMs, type, "");

    }


    @Override
    public void reportError() {
        // The dialog opens with an empty list; the GetErrorAPI answer below fills it through
        // reloadData.
        MyDialog2 myDialog = new MyDialog2(getActivity(), new String[]{}, 0, getString(R.string.report), true);
        myDialog.setOkClickListener(idx -> {
            try {
                // If the list has not loaded yet, errors is null and the NullPointerException
                // lands in the catch, so nothing is sent.
                if (errors.size() > 0) {
                    String id;
                    if (type == 1) {
                        id = channelId;
                    } else {
                        id = vodId;
                    }
                    HashMap<String, String> bodyReport = new HashMap<>();
                    // The report id is read before the list is cleared, so idx must index the list
                    // that is current when the user confirms.
                    bodyReport.put("report_id", errors.get(idx).getREPORT_MSG_ID());
                    errors.clear();
                    // The key is spelled "contend_id" as the request builds it; changing it
                    // changes what the server receives.
                    bodyReport.put("contend_id", id);
                    bodyReport.put("type_id", "" + type);
                    bodyReport.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                    bodyReport.put("message", "");

                    SendErrorAPI API = new SendErrorAPI();
                    API.setCompleteResponseListener(response -> {
                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info), ((SendErrorResult) response).getMessage(), getString(R.string.action_ok),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();

                    });

                    API.setErrorResponseListener(error -> {
                         Log.e("SCTVOnline", "OnErrorResponse: vao day");
                        ((MainActivity) getActivity())
                                .getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                                        getString(R.string.error_connection), getString(R.string.action_ok),
                                        (dialog, which) -> dialog.dismiss())
                                .show();
                    });
                    API.sendError(bodyReport);


                }
            } catch (Exception e) {
                Log.e("Report Error Dialog", "Unknown Error");
            }
        });
        myDialog.show();
        GetErrorAPI API = new GetErrorAPI();
        API.setCompleteResponseListener(response -> {
            try {
                // Each description fills the dialog row at the same index, which keeps idx in the
                // OK listener aligned with errors.
                errors = ((GetErrorResult) response).getData();
                String[] reports = new String[errors.size()];
                for (int i = 0; i < errors.size(); i++) {
                    reports[i] = errors.get(i).getREPORT_MSG_DESC();
                }
                myDialog.reloadData(reports);
            } catch (Exception e) {
                Log.e("PlayVideoFragment2", "report error");
            }
        });
        // A failed fetch leaves the dialog with an empty list, so confirming sends nothing.
        API.setErrorResponseListener(error -> {
            Log.e("PlayVideoFragment2", "report error");
            myDialog.reloadData(new String[]{});
        });

        API.getErrorList();
    }



    @Override
    public void changeOrientation() {
        // Without a player, the activity is forced to sensor portrait and the container's layout
        // params are set to fill the parent.
        if (imaPlayer != null) {
            imaPlayer.changeOrientation();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            ViewGroup.LayoutParams layoutParams = videoPlayerContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }



    @Override
    public void changeUrl(String newUrl, int type, boolean isReset, String cateId, String channelName) {
        // contentType is emptied first, so callErrorReportAPI does not take its catchup branch
        // after a switch.
        this.contentType = "";
        // An empty or null cateId keeps the previous category.
        if (cateId != null && !cateId.isEmpty()) {
            this.cateId = cateId;
        }
        this.type = type;
        channelTS = false;
        // The drm flag is computed before the release, because the reset inside releaseAndLog
        // empties channelDrm.
        releaseAndLog(type == 2 && "1".equals(channelDrm) ? "1" : "0");
        // Type 1 loads a channel: it shows loading, clears the favourite icon, hides the poster
        // and sets the title on the main thread, then asks the socket for member status in mode 1.
        if(type == 1) {

            AppController.isShowLogoDanet = false;
            showBufferStatus(getString(R.string.toast_loading));
            favouriteStatus = "";
            toogleFavouriteBtn();
            mHandler.post(() -> {
                try {
                    mPosterLayout.setVisibility(View.GONE);
                    mVodTitleTextView.setText(channelName);
                } catch (Exception e) {
                    Log.e("PlayVideoFragment2", "null error");
                }
            });
            HashMap<String, String> body = new HashMap<>();
            body.put("channel_id", newUrl);
            body.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            body.put("device_id", AppController.bUser.getDEVICE_ID());
            body.put("product_id", AppController.bUser.getPRODUCT_ID());
            body.put("cate_id", this.cateId);
            body.put("manufacturer_id", AppController.bUUID);
            body.put("device_type", AppController.REGISTER_TYPE_ID);
            // Set after releaseAndLog, whose reset would otherwise clear the new channel id.
            channelId = newUrl;
            SocketSingleton.getInstance().checkMemberStatusLiveStream(body, 1, channelId);
        } else {
            // For other types only the favourite icon is cleared when isReset is true; no load is
            // started here.
            if(isReset) {
                favouriteStatus = "";
                toogleFavouriteBtn();
            }
        }
    }

    @Override
    public void changeUrlByCatchup2(String newUrl, int type, String cateId, String catchupId) {

        // Same flow as changeUrl, but the status check runs in mode 3 with vod_id set to the
        // catchup id and without the manufacturer_id and device_type fields.
        if (cateId != null && !cateId.isEmpty()) {
            this.cateId = cateId;
        }
        this.type = type;
        channelTS = false;
        releaseAndLog(type == 2 && "1".equals(channelDrm) ? "1" : "0");
        if(type == 1) {
            favouriteStatus = "";
            mHandler.post(() -> {
                toogleFavouriteBtn();
                mPosterLayout.setVisibility(View.GONE);
            });
            HashMap<String, String> body = new HashMap<>();
            body.put("channel_id", newUrl);
            body.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            body.put("device_id", AppController.bUser.getDEVICE_ID());
            body.put("product_id", AppController.bUser.getPRODUCT_ID());
            body.put("cate_id", this.cateId);
            body.put("vod_id", catchupId);
            // Both ids are stored after the release, since its reset empties channelId and
            // catchupId.
            channelId = newUrl;
            this.catchupId = catchupId;
            SocketSingleton.getInstance().checkMemberStatusLiveStream(body, 3, channelId);
        }
    }

    /**
     * Any status other than "1", including "", shows the unliked icon; the catch covers an unbound
     * image view.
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

    @Override
    public void addFavourite() {

        // The channel API is used only for type 1 with a channel loaded and a known status;
        // anything else goes to MainActivity's like handlers, chosen by type.
        if (AppController.isUserLogined()) {
            if (type == 1 && channelId != null && !channelId.isEmpty() && favouriteStatus != null && !favouriteStatus.isEmpty()) {
                ChannelAddFavouAPI API = new ChannelAddFavouAPI();
                HashMap<String, String> body = new HashMap<>();
                body.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                body.put("channel_id", channelId);
                // Sends the flipped status, e.g. a current "1" sends "0".
                body.put("favourite_status", favouriteStatus.equals("1")? "0": "1");
                API.setCompleteResponseListener(response -> {
                    ChannelUrlResult urlResult = (ChannelUrlResult) response;
                    // The status in the first returned item becomes the new state and is pushed to
                    // the player's own button.
                    favouriteStatus = urlResult.getData().get(0).getCHANNEL_FAVOURITE();
                    if (imaPlayer != null) {
                        imaPlayer.toogleFavouriteBtn(favouriteStatus,"");
                    }
                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info), urlResult.getMessage(), getString(R.string.action_ok),
                            (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();

                    ((MainActivity)getActivity()).updateData("ChannelFavoTabFragment");

                });
                API.setErrorResponseListener(error -> {
                    Log.e("PlayVideoFragment2", "" + error);
                });
                API.addChannelFavourite(body);

            } else {
                if (type == Constants.MOVIE_KO) {
                    ((MainActivity) getActivity()).performLikeKo();
                } else {
                    ((MainActivity) getActivity()).performLikeMovie();
                }
            }
        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.login_needed_error), getString(R.string.action_login), getString(R.string.action_skip),
                    (dialog, which) -> {
                        ((MainActivity) getActivity()).startLogin();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * Hands the preview image back to MainActivity and marks the preview as ended.
     */
    @Override
    public void imageRelease() {
        ((MainActivity) getActivity()).setPreviewImage();
        isPlayPreview = false;
    }

    @Override
    public void onError(Exception error) {
        // The position is read before any release below, because the player is set to null after
        // release.
        if(imaPlayer != null) {
            errorPositionMs = imaPlayer.getCurrentPosition();
        }
        if (error instanceof UnsupportedDrmException) {
            // Special case DRM failures; reason 1 is an unsupported scheme.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) error;
            // Devices below API 18 get the not-supported message no matter what the reason is.
            int stringId = Util.SDK_INT < 18 ? R.string.drm_error_not_supported
                    : unsupportedDrmException.reason == 1
                    ? R.string.drm_error_unsupported_scheme : R.string.drm_error_unknown;
            Toast.makeText(getActivity().getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
        }
        // A 404 is handled only while a player exists: it is released, the error with code is
        // shown, the error is reported, and a channel log carrying only the log id is sent.
        if (error instanceof HttpDataSource.InvalidResponseCodeException
                && ((HttpDataSource.InvalidResponseCodeException) error).responseCode == 404) {
            if (imaPlayer != null) {
                imaPlayer.release();
                imaPlayer = null;
                showErrorStatus("Nội dung này hiện không xem được. " + error.getMessage() + "Vui lòng thử lại!", true);
                callErrorReportAPI(error.getMessage());
                ChannelLogAPI api = new ChannelLogAPI();
                HashMap<String, String> body = new HashMap<>();
                body.put("log_id", logId);
                api.logChannel(body);
            }
        } else {
            count++;
            if (count < 1) {
                if (imaPlayer != null) {
                    imaPlayer.release();
                    imaPlayer = null;
                }
                loadAd( 0, 1, "");
                if (error instanceof BehindLiveWindowException) {
                    if(imaPlayer != null) {
                        imaPlayer.release();
                        imaPlayer = null;
                    }
                    loadAd(0, type, "");
                }
            } else {
                // Releases the player, shows the error with the send-log button, and reports the
                // error message.
                if(imaPlayer != null) {
                    imaPlayer.release();
                    imaPlayer = null;
                }
                showErrorStatus("Nội dung này hiện không xem được. Vui lòng thử lại!", true);
                callErrorReportAPI(error.getMessage());
            }
        }
    }

    @Override
    public void checkServerShow() {
        // True when the current channelId is a key of AppController.channelIds, including the
        // empty id if that key is present.
        AppController.isServerShow = AppController.channelIds.containsKey(channelId);
    }

    /**
     * Stores the connection flags, clears the play-on-other flags and sets the cast icon to match.
     */
    @Override
    public void setConnectedDevice(boolean isConnectedDevice, String deviceId) {
        AppController.isConnectedOtherDevice = isConnectedDevice;
        AppController.isPlayOnOtherDevice = false;
        AppController.isPlayingOnOtherDevice = false;
        AppController.deviceIdConnected = deviceId;
        if(AppController.isConnectedOtherDevice) {
            mImageCast.setImageResource(R.drawable.ico_cast_1);
        } else {
            mImageCast.setImageResource(R.drawable.ico_cast);
        }
        // A poster that is gone means content is on screen, so that content is handed to the
        // connected device.
        if(AppController.isConnectedOtherDevice && mPosterLayout.getVisibility() == View.GONE) {
            // The position is sent in seconds, e.g. 125000 ms becomes "125".
            int position = 0;
            if(imaPlayer != null) {
                position = imaPlayer.getCurrentPosition()/1000;
            }
            sendPlayVod(vodId, contentUrl, "" + position,
                    logId, recentId, AppController.deviceIdConnected,
                    serviceId, partition, qualityId,
                    price, vodSingle, verPosterUrl,
                    movieName, horPosterUrl, vodDuration,
                    vodView, vodPublishYear, vodIsAdvertisement,
                    typeId, vodActor, vodDirector,
                    vodDesc, vodCountry, vodTotalPartition);
            // After the hand-off a channel is only released and logged; other types go through
            // changeUrl without reset, which releases the player and keeps the favourite icon.
            if (type == 1) {
                releaseAndLog("0");
            } else {
                changeUrl(vodId, type, false, cateId, "");
            }
        }
    }

    @Override
    public boolean isSeekBarEnable() {
        // Seeking is on for VOD, TS channels, trailers and previews; a plain live channel with
        // none of these has no seek bar.
        return (vodId != null && !vodId.isEmpty()) || channelTS || isPlayTrailer || isPlayPreview;
    }

    @Override
    public boolean isFinish() {
        // False when there is no player.
        return imaPlayer != null && imaPlayer.isContentFinish();
    }

    @Override
    public boolean isPlayTrailer(){
        return isPlayTrailer;
    }

    @Override
    public boolean isPlayPreview(){
        return isPlayPreview;
    }

    @Override
    public boolean isPosterGone() {
        // An unbound poster (null) counts as not gone.
        return mPosterLayout != null && mPosterLayout.getVisibility() != View.VISIBLE;
    }

    /**
     * The argument is passed to sendLog as its drm value; the stop log with status "2" and a full
     * reset is sent only when the content has not finished, and the player is released either way.
     */
    @Override
    public void releaseAndLog(String error) {
        AppController.isServerShow = false;
        if(imaPlayer != null) {
            if(!imaPlayer.isContentFinish()) {
                sendLog("2",true, error);
            }
            imaPlayer.release();
            imaPlayer = null;
        }
        if(mLinearErrorView != null) {
            mLinearErrorView.setVisibility(View.GONE);

        }
    }

    /**
     * Both dates are read in the default time zone, so START_TIME is taken as local time.
     */
    public void subTimeCoutDownLiveStream(String dateLive, String linkLiveStream){
        String my_date = dateLive;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try {
            Date mDate = format.parse(my_date);
            Date c_date = c.getTime();

            // A start time already passed gives zero or a negative value, and CountDownTimer then
            // calls onFinish on start, so playback begins at once.
            long timeRemaining = mDate.getTime() - c_date.getTime();

            // Ticks once per second; the timer is kept in a field so onDestroyView can cancel it.
            liveCountDownTimer = new CountDownTimer(timeRemaining, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into two-digit parts, e.g. 7503000 ms gives 7503
                    // s, then 2 h with 303 s left, then 5 min and 3 s, shown as 02:05:03; hours
                    // are not capped, so 100 or more print in full.
                    int seconds_total = (int) (millisUntilFinished / 1000);
                    int hours_total = seconds_total / 3600;
                    seconds_total = seconds_total - hours_total * 3600;
                    int minutes_total = seconds_total / 60;
                    seconds_total = seconds_total - minutes_total * 60;

                    String hours = "" + hours_total;
                    String minutes = "" + minutes_total;
                    String seconds = "" + seconds_total;
                    if (hours_total < 10){
                        hours = "0" + hours_total;
                    }
                    if (minutes_total < 10){
                        minutes = "0" + minutes_total;
                    }
                    if (seconds_total < 10){
                        seconds = "0" + seconds_total;
                    }

                    countdownView.setText("Diễn ra sau: " + "" + hours + ":" + minutes + ":" + seconds + "");


                }

                // Hides the countdown and plays the link that was fetched before the countdown
                // started; no new link is requested.
                public void onFinish() {
                    countdownView.setVisibility(View.GONE);

                    playLinkLiveStream(linkLiveStream);
                }
            }.start();

        } catch (ParseException e) {
            // On a parse failure no timer is started and the countdown view stays as it was.
            e.printStackTrace();
        }
    }
}
