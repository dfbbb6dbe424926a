/*
 * Collects an email, a feedback type picked from a spinner and a message, checks them and sends
 * them with ServerFunctions.SendFeedback. onCreate binds the views, creates the progress dialog
 * the send handler reuses, prefills the email from the logged-in user and fills the spinner from a
 * string-array resource. A tap on send runs the three validators in order, hides the keyboard and
 * shows the dialog. The server callback then changes the dialog's text and closes it after a short
 * delay.
 */
package com.weldato.fragments.page1.detail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;

public class SendFeedbackActivity extends AppCompatActivity {

    public static SendFeedbackActivity mInstance;

    /**
     * Created once in onCreate and reused for every send, so buttondSend relies on onCreate having
     * run.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.inputLayoutEmail)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.inputLayoutSubject)
    TextInputLayout inputLayoutSubject;
    @BindView(R.id.feedback_spinner)
    Spinner feedback_spinner;
    @BindView(R.id.inputLayoutMessage)
    TextInputLayout inputLayoutMessage;
    @BindView(R.id.editTextMessage)
    EditText editTextMessage;
    @BindView(R.id.buttondSend)
    Button buttondSend;

    @OnClick(R.id.buttondSend)
    void buttondSend(){

        // The checks stop at the first failing field, so only that field gets an error and focus;
        // fields after it keep any error text left from an earlier attempt.
        if(!validateEmail())
            return;
        if(!validateSubject())
            return;
        if(!validateMessage())
            return;

        UtilityFunctions.hideKeyboard(this);

        progressDialog.setMessage("Gönderiliyor..");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // The spinner's position is sent, not its text, so reordering the string array changes
        // what each number means to the receiver.
        ServerFunctions.SendFeedback(0, editTextEmail.getText().toString(), feedback_spinner.getSelectedItemPosition(), editTextMessage.getText().toString(), new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Only hasError picks the branch; callFailed is not read. Both branches keep the
                // dialog's new message visible for 1500 ms before dismissing it.
                if(hasError == true)
                {
                    progressDialog.setMessage("Hata! Gönderilemedi!");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 1500);
                }
                else {
                    // On success the message field is cleared at once and the activity finishes
                    // after the delay; on error the activity stays open with the input intact so
                    // the user can send again.
                    progressDialog.setMessage("Teşekkkürler.");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            finish();
                        }
                    }, 1500);
                    editTextMessage.setText("");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendfeedback);
        ButterKnife.bind(this);
        mInstance = this;

        progressDialog = new ProgressDialog(SendFeedbackActivity.this);

        // When Login() returns null, the email field stays empty for the user to fill.
        if(CSingleton.getInstance().Login() != null)
            editTextEmail.setText(CSingleton.getInstance().Login().email);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.feedbacktype_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        feedback_spinner.setAdapter(adapter);
    }

    /**
     * Only emptiness is checked, so any non-empty text, even a single space, passes.
     * setErrorEnabled(false) removes an error shown by an earlier failed attempt.
     */
    private boolean validateEmail() {
        if (TextUtils.isEmpty(editTextEmail.getText().toString())) {
            inputLayoutEmail.setError(getString(R.string.enter_mail));
            UtilityFunctions.requestFocus(editTextEmail, SendFeedbackActivity.this);
            return false;
        } else {
            inputLayoutEmail.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateSubject() {
        // With a non-empty adapter a Spinner has its first item selected, so this check fails only
        // when the resource array yields no items.
        if (feedback_spinner.getSelectedItem() == null) {
            inputLayoutSubject.setError(getString(R.string.enter_subject));
            UtilityFunctions.requestFocus(feedback_spinner, SendFeedbackActivity.this);
            return false;
        } else {
            inputLayoutSubject.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateMessage() {
        // Uses the same emptiness-only rule as validateEmail, so whitespace alone counts as a
        // message.
        if (TextUtils.isEmpty(editTextMessage.getText().toString())) {
            inputLayoutMessage.setError(getString(R.string.enter_message));
            UtilityFunctions.requestFocus(editTextMessage, SendFeedbackActivity.this);
            return false;
        } else {
            inputLayoutMessage.setErrorEnabled(false);
        }

        return true;
    }
}
