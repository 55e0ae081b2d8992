/*
 * Shows the favourites screen as a vertical list of categories, each row holding a title and a
 * grid of that category's items. onBindViewHolder chooses a channel or a movie grid adapter from
 * the category's type id, sets the column count and installs a click listener. A click reads the
 * type id back from whichever grid adapter is installed, then hands off to playChannel or
 * playMovie. Both cast the context to MainActivity and ask it to start playback. The message and
 * catalog id from the four-argument constructor are shared by every row.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.custom.MyGridView;
import vn.com.welmenia.sctvonline.fragment.CatchupScheduleFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.model.favorite.Favorite;
import vn.com.welmenia.sctvonline.model.favorite.FavoriteItem;

public class FavoriteRecyclerAdapter extends RecyclerView.Adapter<FavoriteRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Favorite> mDataset;
    /**
     * With the two-argument constructor both strings stay empty, so the unplayable-channel toast
     * text and the catalog id sent to MainActivity are then empty.
     */
    private String mMessage = "";
    private String cateLogId = "";

    public FavoriteRecyclerAdapter(Context context, ArrayList<Favorite> data) {
        this.mContext = context;
        // The list is kept by reference. getItemCount treats a null list as zero rows.
        this.mDataset = data;

    }

    public FavoriteRecyclerAdapter(Context context, ArrayList<Favorite> data, String message, String cateLogId) {
        this.mContext = context;
        this.mDataset = data;
        this.mMessage = message;
        this.cateLogId = cateLogId;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cate_title_text_view)
        TextView mCateTitleTextView;
        @BindView(R.id.grid_view)
        MyGridView mGridView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the row take the RecyclerView's layout params,
        // and the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_favorite_fragment, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }
    private void playChannel(AdapterView<?> adapterView, final int position) {
        try {
            // The cast expects a FavoriteChannelGridviewAdapter. The click listener routes only
            // type 1 here, and type 1 always gets that adapter in onBindViewHolder.
            FavoriteItem channel = (FavoriteItem) (((FavoriteChannelGridviewAdapter) adapterView.getAdapter()).getItem(position));
            // Only "1" starts playback. "0", null or any other value falls through to the toast
            // with mMessage.
            if ("1".equals(channel.getPLAYABLE())) {
                CatchupScheduleFragment mInnerCatchUpScheduleFragment = CatchupScheduleFragment.newInstance();
                Bundle innerBundle = new Bundle();
                innerBundle.putString("channelId", channel.getPLAY_ID());
                mInnerCatchUpScheduleFragment.setArguments(innerBundle);
                ((MainActivity) this.mContext).switchBottomTab(1);
                ((MainActivity) this.mContext).initStartPlayChannel(channel.getPLAY_ID(), 1, cateLogId, channel.getFAVOURITE_NAME(), "0");
            } else {
                Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void playMovie(AdapterView<?> adapterView, int position, int typeId) {
        try {
            // The movie path is reached for every type id other than 1, and those rows always
            // carry a FavoriteMovieGridviewAdapter.
            FavoriteItem movie = (FavoriteItem) ((FavoriteMovieGridviewAdapter) adapterView.getAdapter()).getItem(position);
            MoviePlayFragment mMoviePlayFragment = MoviePlayFragment.newInstance();
            Bundle innerBundle = new Bundle();
            innerBundle.putString("vodId", movie.getPLAY_ID());
            innerBundle.putString("vodSingle", movie.getVOD_SINGLE());
            // Concatenating with "" turns the int into its decimal string; for example 2 becomes
            // "2".
            innerBundle.putString("typeId", "" + typeId);
            mMoviePlayFragment.setArguments(innerBundle);
            ((MainActivity) this.mContext).initializeDraggablePanel(mMoviePlayFragment, "MoviePlayFragment", true, movie.getPLAY_ID(), typeId, cateLogId, "");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null dataset yields 0 rows, so the list simply shows nothing.
        if (mDataset != null) {
            count = mDataset.size();
        }
        return count;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int postion) {
        holder.mCateTitleTextView.setText(mDataset.get(postion).getTYPE_NAME());
        Log.d("getname", mDataset.get(postion).getTYPE_NAME());
        BaseAdapter mGridViewAdapter;
        // TYPE_ID must be a decimal string, or parseInt throws from inside onBindViewHolder.
        int typeId = Integer.parseInt(mDataset.get(postion).getTYPE_ID());
        ArrayList<FavoriteItem> mCateItemList = mDataset.get(postion).getDATA_LIST();
        // type 1 is channels, everything else is movies
        if (typeId == 1) {
            mGridViewAdapter = new FavoriteChannelGridviewAdapter(mContext, mCateItemList, typeId);
            // Channel grids use 4 columns and movie grids use 3.
            holder.mGridView.setNumColumns(4);
        } else {
            mGridViewAdapter = new FavoriteMovieGridviewAdapter(mContext, mCateItemList, typeId);
            holder.mGridView.setNumColumns(3);
        }

        // A new grid adapter is built on every bind, so a recycled row replaces the previous
        // category's adapter.
        holder.mGridView.setAdapter(mGridViewAdapter);
        // The listener is also replaced on every bind. It reads the type id from the grid's
        // current adapter rather than from this row, so it stays correct after recycling.
        holder.mGridView.setOnItemClickListener((adapterView, view, position, id) -> {
            int _typeId = 0;
            // Any adapter that is not a channel adapter is cast to the movie adapter; these are
            // the only two kinds set on the grid above.
            if(adapterView.getAdapter() instanceof FavoriteChannelGridviewAdapter){
                _typeId = ((FavoriteChannelGridviewAdapter) adapterView.getAdapter()).getmTypeId();
            }else {
                _typeId = ((FavoriteMovieGridviewAdapter) adapterView.getAdapter()).getmTypeId();
            }

            // Example: a category of type 1 goes to playChannel, while type 2 goes to playMovie
            // with typeId 2.
            if (_typeId == 1) {
                playChannel(adapterView, position);
            } else {
                playMovie(adapterView, position, _typeId);
            }
        });



    }
}
