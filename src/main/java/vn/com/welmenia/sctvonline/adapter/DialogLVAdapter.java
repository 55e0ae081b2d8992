/*
 * Lists a string array as single-choice rows, drawing a checked circle on the row at
 * mSelectedPosition and a plain circle on every other row. setPositionSeleted and swapDataSet
 * change that state and call notifyDataSetChanged, so the list calls getView again for its rows.
 * Row views are recycled, with their ViewHolder kept in the view's tag.
 */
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

import vn.com.welmenia.sctvonline.R;

public class DialogLVAdapter extends BaseAdapter{

	/**
	 * Starts at 0, so the first row shows as checked before any choice is made; it is not checked
	 * against the array length.
	 */
	private int mSelectedPosition=0;
	private String[] mDataSet;
	private LayoutInflater mLayoutInflater;

	@Override
	public int getCount() {
		return mDataSet.length;
	}

	@Override
	public String getItem(int position) {
		return mDataSet[position];
	}

	@Override
	public long getItemId(int position) {
		// Turning position into a string and parsing it back just yields position as a long.
		return Long.parseLong(""+position);
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		if (convertView == null) {
			view = mLayoutInflater.inflate(R.layout.listview_item_dialog_quality, parent,false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		holder.mTextView.setText(mDataSet[position]);
		// Both branches set the image, because a recycled row may still show the other state.
		if (mSelectedPosition == position) {
			holder.mImageView.setImageResource(R.drawable.ico_circle_checked_1);
		}else {
			holder.mImageView.setImageResource(R.drawable.ico_circle_1);
		}
		return view;
	}

    public int getmSelectedPosition() {
        return mSelectedPosition;
    }

    public void setPositionSeleted(int mSeletedPosition) {
        this.mSelectedPosition = mSeletedPosition;
		this.notifyDataSetChanged();
    }

    public void swapDataSet(String[] dataSet) {
        mDataSet = dataSet;
		this.notifyDataSetChanged();
    }

	static class ViewHolder{
		@BindView(R.id.text_view)
		TextView mTextView;
		@BindView(R.id.image_view)
		ImageView mImageView;

		ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}

	/**
	 * Stores the caller's array reference directly; swapDataSet later replaces it the same way.
	 */
	public DialogLVAdapter(String[] dataSet,Context context){
		mDataSet = dataSet;
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
}
