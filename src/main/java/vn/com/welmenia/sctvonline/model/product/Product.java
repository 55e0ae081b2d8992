/*
 * Holds one product entry as five strings: product id, package id, name and two money values. It
 * is Parcelable, so it can be written to an Android Parcel and rebuilt from one.
 */
package vn.com.welmenia.sctvonline.model.product;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {
    private String PRODUCT_ID;
    private String PACKAGE_ID;
    private String PACKAGE_NAME;
    private String PACKAGE_MONEY;
    private String PACKAGE_MONEY_INT;

    public Product() {
    }

    public String getPACKAGE_ID() {
        return PACKAGE_ID;
    }

    public String getPACKAGE_MONEY() {
        return PACKAGE_MONEY;
    }

    public String getPACKAGE_MONEY_INT() {
        return PACKAGE_MONEY_INT;
    }

    public String getPACKAGE_NAME() {
        return PACKAGE_NAME;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPACKAGE_ID(String PACKAGE_ID) {
        this.PACKAGE_ID = PACKAGE_ID;
    }

    public void setPACKAGE_MONEY(String PACKAGE_MONEY) {
        this.PACKAGE_MONEY = PACKAGE_MONEY;
    }

    public void setPACKAGE_MONEY_INT(String PACKAGE_MONEY_INT) {
        this.PACKAGE_MONEY_INT = PACKAGE_MONEY_INT;
    }

    public void setPACKAGE_NAME(String PACKAGE_NAME) {
        this.PACKAGE_NAME = PACKAGE_NAME;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    /**
     * Reads the five strings back in the write order of writeToParcel. Reading PACKAGE_NAME before
     * PACKAGE_ID, for example, would swap those two values.
     */
    protected Product(Parcel in) {
        PRODUCT_ID = in.readString();
        PACKAGE_ID = in.readString();
        PACKAGE_NAME = in.readString();
        PACKAGE_MONEY = in.readString();
        PACKAGE_MONEY_INT = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PRODUCT_ID);
        dest.writeString(PACKAGE_ID);
        dest.writeString(PACKAGE_NAME);
        dest.writeString(PACKAGE_MONEY);
        dest.writeString(PACKAGE_MONEY_INT);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
