package vn.com.welmenia.sctvonline.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.game.DataAnswer;

/**
 * Adapter where any number of answers may be chosen. The choices are kept per row position, not
 * in each CheckBox, because row views are recycled.
 */
public class CustomCheckBoxGroup extends BaseAdapter {
    private ArrayList<DataAnswer> dataAnswers;
    private boolean[] checkedPositions;
    private LayoutInflater inflater;

    public CustomCheckBoxGroup(Context context, ArrayList<DataAnswer> lstDataAnswer) {
        this.dataAnswers = lstDataAnswer;
        this.checkedPositions = new boolean[lstDataAnswer.size()];
        inflater = LayoutInflater.from(context);
    }

    /**
     * The tag holds the row position set in getView. A click flips that row only.
     */
    private void itemCheckChanged(View v) {
        int position = (Integer) v.getTag();
        checkedPositions[position] = !checkedPositions[position];
        notifyDataSetChanged();
    }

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
     * Returns the ANSWER_IDs of the checked rows in list order, joined by commas ("2,3"), or an
     * empty string while nothing is checked.
     */
    public String getListAnswerCheckBox() {
        StringBuilder answerIds = new StringBuilder();
        for (int i = 0; i < dataAnswers.size(); i++) {
            if (checkedPositions[i]) {
                if (answerIds.length() > 0) {
                    answerIds.append(",");
                }
                answerIds.append(dataAnswers.get(i).getANSWER_ID());
            }
        }
        return answerIds.toString();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_custom_row_checkbox, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(dataAnswers.get(position).getANSWER_CONTENT());
        // Set on every bind, because a recycled row may still show another row's state.
        holder.checkBox.setChecked(checkedPositions[position]);
        holder.checkBox.setTag(position);
        holder.label.setTag(position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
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
        private CheckBox checkBox;
    }
}
