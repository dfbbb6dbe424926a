/*
 * Binds the feedback form's input layouts, text fields, spinner and send button to a
 * SendFeedbackActivity, and routes send taps to its buttondSend method. The constructor finds
 * every view by id in the source view and throws if one is missing or of another class. The send
 * button is also kept here so unbind can detach its listener after nulling the activity's fields.
 * unbind works once; a second call throws.
 */
package com.weldato.fragments.page1.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class SendFeedbackActivity_ViewBinding implements Unbinder {
    private SendFeedbackActivity target;

    /**
     * Kept only so unbind can take the click listener off the send button.
     */
    private View view2131361887;

    @UiThread
    public SendFeedbackActivity_ViewBinding(SendFeedbackActivity target) {
        // The decor view covers the whole window, so ids anywhere in the activity layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendFeedbackActivity_ViewBinding(final SendFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.inputLayoutSubject = Utils.findRequiredViewAsType(source, R.id.inputLayoutSubject, "field 'inputLayoutSubject'", TextInputLayout.class);
        target.feedback_spinner = Utils.findRequiredViewAsType(source, R.id.feedback_spinner, "field 'feedback_spinner'", Spinner.class);
        target.inputLayoutMessage = Utils.findRequiredViewAsType(source, R.id.inputLayoutMessage, "field 'inputLayoutMessage'", TextInputLayout.class);
        target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.buttondSend, "field 'buttondSend' and method 'buttondSend'");
        target.buttondSend = Utils.castView(view, R.id.buttondSend, "field 'buttondSend'", Button.class);
        view2131361887 = view;
        // Repeated taps are ignored until the first one is handled, so a double tap does not start
        // two sends through buttondSend.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttondSend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendFeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.inputLayoutEmail = null;
        target.editTextEmail = null;
        target.inputLayoutSubject = null;
        target.feedback_spinner = null;
        target.inputLayoutMessage = null;
        target.editTextMessage = null;
        target.buttondSend = null;

        // Clearing the listener drops the button's reference to the activity captured by the
        // anonymous listener.
        view2131361887.setOnClickListener(null);
        view2131361887 = null;
    }
}
