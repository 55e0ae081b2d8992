/*
 * Builds the main page list: one header with an ad slot or banner slider, one horizontal row per
 * category, and a footer logo. getItemCount and getItemViewType split mData by position. Element 0
 * feeds only the header's banners, elements 1 to size-1 become rows typed by the SHORTCUT_TYPE of
 * their first item, and position size is the footer. onCreateViewHolder inflates a holder for each
 * type, and onBindViewHolder passes the position to that holder's initData, which reads mData and
 * either fills a child adapter or sets click actions. Banner and row clicks cast the outer Context
 * to MainActivity, so the adapter must be created with that activity.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.Random;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.custom.OpenXWidget;
import vn.com.welmenia.sctvonline.fragment.CatchupScheduleFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoPlayInfoFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragmentLiveStream;
import vn.com.welmenia.sctvonline.model.main_page.Data;
import vn.com.welmenia.sctvonline.model.main_page.MainPage;
import vn.com.welmenia.sctvonline.model.stream.LiveStream;
import vn.com.welmenia.sctvonline.model.stream.LiveStreamResult;
import vn.com.welmenia.sctvonline.restapi.stream.GetLiveStream;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.SocketGameMultiChoice;

/**
 * Adapter for @MainFragment
 */

public class MainFragmentRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view type ids. The channel and KO values equal the SHORTCUT_TYPE strings "1" and
     * "24" that select them in getItemViewType. The header and footer are picked by position
     * alone.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 99;
    private static final int TYPE_ITEM_CHANNEL = 1;
    private static final int TYPE_ITEM_MOVIE = 2;
    private static final int TYPE_ITEM_KO = 24;

    /**
     * Holders reach this through getOuter() to start activities. For banners and row headers they
     * also cast it to MainActivity.
     */
    Context mContext;
    /**
     * The caller's list is stored by reference, not copied. Element 0 holds the banner data list,
     * and each later element is one category row.
     */
    private ArrayList<MainPage> mData;
    /**
     * Passed unchanged to the child row adapters and to the catch-up, KO and movie panels opened
     * from banners.
     */
    private String cateLogId;

    public MainFragmentRecycleAdapter(Context context, ArrayList<MainPage> data, String cateLogId) {
        mContext = context;
        mData = data;
        this.cateLogId = cateLogId;
    }

    /**
     * Any viewType other than header, channel, footer and KO falls to the movie holder, so
     * TYPE_ITEM_MOVIE has no branch of its own. The channel, KO and movie holders all inflate the
     * same row layout and differ only in the child adapter they attach.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_item_header_main_fragment, parent, false);
            return new VHHeader(itemView);
        } else if (viewType == TYPE_ITEM_CHANNEL) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_item_main_fragment, parent, false);
            return new VHItemChannel(itemView);
        } else if (viewType == TYPE_FOOTER) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_item_footer_main_fragment, parent, false);
            return new VHFooter(itemView);
        } else if (viewType == TYPE_ITEM_KO) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_item_main_fragment, parent, false);
            return new VHItemKO(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycle_item_main_fragment, parent, false);
            return new VHItemMovie(itemView);
        }
    }

    /**
     * Dispatch is by holder class, not by viewType. The footer takes no position because it reads
     * no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItemChannel) {
            ((VHItemChannel) holder).initData(position);
        } else if (holder instanceof VHItemKO) {
            ((VHItemKO) holder).initData(position);
        } else if (holder instanceof VHItemMovie) {
            ((VHItemMovie) holder).initData(position);
        } else if (holder instanceof VHHeader) {
            ((VHHeader) holder).initData(position);
        } else if (holder instanceof VHFooter) {
            ((VHFooter) holder).initData();
        }
    }

    /**
     * One slot is added for the footer; the header reuses element 0, so it needs no extra slot.
     * For example, 4 elements give 5 positions: header at 0, rows at 1 to 3, footer at 4. A null
     * or empty list gives 0, so neither header nor footer shows.
     */
    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    /**
     * This relies on getItemCount: position 0 is always the header and position mData.size() is
     * the footer, so get(position) below runs only for 1 to size-1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        if (position == mData.size())
            return TYPE_FOOTER;
        String type;
        // A row with no items has no first item to read, so it is treated as a channel row.
        if (mData.get(position).getDATA_LIST() == null || mData.get(position).getDATA_LIST().size() == 0)
            type = "1";
        else type = mData.get(position).getDATA_LIST().get(0).getSHORTCUT_TYPE();

        // Any other type string, including null, gives a movie row; writing "1".equals(type) keeps
        // a null type from throwing. For example, a first item of type "3" gives TYPE_ITEM_MOVIE.
        if ("1".equals(type)) return TYPE_ITEM_CHANNEL;
        else if ("24".equals(type)) return TYPE_ITEM_KO;
        else return TYPE_ITEM_MOVIE;
    }

    /**
     * View for each item
     */
    class VHHeader extends RecyclerView.ViewHolder {

        /**
         * The slider shows one slide for each item in mData.get(0)'s data list and cycles through
         * them.
         */
        @BindView(R.id.slider)
        SliderLayout mDemoSlider;

        @BindView(R.id.custom_indicator)
        PagerIndicator mPagerIndicator;

        /**
         * Only one of this frame and the ads frame is visible at a time; the ad listeners in
         * initData switch between them.
         */
        @BindView(R.id.frameLayout_sliderbanner)
        FrameLayout mFrameLayoutSliderBanner;

        @BindView(R.id.adview)
        OpenXWidget mAdview;

        @BindView(R.id.frameLayout_ads)
        FrameLayout mFrameLayoutAds;

        VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the slider from the data list at the given position, which for the header is 0.
         * removeAllSliders runs first, so a rebind or a repeated ad callback does not add a second
         * set of slides. The list must be non-null. A null list throws here, and the callers' try
         * blocks catch it.
         */
        private void loadSilderBanner(int position) {
            mDemoSlider.removeAllSliders();
            ArrayList<Data> listBanner = mData.get(position).getDATA_LIST();
            for (int i = 0; i < listBanner.size(); i++) {
                TextSliderView textSliderView = new TextSliderView(mContext);
                // The click listener captures this value, so each slide opens the banner it was
                // built for.
                final Data dataBanner = listBanner.get(i);
                // set up the slide for this banner
                textSliderView
                        .description(dataBanner.getSHORTCUT_TITLE())
                        .image(dataBanner.getSHORTCUT_IMAGE())
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(v -> {
                            // A banner whose OBJECT_ID_STREAMING equals BANNER_TYPE_LINK is an
                            // external link. Its SHORTCUT_LINK is offered through a chooser
                            // instead of opening a player. The equals call needs a non-null
                            // OBJECT_ID_STREAMING.
                            if (dataBanner.getOBJECT_ID_STREAMING().equals(Constants.BANNER_TYPE_LINK)) {
                                Intent i1 = new Intent(Intent.ACTION_VIEW);
                                i1.setData(Uri.parse(dataBanner.getSHORTCUT_LINK()));
                                Intent chooser = Intent.createChooser(i1, getOuter().mContext.getString(R.string.open_with));
                                getOuter().mContext.startActivity(chooser);
                            } else {
                                Log.d("typesss", dataBanner.getSHORTCUT_TYPE());
                                // Other banners are routed by SHORTCUT_TYPE: "-3" to the game
                                // socket, "-2" to the live stream, "1" to the catch-up schedule,
                                // "24" to KO, and anything else to a movie. A null type throws in
                                // the switch.
                                switch (dataBanner.getSHORTCUT_TYPE()) {
                                    // Runs as a fixed sequence: destroy the current socket, set up
                                    // a fresh one, then authenticate. The last call uses the
                                    // no-argument getInstance after the Context form has been
                                    // called twice.
                                    case "-3":
                                        SocketGameMultiChoice.getInstance(getOuter().mContext).destroySocket();
                                        SocketGameMultiChoice.getInstance(getOuter().mContext).initSocket();
                                        SocketGameMultiChoice.getInstance().authenGame();
                                        break;
                                    case "-2": // Live stream
                                        // The live stream link is fetched for the logged-in
                                        // member, and the panel opens only when the response
                                        // callback reports result "1". Both listeners are set
                                        // before getLinkLiveStream sends the request.
                                        GetLiveStream getLiveStream = new GetLiveStream();
                                        getLiveStream.setCompleteResponseLitener(new GetLiveStream.OnCompleteResponseLitener() {
                                            @Override
                                            public void OnCompleteResponse(Object responseLiveStream) {
                                                try {
                                                    // The cast expects a LiveStreamResult. Any failure
                                                    // here, including a wrong type or a null field, is
                                                    // caught by the outer try and only printed.
                                                    LiveStream liveStream = ((LiveStreamResult) responseLiveStream).getData();
                                                    // A result other than "1" shows the server's message
                                                    // in an info dialog whose close button just
                                                    // dismisses it.
                                                    if (((LiveStreamResult) responseLiveStream).getResult().equals("1")) {
                                                        try {
                                                            MoviePlayFragmentLiveStream moviePlayFragmentLiveStream = MoviePlayFragmentLiveStream.newInstance();
                                                            Bundle bundle = new Bundle();
                                                            // The keys vodId, vodSingle and typeId match those
                                                            // the default movie branch uses. TYPE_ID goes into
                                                            // the bundle as text via + "" and to the panel
                                                            // through Integer.valueOf.
                                                            bundle.putString("vodId", liveStream.getVod().getVOD_ID());
                                                            bundle.putString("vodSingle", liveStream.getVod().getVOD_SINGLE());
                                                            bundle.putString("typeId", liveStream.getVod().getTYPE_ID() + "");
                                                            moviePlayFragmentLiveStream.setArguments(bundle);
                                                            ((MainActivity) getOuter().mContext).initializeDraggablePanelLiveStream(moviePlayFragmentLiveStream, "MoviePlayFragment",
                                                                    true, liveStream.getVod().getVOD_ID(), Integer.valueOf(liveStream.getVod().getTYPE_ID()), "", "");
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        ((MainActivity) getOuter().mContext).
                                                                getInstanceAlertDialog(getOuter().mContext,
                                                                        getOuter().mContext.getString(R.string.dialog_title_info),
                                                                        ((LiveStreamResult) responseLiveStream).getMessage(),
                                                                        getOuter().mContext.getString(R.string.dialog_button_close),
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        }).show();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        getLiveStream.setErrorResponseLitener(new GetLiveStream.OnErrorResponseLitener() {
                                            // live stream errors are ignored
                                            @Override
                                            public void OnErrorResponse(String error) {
                                            }
                                        });
                                        // AppController.bUser must be set; its MEMBER_ID is sent
                                        // as text.
                                        getLiveStream.getLinkLiveStream(String.valueOf(AppController.bUser.getMEMBER_ID()));
                                        break;

                                    // Channel banner: OBJECT_ID_STREAMING serves as the channel id
                                    // both in the catch-up fragment's arguments and for the panel.
                                    // The panel also gets type 1 and the banner title.
                                    case "1":
                                        CatchupScheduleFragment catchupFragment = CatchupScheduleFragment.newInstance();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("channelId", dataBanner.getOBJECT_ID_STREAMING());
                                        catchupFragment.setArguments(bundle);
                                        ((MainActivity) getOuter().mContext).initializeDraggablePanel(catchupFragment, "CatchupScheduleFragment",
                                                true, dataBanner.getOBJECT_ID_STREAMING(), 1, cateLogId, dataBanner.getSHORTCUT_TITLE());
                                        break;

                                    case "24":
                                        // In this case keyKO is the SHORTCUT_TYPE that matched,
                                        // "24", so the parse gives 24 and realId is 24. MOVIE_KO
                                        // is the value kept when the text is not a number.
                                        String idKO = dataBanner.getOBJECT_ID_STREAMING();
                                        String keyKO = dataBanner.getSHORTCUT_TYPE();
                                        KoPlayInfoFragment fragmentKO = KoPlayInfoFragment.newInstance(idKO, keyKO);
                                        int realId = Constants.MOVIE_KO;
                                        try {
                                            realId = Integer.parseInt(keyKO);
                                        } catch (NumberFormatException ex) {

                                        }
                                        ((MainActivity) getOuter().mContext).initializeDraggablePanel(fragmentKO, KoPlayInfoFragment.FRAGMENT_TAG,
                                                true, idKO, realId, cateLogId, "");
                                        break;

                                    default:
                                        MoviePlayFragment moviePlayFragment = MoviePlayFragment.newInstance();
                                        // For a movie banner, OBJECT_ID_STREAMING is the vod id.
                                        // The raw SHORTCUT_TYPE goes into the bundle as text and,
                                        // once parsed, to the panel.
                                        String vodId = dataBanner.getOBJECT_ID_STREAMING();
                                        String vodSingle = dataBanner.getVOD_SINGLE();
                                        String type = dataBanner.getSHORTCUT_TYPE();
                                        Bundle bundleMoviePlay = new Bundle();
                                        bundleMoviePlay.putString("vodId", vodId);
                                        bundleMoviePlay.putString("vodSingle", vodSingle);
                                        bundleMoviePlay.putString("typeId", type);
                                        moviePlayFragment.setArguments(bundleMoviePlay);
                                        // Parsing falls back to MOVIE_TYPE for text that is not a
                                        // number: "5" gives 5, and "abc" keeps MOVIE_TYPE.
                                        int realType = Constants.MOVIE_TYPE;
                                        try {
                                            realType = Integer.parseInt(type);
                                        } catch (NumberFormatException ex) {

                                        }
                                        ((MainActivity) getOuter().mContext).initializeDraggablePanel(moviePlayFragment, "MoviePlayFragment",
                                                true, vodId, realType, cateLogId, "");
                                        break;
                                }
                            }
                        });

                //add your extra information
                textSliderView.bundle(new Bundle());
                // The title is stored again under the key "extra" in the slide's bundle.
                // bundle(new Bundle()) must come first so getBundle returns that bundle.
                textSliderView.getBundle()
                        .putString("extra", listBanner.get(i).getSHORTCUT_TITLE());

                mDemoSlider.addSlider(textSliderView);
            }
            // Slider settings are applied once, after all slides are added: the description
            // animation, the bound indicator, and a 4000 ms cycle period.
            mDemoSlider.setCustomAnimation(new DescriptionAnimation());
            mDemoSlider.setCustomIndicator(mPagerIndicator);
            mDemoSlider.setDuration(4000);

            // nextInt(15) gives 0 to 14, so n+1 picks a preset transformer at random on each
            // rebuild; for example, n = 0 selects preset 1.
            Random rand = new Random();
            int n = rand.nextInt(15);
            mDemoSlider.setPresetTransformer(n+1); // 1 -> 15
            mDemoSlider.startAutoCycle();
        }

        /**
         * Sets up the ad widget and holds back the banner choice: nothing from mData is shown
         * until an ad callback runs, and position is captured for loadSilderBanner. The outer
         * catch covers only the setup calls; each lambda catches its own failures.
         */
        public void initData(int position) {
            try {
                mAdview.setServer("serving-ad.example/www/delivery");
                mAdview.setZoneId(2741);
                // show the ad when a real image arrives, otherwise fall back to the banner slider
                mAdview.setOnAdLoadedListener(bm -> {
                    try {
                        // An image counts as an ad only if it is larger than 1 pixel on both
                        // sides. For example, a 1x1 bitmap keeps the slider and loads the banners.
                        if (bm.getWidth() > 1 && bm.getHeight() > 1) {
                            mFrameLayoutSliderBanner.setVisibility(View.GONE);
                            mFrameLayoutAds.setVisibility(View.VISIBLE);
                        } else {
                            mFrameLayoutSliderBanner.setVisibility(View.VISIBLE);
                            mFrameLayoutAds.setVisibility(View.GONE);
                            loadSilderBanner(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // A failed ad load shows the slider exactly as a too-small ad image does.
                mAdview.setOnAdLoadFailedListener(() -> {
                    try {
                        mFrameLayoutSliderBanner.setVisibility(View.VISIBLE);
                        mFrameLayoutAds.setVisibility(View.GONE);
                        loadSilderBanner(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception ex) {
                Log.e("Header main page", "null data");
            }
        }

        /**
         * Returns the enclosing adapter, whose Context the listeners use.
         */
        MainFragmentRecycleAdapter getOuter() {
            return MainFragmentRecycleAdapter.this;
        }
    }

    /**
     * Footer holder with a single logo that opens a fixed web page in an outside app when tapped;
     * it reads nothing from mData.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.image_logo_bct)
        ImageView mImageViewBCT;

        VHFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener is set on every bind. It starts an ACTION_VIEW intent directly, without the
         * chooser that link banners use.
         */
        public void initData() {
            mImageViewBCT.setOnClickListener(view -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://online.gov.vn/HomePage/CustomAppDisplay.aspx?DocId=223"));
                getOuter().mContext.startActivity(browserIntent);
            });
        }

        private MainFragmentRecycleAdapter getOuter() {
            return MainFragmentRecycleAdapter.this;
        }
    }

    /**
     * Row holder whose horizontal list uses MainFragmentChannelRecycleAdapter. The KO and movie
     * holders repeat the same steps with their own child adapter.
     */
    class VHItemChannel extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_view)
        RecyclerView mRecycleView;

        @BindView(R.id.group_image_view)
        ImageView mImageView;

        @BindView(R.id.textView)
        TextView mTextView;

        @BindView(R.id.cate_layout)
        LinearLayout mCateLayout;

        /**
         * Replaced on every bind; the instance made in the constructor only holds an empty list.
         */
        MainFragmentChannelRecycleAdapter adapter;

        VHItemChannel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This manager overrides generateDefaultLayoutParams to return null, which the KO and
            // movie rows do not do.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return null;
                }
            };
            // setHasFixedSize tells RecyclerView that changes to adapter content do not change its
            // own size, so it can skip a full relayout.
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);

            // The empty-list adapter gives the list an adapter from the start; swapAdapter in
            // initData then replaces it.
            ArrayList<Data> mChannelList = new ArrayList<>();
            adapter = new MainFragmentChannelRecycleAdapter(mContext, mChannelList, cateLogId);
            mRecycleView.setAdapter(adapter);
        }

        /**
         * Fills the row from mData.get(position): the title comes from CATE_NAME and the items
         * from DATA_LIST, in a new child adapter. TYPE_ID and CATE_ID must be numeric text,
         * because Integer.parseInt throws otherwise and nothing here catches it.
         */
        public void initData(int position) {
            ArrayList<Data> data = mData.get(position).getDATA_LIST();
            mTextView.setText(mData.get(position).getCATE_NAME());

            // A positive TYPE_ID makes the title area a link: the image shows, and a tap calls
            // dynamicMenuClick with TYPE_ID and CATE_ID, so "3" and "12" give (3, 12). For 0 or
            // less the listener is removed and the image hidden, so a recycled holder does not
            // keep the previous row's click.
            if (Integer.parseInt(mData.get(position).getTYPE_ID()) > 0) {
                mImageView.setVisibility(View.VISIBLE);
                // The values are read from mData when the tap happens, using the position captured
                // at bind, not when the row is bound.
                mCateLayout.setOnClickListener(v -> ((MainActivity) getOuter().mContext).dynamicMenuClick(Integer.parseInt(mData.get(position).getTYPE_ID()),
                        Integer.parseInt(mData.get(position).getCATE_ID())));
            } else {
                mCateLayout.setOnClickListener(null);
                mImageView.setVisibility(View.GONE);
            }

            // set adapter by data
            adapter = new MainFragmentChannelRecycleAdapter(mContext, data, cateLogId);
            // swapAdapter with true removes and recycles the old child adapter's views instead of
            // reusing them for the new data.
            mRecycleView.swapAdapter(adapter, true);
        }

        private MainFragmentRecycleAdapter getOuter() {
            return MainFragmentRecycleAdapter.this;
        }

    }

    /**
     * Same binding steps as the channel row, but MainFragmentKORecycleAdapter shows the items and
     * the layout manager is a plain horizontal LinearLayoutManager.
     */
    class VHItemKO extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_view)
        RecyclerView mRecycleView;

        @BindView(R.id.group_image_view)
        ImageView mImageView;

        @BindView(R.id.textView)
        TextView mTextView;

        @BindView(R.id.cate_layout)
        LinearLayout mCateLayout;

        MainFragmentKORecycleAdapter adapter;

        VHItemKO(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);

            ArrayList<Data> mChannelList = new ArrayList<>();
            adapter = new MainFragmentKORecycleAdapter(mContext, mChannelList, cateLogId);
            mRecycleView.setAdapter(adapter);
        }

        /**
         * Reads the title, items, TYPE_ID and CATE_ID from mData.get(position). A TYPE_ID or
         * CATE_ID that is not a number makes parseInt throw.
         */
        public void initData(int position) {
            ArrayList<Data> data = mData.get(position).getDATA_LIST();
            mTextView.setText(mData.get(position).getCATE_NAME());

            // A positive TYPE_ID turns on the title tap; otherwise the listener is cleared, so a
            // recycled holder drops the old one.
            if (Integer.parseInt(mData.get(position).getTYPE_ID()) > 0) {
                mImageView.setVisibility(View.VISIBLE);
                mCateLayout.setOnClickListener(v -> ((MainActivity) getOuter().mContext).dynamicMenuClick(Integer.parseInt(mData.get(position).getTYPE_ID()),
                        Integer.parseInt(mData.get(position).getCATE_ID())));
            } else {
                mCateLayout.setOnClickListener(null);
                mImageView.setVisibility(View.GONE);
            }

            // set adapter by data
            adapter = new MainFragmentKORecycleAdapter(mContext, data, cateLogId);
            // A fresh child adapter is made on each bind; true moves the old item views to the
            // pool instead of keeping them.
            mRecycleView.swapAdapter(adapter, true);
        }

        private MainFragmentRecycleAdapter getOuter() {
            return MainFragmentRecycleAdapter.this;
        }
    }

    /**
     * Row holder for every type the adapter does not treat as channel or KO, with
     * MainFragmentMovieRecycleAdapter as its child adapter.
     */
    class VHItemMovie extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_view)
        RecyclerView mRecycleView;

        @BindView(R.id.group_image_view)
        ImageView mImageView;

        @BindView(R.id.textView)
        TextView mTextView;

        @BindView(R.id.cate_layout)
        LinearLayout mCateLayout;

        MainFragmentMovieRecycleAdapter adapter;

        VHItemMovie(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);

            ArrayList<Data> mChannelList = new ArrayList<>();
            adapter = new MainFragmentMovieRecycleAdapter(mContext, mChannelList, cateLogId);
            mRecycleView.setAdapter(adapter);
        }

        /**
         * Same flow as the other rows: the category name titles the row, DATA_LIST goes into a new
         * movie adapter, and TYPE_ID decides whether the title area can be tapped.
         */
        public void initData(int position) {
            ArrayList<Data> data = mData.get(position).getDATA_LIST();
            mTextView.setText(mData.get(position).getCATE_NAME());

            // For example, TYPE_ID "0" hides the image and clears the listener, while "2" shows
            // it, and a tap calls dynamicMenuClick(2, CATE_ID).
            if (Integer.parseInt(mData.get(position).getTYPE_ID()) > 0) {
                mImageView.setVisibility(View.VISIBLE);
                mCateLayout.setOnClickListener(v -> ((MainActivity) getOuter().mContext).dynamicMenuClick(Integer.parseInt(mData.get(position).getTYPE_ID()),
                        Integer.parseInt(mData.get(position).getCATE_ID())));
            } else {
                mCateLayout.setOnClickListener(null);
                mImageView.setVisibility(View.GONE);
            }

            // set adapter by data
            adapter = new MainFragmentMovieRecycleAdapter(mContext, data, cateLogId);
            // Replacing the child adapter instead of updating it means each bind starts from the
            // new row's list; true recycles the old child views.
            mRecycleView.swapAdapter(adapter, true);
        }

        /**
         * Gives the listeners access to the adapter's Context.
         */
        private MainFragmentRecycleAdapter getOuter() {
            return MainFragmentRecycleAdapter.this;
        }
    }
}
