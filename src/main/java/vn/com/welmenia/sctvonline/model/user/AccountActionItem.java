package vn.com.welmenia.sctvonline.model.user;

/**
 * One row of the account action list: the id the click handler dispatches on, the label and the
 * icon drawable.
 */
public class AccountActionItem {
    private int id;
    private String title;
    private int iconResId;

    public AccountActionItem(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
