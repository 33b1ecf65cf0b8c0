/*
 * Checks that AppInit.init, given an activity, stores that activity's application in AppContext
 * rather than the activity itself.
 */
package app.net;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitTest {

    @Test
    public void initKeepsTheApplicationOfTheContextItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears any app stored by an earlier test, so the assertion sees only what init stores.
        AppContext.init(null);
        AppInit.init(activity);
        // assertSame checks identity: the very Application instance, not just an equal one.
        assertSame(app, AppContext.getApp());
    }
}
