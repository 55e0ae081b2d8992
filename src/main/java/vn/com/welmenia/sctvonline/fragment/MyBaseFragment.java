/*
 * Base fragment with helpers for starting an activity with extras, reporting a tag and removing
 * itself from the host activity's fragment manager.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class MyBaseFragment extends Fragment {
    public static final String FRAGMENT_TAG = "MyBaseFragment";

    public void baseStartActivity(Activity from, Class cls, Bundle bundle) {
        Intent intent = new Intent(from, cls);
        // The bundle's entries are copied into the explicit intent's extras before the target
        // activity is started.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    public void removeSelf() {
        // The removal is committed as a transaction, which the fragment manager carries out
        // afterwards rather than at once.
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit();
    }

}
