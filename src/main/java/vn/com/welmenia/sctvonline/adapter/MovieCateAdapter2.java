/*
 * Binds a vertical list of movie categories, one row per MovieCate2, where each row shows the
 * category name and a nested horizontal list of that category's movies. onBindViewHolder gives
 * each row a new horizontal layout manager and a child adapter built from the category's DATA list
 * and the shared typeId. Rows whose NOMINEES_GROUP is "2" show allLayout, and a tap on their title
 * area asks MainActivity to open the category detail; other rows hide allLayout and ignore title
 * taps.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.movie.MovieCate2;

public class MovieCateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<MovieCate2> mDatasset;
    private String typeId;

    public MovieCateAdapter2(Context mContext, ArrayList<MovieCate2> mDatasset,String typeId) {
        this.mContext = mContext;
        this.mDatasset = mDatasset;
        this.typeId = typeId;
        // The inflater is taken once from the context and reused by every onCreateViewHolder call.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return mDatasset.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mCateTitleTextView.setText(mDatasset.get(position).getNOMINEES_CATE_NAME());
        // The title click handler below applies the same "2" test, so a visible allLayout marks
        // exactly the rows whose title opens the detail view.
        if (mDatasset.get(position).getNOMINEES_GROUP().equals("2")) {
            viewHolder.allLayout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.allLayout.setVisibility(View.GONE);
        }
        // A new manager and adapter are set on every bind, so a recycled row never keeps the
        // previous category's movies.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.mRecyclerView.setHasFixedSize(true);
        viewHolder.mRecyclerView.setLayoutManager(linearLayoutManager);
        viewHolder.mRecyclerView.setItemViewCacheSize(20);
        MovieSuggestionRecycleChildAdapter2 movieSuggestionRecycleChildAdapter = new MovieSuggestionRecycleChildAdapter2(mContext, mDatasset.get(position).getDATA(),typeId,true);

        viewHolder.mRecyclerView.setAdapter(movieSuggestionRecycleChildAdapter);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recycle_item_movie_suggestion_fragment, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cate_title_text_view)
        TextView mCateTitleTextView;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R.id.all_layout)
        LinearLayout allLayout;
        @BindView(R.id.cate_title_layout)
        LinearLayout cateTitleLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read when the tap happens rather than captured here, so the
            // tap acts on the row's current item.
            cateTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception is caught and printed, and the tap then does nothing. This
                    // includes an index of -1 when the row is no longer bound to a position, and a
                    // context that is not a MainActivity.
                    try {
                        if (mDatasset.get(getAdapterPosition()).getNOMINEES_GROUP().equals("2")) {
                            ((MainActivity) mContext).showMovieDetail(typeId, mDatasset.get(getAdapterPosition()).getNOMINEES_CATE_ID(), mDatasset.get(getAdapterPosition()).getNOMINEES_CATE_NAME());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }
}
