package vn.com.welmenia.sctvonline.custom;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.PlayVideoFragment2;
import vn.com.welmenia.sctvonline.fragment.movie.MovieInfoTabFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.model.contact.Contact;

/*
    Dialog chia sẻ phim: gửi cho danh bạ (push_vod) hoặc chia sẻ lên Facebook
 */
public class MyDialogShare extends Dialog {

    private static final int REQUEST_READ_CONTACTS = 200;

    private Context context;

    @BindView(R.id.share_contact)
    TextView shareContactView;

    @BindView(R.id.share_facebook)
    TextView shareFacebookView;

    @BindView(R.id.button_cancel)
    TextView buttonCancel;

    private PlayVideoFragment2 playFragment;
    private String vodId;

    /**
     * context must be the activity that hosts the player panel.
     */
    public MyDialogShare(Context context, PlayVideoFragment2 playFragment, String vodId) {
        super(context);
        this.context = context;
        this.playFragment = playFragment;
        this.vodId = vodId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);

        shareContactView.setOnClickListener(view -> {
            dismiss();
            shareContacts();
        });

        shareFacebookView.setOnClickListener(view -> {
            dismiss();
            playFragment.shareFacebook(vodId);
        });

        buttonCancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Opens the contact picker. The chosen contacts go to the info tab of the movie page in the
     * player panel, which sends them with push_vod. Without the contacts permission it is asked
     * for, and the user shares again once it is granted.
     */
    private void shareContacts() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
            return;
        }
        MyDialog4 contactDialog = new MyDialog4(context, new ArrayList<>(), context.getString(R.string.choose_contacts));
        contactDialog.setOkClickListener(listSelect -> {
            if (listSelect.isEmpty()) return;
            Fragment moviePlay = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(MoviePlayFragment.FRAGMENT_TAG);
            if (moviePlay instanceof MoviePlayFragment && ((MoviePlayFragment) moviePlay).getFragment(0) instanceof MovieInfoTabFragment) {
                ((MovieInfoTabFragment) ((MoviePlayFragment) moviePlay).getFragment(0)).shareVOD(listSelect);
            }
        });
        // show() runs onCreate, so the list can be filled right after it.
        contactDialog.show();
        contactDialog.reloadData(readContacts());
    }

    /**
     * Every phone number of the device contacts, by name.
     */
    private ArrayList<Contact> readContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        Cursor cur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cur != null) {
            while (cur.moveToNext()) {
                contacts.add(new Contact(cur.getString(0), cur.getString(1)));
            }
            cur.close();
        }
        return contacts;
    }
}
