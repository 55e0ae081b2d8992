/*
 * A RecyclerView adapter with one row per channel category: a title and a nested MyGridView of
 * that category's channels, filled by ChannelTabGridViewAdapter. Tapping a channel whose PLAYABLE
 * is "1" asks the hosting MainActivity to start it, then records its category in
 * ChannelTabFragment.cacheID so the list view can scroll back to it. Any other channel opens an
 * info dialog showing the response message. A tap on a whole row goes to an optional listener, if
 * one was set.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.ChannelTabGridViewAdapter;
import vn.com.welmenia.sctvonline.adapter.DevicesRecyclerAdapter;
import vn.com.welmenia.sctvonline.custom.MyGridView;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelCate;

public class ChannelTabFragmentRecycleAdapterGrid
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds DevicesRecyclerAdapter's listener type, not the interface nested in this class.
     */
    private DevicesRecyclerAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private ArrayList<ChannelCate> mDataset;
    private Context mContext;
    /**
     * Text of the API response, shown in the dialog for channels that can't be played.
     */
    private String mMessage;

    public ChannelTabFragmentRecycleAdapterGrid(
            Context context,
            ArrayList<ChannelCate> channelList,
            String message) {
        mContext = context;
        mDataset = channelList;
        mMessage = message;
    }

    public class ViewHolderGrid extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cate_title_text_view)
        TextView mCateTitleTextView;
        @BindView(R.id.grid_view)
        MyGridView mGridView;

        ViewHolderGrid(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * mDataset is read again inside the click lambda, so a tap uses the list as it is when the
         * tap happens.
         */
        public void initData(int position) {
            // Inside the lambda, position is the row and position1 is the index within the nested
            // grid.
            mCateTitleTextView.setText(mDataset.get(position).getCATE_NAME());
            final ArrayList<Channel> channelList = mDataset.get(position).getCHANNEL_LIST();
            new ChannelTabGridViewAdapter(mContext, channelList).notifyDataSetChanged();
            mGridView.setAdapter(new ChannelTabGridViewAdapter(mContext, channelList));

            mGridView.setOnItemClickListener((parent, view, position1, id) -> {
                // Putting the literal first makes a null PLAYABLE go to the dialog branch, just as
                // "0" does. The casts below require mContext to be a MainActivity.
                if ("1".equals(channelList.get(position1).getPLAYABLE())) {
                    ((MainActivity) mContext).initStartPlayChannel(
                            channelList.get(position1).getCHANNEL_ID(),
                            1,
                            mDataset.get(position).getCATE_ID(),
                            channelList.get(position1).getCHANNEL_NAME(),
                            channelList.get(position1).getCHANNEL_TVOD());
                    // cacheID is written only after initStartPlayChannel has returned.
                    ChannelTabFragment.cacheID=mDataset.get(position).getCATE_ID();
                } else {
                    ((MainActivity) mContext).getInstanceAlertDialog(mContext,
                            mContext.getString(R.string.dialog_title_info),
                            mMessage,
                            mContext.getString(R.string.action_ok),
                            (dialog, which) -> {
                            }).show();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener, row taps are ignored. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the adapter is changing.
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset != null ? mDataset.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder creates only ViewHolderGrid.
        ViewHolderGrid holderGrid = (ViewHolderGrid) holder;
        holderGrid.initData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_channel_tab_fragment, null);

        ViewHolderGrid vh = new ViewHolderGrid(v);
        return vh;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * The argument type is DevicesRecyclerAdapter.OnItemClickLitener, so OnItemClickLitener as
     * declared above in this class is not accepted here.
     */
    public void setOnItemClickLitener(DevicesRecyclerAdapter.OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
