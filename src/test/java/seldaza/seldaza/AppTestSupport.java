package seldaza.seldaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import seldaza.stubs.ApiServer;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in API server once, points the app at it, and waits for the app's background
 * tasks to deliver their results.
 */
public class AppTestSupport {

    private static ApiServer server;

    /** The running stand-in server, with its state back at the seed. */
    public static ApiServer server() throws Exception {
        if (server == null) {
            File state = File.createTempFile("seldaza-stub-state", ".json");
            state.delete();
            state.deleteOnExit();
            server = ApiServer.start(new File("stubs/server"), state);
            System.setProperty("seldaza.postURL", server.url());
        }
        server.reset();
        pointAt(server);
        return server;
    }

    /** Points the app at a second stand-in server whose seed lacks the given table. */
    public static ApiServer serverWithout(String table) throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("seldaza-stub").toFile();
        org.json.JSONObject seed = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(new File("stubs/server/seed.json").toPath()), "UTF-8"));
        seed.put(table, seed.get(table) instanceof org.json.JSONArray ? new org.json.JSONArray() : org.json.JSONObject.NULL);
        java.nio.file.Files.write(new File(dir, "seed.json").toPath(), seed.toString().getBytes("UTF-8"));
        java.nio.file.Files.copy(new File("stubs/server/placeholder.png").toPath(), new File(dir, "placeholder.png").toPath());
        ApiServer other = ApiServer.start(dir, new File(dir, "state.json"));
        pointAt(other);
        return other;
    }

    /** Points the app at a stand-in server that has stopped, so every request fails to connect. */
    public static void unreachable() throws Exception {
        serverWithout("about").stop();
    }

    /**
     * Takes the network away from the check the background tasks make; everywhere also from the
     * check the screens make before they start a task.
     */
    public static void offline(boolean everywhere) {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        if (everywhere) {
            Shadows.shadowOf(connectivity).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        }
    }

    private static void pointAt(ApiServer target) throws Exception {
        java.lang.reflect.Field postURL = seldaza.seldaza.connection.WebServices.class.getDeclaredField("postURL");
        postURL.setAccessible(true);
        postURL.set(null, target.url());
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until no progress dialog shows, then lets the queued work run for a moment. */
    public static void settle() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                        return false;
                    }
                }
                return true;
            }
        });
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected a start of " + type.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The messages of the alert dialogs shown so far, oldest first (lists and progress left out). */
    public static java.util.List<String> messages() {
        java.util.List<String> messages = new java.util.ArrayList<String>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog && !(dialog instanceof android.app.ProgressDialog)) {
                org.robolectric.shadows.ShadowAlertDialog alert = Shadows.shadowOf((android.app.AlertDialog) dialog);
                if (((android.app.AlertDialog) dialog).getListView() == null && alert.getMessage() != null) {
                    messages.add(alert.getMessage().toString());
                }
            }
        }
        return messages;
    }

    /** The controller of the HomeActivity that openHome opened last. */
    public static org.robolectric.android.controller.ActivityController<seldaza.seldaza.activity.HomeActivity> homeController;

    /** Opens HomeActivity as the drawer and back keys do, signed in as userid ("" for none). */
    public static seldaza.seldaza.activity.HomeActivity openHome(String userid) throws Exception {
        new seldaza.seldaza.Utilities.AppUtils(org.robolectric.RuntimeEnvironment.getApplication()).setLoginuserid(userid);
        homeController = Robolectric.buildActivity(seldaza.seldaza.activity.HomeActivity.class).setup();
        final seldaza.seldaza.activity.HomeActivity home = homeController.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.ListView) home.findViewById(R.id.homelist)).getAdapter() != null;
            }
        });
        return home;
    }

    /** The fragment in frame_home once its transaction and background task have run. */
    @SuppressWarnings("unchecked")
    public static <T extends android.support.v4.app.Fragment> T shown(final android.support.v4.app.FragmentActivity activity, final Class<T> type) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(current(activity));
            }
        });
        settle();
        return (T) current(activity);
    }

    private static android.support.v4.app.Fragment current(android.support.v4.app.FragmentActivity activity) {
        android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_home);
        return fragment != null ? fragment : activity.getSupportFragmentManager().findFragmentById(R.id.frame_loginsignup);
    }

    /** Row i of a list, as its adapter binds it. */
    public static android.view.View row(android.widget.ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The texts of one view id over all rows of a list. */
    public static java.util.List<String> texts(android.widget.ListView list, int id) {
        java.util.List<String> texts = new java.util.ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(((android.widget.TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Lets the splash's 3 s pass. */
    public static void passSplash() {
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
    }
}
