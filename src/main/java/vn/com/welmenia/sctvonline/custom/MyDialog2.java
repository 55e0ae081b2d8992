/*
 * Shows a titled single-choice list of strings in a dialog with OK and, optionally, Cancel. The
 * constructor stores the items, starting selection and title. onCreate inflates the layout, binds
 * the views, builds the adapter and wires the clicks, so reloadData and setDefaultPos, which use
 * that adapter, only work after the dialog has been created. Taps move the adapter's selected
 * position, and OK reports that position to the registered OnOkClickListener before dismissing.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.DialogLVAdapter;

public class MyDialog2 extends Dialog {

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

    private String[] data;

    private DialogLVAdapter adapter;
    private int defaultPos;
    private String title;
    /**
     * When true, onCreate hides the Cancel button; only the five-argument constructor sets it.
     */
    private boolean isHideCancel = false;

    public MyDialog2(Context context, String[] data, int defaultPos, String title) {
        super(context);
        this.context = context;
        this.data = data;
        this.defaultPos = defaultPos;
        this.title = title;
    }

    public MyDialog2(Context context, String[] data, int defaultPos, String title, boolean isHideCancel) {
        super(context);
        this.context = context;
        this.data = data;
        this.defaultPos = defaultPos;
        this.title = title;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_layout);
        ButterKnife.bind(this);
        if (isHideCancel) {
            buttonCancel.setVisibility(View.GONE);
        } else {
            buttonCancel.setVisibility(View.VISIBLE);
        }
        titleTextView.setText(title);
        // An empty array means the items are still to come, so the loading area stands in for the
        // list until reloadData supplies rows.
        if (data.length == 0) {
            listView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
        adapter = new DialogLVAdapter(data, context);
        adapter.setPositionSeleted(defaultPos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap only moves the highlight; nothing is reported until OK is pressed.
                adapter.setPositionSeleted(i);
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (okClickListener != null) {
                    // With no rows there is no valid selection, so the listener is skipped but the
                    // dialog still closes; OK on an empty array just dismisses.
                    if (data.length > 0) {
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
     * Needs onCreate to have run. A non-empty array replaces the loading area with the list. An
     * empty one keeps the loading area up but swaps its spinner for the error text, whose wording
     * setMessage can set.
     */
    public void reloadData(String[] data) {
        if (data.length > 0) {
            listView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            errorTextView.setVisibility(View.VISIBLE);
        }
        // The field is replaced too because the OK handler checks its length to decide whether to
        // notify.
        this.data = data;
        adapter.swapDataSet(data);
    }

    /**
     * The field update alone would not move the visible highlight, so the adapter is told as well.
     */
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

    /**
     * position is the adapter's selected index at the moment OK is pressed.
     */
    public interface OnOkClickListener {
        void OnOkClick(int position);
    }
}
