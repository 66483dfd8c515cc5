package com.quarilin.android.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

import com.quarilin.android.R;
import com.quarilin.android.manager.helper.CustomTabsHelper;

public class AccountNavigationManager extends BaseNavigationManager {

    /**
     * Opens the URL in a Custom Tab whose toolbar and secondary toolbar share one colour.
     */
    public static void openCustomTabForAliLogin(final String urlString, Context context) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(context.getResources().getColor(R.color.colorAnovaYellow));
        intentBuilder.setSecondaryToolbarColor(context.getResources().getColor(R.color.colorAnovaYellow));
        intentBuilder.setShowTitle(true);

        Bitmap backButtonBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.baseline_arrow_back_black);
        intentBuilder.setCloseButtonIcon(backButtonBitmap);
        intentBuilder.enableUrlBarHiding();

        intentBuilder.setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left);
        intentBuilder.setExitAnimations(context, R.anim.enter_from_left, R.anim.exit_to_right);

        CustomTabsIntent customTabsIntent = intentBuilder.build();
        String packageName = CustomTabsHelper.getPackageNameToUse(context);

        Uri uri = Uri.parse(urlString);
        // No package able to host Custom Tabs was found, so fall back to a plain ACTION_VIEW
        // intent.
        if (packageName == null) {
            openBrowser(context, uri);
        } else {
            // Setting the package makes the intent go to that app only, instead of any handler.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    private static void openBrowser(final Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed when the context is not an Activity, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
