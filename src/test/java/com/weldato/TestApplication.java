package com.weldato;

import android.app.Application;
import android.content.pm.ProviderInfo;

import com.facebook.internal.FacebookInitProvider;
import com.squareup.picasso.PicassoProvider;

/** Does what a device does from the merged manifest and Robolectric does not: starts the libraries' providers. */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new FacebookInitProvider().attachInfo(this, new ProviderInfo());
        new PicassoProvider().attachInfo(this, new ProviderInfo());
    }
}
