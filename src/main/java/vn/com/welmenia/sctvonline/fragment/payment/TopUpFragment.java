/*
 * Sets up a tabbed top-up screen inside LoginActivity. Once the activity is created, it sets the
 * screen title and connects a ViewPager to a TabLayout; the ViewPager is backed by a pager adapter
 * over a list of tab items. Views are bound in onCreateView and released in onDestroyView.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.MovieFragmentPagerAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;

public class TopUpFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG =  "TopUpFragment";
    public static final String PRODUCT_LIMIT_PAYMENT_TAG = "PRODUCT_LIMIT_PAYMENT_TAG";

    private Unbinder unbinder;
    /**
     * Assigned in init by casting the host, so the fragment only works inside LoginActivity; any
     * other host makes the cast throw ClassCastException.
     */
    private LoginActivity mActivity;

    private MovieFragmentPagerAdapter tabAdapter;
    /**
     * The list of tabs passed to the pager adapter; the adapter is created only while this list is
     * empty.
     */
    private  ArrayList<MovieTabViewItem> mArrayListFragment= new ArrayList<>();

    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.view_pager) ViewPager mViewPager;

    private void init(){
        mActivity = (LoginActivity) getActivity();
        mActivity.setTitle(getString(R.string.title_topup));
        if (mArrayListFragment.size()==0) {
            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            tabAdapter = new MovieFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        }
        initTabAndViewpager();
    }

    private void initTabAndViewpager() {
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages.
        mViewPager.setAdapter(tabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public TopUpFragment() {
        // Required empty public constructor
    }

    public static TopUpFragment newInstance() {
        return new TopUpFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs both the views bound in onCreateView and the host activity, and both are
        // available at this point.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_top_up, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
