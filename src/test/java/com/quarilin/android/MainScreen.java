package com.quarilin.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.CategoryGuideSection;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.DetailsCategory;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.RecipeFeed;
import com.quarilin.android.pojo.merge.RecipePage;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.service.AnovaService_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Drives the main screen as its user does: starts MainActivity_ as the splash does, taps rows, tabs
 * and buttons, and waits (with a deadline) for what the screen should show. Frames only run when
 * the clock moves, so the cooker panel's endless animation can't keep the looper busy.
 */
public final class MainScreen {
    private static MainScreen last;
    public final MainActivity activity;
    private final ActivityController<MainActivity_> controller;
    private ServiceController<AnovaService_> anovaService;

    private MainScreen(ActivityController<MainActivity_> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** The default preferences, where the program keeps its settings and the sign-in token. */
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the main screen with an empty Realm (it lives as long as the test JVM). */
    public static MainScreen launch() {
        clearRealm();
        return start();
    }

    /** Starts the main screen as the splash does. */
    public static MainScreen start() {
        ShadowChoreographer.setPaused(true);
        last = new MainScreen(Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup());
        idle();
        return last;
    }

    /**
     * Ends what the last test started, as a user leaving would: disconnects its cooker (which frees
     * the cooker threads the process shares) and closes the screen (the aspects count open screens).
     */
    public static void tearDown() {
        if (last == null) return;
        if (last.anovaService != null) {
            last.anovaService.withIntent(new Intent("com.quarilin.android.SIA_DISCONNECT_DEVICE")).startCommand(0, 2);
            idle();
            last.anovaService.destroy();
        }
        last.controller.pause().stop().destroy();
        idle();
        last = null;
    }

    public static void clearRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (Class<? extends RealmObject> c : Arrays.asList(Author.class, Category.class, CategoryGuideSection.class,
                    Collection.class, DetailsCategory.class, Direction.class, Guide.class, ImageURL.class, Ingredient.class,
                    RecipeFeed.class, RecipePage.class, RecipeResult.class, Step.class, Variation.class)) {
                r.where(c).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the looper, the servers and the background threads work until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        MainLooper.idleUntil(what, condition);
    }

    public Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
    }

    public <T extends Fragment> T awaitPage(Class<T> type) {
        await(type.getSimpleName(), () -> type.isInstance(page()) && page().getView() != null);
        return type.cast(page());
    }

    public RecyclerView list() {
        return find(page().getView(), RecyclerView.class);
    }

    /** The texts on the page (and the toolbar), one per line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        texts(activity.findViewById(R.id.toolbar), sb);
        texts(page().getView(), sb);
        return sb.toString();
    }

    public void awaitText(String text) {
        await("'" + text + "' on " + page(), () -> page() != null && page().getView() != null && texts().contains(text));
    }

    /** The row at the position, scrolled into view and laid out. */
    public View row(int position) {
        return row(list(), position);
    }

    public View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of all the list's rows. */
    public String rowTexts() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) texts(row(i), sb);
        return sb.toString();
    }

    /** Taps the row (a recipe card on its picture and title area). */
    public void tap(int position) {
        tap(row(position));
    }

    /** Taps the first row of the list that shows the text. */
    public void tap(String text) {
        tap(list(), text);
    }

    public void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private void tap(View row) {
        View area = row.findViewById(R.id.recipe_click_area);
        (area != null ? area : row).performClick();
        idle();
    }

    /** Scrolls the list down to its last row, as a user's swipe does. */
    public void scrollToEnd() {
        RecyclerView list = list();
        list.scrollBy(0, list.getHeight() * list.getAdapter().getItemCount());
        idle();
    }

    public void tab(int position) {
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        idle();
    }

    /** The toolbar's views, in order. */
    public View toolbarItem(int index) {
        return ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(index);
    }

    /** Presses the positive button of the alert dialog shown last. */
    public void confirmDialog() {
        await("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        pressPositive((AlertDialog) ShadowDialog.getLatestDialog());
    }

    /** The button's listener runs from a message the dialog posts. */
    public void pressPositive(AlertDialog dialog) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The preferences a Wi-Fi cooker paired in an earlier run leaves; the launch reconnects it. */
    public static void pairedWifiCooker(String cookerId) {
        prefs().edit().putString("device_address", "AA:BB:CC:DD:EE:FF").putBoolean("has_wifi_supported", true)
                .putString("device_id", "anova " + cookerId).putString("secret_key", "secret" + cookerId).commit();
    }

    /** Waits for the cooker panel, playing the host's part for AnovaService_: it runs each command sent to it. */
    public void awaitCookerPanel() {
        await("the cooker panel", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (!next.getComponent().getClassName().equals(AnovaService_.class.getName())) continue;
                if (anovaService == null) anovaService = Robolectric.buildService(AnovaService_.class, next).create();
                anovaService.withIntent(next).startCommand(0, 1);
            }
            return activity.findViewById(R.id.header_cooking_status) != null;
        });
    }

    /** The next service command the program sent with the action, skipping others; null if none. */
    public static Intent sentCommand(String action) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (action.equals(next.getAction())) return next;
        }
        return null;
    }

    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        texts(view, sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
