/*
 * Shows a form that cannot be cancelled, where the user confirms address, phone number and ID
 * number before payment, prefilled from the stored login. Continue checks the three fields in
 * turn, swaps the buttons for a progress bar, writes the new values into the login object and
 * sends it with ServerFunctions.MemberUpdate. On failure the callback restores the old values and
 * brings the buttons back; on success it saves and closes. Cancel closes the dialog and backs out
 * of PaymentActivity.
 */
package com.weldato.fragments.page3.detail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.entities.Login;
import com.weldato.entities.Member;
import com.weldato.fragments.page3.detail.PaymentActivity;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;

public class DialogPayment extends DialogFragment {
    /**
     * Set by newInstance to the most recently created dialog and never cleared here.
     */
    public static DialogPayment mInstance;
    public static String TAG = "DialogPayment";
    public View rootView;

    public Dialog myDialog;

    // Butterknife
    @BindView(R.id.editTextTC)
    EditText editTextTC;

    @BindView(R.id.inputLayoutTC)
    TextInputLayout inputLayoutTC;

    @BindView(R.id.editTextAddress)
    EditText editTextAddress;

    @BindView(R.id.inputLayoutAddress)
    TextInputLayout inputLayoutAddress;

    @BindView(R.id.editTextPhone)
    EditText editTextPhone;

    @BindView(R.id.inputLayoutPhone)
    TextInputLayout inputLayoutPhone;

    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;

    @BindView(R.id.linearLayoutButtonBar)
    LinearLayout linearLayoutButtonBar;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.buttonContinue)
    Button buttonContinue;
    // Butterknife

    public static DialogPayment newInstance() {
        mInstance = new DialogPayment();
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_payment, container, false);
        ButterKnife.bind(this, rootView);
        // The back key and taps outside do not close the dialog, so it ends only through Cancel or
        // a successful save.
        setCancelable(false);
        initInf();
        return rootView;
    }

    /**
     * Fills a field only when the stored value is neither null nor empty; otherwise the field
     * keeps what the layout gives it.
     */
    public void initInf() {
        Login login = CSingleton.getInstance().Login();
        if (login.address != null)
            if (!login.address.isEmpty())
                editTextAddress.setText(login.address);
        if (login.phonenumber != null)
            if (!login.phonenumber.isEmpty())
                editTextPhone.setText(login.phonenumber);
        if (login.tckimlik_no != null)
            if (!login.tckimlik_no.isEmpty())
                editTextTC.setText(login.tckimlik_no);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        myDialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the window gets its content, which is why
        // it is done here on the dialog returned by super.
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return myDialog;
    }

    // Butterknife
    @OnClick(R.id.buttonCancel)
    void buttonCancel() {
        dismiss();
        // Uses the activity's static instance, so PaymentActivity must have set it before this
        // dialog is shown.
        PaymentActivity.mInstance.onBackPressed();
    }

    @OnClick(R.id.buttonContinue)
    void buttonContinue() {
        // The checks stop at the first empty field, so only that field shows an error and takes
        // focus.
        if (!validateAddress())
            return;
        if (!validatePhone())
            return;
        if (!validateTC())
            return;

        // Hiding the button bar first keeps Continue from being pressed again while the request
        // runs.
        startCall();

        Member member = CSingleton.getInstance().Login();
        // The earlier values are captured in finals so the failure branch of the callback can put
        // them back.
        final String address = member.address, phonenumber = member.phonenumber, tckimlik_no = member.tckimlik_no;
        member.address = editTextAddress.getText().toString();
        member.phonenumber = editTextPhone.getText().toString();
        member.tckimlik_no = editTextTC.getText().toString();
        ServerFunctions.MemberUpdate(CSingleton.getInstance().Login(), new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Either flag counts as failure. The three fields get back their earlier values,
                // and the form stays open with its buttons back.
                if (callFailed || hasError) {
                    CSingleton.getInstance().Login().address = address;
                    CSingleton.getInstance().Login().phonenumber = phonenumber;
                    CSingleton.getInstance().Login().tckimlik_no = tckimlik_no;
                    UtilityFunctions.showSnackbar(rootView, "Güncelleme işlemi başarısız", false, true);
                    stopCall();
                } else {
                    // Writes the same field text that was already stored before the request.
                    CSingleton.getInstance().Login().address = editTextAddress.getText().toString();
                    CSingleton.getInstance().Login().phonenumber = editTextPhone.getText().toString();
                    CSingleton.getInstance().Login().tckimlik_no = editTextTC.getText().toString();
                    UtilityFunctions.hideKeyboard(getActivity());
                    // The snackbar is anchored to the activity's content view because this dialog
                    // is dismissed right after.
                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Kaydedildi", false, true);
                    dismiss();
                }
            }
        });
    }

    private void startCall() {
        linearLayoutButtonBar.setVisibility(View.GONE);
        linearLayoutProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called only on failure, so the user can edit the fields and try again.
     */
    private void stopCall() {
        linearLayoutProgressBar.setVisibility(View.GONE);
        linearLayoutButtonBar.setVisibility(View.VISIBLE);
    }
    // Butterknife

    // Functions
    private boolean validateAddress() {
        // TextUtils.isEmpty rejects only an empty string, so input made only of spaces passes. On
        // success setErrorEnabled(false) clears an error left from an earlier attempt.
        // validatePhone and validateTC follow the same pattern.
        if (TextUtils.isEmpty(editTextAddress.getText().toString())) {
            inputLayoutAddress.setError(getString(R.string.enter_adres));
            UtilityFunctions.requestFocus(editTextAddress, getActivity());
            return false;
        } else {
            inputLayoutAddress.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validatePhone() {
        if (TextUtils.isEmpty(editTextPhone.getText().toString())) {
            inputLayoutPhone.setError(getString(R.string.enter_phone));
            UtilityFunctions.requestFocus(editTextPhone, getActivity());
            return false;
        } else {
            inputLayoutPhone.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateTC() {
        if (TextUtils.isEmpty(editTextTC.getText().toString())) {
            inputLayoutTC.setError(getString(R.string.enter_kimlikno));
            UtilityFunctions.requestFocus(editTextTC, getActivity());
            return false;
        } else {
            inputLayoutTC.setErrorEnabled(false);
        }
        return true;
    }
    // Functions
}
