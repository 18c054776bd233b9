/*
 * Initializes MobSDK once at process start and exposes one shared static two-element double array.
 */
package com.alvotia.intelligentcarwash;

import android.app.Application;

import com.mob.MobSDK;

public class MyApplication extends Application {

    public static double[] washCarPiont = {117.474956,39.193088};

    @Override
    public void onCreate() {
        super.onCreate();

        MobSDK.init(this);
    }
}
