/*
 * Drives the signed-out account flows from the main screen against the stub backend: login,
 * registration with SMS verification, and password reset. Each test starts the app and opens
 * LoginActivity from the menu. After a sign-in, returnToMain hands LoginActivity's result back to
 * MainActivity, and followStart follows the restart through SplashScreenActivity to a new
 * MainActivity, where AppController.bUser holds the member. SMS codes are read from the backend's
 * otp state, as a user would read them from the message.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubbackend.StubBackend;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.AccountResultFragment;
import vn.com.welmenia.sctvonline.fragment.ForgotPasswordFragment;
import vn.com.welmenia.sctvonline.fragment.InputVerifyForgotPasswordFragment;
import vn.com.welmenia.sctvonline.fragment.InputVerifyMobileFragment;
import vn.com.welmenia.sctvonline.fragment.LoginFragment2;
import vn.com.welmenia.sctvonline.fragment.RegisterFragment;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class AccountTest extends AccountTestBase {

    /**
     * Facebook: the SDK opens its own login screen (FacebookActivity), which needs the Facebook app or its web login;
     * a cancelled one comes back to LoginFragment2's cancel callback. Then the mobile login: an empty mobile is
     * refused before any call, a wrong password with the backend's message, the right one restarts the main screen.
     */
    @Test
    public void loginRefusesAWrongPasswordThenSignsInThroughTheSplash() {
        MainActivity main = startApp();
        LoginActivity login = openAccount(main);
        waitShown(login, LoginFragment2.class);
        TextView alert = login.findViewById(R.id.textView_alert);
        click(login, R.id.button_sign_in_with_facebook);
        // Robolectric records the start of FacebookActivity instead of running it, so the test
        // delivers the cancelled result itself.
        Intent facebook = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        waitFor("the cancel callback stops the progress", () -> !spinning(login));
        // A cancel leaves the alert empty and keeps LoginFragment2 on screen.
        assertEquals("", alert.getText().toString());
        assertTrue(shown(login) instanceof LoginFragment2);

        click(login, R.id.button_sign_in);
        // An empty mobile is refused by the field error before any backend call.
        assertEquals(login.getString(R.string.error_invalid_mobile), ((EditText) login.findViewById(R.id.editText_mobile)).getError());
        type(login, R.id.editText_mobile, "0901234567");
        type(login, R.id.editText_password, "654321");
        click(login, R.id.button_sign_in);
        waitFor("the refusal", () -> alert.getVisibility() == View.VISIBLE);
        // The wrong password 654321 is refused with the backend's message.
        assertEquals("Mật khẩu không đúng.", alert.getText().toString());

        type(login, R.id.editText_password, "123456");
        click(login, R.id.button_sign_in);
        returnToMain(main, login);
        // The inner followStart gets the splash that MainActivity starts on the result; the outer
        // one gets the new MainActivity the splash starts.
        MainActivity restarted = followStart(followStart(main, SplashScreenActivity.class), MainActivity.class);
        assertEquals(1001, AppController.bUser.getMEMBER_ID());
        // getIntExtra falls back to 0, so this holds when MUST_LOGIN_KEY is absent or 0.
        assertEquals(0, restarted.getIntent().getIntExtra("MUST_LOGIN_KEY", 0));
    }

    /** The policy page, the agreement and the used mobile are checked; the SMS code makes the member. */
    @Test
    public void registerThenTheSmsCodeSignsTheNewMemberIn() {
        MainActivity main = startApp();
        LoginActivity login = openAccount(main);
        waitShown(login, LoginFragment2.class);
        click(login, R.id.button_register);
        waitShown(login, RegisterFragment.class);
        click(login, R.id.policy_text_view);
        PolicyActivity policy = followStart(login, PolicyActivity.class);
        waitFor("the policy page", () -> shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        // The policy page is loaded through loadDataWithBaseURL, so its HTML is read from the
        // recorded data.
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Điều khoản sử dụng"));

        type(login, R.id.editText_mobile, "0912345678");
        type(login, R.id.editText_password, "matkhau9");
        type(login, R.id.editText_retype_password, "matkhau9");
        type(login, R.id.editText_name, "Lê Văn Cường");
        click(login, R.id.button_register);
        // With every field filled but the agreement box unchecked, registration stops at this
        // dialog.
        dialogSaying(login.getString(R.string.toast_not_agree_policy));
        ((CheckBox) login.findViewById(R.id.policy_check_box)).setChecked(true);
        click(login, R.id.address_city);
        ListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // City list item 2 is Đà Nẵng.
        shadowOf(cities).performItemClick(2);
        assertEquals("Đà Nẵng", ((TextView) login.findViewById(R.id.address_city)).getText().toString());
        click(login, R.id.button_register);
        TextView alert = login.findViewById(R.id.textView_alert);
        waitFor("the used mobile refused", () -> alert.getVisibility() == View.VISIBLE);
        // 0912345678 already belongs to a member, so registration is refused.
        assertEquals("Số điện thoại đã được đăng ký tài khoản.", alert.getText().toString());

        type(login, R.id.editText_mobile, "0987654321");
        click(login, R.id.button_register);
        waitShown(login, InputVerifyMobileFragment.class);
        // The code typed here is certainly wrong: 111111 when the issued code is 000000, otherwise
        // 000000.
        type(login, R.id.editText_verify_code, "000000".equals(smsCode("REGISTER", "0987654321")) ? "111111" : "000000");
        click(login, R.id.button_verify);
        // The alert is looked up inside the shown fragment's view, so the verify screen's own
        // alert is the one read.
        TextView codeAlert = shown(login).getView().findViewById(R.id.textView_alert);
        waitFor("the wrong code refused", () -> codeAlert.getVisibility() == View.VISIBLE);
        assertEquals("Mã xác nhận không đúng.", codeAlert.getText().toString());
        type(login, R.id.editText_verify_code, smsCode("REGISTER", "0987654321"));
        click(login, R.id.button_verify);
        dialogSaying("Đăng ký tài khoản thành công.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        returnToMain(main, login);
        followStart(followStart(main, SplashScreenActivity.class), MainActivity.class);
        assertEquals("0987654321", AppController.bUser.getMEMBER_MOBILE());
        assertEquals("Đà Nẵng", AppController.bUser.getMEMBER_ADDRESS());
        // The new member gets an id above 1002.
        assertTrue(AppController.bUser.getMEMBER_ID() > 1002);
    }

    /** The reset code sends a new password; the old one no longer signs in. */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        MainActivity main = startApp();
        LoginActivity login = openAccount(main);
        waitShown(login, LoginFragment2.class);
        click(login, R.id.button_forgot_password);
        waitShown(login, ForgotPasswordFragment.class);
        click(login, R.id.button_reset_pass);
        // As on the login screen, an empty mobile is refused with a field error.
        assertEquals(login.getString(R.string.error_invalid_mobile), ((EditText) login.findViewById(R.id.editText_mobile)).getError());
        type(login, R.id.editText_mobile, "0901234567");
        click(login, R.id.button_reset_pass);
        waitShown(login, InputVerifyForgotPasswordFragment.class);
        // Reset codes are filed under RESET, apart from the REGISTER codes.
        type(login, R.id.editText_verify_code, smsCode("RESET", "0901234567"));
        click(login, R.id.button_verify);
        AccountResultFragment result = waitShown(login, AccountResultFragment.class);
        assertEquals("Mật khẩu mới đã được gửi tới số điện thoại của bạn qua tin nhắn.",
                ((TextView) result.getView().findViewById(R.id.textView_alert)).getText().toString());
        click(login, R.id.button_continute);
        waitShown(login, LoginFragment2.class);
        // The backend keeps the new password it sent under NEW_PASSWORD; the member's stored
        // password must equal its md5 hash, which the old password's hash can no longer match.
        String sms = StubBackend.state().object("otp").getAsJsonObject("RESET").getAsJsonObject("0901234567")
                .get("NEW_PASSWORD").getAsString();
        assertEquals(Utilities.md5Hash(sms), StubBackend.state().user(1001).get("MEMBER_PASSWORD").getAsString());
    }
}
