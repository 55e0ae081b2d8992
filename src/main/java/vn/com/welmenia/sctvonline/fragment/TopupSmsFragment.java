/*
 * Lists SMS top-up options in a ListView through TopupSmsListViewAdapter. onActivityCreated calls
 * setupView, which creates the adapter around smsList and then calls loadSms; loadSms refills
 * smsList with a fixed set of seven entries and notifies the adapter. The adapter is handed the
 * same list object the fragment fills, so clearing and adding to smsList is how the displayed rows
 * change.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.TopupSmsListViewAdapter;
import vn.com.welmenia.sctvonline.model.sms.TopupSms;

public class TopupSmsFragment extends BaseFragment {

    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.progressBar)
    ProgressView mProgressBar;
    @Bind(R.id.listView)
    ListView mListView;

    private TopupSmsListViewAdapter adapter;
    private LoginActivity loginActivity;
    /**
     * One list instance for the fragment's lifetime; the adapter is given this same instance in
     * setupView.
     */
    private ArrayList<TopupSms> smsList = new ArrayList<TopupSms>();

    private void setupView() {

        loginActivity = (LoginActivity)getActivity();
        loginActivity.setToolbarTitle(getString(R.string.title_topup));

        // The adapter must exist before loadSms runs, because loadSms calls notifyDataSetChanged
        // on it.
        adapter = new TopupSmsListViewAdapter(loginActivity, smsList);
        mListView.setAdapter(adapter);

        loadSms();
    }

    private void loadSms() {

        // Entries are built in memory without waiting, so the indicator starts and stops within
        // this one call.
        mProgressBar.start();

        if (smsList != null) {
            // Clearing first keeps a repeated call from appending a second copy of the seven
            // entries.
            smsList.clear();
        }

        TopupSms sms1 = new TopupSms("1", "8177", "1, 000 VNĐ");
        smsList.add(sms1);

        TopupSms sms2 = new TopupSms("2", "8277", "2, 000 VNĐ");
        smsList.add(sms2);

        TopupSms sms3 = new TopupSms("3", "8377", "3, 000 VNĐ");
        smsList.add(sms3);

        TopupSms sms4 = new TopupSms("4", "8477", "4, 000 VNĐ");
        smsList.add(sms4);

        TopupSms sms5 = new TopupSms("5", "8577", "5, 000 VNĐ");
        smsList.add(sms5);

        TopupSms sms6 = new TopupSms("6", "8677", "10, 000 VNĐ");
        smsList.add(sms6);

        TopupSms sms7 = new TopupSms("7", "8777", "15, 000 VNĐ");
        smsList.add(sms7);

        // Tells the adapter the shared list changed, so the ListView redraws its rows.
        adapter.notifyDataSetChanged();

        mProgressBar.stop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view fields are bound by this point, since onCreateView runs before
        // onActivityCreated.
        setupView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_sms, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
