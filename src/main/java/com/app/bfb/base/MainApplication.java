/*
 * Keeps a static handle to the application for code that needs a Context and has none, and fetches
 * the app config at startup to fill copyMobileSwitch.
 */
package com.app.bfb.base;

import android.app.Application;

import com.app.bfb.base.entities.AppConfig;

import unnamed.ApiClient;

public class MainApplication extends Application {
    public static MainApplication instance;
    /** 1 lets the recommender dialog copy full mobiles; loaded from the server's app config. */
    public static int copyMobileSwitch;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Until the reply arrives, or if it fails or has a non-200 code, copyMobileSwitch keeps
        // its default of 0.
        ApiClient.getInstance().request("GET", "app/config", AppConfig.class, ApiClient.onData((AppConfig config) -> copyMobileSwitch = config.copyMobileSwitch));
    }
}
