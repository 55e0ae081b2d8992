/*
 * Shows a list of SMS top-up options inside a LoginActivity. onCreateView inflates the layout and
 * binds its views. onActivityCreated then sets the activity title, attaches the adapter and fills
 * the list with seven fixed entries, each holding an index, a short number and an amount label.
 * onDestroyView releases the bindings.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.TopupSmsListViewAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.sms.TopupSms;

public class TopupSmsFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "TopupSmsFragment";

    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Lives on the fragment rather than the view, so it outlives a destroyed view; loadData clears
     * it before refilling.
     */
    private ArrayList<TopupSms> mArrList = new ArrayList<>();
    private TopupSmsListViewAdapter mAdapter;
    private LoginActivity mActivity;

    private Unbinder unbinder;

    public static TopupSmsFragment newInstance() {
        return new TopupSmsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup_sms, container, false);
        // The Unbinder is kept so onDestroyView can release these views; the three bound fields
        // are only usable between this call and that one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView has bound the views, because init uses mListView and
        // mProgressBar and needs the host activity.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        // The host must be a LoginActivity, or this cast throws ClassCastException.
        mActivity = (LoginActivity) getActivity();
        mActivity.setTitle(getString(R.string.title_topup));

        mAdapter = new TopupSmsListViewAdapter(mActivity, mArrList);
        mListView.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        mProgressBar.start();
        // Clearing first means a second call, such as after the view is recreated, still leaves
        // seven entries rather than fourteen.
        if (mArrList != null)
            mArrList.clear();

        TopupSms topupSms = new TopupSms("1", "8177", "1, 000 VNĐ");
        mArrList.add(topupSms);
        topupSms = new TopupSms("2", "8277", "2, 000 VNĐ");
        mArrList.add(topupSms);
        topupSms = new TopupSms("3", "8377", "3, 000 VNĐ");
        mArrList.add(topupSms);
        topupSms = new TopupSms("4", "8477", "4, 000 VNĐ");
        mArrList.add(topupSms);
        topupSms = new TopupSms("5", "8577", "5, 000 VNĐ");
        mArrList.add(topupSms);
        topupSms = new TopupSms("6", "8677", "10, 000 VNĐ");
        mArrList.add(topupSms);
        topupSms = new TopupSms("7", "8777", "15, 000 VNĐ");
        mArrList.add(topupSms);

        // The entries are added after the adapter was set, so the list view is told to redraw.
        mAdapter.notifyDataSetChanged();

        // Every entry is built on the calling thread, so the progress view stops in the same call
        // that started it.
        mProgressBar.stop();
    }

}
