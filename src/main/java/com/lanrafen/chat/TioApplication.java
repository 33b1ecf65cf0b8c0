/*
 * On process start, sets up crash reporting, sets the server and resource base URLs in
 * ServerConfig, then initializes SdkManager with this application; MultiDexApplication supplies
 * multidex support.
 */
package com.lanrafen.chat;

import androidx.multidex.MultiDexApplication;

import com.tencent.bugly.crashreport.CrashReport;

import app.net.ServerConfig;
import app.net.SdkManager;

public class TioApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ServerConfig.setServerUrl("https://203.0.113.10");
        ServerConfig.setResourceUrl("https://203.0.113.10/res");
        SdkManager.getInstance().init(this);
    }
}
