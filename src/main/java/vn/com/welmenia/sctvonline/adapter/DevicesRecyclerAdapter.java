/*
 * Feeds a RecyclerView with a fixed header at position 0 followed by one row per Device. Adapter
 * positions are one ahead of dataset indices: position p shows mDataset.get(p - 1), and add and
 * remove notify at index + 1 for the same reason. getItemViewType picks header, primary or plain
 * item, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only item
 * rows. Clicks on item rows go to an optional listener set through setOnItemClickLitener.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.device.Device;

public class DevicesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Primary and plain items use the same layout and holder, so they differ only in their type
     * id.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_PRIMARY_ITEM = 2;
    private static final int TYPE_HEADER = 0;
    private LayoutInflater mLayoutInflater = null;
    private Context mContext;
    private ArrayList<Device> mDataset;
    /**
     * Interface receives onClick events.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public DevicesRecyclerAdapter(Context context, ArrayList<Device> dataset) {
        mContext = context;
        mDataset = dataset;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;
        // Primary and plain items inflate the same layout, but as distinct view types RecyclerView
        // keeps their recycled holders in separate pools.
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_header_devices_fragment, parent, false);

            ViewHolderHeader holder = new ViewHolderHeader(v);
            return holder;
        } else if (viewType == TYPE_PRIMARY_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_devices_fragment, parent, false);

            ViewHolderItem holder = new ViewHolderItem(v);
            return holder;
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_devices_fragment, parent, false);

            ViewHolderItem holder = new ViewHolderItem(v);
            return holder;
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myHolder, final int position) {
        // The header holder has nothing to bind. For items the header shifts indices by one:
        // position 3 shows the device at index 2.
        if (myHolder instanceof ViewHolderItem) {
            ViewHolderItem holder = (ViewHolderItem) myHolder;

            Device item = mDataset.get(position - 1);
            // The placeholder shows while the device image loads, and the same drawable stays if
            // the load fails.
            Glide.with(mContext)
                    .load(item.getTYPE_IMAGE_URL())
                    .thumbnail(1f)
                    .placeholder(R.drawable.image_default_horizontal)
                    .error(R.drawable.image_default_horizontal)
                    .into(holder.mImageViewDevice);
            holder.mTextViewContent.setText(item.getDEVICE_MODEL());
            holder.mTextViewDate.setText(item.getLAST_LOGIN_DATE());
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One extra slot for the header: 4 devices give 5 items, and an empty list still gives 1
        // so the header is shown.
        if (mDataset.size() != 0)
            return mDataset.size() + 1;
        else
            return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every device needs a non-null IS_MASTER, since equals is called on it; "1" marks the
        // primary device.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (mDataset.size() > 0 && mDataset.get(position - 1).getIS_MASTER().equals("1")) {
            return TYPE_PRIMARY_ITEM;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Add data
     */
    public void add(int position, Device item) {
        // position is a dataset index; the RecyclerView row is one further down because of the
        // header, so add(0, d) notifies row 1.
        mDataset.add(position, item);
        notifyItemInserted(position + 1);
    }

    /**
     * Remove data
     */
    public void remove(Device item) {
        // The item must be in the list: indexOf uses Device.equals and returns -1 when it is
        // absent, and remove(-1) then throws IndexOutOfBoundsException.
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position + 1);
    }

    /**
     * Until a listener is set, or after null is passed, row clicks are ignored.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * ViewHolder header
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder {
        ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ViewHolder item
     */
    class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageView_device)
        ImageView mImageViewDevice;
        @BindView(R.id.textView_content)
        TextView mTextViewContent;
        @BindView(R.id.textView_date)
        TextView mTextViewDate;

        /**
         * The holder itself is the click listener for the whole row view.
         */
        ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Interface receives onClick events. *
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
