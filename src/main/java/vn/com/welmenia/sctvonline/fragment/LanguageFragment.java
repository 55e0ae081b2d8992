/*
 * Lets the user pick the app language from a two-row list and applies it after confirmation.
 * init() runs from onActivityCreated once the views are bound; it fills the list with Vietnamese
 * at position 0 and English at position 1 and preselects the row that matches
 * AppController.bLocale. Row taps only move the highlight and mSelectedPosition, and nothing is
 * saved until the change button is pressed. Agreeing in the dialog calls doChangeLanguage(), which
 * stores the chosen locale and relaunches through SplashScreenActivity.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.activity.SplashScreenActivity;
import vn.com.welmenia.sctvonline.adapter.ListLanguageListViewAdapter;
import vn.com.welmenia.sctvonline.model.language.Language;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;

public class LanguageFragment extends MyBaseFragment  {
    public static final String FRAGMENT_TAG = "LanguageFragment";
    public static final int LANGUAGE_VI_ID = 1;
    public static final int LANGUAGE_EN_ID = 2;

    private MainActivity mActivity;
    private ArrayList<Language> mArrListLanguage = new ArrayList<Language>();
    private ListLanguageListViewAdapter mAdapter;
    /**
     * -1 means no row is chosen yet; init() replaces it with 0 or 1, and row taps set it to the
     * tapped position.
     */
    private int mSelectedPosition = -1;
    private String mMessage = "";

    private Unbinder unbinder;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.button_change_language)
    Button mButtonChangeLanguage;

    public LanguageFragment() {
    }

    private void doChangeLanguage() {
        try {
            // Reads back the Language at the saved position; a null item leaves the locale and the
            // activity unchanged.
            Language item = (Language) mListView.getItemAtPosition(mSelectedPosition);
            if(item != null) {
                AppController.bLocale = item.getValue();
                // The code is persisted under "LANGUAGE_KEY" before the activity finishes, so the
                // relaunched app reads the new value; for example, confirming the English row
                // stores "en".
                PreferenceConnector.writeString(AppController.context, "LANGUAGE_KEY", AppController.bLocale);
                mActivity.finish();
                mActivity.baseStartActivity(mActivity, SplashScreenActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void init() {
        try {
            mActivity = (MainActivity) getActivity();
            mActivity.setTitle(getActivity().getString(R.string.title_change_language));

            // Clearing first keeps a repeated init() from adding the two rows a second time.
            mArrListLanguage.clear();
            Language objLanguageVi = new Language(LANGUAGE_VI_ID, getString(R.string.option_language_vi), "vi");
            mArrListLanguage.add(objLanguageVi);
            Language objLanguageEn = new Language(LANGUAGE_EN_ID, getString(R.string.option_language_en), "en");
            mArrListLanguage.add(objLanguageEn);

            mAdapter = new ListLanguageListViewAdapter(mArrListLanguage, mActivity);
            // Any locale other than "vi" selects English: "en" gives position 1, and so would
            // "fr". A null bLocale throws here, and the catch leaves the list without an adapter.
            if (AppController.bLocale.equals("vi")) {
                mSelectedPosition = 0;
                mAdapter.setPositionSeleted(0);
            } else {
                mSelectedPosition = 1;
                mAdapter.setPositionSeleted(1);
            }

            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((ListLanguageListViewAdapter) parent.getAdapter()).setPositionSeleted(position);
                    mSelectedPosition = position;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LanguageFragment newInstance() {
        LanguageFragment fragment = new LanguageFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @OnClick(R.id.button_change_language)
    public void onClick() {
        // Asks for confirmation first; "agree" runs doChangeLanguage() and "cancel" just dismisses
        // the dialog.
        mActivity.getInstanceAlertDialog(mActivity,
                mActivity.getString(R.string.dialog_title_info),
                mActivity.getString(R.string.toast_change_language),
                mActivity.getString(R.string.dialog_button_agree),
                mActivity.getString(R.string.dialog_button_cancel),
                (dialog, which) -> doChangeLanguage(),
                (dialog, which) -> dialog.cancel()).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
