/*
 * Hosts the React Native component named "Anova" inside a gesture-handler root view and builds its
 * launch properties from the starting intent's extras. Activity results are passed on to the
 * application's Facebook CallbackManager so that flows started from this screen receive their
 * outcome.
 */
package com.quarilin.android

import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactRootView
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView

class MainActivity : ReactActivity() {

    override fun getMainComponentName(): String {
        return "Anova"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cast needs the manifest's application class to be MainApplication; the manager is
        // created on the first read of bridge.
        val bridge = (application as MainApplication).bridge
        bridge.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies to the views built during
        // creation.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return object : ReactActivityDelegate(this, mainComponentName) {
            override fun createRootView(): ReactRootView {
                return RNGestureHandlerEnabledRootView(this@MainActivity)
            }

            // Add launchOptions to allow extras
            override fun getLaunchOptions(): Bundle {
                // Extras are copied first, so a key put afterwards replaces an extra of the same
                // name.
                val initialProperties = Bundle()
                if (intent != null && intent.extras != null) {
                    copyBundle(intent.extras!!, initialProperties)
                }
                // App variant flag
                if ("com.quarilin.android".contains("beta")) {
                    initialProperties.putString("buildVariant", "beta")
                }
                // Versioning
                initialProperties.putString("appVersion", "3.4.9")
                return initialProperties
            }
        }
    }

    fun copyBundle(fromBundle: Bundle, toBundle: Bundle) {
        // Only String, Number and Boolean values are copied; null values and other types, such as
        // arrays or nested bundles, are dropped. Numbers other than Int become doubles, so a Long
        // extra 5 arrives as 5.0.
        for (key in fromBundle.keySet()) {
            val value = fromBundle[key] ?: continue
            if (value is String) {
                toBundle.putString(key, value)
            } else if (value is Number) {
                if (value is Int) {
                    toBundle.putInt(key, value)
                } else {
                    toBundle.putDouble(key, value.toDouble())
                }
            } else if (value is Boolean) {
                toBundle.putBoolean(key, value)
            }
        }
    }
}
