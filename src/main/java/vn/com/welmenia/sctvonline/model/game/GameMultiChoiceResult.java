/*
 * Extends GeneralResult with a list of GameMultiChoice wrappers, each holding one MultiChoice. The
 * list is null until setData is called.
 */
package vn.com.welmenia.sctvonline.model.game;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class GameMultiChoiceResult extends GeneralResult {
    private ArrayList<GameMultiChoice> data;

    public ArrayList<GameMultiChoice> getData() {
        return this.data;
    }

    public void setData(ArrayList<GameMultiChoice> arrayList) {
        this.data = arrayList;
    }
}
