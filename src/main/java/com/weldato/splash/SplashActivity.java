/*
 * Resets the shared load counter, then fires a stored-credential login and six loads that fill
 * CSingleton for the home and search tabs. Each outcome, success or failure, bumps the counter.
 * MainActivity opens once the counter equals totalDoneServiceCall. Seven callbacks are produced
 * here, one for the login step and six for the loads.
 */
package com.weldato.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldato.MainActivity;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;

/**
 * Start screen: logs in again with the stored login, loads what the home and search tabs show,
 * then opens MainActivity. Each of the totalDoneServiceCall calls counts once, failed or not.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records when the app started.
        CSingleton.getInstance().appStartTime = System.currentTimeMillis();
        // Reset before any call is issued, so a relaunch counts from zero.
        CSingleton.getInstance().countDoneServiceCall = 0;
        CSingleton.getInstance().isQuickSearchWillBeShow = true;

        ServerFunctions.OnTaskCompleted done = new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Failures count too, so the splash moves on even when the server is unreachable.
                CSingleton.getInstance().countDoneServiceCall++;
                // An equality test opens MainActivity exactly once. If the total differed from the
                // seven callbacks, it would never open.
                if (CSingleton.getInstance().countDoneServiceCall == CSingleton.getInstance().totalDoneServiceCall) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        };

        PrefManager prefManager = new PrefManager(this);
        // Without stored credentials the login slot is counted at once, keeping the total
        // reachable.
        if (prefManager.getEmail().isEmpty() || prefManager.getPassword().isEmpty())
            done.onTaskCompleted(false, false, "");
        else
            ServerFunctions.Login(prefManager.getEmail(), prefManager.getPassword(), done);

        // These loads run alongside the login, since none of them sends a token.
        ServerFunctions.getCategories(done);
        ServerFunctions.getFeaturedActivities(done);
        ServerFunctions.getPopularActivities(done);
        ServerFunctions.getWeeklyFeatured(done);
        ServerFunctions.getActivityOwners(done);
        ServerFunctions.getAutoCompliteForSearch(done);
    }
}
