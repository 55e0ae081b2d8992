/*
 * Builds a two-tab top-up screen, prepaid card first and banking second, inside a LoginActivity.
 * Views are bound in onCreateView, and onActivityCreated then calls setupTabs, which sets the
 * toolbar title and attaches the pager adapter. The tab list and adapter live in fields, so when
 * the same instance recreates its view they are reused and only rebound to the new views.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.TabFragmentAdapter;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;

public class TopUpFragment extends BaseFragment {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private TabFragmentAdapter pagerAdapter;
    private ArrayList<MovieTabViewItem> tabItems = new ArrayList<>();

    private LoginActivity activity;

    public static TopUpFragment newInstance() {
        return new TopUpFragment();
    }

    private void setupTabs() {
        // The cast fails with ClassCastException unless the host activity is a LoginActivity.
        activity = (LoginActivity)getActivity();
        activity.setToolbarTitle(getString(R.string.title_topup));

        // An empty list means the tabs have not been built yet; otherwise the existing adapter and
        // tab fragments are kept, so tabs are not added twice.
        if (tabItems.size() == 0) {
            //tab1
            TopupPrepaidCardFragment2 fragskGoiMuaMoi = TopupPrepaidCardFragment2.newInstance();
            MovieTabViewItem tabViewItem1 = new MovieTabViewItem(getString(R.string.title_tab_topup_prepaid_card), fragskGoiMuaMoi);
            tabItems.add(tabViewItem1);

            //tab2
            TopupBankingFragment fragPhimBo = TopupBankingFragment.newInstance();
            MovieTabViewItem tabViewItem2 = new MovieTabViewItem(getString(R.string.title_tab_topup_banking), fragPhimBo);
            tabItems.add(tabViewItem2);

            //set adapter and bind viewpager
            pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), tabItems);
            bindViewPager();
        } else {
            bindViewPager();
        }
    }

    private void bindViewPager() {
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip takes its tabs from the pager adapter, so this call must follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_top_up, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
