package vn.com.welmenia.sctvonline.model.social_network;

/**
 * Reply of the Graph API app_link_hosts call: the id of the app link that was created.
 */
public class AppLinkResult {
    private String id;

    /**
     * Null when the reply carried no id.
     */
    public String getId() {
        return id;
    }
}
