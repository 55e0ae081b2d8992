/*
 * Lists Language entries as text-only settings rows. getView inflates a row only when the list
 * passes no view to reuse, and it keeps each row's holder in the view's tag. Later binds reuse
 * that holder and only reset the label.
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
import vn.com.welmenia.sctvonline.model.language.Language;

public class ListSettingListViewAdapter extends BaseAdapter {

    /**
     * Caches the row's label view. ButterKnife.bind fills it once, when the row view is created.
     */
    static class ViewHolder {
        @BindView(R.id.textView_lable_name)
        TextView mTextViewLableName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<Language> mDataSet;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Constructer of this class
     *
     * @param dataSet  - data set
     * @param context: context to inflate listview
     */
    public ListSettingListViewAdapter(ArrayList<Language> dataSet, Context context) {
        this.mDataSet = dataSet;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public Language getItem(int i) {
        return mDataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is turned into text and then parsed, so an id of 3 becomes "3" and then 3L. Text
        // that is not a decimal number makes parseLong throw NumberFormatException.
        return Long.parseLong("" + mDataSet.get(i).getId());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflated rows are not attached here, because the list adds them itself. The holder
        // stored in the tag is read back whenever the same view is reused.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.listview_item_list_setting, viewGroup,
                    false);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The label is set on every bind, so a reused row never keeps the previous entry's name.
        holder.mTextViewLableName.setText(mDataSet.get(i).getName());

        return view;
    }

    public void setPositionSeleted(int posSeleted) {
        notifyDataSetChanged();
    }

}
