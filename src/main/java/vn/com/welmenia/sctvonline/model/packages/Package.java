/*
 * Holds one package as five strings: product id, package id, days and two price values. As a
 * Parcelable, it can be written to an Android Parcel and rebuilt by reading the strings back in
 * one fixed order.
 */
package vn.com.welmenia.sctvonline.model.packages;

import android.os.Parcel;
import android.os.Parcelable;

public class Package implements Parcelable {
    private String PRODUCT_ID;
    private String PACKAGE_ID;
    private String PACKAGE_DAYS;
    private String PACKAGE_PRICE;
    private String PACKAGE_PRICE_INT;

    public Package() {
    }

    public String getPACKAGE_DAYS() {
        return PACKAGE_DAYS;
    }

    public String getPACKAGE_ID() {
        return PACKAGE_ID;
    }

    public String getPACKAGE_PRICE() {
        return PACKAGE_PRICE;
    }

    public String getPACKAGE_PRICE_INT() {
        return PACKAGE_PRICE_INT;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPACKAGE_DAYS(String PACKAGE_DAYS) {
        this.PACKAGE_DAYS = PACKAGE_DAYS;
    }

    public void setPACKAGE_ID(String PACKAGE_ID) {
        this.PACKAGE_ID = PACKAGE_ID;
    }

    public void setPACKAGE_PRICE(String PACKAGE_PRICE) {
        this.PACKAGE_PRICE = PACKAGE_PRICE;
    }

    public void setPACKAGE_PRICE_INT(String PACKAGE_PRICE_INT) {
        this.PACKAGE_PRICE_INT = PACKAGE_PRICE_INT;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Swapping the last two
     * reads, for example, would put the PACKAGE_PRICE_INT value into PACKAGE_PRICE.
     */
    protected Package(Parcel in) {
        PRODUCT_ID = in.readString();
        PACKAGE_ID = in.readString();
        PACKAGE_DAYS = in.readString();
        PACKAGE_PRICE = in.readString();
        PACKAGE_PRICE_INT = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PRODUCT_ID);
        dest.writeString(PACKAGE_ID);
        dest.writeString(PACKAGE_DAYS);
        dest.writeString(PACKAGE_PRICE);
        dest.writeString(PACKAGE_PRICE_INT);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };
}
