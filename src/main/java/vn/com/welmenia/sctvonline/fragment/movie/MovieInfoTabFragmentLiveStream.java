/*
 * Shows the details of one live-stream item and starts its playback, voting, favouriting, casting
 * and sharing. onCreateView reads vodId, vodSingle, typeId and vodCate from the arguments and
 * calls init, which adapts the labels to the type id, requests the item info and, on the response,
 * binds the first VOD_DETAIL entry to the views. The same response fills instance fields that
 * later actions forward: watchMovie, sendSocketVOD, shareVOD and the related-item list. Voting and
 * favouriting both require a logged-in user and keep the server's returned status in fields, so
 * the next tap toggles from that state. performWatchMovie waits until the info has loaded, and
 * reloadData only changes the partition used by later calls.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieRelatedRecyclerAdapter;
import vn.com.welmenia.sctvonline.custom.MyDialog;
import vn.com.welmenia.sctvonline.custom.MyDialog3;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.contact.Contact;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieAddFavouResult;
import vn.com.welmenia.sctvonline.model.movie.MovieInfo;
import vn.com.welmenia.sctvonline.model.movie.MovieInfoResult;
import vn.com.welmenia.sctvonline.model.movie.MovieQuality;
import vn.com.welmenia.sctvonline.model.movie.MovieQualityResult;
import vn.com.welmenia.sctvonline.model.movie.MovieVote;
import vn.com.welmenia.sctvonline.model.movie.MovieVoteResult;
import vn.com.welmenia.sctvonline.restapi.contact.ShareVodAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieAddFavouAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieInfoAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieQualityAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieVoteAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;
import vn.com.welmenia.sctvonline.utls.Utilities;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so network
 * callbacks that touch views wrap that work in try/catch in case they arrive after unbinding.
 */
public class MovieInfoTabFragmentLiveStream extends MyBaseFragment {

