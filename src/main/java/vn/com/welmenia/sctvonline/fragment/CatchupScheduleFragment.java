package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Today's schedule of one channel, used as the schedule tab of ChannelFragment2 and as the
 * catch-up content under the player panel. It is the channel schedule with replay: a channel
 * whose tvod is above 0 shows the replay button on programmes that have ended.
 */
public class CatchupScheduleFragment extends ChannelScheduleTabFragment {

    /**
     * The caller supplies the arguments: "channelId" and, when known, "tvod".
     */
    public static CatchupScheduleFragment newInstance() {
        return new CatchupScheduleFragment();
    }

    public static CatchupScheduleFragment newInstance(String channelId, String tvod) {
        CatchupScheduleFragment fragment = new CatchupScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("tvod", tvod);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            replayEnabled = hasReplay(getArguments().getString("tvod"));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Shows the schedule of another channel. Before the view exists only the arguments change,
     * and onCreateView loads from them.
     */
    public void reloadData(String channelId, String tvod) {
        Bundle bundle = getArguments();
        bundle.putString("channelId", channelId);
        bundle.putString("tvod", tvod);
        if (mRecyclerView != null) {
            replayEnabled = hasReplay(tvod);
            // Retry must load the new channel, not the one the view was created with.
            mRetryButton.setOnClickListener(view -> loadData(channelId));
            loadData(channelId);
        }
    }

    /**
     * tvod above 0 means the channel keeps its programmes for replay. Missing or non-numeric
     * values mean no replay.
     */
    private static boolean hasReplay(String tvod) {
        try {
            return Integer.parseInt(tvod) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
