/*
 * Lists channel categories as rows, each with a title and a grid of its channels built by
 * ChannelTabGridViewAdapter. Tapping a channel either asks MainActivity to start it or, if the
 * channel is not playable, shows an info dialog with the message given at construction. Both paths
 * cast the context to MainActivity, so the adapter needs that activity as its context.
 */
package vn.com.welmenia.sctvonline.adapter;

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
import vn.com.welmenia.sctvonline.custom.MyGridView;
import vn.com.welmenia.sctvonline.model.channel.Channel;
import vn.com.welmenia.sctvonline.model.channel.ChannelCate;

public class ChannelTabFragmentRecycleAdapter extends RecyclerView.Adapter<ChannelTabFragmentRecycleAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<ChannelCate> mDataset;
    private String mMessage;

    public ChannelTabFragmentRecycleAdapter(Context mContext, ArrayList<ChannelCate> mDataset, String mMessage) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.mMessage = mMessage;
    }

    @Override
    public int getItemCount() {
        // A null dataset shows no rows.
        return mDataset != null ? mDataset.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mCateTitleTextView.setText(mDataset.get(position).getCATE_NAME());
        final ArrayList<Channel> channel_LIST = mDataset.get(position).getCHANNEL_LIST();
        // A new grid adapter is made on each bind, so a recycled row never shows the previous
        // category's channels.
        holder.mGridView.setAdapter(new ChannelTabGridViewAdapter(mContext, channel_LIST));
        // The listener captures this bind's channel list and position, so clicks resolve against
        // the category shown now. Only the exact string "1" starts playback; anything else, null
        // included, opens the dialog, whose OK action does nothing beyond closing it.
        holder.mGridView.setOnItemClickListener(( parent, view, pos, id ) -> {
            if ("1".equals(channel_LIST.get(pos).getPLAYABLE()))
                ((MainActivity) this.mContext).initStartPlayChannel(channel_LIST.get(pos).getCHANNEL_ID(), 1, this.mDataset.get(position).getCATE_ID(), channel_LIST.get(pos).getCHANNEL_NAME(), channel_LIST.get(pos).getCHANNEL_TVOD());
            else
                ((MainActivity) this.mContext).getInstanceAlertDialog(
                        this.mContext,
                        this.mContext.getString(R.string.dialog_title_info),
                        this.mMessage,
                        this.mContext.getString(R.string.action_ok),
                        ( dialog, which ) -> { }).show();
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_channel_tab_fragment, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cate_title_text_view)
        TextView mCateTitleTextView;
        @BindView(R.id.grid_view)
        MyGridView mGridView;

        /**
         * Both fields are filled here, before any bind reads them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
