/*
 * Holds one tournament row bound from the JSON keys CREATE_DATE, ID and TOURNAMENT_NAME;
 * TournamentResult carries a list of these rows.
 */
package vn.com.welmenia.sctvonline.model.sport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tournament {

    @SerializedName("CREATE_DATE")
    @Expose
    private Object createDate;
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("TOURNAMENT_NAME")
    @Expose
    private String tournamentName;

    public Object getCREATEDATE() {
        return createDate;
    }

    public Integer getID() {
        return id;
    }

    public String getTOURNAMENTNAME() {
        return tournamentName;
    }

    public void setCREATEDATE(Object createDate) {
        this.createDate = createDate;
    }

    public void setID(Integer id) {
        this.id = id;
    }

    public void setTOURNAMENTNAME(String tournamentName) {
        this.tournamentName = tournamentName;
    }
}
