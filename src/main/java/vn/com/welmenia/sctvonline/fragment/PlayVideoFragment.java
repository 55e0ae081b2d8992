/*
 * Plays a live channel or an on-demand item through a VideoPlayer and runs the overlay around it:
 * controls, seek bar, favourites, error reports and viewing logs. loadContent is the entry point.
 * It stops any current item, and for a channel (contentType 1) asks the server for a stream URL;
 * the reply sets contentUri and calls preparePlayer. Player state callbacks move the UI between
 * loading, ready and ended. A one-second Timer posts ticks to the shared static handler, which
 * move the seek bar and count watched seconds. onPause logs and releases the player, onResume
 * rebuilds it from contentUri, and sendLog reports viewing time when an item is stopped, ends or
 * pauses.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.text.CaptionStyleCompat;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.util.Util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.api.channel.ChannelLogRequest;
import vn.com.welmenia.sctvonline.api.channel.ChannelUrlRequest;
import vn.com.welmenia.sctvonline.api.channel.FavouriteRequest;
import vn.com.welmenia.sctvonline.api.movie.MovieLogRequest;
import vn.com.welmenia.sctvonline.api.report.ErrorReportRequest;
import vn.com.welmenia.sctvonline.api.report.GetErrorRequest;
import vn.com.welmenia.sctvonline.api.report.SendErrorRequest;
import vn.com.welmenia.sctvonline.custom.MyDialog2;
import vn.com.welmenia.sctvonline.model.channel.ChannelUrl;
import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.model.movie.MovieSubtitle;
import vn.com.welmenia.sctvonline.model.report_error.GetErrorResult;
import vn.com.welmenia.sctvonline.model.report_error.SendErrorResult;
import vn.com.welmenia.sctvonline.nexplayer.apis.ThumbnailSeekBar;
import vn.com.welmenia.sctvonline.player.StreamRendererBuilder;
import vn.com.welmenia.sctvonline.player.VideoPlayer;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.LastViewManager;

public class PlayVideoFragment extends BaseFragment implements VideoPlayer.CaptionListener, VideoPlayer.MetadataListener,
        VideoPlayer.Listener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener, AudioCapabilitiesReceiver.Listener {
    /**
     * One Handler for the class, bound to the Looper of the thread that initialises the class.
     * Overlay updates, the auto-hide timeout and timer ticks are all posted through it, so
     * runnables run in the order they were posted.
     */
    public static final Handler handler = new Handler();
    @Bind(R.id.vod_title_text_view)
    TextView mVodTitleTextView;
    @Bind(R.id.poster_layout)
    FrameLayout mPosterLayout;
    @Bind(R.id.poster_image_view)
    ImageView mPosterImageView;
    @Bind(R.id.back_view)
    FrameLayout mBackView;
    @Bind(R.id.shutter)
    View shutterView;
    @Bind(R.id.video_frame)
    AspectRatioFrameLayout videoFrame;
    @Bind(R.id.surface_view)
    SurfaceView surfaceView;
    @Bind(R.id.play_pause_button)
    FrameLayout mPlayPauseButton;
    @Bind(R.id.play_pause_image)
    ImageView mPlayPauseImage;
    /**
     * The seek bar works in milliseconds: its max comes from the player duration and its progress
     * from the player position.
     */
    @Bind(R.id.seek_layout)
    ThumbnailSeekBar mSeekBar;
    @Bind(R.id.subtitles)
    SubtitleLayout subtitleLayout;
    @Bind(R.id.minimize_view)
    FrameLayout mMinimizeView;
    @Bind(R.id.visibility_layout)
    ViewGroup mVisibilityLayout;
    @Bind(R.id.bt_cast)
    FrameLayout btnCast;
    @Bind(R.id.bt_share)
    FrameLayout btnShare;
    @Bind(R.id.bt_favorite)
    FrameLayout btnFavourite;
    @Bind(R.id.bt_scale_mode)
    FrameLayout btnScaleMode;
    @Bind(R.id.bt_more)
    FrameLayout btnMore;
    @Bind(R.id.bt_exit)
    FrameLayout btnExit;
    @Bind(R.id.parent_view)
    FrameLayout mParentView;
    @Bind(R.id.bt_fullscreen)
    FrameLayout btnFullscreen;
    @Bind(R.id.image_favorite)
    ImageView imageFavourite;
    @Bind(R.id.image_cast)
    ImageView mImageCast;
    @Bind(R.id.image_share)
    ImageView mImageShare;
    @Bind(R.id.image_view_fullscreen)
    ImageView mImageFullScr;
    @Bind(R.id.back_layout)
    LinearLayout mBackLayout;
    @Bind(R.id.error_textview)
    TextView mErrorView;
    @Bind(R.id.progress_text)
    TextView mProgressTextView;
    @Bind(R.id.progress_layout)
    RelativeLayout mProgressLayout;
    @Bind(R.id.more_setting)
    RelativeLayout mMoreSettingLayout;
    @Bind(R.id.sub_layout)
    LinearLayout mSubLayout;
    @Bind(R.id.quality_layout)
    LinearLayout mQualityLayout;
    @Bind(R.id.report_layout)
    LinearLayout mReportLayout;
    /**
     * Null while no stream is loaded. releasePlayer saves the position and clears this field, and
     * preparePlayer creates a new player when it is null.
     */
    private VideoPlayer player;
    /**
     * Set when a new player is built or after a non-404 error, so the next preparePlayer calls
     * prepare() and starts the timer.
     */
    private boolean playerNeedsPrepare;
    /**
     * 1 means a channel; any other value takes the on-demand paths.
     */
    private int contentType;

    /**
     * At most one live Timer: startTimer cancels the old one before scheduling, and stopTimer
     * nulls it.
     */
    private Timer progressTimer = null;
    /**
     * Counts timer ticks that found a player. sendLog reports it as the viewing duration, and it
     * returns to 0 on stop or end.
     */
    private int watchedSeconds = 0;
    /**
     * Hides the control overlay three seconds after it was shown, and only while the player is set
     * to play. When paused, it re-posts itself every three seconds, so the controls stay up until
     * playback resumes. With no player it does nothing and does not re-post.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (mVisibilityLayout.getVisibility() == View.VISIBLE) {
                if (player != null) {
                    if (isPlaying()) {
                        mVisibilityLayout.setVisibility(View.GONE);
                        hideSystemUi();
                    } else {
                        handler.postDelayed(hideControlsRunnable, 3 * 1000);
                    }
                }
            }
        }
    };

    /**
     * Last position in ms, captured by releasePlayer. preparePlayer resumes on-demand content
     * there and resets it to 0 for channels.
     */
    private long playerPosition = 0;

    /**
     * Stream to play. onResume only rebuilds the player when this is set, and it is cleared when
     * non-ad content ends.
     */
    private Uri contentUri;
    /**
     * Passed as is to StreamRendererBuilder; nothing in this class assigns another value.
     */
    private int streamType = -1;

    /**
     * Blocks repeated fullscreen toggles until one second after the last one.
     */
    private boolean isRotating = false;
    /**
     * True once non-ad content reached STATE_ENDED. It stops onPause and stopPlayback from logging
     * again, and it allows a fullscreen toggle while the poster is shown.
     */
    private boolean finished = false;
    private boolean reservedFlag = false;
    /**
     * True while playAds has an ad playing. It keeps play/pause from touching the timer and lets
     * the seek bar seek. It also sends STATE_ENDED back into playAds instead of the end-of-content
     * path.
     */
    private boolean isPlayingAds = false;
    /**
     * Survives across loads: loadContent only replaces it with a non-empty value.
     */
    private String cateId = "";

    private int quality = 1;
    private int subtitleIndex = 0;
    /**
     * "1" marks a DRM channel. It becomes the drm flag of the channel log that stopPlayback sends.
     */
    private String channelDrm = "";
    /**
     * "1" means the channel is a favourite. Empty means not yet known, and toggleFavourite does
     * nothing for a channel in that state.
     */
    private String favouriteStatus = "";
    private String channelId = "";
    private String vodId = "";
    /**
     * Log id from the channel URL reply. sendLog sends nothing while it is empty.
     */
    private String logId = "";
    private String seriesRecentId = "";
    private String vodTitle = "";
    private String episodeId = "";
    private String vodPoster = "";
    private String vodDescription = "";
    private String vodTrailer = "";
    private String seriesId = "";
    private String seasonId = "";
    private String subtitleUrl = "";
    /**
     * Allows seeking for content without a vodId; the channel paths set it to false.
     */
    private boolean seekEnabled = false;
    private ArrayList<MovieSubtitle> subtitles;
    /**
     * Report choices from the server, in the same order as the dialog items, so a chosen position
     * indexes straight into this list.
     */
    private ArrayList<vn.com.welmenia.sctvonline.model.report_error.Error> reportErrors;
    /**
     * Written and read in the UI runnable that the timer posts.
     */
    private int currentProgress = 0;
    /**
     * True while the user drags the thumb, so timer ticks do not move it under the finger.
     */
    private boolean isSeeking = false;//dang seek?
    /**
     * Reset on each load so the seek bar range is set only on the first READY with a known
     * duration.
     */
    private boolean needsDuration = true;

    /**
     * Binds the views first, because initViews and the listeners use the bound fields. It also
     * registers the audio capabilities receiver, which onDestroy unregisters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play, container,
                false);
        ButterKnife.bind(this, view);
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getActivity(), this);
        audioCapabilitiesReceiver.register();

        initViews();
        return view;
    }

    /**
     * After onPause the player is null, so playback is rebuilt from contentUri and the last-view
     * record is written again. On-demand content resumes at playerPosition and channels restart
     * from 0. If the player still exists, it is only moved out of the background state.
     */
    @Override
    public void onResume() {
        super.onResume();
        configureSubtitleView();
        if (player == null) {
            if (contentUri != null) {
                preparePlayer(true, true, "");
                //set last log
                LastViewManager.getInstance().setLastView(contentType, contentType == 1 ? channelId : vodId,
                        contentType == 1 ? "" : episodeId);
            }
        } else {
            player.setBackgrounded(false);
        }
    }

    /**
     * Releases the audio receiver registered in onCreateView and any player still held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        audioCapabilitiesReceiver.unregister();
        releasePlayer();
    }

    /**
     * For content that has not finished, sends a status "3" log without resetting ids, so onResume
     * can continue the same item. It then stops the timer and releases the player, which keeps the
     * position in playerPosition. The shutter covers the surface until new video arrives.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            if (!isFinished()) {
                sendLog("3", false, "0");
            }
        }
        stopTimer();
        releasePlayer();
        shutterView.setVisibility(View.VISIBLE);
    }

    /**
     * The type argument defaults to 1 (channel) and the id to empty; with no arguments nothing is
     * loaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // get arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentType = arguments.getInt("type", 1);
            String cateId = arguments.getString("cateId", "");
            loadContent(arguments.getString("id", ""), contentType, true, cateId);
        }
    }

    /**
     * The cast icon reflects AppController.isCasting when the views are set up.
     */
    private void initViews() {
        initParentView();
        initSeekBar();
        mErrorView.setVisibility(View.GONE);
        initControls();
        if (AppController.isCasting) {
            //casting
            mImageCast.setImageResource(R.drawable.ico_cast_1);
        } else {
            mImageCast.setImageResource(R.drawable.ico_cast);
        }
    }

    /**
     * Resets per-item state and stops any current item, then branches on contentType. A channel
     * clears its favourite status, dims cast and share, hides the poster and requests the stream
     * URL. Other content only restores cast and share opacity and, when fromMainActivity, clears
     * the favourite icon. This method does not start on-demand playback itself.
     */
    public void loadContent(String id, int contentType, boolean fromMainActivity, String cateId) {
        needsDuration = true;
        if (cateId != null && !cateId.isEmpty()) {
            this.cateId = cateId;
        }
        this.contentType = contentType;
        seekEnabled = false;
        subtitles = null;
        subtitleIndex = 0;

        // channelDrm is read before stopPlayback runs, because the sendLog inside it, with isReset
        // true, can clear channelDrm. The log therefore carries the old channel's flag.
        stopPlayback("1".equals(channelDrm) ? "1" : "0");

        if (this.contentType == 1) {
            //channel
            favouriteStatus = "";
            // Posted to the handler, so it runs after the overlay reset that stopPlayback posted
            // just before.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateFavouriteIcon();

                    mImageCast.setAlpha(.5f);
                    mImageShare.setAlpha(.5f);
                    mPosterLayout.setVisibility(View.GONE);
                }
            });
            // Member, device and product come from the logged-in user data in AppController;
            // cate_id is the value kept in this.cateId.
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("channel_id", id);
            parameters.put("member_id", "" + AppController.userInfo.getMEMBER_ID());
            parameters.put("device_id", AppController.userInfo.getDEVICE_ID());
            parameters.put("product_id", AppController.userInfo.getPRODUCT_ID());
            parameters.put("cate_id", this.cateId);
            parameters.put("manufacturer_id", AppController.manufacturerId);
            // Set before the request, so the reply handler and later logs refer to this channel.
            channelId = id;
            requestChannelUrl(parameters);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mImageCast.setAlpha(1f);
                    mImageShare.setAlpha(1f);
                }
            });
            if (fromMainActivity) {
                favouriteStatus = "";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateFavouriteIcon();
                    }
                });
            }
        }
    }

    /**
     * Asks the server for the channel's stream URL. Result "1" reads the first data entry for the
     * URL, favourite status, log id and DRM flag, starts playback and records the last view. "-2"
     * (login expired) and "-3" (paid service) show the message with a dialog leading to login or
     * the package list. Any other code shows the message with an OK dialog. A failure inside the
     * reply handler shows a generic playback error, and a request error shows a connection error.
     */
    private void requestChannelUrl(HashMap<String, String> params) {
        try {
            ChannelUrlRequest request = new ChannelUrlRequest();
            request.setOnResultListener(new ChannelUrlRequest.OnResultListener() {
                @Override
                public void onResult(Object o) {
                    try {
                        switch (((ChannelUrlResult) o).getResult()) {
                            case "1"://channel has been got url
                                ChannelUrl item = ((ChannelUrlResult) o).getData().get(0);
                                contentUri = Uri.parse(item.getRESULT_URL());
                                Log.e("contentUri", String.valueOf(contentUri));
                                favouriteStatus = item.getCHANNEL_FAVOURITE();
                                updateFavouriteIcon();
                                logId = item.getLOG_ID();
                                channelDrm = item.getCHANNEL_DRM();
                                seekEnabled = false;
                                // Playback starts from 0: toLastPosition is false, and
                                // preparePlayer resets channels to 0 in any case.
                                preparePlayer(true, false, "");

                                LastViewManager.getInstance().setLastView(contentType, channelId, "");
                                break;
                            case "-2"://login expired
                                showError("" + ((ChannelUrlResult) o).getMessage());
                                ((MainActivity) getActivity()).createDialog(getActivity(),
                                        getString(R.string.dialog_title_info),
                                        ((ChannelUrlResult) o).getMessage(),
                                        getString(R.string.action_login),
                                        getString(R.string.action_skip),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                ((MainActivity) getActivity()).openLogin();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                                break;
                            case "-3"://paid service
                                showError("" + ((ChannelUrlResult) o).getMessage());
                                ((MainActivity) getActivity()).createDialog(getActivity(),
                                        getString(R.string.dialog_title_info),
                                        ((ChannelUrlResult) o).getMessage(),
                                        getString(R.string.action_ok),
                                        getString(R.string.action_skip),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                ((MainActivity) getActivity()).showPackages();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                                break;
                            default:
                                showError("" + ((ChannelUrlResult) o).getMessage());
                                ((MainActivity) getActivity()).createDialog(getActivity(),
                                        getString(R.string.dialog_title_info),
                                        ((ChannelUrlResult) o).getMessage(),
                                        getString(R.string.action_ok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                                break;
                        }
                    } catch (Exception e1) {
                        Log.e("PlayVideoFragment", "Unknown Error", e1);
                        showError("The content cannot be played back.");
                    }
                }
            });
            request.setOnErrorListener(new ChannelUrlRequest.OnErrorListener() {
                @Override
                public void onError(String error) {
                    Log.e("PlayVideoFragment", "" + error);
                    showError("The content cannot be played back for the following reason:\n\nError connection");
                }
            });
            request.send(params);
        } catch (Exception ex) {
            // This catch covers building and sending the request only; failures in the reply are
            // caught inside onResult.
            Log.e("PlayVideoFragment", "Unknown Error");
        }
    }

    /**
     * Posted to the handler so network and player callbacks can call it. Showing an error also
     * hides the loading overlay.
     */
    private void showError(final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mErrorView.setText(error);
                mErrorView.setVisibility(View.VISIBLE);
                //dismiss progress text
                hideProgress();
            }
        });
    }

    /**
     * A tap on the video area toggles the controls, and the first auto-hide is scheduled three
     * seconds after setup.
     */
    private void initParentView() {
        mParentView.setOnClickListener(parentClickListener);
        mParentView.setBackgroundColor(Color.BLACK);
        handler.postDelayed(hideControlsRunnable, 3 * 1000);
    }

    /**
     * Shows the loading overlay with the given text.
     */
    private void showProgress(final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mProgressLayout.setVisibility(View.VISIBLE);
                mProgressTextView.setText(error);
            }
        });
    }

    /**
     * Wires each control in the overlay to its action.
     */
    private void initControls() {
        mPlayPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the poster is shown, the button hands playback to the activity (or casts
                // when casting) instead of using the player, and schedules an auto-hide.
                if (mPosterLayout.getVisibility() == View.VISIBLE) {//showing poster
                    if (AppController.isCasting) {
                        ((MainActivity) getActivity()).castContent(false);
                    } else {
                        ((MainActivity) getActivity()).playContent();
                        handler.postDelayed(hideControlsRunnable, 3 * 1000);
                    }
                } else {
                    if (player != null) {
                        // Play/pause only acts once the player is READY; taps while idle,
                        // preparing or buffering change nothing. Pausing stops the watch-time
                        // timer and resuming restarts it, except during ads, when the timer is
                        // left as it is.
                        if (player.getPlaybackState() == ExoPlayer.STATE_READY) {
                            if (isPlaying()) {
                                player.setPlayWhenReady(false);
                                mPlayPauseImage.setImageResource(R.drawable.ico_play);
                                if (!isPlayingAds)
                                    stopTimer();
                            } else {
                                player.setPlayWhenReady(true);
                                mPlayPauseImage.setImageResource(R.drawable.ico_pause);
                                if (!isPlayingAds)
                                    startTimer();
                            }
                        }
                    }
                }
            }
        });
        btnFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullscreen();
            }
        });
        mMinimizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).minimizePlayer();
            }
        });
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullscreen();
            }
        });
        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavourite();
            }
        });
        btnScaleMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectCast();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent();
            }
        });
        // Swaps the control overlay for the more-settings panel.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVisibilityLayout.setVisibility(View.GONE);
                mMoreSettingLayout.setVisibility(View.VISIBLE);
            }
        });
        // setControlsVisibility(VISIBLE) also closes the more-settings panel, so this returns to
        // the main controls.
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setControlsVisibility(View.VISIBLE);
            }
        });
        mQualityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mSubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Opens the report dialog with no items, then fills it when the server's list of error
        // types arrives. Choosing an item sends that type's id with the current content id and
        // type. The server's message, or a connection error, is shown in a dialog.
        mReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyDialog2 dialog = new MyDialog2(getActivity(), new String[]{},
                        0, getString(R.string.report));
                dialog.setOnItemChosenListener(new MyDialog2.OnItemChosenListener() {
                    @Override
                    public void onItemChosen(int position) {
                        // reportErrors stays null until the list request succeeds. A choice made
                        // before then throws inside this try, and the exception is only logged.
                        try {
                            //send report id with request
                            if (reportErrors.size() > 0) {
                                String contentId;
                                contentId = contentType == 1 ? channelId : vodId;
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("report_id", reportErrors.get(position).getREPORT_MSG_ID());
                                // The list is cleared after the chosen id is read, so a second
                                // choice from the same dialog sends nothing.
                                reportErrors.clear();
                                map.put("contend_id", contentId);
                                map.put("type_id", "" + contentType);
                                map.put("member_id", "" + AppController.userInfo.getMEMBER_ID());

                                SendErrorRequest request = new SendErrorRequest();
                                request.setOnResultListener(new SendErrorRequest.OnResultListener() {
                                    @Override
                                    public void onResult(Object o) {
                                        ((MainActivity) getActivity()).createDialog(getActivity(),
                                                getString(R.string.dialog_title_info),
                                                ((SendErrorResult) o).getMessage(),
                                                getString(R.string.action_ok),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                });

                                request.setOnErrorListener(new SendErrorRequest.OnErrorListener() {
                                    @Override
                                    public void onError(String error) {
                                        ((MainActivity) getActivity()).createDialog(getActivity(),
                                                getString(R.string.dialog_title_info),
                                                getString(R.string.error_connection),
                                                getString(R.string.action_ok),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                });

                                request.send(map);
                            }
                        } catch (Exception ex) {
                            Log.e("Report Error Dialog", "Unknown Error");
                        }

                    }
                });
                dialog.show();
                // Also closes the more-settings panel behind the dialog and restarts the
                // auto-hide.
                setControlsVisibility(View.VISIBLE);

                //get error from server
                GetErrorRequest errorRequest = new GetErrorRequest();
                // Builds the dialog items from each error's description, in list order, so item i
                // maps to reportErrors.get(i).
                errorRequest.setOnResultListener(new GetErrorRequest.OnResultListener() {
                    @Override
                    public void onResult(Object o) {
                        try {
                            reportErrors = ((GetErrorResult) o).getData();
                            String[] errors = new String[reportErrors.size()];
                            for (int i = 0; i < reportErrors.size(); i++) {
                                errors[i] = reportErrors.get(i).getREPORT_MSG_DESC();
                            }
                            dialog.setItems(errors);
                        } catch (Exception ex) {
                            Log.e("PlayVideoFragment", "report error");
                        }
                    }
                });
                errorRequest.setOnErrorListener(new GetErrorRequest.OnErrorListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("PlayVideoFragment", "report error");
                        // On a request error the dialog keeps no items.
                        dialog.setItems(new String[]{});
                    }
                });
                errorRequest.send();
            }
        });
    }

    /**
     * Runs on the handler. Showing restarts the three-second auto-hide; hiding cancels it and, in
     * landscape, hides the status bar. Either way the more-settings panel is closed. The null
     * checks skip view changes when the views are not bound.
     */
    public void setControlsVisibility(final int visibility) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (visibility == View.VISIBLE) {
                    handler.removeCallbacks(hideControlsRunnable);
                    handler.postDelayed(hideControlsRunnable, 3 * 1000);
                } else {
                    hideSystemUi();
                    handler.removeCallbacks(hideControlsRunnable);
                }
                if (mVisibilityLayout != null) {
                    mVisibilityLayout.setVisibility(visibility);
                }
                if (mMoreSettingLayout != null && mMoreSettingLayout.getVisibility() == View.VISIBLE) {
                    mMoreSettingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Toggles the overlay: visible becomes GONE, anything else becomes VISIBLE.
     */
    View.OnClickListener parentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setControlsVisibility(mVisibilityLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Only the exact string "1" shows the filled icon; empty or any other value shows the outline.
     */
    private void updateFavouriteIcon() {
        if (favouriteStatus.equals("1")) {
            imageFavourite.setImageResource(R.drawable.ico_like_1);
        } else {
            imageFavourite.setImageResource(R.drawable.ico_like);
        }
    }

    /**
     * Posted, so it runs after any earlier posted showProgress.
     */
    private void hideProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mProgressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Cancelling stops future ticks, but a tick already posted to the handler still runs.
     */
    private void stopTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Restarts the timer rather than adding a second one, because stopTimer runs first.
     */
    private void startTimer() {
        // Ticks once per second after a one-second delay. Each tick is posted to the UI thread,
        // where the player is read and the seek bar updated. The timer is not started while the poster is shown. For
        // example, 90 ticks leave watchedSeconds at 90 and the bar at the last position read, in
        // milliseconds.
        stopTimer();
        if (mPosterLayout.getVisibility() != View.VISIBLE) {
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //post to main thread
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) {
                                // A tick only counts while a player exists, so time after a
                                // release is not counted.
                                watchedSeconds++;
                                Log.e("timer tick", "" + watchedSeconds);
                                // getPlayerPosition reads 0 while the duration is unknown, so a
                                // live stream with no duration keeps the bar at 0.
                                currentProgress = getPlayerPosition();
                                if (!isSeeking) {
                                    mSeekBar.setProgress(currentProgress);
                                }
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }

    /**
     * Only acts in landscape. Below Jelly Bean it sets the window fullscreen flags; from Jelly
     * Bean on it sets SYSTEM_UI_FLAG_FULLSCREEN on the decor view. Failures, such as no attached
     * activity, are logged and ignored.
     */
    private void hideSystemUi() {
        try {
            int currentapiVersiont = android.os.Build.VERSION.SDK_INT;
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (currentapiVersiont < Build.VERSION_CODES.JELLY_BEAN) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    View decorView = getActivity().getWindow().getDecorView();
                    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        } catch (Exception ex) {
            Log.e("PlayVideoFragment", "hide status bar error");
        }
    }

    /**
     * Requires login. For a channel with a known status, it sends the opposite status, then reads
     * the new status from the first entry of the reply. It refreshes the icon, shows the server
     * message and asks the activity to reload the channel favourites tab. Non-channel content is
     * handed to the activity. A channel whose status is still empty does nothing.
     */
    private void toggleFavourite() {
        if (AppController.isLoggedIn()) {
            if (contentType == 1 && channelId != null && !channelId.isEmpty() && favouriteStatus != null
                    && !favouriteStatus.isEmpty()) {
                FavouriteRequest request = new FavouriteRequest();
                HashMap<String, String> params = new HashMap<>();
                params.put("member_id", "" + AppController.userInfo.getMEMBER_ID());
                params.put("channel_id", channelId);
                // "1" is sent as "0"; any other known value is sent as "1".
                if (favouriteStatus.equals("1")) {//remove
                    params.put("favourite_status", "0");
                } else {//add
                    params.put("favourite_status", "1");
                }

                request.setOnResultListener(new FavouriteRequest.OnResultListener() {
                    @Override
                    public void onResult(Object o) {
                        // The reply is read as a ChannelUrlResult, so the new status arrives in
                        // the same field as in the URL reply.
                        ChannelUrl item = ((ChannelUrlResult) o).getData().get(0);
                        favouriteStatus = item.getCHANNEL_FAVOURITE();
                        updateFavouriteIcon();
                        ((MainActivity) getActivity()).createDialog(getActivity(),
                                getString(R.string.dialog_title_info),
                                ((ChannelUrlResult) o).getMessage(),
                                getString(R.string.action_ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                        ((MainActivity) getActivity()).reloadFragment("ChannelFavoTabFragment");
                        //reload favourite tab
                    }
                });
                request.setOnErrorListener(new FavouriteRequest.OnErrorListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("PlayVideoFragment", "" + error);
                    }
                });
                request.send(params);
            } else if (contentType != 1) {//movie
                ((MainActivity) getActivity()).toggleMovieFavourite();
            }
        } else {
            ((MainActivity) getActivity()).createDialog(getActivity(),
                    getString(R.string.dialog_title_info),
                    getString(R.string.login_needed_error),
                    getString(R.string.action_login),
                    getString(R.string.action_skip),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            ((MainActivity) getActivity()).openLogin();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    /**
     * Requires login. Only non-channel content is cast; once logged in, a tap on a channel does
     * nothing.
     */
    private void connectCast() {
        //connect to casting device
        if (AppController.isLoggedIn()) {
            if (contentType != 1) {
                //casting movie
                ((MainActivity) getActivity()).castMovie();
            }
        } else {
            ((MainActivity) getActivity()).createDialog(getActivity(),
                    getString(R.string.dialog_title_info),
                    getString(R.string.login_needed_error),
                    getString(R.string.action_login),
                    getString(R.string.action_skip),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            ((MainActivity) getActivity()).openLogin();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private void shareContent() {
    }

    //seekbar progress changing
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeking applies to items with a vodId, to content with seekEnabled, and to ads. For anything
     * else, releasing the thumb snaps it back to 0. Dragging by the user cancels the auto-hide,
     * and releasing restarts it.
     */
    private void initSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(new ThumbnailSeekBar.SeekBarListener() {
            @Override
            public void onSeekStart(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onSeekProgress(SeekBar seekBar, int progress, boolean b) {
                // b is true only for user drags, so timer updates do not cancel the auto-hide.
                if (b) {
                    //stop hide visibility_layout
                    handler.removeCallbacks(hideControlsRunnable);
                }
                if ((vodId != null && !vodId.isEmpty()) || seekEnabled || isPlayingAds) {
                    mSeekBar.setCurrentTimeText(progress);
                }
            }

            @Override
            public void onSeekStop(SeekBar seekBar) {
                isSeeking = false;
                //resume hide visibility_layout
                handler.postDelayed(hideControlsRunnable, 3 * 1000);
                if (player != null) {
                    // seek if movie
                    if ((vodId != null && !vodId.isEmpty()) || seekEnabled || isPlayingAds) {
                        // Progress is in milliseconds because the max is the player duration, so
                        // it goes straight to seekTo. For example, a release at 90000 seeks to
                        // 1:30.
                        player.seekTo(seekBar.getProgress());
                    } else {
                        seekBar.setProgress(0);
                    }

                }
            }
        });
    }

    /**
     * Flips between sensor landscape and sensor portrait from the current orientation. It acts
     * only when no toggle is in progress and either the poster is hidden or content has finished.
     * Landscape hides the system bars, widens the video frame and the tap area to a measured
     * screen width, and shows the back bar. Portrait sets both back to MATCH_PARENT and shows the
     * minimise button. isRotating clears one second later, also after an exception.
     */
    public void toggleFullscreen() {
        try {
            if (!isRotating && ((mPosterLayout != null && mPosterLayout.getVisibility() != View.VISIBLE) || finished)) {
                isRotating = true;
                int screenWidth = 0, screenHeight = 0;
                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT: {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        getActivity().getWindow().getDecorView()
                                .setSystemUiVisibility(uiOptions);

                        Display display = getActivity().getWindowManager().getDefaultDisplay();
                        // Real metrics include the system bars. Between Ice Cream Sandwich and JB
                        // MR1, the raw size is read by reflection, falling back to getWidth and
                        // getHeight.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            DisplayMetrics metrics = new DisplayMetrics();
                            display.getRealMetrics(metrics);
                            screenWidth = metrics.widthPixels;
                            screenHeight = metrics.heightPixels;
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            // Use a (slightly less accurate) alternative
                            try {
                                Method mGetRawH = Display.class.getMethod("getRawHeight");
                                Method mGetRawW = Display.class.getMethod("getRawWidth");
                                screenWidth = (Integer) mGetRawW.invoke(display);
                                screenHeight = (Integer) mGetRawH.invoke(display);
                            } catch (Exception ignored) {
                                screenWidth = display.getWidth();  // may not be 100% accurate
                                screenHeight = display.getHeight();  // may not be 100% accurate
                                Log.e("Display Info", "Couldn't use reflection to get the real " +
                                        "display metrics.");
                            }
                        } else {
                            screenWidth = display.getWidth();  // Can be less than full screen width on lower API devices.
                            screenHeight = display.getHeight(); // Can be less than full screen height on lower API devices.
                        }

                        ViewGroup.LayoutParams layoutParams = videoFrame.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = screenWidth;

                        videoFrame.setLayoutParams(layoutParams);

                        ViewGroup.LayoutParams button_Params = mParentView.getLayoutParams();
                        button_Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        button_Params.width = screenWidth;

                        mParentView.setLayoutParams(button_Params);

                        mMinimizeView.setVisibility(View.GONE);
                        mBackLayout.setVisibility(View.VISIBLE);
                        mImageFullScr.setImageResource(R.drawable.ico_small_scr);
                        break;
                    }
                    case Configuration.ORIENTATION_LANDSCAPE: {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                        ViewGroup.LayoutParams layoutParams = videoFrame.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                        ViewGroup.LayoutParams button_Params = mParentView.getLayoutParams();
                        button_Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        button_Params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                        mMinimizeView.setVisibility(View.VISIBLE);
                        mBackLayout.setVisibility(View.GONE);
                        mImageFullScr.setImageResource(R.drawable.ico_full_scr);
                        break;
                    }
                }
                // Re-enables toggling after one second, so taps that arrive during the rotation
                // are ignored.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRotating = false;
                    }
                }, 1000);
            }
        } catch (Exception ex) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRotating = false;
                }
            }, 1000);
        }
    }

    /**
     * Saves the position before release so a later preparePlayer can resume there. With no player,
     * the earlier saved position is kept.
     */
    private void releasePlayer() {
        if (player != null) {
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }

    /**
     * From API 19 the caption style and font scale set in the system settings are used. Older
     * systems use the library defaults.
     */
    private void configureSubtitleView() {
        if (Util.SDK_INT >= 19) {
            CaptionStyleCompat captionStyle = getUserCaptionStyle();
            float fontScale = getUserCaptionFontScale();
            subtitleLayout.setStyle(captionStyle);
            // The text size is a fraction of the view height. For example, a font scale of 1.5
            // gives 0.0533 × 1.5 ≈ 0.08.
            subtitleLayout.setFractionalTextSize(0.0533f * fontScale);
        } else {
            subtitleLayout.setStyle(CaptionStyleCompat.DEFAULT);
            subtitleLayout.setFractionalTextSize(SubtitleLayout.DEFAULT_TEXT_SIZE_FRACTION);
        }
    }

    @TargetApi(19)
    private float getUserCaptionFontScale() {
        return ((CaptioningManager) getActivity().getSystemService(Context.CAPTIONING_SERVICE))
                .getFontScale();
    }

    @TargetApi(19)
    private CaptionStyleCompat getUserCaptionStyle() {
        return CaptionStyleCompat.createFromCaptionStyle(((CaptioningManager) getActivity()
                .getSystemService(Context.CAPTIONING_SERVICE)).getUserStyle());
    }

    /**
     * Attaches a new surface to an existing player; preparePlayer also sets the surface directly.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.setSurface(surfaceHolder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                               int height) {
        // Do nothing.
    }

    /**
     * Detaches the surface from the player before the surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.clearSurface();
        }
    }

    // AudioCapabilitiesReceiver.Listener methods
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Values are compared with equals, so only a real change rebuilds the player. The rebuild
        // keeps the play/pause and background state, and on-demand content resumes at the position
        // releasePlayer saved. Without a player the value is only stored for the next
        // getRendererBuilder.
        boolean haveNewCapabilities = !audioCapabilities.equals(this.audioCapabilities);
        if (player != null && haveNewCapabilities) {
            this.audioCapabilities = audioCapabilities;
            boolean backgrounded = player.getBackgrounded();
            boolean playWhenReady = player.getPlayWhenReady();
            releasePlayer();
            preparePlayer(playWhenReady, true, "");
            player.setBackgrounded(backgrounded);
        } else {
            this.audioCapabilities = audioCapabilities;
        }
    }

    // End AudioCapabilitiesReceiver.Listener methods
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Latest capabilities from the receiver, passed to each new StreamRendererBuilder.
     */
    private AudioCapabilities audioCapabilities;

    /**
     * Reports the play-when-ready intent, so a buffering player that will play counts as playing.
     * Needs a non-null player.
     */
    private boolean isPlaying() {
        return player.getPlayWhenReady();
    }

    /**
     * Returns 0 while the duration is unknown. The int cast holds positions up to about 24.8 days
     * in ms.
     */
    private int getPlayerPosition() {
        return (player.getDuration() == ExoPlayer.UNKNOWN_TIME) ? 0 : (int) player.getCurrentPosition();
    }

    /**
     * 0 for unknown duration, which also stops onStateChanged from setting the seek bar range.
     */
    private int getDuration() {
        return (player.getDuration() == ExoPlayer.UNKNOWN_TIME) ? 0 : (int) player.getDuration();
    }

    /**
     * Creates the player if needed, prepares it and starts playback on the surface.
     *
     * @param playWhenReady       start playing once ready
     * @param toLastPosition      resume from the given or the saved position
     * @param timeRangeAdsSeconds start position in seconds
     */
    private void preparePlayer(boolean playWhenReady, boolean toLastPosition,
                               String timeRangeAdsSeconds) {
        // Only on-demand content resumed with toLastPosition keeps playerPosition; channels and
        // fresh starts begin at 0.
        if (contentType == 1 || !toLastPosition) {
            playerPosition = 0;
        }
        if (player == null) {
            player = new VideoPlayer(getRendererBuilder());
            player.addListener((VideoPlayer.Listener) this);
            player.setCaptionListener((VideoPlayer.CaptionListener) this);
            player.setMetadataListener((VideoPlayer.MetadataListener) this);

            // A numeric timeRangeAdsSeconds wins: "95" seeks to 95000 ms. A string that does not
            // parse, such as the empty string every call in this class passes, throws in parseLong
            // and falls back to playerPosition.
            if (toLastPosition) {
                try {
                    long currentInms = Long.parseLong(timeRangeAdsSeconds);
                    currentInms = currentInms * 1000l;
                    player.seekTo(currentInms);
                } catch (Exception ex) {
                    player.seekTo(playerPosition);
                }
            } else {
                player.seekTo(playerPosition);
            }
            playerNeedsPrepare = true;
        }
        // Runs once for each new player, or after onError asks for another prepare. An existing
        // player otherwise only gets the surface and play state again. Each prepare restarts the
        // timer.
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
            startTimer();
        }
        surfaceView.setVisibility(View.VISIBLE);
        // The shutter is dropped here and again when onVideoSizeChanged reports video.
        shutterView.setVisibility(View.GONE);
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * contentUri must be set before this call, since its string form is handed to the builder
     * along with audioCapabilities and streamType.
     */
    private VideoPlayer.RendererBuilder getRendererBuilder() {
        String userAgent = Util.getUserAgent(getActivity(), "ExoPlayerDemo");
        return new StreamRendererBuilder(getActivity(),
                userAgent, contentUri.toString(), audioCapabilities, streamType);
    }

    // VideoPlayer.Listener implementation
    @Override
    public void onStateChanged(boolean playWhenReady,
                               int playbackState) {
        // Maps player states to the overlay. Idle and preparing show the loading text. Ready hides
        // it, shows the pause icon and, the first time a positive duration is known, sets the seek
        // bar range in ms. The ended case is split between ads and content.
        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                showProgress(getString(R.string.toast_loading));
                break;
            case ExoPlayer.STATE_PREPARING:
                showProgress(getString(R.string.toast_loading));
                break;
            case ExoPlayer.STATE_READY:
                hideProgress();
                mPlayPauseImage.setImageResource(R.drawable.ico_pause);

                int maxdur = getDuration();
                if (maxdur > 0 && needsDuration) {
                    mSeekBar.setMax(maxdur);
                    mSeekBar.setDurationTimeText(maxdur);
                    needsDuration = false;
                }
                break;
            case ExoPlayer.STATE_ENDED:
                mPlayPauseImage.setImageResource(R.drawable.ico_play);
                // An ended ad calls playAds while isPlayingAds is still true, which takes its
                // ad-ending branch.
                if (isPlayingAds) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            playAds("");
                        }
                    });
                } else {
                    finished = true;
                    // The log is sent before watchedSeconds is reset and while the player still
                    // exists, so the duration and break point are still available.
                    sendLog("1", false, "0");//media has been finished
                    //stop watch time counter
                    watchedSeconds = 0;
                    stopTimer();
                    // Release is posted, so it runs after this listener call has returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            releasePlayer();
                        }
                    });
                    mSeekBar.reset();
                    mPosterLayout.setVisibility(View.VISIBLE);
                    mVisibilityLayout.setVisibility(View.VISIBLE);
                    //clear content uri
                    contentUri = null;
                }
                break;
        }
    }

    /**
     * DRM failures show a toast first: below API 18 DRM is not supported, an unsupported scheme
     * has its own message, and anything else is unknown. A 404 response ends playback and reports
     * the content. Every other error, including a DRM one after its toast, prepares the player
     * again and plays.
     */
    @Override
    public void onError(Exception e) {
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException =
                    (UnsupportedDrmException) e;
            int errorStringId = R.string.drm_error_unknown;
            if (Util.SDK_INT < 18) {
                errorStringId = R.string.drm_error_not_supported;
            } else if (unsupportedDrmException.reason ==
                    UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                errorStringId = R.string.drm_error_unsupported_scheme;
            }
            Toast.makeText(
                    getActivity().getApplicationContext(), errorStringId,
                    Toast.LENGTH_LONG).show();
        }
        //handle file not found

        if (e instanceof HttpDataSource.InvalidResponseCodeException
                && ((HttpDataSource.InvalidResponseCodeException) e).responseCode == 404) {
            if (player != null) {
                player.release();
                player = null;
                showError("Nội dung này hiện không xem được. " + e.getMessage() + "Vui lòng thử lại!");
                videoFrame.setVisibility(View.GONE);

                //send report error to backend
                ErrorReportRequest request = new ErrorReportRequest();

                HashMap<String, String> map = new HashMap<>();
                // The channel id wins when set; otherwise the vodId is reported, with error code
                // 0017 for the channel case and 0029 for the other.
                map.put("content_id", (channelId != null && !channelId.isEmpty()) ? channelId : vodId);
                map.put("content", "" + contentUri);
                map.put("error_code", (channelId != null && !channelId.isEmpty() ? "0017" : "0029"));
                request.send(map);
            }
        } else {
            // Forces prepare() on the existing player, because preparePlayer only prepares when
            // this flag is set.
            playerNeedsPrepare = true;
            preparePlayer(true, false, "");
        }
    }

    /**
     * Video has a size, so the shutter no longer needs to cover the surface.
     */
    @Override
    public void onVideoSizeChanged(int width, int height,
                                   int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        shutterView.setVisibility(View.GONE);
    }

    /**
     * Hands each batch of subtitle cues straight to the subtitle view.
     */
    @Override
    public void onCues(List<Cue> cues) {
        subtitleLayout.setCues(cues);
    }

    /**
     * Ends the current item. With a player, unfinished content is logged with status "2" and its
     * ids reset, and the player is released. A posted reset then restores the overlay and a new
     * auto-hide is scheduled. Without a player only the error and the title are cleared. In both
     * cases the watch counter and the timer stop and the play icon is shown.
     */
    public void stopPlayback(String drm) {
        if (player != null) {
            if (!finished) {
                sendLog("2", true, drm);
            }
            // Cleared so the next item's end or pause logs again.
            finished = false;
            releasePlayer();
            handler.removeCallbacks(hideControlsRunnable);
            handler.post(new Runnable() {
                              @Override
                              public void run() {
                                  // Skipped when the views are not bound.
                                  if (mSubLayout != null) {
                                      mSubLayout.setAlpha(0.5f);
                                      mVisibilityLayout.setVisibility(View.VISIBLE);
                                      mMoreSettingLayout.setVisibility(View.GONE);
                                      //then reset title
                                      mVodTitleTextView.setText("");
                                      mErrorView.setVisibility(View.GONE);
                                      //reset seek bar
                                      mSeekBar.reset();
                                  }
                              }
                          }
            );
            handler.postDelayed(hideControlsRunnable, 3 * 1000);
        } else {
            handler.post(new Runnable() {
                       @Override
                       public void run() {
                           if (mErrorView != null) {
                               mErrorView.setVisibility(View.GONE);
                               mVodTitleTextView.setText("");
                           }
                       }
                   }
            );
        }
        //stop watch time counter
        watchedSeconds = 0;
        stopTimer();

        if (mPlayPauseImage != null) {
            mPlayPauseImage.setImageResource(R.drawable.ico_play);
        }

    }

    // sends the viewing log of the current movie or channel
    public void sendLog(String status, boolean isReset, String drm) {
        // Ends the last-view record first. A log is sent only with a logId, and while casting only
        // for a channel. An item with a vodId sends a movie log; otherwise a channel log is sent
        // when channelId is set. Any exception is logged and dropped.
        try {
            LastViewManager.getInstance().endLastView();
            if ((!AppController.isCasting || (channelId != null && !channelId.isEmpty()))
                    && logId != null && !logId.isEmpty()) {
                if (vodId != null && !vodId.isEmpty()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("log_id", logId);
                    map.put("vod_id", vodId);
                    map.put("series_recent_id", "" + seriesRecentId);
                    // watchedSeconds is capped at the seek bar max before it is sent, and the cap
                    // stays in the field.
                    if (watchedSeconds > mSeekBar.getMax()) {
                        watchedSeconds = mSeekBar.getMax();
                    }
                    map.put("duration", "" + watchedSeconds);
                    Log.e("movie", watchedSeconds + "-" + mSeekBar.getMax());
                    map.put("status", status);
                    // Integer division truncates the position: 95400 ms is sent as "95".
                    map.put("break_point", "" + getPlayerPosition() / 1000);
                    new MovieLogRequest().send(map);
                } else if (channelId != null && !channelId.isEmpty()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("log_id", logId);
                    map.put("duration", "" + watchedSeconds);
                    Log.e("channel", "" + watchedSeconds);
                    map.put("device_id", AppController.userInfo.getDEVICE_ID());
                    map.put("manufacturer_id", AppController.manufacturerId);
                    map.put("drm", drm);
                    new ChannelLogRequest().send(map);
                }
                // Clearing logId means a second sendLog for the same item sends nothing.
                if (isReset) {
                    logId = "";
                    vodId = "";
                    seriesRecentId = "";
                    channelId = "";
                    channelDrm = "";
                    vodTitle = "";
                    episodeId = "";
                    vodPoster = "";
                    vodDescription = "";
                    vodTrailer = "";
                    seriesId = "";
                    seasonId = "";
                    subtitleUrl = "";
                }
            }
        } catch (Exception ex) {
            Log.e("Send log", "Error");
        }
    }

    @Override
    public void onMetadata(Map<String, Object> metadata) {

    }

    /**
     * Toggles ad playback and returns the new ad state. With no ad playing, it stops the current
     * item, keeps the title text, enters ad mode and plays source2 from the start. With an ad
     * playing, it shows the poster, tells the activity through onAdsFinished and releases the
     * player.
     */
    public boolean playAds(String source2) {
        if (!isPlayingAds) {
            //see ads, pause channel and media
            String bufferTitle = mVodTitleTextView.getText().toString();
            stopPlayback("");
            mVodTitleTextView.setText(bufferTitle);
            isPlayingAds = true;
            mPosterLayout.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
            contentUri = Uri.parse(source2);
            Log.e("ss", contentUri.toString());
            preparePlayer(true, false, "");
        } else {
            mPosterLayout.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).onAdsFinished();
            isPlayingAds = false;
            releasePlayer();
        }
        return isPlayingAds;
    }

    /**
     * True only after non-ad content reached STATE_ENDED and before the next stopPlayback.
     */
    public boolean isFinished() {
        return finished;
    }

}
