/*
 * Drives the app from SplashActivity to HomeActivity under Robolectric, with AppTestSupport.server
 * run before each test, then checks Home's category list and whether the update notice appears.
 * The helper launch fakes a completed push registration during the splash, follows the single Home
 * start and waits until Home's list has an adapter. The tests then read AppTestSupport.messages
 * for the notice. The after-hook puts Utilities.appuserversion back to 1 because the second test
 * lowers it.
 */
package seldaza.seldaza;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.SplashActivity;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash leads to Home with the server's categories; the update notice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        AppTestSupport.server();
    }

    @After
    public void restoreVersion() {
        // The static field keeps its value after a test ends, so a lowered version must be put
        // back before the next test runs.
        Utilities.appuserversion = 1;
    }

    /** Opens the app; on a first run the push registration completes during the splash. */
    private HomeActivity launch() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        AppTestSupport.settle();
        // The id is committed before the broadcast goes out, so anything that reads aht_firebase
        // on registrationComplete already finds it.
        splash.getSharedPreferences("aht_firebase", Context.MODE_PRIVATE).edit().putString("regId", "device-1").commit();
        LocalBroadcastManager.getInstance(splash).sendBroadcast(new Intent("registrationComplete"));
        AppTestSupport.settle();
        AppTestSupport.passSplash();
        HomeActivity home = AppTestSupport.follow(splash, HomeActivity.class);
        assertNull("Home opens once", Shadows.shadowOf(splash).getNextStartedActivity());
        controller.pause().stop().destroy();
        final ListView list = (ListView) home.findViewById(R.id.homelist);
        // Polls until Home has set an adapter on the list, because the rows can arrive after Home
        // is created.
        AppTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        return home;
    }

    @Test
    public void splashOpensHomeOnceWithTheServersCategories() throws Exception {
        launch();
        // The second launch must again reach Home exactly once, and only this launch's list is
        // checked.
        HomeActivity home = launch();
        ListView list = (ListView) home.findViewById(R.id.homelist);
        String[] expected = {"Deals", "Chicken", "Mutton", "Seafood"};
        assertEquals(expected.length, list.getAdapter().getCount());
        // Each row is built through the adapter and its txt_categoryname text is compared, so both
        // the names and their order count.
        for (int i = 0; i < expected.length; i++) {
            TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_categoryname);
            assertEquals(expected[i], name.getText().toString());
        }
        assertTrue("no update notice for the current version", AppTestSupport.messages().isEmpty());
    }

    @Test
    public void aNewerServerVersionGivesTheUpdateNotice() throws Exception {
        // With the app's version at 0, the server's version counts as newer, so exactly one notice
        // is expected.
        Utilities.appuserversion = 0;
        launch();
        assertEquals(Arrays.asList("A newer version of the app is available. Please update."), AppTestSupport.messages());
    }
}
