/*
 * Models one karaoke song as a Gson-mapped bean that can also travel between Android components as
 * a Parcelable. Sixteen string fields are filled from upper-case JSON keys or through the setters.
 * writeToParcel flattens them into a Parcel, and CREATOR rebuilds a copy through the protected
 * Parcel constructor. That round trip only works while both methods read and write the fields in
 * the same order.
 */
package vn.com.welmenia.sctvonline.model.ko;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements the Parcelable contract: writeToParcel, describeContents and a public static CREATOR
 * field, which the platform looks up by that exact name when unparcelling.
 */
public class Ko implements Parcelable {
    /**
     * Each SerializedName gives the JSON key for the field. Expose only matters to a Gson instance
     * built to skip fields that lack it.
     */
    @SerializedName("KARAOKE_ID")
    @Expose
    private String kARAOKEID;
    @SerializedName("KARAOKE_NAME")
    @Expose
    private String kARAOKENAME;
    @SerializedName("KARAOKE_KEYWORD")
    @Expose
    private String kARAOKEKEYWORD;
    @SerializedName("KARAOKE_CODE")
    @Expose
    private String kARAOKECODE;
    @SerializedName("KARAOKE_SINGER")
    @Expose
    private String kARAOKESINGER;
    @SerializedName("KARAOKE_LYRIC")
    @Expose
    private String kARAOKELYRIC;
    /**
     * Fields are declared with the poster before the short lyric and link, but the Parcel order
     * puts the short lyric and link first. Declaration order has no effect on parcelling; only the
     * read and write sequences must agree.
     */
    @SerializedName("KARAOKE_POSTER")
    @Expose
    private String kARAOKEPOSTER;
    @SerializedName("KARAOKE_SHORT_LYRIC")
    @Expose
    private String kARAOKESHORTLYRIC;
    @SerializedName("KARAOKE_LINK")
    @Expose
    private String kARAOKELINK;
    @SerializedName("SERVICE_ID")
    @Expose
    private String sERVICEID;
    @SerializedName("TYPE_ID")
    @Expose
    private String tYPEID;
    @SerializedName("KARAOKE_AUTHOR")
    @Expose
    private String kARAOKE_AUTHOR;
    /**
     * View count and duration are kept as raw text, exactly as they arrive. Any numeric parsing is
     * left to whoever reads them.
     */
    @SerializedName("KARAOKE_VIEW")
    @Expose
    private String kARAOKE_VIEW;
    @SerializedName("KARAOKE_DURATION")
    @Expose
    private String kARAOKE_DURATION;
    @SerializedName("PRODUCT")
    @Expose
    private String pRODUCT;
    @SerializedName("KARAOKE_FAVOURITE")
    @Expose
    private String kARAOKE_FAVOURITE;

    /**
     * Empty constructor for building an instance and then filling it through the setters; every
     * field starts as null.
     */
    public Ko() {

    }

    /**
     * Reads the fields in the same sequence that writeToParcel writes them. Swapping two reads, or
     * adding a field to only one of the two methods, shifts every later value into the wrong
     * field. A null written by writeString comes back as null here.
     */
    protected Ko(Parcel in) {
        kARAOKEID = in.readString();
        kARAOKENAME = in.readString();
        kARAOKEKEYWORD = in.readString();
        kARAOKECODE = in.readString();
        kARAOKESINGER = in.readString();
        kARAOKELYRIC = in.readString();
        kARAOKESHORTLYRIC = in.readString();
        kARAOKELINK = in.readString();
        kARAOKEPOSTER = in.readString();
        sERVICEID = in.readString();
        tYPEID = in.readString();
        kARAOKE_AUTHOR = in.readString();
        kARAOKE_VIEW = in.readString();
        kARAOKE_DURATION = in.readString();
        pRODUCT = in.readString();
        kARAOKE_FAVOURITE = in.readString();
    }

