/*
 * Shows a forgot-password form that checks the email's format, then asks the server to reset that
 * account's password behind a non-cancelable progress dialog. The callback reports the result in a
 * snackbar and dismisses the dialog. On success it disables the send button so this view cannot
 * send the request again. Going back is left to subclasses through goLoginPage, and views and the
 * dialog are set up in onCreateView, which must run before any click.
 */
package com.weldato.fragments.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Patterns;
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
import com.weldato.utility.UtilityFunctions;

public abstract class FragmentForgetPasswordAbstract extends BaseFragment {

    @BindView(R.id.linearLayoutBack)
    LinearLayout linearLayoutBack;
    @BindView(R.id.inputLayoutMail)
    TextInputLayout inputLayoutMail;
    @BindView(R.id.editTextMail)
    EditText editTextMail;
    @BindView(R.id.buttondSend)
    Button buttondSend;
    /**
     * Created in onCreateView and shared by each send and its callback.
     */
    ProgressDialog progressDialog;

    public View rootView;
    /**
     * Returned by getFragmentTag. Because it is static, every instance and subclass shares it.
     */
    public static String mTAG = "FragmentForgetPassword";

    @OnClick(R.id.linearLayoutBack)
    void linearLayoutBack() {
        // Passes navigation to the subclass's goLoginPage.
        goLoginPage();
        // go Login
    }
    @OnClick(R.id.buttondSend)
    void buttondSend() {
        if(!validateEMail()){
            return;
        }
        UtilityFunctions.hideKeyboard(getActivity());
        // Read after validation, so it is non-empty and fully matches the email pattern.
        String email = editTextMail.getText().toString();
        progressDialog.setMessage("Bekleyiniz...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        ServerFunctions.ResetForgottenPassword(email, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // A page recreated meanwhile (e.g. on rotation) has no activity to show the answer on.
                if (getActivity() == null) {
                    return;
                }
                // callFailed is treated as a failure, just like hasError.
                if (callFailed || hasError) {
                    // hata
                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Hata.", false, true);
                }
                else {
                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Şifre Sıfırlama İsteğiniz İletildi.", false, true);
                    // Disabled only after success, so an error leaves the button active for
                    // another try.
                    buttondSend.setEnabled(false);
                }
                // Runs after both branches, but not after the early return, which leaves the
                // dialog showing.
                progressDialog.dismiss();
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
        rootView = inflater.inflate(R.layout.fragment_forget_password, container, false);
        ButterKnife.bind(this, rootView);
        // Built here because ProgressDialog needs the activity's context.
        progressDialog = new ProgressDialog(getActivity());


        return rootView;
    }

    // E mail kontrolu
    private boolean validateEMail() {

        // Checks the raw text without trimming.
        String email = editTextMail.getText().toString();

        // An empty string fails before the pattern is tried. matches() needs the whole text to
        // fit, so leading or trailing spaces make it fail.
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inputLayoutMail.setErrorEnabled(false);
            return true;
        } else {
            inputLayoutMail.setError(getString(R.string.enter_mail));
            UtilityFunctions.requestFocus(editTextMail, getActivity());
            return false;
        }
    }

    /**
     * Called when the back row is tapped; each subclass decides how the login page is reached.
     */
    public abstract void goLoginPage();

    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
