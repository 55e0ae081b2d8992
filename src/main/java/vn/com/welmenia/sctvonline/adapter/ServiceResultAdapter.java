/*
 * Binds a list of Service entries to rows that show PRODUCT_NAME and EXPIRE_DATE.
 * onCreateViewHolder inflates recycle_item_service_result and ButterKnife fills the holder's
 * fields. onBindViewHolder then writes the entry at each position into those fields.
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
import vn.com.welmenia.sctvonline.model.service.Service;

/**
 * Read-only list of the member's services after a change: name and expiry date, no selection.
 */
public class ServiceResultAdapter extends RecyclerView.Adapter<ServiceResultAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held as the caller's own object, not copied. It must not be null, because getItemCount calls
     * size() on it directly. An empty list gives zero rows.
     */
    private ArrayList<Service> mDataset;

    public ServiceResultAdapter(Context context, ArrayList<Service> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it to the parent. The RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_service_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Service service = mDataset.get(position);
        holder.mTextViewLabelName.setText(service.getPRODUCT_NAME());
        holder.mTextViewLabelExpireDate.setText(service.getEXPIRE_DATE());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_label_name)
        TextView mTextViewLabelName;
        @BindView(R.id.textView_label_expire_date)
        TextView mTextViewLabelExpireDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
