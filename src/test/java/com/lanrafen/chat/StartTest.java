/*
 * Checks the app starts as the manifest declares. The Application is the app's class and is the
 * one AppContext returns, and the launcher is LoginActivity. Its button turns on only once account
 * and password are filled.
 */
package com.lanrafen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;


import com.lanrafen.account.feature.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.AppContext;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndLauncherShowsLoginFields() throws Exception {
        TioApplication app = (TioApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, AppContext.getApp());

        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(activity.binding.accountInput.isShown());
        assertTrue(activity.binding.passwordInput.isShown());
        // Both fields start empty, so the button starts disabled.
        assertFalse(activity.binding.loginButton.isEnabled());

        activity.binding.accountInput.setText("alice");
        activity.binding.passwordInput.setText("secret");
        // Bindings are flushed so the account field and the button's state reflect the typed text.
        activity.binding.executePendingBindings();
        assertEquals("alice", activity.account.get());
        assertTrue(activity.binding.loginButton.isEnabled());
    }
}
