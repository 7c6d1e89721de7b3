package com.velrevia.deco;

import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.fail;

/**
 * Drives the app from MainActivity against the stand-in server, as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String SCHOOL_CODE = "DECO01";

    protected StandInServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    /** What was thrown to a thread's end: on a device, each of these stops the app. */
    private final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void startApp() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        server = StandInServer.start();
        server.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Runs what the test left posted: ButterKnife's click guard and the snackbar manager are
     * static, so a click not yet let through or a snackbar not yet timed out would hold back the
     * next test's.
     */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** The screen in the activity's container. */
    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper until the condition holds, while replies arrive from the server. */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception ignored) {
                // the screen is not there yet
            }
        }
        fail("timed out waiting on the app");
    }

    /**
     * With a request just sent, the app is stopped until its reply came, then started again: the
     * progress dialog is gone, so the screen is not left blocked.
     */
    protected void stopUntilReplied() {
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(progress.isShowing());
        controller.pause().stop();
        waitUntil(() -> !progress.isShowing());
        controller.start().resume();
    }

    /** The app is stopped while the reply to what was just sent to this path comes, then started again. */
    protected void awayWhileReplying(String path) {
        controller.pause().stop();
        waitUntil(() -> server.requests().contains(path));
        settleReplies();
        controller.start().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for a second, so that replies still on their way arrive. */
    protected void settleReplies() {
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T waitForScreen(Class<T> type) {
        waitUntil(() -> type.isInstance(screen()) && screen().getView() != null);
        ShadowLooper.idleMainLooper();
        return (T) screen();
    }

    protected <T extends View> T view(int id) {
        return screen().getView().findViewById(id);
    }

    protected void type(int id, String text) {
        View v = view(id);
        EditText edit = v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (EditText) v;
        edit.setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected CharSequence error(int tilId) {
        return ((TextInputLayout) view(tilId)).getError();
    }

    /** The text of the snackbar on screen, or null when none shows. */
    protected String snackbar() {
        ShadowLooper.idleMainLooper();
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The splash, then the school code screen, a code typed and sent. */
    protected void enterSchoolCode(String code) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitForScreen(com.velrevia.deco.schoolCodeEntry.SchoolCodeEntryFragment.class);
        type(R.id.edtUrl, code);
        click(R.id.btnSaveUrl);
    }

    /** School code, then the user's id and password: waits for the dashboard of that role. */
    protected void login(String user, String password) {
        enterSchoolCode(SCHOOL_CODE);
        waitForScreen(com.velrevia.deco.login.LoginFragment.class);
        type(R.id.edt_omv_card, user);
        type(R.id.edt_password, password);
        click(R.id.login_btn);
        waitUntil(() -> screen() instanceof com.velrevia.deco.home.HomeFragment
                || screen() instanceof com.velrevia.deco.home.HomeFragmentStaff
                || screen() instanceof com.velrevia.deco.home.PrincipalHomeFragment);
        waitUntil(() -> screen().getView() != null);
    }

    /** Taps the dashboard tile at this index. */
    protected void openTile(int index) {
        tapRow(R.id.menu_list_recycler_view, index);
    }

    /** Waits until the recycler view with this id shows at least one row, and lays all rows out. */
    protected RecyclerView rows(int id) {
        waitUntil(() -> {
            RecyclerView list = view(id);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = view(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50000);
        return list;
    }

    /** The row at this position of the list with this id. */
    protected View row(int listId, int position) {
        return rows(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at this position of the list with this id. */
    protected void tapRow(int listId, int position) {
        row(listId, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** All the texts a row shows, joined by " | ". */
    protected String rowText(int listId, int position) {
        StringBuilder texts = new StringBuilder();
        collectTexts(row(listId, position), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Starts the app again from MainActivity, for a test that goes through several users. */
    protected void restart() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The texts of all rows of the list with this id, each as rowText gives it. */
    protected java.util.List<String> rowTexts(int listId) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < rows(listId).getAdapter().getItemCount(); i++) {
            texts.add(rowText(listId, i));
        }
        return texts;
    }
}
