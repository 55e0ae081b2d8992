/*
 * Carries like and dislike counts and a vote status, all as strings stored and returned unchanged.
 * Counting needs a parse by the caller, and each value is null until set.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class MovieVote {

    private String NUM_LIKE;
    private String NUM_DISLIKE;
    private String VOTE_STATUS;

    public String getNUM_DISLIKE() {
        return NUM_DISLIKE;
    }

    public String getNUM_LIKE() {
        return NUM_LIKE;
    }

    public String getVOTE_STATUS() {
        return VOTE_STATUS;
    }

    public void setNUM_DISLIKE ( String NUM_DISLIKE )  {
        this.NUM_DISLIKE = NUM_DISLIKE;
    }

    public void setNUM_LIKE ( String NUM_LIKE )  {
        this.NUM_LIKE = NUM_LIKE;
    }

    public void setVOTE_STATUS ( String VOTE_STATUS )  {
        this.VOTE_STATUS = VOTE_STATUS;
    }
}
