/*
 * Shows the details of one karaoke item (Ko) taken from the fragment arguments, lists related
 * items in a grid, and hands play, favourite and send-to-device actions to MainActivity, KoManager
 * or SocketSingleton. newInstance puts the item in the arguments bundle and onCreate reads it
 * back. onCreateView binds the views, and onActivityCreated then runs init, which fills the views,
 * wires the listeners and starts the related-items request. onDestroyView unbinds and nulls the
 * views, so the related-list success callback checks mProgressBar before touching the UI.
 * favouriteStatus is shared state: init seeds it from the item and likeKo replaces it with the
 * server's answer.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.KoInfoTabGVAdapter;
import vn.com.welmenia.sctvonline.custom.MyDialog3;
import vn.com.welmenia.sctvonline.custom.MyGridView;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.manager.KoManager;
import vn.com.welmenia.sctvonline.model.ko.Ko;
import vn.com.welmenia.sctvonline.model.ko.KoFavouriteResult;
import vn.com.welmenia.sctvonline.model.ko.KoSearchResult;
import vn.com.welmenia.sctvonline.restapi.ko.KoFavoriteAPI;
import vn.com.welmenia.sctvonline.restapi.ko.KoRelatedAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class KoInfoTabFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "KoInfoTabFragment";
    /**
     * Bundle key that newInstance writes the item under and onCreate reads it back from.
     */
    private static final String KO_PARAM = "KO_PARAM";

    @BindView(R.id.view_text_view)
    TextView mViewTextView;
    @BindView(R.id.title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.expand_image)
    ImageView mExpandImage;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.product_tv)
    TextView mProductTv;
    @BindView(R.id.vote_image_view)
    ImageView mVoteImageView;
    @BindView(R.id.like_text_view)
    TextView mLikeTextView;
    @BindView(R.id.devote_image_view)
    ImageView mDevoteImageView;
    @BindView(R.id.dislike_text_view)
    TextView mDislikeTextView;
    @BindView(R.id.trailer_image)
    ImageView mTrailerImage;
    @BindView(R.id.trailer_layout)
    LinearLayout mTrailerLayout;
    @BindView(R.id.image_contain_layout)
    LinearLayout mImageContainLayout;
    @BindView(R.id.director_title_text_view)
    TextView mDirectorTitleTextView;
    @BindView(R.id.director_text_view)
    TextView mDirectorTextView;
    @BindView(R.id.actor_title_text_view)
    TextView mActorTitleTextView;
    @BindView(R.id.actor_text_view)
    TextView mActorTextView;
    @BindView(R.id.national_text_view)
    TextView mNnationalTextView;
    @BindView(R.id.year_text_view)
    TextView mYearTextView;
    @BindView(R.id.duration_text_view)
    TextView mDurationTextView;
    @BindView(R.id.category_text_view)
    TextView mCategoryTextView;
    @BindView(R.id.content_text_view)
    TextView mContentTextView;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.more_info_layout)
    LinearLayout mMoreInfoLayout;
    @BindView(R.id.grid_view)
    MyGridView mGridView;

    @BindView(R.id.retry_button)
    Button mRetryButton;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * The item on display. It stays null when the fragment has no arguments, and init then skips
     * filling the detail views.
     */
    private Ko mKo;

    /**
     * Backing list for the related grid. The item click handler indexes into this field, so it
     * must always be the same list the adapter was last given.
     */
    private ArrayList<Ko> mDataSetRelated = new ArrayList<>();

    private KoInfoTabGVAdapter mRelatedAdapter;

    /**
     * One API object of each kind is kept for the fragment's lifetime. Setting a listener again,
     * as likeKo does on every tap, replaces the previous one.
     */
    private KoRelatedAPI koRelatedAPI = new KoRelatedAPI();
    private KoFavoriteAPI koFavoriteAPI = new KoFavoriteAPI();

    /**
     * Favourite flag as the string "1" or otherwise. It starts at "0", is overwritten from the
     * item in init and is overwritten again from each favourite response.
     */
    private String favouriteStatus = "0";

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Stores the item in the arguments bundle rather than a field, so the framework keeps it when
     * the fragment is recreated.
     */
    public static KoInfoTabFragment newInstance(Ko param) {
        KoInfoTabFragment fragment = new KoInfoTabFragment();
        Bundle args = new Bundle();
        args.putParcelable(KO_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance. mKo then stays
        // null.
        if (getArguments() != null) {
            mKo = getArguments().getParcelable(KO_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ko_info_tab, container, false);
        // Binding must happen here, before onActivityCreated calls init, because init uses the
        // bound fields right away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs at this point because the views are already bound and getActivity is non-null,
        // and init casts it to MainActivity.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field. Callbacks that arrive later find mProgressBar null.
        unbinder.unbind();
    }

    private void init() {
        if (mKo != null) {
            // The item's own favourite flag becomes the starting state and is pushed to the
            // activity together with the poster and name.
            favouriteStatus = mKo.getkARAOKE_FAVOURITE();
            ((MainActivity) getActivity()).changeFavouriteStatus(favouriteStatus, false, mKo.getKARAOKEPOSTER(), mKo.getKARAOKENAME());
            // init data
            mTitleTextView.setText(mKo.getKARAOKENAME());
            mViewTextView.setText(mKo.getkARAOKE_VIEW());
            mProductTv.setText("");
            mActorTextView.setText(mKo.getKARAOKESINGER());
            mDirectorTextView.setText(mKo.getkARAOKE_AUTHOR());
            mProductTv.setText(mKo.getpRODUCT());
        }
        // Shows the content and hides the loader and error layout. initRelated makes the progress
        // bar visible again straight after.
        mProgressBar.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);

        // Tapping the title toggles the extra-info section, and the arrow icon follows it: visible
        // becomes gone with a down arrow, otherwise visible with an up arrow.
        mTitleLayout.setOnClickListener(view -> {
            if (mMoreInfoLayout.getVisibility() == View.VISIBLE) {
                mMoreInfoLayout.setVisibility(View.GONE);
                mExpandImage.setImageResource(R.drawable.ico_arrow_down);
            } else {
                mMoreInfoLayout.setVisibility(View.VISIBLE);
                mExpandImage.setImageResource(R.drawable.ico_arrow_up);
            }
        });

        mRelatedAdapter = new KoInfoTabGVAdapter(getActivity(), mDataSetRelated);

        mGridView.setAdapter(mRelatedAdapter);

        // Builds a play fragment for the tapped related item. If the activity reports an item of
        // that type id as already played, KoManager asks before playing; otherwise the draggable
        // panel opens directly. parseInt throws if the type id is not numeric.
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            Ko ko = mDataSetRelated.get(i);
            KoPlayInfoFragment fragment = KoPlayInfoFragment.newInstance(mDataSetRelated.get(i));
            if (((MainActivity) getActivity()).checkIsKOPlayed(Integer.parseInt(ko.getTYPEID()))) {
                KoManager.getInstance().askPlayNextKo((MainActivity) getActivity(), fragment, ko);
            } else {
                ((MainActivity) getActivity()).initializeDraggablePanel(fragment, KoPlayInfoFragment.FRAGMENT_TAG,
                        true, ko.getKARAOKEID(), Integer.parseInt(ko.getTYPEID()), "0", ko.getKARAOKENAME());
            }

        });

        initRelated();
    }

    /**
     * Shows the progress bar, registers both listeners and only then fires the request for the
     * current item's id, so the response always meets the new listeners.
     */
    private void initRelated() {
        mProgressBar.setVisibility(View.VISIBLE);

        koRelatedAPI.setCompleteResponseListener(response -> {
            // download complete
            if (mProgressBar == null) {
                // The view is already gone, and the next onActivityCreated loads the items again.
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            KoSearchResult result = (KoSearchResult) response;
            // An empty result keeps the previous list. A non-empty one replaces the field and
            // hands the same list to the adapter, so grid positions match mDataSetRelated in the
            // click handler.
            if (result.getData().size() > 0) {
                mDataSetRelated = result.getData();
                mRelatedAdapter.swapData(mDataSetRelated);
            }
        });
        // On failure the error is logged, the loader is hidden and the error layout is shown. The
        // try block absorbs exceptions such as a null view after unbinding.
        koRelatedAPI.setErrorResponseListener(response -> {
            try {
                Log.e(FRAGMENT_TAG, "Error: " + response);
                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        koRelatedAPI.KoRelated(mKo.getKARAOKEID());
    }

    /**
     * Plays only after init has made the content visible and an item is present.
     */
    public void performWatchMovie() {
        if (mScrollView.getVisibility() == View.VISIBLE && mKo != null) {
            watchMovie();
        }
    }

    /**
     * Passes the item's id, type, service, poster, name, duration, views, singer and author to the
     * activity's player. Empty strings and "0" fill the remaining positions.
     */
    private void watchMovie() {
        ((MainActivity) getActivity()).playMovie(mKo.getKARAOKEID(), "", "0", mKo.getTYPEID(), mKo.getSERVICEID(),
                false, "", mKo.getKARAOKEPOSTER(), mKo.getKARAOKENAME(), mKo.getKARAOKEPOSTER(),
                "", mKo.getkARAOKE_DURATION(), mKo.getkARAOKE_VIEW(), "", "0", "",
                mKo.getKARAOKESINGER(), mKo.getkARAOKE_AUTHOR(), "", "", "");
    }

    /**
     * For a logged-in user, sends the opposite of the current favourite flag. Otherwise it shows a
     * dialog whose positive button starts login and whose other button dismisses.
     */
    public void likeKo() {
        if (AppController.isUserLogined()) {
            String status = "1";
            // Example: current "1" sends "0", while "0" or any other value sends "1".
            if (favouriteStatus.equals("1")) {
                status = "0";
            }

            koFavoriteAPI.setCompleteResponseListener(response -> {
                try {
                    // The server's returned flag, not the value sent, becomes the new state. An
                    // empty data list or a wrong response type throws before the assignment, is
                    // logged below, and leaves favouriteStatus unchanged.
                    favouriteStatus = ((KoFavouriteResult) response).getData().get(0).getKARAOKE_FAVOURITE();
                    ((MainActivity) getActivity()).changeFavouriteStatus(favouriteStatus, true, "", "");
                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                            ((KoFavouriteResult) response).getMessage(), getString(R.string.action_ok),
                            (dialogInterface, i) -> dialogInterface.dismiss()).show();

                    // After a successful change, the favourites tab is refreshed so it reflects
                    // the new state.
                    reloadDataFavourite();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "like ko error" + e.getMessage());
                }
            });
            koFavoriteAPI.setErrorResponseListener(response -> {
                Log.e(FRAGMENT_TAG, "like ko error: " + response);
            });
            koFavoriteAPI.addFavorite(mKo.getKARAOKEID(), mKo.getTYPEID(), status);
        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                    getString(R.string.login_needed_error), getString(R.string.action_login), getString(R.string.action_skip),
                    (dialogInterface, i) -> ((MainActivity) getActivity()).startLogin(),
                    (dialogInterface, i) -> dialogInterface.dismiss()).show();
        }
    }

    /**
     * Looks up KoFragment by its tag and reloads its page at index 1 only when that page is a
     * KoFavoriteFragment. Any exception, such as a null activity, is printed and ignored.
     */
    public void reloadDataFavourite() {
        try {
            KoFragment koFragment = (KoFragment) getActivity().getSupportFragmentManager().findFragmentByTag(KoFragment.FRAGMENT_TAG);
            if (koFragment != null && koFragment.getFragment(1) instanceof KoFavoriteFragment) {
                KoFavoriteFragment favoriteFragment = (KoFavoriteFragment) koFragment.getFragment(1);
                if (favoriteFragment != null) {
                    favoriteFragment.reloadData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSocketKO() {
        try {
            // An empty id does nothing. A null item throws here and is caught below.
            if (!mKo.getKARAOKEID().isEmpty()) {
                // The device dialog is created empty and shown first, then handed to
                // SocketSingleton with the item id, "1", type, poster and name.
                MyDialog3 myDialog3 = new MyDialog3(getActivity(), new ArrayList<>(), 0, getString(R.string.choose_device));
                myDialog3.show();
                SocketSingleton.getInstance().getListDevice(myDialog3, mKo.getKARAOKEID(), "1",
                        mKo.getTYPEID(), mKo.getKARAOKEPOSTER(), mKo.getKARAOKENAME());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fixed string chosen by the type code. Codes 2, 3, 4, 7, 8, 9, 10, 13 and 23 each
     * have their own, and every other int falls to the default.
     */
    private String getAdTagUrl(int type) {
        switch (type) {
            case 2:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2641&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 3:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2647&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 4:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2648&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 7:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2642&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 8:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2643&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 9:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2644&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 10:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2645&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 13:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2646&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 23:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2791&nz=1&source=&block=1&format=vast&charset=UTF-8&provider=DANET";
            default:
                return "http://banners.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2721&nz=1&source=&block=1&format=vast&charset=UTF-8";
        }
    }
}
