package com.quarilin.android;

import android.content.pm.PackageManager;

import com.quarilin.android.manager.DialogsManager;

import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The host's part of installing the app, which Robolectric leaves out: the install-time (normal)
 * permissions that the manifest asks for are granted before the program's own Application starts,
 * as Android grants them on install. Runtime permissions (location, Bluetooth scan and connect,
 * notifications) stay for the user to grant. Each test is a new process: Robolectric keeps the
 * program's static fields between tests, so the dialogs the last test left open are forgotten.
 */
public class InstalledApplication extends AnovaApplication_ {

    // Android's permissions of protection level "normal" among those the manifest can ask for.
    private static final List<String> NORMAL = Arrays.asList("android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE", "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN", "android.permission.VIBRATE",
            "android.permission.WAKE_LOCK", "android.permission.FOREGROUND_SERVICE",
            "android.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE",
            "android.permission.FOREGROUND_SERVICE_DATA_SYNC");

    @Override
    public void onCreate() {
        try {
            for (String permission : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (NORMAL.contains(permission)) {
                    Shadows.shadowOf(this).grantPermissions(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        try {
            java.lang.reflect.Field opened = DialogsManager.class.getDeclaredField("openedDialogsSet");
            opened.setAccessible(true);
            ((Map<?, ?>) opened.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
