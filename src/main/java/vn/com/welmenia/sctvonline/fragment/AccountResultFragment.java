/*
 * Receives a result code and message through its arguments and reads them in onCreate. It inflates
 * and binds the layout in onCreateView, then in onActivityCreated sets the host's title and the
 * alert text once the views exist. Its click handler reaches into the host's fragment stack, so
 * the fragment only works inside LoginActivity.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.model.fragment.StackItem;

/**
 * Result screen of an account change: the server's message under the title of the change (code 1
 * password change, 2 password reset, 4 profile update). Continue returns to the first screen of
 * LoginActivity's stack: the account overview, or the login form after a reset.
 */
public class AccountResultFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "AccountResultFragment";
    /**
     * Argument keys shared by newInstance and onCreate; both sides must use the same strings.
     */
    private static final String CODE_PARAM = "CODE_PARAM";
    private static final String MSG_PARAM = "MSG_PARAM";

    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.button_continute)
    Button mButtonContinute;

    private Unbinder unbinder;
    private LoginActivity mActivity;
    /**
     * Stays 0 when no arguments were set, which matches no case in init, so the title is left as
     * it was.
     */
    private int mCode;
    private String mMessage = "";

    public AccountResultFragment() {
    }

    /**
     * Arguments survive the fragment being recreated by the system, which constructor parameters
     * would not.
     */
    public static AccountResultFragment newInstance(int code, String message) {
        AccountResultFragment fragment = new AccountResultFragment();
        Bundle args = new Bundle();
        args.putInt(CODE_PARAM, code);
        args.putString(MSG_PARAM, message);
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        // The cast throws if the host is not a LoginActivity.
        mActivity = (LoginActivity) getActivity();
        switch (mCode) {
            case 1:
                mActivity.setTitle(getString(R.string.title_change_pass));
                break;
            case 2:
                mActivity.setTitle(getString(R.string.title_reset_pass));
                break;
            case 4:
                mActivity.setTitle(getString(R.string.title_update_profile));
                break;
            default:
                break;
        }
        // A null message, as when the arguments lack the message key, leaves the alert empty.
        mTextViewAlert.setText(mMessage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views used by init are already set.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCode = getArguments().getInt(CODE_PARAM);
            mMessage = getArguments().getString(MSG_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; this Unbinder throws if it is used a second time.
        unbinder.unbind();
    }

    @OnClick(R.id.button_continute)
    public void onClick() {
        // The screens between the first one and this result are dropped, so back from the first
        // screen behaves as at the start.
        StackItem first = mActivity.mFragmentStack.get(0);
        // The first item is read before the clear, so it can still be shown afterwards.
        mActivity.mFragmentStack.clear();
        mActivity.changeFragment(first.getFragment(), first.getTag());
    }
}
