/*
 * Builds the log list in onActivityCreated, after onCreateView has inflated and bound the views,
 * from the shared log queue's strings. Clearing drains that queue, so the entries are gone from
 * the app-wide queue, not only from this list.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.LogRecyclerAdapter;
import vn.com.welmenia.sctvonline.utls.AppController;

/**
 * Lists the last API calls kept in AppController.bLogQueue, oldest first. The clear text view
 * empties the queue and the list. Opened from the account screen, so the host is a LoginActivity.
 */
public class ShowLogFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "ShowLogFragment";

    private Unbinder unbinder;
    @BindView(R.id.clear_text_view)
    TextView mClearTextView;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    public static ShowLogFragment newInstance() {
        return new ShowLogFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((LoginActivity) getActivity()).setTitle(getString(R.string.title_show_log));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new LogRecyclerAdapter(getActivity(), AppController.bLogQueue.getAllString()));
        mClearTextView.setOnClickListener(v -> {
            // The loop relies on each get() taking one entry off the queue; it stops once size()
            // reaches 0.
            while (AppController.bLogQueue.size() > 0) {
                AppController.bLogQueue.get();
            }
            // A fresh adapter is set over the emptied queue's strings, rather than notifying the
            // old one.
            mRecyclerView.setAdapter(new LogRecyclerAdapter(getActivity(), AppController.bLogQueue.getAllString()));
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_log, container, false);
        // The Unbinder from bind is kept for onDestroyView, which clears the bound fields when the
        // view goes.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
