/*
 * Holds one scheduled match bound from upper-case JSON keys. Home and away sides each get a team
 * value, a name, an image and a score, and the record also carries a date, a round and links to a
 * tournament and a video record. Every field is a String, so nothing is parsed or validated here.
 * TournamentScheduleResult carries a list of these.
 */
package vn.com.welmenia.sctvonline.model.sport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TournamentSchedule {

    @SerializedName("AWAY_SCORE")
    @Expose
    private String awayScore;
    @SerializedName("AWAY_TEAM")
    @Expose
    private String awayTeam;
    @SerializedName("AWAY_TEAM_IMAGE")
    @Expose
    private String awayTeamImage;
    @SerializedName("AWAY_TEAM_NAME")
    @Expose
    private String awayTeamName;
    @SerializedName("DATE")
    @Expose
    private String date;
    @SerializedName("HOME_SCORE")
    @Expose
    private String homeScore;
    @SerializedName("HOME_TEAM")
    @Expose
    private String homeTeam;
    @SerializedName("HOME_TEAM_IMAGE")
    @Expose
    private String homeTeamImage;
    @SerializedName("HOME_TEAM_NAME")
    @Expose
    private String homeTeamName;
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("ROUND")
    @Expose
    private String round;
    @SerializedName("TOURNAMENT_ID")
    @Expose
    private String tournamentId;
    @SerializedName("VOD_ID")
    @Expose
    private String vodId;

    public String getAWAYSCORE() {
        return awayScore;
    }

    public String getAWAYTEAM() {
        return awayTeam;
    }

    public String getAWAYTEAMIMAGE() {
        return awayTeamImage;
    }

    public String getAWAYTEAMNAME() {
        return awayTeamName;
    }

    public String getDATE() {
        return date;
    }

    public String getHOMESCORE() {
        return homeScore;
    }

    public String getHOMETEAM() {
        return homeTeam;
    }

    public String getHOMETEAMIMAGE() {
        return homeTeamImage;
    }

    public String getHOMETEAMNAME() {
        return homeTeamName;
    }

    public String getID() {
        return id;
    }

    public String getROUND() {
        return round;
    }

    public String getTOURNAMENTID() {
        return tournamentId;
    }

    public String getVODID() {
        return vodId;
    }

    public void setAWAYSCORE(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setAWAYTEAM(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setAWAYTEAMIMAGE(String awayTeamImage) {
        this.awayTeamImage = awayTeamImage;
    }

    public void setAWAYTEAMNAME(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setDATE(String date) {
        this.date = date;
    }

    public void setHOMESCORE(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setHOMETEAM(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHOMETEAMIMAGE(String homeTeamImage) {
        this.homeTeamImage = homeTeamImage;
    }

    public void setHOMETEAMNAME(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setROUND(String round) {
        this.round = round;
    }

    public void setTOURNAMENTID(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setVODID(String vodId) {
        this.vodId = vodId;
    }
}
