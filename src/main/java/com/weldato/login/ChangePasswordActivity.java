/*
 * Lets a logged-in user change their password. Tapping send checks that both fields are non-empty,
 * hides the keyboard, shows a progress dialog and sends the user's email with the old and new
 * passwords to the server. On an error the dialog shows a failure message and closes after 1.5
 * seconds. On success the new password is saved as the stored login and the activity finishes
 * after the same delay. onCreate must run first, because it binds the views and creates the dialog
 * that buttondSend uses.
 */
package com.weldato.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;
import com.weldato.utility.UtilityFunctions;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Set to the most recently created activity in onCreate and never cleared here.
     */
    public static ChangePasswordActivity mInstance;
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
    ProgressDialog progressDialog;


    @OnClick(R.id.buttondSend)
    void buttondSend() {

        // The old password is checked first, so when both fields are empty only the old-password
        // field shows an error and takes focus.
        if (!validateOldPassword()) {
            return;
        }

        if (!validateNewPassword()) {
            return;
        }

        UtilityFunctions.hideKeyboard(this);

        progressDialog.setMessage("Şifre Değiştiriliyor");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // The email comes from the current login held in CSingleton, so Login() must return the
        // signed-in user at this point.
        ServerFunctions.changePassword(CSingleton.getInstance().Login().email, editTextOldPassword.getText().toString(), editTextNewPassword.getText().toString(), new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Only the hasError flag decides the outcome; callFailed is not read.
                if (hasError) {
                    progressDialog.setMessage("Şifre Değiştirilemedi!");
                    final Handler handler = new Handler();
                    // Keeps the failure message visible for 1500 ms before closing the dialog. The
                    // activity stays open so the user can try again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 1500);
                } else {
                    progressDialog.setMessage("Şifre Değiştirildi.");
                    // Updates the saved credentials so later logins through PrefManager use the
                    // new password. The new-password field is read again at this point rather than
                    // captured when the request was sent.
                    new PrefManager(ChangePasswordActivity.this).setLogin(CSingleton.getInstance().Login().email, editTextNewPassword.getText().toString());
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            finish();
                        }
                    }, 1500);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mInstance = this;
        // Created once per activity and reused for every send, so it must exist before the first
        // tap.
        progressDialog = new ProgressDialog(this);
    }


    private boolean validateOldPassword() {
        // Only emptiness is checked, so any non-empty text, even a single space, passes.
        if (TextUtils.isEmpty(editTextOldPassword.getText().toString())) {
            inputLayoutOldPassword.setError(getString(R.string.enter_password));
            UtilityFunctions.requestFocus(editTextOldPassword, this);
            return false;
        } else {
            // Disabling the error area removes a message left over from an earlier failed attempt.
            inputLayoutOldPassword.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateNewPassword() {
        // Same rule as the old password: only an empty field is rejected, and the error and focus
        // go to the new-password field.
        if (TextUtils.isEmpty(editTextNewPassword.getText().toString())) {
            inputLayoutNewPassword.setError(getString(R.string.enter_new_password));
            UtilityFunctions.requestFocus(editTextNewPassword, this);
            return false;
        } else {
            inputLayoutNewPassword.setErrorEnabled(false);
        }

        return true;
    }
}
