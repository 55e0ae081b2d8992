/*
 * Lists main-page channel shortcuts in a RecyclerView and starts live playback when one is tapped.
 * onCreateViewHolder inflates a row, and the ViewHolder binds that row's views. onBindViewHolder
 * fills the image, title and description from the Data at that position. The holder's click
 * handler reads the same list at the current adapter position and hands the stream id and title to
 * the hosting MainActivity. The context, list and category id are shared by the adapter and every
 * holder, and the context must be a MainActivity for clicks to work.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.main_page.Data;

public class MainFragmentChannelRecycleAdapter extends RecyclerView.Adapter<MainFragmentChannelRecycleAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Data> mDataset;
    /**
     * Category id, passed unchanged to MainActivity on every click.
     */
    private String cateLogId;

    public MainFragmentChannelRecycleAdapter(Context mContext, ArrayList<Data> mDataset,String category) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.cateLogId = category;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_channel_main_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Any exception while binding is logged, and the views are reset to their defaults.
        try {
            // The image request starts before the text setters. If a later step throws, the catch
            // block must cancel this request, or it could still write into the row after the
            // defaults are set.
            Glide.with(mContext)
                    .load(mDataset.get(position).getSHORTCUT_IMAGE())
                    .thumbnail(1.0f)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Showing the default drawable and returning true tells Glide the
                            // failure is handled, so Glide's own failure handling for the target
                            // is skipped.
                            holder.mChannelEventImageView.setImageResource(R.drawable.image_default_horizontal);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide place the loaded drawable into the image
                            // view itself.
                            return false;
                        }
                    })
                    .into(holder.mChannelEventImageView);

            holder.mTitleTextView.setText(mDataset.get(position).getSHORTCUT_TITLE());

            holder.mEventTextView.setText(mDataset.get(position).getSHORTCUT_DESC());
        }
        catch (Exception e){
            Log.e("Item main page","null data");
            // Cancels any request already started for this reused view, so a late image cannot
            // replace the default set next.
            Glide.clear(holder.mChannelEventImageView);
            holder.mChannelEventImageView.setImageResource(R.drawable.image_default_horizontal);
            holder.mTitleTextView.setText("");
            holder.mEventTextView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called with it.
        return mDataset != null ? mDataset.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.channel_event_image_view)
        ImageView mChannelEventImageView;
        @BindView(R.id.title_text_view)
        TextView mTitleTextView;
        @BindView(R.id.event_text_view)
        TextView mEventTextView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not captured at bind time, because rows can move
            // after binding. NO_POSITION means the row is not laid out or is being removed, so the
            // click is dropped. Otherwise the context is cast to MainActivity, which switches to
            // bottom tab 1 and then starts the channel with its stream id, title and category id.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ((MainActivity) mContext).switchBottomTab(1);

            ((MainActivity) mContext).initStartPlayChannel(
                    mDataset.get(position).getOBJECT_ID_STREAMING(),
                    1,
                    cateLogId,
                    mDataset.get(position).getSHORTCUT_TITLE(),
                    "0"
            );
        }
    }
}
