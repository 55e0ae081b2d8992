/*
 * Groups an event frame string, an int FRAME_RAND and two raw lists of frames, with plain getters
 * and setters and no null handling.
 */
package vn.com.welmenia.sctvonline.model.main_page;

import java.util.ArrayList;

public class Frame {

    private String EVENT_FRAME;
    /**
     * This is a primitive int, so it reads 0 when never set rather than null.
     */
    private int FRAME_RAND;
    private ArrayList FRAME_HOR;
    private ArrayList FRAME_VER;

    public String getEVENT_FRAME() {
        return EVENT_FRAME;
    }

    public ArrayList getFRAME_HOR() {
        return FRAME_HOR;
    }

    public int getFRAME_RAND() {
        return FRAME_RAND;
    }

    public ArrayList getFRAME_VER() {
        return FRAME_VER;
    }

    public void setEVENT_FRAME(String EVENT_FRAME) {
        this.EVENT_FRAME = EVENT_FRAME;
    }

    public void setFRAME_HOR(ArrayList FRAME_HOR) {
        this.FRAME_HOR = FRAME_HOR;
    }

    public void setFRAME_RAND(int FRAME_RAND) {
        this.FRAME_RAND = FRAME_RAND;
    }

    public void setFRAME_VER(ArrayList FRAME_VER) {
        this.FRAME_VER = FRAME_VER;
    }
}
