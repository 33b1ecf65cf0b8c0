package com.lanrafen.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.ImClient;
import app.net.ServerConfig;
import stub.server.ApiServer;

/**
 * Starts the program as Android does: the Application of the manifest, then its launcher Activity, and prints
 * what the first screen shows, with the stand-ins of the app's API server and IM server up on this machine. Run with:
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Static because the class-level hooks are static; one server serves the single test.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer().start();
        System.setProperty(ServerConfig.SERVER_URL_PROPERTY, server.getUrl());
        System.setProperty(ImClient.PORT_PROPERTY, String.valueOf(server.im.getPort()));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServerConfig.SERVER_URL_PROPERTY);
        System.clearProperty(ImClient.PORT_PROPERTY);
        server.stop();
    }

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher comes from the manifest as a class name, so it is loaded by name and
        // checked to be an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("API server: " + ServerConfig.getServerUrl());
        System.out.println("IM server: 127.0.0.1:" + server.im.getPort());
        System.out.println("First screen: " + launcher.getName());
        // Printing starts at the content frame, leaving out the window decoration.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    /**
     * Depth-first walk; a view that is not VISIBLE is skipped with all its children, and the
     * indent passes on unchanged, so the output is flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Prints the text, the hint only when there is one, and a marker when disabled.
            System.out.println(indent + view.getClass().getSimpleName() + " text=\"" + text.getText() + "\""
                    + (text.getHint() != null ? " hint=\"" + text.getHint() + "\"" : "")
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
