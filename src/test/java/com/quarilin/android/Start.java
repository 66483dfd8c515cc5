package com.quarilin.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (not a test: its name is outside surefire's test pattern, so plain `mvn test`
 * skips it): `mvn -B -q test -Dtest=Start`. Starts the stand-in servers, runs the launcher as
 * Android would, and shows the window of MainActivity_ it opens: the view tree on stdout and a
 * PNG in target/start-window.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @BeforeClass
    public static void servers() {
        StandIns.start().baseUrls().forEach((name, url) -> System.out.println(name + " server: " + url));
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (long deadline = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < deadline; ) {
            runFor(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException("SplashActivity started no activity");
        }
        Activity main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // The Home page loads its collections from the stand-in servers, then each card its cover
        // (the placeholder where the cover can't be had).
        for (long deadline = System.currentTimeMillis() + 30000; System.currentTimeMillis() < deadline; ) {
            RecyclerView home = main.findViewById(R.id.recycler_view);
            if (home != null && home.getChildCount() > 0 && coversShown(home)) {
                break;
            }
            runFor(100);
        }
        runFor(500);
        View window = main.getWindow().getDecorView();
        print(window, main.getResources(), "");

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target", "start-window.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath());
    }

    private static boolean coversShown(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.image_view)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /** Runs the main looper, and the program's clock with it, for this much real time. */
    private static void runFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One line a shown view: class, id name, text. */
    private static void print(View view, Resources res, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), res, indent + "  ");
            }
        }
    }
}
