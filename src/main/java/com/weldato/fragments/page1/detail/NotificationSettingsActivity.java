/*
 * Shows three notification switches, fills them from the server when the screen opens, and sends
 * their state back when the user presses back. onCreate binds the views, then calls
 * ServerFunctions.CheckNotificationSettings for the logged-in member and reads the result from the
 * CSingleton list in the callback. onBackPressed builds a NotificationSettings object with 1 for
 * each checked switch and 0 otherwise, and closes the activity from the update callback.
 */
package com.weldato.fragments.page1.detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.NotificationSettings;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;

public class NotificationSettingsActivity extends AppCompatActivity {

    /**
     * Points at the most recently created instance; it is set in onCreate and never cleared here.
     */
    public static NotificationSettingsActivity mInstance;

    @BindView(R.id.swNotification1)
    Switch swNotification1;
    @BindView(R.id.swNotification2)
    Switch swNotification2;
    @BindView(R.id.swNotification3)
    Switch swNotification3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationsettings);
        ButterKnife.bind(this);
        mInstance = this;

        ServerFunctions.CheckNotificationSettings(CSingleton.getInstance().Login().id, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Only hasError is checked. When it is false, the code reads the first entry of
                // the singleton's settings list; a null entry leaves every switch as the layout
                // set it.
                if (!hasError) {
                    NotificationSettings ns = CSingleton.getInstance().getmNotificationSettingsList().get(0);
                    if(ns != null)
                    {
                        // Any nonzero value counts as on, so a stored 2 checks the switch just as
                        // 1 does.
                        if(ns.notificationSettingFirst == 0)
                            swNotification1.setChecked(false);
                        else
                            swNotification1.setChecked(true);

                        if(ns.notificationSettingSecond == 0)
                            swNotification2.setChecked(false);
                        else
                            swNotification2.setChecked(true);

                        if(ns.notificationSettingThird == 0)
                            swNotification3.setChecked(false);
                        else
                            swNotification3.setChecked(true);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // All three flags start at 0 and are raised to 1 for each checked switch; for example,
        // only the second switch on sends 0, 1, 0.
        NotificationSettings ns = new NotificationSettings();
        ns.member_id = CSingleton.getInstance().Login().id;
        ns.notificationSettingFirst = 0;
        ns.notificationSettingSecond = 0;
        ns.notificationSettingThird = 0;

        if(swNotification1.isChecked() == true)
            ns.notificationSettingFirst = 1;

        if(swNotification2.isChecked() == true)
            ns.notificationSettingSecond = 1;

        if(swNotification3.isChecked() == true)
            ns.notificationSettingThird = 1;

        ServerFunctions.UpdateNotificationSettings(ns, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                finish();
            }
        });

    }
}
