/*
 * Lists the match schedule of one tournament chosen from a spinner, with pull-to-refresh, a retry
 * button and an error view. init sets up the list and its listeners and then fetches the
 * tournaments for the spinner. Selecting a tournament stores its id in tournamentId and calls
 * loadSchedule. Every schedule load goes through loadSchedule, which toggles the progress and
 * error views and ignores a response for a tournament that is no longer selected. The schedule
 * callbacks and the tournament success callback check a bound view for null first, so a response
 * that arrives after onDestroyView does nothing.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.SportLiveScoreRecyclerAdapter;
import vn.com.welmenia.sctvonline.adapter.TournamentSpinnerAdaper;
import vn.com.welmenia.sctvonline.model.sport.Tournament;
import vn.com.welmenia.sctvonline.model.sport.TournamentResult;
import vn.com.welmenia.sctvonline.model.sport.TournamentSchedule;
import vn.com.welmenia.sctvonline.model.sport.TournamentScheduleResult;
import vn.com.welmenia.sctvonline.restapi.sport.TournamentAPI;
import vn.com.welmenia.sctvonline.restapi.sport.TournamentScheduleAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class SportLiveScoreFragment extends MyBaseFragment {
    Unbinder unbinder;

    public static final String FRAGMENT_TAG = SportLiveScoreFragment.class.getCanonicalName();
    private MainActivity mainActivity;
    private SportLiveScoreRecyclerAdapter sportLiveScoreRecyclerAdapter;
    /**
     * Replaced whole by each successful tournament response; spinner positions index into it.
     */
    private ArrayList<Tournament> tournaments = new ArrayList<>();
    /**
     * Replaced by the list from each accepted schedule response, which is then swapped into the
     * adapter.
     */
    private ArrayList<TournamentSchedule> tournamentSchedules = new ArrayList<>();
    /**
     * Id of the selected tournament; it is 0 until a selection arrives, and it is the value that
     * refresh and retry reload. Being boxed, it is compared with equals.
     */
    private Integer tournamentId = 0;
    private TournamentSpinnerAdaper tournamentSpinnerAdaper;
    private Tracker mTracker;  // Obtain the shared Tracker instance.

    @BindView(R.id.spinner_tournament)
    Spinner spinnerTournament;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static SportLiveScoreFragment newInstance() {
        return new SportLiveScoreFragment();
    }

    private void init() {
        mainActivity = (MainActivity) getActivity();
        if(mainActivity != null) {
            String strTitle = mainActivity.getString(R.string.title_ko);
            mainActivity.setTitle(strTitle);
        }

        // Setting the Screen to Google Analytics
        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        LinearLayoutManager m = new LinearLayoutManager(mainActivity);
        recyclerView.setLayoutManager(m);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL));

        sportLiveScoreRecyclerAdapter = new SportLiveScoreRecyclerAdapter(mainActivity, tournamentSchedules);
        recyclerView.setAdapter(sportLiveScoreRecyclerAdapter);

        spinnerTournament.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The field is updated before the load so that the stale-response check in
                // loadSchedule can recognise older requests.
                tournamentId = tournaments.get(position).getID();
                loadSchedule(tournamentId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // set refresh event
        swipeRefreshLayout.setOnRefreshListener(() -> loadSchedule(tournamentId));

        loadTournament();
    }

    private void loadSchedule(Integer tournamentId) {
        // During a pull-to-refresh the swipe indicator already shows progress, so the bar stays
        // hidden.
        if (swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        errorLayout.setVisibility(View.GONE);

        if(tournamentSchedules != null)
            tournamentSchedules.clear();

        TournamentScheduleAPI tournamentScheduleAPI = new TournamentScheduleAPI();
        tournamentScheduleAPI.setCompleteResponseListener(response -> {
            // The parameter shadows the field: a response is applied only if the id it was
            // requested for still equals the current selection. Example: select 3, then 5; if the
            // response for 3 arrives last, it is dropped and the list for 5 stays. A null
            // progressBar means the view was unbound.
            if (progressBar == null || !tournamentId.equals(SportLiveScoreFragment.this.tournamentId)) return;
            TournamentScheduleResult tournamentScheduleResult = (TournamentScheduleResult) response;
            tournamentSchedules = tournamentScheduleResult.getData();
            sportLiveScoreRecyclerAdapter.swapData(tournamentSchedules);
            progressBar.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        });

        // An error shows the error layout whichever tournament was requested.
        tournamentScheduleAPI.setErrorResponseListener(response -> {
            if (progressBar == null) return;
            progressBar.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        });

        // Ends the swipe animation if one is showing; the null check covers a view that is already
        // unbound.
        tournamentScheduleAPI.setFinalResponseListener(() -> {
            if (swipeRefreshLayout == null) return;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        tournamentScheduleAPI.getListTournament(tournamentId);
    }

    private void loadTournament() {
        TournamentAPI tournamentAPI = new TournamentAPI();
        tournamentAPI.setCompleteResponseListener(response -> {
            if (spinnerTournament == null) return;
            TournamentResult tournamentResult = (TournamentResult) response;
            tournaments = tournamentResult.getData();
            // Each success builds a new spinner adapter over the new list, with R.id.textView as
            // its item text view id.
            tournamentSpinnerAdaper = new TournamentSpinnerAdaper(mainActivity, R.id.textView, tournaments, getResources());
            spinnerTournament.setAdapter(tournamentSpinnerAdaper);
        });

        // On failure the current tournament list is emptied and the spinner is left as it was.
        tournamentAPI.setErrorResponseListener(response -> {
            try {
                tournaments.clear();
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        tournamentAPI.getListTournament();
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the shared Tracker instance.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport_live_score, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views that the callbacks check.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after init, so this title_tournament title replaces the title_ko title set
        // there; mainActivity was stored by init.
        String strTitle = getActivity().getString(R.string.title_tournament);
        mainActivity.setTitle(strTitle);

        // Setting the Screen to Google Analytics
        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Save current position
        SocketSingleton.getInstance().trackingPosition(getString(R.string.title_tournament));
    }

    /**
     * Retries the selected tournament's schedule with the same visibility handling as any other
     * load.
     */
    @OnClick(R.id.button_reload)
    public void onViewClicked() {
        loadSchedule(tournamentId);
    }
}
