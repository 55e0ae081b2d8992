package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.ko.Ko;

/**
 * GridView adapter for the related songs of the KO "about" tab: poster, name and singer.
 */
public class KoInfoTabGVAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Ko> mData;

    public KoInfoTabGVAdapter(Context context, ArrayList<Ko> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return (mData != null) ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The Holder is kept in the view's tag, so a reused view keeps its bound fields.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ko_info_tab, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.initData(position);

        return convertView;
    }

    /**
     * Shows dataList in place of the current list. The caller keeps dataList too and indexes
     * grid clicks with it.
     */
    public void swapData(ArrayList<Ko> dataList) {
        mData = dataList;
        notifyDataSetChanged();
    }

    class Holder {
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.text_view)
        TextView mTextView;
        @BindView(R.id.singer_text_view)
        TextView mSingerTextView;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(final int position) {
            Ko ko = mData.get(position);
            ImageManager.loadImageGilde(mContext, ko.getKARAOKEPOSTER(), mImageView);
            mTextView.setText(ko.getKARAOKENAME());
            mSingerTextView.setText(ko.getKARAOKESINGER());
        }
    }

}
