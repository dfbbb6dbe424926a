/*
 * Shows a change-password form that checks both fields are non-empty. It then sends the logged-in
 * user's email with the old and new passwords to the server, while a non-cancelable progress
 * dialog covers the form. ButterKnife binds the views in onCreateView, which also creates the
 * dialog, so every click handler depends on onCreateView having run first. The server callback
 * replaces the dialog's message with the outcome and dismisses it 1.5 seconds later.
 */
package com.weldato.fragments.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.fragments.BaseFragment;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;

public abstract class FragmentChangePasswordAbstract extends BaseFragment {
    /**
     * Created once in onCreateView and reused by every send. buttondSend sets its message and
     * shows it, and the callback dismisses it.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.linearLayoutBack)
    LinearLayout linearLayoutBack;
    @BindView(R.id.inputLayoutOldPassword)
    TextInputLayout inputLayoutOldPassword;
    @BindView(R.id.editTextOldPassword)
    EditText editTextOldPassword;
    @BindView(R.id.inputLayoutNewPassword)
    TextInputLayout inputLayoutNewPassword;
    @BindView(R.id.editTextNewPassword)
    EditText editTextNewPassword;
    @BindView(R.id.buttondSend)
    Button buttondSend;

    /**
     * Returned by getFragmentTag. Because it is static and non-final, all instances and subclasses
     * share one value.
     */
    public static String mTAG = "FragmentChangePassword";

    public View rootView;


    @OnClick(R.id.linearLayoutBack)
    void linearLayoutBack() {
    }

    @OnClick(R.id.buttondSend)
    void buttondSend() {
        // The old password is checked first. When it is empty, the new password is not checked at
        // all, so only the first empty field gets an error and focus on this click.
        if(!validateOldPassword()){
            return;
        }
        if(!validateNewPassword()){
            return;
        }
        // Hides the keyboard before the blocking dialog covers the form.
        UtilityFunctions.hideKeyboard(getActivity());
        progressDialog.setMessage("Şifre Değiştiriliyor");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // The email comes from the CSingleton login. Both passwords are sent exactly as typed,
        // without trimming.
        ServerFunctions.changePassword(CSingleton.getInstance().Login().email, editTextOldPassword.getText().toString(), editTextNewPassword.getText().toString(),
                new ServerFunctions.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(boolean callFailed,boolean hasError, String message) {
                        // Only hasError is checked here; the callFailed flag does not change which
                        // message appears.
                        if(hasError) {
                            progressDialog.setMessage("Şifre Değiştirilemedi!");
                            // Keeps the result visible for 1500 ms before dismissing. new
                            // Handler() posts to the looper of the thread running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            },1500);
                        } else {
                            progressDialog.setMessage("Şifre Değiştirildi.");
                            // Same 1500 ms delay as the failure branch, so either outcome can be
                            // read before the dialog closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            },1500);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Must run before any click, since both handlers read the bound EditTexts and layouts.
        ButterKnife.bind(this, rootView);
        // Needs the activity, so it is built here rather than in a field initialiser.
        progressDialog = new ProgressDialog(getActivity());
        return rootView;
    }
    /**
     * Checks only for an empty field, with no length rule. On failure it sets the error text and
     * moves focus to the field. On success it turns the error display off, which removes any error
     * left from an earlier attempt.
     */
    private boolean validateOldPassword() {
        if (TextUtils.isEmpty(editTextOldPassword.getText().toString())) {
            inputLayoutOldPassword.setError(getString(R.string.enter_password));
            UtilityFunctions.requestFocus(editTextOldPassword, getActivity());
            return false;
        } else {
            inputLayoutOldPassword.setErrorEnabled(false);
        }
        return true;
    }
    /**
     * Follows the same steps as validateOldPassword, but for the new-password field and its own
     * message.
     */
    private boolean validateNewPassword() {
        if (TextUtils.isEmpty(editTextNewPassword.getText().toString())) {
            inputLayoutNewPassword.setError(getString(R.string.enter_new_password));
            UtilityFunctions.requestFocus(editTextNewPassword, getActivity());
            return false;
        } else {
            inputLayoutNewPassword.setErrorEnabled(false);
        }
        return true;
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
