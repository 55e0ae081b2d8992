/*
 * Shows a list of address strings in a spinner, using the custom_spinner_adapter row layout.
 * getView inflates a row once, keeps a ButterKnife-bound holder in the row's tag, then sets the
 * row's text. Count and items come from the same list given to the parent ArrayAdapter, whose own
 * drop-down rows use the layout id passed in.
 */
package vn.com.welmenia.sctvonline.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;

public class CustomSpinnerAdapter extends ArrayAdapter {
    private Context context;
    private ArrayList<String> mAddress;
    private LayoutInflater mLayoutInflater;
    /**
     * Layout id given to the constructor and passed on to ArrayAdapter.
     */
    private int mResult;


    public CustomSpinnerAdapter(Context context, int mResult, ArrayList<String> addresses) {
        super(context, mResult, addresses);
        this.mAddress = addresses;
        this.context = context;
        this.mResult = mResult;
        mLayoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return mAddress.size();
    }

    @Override
    public Object getItem(int position) {
        return mAddress.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        // A null convertView means a new row must be inflated; otherwise the holder kept in its
        // tag is reused.
        View rowView = convertView;
        ViewHolder viewHolder;
        if (rowView == null) {
            rowView = mLayoutInflater.inflate(R.layout.custom_spinner_adapter, parent, false);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        viewHolder.mTextViewAddress.setText(mAddress.get(position));
        Log.d("aaaa", mAddress.get(position));
        return rowView;
    }


    /**
     * ButterKnife.bind fills mTextViewAddress from the view, so the field must not be private.
     */
    static class ViewHolder {
        @BindView(R.id.textView_spinner)
        TextView mTextViewAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
