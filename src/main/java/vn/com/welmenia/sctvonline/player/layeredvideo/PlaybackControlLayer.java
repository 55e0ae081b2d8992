package vn.com.welmenia.sctvonline.player.layeredvideo;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Control layer over the video: the seek bar at the bottom of the container, and the player's
 * state changes passed on to the listener the screen registers. States are numbered as in
 * ExoPlayer v1, whose numbers the screens compare with (4 ready, 5 ended).
 */
public class PlaybackControlLayer implements SeekBar.OnSeekBarChangeListener {

    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    public interface playerStateChangeListener {
        void onStateChanged(boolean playWhenReady, int playbackState);
    }

    private final FrameLayout container;
    private final MediaPlayer mediaPlayer;
    private final SeekBar seekBar;
    private playerStateChangeListener playerStateChangeListener;
    /**
     * True while the user drags the thumb, so the playback position does not move it meanwhile.
     */
    private boolean seeking = false;

    public PlaybackControlLayer(FrameLayout container, MediaPlayer mediaPlayer) {
        this.container = container;
        this.mediaPlayer = mediaPlayer;
        seekBar = new SeekBar(container.getContext());
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);
        container.addView(seekBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPlayerStateChangeListener(playerStateChangeListener listener) {
        this.playerStateChangeListener = listener;
    }

    public void onStateChanged(boolean playWhenReady, int playbackState) {
        if (playerStateChangeListener != null) {
            playerStateChangeListener.onStateChanged(playWhenReady, playbackState);
        }
    }

    /**
     * Called every second while playing. The bar can be dragged only where the screen allows
     * seeking and the content has a length (a live channel has none).
     */
    public void updateProgress(int positionMs, int durationMs, boolean seekEnabled) {
        seekBar.setEnabled(seekEnabled && durationMs > 0);
        if (!seeking) {
            seekBar.setMax(durationMs);
            seekBar.setProgress(positionMs);
        }
    }

    public void setVisibility(int visibility) {
        seekBar.setVisibility(visibility);
    }

    public void release() {
        container.removeView(seekBar);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        mediaPlayer.seekTo(seekBar.getProgress());
    }
}
