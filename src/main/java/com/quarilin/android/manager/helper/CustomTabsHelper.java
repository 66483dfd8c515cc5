/*
 * Picks the browser package to bind Custom Tabs to. It resolves which apps handle a plain web
 * link, keeps those that also offer the Custom Tabs service, and chooses among them; the answer is
 * cached in a static field.
 */
package com.quarilin.android.manager.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a browser package that can host Custom Tabs. The user's default browser is preferred when
 * it supports them, then Chrome stable, beta, dev and local builds.
 */
public final class CustomTabsHelper {

    /**
     * Fallback order: the first of these present among the supporting packages wins.
     */
    private static final String[] CHROME_PACKAGES = {
            "com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.google.android.apps.chrome"};

    /**
     * Only a found package is cached; a null result leaves this null, so the lookup runs again on
     * the next call.
     */
    private static String packageNameToUse;

    private CustomTabsHelper() {
    }

    /**
     * Returns null when no installed browser supports Custom Tabs. A found package is cached for
     * the life of the process.
     */
    public static String getPackageNameToUse(Context context) {
        if (packageNameToUse != null) {
            return packageNameToUse;
        }
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // With no default set this may resolve to the system chooser rather than a browser; the
        // contains check below then fails.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = defaultViewHandlerInfo != null && defaultViewHandlerInfo.activityInfo != null
                ? defaultViewHandlerInfo.activityInfo.packageName : null;

        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(activityIntent, 0)) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        // A single supporting package is used even when another browser is the default.
        if (packagesSupportingCustomTabs.size() == 1) {
            packageNameToUse = packagesSupportingCustomTabs.get(0);
        } else if (defaultViewHandlerPackageName != null && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            packageNameToUse = defaultViewHandlerPackageName;
        } else {
            // Example: the default browser lacks the service and the candidates are
            // com.chrome.beta and com.android.chrome; the loop returns com.android.chrome, first
            // in list order. With no Chrome among them the result stays null.
            for (String chromePackage : CHROME_PACKAGES) {
                if (packagesSupportingCustomTabs.contains(chromePackage)) {
                    packageNameToUse = chromePackage;
                    break;
                }
            }
        }
        return packageNameToUse;
    }
}
