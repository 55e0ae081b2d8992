/*
 * Shows a titled single-choice list of Device objects in a dialog with OK and Cancel, and refuses
 * to select devices that are tied to another device. onCreate builds the adapter and wires the
 * listeners, so reloadData and setDefaultPos must follow creation. A tap either moves the
 * adapter's selection or shows a busy toast. OK passes the selected index to the registered
 * listener before dismissing.
 */
package vn.com.welmenia.sctvonline.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.DialogLVAdapter3;
import vn.com.welmenia.sctvonline.model.share.Device;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MyDialog3 extends Dialog {

    private Context context;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.button_ok)
    TextView buttonOk;

    @BindView(R.id.button_cancel)
    TextView buttonCancel;

    @BindView(R.id.dialog_title)
    TextView titleTextView;

    @BindView(R.id.loading_layout)
    FrameLayout loadingLayout;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.error_textview)
    TextView errorTextView;

    private ArrayList<Device> data;

    private DialogLVAdapter3 adapter;
    private int defaultPos;
    private String title;
    public MyDialog3(Context context, ArrayList<Device> data, int defaultPos, String title) {
        super(context);
        this.context = context;
        this.data = data;
        this.defaultPos = defaultPos;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_layout);
        ButterKnife.bind(this);
        titleTextView.setText(title);
        // An empty list shows the loading area in place of the list until reloadData brings
        // devices.
        if (data.size() == 0) {
            listView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
        adapter = new DialogLVAdapter3(data, context);
        adapter.setPositionSeleted(defaultPos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A row is selectable when its device has no connected ID, its type is not "9", or
                // it is connected to the current user's own device ID. For example, a type "9"
                // device connected to "A" is selectable for a user whose device ID is "A" but
                // gives the busy toast for one whose ID is "B". Indices are read from the data
                // field, which reloadData keeps in step with the adapter.
                if(data.get(i).getDevice_id_connect().isEmpty() || !data.get(i).getDevice_type().equals("9")
                        || data.get(i).getDevice_id_connect().equals(AppController.bUser.getDEVICE_ID())){
                    adapter.setPositionSeleted(i);
                }else {
                    Toast.makeText(MyDialog3.this.context, context.getString(R.string.device_busy), Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (okClickListener != null) {
                    // Nothing is reported for an empty list, yet the dialog still closes.
                    if (data.size() > 0) {
                        okClickListener.OnOkClick(adapter.getmSelectedPosition());
                    }
                }
                dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A non-empty list replaces the loading area with the list. An empty one leaves the loading
     * area up and swaps its spinner for the error text.
     */
    public void reloadData(ArrayList<Device> data) {
        if (data.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            errorTextView.setVisibility(View.VISIBLE);
        }
        // Stored so the tap check and the OK handler read the same rows the adapter shows.
        this.data = data;
        adapter.swapDataSet(data);
    }

    public void setDefaultPos(int pos) {
        this.defaultPos = pos;
        adapter.setPositionSeleted(pos);
    }

    public void setMessage(String message) {
        progressBar.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
    }

    private OnOkClickListener okClickListener;

    public void setOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public interface OnOkClickListener {
        void OnOkClick(int position);
    }
}
