package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

// Stand-in for the umeng common SDK utilities: only the app version name, read from the package
// manager.
public class UMUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
