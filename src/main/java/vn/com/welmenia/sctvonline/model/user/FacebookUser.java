package vn.com.welmenia.sctvonline.model.user;

/**
 * The profile object returned by the Facebook Graph "me" request; field names are its JSON keys.
 */
public class FacebookUser {
    private String id;
    private String name;
    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
