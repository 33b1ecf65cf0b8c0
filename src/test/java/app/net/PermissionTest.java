/*
 * Drives the runtime-permission flow under Robolectric. A checker from PermissionUtils2 asks for
 * one missing permission through a fragment registered under
 * MarshmallowPermissionChecker.FRAGMENT_TAG, and the test hands that fragment the system's answer
 * itself. A grant must reach only the success callback, and the fragment must be gone once the
 * main looper idles. A denial must reach only the error callback and be reported by anyDenied. The
 * last request must open this app's details page in system settings.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void missingPermissionIsAskedAndTheAnswerReachesTheRightCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        PermissionUtils2.createChecker(activity)
                .setHeaders(new String[]{Manifest.permission.CAMERA})
                .setCallback(granted::addAll)
                .setErrorCallback(denied::addAll)
                .start();
        // Nothing is delivered yet: start only asks, and the answer arrives when
        // onRequestPermissionsResult is called below.
        assertTrue(granted.isEmpty());
        assertTrue(denied.isEmpty());

        Fragment asking = activity.getSupportFragmentManager().findFragmentByTag(MarshmallowPermissionChecker.FRAGMENT_TAG);
        // The shadow's grant and the result array passed below say the same thing, so the outcome
        // does not depend on which of the two the checker reads.
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        asking.onRequestPermissionsResult(MarshmallowPermissionChecker.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), granted);
        assertTrue(denied.isEmpty());
        // Fragment removal through the fragment manager is committed asynchronously, so the looper
        // must run before the tag lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MarshmallowPermissionChecker.FRAGMENT_TAG));

        // A second checker on the same activity, after the first fragment is gone; the shared
        // lists must gain only this request's result.
        PermissionUtils2.createChecker(activity)
                .setHeaders(new String[]{Manifest.permission.RECORD_AUDIO})
                .setCallback(granted::addAll)
                .setErrorCallback(denied::addAll)
                .start();
        shadowOf(activity).denyPermissions(Manifest.permission.RECORD_AUDIO);
        activity.getSupportFragmentManager().findFragmentByTag(MarshmallowPermissionChecker.FRAGMENT_TAG)
                .onRequestPermissionsResult(MarshmallowPermissionChecker.REQUEST_CODE,
                        new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(Manifest.permission.RECORD_AUDIO), denied);
        assertTrue(PermissionUtils2.anyDenied(activity, Collections.singletonList(Manifest.permission.RECORD_AUDIO)));

        // This request is expected to launch an activity rather than ask; getNextStartedActivity
        // takes it from the shadow's queue of started intents.
        PermissionUtils2.newRequest(activity).execute();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is package: followed by this app's package name, which points the settings
        // screen at this app.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }
}
