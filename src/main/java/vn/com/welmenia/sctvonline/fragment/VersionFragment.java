/*
 * Sets the host's title and fills the version text once the activity exists. On each resume it
 * tells MainActivity which screen is showing and reports the screen's title through the socket
 * singleton. Both casts require MainActivity as host.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;
import vn.com.welmenia.sctvonline.utls.Utilities;

/**
 * Shows the installed app's version name.
 */
public class VersionFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "VersionFragment";

    private Unbinder unbinder;
    @BindView(R.id.textView_version)
    TextView mTextViewVersion;

    public static VersionFragment newInstance() {
        return new VersionFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(getString(R.string.title_version));
        // text_version is a format string; the current version name from Utilities becomes its
        // argument.
        mTextViewVersion.setText(getString(R.string.text_version, Utilities.getCurrentVersionApp(getActivity())));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_version, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound text field once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateMenu(FRAGMENT_TAG);
        SocketSingleton.getInstance().trackingPosition(getString(R.string.title_version));
    }
}
