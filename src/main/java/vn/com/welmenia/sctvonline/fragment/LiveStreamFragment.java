/*
 * Empty fragment with only a public no-argument constructor.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.v4.app.Fragment;

public class LiveStreamFragment extends Fragment {

    public LiveStreamFragment() {}



}
