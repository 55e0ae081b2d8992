package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

/**
 * Shows log entries, each split into a method, a URL and its parameters.
 */
public class LogRecyclerAdapter extends RecyclerView.Adapter<LogRecyclerAdapter.ViewHolder> {
    // Store a member variable for the log entries
    private String[] mDataset;
    // Store the context for easy access
    private Context mContext;

    public LogRecyclerAdapter(Context context, String[] mDatasets) {
        mContext = context;
        mDataset = mDatasets;
    }

    @Override
    public int getItemCount() {
        // A null array shows an empty list.
        return (mDataset != null) ? mDataset.length : 0;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each entry must be three fields joined by "9aloha9". For example,
        // "GET9aloha9/list9aloha9a=1;b=2" shows GET, then /list, then a=1 and b=2 on two lines.
        String [] arrData = mDataset[position].split("9aloha9");
        // An entry that splits into any other number of parts shows empty views.
        if (arrData.length == 3) {
            holder.mMethodTextView.setText(arrData[0]);
            holder.mUrlTextView.setText(arrData[1]);

            // Semicolons separate the parameters, so each parameter goes on its own line.
            arrData[2] = arrData[2].replace(";","\n");
            holder.mParamTextView.setText(arrData[2]);
        } else {
            holder.mMethodTextView.setText("");
            holder.mUrlTextView.setText("");
            holder.mParamTextView.setText("");
        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.recycler_item_log_fragment, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        @BindView(R.id.method_text_view)
        TextView mMethodTextView;
        @BindView(R.id.url_text_view)
        TextView mUrlTextView;
        @BindView(R.id.param_text_view)
        TextView mParamTextView;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            // Fills the three text fields from the row layout. This holder sets no click handling.
            ButterKnife.bind(this, itemView);

        }
    }
}
