/*
 * Before any activity starts, turns on Firebase disk persistence, which must precede other
 * database use, and creates the shared PrefUtil.
 */
package com.valretia;

import android.app.Application;

import com.valretia.util.PrefUtil;
import com.google.firebase.database.FirebaseDatabase;

public class MyApp extends Application {
    public static PrefUtil prefUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        MyApp.prefUtil = new PrefUtil(this);
    }

}
