/*
 * Shows one web page in a WebView under a toolbar whose back arrow acts as the back button. Once
 * the views are bound, afterViews reads the URL and title from the launching intent's extras and
 * then loads the page. While a matching page loads, WebViewClient callbacks hide the WebView and
 * show the progress bar, and they reverse that when it finishes. Load errors for the page go
 * through onError, which hands its body to MainThreadAspect so the toast is shown later.
 */
package com.quarilin.android.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebActivity extends BaseActivity {

    /**
     * Static join-point description for onError's execution, filled in by ajc$preClinit during
     * class initialization and reused by every onError call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static final String TAG = WebActivity.class.getSimpleName();

    protected Toolbar toolbar;

    @Font(Fonts.ProximaBold)
    protected TextView title;

    protected WebView webView;

    protected ProgressBar progress;

    private String pageUrl;

    // Join point describing the execution of onError() for the main-thread aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("WebActivity.java", WebActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onError", "com.quarilin.android.activity.WebActivity", "", "", "", "void"), 129);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
    }

    protected void afterViews() {
        AnovaAnnotations.process(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        toolbar.setNavigationOnClickListener(navigationBackListener);

        // extractArgs must run before load, since load passes pageUrl to loadUrl and to every
        // callback's contains check.
        extractArgs();
        load();
    }

    private void extractArgs() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When there are no extras, pageUrl and the title keep their current values.
            pageUrl = bundle.getString("ARG_URL");
            title.setText(bundle.getString("ARG_TITLE"));
        }
    }

    private void load() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only URLs containing pageUrl toggle the views, so a URL that adds a query string
                // to pageUrl matches while a resource at another address does not; the hide is
                // posted to the view's queue rather than done inline.
                if (url.contains(pageUrl)) {
                    Logger.d(TAG, "On page started: " + url);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.setVisibility(View.GONE);
                        }
                    });
                    showProgress();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Mirrors onPageStarted: the progress bar is hidden right away and the WebView is
                // shown through a posted task, again only for URLs containing pageUrl.
                if (url.contains(pageUrl)) {
                    Logger.d(TAG, "On page finished: " + url);

                    hideProgress();
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors whose failing URL does not contain pageUrl are passed to super without a
                // toast.
                if (failingUrl.contains(pageUrl)) {
                    Logger.d(TAG, "On received error");
                    onError();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });
        webView.loadUrl(pageUrl);
    }

    // Delegates to MainThreadAspect, which runs onError_aroundBody0 on the main thread after the delay
    @AMainThread(delay = 150)
    private void onError() {
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // state[0] is the activity that the closure's run casts back; the join point goes last
        // because linkClosureAndJoinPoint reads it from the final element.
        Object[] state = {this, Factory.makeJP(ajc$tjp_0, this, this)};
        aspect.aroundMethodCall(new WebActivity$AjcClosure1(state).linkClosureAndJoinPoint(),
                ajc$tjp_0);
    }

    /**
     * Body of onError, reached through WebActivity$AjcClosure1.run; shows the default connectivity
     * error message as a toast.
     */
    static final void onError_aroundBody0(WebActivity ajc$this) {
        Utils.showToast(R.string.connectivity_error_message_def);
    }

    /**
     * Created with the instance, so it already exists when afterViews attaches it to the toolbar's
     * navigation icon.
     */
    private View.OnClickListener navigationBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    public void showProgress() {
        // progress is null when the layout has no view with that id, so both helpers skip it in
        // that case.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

}
