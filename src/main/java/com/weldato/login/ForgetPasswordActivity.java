/*
 * Requests a password reset by email. Tapping send validates the address, hides the keyboard and
 * passes the address to ServerFunctions.ResetForgottenPassword. When the callback runs, a snackbar
 * on the content view reports either an error or that the request was sent. onCreate binds the
 * views before any tap can reach buttondSend.
 */
package com.weldato.login;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.utility.UtilityFunctions;

public class ForgetPasswordActivity extends AppCompatActivity {

    public static ForgetPasswordActivity mInstance;
    @BindView(R.id.inputLayoutMail)
    TextInputLayout inputLayoutMail;
    @BindView(R.id.editTextMail)
    EditText editTextMail;
    @BindView(R.id.buttondSend)
    Button buttondSend;


    @OnClick(R.id.buttondSend)
    void buttondSend() {

        if (!validateEMail()) {
            return;
        }

        UtilityFunctions.hideKeyboard(this);

        ServerFunctions.ResetForgottenPassword(editTextMail.getText().toString(), new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Only hasError chooses the text. Both messages are fixed strings, and the
                // server's message is not shown.
                UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), hasError ? "Hata." : "Şifre Sıfırlama İsteğiniz İletildi.", false, true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        mInstance = this;
    }

    private boolean validateEMail() {
        String email = editTextMail.getText().toString();

        // Rejects empty text and anything Patterns.EMAIL_ADDRESS does not fully match; for
        // example, a value like "name@" with nothing after the at sign fails.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inputLayoutMail.setError(getString(R.string.enter_mail));
            UtilityFunctions.requestFocus(editTextMail, this);
            return false;
        } else {
            // Disabling the error area removes a message left from an earlier invalid entry.
            inputLayoutMail.setErrorEnabled(false);
        }

        return true;
    }
}
