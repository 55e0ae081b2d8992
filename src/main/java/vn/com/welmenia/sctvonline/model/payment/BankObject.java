/*
 * Describes one bank with id, code, name, full-image and provider strings. Gson annotations tie
 * the fields to JSON keys, and the Parcelable methods let an instance pass between Android
 * components.
 */
package vn.com.welmenia.sctvonline.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankObject implements Parcelable {
    /**
     * SerializedName binds each field to its uppercase JSON key whatever the Java field is called.
     * Expose matters only when Gson is built to include annotated fields alone.
     */
    @Expose
    @SerializedName("BANK_ID")
    private String bANKID;
    @Expose
    @SerializedName("BANK_CODE")
    private String bANKCODE;
    @Expose
    @SerializedName("BANK_NAME")
    private String bANKNAME;
    @Expose
    @SerializedName("BANK_IMAGE_FULL")
    private String bANKIMAGEFULL;
    @Expose
    @SerializedName("BANK_PROVIDER")
    private String bANK_PROVIDER;

    public String getBANKCODE() {
        return bANKCODE;
    }

    public String getBANKID() {
        return bANKID;
    }

    public String getBANKIMAGEFULL() {
        return bANKIMAGEFULL;
    }

    public String getBANKNAME() {
        return bANKNAME;
    }

    /**
     * The provider getter and setter keep the field's own casing, getbANK_PROVIDER and
     * setbANK_PROVIDER, unlike the other accessors.
     */
    public String getbANK_PROVIDER() {
        return bANK_PROVIDER;
    }

    public void setBANKCODE(String bANKCODE) {
        this.bANKCODE = bANKCODE;
    }

    public void setBANKID(String bANKID) {
        this.bANKID = bANKID;
    }

    public void setBANKIMAGEFULL(String bANKIMAGEFULL) {
        this.bANKIMAGEFULL = bANKIMAGEFULL;
    }

    public void setBANKNAME(String bANKNAME) {
        this.bANKNAME = bANKNAME;
    }

    public void setbANK_PROVIDER(String bANK_PROVIDER) {
        this.bANK_PROVIDER = bANK_PROVIDER;
    }

    public BankObject() {
    }

    /**
     * Reads id, code, name, image and provider in the same order writeToParcel writes them. A
     * change in one method must be mirrored in the other.
     */
    protected BankObject(Parcel in) {
        bANKID = in.readString();
        bANKCODE = in.readString();
        bANKNAME = in.readString();
        bANKIMAGEFULL = in.readString();
        bANK_PROVIDER = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bANKID);
        dest.writeString(bANKCODE);
        dest.writeString(bANKNAME);
        dest.writeString(bANKIMAGEFULL);
        dest.writeString(bANK_PROVIDER);
    }

    /**
     * Android finds this creator through the field name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<BankObject> CREATOR = new Parcelable.Creator<BankObject>() {
        @Override
        public BankObject createFromParcel(Parcel in) {
            return new BankObject(in);
        }

        @Override
        public BankObject[] newArray(int size) {
            return new BankObject[size];
        }
    };
}
