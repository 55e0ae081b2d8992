package vn.com.welmenia.sctvonline.model.game;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

/**
 * Extends GeneralResult with a list of Question records. The list may be null.
 */
public class QuestionResult extends GeneralResult {
    private ArrayList<Question> data;

    public ArrayList<Question> getData() {
        return this.data;
    }
}
