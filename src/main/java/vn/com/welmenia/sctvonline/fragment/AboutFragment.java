/*
 * Shows a list of entries fetched from AboutAPI and opens the link of whichever entry is tapped.
 * onCreateView binds the list view and onActivityCreated calls init. init sets the screen title,
 * registers the response listeners and only then sends the request. A result of "1" fills a simple
 * text list with each entry's title. onResume updates the activity menu and reports this screen
 * through SocketSingleton, and onDestroyView releases the bindings so late responses find no list.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.about.About;
import vn.com.welmenia.sctvonline.model.about.AboutResult;
import vn.com.welmenia.sctvonline.restapi.about.AboutAPI;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class AboutFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "AboutFragment";
    @BindView(R.id.list_view)
    ListView mListView;
    private Unbinder unbinder;
    /**
     * A single API object per fragment; each call to init replaces its listeners before requesting
     * again.
     */
    private AboutAPI aboutAPI = new AboutAPI();

    /**
     * Runs only after the activity exists, because it casts getActivity() to MainActivity and
     * needs the list view bound in onCreateView.
     */
    private void init() {
        try {
            ((MainActivity) getActivity()).setTitle(getActivity().getString(R.string.title_about));
            final AboutFragment fragment = this;
            aboutAPI.setCompleteResponseListener(o -> {
                // The response may arrive after onDestroyView has unbound mListView (set back to
                // null) or after the fragment has left its activity, so it is dropped instead of
                // touching a dead view.
                if (fragment.mListView == null || fragment.getActivity() == null) {
                    return;
                }
                try {
                    final AboutResult result = (AboutResult) o;
                    // Only result code "1" fills the list; any other code leaves it empty and
                    // shows nothing.
                    if (result.getResult().equals("1")) {
                        ArrayList<String> items = new ArrayList<>();

                        for (About object : result.getData()) {
                            items.add(object.getTITLE());
                        }

                        ArrayAdapter<String> itemsAdapter =
                                new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_list_item_1, items);
                        fragment.mListView.setAdapter(itemsAdapter);
                        // position indexes result.getData() directly because items was built in
                        // the same order, one title per entry, so tapping row 2 opens the link of
                        // data entry 2.
                        fragment.mListView.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(result.getData().get(position).getLINK()));
                            startActivity(Intent.createChooser(intent, fragment.getResources().getString(R.string.open_with)));
                        });
                    }

                } catch (Exception e) {
                    throw new RuntimeException();
                }
            });

            aboutAPI.setErrorResponseListener(s -> Log.e(FRAGMENT_TAG, "" + s));

            // Called after both listeners are set so the reply is delivered to them.
            aboutAPI.getAbout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container,
                false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is what makes the null check in the response listener stop
        // late updates.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateMenu(FRAGMENT_TAG);
        SocketSingleton.getInstance().trackingPosition(getString(R.string.title_about));
    }
}
