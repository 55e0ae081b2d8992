/*
 * Drives MainActivity's multiple-choice game against the stub game server and advances the main
 * looper's virtual clock instead of waiting in real time. Helpers find the game row in the left
 * menu by its TYPE_ID, open MultiChoiceFragment and tap answer labels. The tests play two
 * questions to the score screen, leave during a question, open the game from a push before its
 * start time, and check the refusals for a guest and for a member who has already played. Some
 * tests write into StubBackend.state() before startApp, so the app reads the changed game data.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.multichoice.MultiChoiceFragment;
import vn.com.welmenia.sctvonline.fragment.multichoice.MultiChoiceResultFragment;
import vn.com.welmenia.sctvonline.utls.AppController;

public class QuizGameTest extends AppTestBase {
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle(int seconds) {
        // idleFor advances the main looper's clock and runs every task due within that span, so
        // the game's timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the answer's label in the answer list. */
    private static void choose(View game, int list, int position) {
        ListView answers = game.findViewById(list);
        // getChildAt indexes the laid-out child views, so the wait ensures the row at this
        // position exists before it is tapped.
        waitFor("answer rows", () -> answers.getChildCount() > position);
        // The click goes to the label inside the row rather than to the row itself.
        answers.getChildAt(position).findViewById(R.id.label).performClick();
    }

    /** The left menu's game row (TYPE_ID -3). */
    private static void tapGameRow(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.left_menu_recycler_view);
        int row = 0;
        while (!"-3".equals(AppController.bUser.getTYPE_MENU().get(row).getTYPE_ID())) row++;
        // The index is copied into an effectively final local so the lambdas below can capture it.
        int game = row;
        // The game row may lie below the visible rows, so the test scrolls to it and waits until
        // its view holder exists.
        menu.scrollToPosition(game);
        waitFor("the game row", () -> menu.findViewHolderForAdapterPosition(game) != null);
        menu.findViewHolderForAdapterPosition(game).itemView.performClick();
    }

    private static View openGame(MainActivity main) {
        tapGameRow(main);
        // The wait checks both the fragment type and its view, because getView stays null until
        // the fragment's view has been created.
        waitFor("the game", () -> shown(main) instanceof MultiChoiceFragment && shown(main).getView() != null);
        return shown(main).getView();
    }

    @Test
    public void quizAnsweredRightThenWrongShowsTheScore() {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        View game = openGame(main);

        waitFor("question 1", () -> "Sông nào dài nhất Việt Nam?".equals(text(game, R.id.txtQuestionContent)));
        choose(game, R.id.listviewRadioButton, 1); // Sông Đồng Nai: right
        game.findViewById(R.id.btn_submit).performClick();
        idle(20); // the question's time runs out: the answer is sent
        TextView verdict = game.findViewById(R.id.txtShowConfirm);
        waitFor("review 1", () -> verdict.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.txt_chooce), verdict.getText().toString());
        LinearLayout review = game.findViewById(R.id.layoutConfirm);
        assertEquals(3, review.getChildCount());
        assertEquals("1", text(review.getChildAt(0), R.id.txtCountUserChoice)); // member 1002 chose it before

        // the game server pushes question 2, a multi-answer one
        waitFor("question 2", () -> text(game, R.id.txtQuestionContent).startsWith("Những thành phố"));
        choose(game, R.id.listViewCheckBoxButton, 0);
        choose(game, R.id.listViewCheckBoxButton, 1); // Đà Nẵng + Nha Trang: wrong
        game.findViewById(R.id.btn_submit).performClick();
        idle(30);
        // Question 2's two chosen answers are wrong, so the verdict changes to txt_fail.
        waitFor("review 2", () -> main.getString(R.string.txt_fail).equals(verdict.getText().toString()));
        // The backend records answers under ANSWERS by member id and then question number; the two
        // chosen options arrive joined by a comma as "21,22".
        assertEquals("21,22", StubBackend.state().object("game").getAsJsonObject("ANSWERS")
                .getAsJsonObject("1001").get("2").getAsString());

        // Eight more virtual seconds move the game from the last review to the result screen.
        idle(8);
        waitFor("the result", () -> shown(main) instanceof MultiChoiceResultFragment);
        View result = shown(main).getView();
        // One right answer out of two questions gives "Đúng 1/2 câu".
        assertEquals("Đúng 1/2 câu", text(result, R.id.txtCountCorrect));
        assertEquals("Bạn nhận được 10.000 Scoin khuyến mãi.", text(result, R.id.txtResult));
    }

    @Test
    public void leavingTheGameDuringAQuestionSendsNoAnswer() throws InterruptedException {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        View game = openGame(main);
        waitFor("question 1", () -> "Sông nào dài nhất Việt Nam?".equals(text(game, R.id.txtQuestionContent)));
        // Back is pressed before any answer is chosen.
        main.onBackPressed(); // back to home
        idle(30); // past the question's time
        // This is a real sleep, since idling the looper runs only main-thread tasks and not a
        // request made on another thread.
        Thread.sleep(1000); // time for a request to reach the backend
        // The member's key is absent from ANSWERS, so no answer was sent when the question's time
        // ran out.
        assertFalse(StubBackend.state().object("game").getAsJsonObject("ANSWERS").has("1001"));
    }

    @Test
    public void gameNotificationBeforeTheStartShowsTheCountdown() {
        // START_TIME is written in Vietnam local time, in the yyyy-MM-dd HH:mm:ss form, two hours
        // ahead, so the game has not begun when the push opens it.
        StubBackend.state().object("game").addProperty("START_TIME", LocalDateTime.now(ZoneId.of("Asia/Ho_Chi_Minh"))
                .plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        saveUser("0901234567", "123456");
        Bundle push = new Bundle();
        // A launch bundle with PUSH_TYPE "7" makes MainActivity open the game screen directly, as
        // the next wait checks.
        push.putString("PUSH_TYPE", "7");
        MainActivity main = startApp(push);
        waitFor("the game", () -> shown(main) instanceof MultiChoiceFragment && shown(main).getView() != null);
        View game = shown(main).getView();
        waitFor("the countdown", () -> game.findViewById(R.id.linerCountDown).getVisibility() == View.VISIBLE);
        assertTrue(text(game, R.id.textViewShowMessageCountDown).startsWith("Trò chơi sẽ bắt đầu lúc"));
        // The start was set two hours ahead, so any elapsed time leaves just under 2:00:00 on the
        // countdown, which shows as 1 hour and 59 minutes.
        idle(2);
        assertEquals("1", text(game, R.id.textViewTimeHours));
        assertEquals("59", text(game, R.id.textViewTimeMinute));
    }

    @Test
    public void guestsAreRefusedAndMembersWhoPlayedAreToldSo() {
        // No user is saved, so the app runs as a guest and tapping the game row only shows a
        // toast.
        MainActivity guest = startApp();
        tapGameRow(guest);
        waitFor("the refusal", () -> "Bạn cần đăng nhập để tham gia trò chơi.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(guest) instanceof MultiChoiceFragment);

        // A second saved member, for whom the game shows the finished-round message and hides the
        // game layout.
        saveUser("0912345678", "matkhau2");
        View game = openGame(startApp());
        TextView none = game.findViewById(R.id.textViewNoQuestion);
        waitFor("the message", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("Bạn đã hoàn thành lượt chơi. Hẹn gặp lại ở lượt sau!", none.getText().toString());
        assertEquals(View.GONE, game.findViewById(R.id.linerLayoutGame).getVisibility());
    }
}
