/*
 * Carries a content id, name, type and money amount as strings. An instance can be built empty,
 * from four values, or back from an Android parcel.
 */
package vn.com.welmenia.sctvonline.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentContent implements Parcelable{
    private String contentId;
    private String contentName;
    private String contentType;
    private String money;

    public PaymentContent() {
    }

    /**
     * Stores the four arguments as given with no checks. Nulls pass through and are later parceled
     * as null strings.
     */
    public PaymentContent(String contentId, String contentName, String contentType, String money) {
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentType = contentType;
        this.money = money;
    }

    /**
     * Reads id, name, type and money in the order writeToParcel writes them. Reordering either
     * side shifts values into the wrong fields.
     */
    protected PaymentContent(Parcel in) {
        contentId = in.readString();
        contentName = in.readString();
        contentType = in.readString();
        money = in.readString();
    }

    /**
     * Android requires this creator under the name CREATOR. Its newArray only allocates an array
     * of the given size, filled with nulls.
     */
    public static final Creator<PaymentContent> CREATOR = new Creator<PaymentContent>() {
        @Override
        public PaymentContent createFromParcel(Parcel in) {
            return new PaymentContent(in);
        }

        @Override
        public PaymentContent[] newArray(int size) {
            return new PaymentContent[size];
        }
    };

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getMoney() {
        return money;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(contentName);
        dest.writeString(contentType);
        dest.writeString(money);
    }
}
