/*
 * Walks two purchase flows through LoginActivity screens against the stub backend, starting from a
 * signed-in MainActivity. The bank test goes from the package list to a chosen bank's web page. It
 * checks the order the backend recorded and the URL built from that order's ORDER_ID, then calls
 * the page's JavaScript bridge. It then checks that the account screen keeps the old product until
 * the stored order is marked PAID. The service test opens the service-change flow by intent extra,
 * meets the low-balance refusal, raises the stored balance, then checks OTP validation, the result
 * screen, the new balance and the expiry.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.JavaScriptInterface;
import vn.com.welmenia.sctvonline.fragment.AccountInfoFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeProductFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeServiceFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeServicePackageFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeServiceResultFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeServiceVerifyOTPFragment;
import vn.com.welmenia.sctvonline.fragment.payment.TopupBankingChooseBankFragment;
import vn.com.welmenia.sctvonline.fragment.payment.TopupBankingProcessFragment;

public class PaymentTest extends AccountTestBase {

    /**
     * MainActivity's package page (startFragment), a package, a bank, the bank's page; its bridge call returns
     * to the account. The bank answers unpaid, so the product stays until the order is paid.
     */
    @Test
    public void bankPaymentPageReturnsToTheAccountAndOnlyAPaidOrderChangesTheProduct() throws Exception {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        // startFragment is called directly, and followStart is expected to return the
        // LoginActivity it launched.
        main.startFragment();
        LoginActivity login = followStart(main, LoginActivity.class);
        waitShown(login, ChangeProductFragment.class);
        ListView packages = login.findViewById(R.id.listView);
        // Four packages are expected; position 3, the last, is the one that shows as "Gói Cao cấp"
        // once its order is paid.
        waitFor("the packages", () -> packages.getAdapter() != null && packages.getAdapter().getCount() == 4);
        assertEquals("Gói Tiêu chuẩn", text(login, R.id.textView_product));
        // performItemClick goes through the ListView's item-click listener as a real tap would,
        // selecting position 3.
        shadowOf(packages).performItemClick(3);
        click(login, R.id.button_change_product);
        waitShown(login, TopupBankingChooseBankFragment.class);
        RecyclerView banks = login.findViewById(R.id.recyclerView_bank);
        // Three banks are expected, and row 0 is the one chosen.
        waitFor("the banks", () -> banks.getAdapter().getItemCount() == 3);
        tapRow(login, R.id.recyclerView_bank, 0);
        waitShown(login, TopupBankingProcessFragment.class);
        WebView page = login.findViewById(R.id.webView2);
        waitFor("the bank's page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The first entry in the backend's payments array is the order this flow created; the test
        // keeps the object so it can mark it PAID later.
        JsonObject order = StubBackend.state().array("payments").get(0).getAsJsonObject();
        assertEquals(StubBackend.baseUrl() + "/pages/payment?order=" + order.get("ORDER_ID").getAsString(),
                shadowOf(page).getLastLoadedUrl());
        assertEquals("301", order.get("CONTENT_ID").getAsString());

        // The page registers the bridge under the name "PaymentHandler", and the shadow returns
        // that object so the test can call it as the page's script would.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(page).getJavascriptInterface("PaymentHandler");
        // The bridge is called on a separate thread, not the main one; join waits for the call to
        // return before the test looks for the activity it started.
        Thread js = new Thread(() -> bridge.processEnd(0));
        js.start();
        js.join();
        // The bridge call starts a fresh account LoginActivity and finishes the payment screen's
        // activity.
        LoginActivity account = followStart(login, LoginActivity.class);
        assertTrue(login.isFinishing());
        waitShown(account, AccountInfoFragment.class);
        // Waiting for a non-empty label makes the next check compare loaded data rather than a
        // blank field.
        waitFor("the product", () -> text(account, R.id.textView_product).length() > 0);
        // The product is still the standard package, because the order is not yet paid.
        assertEquals("Gói Tiêu chuẩn", text(account, R.id.textView_product));

        order.addProperty("STATUS", "PAID"); // the bank's confirmation, which no stand-in gives
        // A new account screen fetches the member again, this time after the order has been marked
        // PAID.
        LoginActivity again = openAccount(main);
        waitShown(again, AccountInfoFragment.class);
        waitFor("the paid product", () -> "Gói Cao cấp".equals(text(again, R.id.textView_product)));
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the screen must show for the
        // date 30 days after today.
        assertEquals(LocalDate.now().plusDays(30).toString(), text(again, R.id.textView_expire_date));
    }

    /**
     * Services (LoginActivity's UPGRADE_SERVICE_FRAGMENT_VALUE; no current screen sends it), packages (refused
     * for the shipped balance), the OTP (empty and wrong codes refused), the change paid from the balance, the result
     * screen.
     */
    @Test
    public void serviceChangeWithTheSmsOtpEndsOnTheResultScreen() {
        saveUser("0901234567", "123456");
        MainActivity main = startApp();
        // OPEN_FRAGMENT_KEY set to UPGRADE_SERVICE_FRAGMENT_VALUE makes LoginActivity open
        // ChangeServiceFragment first, as the next wait confirms.
        Intent intent = new Intent(main, LoginActivity.class)
                .putExtra(LoginActivity.OPEN_FRAGMENT_KEY, LoginActivity.UPGRADE_SERVICE_FRAGMENT_VALUE);
        // setup() runs create, start and resume, so the fragment is added before the waits begin.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitShown(login, ChangeServiceFragment.class);
        // The shipped balance is 15.000 đ. After the top-up to 150000 and the purchase it shows
        // 80.000 đ, so the chosen package costs 150000 − 80000 = 70000.
        waitFor("the balance", () -> "15.000 đ".equals(text(login, R.id.textView_balance)));
        // Row 1 of the services list is the one the result screen later names, and its expiry is
        // stored under service key "22".
        tapRow(login, R.id.RecyclerView, 1);
        click(login, R.id.button_change_service);
        waitShown(login, ChangeServicePackageFragment.class);
        RecyclerView list = login.findViewById(R.id.RecyclerView);
        waitFor("the packages", () -> list.getAdapter().getItemCount() == 2);
        tapRow(login, R.id.RecyclerView, 1);
        click(login, R.id.button_change_package); // the shipped balance is too low
        // dialogSaying finds the alert with this message; its negative button dismisses it and
        // leaves the package screen ready for a retry.
        dialogSaying("Số dư tài khoản không đủ, vui lòng nạp thêm tiền.").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Writes straight into the stored member, so the next request sees the higher balance
        // without restarting anything.
        StubBackend.state().user(1001).addProperty("MEMBER_SCOIN", 150000); // a member able to pay
        click(login, R.id.button_change_package);
        waitShown(login, ChangeServiceVerifyOTPFragment.class);
        // An empty code is rejected on the field itself through its error text, not through a
        // dialog.
        click(login, R.id.button_verify);
        assertEquals(login.getString(R.string.error_invalid_verify_code), ((EditText) login.findViewById(R.id.editText_verify_otp)).getError());
        // smsCode reads the code the backend issued to this number for the PAYMENT purpose.
        String code = smsCode("PAYMENT", "0901234567");
        // Always types a six-digit code that differs from the real one: "111111" when the real
        // code is "000000", otherwise "000000".
        type(login, R.id.editText_verify_otp, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.button_verify);
        // The positive button closes the wrong-code dialog and leaves the OTP screen open for the
        // right code.
        dialogSaying("Mã OTP không đúng.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        type(login, R.id.editText_verify_otp, code);
        click(login, R.id.button_verify);

        waitShown(login, ChangeServiceResultFragment.class);
        assertEquals("Đăng ký dịch vụ Thể thao K+ 30 ngày thành công.", text(login, R.id.textView_alert));
        waitFor("the new balance", () -> "80.000 đ".equals(text(login, R.id.textView_balance)));
        String end = LocalDate.now().plusDays(30).toString();
        // The backend keeps service expiries in SERVICES, keyed by service id; key "22" must hold
        // the new end date.
        assertEquals(end, StubBackend.state().user(1001).getAsJsonObject("SERVICES").get("22").getAsString());
        // Tapping row 1 on the result screen brings up that row's expiry label, read next.
        tapRow(login, R.id.RecyclerView, 1);
        assertEquals(end, ((TextView) ((RecyclerView) login.findViewById(R.id.RecyclerView)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.textView_label_expire_date)).getText().toString());
        click(login, R.id.button_continute);
        // Continue finishes LoginActivity with RESULT_OK for whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }
}
