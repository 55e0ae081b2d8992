/*
 * Shows the details of one video item and lets the user vote on it, toggle it as a favourite, play
 * its trailer, pick a playback quality or send it to a cast device. onCreateView reads the item
 * id, single flag, type id and category from the arguments and calls loadMovieInfo.
 * loadMovieInfo's success callback fills the views, stores the poster, name, favourite, ad and
 * vote state in fields, and installs the click handlers. vote, watchMovie, toggleFavourite and
 * showDeviceChooser read those fields, so they act on real data only after a successful load. Each
 * network call sets its listeners just before sendRequest, and many steps cast the host to
 * MainActivity, so the fragment must live inside that activity.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.api.movie.MovieFavouriteRequest;
import vn.com.welmenia.sctvonline.api.movie.MovieInfoRequest;
import vn.com.welmenia.sctvonline.api.movie.MovieQualityRequest;
import vn.com.welmenia.sctvonline.api.movie.MovieVoteRequest;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieSuggestionRecycleChildAdapter;
import vn.com.welmenia.sctvonline.custom.HorizontalLayoutManager;
import vn.com.welmenia.sctvonline.custom.MyDialog;
import vn.com.welmenia.sctvonline.custom.MyDialog3;
import vn.com.welmenia.sctvonline.model.movie.MovieAddFavouResult;
import vn.com.welmenia.sctvonline.model.movie.MovieDetail;
import vn.com.welmenia.sctvonline.model.movie.MovieInfo;
import vn.com.welmenia.sctvonline.model.movie.MovieInfoResult;
import vn.com.welmenia.sctvonline.model.movie.MovieQuality;
import vn.com.welmenia.sctvonline.model.movie.MovieQualityResult;
import vn.com.welmenia.sctvonline.model.movie.MovieVote;
import vn.com.welmenia.sctvonline.model.movie.MovieVoteResult;
import vn.com.welmenia.sctvonline.utls.ActivityUtils;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.CastManager;

public class MovieInfoTabFragment extends BaseFragment {

    @Bind(R.id.title_text_view)
    TextView mTitleTextView;
    @Bind(R.id.view_text_view)
    TextView mViewTextView;
    @Bind(R.id.like_text_view)
    TextView mLikeTextView;
    @Bind(R.id.dislike_text_view)
    TextView mDisLikeTextView;
    @Bind(R.id.director_text_view)
    TextView mDirectorTextView;
    @Bind(R.id.actor_text_view)
    TextView mActorTextView;
    @Bind(R.id.national_text_view)
    TextView mNationalTextView;
    @Bind(R.id.year_text_view)
    TextView mYearTextView;
    @Bind(R.id.duration_text_view)
    TextView mDurationTextView;
    @Bind(R.id.category_text_view)
    TextView mCategoryTextView;
    @Bind(R.id.content_text_view)
    TextView mContentTextView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.vote_image_view)
    ImageView mVoteImageView;
    @Bind(R.id.devote_image_view)
    ImageView mDevoteImageView;
    @Bind(R.id.title_layout)
    LinearLayout mTitleLayout;
    @Bind(R.id.more_info_layout)
    LinearLayout mMoreInfoLayout;
    @Bind(R.id.expand_image)
    ImageView mExpandImage;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.trailer_layout)
    LinearLayout mTrailerLayout;
    @Bind(R.id.trailer_image)
    ImageView mTrailerImage;
    @Bind(R.id.error_layout)
    LinearLayout mErrorLayout;
    @Bind(R.id.retry_button)
    Button mRetryButton;
    @Bind(R.id.director_title_text_view)
    TextView mDirectorTitleTV;
    @Bind(R.id.actor_title_text_view)
    TextView mActorTitleTV;

    /**
     * One request object of each kind lives as long as the fragment, and every call sets its
     * success and error listeners anew before sending.
     */
    private MovieInfoRequest infoRequest = new MovieInfoRequest();
    private MovieFavouriteRequest favouriteRequest = new MovieFavouriteRequest();
    private MovieVoteRequest voteRequest = new MovieVoteRequest();
    private MovieQualityRequest qualityRequest = new MovieQualityRequest();
    private MovieInfo movieInfo;
    /**
     * Part number sent with quality requests and used in the file name of multi-part items. It
     * starts at "1" and changes only through setPartition.
     */
    private String partition = "1";
    private String vodId;   /*mã phim*/
    private String vodSingle;
    private String typeId; /*type id (mã loại phim)*/
    /**
     * These start as empty strings so that equals and string concatenation can run before the info
     * load replaces them. vodCate is overwritten from the arguments in onCreateView.
     */
    private String vodCate = "";
    private String favourite = "";
    private String voteStatus = "";
    /**
     * True while a quality request is in flight. playIfReady checks it so that repeated play
     * requests do not send a second one.
     */
    private boolean loading = false;
    private String posterUrl = "";
    private String verPosterUrl = "";
    private String movieName = "";
    private String content = "";

    /**
     * Set from the item's advertisement flag when info loads. watchMovie uses it to decide whether
     * an ad URL is passed on to playback.
     */
    private boolean hasAd = false;
    private String adUrl = "";

    /**
     * Maps a numeric type id to a preroll ad request URL. Only the ids with their own case get a
     * dedicated URL; any other id, for example 1 or 5, falls to the default URL. watchMovie passes
     * the parsed typeId here.
     */
    private String getAdUrl(int type) {
        String url;
        switch (type) {
            case 2:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2641&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            case 3:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2647&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            case 4:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2648&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            case 7:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2642&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            case 8:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2643&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            case 9:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2644&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            case 10:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2645&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            case 13:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2646&nz=1&source=&block=1&format=vast&charset=UTF-8";
                break;
            default:
                url = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2721&nz=1&source=&block=1&format=vast&charset=UTF-8";
        }
        return url;
    }

    /**
     * The caller must attach arguments before the fragment is shown. onCreateView reads vodId,
     * vodSingle, typeId and vodCate from them, and loads nothing when the bundle is absent.
     */
    public static MovieInfoTabFragment newInstance() {
        MovieInfoTabFragment fragment = new MovieInfoTabFragment();
        return fragment;
    }

    public MovieInfoTabFragment() {
        // Required empty public constructor
    }

    /**
     * Sends the chosen vote status for the current item: "1" from the like icon, "-1" from the
     * dislike icon, "0" to clear. On success, the first vote record returned sets the icons and
     * counts and replaces voteStatus, so the next tap toggles from the server's state. Without a
     * login, only a dialog offering to log in is shown.
     */
    private void vote(String status) {
        /*if logged in*/
        if (AppController.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            // The member id is concatenated with an empty string to produce the String value the
            // parameter map requires.
            params.put("member_id", AppController.currentMember.getMEMBER_ID() + "");
            params.put("vod_id", vodId);
            params.put("vote_status", status);
            voteRequest.setOnSuccessListener(new MovieVoteRequest.SuccessListener() {
                @Override
                public void onSuccess(Object results) {
                    try {
                        MovieVote vote = ((MovieVoteResult)results).getData().get(0);
                        voteStatus =  vote.getVOTE_STATUS();

                        // At most one icon shows its filled variant: like_1 for "1", dislike_1 for
                        // "-1", and both plain for any other value, including "0".
                        switch (voteStatus) {
                            case "1":
                                mVoteImageView.setImageResource(R.drawable.like_1);
                                mDevoteImageView.setImageResource(R.drawable.dislike);
                                break;
                            case "-1":
                                mVoteImageView.setImageResource(R.drawable.like);
                                mDevoteImageView.setImageResource(R.drawable.dislike_1);
                                break;
                            default:
                                mVoteImageView.setImageResource(R.drawable.like);
                                mDevoteImageView.setImageResource(R.drawable.dislike);
                        }
                        mLikeTextView.setText(vote.getNUM_LIKE());
                        mDisLikeTextView.setText(vote.getNUM_DISLIKE());
                    } catch (Exception e) {
                        Log.e("MovieInfoTabFragment", "vote movie error");
                    }
                }
            });

            voteRequest.setOnErrorListener(new MovieVoteRequest.ErrorListener() {
                @Override
                public void onError(String error) {
                    Log.e("MovieInfoTabFragment", "vote movie error");
                }
            });

            voteRequest.sendRequest(params);
        } else {
            /*not logged in: offer to log in*/
            ((MainActivity)getActivity()).createConfirmDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.login_needed_error), getString(R.string.action_login), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    /*go to login*/
                    ((MainActivity)getActivity()).openLogin();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Asks for the playback qualities of the current item and part, then starts playback. Several
     * qualities open a chooser dialog, exactly one plays at once, and none shows an error dialog.
     * The ad URL is settled before the request, so the chooser and direct playback both receive
     * the same value.
     */
    private void watchMovie() {
        // A typeId that is not a number makes parseInt throw; the exception is caught and the ad
        // URL is left empty. For example, "7" with an ad gives the case-7 URL, while "abc" gives
        // "".
        if (hasAd)
            try {
                adUrl = getAdUrl(Integer.parseInt(typeId));
            } catch (Exception e) {
                adUrl = "";
            }
        else
            adUrl = "";

        // Set before sending and cleared on both the success and the error path, so playIfReady
        // refuses new requests until a reply arrives.
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("vod_id", vodId);
        params.put("partition", partition);
        qualityRequest.setOnSuccessListener(new MovieQualityRequest.SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    String fileName = "";

                    // Single items use the plain name. Other items add the part, so the name
                    // "Show" with partition "2" becomes "Show (<part label> 2)". loadMovieInfo and
                    // showDeviceChooser build the name the same way.
                    if (vodSingle.equals("1"))
                        fileName = movieName;
                    else
                        fileName = movieName + " (" + getString(R.string.part) + " " + partition + ")";

                    ArrayList<MovieQuality> qualities = ((MovieQualityResult) result).getData();
                    // movieInfo supplies the service id here, which is why playIfReady requires it
                    // to be non-null first.
                    if (qualities.size() > 1) {
                        new MyDialog(getActivity(), qualities, vodId, partition, typeId, movieInfo.getSERVICE_ID(), vodSingle, verPosterUrl, fileName, posterUrl, adUrl).show();
                    } else if (qualities.size() == 1) {
                        ((MainActivity)getActivity()).playMovie(vodId, qualities.get(0).getQUALITY_ID(), partition, typeId, movieInfo.getSERVICE_ID(), false, vodSingle, verPosterUrl, fileName, posterUrl, adUrl);
                    } else {
                        /*no quality available*/
                        ((MainActivity)getActivity()).createInfoDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.quality_error), getString(R.string.action_close), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                    loading = false;
                } catch (Exception e) {
                    loading = false;
                    Log.e("MovieInfoTabFragment", "watch movie error");
                }
            }
        });

        qualityRequest.setOnErrorListener(new MovieQualityRequest.ErrorListener() {
            @Override
            public void onError(String error) {
                Log.e("MovieInfoTabFragment", "watch movie error");
                loading = false;
            }
        });

        qualityRequest.sendRequest(params);
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Sets the credit labels for the type id, shows the progress bar and requests the item's
     * details. The success callback fills every text view, records the favourite, ad, poster, name
     * and vote state, and informs MainActivity of the favourite and the current item. It then
     * reveals the content and sets up the click handlers and the related-items list. Called from
     * onCreateView and again from the retry button.
     */
    public void loadMovieInfo() {
        try {
            // Type "4" hides the director row and relabels actors as athletes; "7" relabels the
            // rows as author and singer; every other type gets director and actor labels. The last
            // two branches set the director row visible explicitly rather than relying on its
            // prior state.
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

            // The error layout is hidden again so that a retry shows only the progress bar.
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            params.put("vod_id", vodId);
            params.put("vod_single", vodSingle);
            params.put("member_id", AppController.currentMember.getMEMBER_ID() + "");
            params.put("vod_cate", vodCate);
            infoRequest.setOnSuccessListener(new MovieInfoRequest.SuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        // Only the first detail record and its first info entry are used. An empty
                        // list throws, which is caught below, so the progress bar stays visible
                        // and the error layout stays hidden.
                        MovieDetail detailInfo = ((MovieInfoResult)result).getData().get(0);
                        MovieInfo info = detailInfo.getVOD_DETAIL().get(0);
                        movieInfo = info;

                        mTitleTextView.setText(info.getVOD_NAME());
                        mViewTextView.setText(info.getVOD_VIEW());
                        mLikeTextView.setText(info.getVOD_LIKE());
                        mDisLikeTextView.setText(info.getVOD_DISLIKE());
                        mDirectorTextView.setText(info.getVOD_DIRECTOR());
                        mActorTextView.setText(info.getVOD_ACTOR());
                        mNationalTextView.setText(info.getVOD_COUNTRY());
                        mYearTextView.setText(info.getVOD_PUBLISH_YEAR());
                        mDurationTextView.setText(info.getVOD_DURATION());
                        mCategoryTextView.setText(info.getVOD_CATE());
                        // The description arrives as HTML and is converted to styled text before
                        // it is inserted into the description format string.
                        mContentTextView.setText(getString(R.string.description, Html.fromHtml(info.getVOD_DESC())));
                        favourite = info.getVOD_FAVOURITE();
                        // Any flag value other than "0" counts as having an ad, which makes
                        // watchMovie look up an ad URL by type id.
                        hasAd = !info.getIS_ADVERTISEMENT().equals("0");

                        // A trailer id of "0" hides the trailer button; any other id shows it.
                        if (info.getTRAILER_ID().equals("0")) {
                            mTrailerLayout.setVisibility(View.GONE);
                        } else {
                            mTrailerLayout.setVisibility(View.VISIBLE);
                        }

                        // Tablets use the detail poster and phones use the horizontal one. The
                        // chosen URL goes to MainActivity and is also stored for playback and
                        // casting.
                        if (ActivityUtils.isTablet(AppController.appContext)) {
                            ((MainActivity)getActivity()).updateFavourite(favourite, false, info.getVOD_DETAIL_POSTER(), info.getVOD_NAME());
                            posterUrl = info.getVOD_DETAIL_POSTER();
                        } else {
                            ((MainActivity)getActivity()).updateFavourite(favourite, false, info.getVOD_HOR_POSTER(), info.getVOD_NAME());
                            posterUrl = info.getVOD_HOR_POSTER();
                        }
                        movieName = info.getVOD_NAME();
                        // Stored as the plain text of the view, taken after the format and HTML
                        // conversion, and returned by getContent.
                        content = mContentTextView.getText().toString();

                        // The file name follows the same single-or-part rule as in watchMovie. It
                        // is passed with the poster to MainActivity as the current item.
                        String fileName = "";
                        if (vodSingle.equals("1"))
                            fileName = movieName;
                        else
                            fileName = movieName + " (" + getString(R.string.part) + " " + partition + ")";
                        verPosterUrl = info.getVOD_VER_POSTER();
                        ((MainActivity)getActivity()).setCurrentMovie(fileName, posterUrl, true, vodId, vodSingle, typeId, "", "");

                        // The stored voteStatus later decides whether a tap on like or dislike
                        // sends a new vote or "0".
                        voteStatus = info.getVOD_VOTE();
                        switch (voteStatus) {
                            case "1":
                                mVoteImageView.setImageResource(R.drawable.like_1);
                                mDevoteImageView.setImageResource(R.drawable.dislike);
                                break;
                            case "-1":
                                mVoteImageView.setImageResource(R.drawable.like);
                                mDevoteImageView.setImageResource(R.drawable.dislike_1);
                                break;
                            default:
                                mVoteImageView.setImageResource(R.drawable.like);
                                mDevoteImageView.setImageResource(R.drawable.dislike);
                                break;
                        }
                        // The content becomes visible only here. playIfReady tests the scroll
                        // view's visibility and movieInfo, so it will not play before a load has
                        // succeeded.
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);
                        mScrollView.setVisibility(View.VISIBLE);

                        /*show or hide more info*/
                        mTitleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles the extra details, and flips the arrow icon to match the
                                // new state.
                                if (mMoreInfoLayout.getVisibility() == View.VISIBLE) {
                                    mMoreInfoLayout.setVisibility(View.GONE);
                                    mExpandImage.setImageResource(R.drawable.ico_arrow_down);
                                } else {
                                    mMoreInfoLayout.setVisibility(View.VISIBLE);
                                    mExpandImage.setImageResource(R.drawable.ico_arrow_up);
                                }
                            }
                        });

                        mVoteImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping like while already liked sends "0" to clear the vote;
                                // otherwise it sends "1". voteStatus is read at tap time, so it
                                // reflects the most recent vote reply.
                                if (voteStatus.equals("1")) { /* đã like*/
                                    vote("0");
                                } else {
                                    vote("1");
                                }
                            }
                        });

                        mDevoteImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same toggle for dislike: "-1" becomes "0", and any other
                                // state sends "-1".
                                if (voteStatus.equals("-1")) { /* đã dislike */
                                    vote("0");
                                } else {
                                    vote("-1");
                                }
                            }
                        });

                        mTrailerLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // MainActivity returns whether the trailer is now playing. The
                                // icon shows stop while it plays and play otherwise.
                                if (((MainActivity)getActivity()).toggleTrailer(movieInfo.getTRAILER_URL())) {
                                    mTrailerImage.setImageResource(R.drawable.ico_stop);
                                } else {
                                    mTrailerImage.setImageResource(R.drawable.ico_play);
                                }
                            }
                        });

                        /*similar movies*/
                        HorizontalLayoutManager HorizontalLayout
                                = new HorizontalLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        // The related list scrolls horizontally and keeps up to 20 off-screen item
                        // views cached.
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setLayoutManager(HorizontalLayout);
                        mRecyclerView.setItemViewCacheSize(20);

                        // supply the similar movies for this adapter
                        MovieSuggestionRecycleChildAdapter adapter =
                                new MovieSuggestionRecycleChildAdapter(getActivity(), ((MovieInfoResult)result).getData().get(0).getVOD_RELATED(), ((MovieInfoResult)result).getCATE_LOG_ID(), typeId, true);
                        // The adapter receives the related items of the same first record, the
                        // result's category log id and the type id.
                        mRecyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        Log.e("MovieInfoTabFragment", "load movie info error");
                    }
                }
            });

            // A failed request hides the progress bar and shows the error layout, whose retry
            // button calls loadMovieInfo again.
            infoRequest.setOnErrorListener(new MovieInfoRequest.ErrorListener() {
                @Override
                public void onError(String error) {
                    try {
                        Log.e("MovieInfoTabFragment", "" + error);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e("MovieInfoTabFragment", "" + error);
                    }
                }
            });

            infoRequest.sendRequest(params);
        } catch (Exception e) {
            // Catches failures before the request is sent, for example a null typeId when the
            // arguments lacked that key.
            Log.e("MovieInfoTabFragment", "Unknown Error");
        }
    }

    /**
     * Plays only when the details are showing, no quality request is pending and movieInfo was set
     * by a successful load.
     */
    public void playIfReady() { /*whether or not to play*/
        if (mScrollView.getVisibility() == View.VISIBLE && !loading && movieInfo != null) {
            watchMovie();
        }
    }

    /**
     * Requests the opposite of the current favourite state: "1" sends favourite_status "0", and
     * any other value sends "1". The favourite value in the reply replaces the field and is passed
     * to MainActivity, and the server's message is shown in a dialog.
     */
    public void toggleFavourite() {
        if (AppController.isLoggedIn()) { /*already logged in*/
            HashMap<String, String> params = new HashMap<>();
            params.put("member_id", AppController.currentMember.getMEMBER_ID() + "");
            params.put("vod_id", vodId);
            params.put("type_id", typeId);
            if (favourite.equals("1")) {
                params.put("favourite_status", "0"); /*already in favourite list*/
            } else {
                params.put("favourite_status", "1");
            }
            favouriteRequest.setOnSuccessListener(new MovieFavouriteRequest.SuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        favourite =
                                ((MovieAddFavouResult)result).getData().get(0).getVOD_FAVOURITE();
                        ((MainActivity)getActivity()).updateFavourite(favourite, true, "", "");
                        /*show the result message of the favourite change*/
                        ((MainActivity)getActivity()).createInfoDialog(getActivity(), getString(R.string.dialog_title_info), ((MovieAddFavouResult)result).getMessage(), getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } catch (Exception e) {
                        Log.e("MovieInfoTabFragment", "like movie error");
                    }
                }
            });

            favouriteRequest.setOnErrorListener(new MovieFavouriteRequest.ErrorListener() {
                @Override
                public void onError(String error) {
                    // On error, the favourite field keeps its old value, so the next toggle asks
                    // for the same change again.
                    Log.e("MovieInfoTabFragment", "like movie error");
                }
            });

            favouriteRequest.sendRequest(params);
        } else {
            /*not logged in: offer to log in*/
            ((MainActivity)getActivity()).createConfirmDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.login_needed_error), getString(R.string.action_login), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((MainActivity)getActivity()).openLogin();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Lets code outside this fragment put the trailer icon back to play without going through the
     * trailer toggle.
     */
    public void resetTrailerIcon() {
        mTrailerImage.setImageResource(R.drawable.ico_play);
    }

    /**
     * Opens a device chooser dialog with an empty list and hands it to CastManager's device
     * discovery, together with the item's id, flags, poster and file name. Nothing happens when
     * vodId is empty. A null vodId or vodSingle throws, and the exception is only printed.
     */
    public void showDeviceChooser() {
        try {
            if (!vodId.isEmpty()) {
                MyDialog3 myDialog = new MyDialog3(getActivity(), new ArrayList<>(), 0, getString(R.string.choose_device));
                myDialog.show();

                String fileName = "";
                if (vodSingle.equals("1"))
                    fileName = movieName;
                else
                    fileName = movieName + " (" + getString(R.string.part) + " " + partition + ")";

                CastManager.getInstance().discoverDevices(myDialog, vodId, vodSingle, typeId, posterUrl, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These getters return state filled by the last successful load. Before that they return the
     * empty defaults, except vodId and vodSingle, which hold the argument values.
     */
    public String getPosterUrl() {
        return posterUrl;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getContent() {
        return content;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodSingle() {
        return vodSingle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_movie_info_tab, container, false);
        // Binding has to come before loadMovieInfo, because loadMovieInfo touches the bound views
        // at once.
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();

        // Without arguments, nothing is loaded and the retry button gets no handler.
        if (bundle != null) {
            vodId = bundle.getString("vodId");
            vodSingle = bundle.getString("vodSingle");
            typeId = bundle.getString("typeId");
            // vodCate falls back to "0" when the key is absent, and that value is sent as
            // vod_cate.
            vodCate = bundle.getString("vodCate", "0");

            loadMovieInfo();

            mRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMovieInfo();
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields through the generated binder once the fragment's view is gone.
        ButterKnife.unbind(this);
    }
}
