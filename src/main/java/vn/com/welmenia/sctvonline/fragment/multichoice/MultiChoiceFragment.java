/*
 * Runs a timed multiple-choice quiz screen. A question arrives either by REST in getQuestion or
 * pushed into getQuestionSocket. It is shown as a radio list or a check-box list while a
 * per-question CountDownTimer runs. The submit button only stores the chosen answer ids in the
 * shared list_answer field; the answer is sent when that timer finishes, and the confirm response
 * redraws layoutConfirm with per-answer counts coloured correct or wrong. Before the game opens, a
 * separate countdown shows hours, minutes and seconds, and timers plus any pending final-result
 * callback are cancelled in onDestroyView.
 */
package vn.com.welmenia.sctvonline.fragment.multichoice;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.custom.CustomCheckBoxGroup;
import vn.com.welmenia.sctvonline.custom.CustomRadioGroup;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.game.ConfirmQuestion;
import vn.com.welmenia.sctvonline.model.game.ConfirmQuestionResult;
import vn.com.welmenia.sctvonline.model.game.DataAnswer;
import vn.com.welmenia.sctvonline.model.game.DataCountChoice;
import vn.com.welmenia.sctvonline.model.game.Question;
import vn.com.welmenia.sctvonline.model.game.QuestionResult;
import vn.com.welmenia.sctvonline.restapi.game.ConfirmQuestionAPI;
import vn.com.welmenia.sctvonline.restapi.game.QuestionAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketGameMultiChoice;

/**
 * The host must be a MainActivity, because getActivity() is cast to it for the title and for the
 * delayed final-result call.
 */
