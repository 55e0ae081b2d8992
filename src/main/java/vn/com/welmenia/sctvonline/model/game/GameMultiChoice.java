/*
 * Wraps a single MultiChoice, which is held and returned as the same reference and stays null
 * until setGAME_MULTICHOICE is called.
 */
package vn.com.welmenia.sctvonline.model.game;

public class GameMultiChoice {
    private MultiChoice GAME_MULTICHOICE;

    public MultiChoice getGAME_MULTICHOICE() {
        return this.GAME_MULTICHOICE;
    }

    public void setGAME_MULTICHOICE(MultiChoice multiChoice) {
        this.GAME_MULTICHOICE = multiChoice;
    }
}
