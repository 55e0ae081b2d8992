/*
 * Shows a list of answers as rows, each with a text label and a radio button, and keeps one choice
 * by row index. getView binds each row and tags both the button and the label with the row's
 * position. A click on either stores that position and redraws the list, so only the matching row
 * shows as checked. getSelectedItem and deleteSelectedPosition then read or remove the chosen
 * answer.
 */
package vn.com.welmenia.sctvonline.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.game.DataAnswer;

public class CustomRadioGroup extends BaseAdapter {
    private ArrayList<DataAnswer> dataAnswers;
    /**
     * -1 means no row is chosen, and each method that indexes the list checks for it first.
     */
    private int selectedPosition = -1;// no selection by default
    private LayoutInflater inflater;
    private Context context;

    public CustomRadioGroup(Context context, ArrayList<DataAnswer> lstDataAnswer) {
        this.context = context;
        this.dataAnswers = lstDataAnswer;
        // Guarded because get(0) on an empty list would throw.
        if (!lstDataAnswer.isEmpty()) {
            Log.d("asssssss", lstDataAnswer.get(0).getANSWER_CONTENT());
        }
        Log.d("dsdssd", lstDataAnswer.size() + "");
        inflater = LayoutInflater.from(context);

    }

    /**
     * The view is the radio button or label of a row, and its tag is the Integer position set in
     * getView.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }

    /**
     * Removal shifts later items down one index, so the choice is cleared rather than left on a
     * neighbour. With three answers and index 1 chosen, index 1 would afterwards hold the old
     * third answer.
     */
    public void deleteSelectedPosition() {
        if (selectedPosition != -1) {
            dataAnswers.remove(selectedPosition);
            selectedPosition = -1;
            notifyDataSetChanged();
        }//if
    }//deleteSelectedPosition

    @Override
    public int getCount() {
        return dataAnswers.size();
    }

    @Override
    public Object getItem(int position) {
        return dataAnswers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns an empty string, not null, when nothing is chosen.
     */
    public String getSelectedItem() {
        String answerId = "";
        if (selectedPosition != -1) {
            answerId = dataAnswers.get(selectedPosition).getANSWER_ID();
        }

        return answerId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row gets its holder stored as the row's tag, and a recycled row reuses it, so the
        // view lookups happen once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_custom_row_layout, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }//if-else
        Log.d("why not", "sdfdsfdsfsdf");
        holder.label.setText(dataAnswers.get(position).getANSWER_CONTENT());
        // Set on every bind because a recycled row still shows the checked state of the row it
        // last held.
        holder.radioButton.setChecked(position == selectedPosition);
        String answerId = dataAnswers.get(position).getANSWER_ID();
        Log.d("aaaaaa", answerId);
        try {
            Integer.parseInt(answerId);
        } catch (NumberFormatException e) {
            Log.d("aaaaaa", "non-numeric answer id");
        }
        // Tags are rewritten on each bind since a recycled view still carries its old position.
        holder.radioButton.setTag(position);
        holder.label.setTag(position);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView label;
        private RadioButton radioButton;


    }
}