public class MultiChoiceFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MultiChoiceFragment";
    @BindView(R.id.progressBarCircleMinute)
    ProgressBar progressBarCircleMinute;
    @BindView(R.id.progressBarCircleSeconds)
    ProgressBar progressBarCircleSeconds;
    @BindView(R.id.txtQuestionContent)
    TextView txtQuestionContent;
    @BindView(R.id.listviewRadioButton)
    ListView listViewRadioButton;
    @BindView(R.id.listViewCheckBoxButton)
    ListView listViewCheckBox;
    @BindView(R.id.textViewTimeMinute)
    TextView txtTimeMinute;
    @BindView(R.id.textViewTimeSeconds)
    TextView txtTimeSeconds;
    @BindView(R.id.progressBarCircleHours)
    ProgressBar progressBarHours;
    @BindView(R.id.textViewTimeHours)
    TextView txtTimeHours;
    @BindView(R.id.linerLayoutGame)
    LinearLayout linearLayoutGame;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.linerCountDown)
    LinearLayout linearLayoutCountDown;
    @BindView(R.id.textViewShowMessageCountDown)
    TextView txtShowMessageCountDown;
    @BindView(R.id.textViewNoQuestion)
    TextView txtNoQuestion;
    @BindView(R.id.txtNumberLeft)
    TextView txtNumberLeft;
    @BindView(R.id.txtMiddle)
    TextView txtNumberMiddle;
    @BindView(R.id.txtNumberRight)
    TextView txtNumberRight;
    @BindView(R.id.layoutConfirm)
    LinearLayout layoutConfirm;
    /**
     * These three views are looked up with findViewById in onCreateView rather than bound by
     * ButterKnife, so they stay null until the view exists.
     */
    private TextView txtCirCountDown;
    private Button btnSubmit;
    private TextView txtShowConfirmResult;
    private Unbinder unbinder;
    /**
     * Pre-game countdown started by countDownGame; it is cancelled only in onDestroyView.
     */
    private CountDownTimer countdownTimer;
    /**
     * Per-question timer whose onFinish submits list_answer; it is cancelled only in
     * onDestroyView.
     */
    private CountDownTimer questionTimer;
    /**
     * Holds the delayed final-result callback so that onDestroyView can drop it with
     * removeCallbacksAndMessages.
     */
    private final Handler resultHandler = new Handler();
    /**
     * At most one of the two adapters is non-null for a question, because both are cleared before
     * handleGetQuestionType builds the one matching the question type.
     */
    private CustomRadioGroup customAdapter;
    private CustomCheckBoxGroup customCheckBoxGroup;
    /**
     * One QuestionAPI instance is reused, and getQuestion sets its listeners again before each
     * request.
     */
    private QuestionAPI getListQuestion = new QuestionAPI();
    /**
     * Answer ids for the current question, written by the submit click and read when the question
     * timer finishes. splitString splits it on commas, so several ids are comma-separated, and it
     * is reset to "" for each new question and after a confirm.
     */
    private String list_answer = "";
    private boolean pause = false;

    /**
     * Builds a fresh adapter on each call, so check-box state never carries over from an earlier
     * question.
     */
    private void addListCheckBox(final ArrayList<DataAnswer> dataAnswer) {
        listViewCheckBox.setVisibility(View.VISIBLE);
        customCheckBoxGroup = new CustomCheckBoxGroup(getContext(), dataAnswer);
        listViewCheckBox.setAdapter(customCheckBoxGroup);
    }

    /**
     * Like addListCheckBox, this builds a new adapter each time, here using the Facebook SDK
     * application context instead of the fragment's context.
     */
    private void addRadioButtonLayout(final ArrayList<DataAnswer> dataAnswer) {
        listViewRadioButton.setVisibility(View.VISIBLE);
        customAdapter = new CustomRadioGroup(FacebookSdk.getApplicationContext(), dataAnswer);
        listViewRadioButton.setAdapter(customAdapter);
    }

    /**
     * dataCountDown is a whole number of seconds as text, for example "3725" → 3,725,000 ms. A
     * non-numeric value throws NumberFormatException, which is not caught here.
     */
    private void countDownGame(String dataCountDown) {
        long timeCountSeconds = Long.parseLong(dataCountDown) * 1000;
        Log.d("Sssss", "" + timeCountSeconds);
        countdownTimer = new CountDownTimer(timeCountSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining seconds into h/m/s: with 3725 s left, hours = 1, minute =
                // (3725 − 3600) / 60 = 2, and seconds_Current = 3725 − 3600 − 120 = 5.
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / 3600;
                int minute = (seconds - hours * 3600) / 60;
                int seconds_Current = seconds - hours * 3600 - minute * 60;

                progressBarHours.setProgress(hours);
                txtTimeHours.setText(String.valueOf(hours));

                progressBarCircleMinute.setProgress(minute);
                txtTimeMinute.setText(String.valueOf(minute));

                progressBarCircleSeconds.setProgress(seconds_Current);

                txtTimeSeconds.setText(String.valueOf(seconds_Current));
                // A zero hour or minute field shows the finish text instead of "0"; the seconds
                // field always shows its digits while ticking.
                if (hours == 0) {
                    txtTimeHours.setText(getString(R.string.txtTimeFisnish));
                }
                if (minute == 0) {
                    txtTimeMinute.setText(getString(R.string.txtTimeFisnish));
                }
            }

            @Override
            public void onFinish() {
                // At the end all three fields show the finish text, but only the seconds bar is
                // reset to 0.
                txtTimeHours.setText(getString(R.string.txtTimeFisnish));
                txtTimeMinute.setText(getString(R.string.txtTimeFisnish));
                txtTimeSeconds.setText(getString(R.string.txtTimeFisnish));
                progressBarCircleSeconds.setProgress(0);
            }
        }.start();
    }

    /**
     * Sends member id, question id and the chosen answers to the confirm endpoint. The response is
     * acted on only when its result is "1" and its data list is non-null, and then only element 0
     * is read. Both branches hide the answer lists and redraw the confirm panel; a finished game
     * also schedules the final result screen.
     */
    private void getConfirmQuestion(String list_answer, String question_id, final ArrayList<DataAnswer> dataAnswers) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // If AppController.bUser is null, the resulting exception is caught by the catch below
            // and only logged, so no request is sent.
            params.put("member_id", AppController.bUser.getMEMBER_ID() + "");
            params.put("question_id", question_id);
            params.put("list_answer", list_answer);
            ConfirmQuestionAPI confirmQuestionAPI = new ConfirmQuestionAPI();
            confirmQuestionAPI.setCompleteResponseLitener(new ConfirmQuestionAPI.OnCompleteResponseLitener() {

                @Override
                public void OnCompleteResponse(Object response) {
                    ConfirmQuestionResult confirmQuestionResult = (ConfirmQuestionResult) response;
                    ArrayList<ConfirmQuestion> arrConfirmQuestion = confirmQuestionResult.getData();
                    if (confirmQuestionResult.getResult().equals("1") && arrConfirmQuestion != null) {

                        // QUESTION_ENDGAME "0" means more questions follow, so only the per-answer
                        // confirm panel is shown.
                        if (arrConfirmQuestion.get(0).getQUESTION_ENDGAME().equals("0")) {
                            listViewRadioButton.setVisibility(View.GONE);
                            layoutConfirm.setVisibility(View.VISIBLE);
                            listViewCheckBox.setVisibility(View.GONE);
                            // Old rows must be removed first, or rows from the previous question
                            // would stay above the new ones.
                            onRemoveRelative();
                            showQuestionConfirm(arrConfirmQuestion.get(0).getDATA_COUNT_CHOICE(),
                                    arrConfirmQuestion.get(0).getANSWER_ID_TRUE(),
                                    dataAnswers,
                                    list_answer,
                                    arrConfirmQuestion.get(0).getRESULT_QA());

                        } else {
                            // Any QUESTION_ENDGAME other than "0" ends the game. The same confirm
                            // panel is shown, and 8000 ms later MainActivity gets the gift,
                            // correct count and question count from the first DATA_RESULT_GAME
                            // entry. The delayed call goes through resultHandler so onDestroyView
                            // can remove it.
                            listViewRadioButton.setVisibility(View.GONE);
                            listViewCheckBox.setVisibility(View.GONE);
                            layoutConfirm.setVisibility(View.VISIBLE);
                            onRemoveRelative();

                            showQuestionConfirm(arrConfirmQuestion.get(0).getDATA_COUNT_CHOICE(),
                                    arrConfirmQuestion.get(0).getANSWER_ID_TRUE(),
                                    dataAnswers,
                                    list_answer,
                                    arrConfirmQuestion.get(0).getRESULT_QA());
                            // Game is over: show the final result after a short delay
                            resultHandler.postDelayed(() -> ((MainActivity) getActivity()).showResultMultiChoice(arrConfirmQuestion.get(0).getDATA_RESULT_GAME().get(0).getGIFT_GAME(),
                                    arrConfirmQuestion.get(0).getDATA_RESULT_GAME().get(0).getCOUNT_TRUE(),
                                    arrConfirmQuestion.get(0).getDATA_RESULT_GAME().get(0).getCOUNT_QUESTION()), 8000);
                        }

                    }
                }
            });

            // Failures are only logged, and the screen stays as the timer's onFinish left it, with
            // the submit button hidden.
            confirmQuestionAPI.setErrorResponseLitener(error -> {
                Log.d("Error", "Error confirm question game");
            });
            // The request is sent only after both listeners are set, so the response always finds
            // them.
            confirmQuestionAPI.getConfirmQuestion(params);
        } catch (Exception e) {
            Log.d("ErrorConfirm", e.toString());
        }
    }

    /**
     * Result codes handled: "1" shows the first question, "-2" shows the server message as "no
     * question", and "-3" shows the message plus a pre-game countdown taken from the first item's
     * COUNT_DOWN. Any other code only hides the spinner.
     */
    private void getQuestion() {
        getListQuestion.setCompleteResponseLitener(new QuestionAPI.OnCompleteResponseLitener() {
            @Override
            public void OnCompleteResponse(Object response) {
                QuestionResult questionResult = (QuestionResult) response;
                final ArrayList<Question> arrQuestion = questionResult.getData();
                // The loading spinner is hidden for every result code, before the code is checked.
                progressBar.setVisibility(View.GONE);
                if (questionResult.getResult().equals("1")) {
                    if (arrQuestion != null) {
                        txtNoQuestion.setVisibility(View.GONE);
                        linearLayoutCountDown.setVisibility(View.GONE);
                        linearLayoutGame.setVisibility(View.VISIBLE);
                        // Only the first question in the list is used; the rest are ignored.
                        showCurrentQuestion(arrQuestion.get(0).getQUESTION_ENDGAME(), arrQuestion.get(0).getQUESTION_ID());

                        // A limit of 0 or less shows the game layout and numbering but starts no
                        // timer and loads no answers.
                        if (Integer.parseInt(arrQuestion.get(0).getQUESTION_LIMIT_TIME()) > 0) {
                            btnSubmit.setVisibility(View.VISIBLE);
                            btnSubmit.setEnabled(true);
                            txtShowConfirmResult.setVisibility(View.GONE);
                            // Adapters are detached and their references dropped so a submit click
                            // cannot read the previous question's selection; handleGetQuestionType
                            // below builds the new one.
                            listViewRadioButton.setAdapter(null);
                            listViewCheckBox.setAdapter(null);

                            if (customCheckBoxGroup != null) {
                                customCheckBoxGroup = null;
                            }

                            if (customAdapter != null) {
                                customAdapter = null;
                            }
                            // The timer starts before the answer list is built, and its onFinish
                            // reads whatever list_answer holds when time runs out.
                            setCountDown(arrQuestion.get(0).getQUESTION_LIMIT_TIME(), arrQuestion.get(0).getQUESTION_ID(), arrQuestion.get(0).getDATA_ANSWER());
                            txtQuestionContent.setText(arrQuestion.get(0).getQUESTION_CONTENT());
                            handleGetQuestionType(arrQuestion.get(0).getQUESTION_TYPE(), arrQuestion.get(0).getDATA_ANSWER());
                        }
                    }
                } else if (questionResult.getResult().equals("-2")) {
                    txtNoQuestion.setVisibility(View.VISIBLE);
                    txtNoQuestion.setText(questionResult.getMessage());
                } else if (questionResult.getResult().equals("-3")) {
                    txtNoQuestion.setVisibility(View.GONE);
                    linearLayoutCountDown.setVisibility(View.VISIBLE);
                    txtShowMessageCountDown.setText(questionResult.getMessage());
                    countDownGame(arrQuestion.get(0).getCOUNT_DOWN());
                }
            }
        });
        getListQuestion.setErrorResponseLitener(error -> Log.d("Erro", "getQuestion"));
        getListQuestion.getListQuestion();
    }

    /**
     * Type "1" is single choice shown as radio buttons, and "2" is multiple choice shown as check
     * boxes. Both reset list_answer and hide the confirm panel; any other type shows neither list
     * and leaves list_answer as it was.
     */
    private void handleGetQuestionType(final String question_type, final ArrayList<DataAnswer> dataAnswer) {
        switch (question_type) {
            case "1":
                list_answer = "";
                listViewCheckBox.setVisibility(View.GONE);
                layoutConfirm.setVisibility(View.GONE);
                addRadioButtonLayout(dataAnswer);
                break;
            case "2":
                list_answer = "";
                layoutConfirm.setVisibility(View.GONE);
                listViewRadioButton.setVisibility(View.GONE);
                addListCheckBox(dataAnswer);
                break;
        }
    }

    public static MultiChoiceFragment newInstance() {
        MultiChoiceFragment fragment = new MultiChoiceFragment();
        return fragment;
    }

    /**
     * Adds one confirm row per entry in dataAnswers, reading row i's id and user count from
     * arrCountChoice.get(i). Both lists must therefore be in the same order, and arrCountChoice
     * needs at least as many items, or get(i) throws. Rows are inflated with attachToRoot false
     * and then added explicitly.
     */
    private void onAddRelativeConfirm(ArrayList<DataCountChoice> arrCountChoice, final ArrayList<DataAnswer> dataAnswers, String answerIDTrue, String listAnswerSelected) {
        LayoutInflater lf = getLayoutInflater();
        View view;

        for (int i = 0; i < dataAnswers.size(); i++) {
            view = lf.inflate(R.layout.relativelayout_confirm_game, layoutConfirm, false);
            RelativeLayout relativeLayout = view.findViewById(R.id.relativeConfirm);
            String answerRelative = arrCountChoice.get(i).getANSWER_ID();

            // Colours this row's background from the correct ids and the player's selection.
            splitString(answerIDTrue, answerRelative, listAnswerSelected, relativeLayout);

            TextView answerContent = view.findViewById(R.id.txtNameQuestionConfirm);
            answerContent.setText(dataAnswers.get(i).getANSWER_CONTENT());

            TextView txt_countChoice = view.findViewById(R.id.txtCountUserChoice);
            txt_countChoice.setText((arrCountChoice.get(i).getCOUNT_CHOICE()));

            layoutConfirm.addView(view);
        }
    }

    final void onRemoveRelative() {
        layoutConfirm.removeAllViews();
    }

    /**
     * The limit is parsed as an int and multiplied before widening to long: "30" → 30000 ms. When
     * time is up, the current list_answer is sent for confirmation and the submit button is
     * hidden.
     */
    private void setCountDown(String questionLimitTime, final String question_id, final ArrayList<DataAnswer> dataAnswers) {
        long timeCountSeconds = Integer.parseInt(questionLimitTime) * 1000;
        questionTimer = new CountDownTimer(timeCountSeconds, 1000) {
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    // Shown seconds are truncated: 29,400 ms left shows "29".
                    String value = String.valueOf((millisUntilFinished) / 1000);
                    txtCirCountDown.setText(value);
                }
            }

            public void onFinish() {
                txtCirCountDown.setText("00");
                // An empty selection is sent as "0", so the request never carries an empty
                // list_answer.
                if (list_answer.equals("")) {
                    list_answer = "0";
                }
                Log.d("Lisst1", list_answer);
                getConfirmQuestion(list_answer, question_id, dataAnswers);
                btnSubmit.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Fills a three-number strip of previous, current and next question ids. Id "5" mid-game gives
     * 4 | 5 | 6, id "1" gives 0 | 1 | 2, and on the last question id "5" gives 4 | 5 | blank. A
     * non-numeric id throws NumberFormatException.
     */
    private void showCurrentQuestion(String questionEndGame, String questionId) {
        if (questionEndGame.equals("0")) {
            if (Integer.parseInt(questionId) <= 1) {
                txtNumberLeft.setText("0");
                txtNumberMiddle.setText(questionId);
                int questionLeft = Integer.parseInt(questionId) + 1;
                txtNumberRight.setText(String.valueOf(questionLeft));
            } else {
                int questionLeft = Integer.parseInt(questionId) - 1;
                int questionRight = Integer.parseInt(questionId) + 1;
                txtNumberLeft.setText(String.valueOf(questionLeft));
                txtNumberMiddle.setText(questionId);
                txtNumberRight.setText(String.valueOf(questionRight));
            }
        } else {
            if (Integer.parseInt(questionId) <= 1) {
                txtNumberLeft.setText("0");
            } else {
                int questionLeft = Integer.parseInt(questionId) - 1;
                txtNumberLeft.setText(String.valueOf(questionLeft));
            }
            txtNumberMiddle.setText(questionId);
            txtNumberRight.setText("");
        }
    }

    /**
     * Does nothing when arrCountChoice is null. Otherwise it draws the rows and shows a success
     * text and colour when RESULT_QA is "1", and the fail text and colour for any other value.
     */
    final void showQuestionConfirm(ArrayList<DataCountChoice> arrCountChoice, String answerIDTrue, final ArrayList<DataAnswer> dataAnswers, final String list_answer, String resultTrueFalse) {

        if (arrCountChoice != null) {
            onAddRelativeConfirm(arrCountChoice, dataAnswers, answerIDTrue, list_answer);
            txtShowConfirmResult.setVisibility(View.VISIBLE);
            if (resultTrueFalse.equals("1")) {
                txtShowConfirmResult.setTextColor(getResources().getColor(R.color.cir_middle));
                txtShowConfirmResult.setText(getResources().getString(R.string.txt_chooce));
            } else {
                txtShowConfirmResult.setTextColor(getResources().getColor(R.color.cir_countdown));
                txtShowConfirmResult.setText(getResources().getString(R.string.txt_fail));
            }
            // this. is needed because the parameter list_answer shadows the field; clearing the
            // field keeps this answer from carrying into the next question.
            this.list_answer = "";
        }
    }

    /**
     * Both id lists are comma-split. The first pass marks the row failed if its id was selected
     * but is not correct, and the second pass marks it true if its id is correct, so a correct
     * answer always ends green. Example: correct "2,4" and selected "1,2" colour row 1 fail, rows
     * 2 and 4 true, and leave row 3 with the layout's default background.
     */
    private void splitString(String answer_id_true, String answerRelative, String listAnswerSelected, RelativeLayout relativeConfirm) {
        String[] answer_id_true_list = answer_id_true.split(",");
        String[] list_answer_selected = listAnswerSelected.split(",");
        Log.d("ssssss2", listAnswerSelected);
        Log.d("ssssss3", answer_id_true);

        // Selected answers that are not correct are marked as failed
        for (String anAnswer_id_true_list : list_answer_selected) {
            if (!Arrays.asList(answer_id_true_list).contains(anAnswer_id_true_list)) {
                if (anAnswer_id_true_list.equals(answerRelative)) {
                    relativeConfirm.setBackgroundResource(R.drawable.custom_relative_fail);
                }
            }
        }
        for (String anAnswer_id_true_list : answer_id_true_list) {
            if (anAnswer_id_true_list.equals(answerRelative)) {
                relativeConfirm.setBackgroundResource(R.drawable.custom_relative_true);
            }
        }
    }

    /**
     * Entry point for a Question supplied from outside, following the same steps as the REST
     * success path; a null question is ignored. The views must already exist, and unlike
     * getQuestion, the question numbering is updated only when the time limit is positive.
     */
    public void getQuestionSocket(Question question) {
        if (question != null) {
            progressBar.setVisibility(View.GONE);
            txtNoQuestion.setVisibility(View.GONE);
            linearLayoutCountDown.setVisibility(View.GONE);
            linearLayoutGame.setVisibility(View.VISIBLE);
            if (Integer.parseInt(question.getQUESTION_LIMIT_TIME()) > 0) {
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(true);
                txtShowConfirmResult.setVisibility(View.GONE);
                showCurrentQuestion(question.getQUESTION_ENDGAME(), question.getQUESTION_ID());
                listViewRadioButton.setAdapter(null);
                listViewCheckBox.setAdapter(null);

                if (customCheckBoxGroup != null) {
                    customCheckBoxGroup = null;
                }

                if (customAdapter != null) {
                    customAdapter = null;
                }
                setCountDown(question.getQUESTION_LIMIT_TIME(), question.getQUESTION_ID(), question.getDATA_ANSWER());
                txtQuestionContent.setText(question.getQUESTION_CONTENT());
                handleGetQuestionType(question.getQUESTION_TYPE(), question.getDATA_ANSWER());
            }
        }
    }

    /**
     * Runs after onCreateView, so bound views exist when the spinner is shown and the first
     * question is requested.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressBar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setTitle("Game");
        getQuestion();
        // Submit only copies the current selection into list_answer and hides the button; nothing
        // is sent until the question timer finishes.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither adapter exists, which happens for question types other than "1" and
                // "2", list_answer keeps its "" value.
                if (customAdapter != null) {
                    Log.d("oneeee2", customAdapter.getSelectedItem());
                    list_answer = customAdapter.getSelectedItem();
                }

                if (customCheckBoxGroup != null) {
                    Log.d("oneeee", "2");
                    list_answer = customCheckBoxGroup.getListAnswerCheckBox();
                }

                Toast.makeText(getActivity(), getString(R.string.txt_submit_result), Toast.LENGTH_SHORT).show();
                btnSubmit.setEnabled(false);
                btnSubmit.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls showQuestionMultiChoice on the SocketGameMultiChoice singleton once per fragment
        // creation, before any view exists.
        SocketGameMultiChoice.getInstance().showQuestionMultiChoice();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the annotated fields, and the Unbinder is kept so onDestroyView can
        // release them.
        View view = inflater.inflate(R.layout.multichoice_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtCirCountDown = view.findViewById(R.id.cir_countdown);
        btnSubmit = view.findViewById(R.id.btn_submit);
        txtShowConfirmResult = view.findViewById(R.id.txtShowConfirm);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Besides unbinding and destroying the socket, this cancels both timers and the pending result
     * callback, so no tick or delayed call runs against the released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        SocketGameMultiChoice.getInstance(getActivity()).destroySocket();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        resultHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Pause, resume and stop only delegate to the superclass, so timers keep running while the
     * fragment is paused or stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
