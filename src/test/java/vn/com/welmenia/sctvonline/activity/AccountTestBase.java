package vn.com.welmenia.sctvonline.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowAlertDialog;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;

/** The account screens as a user reaches them: the main screen's left menu row "account" opens LoginActivity. */
public abstract class AccountTestBase extends AppTestBase {

    static LoginActivity openAccount(MainActivity main) {
        main.findViewById(R.id.menu_account).performClick();
        return followStart(main, LoginActivity.class);
    }

    /** The member signs in at the splash, then opens the account screens. */
    static LoginActivity openAccountAs(String mobile, String password) {
        saveUser(mobile, password);
        return openAccount(startApp());
    }

    static Fragment shown(LoginActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static <T extends Fragment> T waitShown(LoginActivity a, Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(shown(a)) && shown(a).getView() != null);
        return type.cast(shown(a));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap on a list row, once the list has laid it out. */
    static void tapRow(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static AlertDialog dialogSaying(String message) {
        waitFor("a dialog saying " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The screen's progress view (R.id.progressBar) is running. */
    static boolean spinning(Activity a) {
        return ((Animatable) a.findViewById(R.id.progressBar).getBackground()).isRunning();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; the main looper then runs what it posted (ButterKnife takes the next tap only after that). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the backend sent to this mobile, as the user reads it in the SMS (otp.json REGISTER, RESET, PAYMENT). */
    static String smsCode(String kind, String mobile) {
        JsonObject issued = StubBackend.state().object("otp").getAsJsonObject(kind).getAsJsonObject(mobile);
        return issued.get("CODE").getAsString();
    }

    /** LoginActivity closed with this result: MainActivity receives it. */
    static void returnToMain(MainActivity main, LoginActivity login) {
        waitFor("LoginActivity closes", login::isFinishing);
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }
}
