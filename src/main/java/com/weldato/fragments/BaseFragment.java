/*
 * Base fragment that gives subclasses a check for whether the UI is still live, and requires each
 * subclass to supply a tag.
 */
package com.weldato.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public boolean isFragmentUIActive(){
        return isAdded() && !isDetached() && !isRemoving();
    }

    public abstract String getFragmentTag();
}
