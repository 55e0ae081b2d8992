/*
 * Shows the app's introduction page as HTML in a WebView hosted by MainActivity. onCreateView
 * inflates the layout and binds mWebView, then onActivityCreated runs init(). init() sets the
 * title, clears the WebView cache, registers response handlers on an IntroAPI and only then
 * requests the content, so the handlers are in place when the reply arrives. onResume highlights
 * this screen in the activity menu and reports the position to the socket tracker, and
 * onDestroyView releases the bindings.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.about.IntroResult;
import vn.com.welmenia.sctvonline.restapi.about.IntroAPI;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class IntroFragment extends MyBaseFragment  {
    public static final String FRAGMENT_TAG = "IntroFragment";

    /**
     * One IntroAPI per fragment; init() sets its listeners each time it runs.
     */
    private IntroAPI introAPI = new IntroAPI();

    private Unbinder unbinder;
    @BindView(R.id.webView)
    WebView mWebView;

    public IntroFragment() {
    }

    private void init() {
        try {
            MainActivity mActivity = (MainActivity) getActivity();
            mActivity.setTitle(getActivity().getString(R.string.title_intro));

            mWebView.clearCache(true);
            introAPI.setCompleteResponseListener(response -> {
                try{
                    IntroResult data = (IntroResult) response;
                    mWebView.getSettings().setDefaultTextEncodingName("utf-8");
                    // Only the first entry's CONTENT is shown. An empty data list throws here and
                    // is logged by the catch below, as is a reply that arrives after onDestroyView
                    // has nulled mWebView.
                    mWebView.loadDataWithBaseURL(null, data.getData().get(0).getCONTENT(), "text/html", "utf-8", null);
                }catch (Exception ex){
                    Log.e(FRAGMENT_TAG, "Failed to show intro content", ex);
                }

            });

            introAPI.setErrorResponseListener(error -> {
                Log.e(FRAGMENT_TAG, "" + error);
            });
            introAPI.getAboutHtml();;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IntroFragment newInstance() {
        IntroFragment fragment = new IntroFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per onCreateView binding; a second unbind on the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateMenu(FRAGMENT_TAG);
        SocketSingleton.getInstance().trackingPosition(getString(R.string.title_intro));
    }
}
