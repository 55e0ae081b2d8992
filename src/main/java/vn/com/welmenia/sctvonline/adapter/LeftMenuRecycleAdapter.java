package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.custom.CheckableTextView;
import vn.com.welmenia.sctvonline.model.user.TypeMenu;

/**
 * Left menu rows, each showing an icon and a name from a TypeMenu entry. The adapter must be built
 * with a MainActivity context, because every holder casts mContext to it.
 */
public class LeftMenuRecycleAdapter extends RecyclerView.Adapter<LeftMenuRecycleAdapter.ViewHolder> {
    // Store a member variable for the menu items
    private ArrayList<TypeMenu> mDataset;
    // Store the context for easy access
    private Context mContext;

    /**
     * Keeps the caller's list itself, not a copy, so swapDataSet may later clear and refill that
     * same list.
     */
    public LeftMenuRecycleAdapter(Context context, ArrayList<TypeMenu> mDatasets) {
        mContext = context;
        mDataset = mDatasets;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty menu instead of failing.
        return (mDataset != null) ? mDataset.size() : 0;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any failure while binding, such as a null entry, is logged, and the row keeps whatever
        // it showed before.
        try {
            Glide.with(mContext).load(mDataset.get(position).getTYPE_ICON()).thumbnail(1).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Shows the default category icon when the icon fails to load. Returning true
                    // skips Glide's own failure handling, so the default icon stays.
                    holder.mImageView.setImageResource(R.drawable.defaut_category);
                    return true;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.mImageView);
            holder.mCheckableTextView.setText(mDataset.get(position).getTYPE_NAME());
        } catch (Exception e) {
            Log.e("Item left menu", "null data");
        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.recycle_item_left_menu, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    /**
     * If a list already exists, its contents are replaced in place, so anyone else holding that
     * list sees the change. If none exists, or it is the given list itself, the given list is
     * adopted as is. Either way, every row
     * is redrawn.
     */
    public void swapDataSet(ArrayList<TypeMenu> dataSet) {
        if (mDataset != null && mDataset != dataSet) {
            mDataset.clear();
            mDataset.addAll(dataSet);
        } else {
            mDataset = dataSet;
        }
        notifyDataSetChanged();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.checkable_text_view)
        CheckableTextView mCheckableTextView;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder handles row clicks itself. This cast fails unless the context is a
            // MainActivity.
            itemView.setOnClickListener(this);

            ((MainActivity) mContext).addMenuRow(itemView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is -1 while the row is not laid out. Both IDs must be integer
            // strings, such as "12". Otherwise the exception is logged and the click is ignored.
            try {
                ((MainActivity) mContext).onMenuClick(v, Integer.parseInt(mDataset.get(getAdapterPosition()).getTYPE_ID()), Integer.parseInt(mDataset.get(getAdapterPosition()).getCATE_ID()));
            } catch (Exception e) {
                Log.e("Item left menu", "wrong data");
            }
        }
    }
}
