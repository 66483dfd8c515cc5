/*
 * Sets up the application at start. It constructs FieldsConfig, PitStopsConfig and
 * ReceiversConfig, sets the default Realm configuration with its migration, and installs the
 * Segment analytics singleton with uploads sent to a configured base. It then builds the Dagger
 * component from the service base URLs, injects the tracker fields, records an install event on
 * first run, and registers a receiver for the session start and end broadcasts. That receiver
 * drives onSessionStarted(), which tells a first start from a resume. All base URLs pass through
 * baseUrl().
 */
package com.quarilin.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.configs.FieldsConfig;
import com.quarilin.android.configs.PitStopsConfig;
import com.quarilin.android.configs.ReceiversConfig;
import com.quarilin.android.db.old.AnovaRealmMigration;
import com.quarilin.android.di.AppComponent;
import com.quarilin.android.di.DaggerAppComponent;
import com.quarilin.android.di.module.AppModule;
import com.quarilin.android.di.module.RetrofitModule;
import com.quarilin.android.service.ImportOldDataService_;
import com.quarilin.android.service.SessionService_;
import com.quarilin.android.wrapper.NetworkAvailableWrapper;
import com.segment.analytics.Analytics;
import com.segment.analytics.ConnectionFactory;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.common.Logger;

import org.androidannotations.annotations.EApplication;

import java.io.IOException;
import java.net.HttpURLConnection;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The native program's application: Realm, Segment, the object graph and the aspects'
 * configuration. The servers' base URLs come from the system properties below, read once here.
 */
@EApplication
public class AnovaApplication extends VelvetroApplication {

    private static final String TAG = AnovaApplication.class.getSimpleName();

    /**
     * The base-URL keys are read through baseUrl(). The write key is read directly, with a
     * default.
     */
    public static final String PROPERTY_RECIPES_URL = "quarilin.recipes.url";
    public static final String PROPERTY_GUIDES_URL = "quarilin.guides.url";
    public static final String PROPERTY_USERS_URL = "quarilin.users.url";
    public static final String PROPERTY_DEVICE_URL = "quarilin.device.url";
    public static final String PROPERTY_IDENTITY_URL = "quarilin.identity.url";
    public static final String PROPERTY_SEGMENT_WRITE_KEY = "quarilin.segment.writeKey";
    public static final String PROPERTY_SEGMENT_URL = "quarilin.segment.url";
    public static final String PROPERTY_LOGIN_URL = "quarilin.login.url";
    public static final String PROPERTY_COGNITO_URL = "quarilin.cognito.url";

    /**
     * Static so getAppComponent() can reach it. It is null until onCreate() builds it.
     */
    private static AppComponent appComponent;

    /**
     * Filled by appComponent.inject(this). Dagger field injection needs these fields to be
     * non-private.
     */
    AnalyticTracker analyticTracker;
    AnalyticAppState analyticAppState;

    /**
     * Kept in memory only, so a new process counts its first session as a start again.
     */
    private boolean appStarted;

    /**
     * The FieldAccessorAspect broadcasts a session start when the first activity starts and a
     * session end when the last one stops.
     */
    private final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter lists only the start and end actions, so every other action reaching here
            // is the end.
            if ("com.velvetro.aspects.ACTION_SESSION_STARTED".equals(intent.getAction())) {
                onSessionStarted();
            } else {
                analyticTracker.appHide();
            }
        }
    };

    /**
     * Returns null if called before onCreate().
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new FieldsConfig();
        new PitStopsConfig();
        new ReceiversConfig();

        // Realm.init comes before any configuration. The schema version and migration let an older
        // database be upgraded by AnovaRealmMigration when it is opened.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(AnovaRealmMigration.VERSION)
                .migration(new AnovaRealmMigration())
                .build());

        try {
            Analytics.setSingletonInstance(new Analytics.Builder(this,
                    System.getProperty(PROPERTY_SEGMENT_WRITE_KEY, "YOUR_SEGMENT_WRITE_KEY"))
                    .connectionFactory(new ConnectionFactory() {
                        // Segment's own hosts give way to the setting's base URL, read at each
                        // connection; the path stays.
                        @Override
                        protected HttpURLConnection openConnection(String url) throws IOException {
                            // An unset property makes every upload fail with this IOException.
                            String base = baseUrl(PROPERTY_SEGMENT_URL);
                            if (base == null) {
                                throw new IOException("System property " + PROPERTY_SEGMENT_URL + " is not set");
                            }
                            // The base always ends in a slash and replaces the matched "/" after
                            // the host, so the path joins without a double slash. For example, a
                            // path of v1/batch becomes the base followed by v1/batch.
                            return super.openConnection(url.replaceFirst("^https?://[^/]+/", base));
                        }
                    }).build());
        } catch (IllegalStateException e) {
            // An earlier start in this process already made the client.
            Logger.d(TAG, "Segment client exists: " + e.getMessage());
        }

        // RetrofitModule gets four base URLs, one per server, and any of them can be null.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .retrofitModule(new RetrofitModule(baseUrl(PROPERTY_RECIPES_URL),
                        baseUrl(PROPERTY_GUIDES_URL), baseUrl(PROPERTY_USERS_URL),
                        baseUrl(PROPERTY_DEVICE_URL)))
                .build();
        // Injection must come before analyticTracker.init(), since the fields are null until then.
        appComponent.inject(this);

        analyticTracker.init();
        // A missing preference counts as a first run. The flag is cleared after the install event,
        // which carries ANDROID_ID, so the event is sent once per installation's preferences.
        if (UserPrefs.getBoolean(this, "isFirstRun", true)) {
            analyticTracker.appInstallation(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            UserPrefs.putBoolean(this, "isFirstRun", false);
        }

        IntentFilter filter = new IntentFilter("com.velvetro.aspects.ACTION_SESSION_STARTED");
        filter.addAction("com.velvetro.aspects.ACTION_SESSION_ENDED");
        // From API 33 the exported flag can be passed. RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(sessionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(sessionReceiver, filter);
        }
    }

    /**
     * An activity is in front: track it, refresh the sign-in session and, once, import the oldest
     * version's favourites.
     */
    private void onSessionStarted() {
        // The first session of the process is a start and every later one a resume.
        if (appStarted) {
            analyticTracker.appResume();
        } else {
            appStarted = true;
            analyticTracker.appStart();
            // The import is started on each process's first session while data_was_imported is
            // false. Nothing here sets that flag.
            if (!UserPrefs.getBoolean(this, "data_was_imported", false)) {
                ImportOldDataService_.intent(this).checkData().start();
            }
        }
        // These steps run on every session start, whether first or resumed.
        analyticAppState.setTrackDefaultBarEvent(true);
        // The session update receives the current network availability.
        SessionService_.intent(this)
                .updateSession(new NetworkAvailableWrapper().isNetworkAvailable()).start();
    }

    /**
     * Retrofit needs a base URL ending in a slash. An unset property leaves the URL null, and the
     * first request to that server then fails.
     */
    private static String baseUrl(String property) {
        // An unset or empty property gives null. Otherwise a slash is added if missing, so "x"
        // becomes "x/" and "x/" stays the same.
        String url = System.getProperty(property);
        if (url == null || url.isEmpty()) {
            Logger.w(TAG, "System property " + property + " is not set");
            return null;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
