/*
 * Shows the layout dialog_mail_success as a dialog without a title bar. onCreateDialog removes the
 * title feature from the dialog the base class builds. onCreateView inflates the content and binds
 * it. The factory method records each new dialog in the static mInstance.
 */
package com.weldato.fragments.login.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.weldato.R;

public class DialogMailSuccess extends DialogFragment {
    /**
     * Holds only the latest dialog returned by newInstance(). Each call replaces it.
     */
    public static DialogMailSuccess mInstance;
    public static String TAG ="DialogMailSuccess";

    public static DialogMailSuccess newInstance(){
        mInstance = new DialogMailSuccess();
        return mInstance;
    }

    public View rootView;
    public Dialog myDialog;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.dialog_mail_success, container,
                false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        myDialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before any content view is attached to the window, which is why
        // it sits in onCreateDialog.
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return myDialog;
    }

}
