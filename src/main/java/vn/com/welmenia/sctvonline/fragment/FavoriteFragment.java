/*
 * Shows the signed-in member's favourites, fetched once each time the fragment's activity is
 * created. init casts the host to MainActivity, starts the spinner, registers FavoriteAPI's
 * listeners and requests the list. A successful response builds a new FavoriteRecyclerAdapter from
 * the result's data, message and catalogue ID, wires up the RecyclerView and stops the spinner.
 * onResume tells the host which fragment is showing and reports the screen through
 * SocketSingleton.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.FavoriteRecyclerAdapter;
import vn.com.welmenia.sctvonline.model.favorite.FavoriteResult;
import vn.com.welmenia.sctvonline.restapi.favorite.FavoriteAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class FavoriteFragment extends MyBaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;

    private Unbinder unbinder;

    /**
     * Set in init by casting the host activity; a host that is not a MainActivity throws there,
     * and the exception is caught and printed.
     */
    private MainActivity mActivity;
    private FavoriteRecyclerAdapter mAdapter;

    /**
     * Its listeners must be registered before getListFavourite is called, which init does in that
     * order.
     */
    private FavoriteAPI favoriteAPI = new FavoriteAPI();

    public static final String FRAGMENT_TAG = "FavoriteFragment";

    private void init() {

        try {

            mActivity = (MainActivity) getActivity();
            mActivity.setTitle(getString(R.string.title_favorite));

            // Stopped in both callbacks, either after the adapter is installed or on error.
            mProgressBar.start();

            favoriteAPI
                    .setCompleteResponseLitener(new FavoriteAPI.OnCompleteResponseLitener() {
                        @Override
                        public void OnCompleteResponse(Object result) {

                            // If the response arrives after onDestroyView has nulled the views,
                            // the resulting exception is caught and printed here.
                            try {
                                FavoriteResult favoriteResult = (FavoriteResult) result;

                                // The adapter, layout manager and fixed-size flag are set only
                                // when data arrives, so the RecyclerView has no adapter until the
                                // first response.
                                mAdapter = new FavoriteRecyclerAdapter(
                                        mActivity, favoriteResult.getData(),
                                        favoriteResult.getMessage(),
                                        favoriteResult.getCATE_LOG_ID());
                                mRecyclerView.setHasFixedSize(true);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(
                                        mActivity));
                                mRecyclerView.setAdapter(mAdapter);

                                mProgressBar.stop();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            favoriteAPI
                    .setErrorResponseLitener(new FavoriteAPI.OnErrorResponseLitener() {
                        @Override
                        public void OnErrorResponse(String error) {
                            // Guards against the views having been unbound before the error
                            // arrives.
                            if (mProgressBar != null)
                                mProgressBar.stop();
                        }
                    });
            // MEMBER_ID is turned into a String by appending an empty string.
            favoriteAPI
                    .getListFavourite(AppController.bUser.getMEMBER_ID() + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return A new instance of fragment FavoriteFragment.
     */
    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // init needs both the activity and the views bound in onCreateView.
        init();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favorite, container,
                false);
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are null after this, which is why the callbacks null-check or catch.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((MainActivity) getActivity())
                    .updateMenu(FRAGMENT_TAG);
            // Reports this screen through the socket each time it becomes visible again.
            SocketSingleton.getInstance().trackingPosition(getString(R.string.favorite));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
