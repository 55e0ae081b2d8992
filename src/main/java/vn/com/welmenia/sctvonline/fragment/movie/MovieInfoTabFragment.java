/*
 * Shows the detail tab for one video-on-demand title and lets the user act on it. init turns the
 * fragment arguments into a MovieInfoAPI request and binds the first detail record of the reply
 * into the views. It also wires the expand, vote, trailer, preview, watch and related-list
 * handlers. Titles whose VOD_LIVE is "1" go through VodLiveStatus, which shows a schedule state,
 * hands off to live channel playback, or binds the details through playCatChup and stores a
 * catchup link. The host MainActivity later calls public methods such as performWatchMovie,
 * likeMovie, sendSocketVOD, shareVOD and the icon setters, which read the fields filled in during
 * binding, so most of them assume the info reply has already arrived.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * Tab thong tin phim
 */
public class MovieInfoTabFragment extends MyBaseFragment {
	/**
	 * Used here as the log tag for every Log.e call in this class.
	 */
	public final static String FRAGMENT_TAG = "MovieInfoTabFragment";
	@BindView(R.id.title_text_view)
	TextView mTitleTextView;
	@BindView(R.id.director_text_view)
	TextView mDirectorTextView;
	@BindView(R.id.director_title_text_view)
	TextView mDirectorTitleTV;
	@BindView(R.id.actor_title_text_view)
	TextView mActorTitleTV;
	@BindView(R.id.actor_text_view)
	TextView mActorTextView;
	@BindView(R.id.category_text_view)
	TextView mCategoryTextView;
	@BindView(R.id.duration_text_view)
	TextView mDurationTextView;
	@BindView(R.id.national_text_view)
	TextView mNationalTextView;
	@BindView(R.id.year_text_view)
	TextView mYearTextView;
	@BindView(R.id.content_text_view)
	TextView mContentTextView;
	@BindView(R.id.product_tv)
	TextView productTV;
	/**
	 * Watch icon; performWatchMovie switches it to stop, and the host resets it to play or pause
	 * through the setter methods near the end of the class.
	 */
	@BindView(R.id.watch_movie)
	ImageView mPhim;
	@BindView(R.id.view_text_view)
	TextView mViewTextView;
	@BindView(R.id.like_text_view)
	TextView mLikeTextView;
	@BindView(R.id.dislike_text_view)
	TextView mDisLikeTextView;
	@BindView(R.id.vote_image_view)
	ImageView mVoteImageView;
	@BindView(R.id.devote_image_view)
	ImageView mDevoteImageView;
	@BindView(R.id.scrollView)
	NestedScrollView mScrollView;

