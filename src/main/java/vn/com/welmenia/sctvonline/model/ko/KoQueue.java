/*
 * Keeps a small four-field snapshot of a song: ID, name, singer and poster. It copies those values
 * out of the same set of fields that Ko holds, but it is neither a Parcelable nor annotated for
 * Gson. All four are set together by the constructor and can be changed later through the setters.
 */
package vn.com.welmenia.sctvonline.model.ko;

public class KoQueue {
    private String kARAOKEID;
    private String kARAOKENAME;
    private String kARAOKESINGER;
    private String kARAOKEPOSTER;

    /**
     * Takes the arguments in the order ID, name, singer, poster. Because all four are strings,
     * swapping two at a call site compiles without error and silently stores them in the wrong
     * fields.
     */
    public KoQueue(String kARAOKEID, String kARAOKENAME, String kARAOKESINGER, String kARAOKEPOSTER) {
        this.kARAOKEID = kARAOKEID;
        this.kARAOKENAME = kARAOKENAME;
        this.kARAOKESINGER = kARAOKESINGER;
        this.kARAOKEPOSTER = kARAOKEPOSTER;
    }

    /**
     * Getter names begin with a lower-case k, unlike Ko's getKARAOKEID style, so the two classes
     * cannot be swapped through matching method names.
     */
    public String getkARAOKEID() {
        return kARAOKEID;
    }

    public String getkARAOKENAME() {
        return kARAOKENAME;
    }

    public String getkARAOKEPOSTER() {
        return kARAOKEPOSTER;
    }

    public String getkARAOKESINGER() {
        return kARAOKESINGER;
    }

    public void setkARAOKEID(String kARAOKEID) {
        this.kARAOKEID = kARAOKEID;
    }

    public void setkARAOKENAME(String kARAOKENAME) {
        this.kARAOKENAME = kARAOKENAME;
    }

    public void setkARAOKEPOSTER(String kARAOKEPOSTER) {
        this.kARAOKEPOSTER = kARAOKEPOSTER;
    }

    public void setkARAOKESINGER(String kARAOKESINGER) {
        this.kARAOKESINGER = kARAOKESINGER;
    }
}
