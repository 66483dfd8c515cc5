package com.quarilin.android.activity;

import static com.quarilin.android.MainLooper.idleUntil;
import static com.quarilin.android.MainLooper.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.guides.GuideFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A3: a recipe link opens that recipe from the server; any other link is ignored. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void recipeLinkOpensTheRecipeAndOtherLinksAreIgnored() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.vendor.example/recipe/juicy-chicken-breast/"));
        assertEquals(MainActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class, link).setup();
        MainActivity main = controller.get();
        idleUntil("the recipe", () -> withText(main.getWindow().getDecorView(), "Juicy Chicken Breast") != null);
        Fragment recipe = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
        assertEquals(GuideFragment.class, recipe.getClass().getSuperclass());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.vendor.example/collection/weeknight/")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/recipe/juicy-chicken-breast/")));
        idleUntil("the links handled", () -> true);
        assertSame(recipe, main.getSupportFragmentManager().findFragmentById(R.id.activity_frame));
    }
}
