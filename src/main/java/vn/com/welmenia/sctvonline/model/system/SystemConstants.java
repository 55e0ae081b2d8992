/*
 * Holds two string values and lets Android pass them between components as a Parcel. writeToParcel
 * writes LIMIT_MONEY then LIMIT_MESSAGE, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package vn.com.welmenia.sctvonline.model.system;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemConstants implements Parcelable {
    private String LIMIT_MONEY;
    private String LIMIT_MESSAGE;

    public SystemConstants() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping either side would put each value
     * into the other field.
     */
    protected SystemConstants(Parcel in) {
        LIMIT_MONEY = in.readString();
        LIMIT_MESSAGE = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SystemConstants> CREATOR = new Creator<SystemConstants>() {
        @Override
        public SystemConstants createFromParcel(Parcel in) {
            return new SystemConstants(in);
        }

        @Override
        public SystemConstants[] newArray(int size) {
            return new SystemConstants[size];
        }
    };

    public String getLIMIT_MESSAGE() {
        return LIMIT_MESSAGE;
    }

    public String getLIMIT_MONEY() {
        return LIMIT_MONEY;
    }

    public void setLIMIT_MESSAGE(String LIMIT_MESSAGE) {
        this.LIMIT_MESSAGE = LIMIT_MESSAGE;
    }

    public void setLIMIT_MONEY(String LIMIT_MONEY) {
        this.LIMIT_MONEY = LIMIT_MONEY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(LIMIT_MONEY);
        parcel.writeString(LIMIT_MESSAGE);
    }
}
