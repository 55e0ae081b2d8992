// Stand-in for com.master.permissionhelper.PermissionHelper (not served by Maven Central). Same constructors,
// request/onRequestPermissionsResult and callback as the app uses, doing the work through the platform
// permission APIs. A denial counts as "denied by system" when the rationale flag is false both before the
// request and after the answer (the user chose "don't ask again", or a policy forbids it).
package com.master.permissionhelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private final Activity activity;
    private final Fragment fragment;
    private final String[] permissions;
    private final int requestCode;
    private PermissionCallback callback;
    private boolean showRationale;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.fragment = null;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public PermissionHelper(Fragment fragment, String[] permissions, int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public void request(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        showRationale = shouldShowRationale();
        String[] toRequest = missing.toArray(new String[0]);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, toRequest, requestCode);
        } else {
            fragment.requestPermissions(toRequest, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        boolean denied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied = true;
            }
        }
        if (!denied) {
            callback.onPermissionGranted();
        } else if (!showRationale && !shouldShowRationale()) {
            callback.onPermissionDeniedBySystem();
        } else {
            if (!granted.isEmpty()) {
                callback.onIndividualPermissionGranted(granted.toArray(new String[0]));
            }
            callback.onPermissionDenied();
        }
    }

    private Context context() {
        return activity != null ? activity : fragment.getContext();
    }

    private boolean shouldShowRationale() {
        for (String permission : permissions) {
            boolean show = activity != null
                    ? ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                    : fragment.shouldShowRequestPermissionRationale(permission);
            if (show) {
                return true;
            }
        }
        return false;
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }
}