	@BindView(R.id.textView_label_duration)
	TextView mLabelDuration;
	@BindView(R.id.expand_image)
	ImageView mExpandImage;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.title_layout)
	LinearLayout mTitleLayout;
	@BindView(R.id.layout_watch_movie)
	LinearLayout mLinearWatch_Phim;
	@BindView(R.id.more_info_layout)
	LinearLayout mMoreInfoLayout;
	@BindView(R.id.progressBar)
	ProgressBar mProgressBar;
	@BindView(R.id.error_layout)
	LinearLayout mErrorLayout;
	@BindView(R.id.trailer_image)
	ImageView mTrailerImage;
	@BindView(R.id.trailer_layout)
	LinearLayout mTrailerLayout;
	@BindView(R.id.preview_layout)
	LinearLayout mPreviewLayout;
	@BindView(R.id.preview_image)
	ImageView mPreviewImage;
	@BindView(R.id.retry_button)
	Button mRetryButton;
	/**
	 * Switches the related-titles list between list and grid layout; its listener is registered in
	 * init.
	 */
	@BindView(R.id.toogleButton)
	SwitchCompat toggleButton;

	/**
	 * Receives one ImageView per age-rating entry during binding; views are appended to whatever
	 * the layout already holds.
	 */
	@BindView(R.id.image_contain_layout)
	LinearLayout imageContainLayout;

	/**
	 * Recreated on every successful bind; stays null until the first reply, which the toggle
	 * listener checks for.
	 */
	private MovieRelatedRecyclerAdapter adapter;
	/**
	 * Both managers are rebuilt on each init call. The linear one is the default; the grid one,
	 * with its column count taken from a resource, is used only after the toggle switches modes.
	 */
	private RecyclerView.LayoutManager mGridLayoutManager, mLayoutManager;
	/**
	 * vodId, vodSingle and typeId come from the fragment arguments. vodSingle "1" means a single
	 * title, and any other value means a series whose part number comes from partition.
	 */
	private String vodId;
	/**
	 * Compared with "1" throughout to choose between the plain name and the "name (part N)" title,
	 * and between the duration and chapter-count labels.
	 */
	private String vodSingle;
	/**
	 * Compared as a string ("4", "7", "23") for labels and the logo flag, and parsed as an int for
	 * the ad tag and the draggable panel.
	 */
	private String typeId;
	private Unbinder unbinder;

	/**
	 * Goi API
	 */
	private MovieInfoAPI movieInfoAPI = new MovieInfoAPI();
	/**
	 * Each request method registers its complete and error listeners on these shared objects right
	 * before sending.
	 */
	private MovieAddFavouAPI movieAddFavouAPI = new MovieAddFavouAPI();
	private MovieVoteAPI movieVoteAPI = new MovieVoteAPI();
	private MovieQualityAPI movieQualityAPI = new MovieQualityAPI();

	/**
	 * Play Catchup
	 */
	private boolean isPlayCatchup = false;

	/**
	 * Phan Lop phim
	 */
	private String partition = "1";

	/**
	 * loai phim
	 */
	private String vodCate = "";

	/**
	 * Trang thai yeu thich cua phim
	 */
	private String favouriteStatus = "";

	/**
	 * Trang thai vote Like, Dislike, != 1, -1
	 */
	private String voteStatus = "";

	/**
	 * Ban dang thuc hien play movie, ngan chan tuong tac khac
	 */
	private boolean isPerform = false;

	/**
	 * Urlcua hinh~
	 */
	private String posterUrl = "";

	/**
	 * Vertical poster of the current title, passed unchanged to the quality dialog or to
	 * playMovie.
	 */
	private String verPosterUrl = "";

	/**
	 * Ten phim
	 */
	private String movieName = "";

	/**
	 * Mo ta noi dung phim
	 */
	private String movieDes = "";

	/**
	 * This field and those below up to vodTotalPartition are copies of detail fields taken at bind
	 * time, so watchMovie can pass them to playback without rereading data.
	 */
	private String vodDuration = "";

	private String vodView = "";

	private String vodPublishYear = "";
	private String vodIsAdvertisement ="";
	/**
	 * True unless IS_ADVERTISEMENT is exactly "0"; watchMovie picks a pre-roll tag only when this
	 * is true.
	 */
	private boolean isShowAds = false;
	/**
	 * Recomputed on each watchMovie call, and set to an empty string when ads are off or typeId is
	 * not numeric.
	 */
	private String adTagUrl = "";

	/**
	 * Age message from the first age-rating entry; empty when VOD_AGE is "0" or when reading the
	 * entries fails.
	 */
	private String message18 = "";
	private  String vodActor = "";

	private String vodDirector = "";

	private String vodDesc = "";
	private String vodCountry = "";
	private String vodTotalPartition = "";

	/**
	 * Catchup stream link from the first live-data entry; performWatchMovie plays it through
	 * playTrailer once isPlayCatchup is true.
	 */
	private String link = "";

	/**
	 * The detail record bound last; null until the first successful reply, and performWatchMovie
	 * does nothing while it is null.
	 */
	private MovieInfo data;

	/**
	 * Pre-roll ad tag url for the content type
	 */
	private String getAdTagUrl(int typeId){
		// Maps a content type constant to a fixed VAST pre-roll tag, and any unlisted type falls
		// through to the default tag. The only caller is watchMovie, where a non-numeric typeId
		// fails in parseInt before this method runs.
		switch (typeId){
			case Constants.MOVIE_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2641&nz=1&source=&block=1&format=vast&charset=UTF-8";
			case Constants.MOVIE_COMEDY_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2647&nz=1&source=&block=1&format=vast&charset=UTF-8";
			case Constants.MOVIE_SPORT_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2648&nz=1&source=&block=1&format=vast&charset=UTF-8";
			case Constants.MOVIE_MUSIC_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2642&nz=1&source=&block=1&format=vast&charset=UTF-8";
			case Constants.MOVIE_KID_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2643&nz=1&source=&block=1&format=vast&charset=UTF-8";
			case Constants.MOVIE_DISCOVERY_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2644&nz=1&source=&block=1&format=vast&charset=UTF-8";
			case Constants.MOVIE_SHOW_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2645&nz=1&source=&block=1&format=vast&charset=UTF-8";
			case Constants.MOVIE_FASHION_TYPE:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2646&nz=1&source=&block=1&format=vast&charset=UTF-8";
			// This case adds an extra provider query parameter after the charset parameter, unlike
			// the other tags.
			case Constants.MOVIE_DANET:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2791&nz=1&source=&block=1&format=vast&charset=UTF-8&provider=DANET";
			default:
				return "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2721&nz=1&source=&block=1&format=vast&charset=UTF-8";
		}

	}


	/**
	 * Ham tao moi
	 *
	 * @return
	 */
	public static MovieInfoTabFragment newInstance() {
		// No arguments are attached here. The caller must set "vodId", "vodSingle", "typeId" and
		// optionally "vodCate" before the view is created, or onCreateView skips init entirely.
		MovieInfoTabFragment fragment = new MovieInfoTabFragment();
		return fragment;
	}

	/**
	 * Hien thi thong tin va chuan bi play VOD catchup
	 *
	 * @param data
	 * @param cateLogId
	 * @param relatedVODs
	 */
	private void playCatChup(final MovieInfo data, final String cateLogId, final ArrayList<Movie> relatedVODs) {
		// Binds the same detail fields as the "0" branch of init's reply listener, then switches
		// watching to catchup mode. Reached from VodLiveStatus when the first live-data entry has
		// status "2".
		mTitleTextView.setText(data.getVOD_NAME());
		mViewTextView.setText(data.getVOD_VIEW());
		mLikeTextView.setText(data.getVOD_LIKE());
		mDisLikeTextView.setText(data.getVOD_DISLIKE());
		mDirectorTextView.setText(data.getVOD_DIRECTOR());
		mActorTextView.setText(data.getVOD_ACTOR());
		mNationalTextView.setText(data.getVOD_COUNTRY());
		mYearTextView.setText(data.getVOD_PUBLISH_YEAR());
		mCategoryTextView.setText(data.getVOD_CATE());
		mContentTextView.setText(getString(R.string.description, Html.fromHtml(data.getVOD_DESC())));
		favouriteStatus = data.getVOD_FAVOURITE();

		productTV.setSelected(true);
		productTV.setText(data.getVOD_PRODUCT());

		// For example, IS_ADVERTISEMENT "1" gives true and "0" gives false; any other non-zero
		// text also counts as true.
		isShowAds = !data.getIS_ADVERTISEMENT().equals("0");

		// The watch button is hidden for catchup titles; playback runs through performWatchMovie
		// with the stored link instead.
		mLinearWatch_Phim.setVisibility(View.GONE);
		// The logo flag is shared global state. It becomes true only for product type "2" together
		// with typeId "23", and every other combination resets it so a previous title's value does
		// not carry over.
		if (data.getVOD_PRODUCT_TYPE().equals("2")) {
			if(typeId.equals(String.valueOf(23))){
				AppController.isShowLogoDanet = true;
			}else {
				AppController.isShowLogoDanet = false;
			}
		} else {
			AppController.isShowLogoDanet = false;
		}

		vodDuration = data.getVOD_DURATION();
		vodView = data.getVOD_VIEW();
		vodPublishYear = data.getVOD_PUBLISH_YEAR();
		vodIsAdvertisement = data.getIS_ADVERTISEMENT();
		vodActor = data.getVOD_ACTOR();
		vodDirector = data.getVOD_DIRECTOR();
		vodDesc = data.getVOD_DESC();
		vodCountry = data.getVOD_COUNTRY();
		vodTotalPartition = data.getVOD_TOTAL_PARTITION();

		// A single title shows its duration under the duration label; a series shows the total
		// number of parts under the chapters label.
		if ("1".equals(vodSingle)) {
			mLabelDuration.setText(getString(R.string.movie_info_duration));
			mDurationTextView.setText(data.getVOD_DURATION());
		} else {
			mLabelDuration.setText(getString(R.string.movie_info_chapters));
			mDurationTextView.setText(vodTotalPartition);
		}

		// INVISIBLE rather than GONE keeps the trailer slot's space, so the neighbouring controls
		// do not shift.
		if (data.getTRAILER_ID().equals("0")) {
			mTrailerLayout.setVisibility(View.INVISIBLE);
		} else {
			mTrailerLayout.setVisibility(View.VISIBLE);
		}

		// PREVIEW_ID is parsed as a number. When this method runs from init's reply listener,
		// non-numeric text throws into that listener's catch, which shows the error layout.
		if (Integer.parseInt(data.getPREVIEW_ID()) > 0) {
			mPreviewLayout.setVisibility(View.VISIBLE);
		} else {
			mPreviewLayout.setVisibility(View.INVISIBLE);
		}

		// Adds one image per age-rating entry and takes the message from entry 0 only. Any
		// exception, such as an empty list, clears message18 but keeps the images already added.
		try {
			if (!data.getVOD_AGE().equals("0")) {
				message18 = data.getVOD_AGE_DETAIL().get(0).getVOD_AGE_MESSAGE();
				int  margin = (int) getResources().getDimension(R.dimen.margin);
				for (int index = 0; index < data.getVOD_AGE_DETAIL().size(); index++) {

					ImageView imageView = new ImageView(getActivity());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
					// Side margins come from the margin dimension; top and bottom are a fixed 10
					// pixels.
					params.setMargins(margin,10,margin,10);

					imageView.setLayoutParams(params);
					imageContainLayout.addView(imageView);

					Glide.with(getActivity()).load(data.getVOD_AGE_DETAIL().get(index).getVOD_AGE_IMAGE())
							.into(imageView);
				}
			} else {
				message18 = "";
			}
		}catch (Exception e){
			message18 = "";

		}

		// Tablets get the detail poster and phones the horizontal poster. The chosen URL is also
		// stored in posterUrl for playback, the remote slide and sendSocketVOD.
		if (Utilities.isTablet(AppController.context)) {
			((MainActivity) getActivity()).changeFavouriteStatus(favouriteStatus, false,
					data.getVOD_DETAIL_POSTER(), data.getVOD_NAME());
			posterUrl = data.getVOD_DETAIL_POSTER();
		} else {
			((MainActivity) getActivity()).changeFavouriteStatus(favouriteStatus, false, data.getVOD_HOR_POSTER(),
					data.getVOD_NAME());
			posterUrl = data.getVOD_HOR_POSTER();
		}
		movieName = data.getVOD_NAME();
		// Read from the rendered view, so the text holds the description format string with the
		// HTML already reduced to plain text.
		movieDes = mContentTextView.getText().toString();
		// Example: movieName "X", a part string "Part" and partition "3" give "X (Part 3)";
		// partition stays "1" until reloadData changes it.
		String showTitle;
		if (vodSingle.equals("1")) {
			showTitle = movieName;
		} else {
			showTitle = movieName + " (" + getString(R.string.part) + " " + partition + ")";
		}
		verPosterUrl = data.getVOD_VER_POSTER();
		((MainActivity) getActivity()).initSlideRemote(showTitle, posterUrl, true, vodId, vodSingle, typeId, "",
				"");

		// Get vote (like, dislike)
		voteStatus = data.getVOD_VOTE();
		// "1" marks a like, "-1" a dislike, and any other value neither, which shows both plain
		// icons.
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
		mProgressBar.setVisibility(View.GONE);
		mErrorLayout.setVisibility(View.GONE);
		mScrollView.setVisibility(View.VISIBLE);

		mTitleLayout.setOnClickListener(view -> {
			if (mMoreInfoLayout.getVisibility() == View.VISIBLE) {
				mMoreInfoLayout.setVisibility(View.GONE);
				mExpandImage.setImageResource(R.drawable.ico_arrow_down);
			} else {
				mMoreInfoLayout.setVisibility(View.VISIBLE);
				mExpandImage.setImageResource(R.drawable.ico_arrow_up);
			}
		});

		// Reads the field at click time. When the current vote is "1", a like click sends "0" to
		// clear it; otherwise it sends "1", so a dislike ("-1") switches straight to a like. The
		// dislike handler mirrors this with "-1".
		mVoteImageView.setOnClickListener(view -> {
			voteMovie(voteStatus.equals("1") ? "0" : "1");
		});

		mDevoteImageView.setOnClickListener(view -> {
			voteMovie(voteStatus.equals("-1") ? "0" : "-1");
		});

		// playTrailer returns whether playback started, and the icon shows stop only in that case.
		mTrailerLayout.setOnClickListener(view -> {
			// Play Trailer
			if (((MainActivity) getActivity()).playTrailer(data.getTRAILER_URL()))
				mTrailerImage.setImageResource(R.drawable.ico_stop);
			else
				mTrailerImage.setImageResource(R.drawable.ico_play);
		});

		// The URL and start time come from the parameter and the end time from the field. When
		// init's listener calls this method they are the same record. Starting a preview also
		// resets the watch icon to play.
		mPreviewLayout.setOnClickListener(view -> {
			// Play Preview
			if (((MainActivity) getActivity())
					.playPreview(data.getPREVIEW_VOD_URL(), data.getPREVIEW_START_TIME(),
							this.data.getPREVIEW_END_TIME())) {
				mPreviewImage.setImageResource(R.drawable.ico_stop);
				mPhim.setImageResource(R.drawable.ico_play);
			} else {
				mPreviewImage.setImageResource(R.drawable.ico_play);
			}

		});

		// Logs the view, then asks the host to start playback, which comes back through
		// performWatchMovie.
		mLinearWatch_Phim.setOnClickListener(view -> {
			((MainActivity) getActivity()).sendLogVOD();
			((MainActivity) getActivity()).performPlayMovie();
		});

		// The whole page scrolls inside the NestedScrollView, so the list keeps a fixed size,
		// caches 20 item views and has nested scrolling turned off.
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// Tang performance recycler view
		mRecyclerView.setItemViewCacheSize(20);
		mRecyclerView.setNestedScrollingEnabled(false); // Disable scroll recyclerview, scroll nestedScrollView

		adapter = new MovieRelatedRecyclerAdapter(relatedVODs, cateLogId, typeId, true);
		// Opens MoviePlayFragment for the tapped related title, passing its id and single flag
		// with the current typeId and vodCate. A typeId that cannot be parsed falls back to
		// MOVIE_TYPE for the panel.
		adapter.setOnItemClickLitener((v, position) -> {
			MoviePlayFragment fragment = MoviePlayFragment.newInstance();
			Bundle args = new Bundle();
			args.putString("vodId", relatedVODs.get(position).getVOD_ID());
			args.putString("vodSingle", relatedVODs.get(position).getVOD_SINGLE());
			args.putString("typeId", typeId);
			args.putString("vodCate", vodCate);
			fragment.setArguments(args);

			int contentTypeId = Constants.MOVIE_TYPE;
			try {
				contentTypeId = Integer.parseInt(typeId);
			} catch (NumberFormatException e) {
			}
			((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment",
					true, relatedVODs.get(position).getVOD_ID(), contentTypeId, cateLogId, "");
		});
		mRecyclerView.setAdapter(adapter);
		// Runs after all other binding, so if anything earlier throws, isPlayCatchup stays false
		// and performWatchMovie keeps using the quality request.
		link = this.data.getVOD_LIVE_DATA().get(0).getLINK_CATCHUP();
		isPlayCatchup = true;

	}

	/**
	 * Like, dislike phim
	 */
	private void voteMovie(final String voteStatus) {
		// Voting requires a logged-in member; otherwise a dialog offers login or skip. On success,
		// the first vote record of the reply sets the field voteStatus, both icons and the like
		// and dislike counts.
		if (AppController.isUserLogined()) {
			HashMap<String, String> params = new HashMap<>();
			params.put("member_id", AppController.bUser.getMEMBER_ID() + "");
			params.put("vod_id", vodId);
			params.put("vote_status", voteStatus);

			movieVoteAPI.setCompleteResponseListener(response -> {
				try {
					ArrayList<MovieVote> movieVotes = ((MovieVoteResult) response).getData();
					MovieVote movieVote = movieVotes.get(0);
					// Needs this. because the parameter shares the field's name; the click
					// handlers read the field for their next toggle.
					this.voteStatus = movieVote.getVOTE_STATUS();
					switch (this.voteStatus) {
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

					mLikeTextView.setText(movieVote.getNUM_LIKE());
					mDisLikeTextView.setText(movieVote.getNUM_DISLIKE());
				} catch (Exception ex) {
					Log.e(FRAGMENT_TAG, "vote movie error");
				}
			});

			// A failed request only logs, so icons and counts keep their earlier state.
			movieVoteAPI.setErrorResponseListener(error -> {
				Log.e(FRAGMENT_TAG, "vote movie error");
			});

			movieVoteAPI.voteMovie(params);
		} else {
			((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
					getString(R.string.dialog_title_info), getString(R.string.login_needed_error),
					getString(R.string.action_login), getString(R.string.action_skip),
					(dialogInterface, i) -> {
						((MainActivity) getActivity()).startLogin();
					}, (dialogInterface, i) -> {
						dialogInterface.dismiss();
					}).show();
		}
	}

	/**
	 * Initiate watch movie
	 */
	private void watchMovie() {
		// A pre-roll tag is chosen only when ads are on. A typeId that fails parsing leaves the
		// tag empty instead of aborting playback.
		if(isShowAds){
			try{
				adTagUrl = getAdTagUrl(Integer.parseInt(typeId));
			}catch (Exception e){
				adTagUrl = "";
			}
		}else{
			adTagUrl = "";
		}
		// Set before the quality request and cleared on every reply path, so performWatchMovie
		// ignores repeated taps while a request is pending.
		isPerform = true;
		HashMap<String, String> params = new HashMap<>();
		params.put("vod_id", vodId);
		params.put("partition", partition);

		movieQualityAPI.setCompleteResponseListener(response -> {
			try {
				String showTitle;
				if (vodSingle.equals("1")) {
					// Show Title only one Movie
					showTitle = movieName;
				} else {
					// Show Title series Movie
					showTitle = movieName + " (" + getString(R.string.part) + " " + partition + ")";
				}
				ArrayList<MovieQuality> listMovieQuality = ((MovieQualityResult) response).getData();
				// More than one quality opens MyDialog so the user can choose. Exactly one plays
				// at once with its QUALITY_ID. An empty list shows an info dialog, and all three
				// paths carry the fields captured at bind time.
				if (listMovieQuality.size() > 1) {
					// select quality from dialog list
					MyDialog myDialog = new MyDialog(getActivity(), listMovieQuality, vodId, partition, typeId,
							data.getSERVICE_ID(), vodSingle, verPosterUrl, showTitle, posterUrl, adTagUrl, vodDuration, vodView, vodPublishYear, vodIsAdvertisement,message18,vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
					myDialog.show();
				} else if (listMovieQuality.size() == 1) {
					((MainActivity) getActivity()).playMovie(vodId, listMovieQuality.get(0).getQUALITY_ID(),
							partition, typeId, data.getSERVICE_ID(), false, vodSingle, verPosterUrl, showTitle,
							posterUrl, adTagUrl, vodDuration, vodView, vodPublishYear, vodIsAdvertisement, message18,vodActor, vodDirector, vodDesc, vodCountry, vodTotalPartition);
				} else {
					((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
							getString(R.string.dialog_title_info), getString(R.string.quality_error),
							getString(R.string.action_close), (dialogInterface, i) -> {
								dialogInterface.dismiss();
							}).show();
				}
				// Cleared on both the normal and the exception path, so a bad reply does not block
				// later taps.
				isPerform = false;
			} catch (Exception ex) {
				isPerform = false;

				Log.e(FRAGMENT_TAG, "watch movie error");

			}

		});

		// A transport failure also clears the flag, so the user can try again.
		movieQualityAPI.setErrorResponseListener(error -> {
			Log.e(FRAGMENT_TAG, "watch movie error");

			isPerform = false;
		});

		movieQualityAPI.getMovieQuality(params);
	}

	/**
	 * Kiem tra tinh trang vod LIVE.
	 * Neu = 0 ==> Cho phat
	 * Neu = 1 ==> Play Live
	 * Neu = 2 ==> Play Catchup
	 *
	 * @param data
	 * @param cateLogId
	 * @param relatedVODs
	 */
	public void VodLiveStatus(MovieInfo data, final String cateLogId, final ArrayList<Movie> relatedVODs) {
		// Only the first live-data entry is read. Status "0" shows the page with the schedule
		// start, channel and name passed to initDragTop but no detail text. Status "1" hands the
		// channel to initStartPlayChannel. Status "2" runs playCatChup. Any other status leaves
		// this tab's views unchanged.
		String strQuery = data.getVOD_LIVE_DATA().get(0).getVOD_LIVE_STATUS();
		switch (strQuery) {
			case "0":
				// The watch button stays hidden before the broadcast starts; only the expand
				// handler and the related list are wired in this branch.
				mLinearWatch_Phim.setVisibility(View.GONE);
				((MainActivity) getActivity()).initDragTop(data.getVOD_LIVE_DATA().get(0).getSCHEDULE_BEGINDATE(),
						data.getVOD_LIVE_DATA().get(0).getVOD_LIVE_STATUS(),
						data.getVOD_LIVE_DATA().get(0).getCHANNEL_ID(), 1, cateLogId,
						data.getVOD_LIVE_DATA().get(0).getCHANNEL_NAME());

				mProgressBar.setVisibility(View.GONE);
				mErrorLayout.setVisibility(View.GONE);
				mScrollView.setVisibility(View.VISIBLE);

				mTitleLayout.setOnClickListener(view -> {
					if (mMoreInfoLayout.getVisibility() == View.VISIBLE) {
						mMoreInfoLayout.setVisibility(View.GONE);
						mExpandImage.setImageResource(R.drawable.ico_arrow_down);
					} else {
						mMoreInfoLayout.setVisibility(View.VISIBLE);
						mExpandImage.setImageResource(R.drawable.ico_arrow_up);
					}
				});

				mRecyclerView.setHasFixedSize(true);
				mRecyclerView.setLayoutManager(mLayoutManager);
				// Tang performance recycler view
				mRecyclerView.setItemViewCacheSize(20);
				mRecyclerView.setNestedScrollingEnabled(false); // Disable scroll recyclerview, scroll nestedScrollView

				adapter = new MovieRelatedRecyclerAdapter(relatedVODs, cateLogId, typeId, true);
				adapter.setOnItemClickLitener((v, position) -> {
					MoviePlayFragment fragment = MoviePlayFragment.newInstance();
					Bundle args = new Bundle();
					args.putString("vodId", relatedVODs.get(position).getVOD_ID());
					args.putString("vodSingle", relatedVODs.get(position).getVOD_SINGLE());
					args.putString("typeId", typeId);
					args.putString("vodCate", vodCate);
					fragment.setArguments(args);

					int contentTypeId = Constants.MOVIE_TYPE;
					try {
						contentTypeId = Integer.parseInt(typeId);
					} catch (NumberFormatException e) {
					}
					((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment",
							true, relatedVODs.get(position).getVOD_ID(), contentTypeId, cateLogId, "");
				});

				mRecyclerView.setAdapter(adapter);

				break;

			case "1": // Live Play
				((MainActivity) getActivity()).initStartPlayChannel(data.getVOD_LIVE_DATA().get(0).getCHANNEL_ID(), 1,
						cateLogId,
						data.getVOD_LIVE_DATA().get(0).getCHANNEL_NAME(),
						"0");
				// Live play needs no detail binding here; the host takes over playback of the
				// channel.
				break;

			case "2": // Play Catchup
				playCatChup(data, cateLogId, relatedVODs);
				break;
		}

	}

	/**
	 * These getters return values captured at bind time: empty strings before the first reply, and
	 * vodId and vodSingle straight from the arguments.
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

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binds the views first, so init can use them. Without arguments nothing is requested and
		// the layout shows as inflated; with arguments the retry button reruns the whole of init.
		View view = inflater.inflate(R.layout.fragment_movie_info_tab, container, false);
		unbinder = ButterKnife.bind(this, view);
		Bundle args = getArguments();
		if (null != args) {
			vodId = args.getString("vodId");
			vodSingle = args.getString("vodSingle");
			typeId = args.getString("typeId");
			// vodCate falls back to "0" when the arguments omit it, and that value is sent as
			// vod_cate.
			vodCate = args.getString("vodCate", "0");

			init();
			mRetryButton.setOnClickListener(view1 -> init());
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// ButterKnife releases the bound views here, and replies that arrive later fail inside
		// their listeners' inner catch blocks.
		unbinder.unbind();
	}

	/**
	 * Sets labels for the content type, shows the progress bar, registers the toggle and reply
	 * listeners, and then sends the info request. Any exception before sending is only logged, and
	 * no request goes out.
	 */
	public void init() {
		try {
			// Despite its name, this holds the grid column count read from a resource.
			int dividerId = getResources().getInteger(R.integer.grid_columns);
			mGridLayoutManager = new GridLayoutManager(getActivity(), dividerId);
			mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

			// Type "4" hides the director row and relabels actors as athletes; type "7" relabels
			// them as author and singer; every other type uses the default director and actor
			// labels.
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

			mProgressBar.setVisibility(View.VISIBLE);
			mErrorLayout.setVisibility(View.GONE);

			// Get Movie Info
			HashMap<String, String> params = new HashMap<>();
			params.put("vod_id", vodId);
			params.put("vod_single", vodSingle);
			params.put("member_id", AppController.bUser.getMEMBER_ID() + "");
			// These four values make up the info request; member_id comes from the current user
			// object.
			params.put("vod_cate", vodCate);

			// Registered before any reply, so a toggle before the first bind changes nothing.
			// toggleItemViewType returns true for list mode, which picks the linear manager.
			toggleButton.setOnCheckedChangeListener((compoundButton, b) -> {
				if (adapter != null) {
					boolean isListMode = adapter.toggleItemViewType();
					mRecyclerView.setLayoutManager(isListMode ? mLayoutManager : mGridLayoutManager);
					adapter.notifyDataSetChanged();
				}
			});

			movieInfoAPI.setCompleteResponseListener(response -> {

				try {
					// Only the first data entry and its first detail are used; an empty list fails
					// and is handled below.
					data = ((MovieInfoResult) response).getData().get(0).getVOD_DETAIL().get(0);
					ArrayList<Movie> relatedVODs = ((MovieInfoResult) response).getData().get(0).getVOD_RELATED();
					String cateLogId = ((MovieInfoResult) response).getCATE_LOG_ID();
					// VOD_LIVE "0" binds an ordinary title right here and "1" defers to
					// VodLiveStatus. Any other value leaves the progress bar showing.
					String strQuery = data.getVOD_LIVE();
					switch (strQuery) {
						case "0":
							mTitleTextView.setText(data.getVOD_NAME());
							mViewTextView.setText(data.getVOD_VIEW());
							mLikeTextView.setText(data.getVOD_LIKE());
							mDisLikeTextView.setText(data.getVOD_DISLIKE());
							mDirectorTextView.setText(data.getVOD_DIRECTOR());
							mActorTextView.setText(data.getVOD_ACTOR());
							mNationalTextView.setText(data.getVOD_COUNTRY());
							mYearTextView.setText(data.getVOD_PUBLISH_YEAR());
							mCategoryTextView.setText(data.getVOD_CATE());
							mContentTextView.setText(getString(R.string.description, Html.fromHtml(data.getVOD_DESC())));
							favouriteStatus = data.getVOD_FAVOURITE();

							productTV.setSelected(true);
							productTV.setText(data.getVOD_PRODUCT());

							// For example, IS_ADVERTISEMENT "1" gives true and "0" gives false.
							isShowAds = !data.getIS_ADVERTISEMENT().equals("0");

							if (data.getVOD_PRODUCT_TYPE().equals("2")) {

								if (typeId.equals(String.valueOf(23))) {
									AppController.isShowLogoDanet = true;
								} else {
									AppController.isShowLogoDanet = false;
								}

							} else {
								AppController.isShowLogoDanet = false;
							}


							vodDuration = data.getVOD_DURATION();
							vodView = data.getVOD_VIEW();
							vodPublishYear = data.getVOD_PUBLISH_YEAR();
							vodIsAdvertisement = data.getIS_ADVERTISEMENT();
							vodActor = data.getVOD_ACTOR();
							vodDirector = data.getVOD_DIRECTOR();
							vodDesc = data.getVOD_DESC();
							vodCountry = data.getVOD_COUNTRY();
							vodTotalPartition = data.getVOD_TOTAL_PARTITION();

							if ("1".equals(vodSingle)) {
								mLabelDuration.setText(getString(R.string.movie_info_duration));
								mDurationTextView.setText(data.getVOD_DURATION());
							} else {
								mLabelDuration.setText(getString(R.string.movie_info_chapters));
								mDurationTextView.setText(vodTotalPartition);
							}

							if (data.getTRAILER_ID().equals("0")) {
								mTrailerLayout.setVisibility(View.INVISIBLE);
							} else {
								mTrailerLayout.setVisibility(View.VISIBLE);
							}

							if(Integer.parseInt(data.getPREVIEW_ID()) > 0) {
								mPreviewLayout.setVisibility(View.VISIBLE);
							}
							else {
								mPreviewLayout.setVisibility(View.INVISIBLE);
							}
							// Same age-rating handling as in playCatChup: one image per entry, the
							// message from entry 0, and message18 cleared on any failure.
							try {
								if (!data.getVOD_AGE().equals("0")) {
									message18 = data.getVOD_AGE_DETAIL().get(0).getVOD_AGE_MESSAGE();
									int margin = (int) getResources().getDimension(R.dimen.margin);
									for (int index = 0; index < data.getVOD_AGE_DETAIL().size(); index++) {

										ImageView imageView = new ImageView(getActivity());
										LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
												ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
										layoutParams.setMargins(margin, 10, margin, 10);

										imageView.setLayoutParams(layoutParams);
										imageContainLayout.addView(imageView);

										Glide.with(getActivity()).load(data.getVOD_AGE_DETAIL().get(index).getVOD_AGE_IMAGE())
												.into(imageView);
									}
								} else {
									message18 = "";
								}
							} catch (Exception e) {
								message18 = "";

							}
							// Tablet and phone poster choice matches playCatChup, and the chosen
							// URL also feeds posterUrl.
							if (Utilities.isTablet(AppController.context)) {
								((MainActivity) getActivity()).changeFavouriteStatus(favouriteStatus, false,
										data.getVOD_DETAIL_POSTER(), data.getVOD_NAME());
								posterUrl = data.getVOD_DETAIL_POSTER();
							} else {
								((MainActivity) getActivity()).changeFavouriteStatus(favouriteStatus, false, data.getVOD_HOR_POSTER(),
										data.getVOD_NAME());
								posterUrl = data.getVOD_HOR_POSTER();
							}
							movieName = data.getVOD_NAME();
							movieDes = mContentTextView.getText().toString();
							String showTitle;
							if (vodSingle.equals("1")) {
								showTitle = movieName;
							} else {
								showTitle = movieName + " (" + getString(R.string.part) + " " + partition + ")";
							}
							verPosterUrl = data.getVOD_VER_POSTER();
							((MainActivity) getActivity()).initSlideRemote(showTitle, posterUrl, true, vodId, vodSingle, typeId, "",
									"");
							// Get vote (like, dislike)
							voteStatus = data.getVOD_VOTE();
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
							mProgressBar.setVisibility(View.GONE);
							mErrorLayout.setVisibility(View.GONE);
							mScrollView.setVisibility(View.VISIBLE);

							mTitleLayout.setOnClickListener(view -> {
								if (mMoreInfoLayout.getVisibility() == View.VISIBLE) {
									mMoreInfoLayout.setVisibility(View.GONE);
									mExpandImage.setImageResource(R.drawable.ico_arrow_down);
								} else {
									mMoreInfoLayout.setVisibility(View.VISIBLE);
									mExpandImage.setImageResource(R.drawable.ico_arrow_up);
								}
							});

							// Same toggle rule as in playCatChup: clicking the active choice sends
							// "0", otherwise the matching "1" or "-1".
							mVoteImageView.setOnClickListener(view -> {
								voteMovie(voteStatus.equals("1") ? "0" : "1");
							});

							mDevoteImageView.setOnClickListener(view -> {
								voteMovie(voteStatus.equals("-1") ? "0" : "-1");
							});

							mTrailerLayout.setOnClickListener(view -> {
								// Play Trailer
								if (((MainActivity) getActivity()).playTrailer(data.getTRAILER_URL()))
									mTrailerImage.setImageResource(R.drawable.ico_stop);
								else
									mTrailerImage.setImageResource(R.drawable.ico_play);
							});

							mPreviewLayout.setOnClickListener(view -> {
								// Play Preview
								if (((MainActivity) getActivity())
										.playPreview(data.getPREVIEW_VOD_URL(), data.getPREVIEW_START_TIME(),
												this.data.getPREVIEW_END_TIME())) {
									mPreviewImage.setImageResource(R.drawable.ico_stop);
									mPhim.setImageResource(R.drawable.ico_play);
								} else {
									mPreviewImage.setImageResource(R.drawable.ico_play);
								}
							});

							// The watch button is left visible in this branch, unlike catchup, so
							// the user can start quality selection.
							mLinearWatch_Phim.setOnClickListener(view -> {
								((MainActivity) getActivity()).sendLogVOD();
								((MainActivity) getActivity()).performPlayMovie();
							});

							// Reads the related list and log id from the reply into final locals
							// that the item-click lambda captures.
							final ArrayList<Movie> relatedVODs1 = ((MovieInfoResult) response).getData().get(0)
									.getVOD_RELATED();
							final String cateLogId1 = ((MovieInfoResult) response).getCATE_LOG_ID();
							mRecyclerView.setHasFixedSize(true);
							mRecyclerView.setLayoutManager(mLayoutManager);
							// Tang performance recycler view
							mRecyclerView.setItemViewCacheSize(20);
							mRecyclerView.setNestedScrollingEnabled(false); // Disable scroll recyclerview, scroll nestedScrollView

							adapter = new MovieRelatedRecyclerAdapter(relatedVODs1, cateLogId1, typeId, true);
							adapter.setOnItemClickLitener((v, position) -> {
								MoviePlayFragment fragment = MoviePlayFragment.newInstance();
								Bundle args = new Bundle();
								args.putString("vodId", relatedVODs1.get(position).getVOD_ID());
								args.putString("vodSingle", relatedVODs1.get(position).getVOD_SINGLE());
								args.putString("typeId", typeId);
								args.putString("vodCate", vodCate);
								fragment.setArguments(args);

								int contentTypeId = Constants.MOVIE_TYPE;
								try {
									contentTypeId = Integer.parseInt(typeId);
								} catch (NumberFormatException e) {
								}
								((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment",
										true, relatedVODs1.get(position).getVOD_ID(), contentTypeId, cateLogId1, "");
							});

							mRecyclerView.setAdapter(adapter);
							break;
						case "1":
							// Live
							VodLiveStatus(data, cateLogId, relatedVODs);
							break;

						default:
							break;
					}
				} catch (Exception ex) {
					// Any failure while parsing or binding shows the error layout. The inner try
					// covers the case where views are no longer bound.
					try {
						Log.e(FRAGMENT_TAG, "" + ex);
						mProgressBar.setVisibility(View.GONE);
						mErrorLayout.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						Log.e(FRAGMENT_TAG, "" + ex);
					}
				}
			});
			// A failed request hides the progress bar and shows the error layout, whose retry
			// button calls init again.
			movieInfoAPI.setErrorResponseListener(error -> {
				try {
					Log.e(FRAGMENT_TAG, "" + error);
					mProgressBar.setVisibility(View.GONE);
					mErrorLayout.setVisibility(View.VISIBLE);
				} catch (Exception ex) {
					Log.e(FRAGMENT_TAG, "" + error);

				}
			});

			movieInfoAPI.getMovieInfo(params);
		} catch (Exception ex) {
			Log.e(FRAGMENT_TAG, "Unknown Error");

		}
	}

	/**
	 * Toggles the favourite. It sends "0" when the current status is "1" and "1" otherwise, so the
	 * initial "" becomes "1". The reply's VOD_FAVOURITE replaces the field, goes to MainActivity
	 * with empty poster and name, and the server message is shown.
	 */
	public void likeMovie() {
		if (AppController.isUserLogined()) {
			HashMap<String, String> params = new HashMap<>();
			params.put("member_id", AppController.bUser.getMEMBER_ID() + "");
			params.put("vod_id", vodId);
			params.put("type_id", typeId);
			params.put("favourite_status", favouriteStatus.equals("1") ? "0" : "1");

			movieAddFavouAPI.setCompleteResponseListener(response -> {

				try {
					favouriteStatus = ((MovieAddFavouResult) response).getData().get(0).getVOD_FAVOURITE();

					((MainActivity) getActivity()).changeFavouriteStatus(favouriteStatus, true, "", "");

					((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
							getString(R.string.dialog_title_info), ((MovieAddFavouResult) response).getMessage(),
							getString(R.string.action_ok), (dialogInterface, i) -> {
								dialogInterface.dismiss();
							}).show();
				} catch (Exception ex) {
					Log.e(FRAGMENT_TAG, "like movie error");

				}

			});

			// Errors are only logged, so favouriteStatus keeps its previous value.
			movieAddFavouAPI.setErrorResponseListener(error -> {
				Log.e(FRAGMENT_TAG, "like movie error");

			});

			movieAddFavouAPI.addMovieFavourite(params);
		} else {
			((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
					getString(R.string.dialog_title_info), getString(R.string.login_needed_error),
					getString(R.string.action_login), getString(R.string.action_skip),
					(dialogInterface, i) -> {
						((MainActivity) getActivity()).startLogin();
					}, (dialogInterface, i) -> {
						dialogInterface.dismiss();
					}).show();
		}
	}

	/**
	 * Acts only when the detail page is showing, no quality request is pending and a record is
	 * loaded. Catchup titles play link directly; others go through watchMovie. The icons change at
	 * once, before any reply.
	 */
	public void performWatchMovie() {
		if (mScrollView.getVisibility() == View.VISIBLE && !isPerform && data != null) {
			if (!isPlayCatchup) {
				watchMovie();
			} else {
				((MainActivity) getActivity()).playTrailer(link);
			}
			mPhim.setImageResource(R.drawable.ico_stop);
			mPreviewImage.setImageResource(R.drawable.ico_play);
		}
	}

	/**
	 * Only stores the part number; nothing is fetched again. The new value is used by the next
	 * watchMovie and sendSocketVOD calls.
	 */
	public void reloadData(String partition) {
		this.partition = partition;
	}

	/**
	 * Send vod to remote slave device
	 */
	public void sendSocketVOD() {
		// Opens the device chooser with an empty list and lets SocketSingleton fill it, passing
		// the current id, type, poster and series-aware name. An empty vodId skips this, and
		// exceptions are only printed.
		try {
			if (!vodId.isEmpty()) {
				MyDialog3 myDialog3 = new MyDialog3(getActivity(), new ArrayList<>(), 0, getString(R.string.choose_device));
				myDialog3.show();
				String vodName;
				if (vodSingle.equals("1")) {
					vodName = movieName;
				} else {
					// Example: a series at partition "2" sends "Name (Part 2)", as in the playback
					// title.
					vodName = movieName + " (" + getString(R.string.part) + " " + partition + ")";
				}
				SocketSingleton.getInstance().getListDevice(myDialog3, vodId, vodSingle, typeId, posterUrl, vodName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method and the setters below let the host reset icons when playback changes;
	 * setImagePlay and setWatchMovieImage set the same image.
	 */
	public void setImagePlay() {
		mPhim.setImageResource(R.drawable.ico_play);
	}

	/**
	 * Phim pause
	 */
	public void setPauseWatchMovieImage() {
		mPhim.setImageResource(R.drawable.ico_pause);
	}

	public void setPreviewImage() {
		mPreviewImage.setImageResource(R.drawable.ico_play);
	}

	public void setTrailerImage() {
		mTrailerImage.setImageResource(R.drawable.ico_play);
	}

	public void setWatchMovieImage() {
		mPhim.setImageResource(R.drawable.ico_play);
	}

	public void shareVOD(ArrayList<Contact> strings) {
		// The contact list is sent as one JSON string in the "contacts" parameter, next to the
		// current member's mobile number.
		Gson gson = new Gson();
		ShareVodAPI shareVodAPI = new ShareVodAPI();
		HashMap<String, String> params = new HashMap<>();
		params.put("mobile", AppController.bUser.getMEMBER_MOBILE() + "");
		params.put("vod_id", vodId);
		params.put("vod_name", movieName);
		params.put("vod_single", vodSingle);
		params.put("type_id", typeId + "");
		params.put("contacts", gson.toJson(strings));

		// The toast is wrapped because the fragment may be detached by the time the reply arrives,
		// and getString then throws; the catch only logs it.
		shareVodAPI.setCompleteResponseListener(response -> {
			try {
				Toast.makeText(getActivity(), getString(R.string.toast_0002), Toast.LENGTH_SHORT).show();
			} catch (Exception ex) {
				Log.e(FRAGMENT_TAG, "no context");

			}
		});

		shareVodAPI.setErrorResponseListener(error -> {
			try {
				Toast.makeText(getActivity(), "Error Connection", Toast.LENGTH_SHORT).show();
			} catch (Exception ex) {
				Log.e(FRAGMENT_TAG, "no context");

			}
		});

		shareVodAPI.shareVod(params);
	}

}
