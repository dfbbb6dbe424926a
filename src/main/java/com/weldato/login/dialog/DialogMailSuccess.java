/*
 * Shows a dialog without a title whose content is the dialog_mail_success layout. newInstance
 * builds a new fragment and also stores it in the static mInstance, replacing any earlier one.
 * onCreateDialog removes the window title, and onCreateView inflates the layout and binds it to
 * this fragment.
 */
package com.weldato.login.dialog;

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
    public View rootView;
    public Dialog myDialog;

    public static DialogMailSuccess mInstance;
    public static String TAG = "DialogMailSuccess";

    public static DialogMailSuccess newInstance() {
        mInstance = new DialogMailSuccess();
        return mInstance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_mail_success, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        myDialog = super.onCreateDialog(savedInstanceState);

        // The no-title feature must be requested before the dialog's content is set, which happens
        // only after this method returns.
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return myDialog;
    }
}
