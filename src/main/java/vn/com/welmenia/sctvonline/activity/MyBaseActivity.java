/*
 * Subclasses get these helpers by inheritance and keep no state of their own here. Every dialog
 * overload starts from the private builder, adds its buttons and, if given, an input view, then
 * displays the dialog before returning it. The two fragment helpers differ only in whether the
 * swap goes onto the back stack. checkFragmentIsVisible finds a fragment by the same tag those
 * helpers register it under.
 */
package vn.com.welmenia.sctvonline.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import vn.com.welmenia.sctvonline.R;

/**
 * Base of the app's activities: alert dialogs, starting activities and swapping the fragment in
 * R.id.fragment_container.
 */
public class MyBaseActivity extends AppCompatActivity {

    /**
     * The dialogs are shown at once (some callers only build them); a caller's own show() changes nothing.
     */
    public AlertDialog getInstanceAlertDialog(Context context, String title, String msg, String positiveButton,
                                              DialogInterface.OnClickListener positiveButtonEvent) {
        // AlertDialog.Builder.show() creates and displays the dialog in one call, so the returned
        // dialog is already on screen.
        return builder(context, title, msg)
                .setPositiveButton(positiveButton, positiveButtonEvent)
                .show();
    }

    public AlertDialog getInstanceAlertDialog(Context context, String title, String msg, String positiveButton, String negativeButton,
                                              DialogInterface.OnClickListener positiveButtonEvent,
                                              DialogInterface.OnClickListener negativeButtonEvent) {
        // Because the builder makes the dialog non-cancelable, only these buttons close it.
        // AlertDialog still dismisses itself after a button click when the listener is null.
        return builder(context, title, msg)
                .setPositiveButton(positiveButton, positiveButtonEvent)
                .setNegativeButton(negativeButton, negativeButtonEvent)
                .show();
    }

    /**
     * Two-button dialog with an input field under the message; the dialog is shown at once.
     */
    public AlertDialog getInstanceAlertDialog(Context context, String title, String msg, String positiveButton, String negativeButton,
                                              DialogInterface.OnClickListener positiveButtonEvent,
                                              DialogInterface.OnClickListener negativeButtonEvent, EditText input) {
        // Here create() and show() are separate calls, with the same result as show(). The
        // EditText becomes the dialog's content view, so it must not already have a parent;
        // reusing one EditText for a second dialog makes Android throw IllegalStateException.
        AlertDialog dialog = builder(context, title, msg)
                .setView(input)
                .setPositiveButton(positiveButton, positiveButtonEvent)
                .setNegativeButton(negativeButton, negativeButtonEvent)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * setCancelable(false) means the Back key and touches outside the dialog don't dismiss it.
     * Every overload inherits this.
     */
    private AlertDialog.Builder builder(Context context, String title, String msg) {
        return new AlertDialog.Builder(context)
                .setIcon(R.drawable.ico_warning)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false);
    }

    public void baseStartActivity(Context context, Class<?> cls) {
        // A null bundle means the intent carries no extras.
        baseStartActivity(context, cls, null);
    }

    public void baseStartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // If context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK for this call and
        // throws without it.
        context.startActivity(intent);
    }

    public void changeFragment(Fragment fragment, String tag) {
        // The replace removes whatever sits in the container and adds fragment under tag.
        // addToBackStack(tag) makes Back undo the swap and bring the previous fragment back.
        // commit() runs asynchronously, and it throws IllegalStateException if it is called after
        // the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(tag)
                .commit();
    }

    public void changeFragmentNotAddBackStack(Fragment fragment, String tag) {
        // Without a back-stack entry, Back does not return to the fragment that was replaced.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public boolean checkFragmentIsVisible(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Returns false when no fragment has this tag, and also when one exists but is hidden,
        // detached or has no attached view.
        return fragment != null && fragment.isVisible();
    }

    /**
     * Opens this app's page in the system settings, where the user can grant a denied permission.
     */
    public void openAppSettingPermission() {
        // The "package:<this app>" URI points the settings screen at this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
