/*
 * Runs after the server epoch time arrives, signs the channel-URL request with it, and plays the
 * first URL the server returns. It writes the time under "sctva" and a hash under "sctvb" into the
 * caller's params map, sets the fragment's contentType to "1", then sends ChannelUrlSecureAPI. On
 * success it plays the URL and may update the global DRM domain; empty data or a request error
 * shows a connection error on the fragment.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.util.Log;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.model.channel.ChannelUrl;
import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.restapi.channel.ChannelUrlSecureAPI;
import vn.com.welmenia.sctvonline.restapi.channel.GetEpochTimeAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

class ChannelUrlListener implements GetEpochTimeAPI.OnCompleteResponseListener
{

    final PlayVideoFragment2 fragment;
    final HashMap params;

    ChannelUrlListener(PlayVideoFragment2 fragment, HashMap params)
    {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void OnCompleteResponse(String epochTime)
    {
        // put replaces any earlier value, so a reused map always carries the latest time.
        params.put("sctva", epochTime);
        String fullToken = "";
        try
        {
            // Request signature: SHA1 of the MD5 of the epoch time plus the API salt
            String tokenToHash = epochTime + "API_SALT_PLACEHOLDER";
            fullToken = Utilities.SHA1(Utilities.md5Hash(tokenToHash));
        }
        catch (Exception e)
        {
            // If hashing throws, the request is still sent, with an empty "sctvb".
            fullToken = "";
        }
        params.put("sctvb", fullToken);

        fragment.contentType = "1";
        ChannelUrlSecureAPI channelUrlAPI = new ChannelUrlSecureAPI();
        channelUrlAPI.setCompleteResponseListener(new ChannelUrlSecureAPI.OnCompleteResponseListener()
        {

            @Override
            public void OnCompleteResponse(Object response)
            {
                // Empty data returns early, before get(0), which would throw on an empty list.
                if (((ChannelUrlResult) response).getData().isEmpty())
                {
                    fragment.showErrorStatus("The content cannot be played back for the following reason:\n\nError connection");
                    return;
                }
                ChannelUrl channelUrl = ((ChannelUrlResult) response).getData().get(0);
                String result_url = channelUrl.getRESULT_URL();
                fragment.playUrlChannel(result_url);
                // The global domain is only overwritten when the server sends one; otherwise the
                // previous value stays.
                if (channelUrl.getDOMAIN_DRM_MRHOP() != null)
                {
                    AppController.DOMAIN_MR_HOP = channelUrl.getDOMAIN_DRM_MRHOP();
                }
                fragment.channelTS = false;
            }

        });
        channelUrlAPI.setErrorResponseListener(error ->
                                               {
                                                   Log.e("PlayVideoFragment2", "" + error);
                                                   fragment.showErrorStatus("The content cannot be played back for the following reason:\n\nError connection");
                                               });
        // Sent only after both listeners are attached, so no response can arrive unhandled.
        channelUrlAPI.getChannelUrl(params);
    }

}