    /**
     * Used when unparcelling: createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<Ko> CREATOR = new Creator<Ko>() {
        @Override
        public Ko createFromParcel(Parcel in) {
            return new Ko(in);
        }

        @Override
        public Ko[] newArray(int size) {
            return new Ko[size];
        }
    };

    public String getKARAOKECODE() {
        return kARAOKECODE;
    }

    public String getKARAOKEID() {
        return kARAOKEID;
    }

    public String getKARAOKEKEYWORD() {
        return kARAOKEKEYWORD;
    }

    public String getKARAOKELINK() {
        return kARAOKELINK;
    }

    public String getKARAOKELYRIC() {
        return kARAOKELYRIC;
    }

    public String getKARAOKENAME() {
        return kARAOKENAME;
    }

    public String getKARAOKEPOSTER() {
        return kARAOKEPOSTER;
    }

    public String getKARAOKESINGER() {
        return kARAOKESINGER;
    }

    public String getSERVICEID() {
        return sERVICEID;
    }

    public String getTYPEID() {
        return tYPEID;
    }

    public String getkARAOKESHORTLYRIC() {
        return kARAOKESHORTLYRIC;
    }

    public String getkARAOKE_AUTHOR() {
        return kARAOKE_AUTHOR;
    }

    public String getkARAOKE_DURATION() {
        return kARAOKE_DURATION;
    }

    /**
     * The only getter that replaces null: a missing favourite flag comes back as an empty string,
     * so callers can compare it without a null check. The stored field stays null, and
     * writeToParcel still writes null.
     */
    public String getkARAOKE_FAVOURITE() {
        return kARAOKE_FAVOURITE == null ? "" : kARAOKE_FAVOURITE;
    }

    public String getkARAOKE_VIEW() {
        return kARAOKE_VIEW;
    }

    public String getpRODUCT() {
        return pRODUCT;
    }

    public void setKARAOKECODE(String kARAOKECODE) {
        this.kARAOKECODE = kARAOKECODE;
    }

    public void setKARAOKEID(String kARAOKEID) {
        this.kARAOKEID = kARAOKEID;
    }

    public void setKARAOKEKEYWORD(String kARAOKEKEYWORD) {
        this.kARAOKEKEYWORD = kARAOKEKEYWORD;
    }

    public void setKARAOKELINK(String kARAOKELINK) {
        this.kARAOKELINK = kARAOKELINK;
    }

    public void setKARAOKELYRIC(String kARAOKELYRIC) {
        this.kARAOKELYRIC = kARAOKELYRIC;
    }

    public void setKARAOKENAME(String kARAOKENAME) {
        this.kARAOKENAME = kARAOKENAME;
    }

    public void setKARAOKEPOSTER(String kARAOKEPOSTER) {
        this.kARAOKEPOSTER = kARAOKEPOSTER;
    }

    public void setKARAOKESINGER(String kARAOKESINGER) {
        this.kARAOKESINGER = kARAOKESINGER;
    }

    public void setSERVICEID(String sERVICEID) {
        this.sERVICEID = sERVICEID;
    }

    public void setTYPEID(String tYPEID) {
        this.tYPEID = tYPEID;
    }

    public void setkARAOKESHORTLYRIC(String kARAOKESHORTLYRIC) {
        this.kARAOKESHORTLYRIC = kARAOKESHORTLYRIC;
    }

    public void setkARAOKE_AUTHOR(String kARAOKE_AUTHOR) {
        this.kARAOKE_AUTHOR = kARAOKE_AUTHOR;
    }

    public void setkARAOKE_DURATION(String kARAOKE_DURATION) {
        this.kARAOKE_DURATION = kARAOKE_DURATION;
    }

    public void setkARAOKE_FAVOURITE(String kARAOKE_FAVOURITE) {
        this.kARAOKE_FAVOURITE = kARAOKE_FAVOURITE;
    }

    public void setkARAOKE_VIEW(String kARAOKE_VIEW) {
        this.kARAOKE_VIEW = kARAOKE_VIEW;
    }

    public void setpRODUCT(String pRODUCT) {
        this.pRODUCT = pRODUCT;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ID, name, keyword, code, singer, lyric, short lyric, link, poster,
        // service, type, author, view, duration, product, favourite. The Parcel constructor must
        // mirror it exactly.
        dest.writeString(kARAOKEID);
        dest.writeString(kARAOKENAME);
        dest.writeString(kARAOKEKEYWORD);
        dest.writeString(kARAOKECODE);
        dest.writeString(kARAOKESINGER);
        dest.writeString(kARAOKELYRIC);
        dest.writeString(kARAOKESHORTLYRIC);
        dest.writeString(kARAOKELINK);
        dest.writeString(kARAOKEPOSTER);
        dest.writeString(sERVICEID);
        dest.writeString(tYPEID);
        dest.writeString(kARAOKE_AUTHOR);
        dest.writeString(kARAOKE_VIEW);
        dest.writeString(kARAOKE_DURATION);
        dest.writeString(pRODUCT);
        dest.writeString(kARAOKE_FAVOURITE);
    }
}
