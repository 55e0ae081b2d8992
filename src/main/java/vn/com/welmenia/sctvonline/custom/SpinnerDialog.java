package vn.com.welmenia.sctvonline.custom;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;

/**
 * Picker dialog over a list of texts (the cities) with a search box that filters the list as the
 * user types. A pick reports the text and its index in the full list, then closes the dialog.
 */
public class SpinnerDialog {
    private Context context;
    private ArrayList<String> items;
    private String dTitle;
    private String closeTitle;
    private int style;
    private OnSpinerItemClick onSpinerItemClick;
    private AlertDialog alertDialog;

    public SpinnerDialog(Context context, ArrayList<String> items, String dialogTitle) {
        this(context, items, dialogTitle, 0, context.getString(R.string.dialog_button_close));
    }

    /**
     * style is a window animation style, 0 for none; closeTitle is the text of the close button.
     */
    public SpinnerDialog(Context context, ArrayList<String> items, String dialogTitle, int style, String closeTitle) {
        this.context = context;
        this.items = items;
        this.dTitle = dialogTitle;
        this.style = style;
        this.closeTitle = closeTitle;
    }

    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    public void showSpinerDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_spinner, null);
        TextView titleTextView = view.findViewById(R.id.dialog_title);
        TextView closeTextView = view.findViewById(R.id.button_close);
        EditText searchEditText = view.findViewById(R.id.editText);
        ListView listView = view.findViewById(R.id.listView);

        titleTextView.setText(dTitle);
        closeTextView.setText(closeTitle);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);

        alertDialog = new AlertDialog.Builder(context).setView(view).create();
        if (style != 0 && alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = style;
        }

        // Positions refer to the filtered list, so the index reported is looked up in the full
        // list.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            String item = adapter.getItem(position);
            if (onSpinerItemClick != null) {
                onSpinerItemClick.onClick(item, items.indexOf(item));
            }
            alertDialog.dismiss();
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        closeTextView.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();
    }

    public interface OnSpinerItemClick {
        void onClick(String item, int position);
    }
}
