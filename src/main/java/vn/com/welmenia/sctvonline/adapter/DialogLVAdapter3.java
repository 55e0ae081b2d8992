/*
 * Backs a ListView of Device rows with one selected position. getView inflates or reuses a row,
 * then binds the name, a grey or white background, a checked or empty circle, and a device image
 * that Glide loads and that is then redrawn tinted dark grey. The selection starts at 0 and
 * changes through setPositionSeleted, while swapDataSet replaces the list; both redraw the list
 * through notifyDataSetChanged. Every row lookup indexes mDataSet directly, so positions only make
 * sense against the current list.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.share.Device;
import vn.com.welmenia.sctvonline.utls.AppController;

public class DialogLVAdapter3 extends BaseAdapter {

    private ArrayList<Device> mDataSet;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Index of the one row drawn as checked. Before any call to setPositionSeleted the first row
     * is checked, and the value is never checked against the list size.
     */
    private int mSelectedPosition = 0;

    public DialogLVAdapter3(ArrayList<Device> data, Context context) {
        this.mDataSet = data;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
    }

    /**
     * Draws sourceBitmap into a new ARGB_8888 bitmap of the same size through a
     * LightingColorFilter, then shows that copy in imageView. The filter multiplies each channel
     * by resColor and adds the color 1, which only raises blue. With DKGRAY (0x44 in each channel)
     * a white pixel becomes red 68, green 68, blue 69.
     */
    private void changeBitmapColor(Bitmap sourceBitmap, ImageView imageView, int resColor) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        ColorFilter filter = new LightingColorFilter(resColor, 1);
        p.setColorFilter(filter);
        imageView.setImageBitmap(resultBitmap);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, p);
    }

    @Override
    public int getCount() {
        return this.mDataSet.size();
    }

    @Override
    public Device getItem(int i) {
        return this.mDataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the id, so an id names a row slot and not a particular
        // Device.
        return Long.parseLong("" + i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // With no recycled row, a new row is inflated and its holder is stored as the tag. A
        // recycled row gets its holder back from the tag, so the views are not looked up again.
        if (view == null) {
            view = this.mLayoutInflater.inflate(R.layout.listview_item_dialog_3, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Any exception while binding, such as a null connect id, type or image string, is only
        // logged, and the row is returned partly bound.
        try {
            viewHolder.mTextView.setText(this.mDataSet.get(i).getDevice_name());

            // A row turns grey only when three things hold: the device has a non-empty connect id,
            // its type is the string "9", and that id differs from the current user's DEVICE_ID.
            // Every other case resets the row to white, which recycled rows need.
            if (!(this.mDataSet.get(i).getDevice_id_connect().isEmpty()) &&
                    this.mDataSet.get(i).getDevice_type().equals("9") &&
                    !(this.mDataSet.get(i).getDevice_id_connect().equals(AppController.bUser.getDEVICE_ID()))){
                viewHolder.mParentLayout.setBackgroundColor(Color.LTGRAY);
            }else {
                viewHolder.mParentLayout.setBackgroundColor(Color.WHITE);
            }

            // Both branches set an icon, so a recycled row never keeps the check mark of the item
            // it showed before.
            if (this.mSelectedPosition == i){
                viewHolder.mImageView.setImageResource(R.drawable.ico_circle_checked_1);
            }else {
                viewHolder.mImageView.setImageResource(R.drawable.ico_circle_1);
            }

            // The image loads only for a non-empty image string. Otherwise any pending Glide
            // request and the drawable are cleared, so a recycled row does not keep the previous
            // device's picture.
            if (!(this.mDataSet.get(i).getDevice_image().isEmpty()))
                Glide.with(this.mContext)
                        .load(this.mDataSet.get(i).getDevice_image())
                        .asBitmap()
                        .into(new BitmapImageViewTarget(viewHolder.mDeviceImageView){
                                  // Captures this row's holder, so the callback can reach its
                                  // device image view.
                                  final ViewHolder capturedHolder = viewHolder;
                                  @Override
                                  public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                                      // The superclass shows the plain bitmap first;
                                      // changeBitmapColor then replaces it with the tinted copy.
                                      super.onResourceReady(bitmap, anim);
                                      changeBitmapColor(bitmap, capturedHolder.mDeviceImageView, Color.DKGRAY);
                                  }
                              }
                        );
            else {
                Glide.clear(viewHolder.mDeviceImageView);
                viewHolder.mDeviceImageView.setImageDrawable(null);
            }
        } catch (Exception e) {
            Log.e("Dialog device", "null data");
        }

        return view;
    }

    /*
    *
    * View Holder of ListView
    *
    */
    static class ViewHolder {
        /**
         * These fields are filled when the holder is built and are used by getView on every bind.
         */
        @BindView(R.id.text_view) TextView mTextView;
        @BindView(R.id.image_view) ImageView mImageView;
        @BindView(R.id.device_image_view) ImageView mDeviceImageView;
        @BindView(R.id.parent_layout) LinearLayout mParentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getmSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Stores the position and redraws. A position outside the list simply leaves no row checked.
     */
    public void setPositionSeleted(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying and keeps the selected position as it is. That
     * position may then point at a different device, or past the end of the new list.
     */
    public void swapDataSet(ArrayList<Device> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }
}
