/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its layout;
 * ButterKnife.bind(this) in onCreate creates this binding. The constructor finds each required
 * view by id, casts it, stores it into the activity and, for the three clickable views, installs a
 * debouncing listener that calls the matching activity method. unbind reverses all of this and may
 * run only once.
 */
package com.weldato.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class LoginActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View buttonLoginClickView;
  private View textViewSignUpClickView;
  private View textViewForgetpasswordClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target)
  {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source)
  {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the description string names the field
    // in the error message.
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutPassword, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'buttonLogin'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    buttonLoginClickView = view;
    // The debouncing listener drops extra clicks until the current one has been handled, so rapid
    // taps do not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.buttonLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSignUp, "field 'textViewSignUp' and method 'textViewSignUp'");
    target.textViewSignUp = Utils.castView(view, R.id.textViewSignUp, "field 'textViewSignUp'", TextView.class);
    textViewSignUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.textViewSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewForgetpassword, "field 'textViewForgetpassword' and method 'textViewForgetpassword'");
    target.textViewForgetpassword = Utils.castView(view, R.id.textViewForgetpassword, "field 'textViewForgetpassword'", TextView.class);
    textViewForgetpasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.textViewForgetpassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    LoginActivity target = this.target;
    // A second call throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.inputLayoutEmail = null;
    target.editTextEmail = null;
    target.inputLayoutPassword = null;
    target.editTextPassword = null;
    target.buttonLogin = null;
    target.textViewSignUp = null;
    target.textViewForgetpassword = null;

    // Removing the listeners stops the views from holding callbacks that reach back into the
    // activity.
    buttonLoginClickView.setOnClickListener(null);
    buttonLoginClickView = null;
    textViewSignUpClickView.setOnClickListener(null);
    textViewSignUpClickView = null;
    textViewForgetpasswordClickView.setOnClickListener(null);
    textViewForgetpasswordClickView = null;
  }
}
