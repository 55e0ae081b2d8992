package vn.com.welmenia.sctvonline.player.exoplayerextensions;

/**
 * A content item for ImaPlayer: its URL and the stream format. MediaPlayer reads an HLS playlist
 * from the URL itself, so the format is only named by the caller.
 */
public class Video {

    public enum VideoType {
        HLS
    }

    private final String url;

    public Video(String url, VideoType videoType) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
