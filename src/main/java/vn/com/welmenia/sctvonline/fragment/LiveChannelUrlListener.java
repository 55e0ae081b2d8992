/*
 * Live-channel version of the signed channel-URL request: once the epoch time arrives, it adds
 * "sctva" and an "sctvb" hash to params, sets contentType to "1" and asks ChannelUrlSecureAPI for
 * the stream. The server's result code picks the path. "1" copies the channel's URL, favourite,
 * log id, DRM and ads flags onto the fragment, starts playback, reports the play over the socket
 * and passes the TVOD schedule to MainActivity. "-2", "-3" and any other code show the server
 * message both as the fragment's error status and in a dialog. The params map is also stored in
 * the static PlayVideoFragment2.hashMapTry.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.channel.ChannelUrl;
import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelUrlSecureAPI;
import vn.com.welmenia.sctvonline.restapi.channel.GetEpochTimeAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;
import vn.com.welmenia.sctvonline.utls.Utilities;

class LiveChannelUrlListener implements GetEpochTimeAPI.OnCompleteResponseListener
{
    /**
     * Fragment whose playback fields this listener fills in; its activity is cast to MainActivity
     * in every branch.
     */
    final PlayVideoFragment2 fragment;
    /**
     * Caller's request map, changed in place and later shared through hashMapTry.
     */
    final HashMap params;

    LiveChannelUrlListener(PlayVideoFragment2 fragment, HashMap params)
    {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void OnCompleteResponse(String epochTime)
    {
        // Overwrites any earlier "sctva", so a reused map sends the current time.
        params.put("sctva", epochTime);
        String fullToken;
        try
        {
            // Request signature: SHA1 of the MD5 of the epoch time plus the API salt
            String tokenToHash = epochTime + "API_SALT_PLACEHOLDER";
            fullToken = Utilities.SHA1(Utilities.md5Hash(tokenToHash));
        }
        catch (Exception e)
        {
            // A hashing failure does not stop the request; it goes out with an empty "sctvb".
            fullToken = "";
        }
        params.put("sctvb", fullToken);
        // Set before the request; the same value is later passed as the last argument of
        // trackingPlay.
        fragment.contentType = "1";

        ChannelUrlSecureAPI channelUrlAPI = new ChannelUrlSecureAPI();
        channelUrlAPI.setCompleteResponseListener(new ChannelUrlSecureAPI.OnCompleteResponseListener()
        {
            @Override
            public void OnCompleteResponse(Object response)
            {
                try
                {
                    // Switching on a null result throws NullPointerException, which the catch
                    // below rethrows as a RuntimeException.
                    switch (((ChannelUrlResult) response).getResult())
                    {
                        case "1":
                            // A success code with no data is still shown as a connection error;
                            // break leaves the switch without playing or tracking.
                            if (((ChannelUrlResult) response).getData().isEmpty())
                            {
                                fragment.showErrorStatus("The content cannot be played back for the following reason:\n\nError connection");
                                break;
                            }
                            ChannelUrl channelUrl = ((ChannelUrlResult) response).getData().get(0);
                            String result_url = channelUrl.getRESULT_URL();
                            // contentUrl is assigned before playUrlChannel is called further down.
                            fragment.contentUrl = result_url;
                            // The global DRM domain changes only when the server supplies one.
                            if (channelUrl.getDOMAIN_DRM_MRHOP() != null)
                            {
                                AppController.DOMAIN_MR_HOP = channelUrl.getDOMAIN_DRM_MRHOP();
                            }

                            // These channel fields are copied onto the fragment before
                            // playUrlChannel runs.
                            fragment.favouriteStatus = channelUrl.getCHANNEL_FAVOURITE();
                            fragment.logId = channelUrl.getLOG_ID();
                            fragment.channelDrm = channelUrl.getCHANNEL_DRM();
                            fragment.channelTS = false;
                            String getParamAds = "";
                            // Only the exact string "1" turns ads on; any other value sets hasAds
                            // to false.
                            if (channelUrl.getCHANNEL_ADS().equals("1"))
                            {
                                fragment.hasAds = true;
                                getParamAds = "http://serving-ad.video-portal.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2795&nz=1&source=&block=1&format=vast&charset=UTF-8";
                            }
                            else
                            {
                                fragment.hasAds = false;
                                getParamAds = "";
                            }
                            // Playback starts only after every per-channel field above has been
                            // set.
                            fragment.playUrlChannel(result_url);
                            // The title is read from the bound title view at this moment. The
                            // three empty strings fill the other slots, and contentType is "1"
                            // from earlier.
                            SocketSingleton.getInstance().trackingPlay(fragment.type,
                                                                       fragment.channelId,
                                                                       "",
                                                                       fragment.mVodTitleTextView.getText().toString(),
                                                                       "",
                                                                       "",
                                                                       fragment.contentType);
                            ((MainActivity) fragment.getActivity()).setSchedule(channelUrl.getCHANNEL_TVOD());
                            // True only when the global channelIds map holds this channelId as a
                            // key.
                            AppController.isServerShow = AppController.channelIds.containsKey(fragment.channelId);
                            break;

                        // The session cannot play. The message is shown, and the single OK button
                        // calls MainActivity.initializeDraggableView.
                        case "-2":
                            // String concatenation turns a null message into the text "null"
                            // instead of throwing.
                            fragment.showErrorStatus("" + ((ChannelUrlResult) response).getMessage());
                            ((MainActivity) fragment.getActivity()).getInstanceAlertDialog(fragment.getActivity(),
                                                                                         fragment.getString(R.string.dialog_title_info),
                                                                                         ((ChannelUrlResult) response).getMessage(),
                                                                                         fragment.getString(R.string.action_ok),
                                                                                         new DialogInterface.OnClickListener()
                                                                                         {
                                                                                             @Override
                                                                                             public void onClick(DialogInterface dialog,
                                                                                                                 int which)
                                                                                             {
                                                                                                 ((MainActivity) fragment.getActivity()).initializeDraggableView();
                                                                                             }
                                                                                         }).show();
                            break;

                        // Two-button dialog. OK opens the payment-guide page in an external
                        // viewer. Skip reinitializes the draggable view and dismisses.
                        case "-3":
                            fragment.showErrorStatus("" + ((ChannelUrlResult) response).getMessage());
                            ((MainActivity) fragment.getActivity()).getInstanceAlertDialog(fragment.getActivity(),
                                                                                         fragment.getString(R.string.dialog_title_info),
                                                                                         ((ChannelUrlResult) response).getMessage(),
                                                                                         fragment.getString(R.string.action_ok),
                                                                                         fragment.getString(R.string.action_skip),
                                                                                         new DialogInterface.OnClickListener()
                                                                                         {
                                                                                             @Override
                                                                                             public void onClick(DialogInterface dialog,
                                                                                                                 int which)
                                                                                             {
                                                                                                 // The dialog is dismissed before the browser intent
                                                                                                 // is launched.
                                                                                                 dialog.dismiss();
                                                                                                 Intent intent = new Intent(Intent.ACTION_VIEW,
                                                                                                                            Uri.parse(
                                                                                                                                    "http://video-portal.example/huong-dan-thanh-toan"));
                                                                                                 // ACTION_VIEW with an http Uri is resolved by the
                                                                                                 // system to an app that can show the page.
                                                                                                 fragment.startActivity(intent);
                                                                                             }
                                                                                         }, new DialogInterface.OnClickListener()
                                                                                         {
                                                                                             @Override
                                                                                             public void onClick(DialogInterface dialog,
                                                                                                                 int which)
                                                                                             {
                                                                                                 ((MainActivity) fragment.getActivity()).initializeDraggableView();
                                                                                                 // Dismissed after initializeDraggableView, in the
                                                                                                 // opposite order from the OK button.
                                                                                                 dialog.dismiss();
                                                                                             }
                                                                                         }).show();
                            break;

                        // Any other code only shows the message, with an OK button that closes the
                        // dialog.
                        default:
                            fragment.showErrorStatus("" + ((ChannelUrlResult) response).getMessage());
                            ((MainActivity) fragment.getActivity()).getInstanceAlertDialog(fragment.getActivity(),
                                                                                         fragment.getString(R.string.dialog_title_info),
                                                                                         ((ChannelUrlResult) response).getMessage(),
                                                                                         fragment.getString(R.string.action_ok),
                                                                                         new DialogInterface.OnClickListener()
                                                                                         {
                                                                                             @Override
                                                                                             public void onClick(DialogInterface dialog,
                                                                                                                 int which)
                                                                                             {
                                                                                                 dialog.dismiss();
                                                                                             }
                                                                                         }).show();
                    }
                }
                catch (Exception e)
                {
                    // Any exception here is rethrown unchecked on the callback's thread, including
                    // a failed cast of the response or the activity.
                    throw new RuntimeException(e);
                }

            }
        });
        // On a request failure, the error is logged under the fragment's tag and the same
        // connection message is shown.
        channelUrlAPI.setErrorResponseListener(error ->
                                               {
                                                   Log.e("PlayVideoFragment2", "" + error);
                                                   fragment.showErrorStatus("The content cannot be played back for the following reason:\n\nError connection");
                                               });
        // Sent only after both listeners are attached.
        channelUrlAPI.getChannelUrl(params);
        // The same map object, now holding "sctva" and "sctvb", is stored statically, so later
        // changes through either reference are shared.
        PlayVideoFragment2.hashMapTry = params;
    }
}