    /**
     * Used as the log tag for every Log.e call in this class.
     */
    public static final String FRAGMENT_TAG = "MovieInfoTabFragment";
    @BindView(R.id.title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.retry_button)
    Button mRetryButton;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.more_info_layout)
    LinearLayout mMoreInfoLayout;
    @BindView(R.id.expand_image)
    ImageView mExpandImage;
    @BindView(R.id.vote_image_view)
    ImageView mVoteImageView;
    @BindView(R.id.devote_image_view)
    ImageView mDevoteImageView;
    @BindView(R.id.view_text_view)
    TextView mViewTextView;
    @BindView(R.id.like_text_view)
    TextView mLikeTextView;
    @BindView(R.id.dislike_text_view)
    TextView mDisLikeTextView;
    @BindView(R.id.product_tv)
    TextView productTV;
    @BindView(R.id.director_title_text_view)
    TextView mDirectorTitleTV;
    @BindView(R.id.director_text_view)
    TextView mDirectorTextView;
    @BindView(R.id.actor_title_text_view)
    TextView mActorTitleTV;
    @BindView(R.id.actor_text_view)
    TextView mActorTextView;
    @BindView(R.id.national_text_view)
    TextView mNationalTextView;
    @BindView(R.id.year_text_view)
    TextView mYearTextView;
    @BindView(R.id.textView_label_duration)
    TextView mLabelDuration;
    @BindView(R.id.duration_text_view)
    TextView mDurationTextView;
    @BindView(R.id.category_text_view)
    TextView mCategoryTextView;
    @BindView(R.id.content_text_view)
    TextView mContentTextView;
    @BindView(R.id.toogleButton)
    SwitchCompat toggleButton;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_contain_layout)
    LinearLayout imageContainLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    private Unbinder unbinder;
    /**
     * Each API object is created once per fragment and reused, and its listeners are set again
     * before every request.
     */
    private MovieInfoAPI movieInfoAPI = new MovieInfoAPI();
    private MovieAddFavouAPI movieAddFavouAPI = new MovieAddFavouAPI();
    private MovieVoteAPI movieVoteAPI = new MovieVoteAPI();
    /**
     * vodSingle, typeId and vodId come from the arguments bundle and are null if a key is missing.
     * vodSingle "1" marks a single-part item; any other value adds a part label to titles.
     */
    private String vodSingle;
    private String typeId;
    private String vodId;
    /**
     * Stays null until the first info response binds successfully; performWatchMovie refuses to
     * start playback while it is null.
     */
    private MovieInfo data;
    /**
     * Part number sent with the quality request and shown in multi-part titles. It starts at "1"
     * and is changed only through reloadData.
     */
    private String partition = "1";
    private String vodCate = "";
    /**
     * "1" means the item is a favourite. likeMovie requests the opposite value, so an empty status
     * (before the info loads) requests "1".
     */
    private String favouriteStatus = "";
    /**
     * "1" is a like, "-1" is a dislike, and any other value shows both icons as neutral.
     */
    private String voteStatus = "";
    /**
     * Set while a quality request is pending so performWatchMovie ignores repeated taps. It is
     * cleared in every response and error path of watchMovie.
     */
    private boolean isPerform = false;
    private String posterUrl = "";
    private String verPosterUrl = "";
    private String movieName = "";
    private String movieDes = "";
    /**
     * Both managers are created in init, and the list/grid switch swaps between them on the
     * related-items RecyclerView.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.LayoutManager mGridLayoutManager;
    private MovieRelatedRecyclerAdapter adapter;
    private MovieQualityAPI movieQualityAPI = new MovieQualityAPI();
    /**
     * These values are copied from the info response and passed unchanged to the quality chooser
     * dialog or straight to playback.
     */
    private String vodDuration = "";
    private String vodView = "";
    private String vodPublishYear = "";
    private String vodIsAdvertisement = "";
    /**
     * True when the response's IS_ADVERTISEMENT is anything other than "0". watchMovie then looks
     * up an ad tag URL for the type id.
     */
    private boolean isShowAds = false;
    private String adTagUrl = "";
    /**
     * Age message from the first VOD_AGE_DETAIL entry. It is empty when the item has no age rating
     * or that part of the response fails to parse.
     */
    private String message18 = "";
    private String vodActor = "";
    private String vodDirector = "";
    private String vodDesc = "";
    private String vodCountry = "";
    private String vodTotalPartition = "";


    /**
     * Maps a numeric type id to a VAST pre-roll ad tag URL. Nine listed ids each return their own
     * URL, and any other number, such as 1 or 5, returns the default URL.
     */
    private String getAdTagUrl(int typeIdInt) {
        switch (typeIdInt) {
            case 2:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2641&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 3:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2647&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 4:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2648&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 7:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2642&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 8:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2643&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 9:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2644&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 10:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2645&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 13:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2646&nz=1&source=&block=1&format=vast&charset=UTF-8";
            case 23:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2791&nz=1&source=&block=1&format=vast&charset=UTF-8&provider=DANET";
            default:
                return "http://ads.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2721&nz=1&source=&block=1&format=vast&charset=UTF-8";
        }
    }


    /**
     * Sets no arguments. The caller must attach a bundle with vodId, vodSingle and typeId, or
     * onCreateView skips init and nothing loads.
     */
    public static MovieInfoTabFragmentLiveStream newInstance() {
        return new MovieInfoTabFragmentLiveStream();
    }

    /**
     * Sends the requested vote for the current item. The response's first MovieVote then sets the
     * stored status, both icons and both counters. The like and dislike icons call this with a
     * value computed from the current voteStatus. Users who are not logged in get a dialog
     * offering login instead.
     */
    private void voteMovie(final String voteStatus) {
        if (AppController.isUserLogined()) {
            HashMap<String, String> param = new HashMap<>();
            param.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            param.put("vod_id", vodId);
            param.put("vote_status", voteStatus);

            // The listener is set before the request is sent, so the response is handled by this
            // callback with the current field values.
            movieVoteAPI.setCompleteResponseListener(result -> {
                try {
                    MovieVoteResult movieVoteResult = (MovieVoteResult) result;
                    ArrayList<MovieVote> movieVoteArray = movieVoteResult.getData();
                    // An empty data list throws here; the catch only logs it and leaves the icons
                    // and counts unchanged.
                    MovieVote movieVote = movieVoteArray.get(0);
                    // The server's status is stored instead of the requested one, so the next tap
                    // toggles from what the server accepted.
                    MovieInfoTabFragmentLiveStream.this.voteStatus = movieVote.getVOTE_STATUS();
                    // Example: "-1" highlights dislike and "1" highlights like. "0" or any other
                    // value shows both as neutral. A null status throws, and the catch below
                    // handles it. The default branch sits between the cases, but each branch
                    // breaks, so the order has no effect.
                    switch (MovieInfoTabFragmentLiveStream.this.voteStatus) {
                        case "-1":
                            mVoteImageView.setImageResource(R.drawable.like);
                            mDevoteImageView.setImageResource(R.drawable.dislike_1);
                            break;
                        default:
                            mVoteImageView.setImageResource(R.drawable.like);
                            mDevoteImageView.setImageResource(R.drawable.dislike);
                            break;
                        case "1":
                            mVoteImageView.setImageResource(R.drawable.like_1);
                            mDevoteImageView.setImageResource(R.drawable.dislike);
                            break;
                    }
                    mLikeTextView.setText(movieVote.getNUM_LIKE());
                    mDisLikeTextView.setText(movieVote.getNUM_DISLIKE());
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "vote movie error");
                }
            });

            // A network error is only logged; the icons and counts keep their previous state.
            movieVoteAPI.setErrorResponseListener(error -> Log.e(FRAGMENT_TAG, "vote movie error"));
            movieVoteAPI.voteMovie(param);
        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                    getString(R.string.login_needed_error), getString(R.string.action_login),
                    getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity) getActivity()).startLogin();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The skip button only closes the dialog, and no vote is sent.
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Starts playback of the current partition. It picks the ad URL, marks a request as pending,
     * then asks for the qualities of vodId and partition. More than one quality opens MyDialog so
     * the user can choose; exactly one plays at once through MainActivity.playLiveStream; none
     * shows an error dialog.
     */
    private void watchMovie() {
        if (isShowAds) {
            // A null or non-numeric typeId makes parseInt throw NumberFormatException, so playback
            // goes ahead with an empty ad URL.
            try {
                adTagUrl = getAdTagUrl(Integer.parseInt(typeId));
            } catch (Exception e) {
                adTagUrl = "";
            }
        } else {
            adTagUrl = "";
        }
        // Set before the request so performWatchMovie rejects further calls until a response or
        // error resets it.
        isPerform = true;
        HashMap<String, String> param = new HashMap<>();
        param.put("vod_id", vodId);
        param.put("partition", partition);

        movieQualityAPI.setCompleteResponseListener(result -> {
            try {
                // Example: with vodSingle "2", name "Match" and partition "3", the title becomes
                // "Match (" plus the part string, then " 3)". With vodSingle "1", it is just
                // "Match".
                String movName = vodSingle.equals("1") ? movieName : movieName + " (" + getString(R.string.part) + " " + partition + ")";
                MovieQualityResult movieQualityResult = (MovieQualityResult) result;
                ArrayList<MovieQuality> movieQualityArray = movieQualityResult.getData();
                if (movieQualityArray.size() > 1) {
                    // The chooser gets the whole quality list plus every cached field, so it can
                    // start playback without this fragment.
                    MyDialog myDialog = new MyDialog(getActivity(), movieQualityArray, vodId, partition,
                            typeId, data.getSERVICE_ID(), vodSingle, verPosterUrl,
                            movName, posterUrl, adTagUrl,
                            vodDuration, vodView, vodPublishYear, vodIsAdvertisement, message18,
                            vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                    myDialog.show();
                } else if (movieQualityArray.size() == 1) {
                    ((MainActivity) getActivity()).playLiveStream(vodId, movieQualityArray.get(0).getQUALITY_ID(),
                            partition, typeId, data.getSERVICE_ID(),
                            false, vodSingle, verPosterUrl,
                            movName, posterUrl, adTagUrl,
                            vodDuration, vodView, vodPublishYear, vodIsAdvertisement, message18,
                            vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
                } else {
                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                            getString(R.string.quality_error), getString(R.string.action_close),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                // Reset after any of the three branches, and also in the catch, so a failed parse
                // does not block later watch attempts.
                isPerform = false;
            } catch (Exception e) {
                isPerform = false;
                Log.e(FRAGMENT_TAG, "watch movie error");
            }
        });

        // On a network error, only the pending flag is cleared, and the user gets no message.
        movieQualityAPI.setErrorResponseListener(error -> {
            Log.e(FRAGMENT_TAG, "watch movie error");
            isPerform = false;
        });
        movieQualityAPI.getMovieQuality(param);
    }

    /**
     * These getters return the cached values. The name, description and poster stay empty until
     * the info response has been bound; vodId and vodSingle come from the arguments.
     */
    public String getMovieDes() {
        return movieDes;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodSingle() {
        return vodSingle;
    }

    /**
     * Loads and binds the item info. It is called from onCreateView and again from the retry
     * button. Everything runs inside one try block, so a failure before the request is sent (for
     * example a null typeId throwing at equals) is only logged, and the progress bar is never
     * shown.
     */
    public void init() {
        try {
            // The column count comes from an integer resource, so the grid width can change with
            // the device configuration.
            int columns = getResources().getInteger(R.integer.grid_columns);
            mGridLayoutManager = new GridLayoutManager(getActivity(), columns);
            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            // Type "4" hides the director row and relabels actors as athletes. Type "7" relabels
            // director and actor as author and singer. Every other type uses the default labels.
            // Each branch sets visibility explicitly, so the result depends only on typeId.
            if (typeId.equals(String.valueOf(4))) {
                mDirectorTitleTV.setVisibility(View.GONE);
                mDirectorTextView.setVisibility(View.GONE);
                mActorTitleTV.setText(getString(R.string.athletes));
            } else if (typeId.equals(String.valueOf(7))) {
                mDirectorTitleTV.setVisibility(View.VISIBLE);
                mDirectorTextView.setVisibility(View.VISIBLE);
                mDirectorTitleTV.setText(getString(R.string.author));
                mActorTitleTV.setText(getString(R.string.singer));
            } else {
                mDirectorTitleTV.setVisibility(View.VISIBLE);
                mDirectorTextView.setVisibility(View.VISIBLE);
                mDirectorTitleTV.setText(getString(R.string.movie_info_director));
                mActorTitleTV.setText(getString(R.string.movie_info_actor));
            }
            // On a retry, this clears the earlier error state before the new request.
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> tempMap = new HashMap<>();
            tempMap.put("vod_id", vodId);
            tempMap.put("vod_single", vodSingle);
            tempMap.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            tempMap.put("vod_cate", vodCate);

            // Does nothing until a response has created the adapter. toggleItemViewType returns
            // true for list mode, which selects the linear manager; otherwise the grid is used.
            // notifyDataSetChanged then rebinds the items with the new view type.
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (adapter != null) {
                        boolean isList = adapter.toggleItemViewType();
                        mRecyclerView.setLayoutManager(isList ? mLayoutManager : mGridLayoutManager);
                        adapter.notifyDataSetChanged();
                    }

                }
            });

            // Binds the response. Any exception in this block, including one caused by empty lists
            // or null fields, switches to the error layout through the catch at the end.
            movieInfoAPI.setCompleteResponseListener(result -> {
                try {
                    MovieInfoResult movieInfoResult = (MovieInfoResult) result;
                    // Only the first data element and its first VOD_DETAIL are used; the rest of
                    // either list is ignored.
                    data = movieInfoResult.getData().get(0).getVOD_DETAIL().get(0);

                    mTitleTextView.setText(getString(R.string.string_live)+" "+data.getVOD_NAME());
                    mViewTextView.setText(data.getVOD_VIEW());
                    mLikeTextView.setText(data.getVOD_LIKE());
                    mDisLikeTextView.setText(data.getVOD_DISLIKE());
                    mDirectorTextView.setText(data.getVOD_DIRECTOR());
                    mActorTextView.setText(data.getVOD_ACTOR());
                    mNationalTextView.setText(data.getVOD_COUNTRY());
                    mYearTextView.setText(data.getVOD_PUBLISH_YEAR());
                    mCategoryTextView.setText(data.getVOD_CATE());
                    // The description HTML is parsed with Html.fromHtml and inserted into the
                    // description format string.
                    mContentTextView.setText(getString(R.string.description, Html.fromHtml(data.getVOD_DESC())));
                    favouriteStatus = data.getVOD_FAVOURITE();

                    // show the Danet logo for Danet products of type 23
                    productTV.setText(data.getVOD_PRODUCT());
                    // A null IS_ADVERTISEMENT throws here, which sends the whole bind to the error
                    // layout.
                    isShowAds = !data.getIS_ADVERTISEMENT().equals("0");
                    // Both branches assign the global flag, so it always reflects the item loaded
                    // most recently. It is true only for product type "2" with type id "23".
                    if (data.getVOD_PRODUCT_TYPE().equals("2") && typeId.equals(String.valueOf(23)))
                        AppController.isShowLogoDanet = true;
                    else AppController.isShowLogoDanet = false;

                    // These copies are taken here, so later playback uses the values from the
                    // latest successful load.
                    vodDuration = data.getVOD_DURATION();
                    vodView = data.getVOD_VIEW();
                    vodPublishYear = data.getVOD_PUBLISH_YEAR();
                    vodIsAdvertisement = data.getIS_ADVERTISEMENT();
                    vodActor = data.getVOD_ACTOR();
                    vodDirector = data.getVOD_DIRECTOR();
                    vodDesc = data.getVOD_DESC();
                    vodCountry = data.getVOD_COUNTRY();
                    vodTotalPartition = data.getVOD_TOTAL_PARTITION();

                    // A single-part item shows its duration. A multi-part item shows the total
                    // number of partitions under the chapters label.
                    if ("1".equals(vodSingle)) {
                        mLabelDuration.setText(getString(R.string.movie_info_duration));
                        mDurationTextView.setText(data.getVOD_DURATION());
                    } else {
                        mLabelDuration.setText(getString(R.string.movie_info_chapters));
                        mDurationTextView.setText(vodTotalPartition);
                    }


                    // Has its own try so that bad age data only clears message18 and does not fail
                    // the whole bind. A VOD_AGE of "0" means no badges are added.
                    try {
                        if (!data.getVOD_AGE().equals("0")) {
                            message18 = data.getVOD_AGE_DETAIL().get(0).getVOD_AGE_MESSAGE();
                            int margin = (int) getResources().getDimension(R.dimen.margin);
                            for (int i = 0; i < data.getVOD_AGE_DETAIL().size(); i++) {
                                // One badge ImageView is added for each age detail entry:
                                // wrap-content width, match-parent height, side margins from the
                                // margin dimension and 10 px top and bottom. Glide loads the image
                                // into it.
                                ImageView imageView = new ImageView(getActivity());
                                final LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                lparams.setMargins(margin, 10, margin, 10);
                                imageView.setLayoutParams(lparams);
                                imageContainLayout.addView(imageView);
                                Glide.with(getActivity()).load(data.getVOD_AGE_DETAIL().get(i).getVOD_AGE_IMAGE()).into(imageView);
                            }
                        } else {
                            message18 = "";
                        }
                    } catch (Exception e) {
                        message18 = "";
                    }


                    // Tablets use the detail poster and phones use the horizontal poster. The same
                    // URL goes to MainActivity and into posterUrl for casting and playback.
                    if (Utilities.isTablet(AppController.context)) {
                        ((MainActivity) getActivity()).changeFavouriteStatusLiveStream(favouriteStatus, false,
                                data.getVOD_DETAIL_POSTER(), data.getVOD_NAME());
                        posterUrl = data.getVOD_DETAIL_POSTER();
                    } else {
                        ((MainActivity) getActivity()).changeFavouriteStatusLiveStream(favouriteStatus, false,
                                data.getVOD_HOR_POSTER(), data.getVOD_NAME());
                        posterUrl = data.getVOD_HOR_POSTER();
                    }

                    movieName = data.getVOD_NAME();
                    // Read from the rendered TextView, so it holds the formatted description with
                    // the HTML tags already removed.
                    movieDes = mContentTextView.getText().toString();
                    // Built with the current partition, which is "1" unless reloadData changed it
                    // before the response arrived.
                    String movName = vodSingle.equals("1") ? movieName : movieName + " (" + getString(R.string.part) + " " + partition + ")";
                    verPosterUrl = data.getVOD_VER_POSTER();
                    ((MainActivity) getActivity()).initSlideRemote(movName, posterUrl, true, vodId, vodSingle,
                            typeId, "", "");
                    // Same icon mapping as in voteMovie, applied to the status from the info
                    // response. A null VOD_VOTE throws and leads to the error layout.
                    voteStatus = data.getVOD_VOTE();
                    switch (voteStatus) {
                        case "-1":
                            mVoteImageView.setImageResource(R.drawable.like);
                            mDevoteImageView.setImageResource(R.drawable.dislike_1);
                            break;
                        default:
                            mVoteImageView.setImageResource(R.drawable.like);
                            mDevoteImageView.setImageResource(R.drawable.dislike);
                            break;
                        case "1":
                            mVoteImageView.setImageResource(R.drawable.like_1);
                            mDevoteImageView.setImageResource(R.drawable.dislike);
                            break;
                    }

                    // The content becomes visible only after every field above has been bound,
                    // which is also the condition performWatchMovie checks.
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);

                    // Tapping the title shows or hides the extra info block and switches the arrow
                    // icon to match.
                    mTitleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMoreInfoLayout.getVisibility() == View.VISIBLE) {
                                mMoreInfoLayout.setVisibility(View.GONE);
                                mExpandImage.setImageResource(R.drawable.ico_arrow_down);
                            } else {
                                mMoreInfoLayout.setVisibility(View.VISIBLE);
                                mExpandImage.setImageResource(R.drawable.ico_arrow_up);
                            }
                        }
                    });

                    // voteStatus is read at tap time, so it follows the latest voteMovie response.
                    // Example: with status "-1", a like tap sends "1"; with status "1", it sends
                    // "0" to remove the like.
                    mVoteImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            voteMovie(voteStatus.equals("1") ? "0" : "1");
                        }
                    });

                    // Mirrors the like icon: with status "-1", a dislike tap sends "0"; any other
                    // status sends "-1".
                    mDevoteImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            voteMovie(voteStatus.equals("-1") ? "0" : "-1");
                        }
                    });

                    final ArrayList<Movie> movieArray = movieInfoResult.getData().get(0).getVOD_RELATED();
                    final String cateLogId = movieInfoResult.getCATE_LOG_ID();

                    // Nested scrolling is turned off because the list sits inside the
                    // NestedScrollView, which does the scrolling. The list starts with the linear
                    // manager.
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setItemViewCacheSize(20);
                    mRecyclerView.setNestedScrollingEnabled(false);

                    // A new adapter is built on every successful load, and the list/grid switch
                    // works on whichever adapter is current.
                    adapter = new MovieRelatedRecyclerAdapter(movieArray, cateLogId, typeId, true);
                    adapter.setOnItemClickLitener(new MovieRelatedRecyclerAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the play screen for the tapped related item. The bundle
                            // carries the item's own id and single flag, with this fragment's
                            // typeId and vodCate.
                            final MoviePlayFragment mDialog = MoviePlayFragment.newInstance();
                            Bundle bundle = new Bundle();
                            bundle.putString("vodId", movieArray.get(position).getVOD_ID());
                            bundle.putString("vodSingle", movieArray.get(position).getVOD_SINGLE());
                            bundle.putString("typeId", typeId);

                            bundle.putString("vodCate", vodCate);
                            mDialog.setArguments(bundle);
                            // Falls back to Constants.MOVIE_TYPE when typeId is null or not a
                            // number, because parseInt throws NumberFormatException in both cases.
                            int type_id_int = Constants.MOVIE_TYPE;
                            try {
                                type_id_int = Integer.parseInt(typeId);
                            } catch (NumberFormatException ignored) {
                            }
                            ((MainActivity) getActivity()).initializeDraggablePanel(mDialog, "MoviePlayFragment", true, movieArray.get(position).getVOD_ID(),
                                    type_id_int, cateLogId, "");
                        }
                    });

                    mRecyclerView.setAdapter(adapter);

                } catch (Exception e) {
                    // Any failure while binding the response shows the error layout. The views may
                    // already be unbound, so that step is wrapped as well.
                    Log.e(FRAGMENT_TAG, "" + e);
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                        Log.e(FRAGMENT_TAG, "no view");
                    }
                }
            });

            // The error listener mirrors the catch above. Views may already be unbound, so an
            // exception while updating them is only logged.
            movieInfoAPI.setErrorResponseListener(error -> {
                try {
                    Log.e(FRAGMENT_TAG, "" + error);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "" + error);
                }
            });
            // Sent last, so both listeners are in place before any response can arrive.
            movieInfoAPI.getMovieInfo(tempMap);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    /**
     * Toggles the favourite state on the server. The stored status picks the request value. The
     * response then updates the stored status, informs MainActivity (true flag, empty poster and
     * name) and shows the server's message. Users who are not logged in get the login dialog.
     */
    public void likeMovie() {
        if (AppController.isUserLogined()) {

            HashMap<String, String> param = new HashMap<>();
            param.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            param.put("vod_id", vodId);
            param.put("type_id", typeId);
            // Example: status "1" sends "0" to remove the favourite. Any other status, including
            // the empty value before the info loads, sends "1".
            param.put("favourite_status", favouriteStatus.equals("1") ? "0" : "1");

            movieAddFavouAPI.setCompleteResponseListener(result -> {
                try {
                    MovieAddFavouResult movieAddFavourite = (MovieAddFavouResult) result;
                    // An empty data list throws here; the catch logs it, and no dialog appears.
                    favouriteStatus = movieAddFavourite.getData().get(0).getVOD_FAVOURITE();
                    ((MainActivity) getActivity()).changeFavouriteStatusLiveStream(favouriteStatus, true, "", "");
                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                            movieAddFavourite.getMessage(), getString(R.string.action_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "like movie error");
                }
            });

            // A network error is only logged, and the stored favourite status stays as it was.
            movieAddFavouAPI.setErrorResponseListener(error -> Log.e(FRAGMENT_TAG, "like movie error"));
            movieAddFavouAPI.addMovieFavourite(param);

        } else {
            ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                    getString(R.string.login_needed_error), getString(R.string.action_login),
                    getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity) getActivity()).startLogin();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before the arguments are read, because init immediately uses the
        // bound views.
        View view = inflater.inflate(R.layout.fragment_movie_info_tab_livestream, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without arguments, nothing is requested and the retry button gets no listener.
        Bundle bundle = getArguments();
        if (bundle != null) {
            vodId = bundle.getString("vodId");
            vodSingle = bundle.getString("vodSingle");
            typeId = bundle.getString("typeId");
            // Uses "0" when the key is missing or mapped to null.
            vodCate = bundle.getString("vodCate", "0");
            init();
            // Retry runs init again, which installs fresh listeners and sends a new info request.
            mRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    init();
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here. Callbacks that arrive later hit null
        // views, and their catch blocks handle it.
        unbinder.unbind();
    }

    /**
     * Playback starts only when the content is visible, no quality request is pending and the info
     * has loaded. Calls made at any other time are silently ignored.
     */
    public void performWatchMovie() {
        if (mScrollView.getVisibility() == View.VISIBLE && !isPerform && data != null) {
            watchMovie();
        }
    }

    /**
     * Only stores the partition and sends no request. The new value is used by the next
     * watchMovie, sendSocketVOD or title built after this call.
     */
    public void reloadData(String partition) {
        this.partition = partition;
    }

    /**
     * Shows a device chooser with an empty list, then passes it to SocketSingleton together with
     * the item's id, flags, poster and title. An empty vodId does nothing; a null vodId throws,
     * and the exception's stack trace is printed.
     */
    public void sendSocketVOD() {
        try {
            if (!vodId.isEmpty()) {
                MyDialog3 myDialog = new MyDialog3(getActivity(), new ArrayList<>(), 0, getString(R.string.choose_device));
                myDialog.show();
                String movName = vodSingle.equals("1") ? movieName : movieName + " (" + getString(R.string.part) + " " + partition + ")";
                SocketSingleton.getInstance().getListDevice(myDialog, vodId, vodSingle, typeId, posterUrl, movName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the current item with the given contacts. Gson serializes the contacts to JSON in the
     * "contacts" parameter, and a new ShareVodAPI is created for each call.
     */
    public void shareVOD(ArrayList<Contact> contactArrayList) {

        Gson gson = new Gson();

        ShareVodAPI shareVodAPI = new ShareVodAPI();
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", "" + AppController.bUser.getMEMBER_MOBILE());
        param.put("vod_id", vodId);
        param.put("vod_name", movieName);
        param.put("vod_single", vodSingle);
        param.put("type_id", "" + typeId);
        param.put("contacts", gson.toJson(contactArrayList));

        shareVodAPI.setCompleteResponseListener(result -> {
            try {
                // Making the toast needs a context and an attached fragment for getString, so a
                // response that arrives after the fragment is detached only logs.
                Toast.makeText(getActivity(), getString(R.string.toast_0002), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "no context");
            }
        });

        shareVodAPI.setErrorResponseListener(error -> {
            try {
                Toast.makeText(getActivity(), "Error Connection", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "no context");
            }
        });
        // Sent after both listeners are set, and the result is reported only through a toast.
        shareVodAPI.shareVod(param);
    }
}
