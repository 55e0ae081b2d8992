/*
 * One binding object belongs to each ViewHolder. It keeps the holder as target so that unbind can
 * reach it, and the holder's fields are usable only between the constructor and unbind.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Looks up the round, date, team and score views of a match row and stores them in the holder,
 * then clears them on unbind.
 */
public class SportLiveScoreRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SportLiveScoreRecyclerAdapter.ViewHolder target;

    @UiThread
    public SportLiveScoreRecyclerAdapter$ViewHolder_ViewBinding(SportLiveScoreRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent or the
        // view is not of the expected type. All eight ids must therefore exist in
        // recycle_item_sport_live_score.
        target.mRoundTextView = Utils.findRequiredViewAsType(source, R.id.round_text_view, "field 'mRoundTextView'", TextView.class);
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'mDateTextView'", TextView.class);
        // The two logo fields are ImageViews. The adapter passes the team image values to them
        // through ImageManager.loadImageGilde.
        target.mHomeTeamImageView = Utils.findRequiredViewAsType(source, R.id.home_team_image_view, "field 'mHomeTeamImageView'", ImageView.class);
        target.mHomeTeamTextView = Utils.findRequiredViewAsType(source, R.id.home_team_text_view, "field 'mHomeTeamTextView'", TextView.class);
        target.mHomeScoreTextView = Utils.findRequiredViewAsType(source, R.id.home_score_text_view, "field 'mHomeScoreTextView'", TextView.class);
        target.mAwayTeamImageView = Utils.findRequiredViewAsType(source, R.id.away_team_image_view, "field 'mAwayTeamImageView'", ImageView.class);
        target.mAwayTeamTextView = Utils.findRequiredViewAsType(source, R.id.away_team_text_view, "field 'mAwayTeamTextView'", TextView.class);
        target.mAwayScoreTextView = Utils.findRequiredViewAsType(source, R.id.away_score_text_view, "field 'mAwayScoreTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportLiveScoreRecyclerAdapter.ViewHolder target = this.target;
        // Copying target into a local and nulling the field first makes a repeated unbind throw
        // here, before it reaches a holder that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoundTextView = null;
        target.mDateTextView = null;
        target.mHomeTeamImageView = null;
        target.mHomeTeamTextView = null;
        target.mHomeScoreTextView = null;
        target.mAwayTeamImageView = null;
        target.mAwayTeamTextView = null;
        target.mAwayScoreTextView = null;
    }
}
