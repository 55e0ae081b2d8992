/*
 * Backs a grid of series partitions, one cell per MovieSeries entry, each showing its
 * SERIES_PARTITION label. getView reuses convertView and the Holder tagged on it, so views are
 * looked up only for new cells. initData then sets the background colour from WATCHED and the text
 * colour from whether the partition equals def. swapDataSet replaces the list and redraws the
 * grid. A new value from setDef takes effect the next time the grid calls getView.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.movie.MovieSeries;

public class MovieSeriesTabGVAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MovieSeries> mData;
    /**
     * Partition label drawn in the highlight text colour; it stays "1" until setDef is called.
     */
    private String def = "1";

    public MovieSeriesTabGVAdapter(Context mContext, ArrayList<MovieSeries> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different entry after swapDataSet.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the cell the grid's layout
            // params without adding it to the grid here.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_movie_series_tab_fragment, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.initData(position);
        return convertView;
    }

    public void swapDataSet(ArrayList<MovieSeries> mData) {
        // The old list is emptied before the reference is replaced, so any other code holding that
        // list sees it cleared.
        if (this.mData != null) {
            this.mData.clear();
        }
        this.mData = mData;
        notifyDataSetChanged();
    }
    public void setDef(String def) {
        this.def = def;
    }
    class Holder {
        @BindView(R.id.text_view)
        TextView mTextView;

        public Holder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void initData(int position) {
            mTextView.setText(mData.get(position).getSERIES_PARTITION());
            // mutate() gives this cell its own copy of the background drawable, so recolouring one
            // cell does not repaint others that share the resource; any WATCHED value other than
            // "0" gets the movie_cate_group colour.
            if (!mData.get(position).getWATCHED().equals("0")){
                ((GradientDrawable) mTextView.getBackground().mutate()).setColor(ContextCompat.getColor(mContext, R.color.movie_cate_group));
            }else{
                ((GradientDrawable) mTextView.getBackground().mutate()).setColor(ContextCompat.getColor(mContext, R.color.series_color));
            }
            // Compared as strings, so only an exact match with def, for example "1" against the
            // default, gets the highlight colour.
            if (mData.get(position).getSERIES_PARTITION().equals(def)){
                mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.channel_tab_cate_title));
            }else{
                mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            }
        }
    }
}
