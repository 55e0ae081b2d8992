package vn.com.welmenia.sctvonline.restapi.channel;

/**
 * Posts "channel_get_link_v4" (the live channel link, version 4, requested with the server time)
 * with the params and reply of GetLinkAPI.
 */
public class GetLink4API extends GetLinkAPI {

    public GetLink4API() {
        mAction = "channel_get_link_v4";
    }
}
