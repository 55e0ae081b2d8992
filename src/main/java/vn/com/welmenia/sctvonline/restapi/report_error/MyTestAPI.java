/*
 * Checks whether a package is installed: PackageManager returns its ApplicationInfo if present,
 * and NameNotFoundException is mapped to false.
 */
package vn.com.welmenia.sctvonline.restapi.report_error;

import android.content.Context;
import android.content.pm.PackageManager;

public class MyTestAPI {

    public static boolean isAppInstalled(Context context, String packageName) {

        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

}
