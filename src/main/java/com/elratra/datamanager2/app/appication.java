/*
 * Application subclass that, when the process starts, opens the shared preferences store, starts
 * the IgawCommon SDK with the application context and launches DataCheckService.
 */
package com.elratra.datamanager2.app;

import android.app.Application;
import android.content.Intent;

import com.igaworks.IgawCommon;
import com.elratra.datamanager2.helper.PreferenceHelper;
import com.elratra.datamanager2.services.DataCheckService;

public class appication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the other startup calls so PreferenceHelper's static store is set before any
        // later code reads it; its getters dereference that field with no null check.
        PreferenceHelper.init(this);
        IgawCommon.startApplication(getApplicationContext());
        Intent myService = new Intent(getApplicationContext(),DataCheckService.class);
        startService(myService);
    }
}
