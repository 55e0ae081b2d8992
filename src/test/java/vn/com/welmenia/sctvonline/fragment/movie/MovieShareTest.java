/*
 * Tests sharing a movie with phone contacts. A stub provider supplies two contacts, the share
 * dialog's contact option opens a searchable picker, and the backend's shares list records the
 * chosen number with the movie. The provider is registered under the contacts authority and
 * READ_CONTACTS is granted before startApp, so the picker can read it.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubbackend.Json;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;

public class MovieShareTest extends AppTestBase {

    /** The phone's contacts: name and number of each phone row. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Rows follow whatever projection the app asks for, so each row's name and number fill
            // its first two columns. The app's query must list the name column before the number.
            // Selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Lan Anh", "0987000111"});
            cursor.addRow(new Object[]{"Minh Đức", "0987000222"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert, delete and update return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void shareSendsTheMovieToPickedContacts() {
        saveUser("0901234567", "123456");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = startApp();
        MoviePlayTest.openMovie(main, 1, 0);

        main.findViewById(R.id.drag_top).findViewById(R.id.bt_share).performClick();
        // The contact option's picker then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_contact).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView contacts = picker.findViewById(R.id.listView);
        assertEquals(2, contacts.getAdapter().getCount());
        ((EditText) picker.findViewById(R.id.editText)).setText("Minh");
        // The provider ignores selection, so narrowing to one row after typing "Minh" is the
        // picker's own filtering.
        waitFor("search", () -> contacts.getAdapter().getCount() == 1);
        // Index 0 of the filtered list is Minh Đức, whose number is the one the backend must
        // record.
        contacts.performItemClick(contacts.getAdapter().getView(0, null, contacts), 0, 0);
        picker.findViewById(R.id.button_ok).performClick();

        // The toast_0002 text is the sign the share request has completed, so the shares list can
        // be read right after.
        waitFor("sent", () -> main.getString(R.string.toast_0002).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray shares = StubBackend.state().object("movie_members").getAsJsonArray("shares");
        assertEquals(1, shares.size());
        assertEquals("0987000222", Json.str(shares.get(0), "TO_MOBILE"));
        assertEquals("2001", Json.str(shares.get(0), "VOD_ID"));
    }
}
