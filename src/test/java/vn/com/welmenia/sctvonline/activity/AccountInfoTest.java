/*
 * Drives member 1001's account screens against the stub backend and checks each change both on
 * screen and in the backend's state. It covers the overview with a rename and set-top box pairing,
 * the password change, the profile edit, device removal and the paged transaction history. Each
 * test signs in with openAccountAs, and most then open a row of the action list through
 * openAction. Backend values are read back through member. The password test also joins the socket
 * server as a second device with otherDevice, which must be signed in before the change so that it
 * hears the server's notice.
 */
package vn.com.welmenia.sctvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stubbackend.Json;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.AccountInfoFragment;
import vn.com.welmenia.sctvonline.fragment.AccountResultFragment;
import vn.com.welmenia.sctvonline.fragment.ChangePassFragment;
import vn.com.welmenia.sctvonline.fragment.ChangeProfileFragment;
import vn.com.welmenia.sctvonline.fragment.DevicesFragment;
import vn.com.welmenia.sctvonline.fragment.PairingFragment;
import vn.com.welmenia.sctvonline.fragment.TransactionHistoryFragment;
import vn.com.welmenia.sctvonline.model.user.UserResult;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.MCrypt;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class AccountInfoTest extends AccountTestBase {

    /**
     * Reads one field of the backend's member record as a string; if the field is missing, Gson's
     * get returns null and getAsString throws, so the field names must match the backend record
     * exactly.
     */
    static String member(int id, String field) {
        return StubBackend.state().user(id).get(field).getAsString();
    }

    /** The overview, a new display name, a box paired by its QR (with its contract code) and unpaired. */
    @Test
    public void overviewRenamesAndPairsWithASetTopBoxByQr() {
        LoginActivity login = openAccountAs("0901234567", "123456");
        waitShown(login, AccountInfoFragment.class);
        // The product text is filled only after a backend reply, so the test waits for it before
        // checking the exact values.
        waitFor("the product", () -> text(login, R.id.textView_product).length() > 0);
        assertEquals("Gói Tiêu chuẩn", text(login, R.id.textView_product));
        assertEquals("15.000 đ", text(login, R.id.textView_money));
        assertEquals("1001", text(login, R.id.textView_member));
        // The four action rows are the ones openAction indexes from 0 to 3.
        assertEquals(4, ((RecyclerView) login.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        click(login, R.id.imageView_editName);
        EditText name = login.findViewById(R.id.textView_name);
        name.setText("Anh An");
        // The rename is judged by the backend's TITLE field once the field loses focus, not by
        // what the screen shows.
        name.clearFocus();
        waitFor("the new name at the backend", () -> "Anh An".equals(member(1001, "TITLE")));

        // The camera permission is granted first, so the positive button of the dialog that
        // follows leads straight to PairingFragment without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(login, R.id.textView_connect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PairingFragment pairing = waitShown(login, PairingFragment.class);
        // A result is fed in only after the fragment stops loading; earlier, handleResult would
        // reach a scanner that is not ready.
        waitFor("the camera", () -> !pairing.isLoading());
        // The QR text is handed over as a scan would deliver it; the app then asks for the box's
        // contract code before it pairs.
        pairing.handleResult(new Result("STB9002,7002,1765958400", null, null, BarcodeFormat.QR_CODE));
        AlertDialog ask = dialogSaying("Vui lòng nhập mã hợp đồng của đầu thu.");
        ((EditText) shadowOf(ask).getView()).setText("HD2024");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialogSaying("Kết nối đầu thu thành công.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pairing moves the member to product 3 and unpairing moves it back to 2, so PRODUCT_ID
        // records both steps.
        assertEquals("3", member(1001, "PRODUCT_ID"));
        waitShown(login, AccountInfoFragment.class);
        assertEquals("STB9002", text(login, R.id.stb_id));

        click(login, R.id.textView_disconnect);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialogSaying("Đã ngắt kết nối đầu thu.");
        assertEquals("2", member(1001, "PRODUCT_ID"));
        // The connect link shows again once no box is paired.
        assertEquals(View.VISIBLE, login.findViewById(R.id.textView_connect).getVisibility());
    }

    /** A row of the account's action list: 0 password, 1 devices, 2 profile, 3 transactions. */
    static void openAction(LoginActivity login, int position) {
        waitShown(login, AccountInfoFragment.class);
        tapRow(login, R.id.recycler_view, position);
    }

    /** The member's other device, signed in on the socket as the app signs in. */
    static Socket otherDevice(String memberId, String deviceId) throws Exception {
        // The server address is SOCKET_KEY decrypted by MCrypt; trim strips leading and trailing
        // characters up to the space character, so padding around the decrypted text does not
        // reach IO.socket.
        Socket socket = IO.socket(new String(new MCrypt().decrypt(SOCKET_KEY)).trim());
        CountDownLatch signedIn = new CountDownLatch(1);
        JSONObject authen = new JSONObject().put("member_id", memberId).put("device_id", deviceId)
                .put("device_name", "tablet").put("device_type", "3");
        // Authentication is emitted only on EVENT_CONNECT, because an emit before the connection
        // exists would not be tied to the signed-in socket.
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("authentication", authen));
        socket.on("authenticated", args -> signedIn.countDown());
        socket.connect();
        // Returns after "authenticated" arrives or after ten seconds, whichever comes first.
        signedIn.await(10, TimeUnit.SECONDS);
        return socket;
    }

    private static final String SOCKET_KEY = "66e4d0265713d0c0ccc63d70422235673b13599c32debf77eb8f40e85b161511";

    /** Checked locally first; the change reaches the member's other devices and the old password fails. */
    @Test
    public void passwordChangeSignsOutTheOtherDevicesAndTheOldPasswordFails() throws Exception {
        LoginActivity login = openAccountAs("0901234567", "123456");
        Socket tablet = otherDevice("1001", "D1001");
        AtomicBoolean tabletTold = new AtomicBoolean();
        // The listener is registered before the change, so the server's srv_change_password notice
        // cannot arrive unheard.
        tablet.on("srv_change_password", args -> tabletTold.set(true));
        openAction(login, 0);
        waitShown(login, ChangePassFragment.class);
        click(login, R.id.button_change_pass);
        // With the old password empty, the tap stops at the field error.
        assertEquals(login.getString(R.string.error_invalid_old_password),
                ((EditText) login.findViewById(R.id.editText_old_password)).getError());
        type(login, R.id.editText_old_password, "000000");
        type(login, R.id.editText_new_password, "moi12345");
        type(login, R.id.editText_reconfirm_new_password, "moi12345");
        click(login, R.id.button_change_pass);
        // A well-formed but wrong old password (000000) passes the field checks, and its refusal
        // appears in the alert line instead.
        assertEquals(login.getString(R.string.error_incorrect_old_password), text(login, R.id.textView_alert));

        type(login, R.id.editText_old_password, "123456");
        // Only the old password is retyped; both new-password fields still hold moi12345.
        click(login, R.id.button_change_pass);
        waitShown(login, AccountResultFragment.class);
        assertEquals("Đổi mật khẩu thành công. Các thiết bị khác của bạn cần đăng nhập lại.", text(login, R.id.textView_alert));
        waitFor("the tablet told", tabletTold::get);
        tablet.disconnect();

        UserAPI api = new UserAPI();
        Object[] reply = new Object[1];
        // The one-element array lets both callbacks store the reply; an error would store a
        // non-UserResult, and the cast below would then fail the test.
        api.setCompleteResponseLitener(o -> reply[0] = o);
        api.setErrorResponseLitener(e -> reply[0] = e);
        // The password is sent md5-hashed, as the backend compares it; "-3" is the result the old
        // password must now get.
        api.loginMobile("0901234567", Utilities.md5Hash("123456"), "uid", "model", "2");
        waitFor("the old password's login", () -> reply[0] != null);
        assertEquals("-3", ((UserResult) reply[0]).getResult());
    }

    /** The form is filled from the backend; a bad email is refused; the update reaches the backend. */
    @Test
    public void profileIsFilledFromTheBackendAndUpdated() {
        LoginActivity login = openAccountAs("0901234567", "123456");
        openAction(login, 2);
        waitShown(login, ChangeProfileFragment.class);
        // The form is filled from a backend reply, so the test waits for the email before reading
        // the other fields.
        waitFor("the profile", () -> text(login, R.id.editText_update_email).length() > 0);
        assertEquals("Nguyễn Văn An", text(login, R.id.editText_update_username));
        assertEquals("12-05-1990", text(login, R.id.textView_update_birthday));
        assertEquals(true, ((RadioButton) login.findViewById(R.id.radioButton_male)).isChecked());

        // A mail address with no dot after the @ must be refused with the alert message.
        type(login, R.id.editText_update_email, "an@sai");
        click(login, R.id.button_change_profile);
        waitFor("the refusal", () -> "Email không hợp lệ.".equals(text(login, R.id.textView_alert)));
        type(login, R.id.editText_update_email, "an.moi@example.com");
        ((RadioButton) login.findViewById(R.id.radioButton_female)).setChecked(true);
        click(login, R.id.button_change_profile);
        waitShown(login, AccountResultFragment.class);
        assertEquals("Cập nhật thông tin tài khoản thành công.", text(login, R.id.textView_alert));
        assertEquals("an.moi@example.com", member(1001, "MEMBER_EMAIL"));
        // Choosing female is stored as gender "2".
        assertEquals("2", member(1001, "MEMBER_GENDER"));
        // The untouched birthday goes round from the form's 12-05-1990 to the backend's
        // 1990-05-12.
        assertEquals("1990-05-12", member(1001, "MEMBER_BIRTHDAY"));
    }

    /** A device removed through its row's menu disappears from the list. */
    @Test
    public void deviceRemovedThroughItsMenuLeavesTheList() {
        LoginActivity login = openAccountAs("0901234567", "123456");
        openAction(login, 1);
        waitShown(login, DevicesFragment.class);
        RecyclerView list = login.findViewById(R.id.RecyclerView);
        // The test waits for row 3's view holder as well as the count of four, because the rows
        // are read from laid-out holders.
        waitFor("the devices", () -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(3) != null);
        // Row 3 is this app's own device, registered during the test, so its date starts with
        // today's ISO date, such as 2024-05-12.
        TextView own = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.textView_date); // this app's
        assertTrue(own.getText().toString().startsWith(LocalDate.now().toString()));
        TextView old = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView_content);
        assertEquals("Điện thoại cũ của An", old.getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The row menu opens in a separate window; the last window the window manager holds is
        // searched for the menu's ListView.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(login.getWindowManager())).getViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // The menu's second item (position 1) starts the removal; toast_0001's dialog asks for
        // confirmation and toast_0002's dialog reports the result.
        menu.performItemClick(null, 1, 1);
        dialogSaying(login.getString(R.string.toast_0001)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialogSaying(login.getString(R.string.toast_0002));
        waitFor("the list without it", () -> list.getAdapter().getItemCount() == 3);
        // Json.find returning null means D1002 is gone from the member's DEVICES in the backend.
        assertEquals(null, Json.find(StubBackend.state().user(1001).getAsJsonArray("DEVICES"), "DEVICE_ID", "D1002"));
    }

    /**
     * A depth-first search that returns the first ListView met, or null when the tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** The history comes in pages of 10 as the list is scrolled. */
    @Test
    public void transactionHistoryLoadsItsPages() {
        LoginActivity login = openAccountAs("0901234567", "123456");
        openAction(login, 3);
        waitShown(login, TransactionHistoryFragment.class);
        RecyclerView list = login.findViewById(R.id.RecyclerView);
        // The first page holds 10 rows; scrolling to position 9, its last row, asks for the next
        // page, so a total of 12 means that page held 2.
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        // After scrolling back, row 0's holder may still be unbound, so the test waits for it
        // before reading it.
        waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Phim: Người vận chuyển",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_content)).getText().toString());
    }
}
