package com.app.bfb.base;

import android.app.Application;

import com.app.bfb.base.entities.AppConfig;
import com.app.bfb.base.entities.BasicResult;

import unnamed.ApiClient;
import unnamed.RequestCallback;

public class MainApplication extends Application {
    public static MainApplication instance;
    /** 1 lets the recommender dialog copy full mobiles; loaded from the server's app config. */
    public static int copyMobileSwitch;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApiClient.getInstance().request("GET", "app/config", AppConfig.class, new RequestCallback<BasicResult<AppConfig>>() {
            @Override
            public void onSuccess(BasicResult<AppConfig> result) {
                if (result.meta.code == 200) {
                    copyMobileSwitch = result.results.copyMobileSwitch;
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
