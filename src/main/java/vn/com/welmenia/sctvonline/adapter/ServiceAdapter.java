/*
 * Lists Service entries as rows showing a product name, an expiry date and a circle icon that is
 * checked for one selected position. The selection lives in the adapter: a caller handles the
 * click callback and passes a position to setPositionSeleted, which redraws every row.
 * onBindViewHolder then compares each row's position with the stored one to choose the icon.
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

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.service.Service;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Service> mDataset;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * -1 matches no row, so every circle starts unchecked until a position is selected.
     */
    private int mSelectedPosition = -1;

    public ServiceAdapter(Context context, ArrayList<Service> dataSet) {
        this.mContext = context;
        this.mDataset = dataSet;
        mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public void setPositionSeleted(int position) {
        this.mSelectedPosition = position;
        // A full refresh, because both the previously checked row and the new one must redraw, and
        // the old position is not kept.
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.textView_label_name)
        TextView mTextViewLabelName;
        @BindView(R.id.textView_label_expire_date)
        TextView mTextViewLabelExpireDate;
        @BindView(R.id.imageView_circle)
        ImageView mImageViewCircle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(view, getAdapterPosition());
            }

        }
    }


    public void add(int position, Service item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(Service item) {
        // position is an int, so the index overload of remove runs. An item not in the list gives
        // -1, and remove throws.
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position; a
        // list of 20 rows has 20 separate types.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_service_fragment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Service service = mDataset.get(position);

        viewHolder.mTextViewLabelName.setText(service.getPRODUCT_NAME());
        viewHolder.mTextViewLabelExpireDate.setText(service.getEXPIRE_DATE());
        // With mSelectedPosition 2, only row 2 gets the checked icon, and every other row is set
        // back to the plain circle, clearing the earlier choice on redraw.
        int imageId = mSelectedPosition == position ? R.drawable.ico_circle_checked : R.drawable.ico_circle;
        viewHolder.mImageViewCircle.setImageResource(imageId);

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
