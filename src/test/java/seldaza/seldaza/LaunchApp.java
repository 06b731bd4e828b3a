/*
 * Starts the app from SplashActivity, gets past the splash and follows the HomeActivity it starts.
 * Once the category list has an adapter, it prints each row's name and content and the number of
 * banners. It asserts nothing and only fails if a step throws.
 */
package seldaza.seldaza;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.SplashActivity;

import java.util.concurrent.Callable;

/**
 * The start: runs the app from its launcher under Robolectric against the stand-in server and
 * prints what the home screen shows. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("Stand-in server: " + AppTestSupport.server().url());
        // setup takes the splash through create, start and resume before passSplash moves it on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.passSplash();
        HomeActivity home = AppTestSupport.follow(splash, HomeActivity.class);
        final ListView list = (ListView) home.findViewById(R.id.homelist);
        AppTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        System.out.println("Home screen categories:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            android.view.View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.txt_categoryname)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        ViewPager banners = (ViewPager) home.findViewById(R.id.viewpager_banner);
        System.out.println("Banners: " + banners.getAdapter().getCount());
    }
}
