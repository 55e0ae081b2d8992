package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.sport.Tournament;

/**
 * Spinner adapter over the tournaments, showing TOURNAMENT_NAME. The closed spinner and the
 * dropdown rows are both built from spinner_item_tournament, whose TextView has the id passed in.
 */
public class TournamentSpinnerAdaper extends ArrayAdapter<Tournament> {
    private ArrayList<Tournament> mTournaments;
    private LayoutInflater mLayoutInflater;
    private int mTextViewResourceId;
    private Resources mResources;

    /**
     * The id is passed to super too, but getView and getDropDownView never let ArrayAdapter
     * inflate it.
     */
    public TournamentSpinnerAdaper(Context context, int textViewResourceId, ArrayList<Tournament> tournaments, Resources resources) {
        super(context, textViewResourceId, tournaments);
        mTournaments = tournaments;
        mTextViewResourceId = textViewResourceId;
        mResources = resources;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = mLayoutInflater.inflate(R.layout.spinner_item_tournament, parent, false);
        }
        TextView label = row.findViewById(mTextViewResourceId);
        label.setText(mTournaments.get(position).getTOURNAMENTNAME());
        label.setTextColor(mResources.getColor(R.color.text_color));
        return row;
    }
}
