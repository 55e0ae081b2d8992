package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.movie.MovieSuggestion;

/**
 * One row per suggestion group: its name and a horizontal list of its movies, built by
 * MovieSuggestionRecycleChildAdapter. The context must be a MainActivity, because a poster click
 * opens the movie in its draggable panel.
 */
public class MovieSuggestionAdapter extends RecyclerView.Adapter<MovieSuggestionAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<MovieSuggestion> mDataset;
    private String typeId;

    public MovieSuggestionAdapter(Context context, ArrayList<MovieSuggestion> dataset, String typeId) {
        this.mContext = context;
        this.mDataset = dataset;
        this.typeId = typeId;
    }

    @Override
    public int getItemCount() {
        return mDataset != null ? mDataset.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovieSuggestion movieSuggestion = mDataset.get(position);
        holder.mCateTitleTextView.setText(movieSuggestion.getHOT_TYPE_NAME());
        // A new child adapter is set on every bind, so a recycled row never keeps the previous
        // group's movies. The group's CATE_LOG_ID goes with every movie opened from it.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.mRecyclerView.setAdapter(new MovieSuggestionRecycleChildAdapter(mContext, movieSuggestion.getDATA_LIST(),
                movieSuggestion.getCATE_LOG_ID(), typeId, true));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_suggestion_fragment, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cate_title_text_view)
        TextView mCateTitleTextView;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRecyclerView.setHasFixedSize(true);
        }
    }
}
