/*
 * Holds one contact's name and mobile number plus a selection flag. The constructor sets the name
 * and mobile, and the flag starts false until setSelected changes it.
 */
package vn.com.welmenia.sctvonline.model.contact;

public class Contact {
    private String CONTACT_NAME;
    private String CONTACT_MOBILE;
    /**
     * Starts false for every new instance, so only setSelected can mark a contact as chosen.
     */
    private boolean selected = false;

    public Contact(String name, String mobile) {
        this.CONTACT_NAME = name;
        this.CONTACT_MOBILE = mobile;
    }

    public String getCONTACT_MOBILE() {
        return this.CONTACT_MOBILE;
    }

    public String getCONTACT_NAME() {
        return this.CONTACT_NAME;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setCONTACT_MOBILE(String CONTACT_MOBILE) {
        this.CONTACT_MOBILE = CONTACT_MOBILE;
    }

    public void setCONTACT_NAME(String CONTACT_NAME) {
        this.CONTACT_NAME = CONTACT_NAME;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
