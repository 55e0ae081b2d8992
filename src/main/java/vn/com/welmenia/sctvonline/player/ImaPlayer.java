package vn.com.welmenia.sctvonline.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.PlayVideoFragment2;
import vn.com.welmenia.sctvonline.player.exoplayerextensions.Video;
import vn.com.welmenia.sctvonline.player.layeredvideo.PlaybackControlLayer;
import vn.com.welmenia.sctvonline.utls.AppController;

/**
 * Player of PlayVideoFragment2 and PlayLiveStreamFragment (channels, catch-up, VOD, karaoke,
 * trailers, previews). It plays the content URL with the platform MediaPlayer in a SurfaceView
 * added to the given container, under a PlaybackControlLayer, and reports prepared, playing, ended
 * and error back to the fragment. It also drives the fragment's fullscreen, scale mode, favourite
 * and view count views. Ads are a service that is not rebuilt: the ad tag counts as no ad, so the
 * content starts at once. type (1 channel, 2 VOD or trailer, 24 karaoke) is played alike.
 */
public class ImaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    /**
     * Countdown of a skippable ad. No ad is played, so it stays null.
     */
    public static CountDownTimer count_down;

    private final Context context;
    private final FrameLayout container;
    private final Video video;
    private final PlayVideoFragment2 fragment;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final SurfaceView surfaceView;
    private final PlaybackControlLayer playbackControlLayer;
    private final Handler handler = new Handler();
    private int startPositionMs;
    /**
     * Last known position, so it can be read before prepare, after an error and after release.
     */
    private int positionMs;
    private int durationMs = 0;
    /**
     * Seconds actually played, counted by the one-second tick.
     */
    private int realDurationSec = 0;
    /**
     * End of a preview in ms; 0 plays to the end.
     */
    private int previewEndMs = 0;
    private boolean playWhenReady = false;
    private boolean preparing = false;
    private boolean prepared = false;
    private boolean contentFinish = false;
    private boolean released = false;
    private boolean fillScreen = false;
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Recomputes the fit size when the container changes width, as on rotation. Only the width is
     * the container's own: a wrap_content frame takes its height from the surface sized here.
     */
    private final View.OnLayoutChangeListener containerLayoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (right - left != oldRight - oldLeft) {
                    handler.post(() -> {
                        if (!released) {
                            applyScaleMode();
                        }
                    });
                }
            };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            realDurationSec++;
            int position = getCurrentPosition();
            playbackControlLayer.updateProgress(position, durationMs, fragment.isSeekBarEnable());
            // A preview stops at its end and gives the preview button back.
            if (previewEndMs > 0 && position >= previewEndMs) {
                contentFinish = true;
                release();
                fragment.imageRelease();
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public ImaPlayer(Context context, FrameLayout container, Video video, String adTagUrl,
                     PlayVideoFragment2 fragment, String favouriteStatus, int startPositionMs, int type) {
        this.context = context;
        this.container = container;
        this.video = video;
        this.fragment = fragment;
        this.startPositionMs = startPositionMs;
        this.positionMs = startPositionMs;
        // Added after the fragment's poster, error and progress overlays (indexes 0 to 2), and
        // removed again by release.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        container.addOnLayoutChangeListener(containerLayoutListener);
        playbackControlLayer = new PlaybackControlLayer(container, mediaPlayer);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        toogleFavouriteBtn(favouriteStatus, "");
        // The fragment leaves these two buttons to the player.
        View fullscreen = findControl(R.id.bt_fullscreen);
        if (fullscreen != null) {
            fullscreen.setOnClickListener(v -> changeOrientation());
        }
        View scaleMode = findControl(R.id.bt_scale_mode);
        if (scaleMode != null) {
            scaleMode.setOnClickListener(v -> {
                fillScreen = !fillScreen;
                applyScaleMode();
            });
        }
    }

    /**
     * There is no ad player, so this player is also the content player.
     */
    public ImaPlayer getContentPlayer() {
        return this;
    }

    public PlaybackControlLayer getPlaybackControlLayer() {
        return playbackControlLayer;
    }

    /**
     * The first call loads the URL and starts once prepared; later calls resume.
     */
    public void play() {
        if (released) {
            return;
        }
        playWhenReady = true;
        if (prepared) {
            start();
        } else if (!preparing) {
            try {
                HashMap<String, String> headers = new HashMap<>();
                // The local key server answers only the user agent set for this player.
                headers.put("User-Agent", AppController.USER_AGENT);
                mediaPlayer.setDataSource(context, Uri.parse(video.getUrl()), headers);
                mediaPlayer.prepareAsync();
                preparing = true;
            } catch (Exception e) {
                fragment.onError(e);
            }
        }
    }

    private void start() {
        mediaPlayer.start();
        playbackControlLayer.onStateChanged(true, PlaybackControlLayer.STATE_READY);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && !released && mediaPlayer.isPlaying()) {
            getCurrentPosition();
            mediaPlayer.pause();
            handler.removeCallbacks(tick);
            playbackControlLayer.onStateChanged(false, PlaybackControlLayer.STATE_READY);
        }
    }

    public void release() {
        if (released) {
            return;
        }
        getCurrentPosition();
        released = true;
        handler.removeCallbacks(tick);
        mediaPlayer.release();
        container.removeOnLayoutChangeListener(containerLayoutListener);
        container.removeView(surfaceView);
        playbackControlLayer.release();
    }

    public boolean isContentFinish() {
        return contentFinish;
    }

    public int getCurrentPosition() {
        if (prepared && !released) {
            positionMs = mediaPlayer.getCurrentPosition();
        }
        return positionMs;
    }

    /**
     * Length in ms, 0 while unknown (and for a live stream).
     */
    public int getDuration() {
        return durationMs;
    }

    public int getRealDuration() {
        return realDurationSec;
    }

    /**
     * Preview window in seconds: playback starts at timeStartPreview and stops at timeEndPreview.
     */
    public void getTime(int timeStartPreview, int timeEndPreview) {
        startPositionMs = timeStartPreview * 1000;
        positionMs = startPositionMs;
        previewEndMs = timeEndPreview * 1000;
        if (prepared && !released) {
            mediaPlayer.seekTo(startPositionMs);
        }
    }

    /**
     * Skip on an ad: no ad is played, so skipping goes straight to the content.
     */
    public void checkClickSkip(int click) {
        play();
    }

    /**
     * Live viewer count sent by the socket, shown as it arrives.
     */
    public void getCountView(String countView) {
        TextView view = (TextView) findControl(R.id.viewLiveStream);
        if (view == null) {
            view = (TextView) findControl(R.id.txtShowCountView);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(countView);
        }
    }

    /**
     * Only "1" shows the liked heart. The title is the one the screen already shows.
     */
    public void toogleFavouriteBtn(String favouriteStatus, String title) {
        ImageView favourite = (ImageView) findControl(R.id.image_favorite);
        if (favourite != null) {
            favourite.setImageResource("1".equals(favouriteStatus) ? R.drawable.ico_like_1 : R.drawable.ico_like);
        }
    }

    public void setControllerVisibility(int visibility) {
        View controls = findControl(R.id.visibility_layout);
        if (controls != null) {
            controls.setVisibility(visibility);
        }
        playbackControlLayer.setVisibility(visibility);
    }

    /**
     * Fullscreen toggle: portrait turns to landscape and back. The host hides its other views in
     * landscape.
     */
    public void changeOrientation() {
        Activity activity = (Activity) context;
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        container.setLayoutParams(params);
    }

    /**
     * Fit keeps the video's shape inside the container; fill stretches it over the whole
     * container.
     */
    private void applyScaleMode() {
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = container.getWidth();
        int height = container.getHeight();
        if (!fillScreen && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if (width * videoHeight > height * videoWidth) {
                params.width = height * videoWidth / videoHeight;
            } else {
                params.height = width * videoHeight / videoWidth;
            }
        }
        surfaceView.setLayoutParams(params);
    }

    /**
     * The fragment's overlay views, or null when the fragment has no view.
     */
    private View findControl(int id) {
        View root = fragment.getView();
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (released) {
            return;
        }
        preparing = false;
        prepared = true;
        durationMs = Math.max(mp.getDuration(), 0);
        if (startPositionMs > 0) {
            mp.seekTo(startPositionMs);
        }
        fragment.clearBufferStatus();
        if (playWhenReady) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (released) {
            return;
        }
        contentFinish = true;
        handler.removeCallbacks(tick);
        positionMs = durationMs;
        playbackControlLayer.onStateChanged(playWhenReady, PlaybackControlLayer.STATE_ENDED);
        // Status "1" logs the item as watched to the end.
        fragment.sendLog("1", false, "0");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (!released) {
            // The MediaPlayer is in its error state now; positions come from the last reading.
            preparing = false;
            prepared = false;
            handler.removeCallbacks(tick);
            fragment.onError(new IOException("MediaPlayer error " + what + ", " + extra));
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        applyScaleMode();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!released) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (!released) {
            mediaPlayer.setDisplay(null);
        }
    }
}
