/*
 * Feeds a ListView from a list of TopupSms. getView inflates listview_item_topup_sms only when the
 * ListView offers no view to reuse, and keeps a ViewHolder in the view's tag. It then writes the
 * service number and price at position i into that holder.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.sms.TopupSms;

/**
 * SMS top-up options: the short code to send to and the amount it charges.
 */
public class TopupSmsListViewAdapter extends BaseAdapter {

    /**
     * Static, so a holder keeps no reference to the adapter. ButterKnife fills its fields from the
     * row view.
     */
    static class ViewHolder {
        @BindView(R.id.textView_service_number)
        TextView mTextViewServiceNumber;
        @BindView(R.id.textView_label_price)
        TextView mTextViewLabelPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<TopupSms> mDataSet;
    private LayoutInflater mLayoutInflater;

    public TopupSmsListViewAdapter(Context context, ArrayList<TopupSms> dataSet) {
        this.mDataSet = dataSet;
        // The inflater is fetched once from the context and reused for every row.
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public TopupSms getItem(int i) {
        return mDataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A non-null view was built by this adapter earlier, so its tag is the ViewHolder set in
        // this branch.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.listview_item_topup_sms, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mTextViewServiceNumber.setText(mDataSet.get(i).getServiceNumber());
        holder.mTextViewLabelPrice.setText(mDataSet.get(i).getPrice());

        return view;
    }
}
