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
import java.util.List;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.movie.Movie;

/**
 * Grouped category list in one RecyclerView: a header row (kind 0) per top category, then one row
 * per child category (kind 1) with its movies in a horizontal list built by
 * MovieCateTabRecyclerAdapter.
 */
public class MovieCateTabELVAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;

    private Context mContext;
    private List<Item> mData;
    private String typeId;

    /**
     * The context must be a MainActivity, because a poster click opens the movie in its draggable
     * panel.
     */
    public MovieCateTabELVAdapter2(Context context, List<Item> data, String typeId) {
        this.mContext = context;
        this.mData = data;
        this.typeId = typeId;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_cate_tab_header, parent, false);
            return new VHHeader(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_suggestion_fragment, parent, false);
        return new VHChild(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = mData.get(position);
        if (holder instanceof VHHeader) {
            ((VHHeader) holder).mCateTitleTextView.setText(item.name);
        } else {
            VHChild vhChild = (VHChild) holder;
            vhChild.mCateTitleTextView.setText(item.name);
            // A new child adapter on every bind, so a recycled row never keeps another category's
            // movies. The child category id goes with every movie opened from the row.
            vhChild.mRecyclerView.setAdapter(new MovieCateTabRecyclerAdapter(mContext, item.data, item.cateId, typeId));
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.cate_title_text_view)
        TextView mCateTitleTextView;

        VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VHChild extends RecyclerView.ViewHolder {
        @BindView(R.id.cate_title_text_view)
        TextView mCateTitleTextView;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        VHChild(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setHasFixedSize(true);
        }
    }

    /**
     * One row: kind 0 is a category header, kind 1 a child category with its movies.
     */
    public static class Item {
        private int type;
        private String name;
        private ArrayList<Movie> data;
        private String cateId;

        public Item(int type, String name, String cateId) {
            this(type, name, null, cateId);
        }

        public Item(int type, String name, ArrayList<Movie> data, String cateId) {
            this.type = type;
            this.name = name;
            this.data = data;
            this.cateId = cateId;
        }
    }
}
