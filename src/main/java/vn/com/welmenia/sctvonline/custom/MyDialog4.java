/*
 * Shows a full-screen, searchable multi-pick list of Contact objects with OK and Cancel. onCreate
 * fills the screen, builds the adapter and wires row taps, the search box and the buttons.
 * reloadData later supplies contacts or a no-contacts message, and it needs that adapter to exist.
 * Row taps go to the adapter and typing filters it. OK hands the adapter's selected contacts to
 * the registered listener before dismissing.
 */
package vn.com.welmenia.sctvonline.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.DialogLVAdapter4;
import vn.com.welmenia.sctvonline.model.contact.Contact;

/*
    Dialog contacts
 */
public class MyDialog4 extends Dialog {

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

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.line_search)
    View lineSearchView;

    private ArrayList<Contact> data;

    private DialogLVAdapter4 adapter;
    private String title;

    public MyDialog4(Context context, ArrayList<Contact> data, String title) {
        // Uses the platform Theme_Light theme rather than a dialog theme; together with the
        // MATCH_PARENT window layout set in onCreate, the dialog fills the screen.
        super(context, android.R.style.Theme_Light);
        this.context = context;
        this.data = data;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_layout4);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        titleTextView.setText(title);
        // Empty data means the contacts are still loading, so the list is hidden and the search
        // box stays as the layout leaves it. With contacts, the search box and its underline are
        // shown.
        if (data.size() == 0) {
            listView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else if(data.size() > 0){
            editText.setVisibility(View.VISIBLE);
            lineSearchView.setVisibility(View.VISIBLE);
        }
        adapter = new DialogLVAdapter4(data, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter tracks which rows are picked; the dialog keeps no selection of its
                // own.
                adapter.rowClick(i);
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (okClickListener != null) {
                    if (data.size() > 0) {
                        // The listener receives the adapter's picked contacts, and it is skipped
                        // entirely when data is empty.
                        okClickListener.OnOkClick(adapter.getDataSelect());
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

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke refilters the adapter with the whole current text; typing "an"
                // filters first with "a" and then with "an".
                adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Once the search box gains focus, the window resizes for the soft keyboard so
                    // the list stays above it.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
    }

    /**
     * Call only after onCreate. With contacts it shows the list and the search controls. With none
     * it replaces the spinner with the no-contacts text while the loading area stays visible.
     */
    public void reloadData(ArrayList<Contact> data) {
        if (data.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            lineSearchView.setVisibility(View.VISIBLE);

        } else {
            progressBar.setVisibility(View.GONE);
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(context.getString(R.string.no_contacts));
        }
        // Kept in the field because the OK handler checks its size.
        this.data = data;
        adapter.swapDataSet(data);
    }

    private OnOkClickListener okClickListener;

    public void setOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public interface OnOkClickListener {
        void OnOkClick(ArrayList<Contact> listSelect);
    }
}
