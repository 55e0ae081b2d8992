package vn.com.welmenia.sctvonline.adapter;

import android.content.DialogInterface;
import android.os.Bundle;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragmentLiveStream;
import vn.com.welmenia.sctvonline.model.stream.LiveStream;
import vn.com.welmenia.sctvonline.model.stream.LiveStreamResult;
import vn.com.welmenia.sctvonline.restapi.stream.GetLiveStream;

/**
 * Opens the live stream player, or shows the server message when no stream is available.
 */
class MainFragmentRecycleAdapter$VHHeader$1 implements GetLiveStream.OnCompleteResponseLitener {
    /**
     * The header gives access to the adapter's context, which must be a MainActivity.
     */
    final MainFragmentRecycleAdapter.VHHeader header;

    MainFragmentRecycleAdapter$VHHeader$1(MainFragmentRecycleAdapter.VHHeader header) {
        this.header = header;
    }

    @Override
    public void OnCompleteResponse(Object responseLiveStream) {
        try {
            LiveStream liveStream = ((LiveStreamResult) responseLiveStream).getData();
            // A result of "1" means a stream is available. Any other value shows the returned
            // message in a dialog.
            if (((LiveStreamResult) responseLiveStream).getResult().equals("1")) {
                try {
                    MoviePlayFragmentLiveStream moviePlayFragmentLiveStream = MoviePlayFragmentLiveStream.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("vodId", liveStream.getVod().getVOD_ID());
                    bundle.putString("vodSingle", liveStream.getVod().getVOD_SINGLE());
                    // TYPE_ID is passed as text here and parsed again below. A non-numeric value
                    // throws there and is caught, so no player opens.
                    bundle.putString("typeId", liveStream.getVod().getTYPE_ID() + "");
                    moviePlayFragmentLiveStream.setArguments(bundle);
                    ((MainActivity) header.getOuter().mContext).initializeDraggablePanelLiveStream(moviePlayFragmentLiveStream, "MoviePlayFragment",
                            true, liveStream.getVod().getVOD_ID(), Integer.valueOf(liveStream.getVod().getTYPE_ID()), "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((MainActivity) header.getOuter().mContext).
                        getInstanceAlertDialog(header.getOuter().mContext,
                                header.getOuter().mContext.getString(R.string.dialog_title_info),
                                ((LiveStreamResult) responseLiveStream).getMessage(),
                                header.getOuter().mContext.getString(R.string.dialog_button_close),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
            }
        } catch (Exception e) {
            // Also covers a response that is not a LiveStreamResult, which makes the cast fail.
            e.printStackTrace();
        }
    }
}
