/*
 * Signs a user in either with an email and password typed into the form or through a Facebook
 * login, and stores the credentials in preferences once the server accepts them. The password path
 * checks both fields, calls ServerFunctions.Login, and judges success by whether CSingleton holds
 * a logged-in member afterwards rather than by the callback's flags. The Facebook path reads the
 * name and email from the Graph API and registers a Member with RegisterWithSocial, using a
 * generated password. It then logs in with that same password and either opens PaymentActivity for
 * a guest purchase, finishes, or shows a popup that collects the missing details and sends
 * MemberUpdate. On success both paths reload Fragment1Main and Fragment5Main when those screens
 * exist, and the static mInstance gives the nested callbacks a Context.
 */
package com.weldato.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.weldato.R;
import com.weldato.entities.Member;
import com.weldato.fragments.page1.Fragment1Main;
import com.weldato.fragments.page3.detail.PaymentActivity;
import com.weldato.fragments.page5.Fragment5Main;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;
import com.weldato.utility.UtilityFunctions;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate to the newest instance. The server callbacks use it as the Context for
     * PrefManager and for the PaymentActivity intent, so it must be set before any login starts.
     */
    public static LoginActivity mInstance;

    @BindView(R.id.inputLayoutEmail)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.inputLayoutPassword)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.buttonLogin)
    Button buttonLogin;
    @BindView(R.id.textViewSignUp)
    TextView textViewSignUp;
    @BindView(R.id.textViewForgetpassword)
    TextView textViewForgetpassword;
    /**
     * Stops at the first empty field, shows the progress dialog and sends the typed credentials to
     * the server. The callback both closes the dialog and acts on the result.
     */
    @OnClick(R.id.buttonLogin)
    void buttonLogin()
    {
        // The checks short-circuit: with an empty email the password is not checked, so only one
        // field error is shown at a time.
        if(!validateEmail())
        {
            return;
        }
        if(!validatePassword())
        {
            return;
        }

        UtilityFunctions.hideKeyboard(this);

        progressDialog.setMessage("Giriş Yapılıyor");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // progressDialog is created in onCreate, so this handler relies on onCreate having run,
        // which ButterKnife's click binding also requires.
        ServerFunctions.Login(editTextEmail.getText().toString(), editTextPassword.getText().toString(), new ServerFunctions.OnTaskCompleted()
        {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message)
            {
                // Dismissed before the result check so the dialog closes on both success and
                // failure.
                progressDialog.dismiss();

                // Success is read from the session held in CSingleton; callFailed, hasError and
                // message are not consulted.
                if(CSingleton.getInstance().Login() != null)
                {
                    PrefManager pref = new PrefManager(mInstance);
                    // The fields are read again when the response arrives, so what is stored is
                    // whatever they contain at that moment.
                    pref.setLogin(editTextEmail.getText().toString(), editTextPassword.getText().toString());

                    // Hands the email to the OneSignal push library for this device, only after a
                    // successful login.
                    OneSignal.setEmail(editTextEmail.getText().toString());

                    // Screens that were created are told to reload so they show logged-in content;
                    // a null instance is skipped.
                    if(Fragment1Main.mInstance != null)
                    {
                        Fragment1Main.mInstance.reloadPages();
                    }

                    if(Fragment5Main.mInstance != null)
                    {
                        Fragment5Main.mInstance.reloadPages();
                    }

                    // Closing this activity returns the user to the screen that opened it.
                    finish();
                }
                else
                {
                    // The snackbar is anchored to the window's content view, so it appears over
                    // the login form.
                    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                    UtilityFunctions.showSnackbar(rootView, "Giriş Başarısız", false, true);
                }
            }
        });
    }
    @OnClick(R.id.textViewSignUp)
    void textViewSignUp()
    {
        // Posting with a zero delay runs openActivity on a later turn of the main looper, after
        // the current click has been handled.
        final Intent intent = new Intent(this, RegisterActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                UtilityFunctions.openActivity(LoginActivity.this,intent,true,false);
            }
        }, 0);
    }
    @OnClick(R.id.textViewForgetpassword)
    void textViewForgetpassword()
    {
        // Same pattern as sign-up: ForgetPasswordActivity is opened through openActivity on a
        // later pass of the main looper.
        final Intent intent = new Intent(this, ForgetPasswordActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                UtilityFunctions.openActivity(LoginActivity.this,intent,true,false);
            }
        }, 0);
    }

    /**
     * Shared by the password login, both social login branches and the popup's update callback.
     */
    ProgressDialog progressDialog;
    /**
     * Routes the results that Facebook returns through onActivityResult to the callback registered
     * in onCreate.
     */
    CallbackManager mCallbackManager;
    String facebookToken;
    String facebookUserID;
    /**
     * Kept as a field so the nested Login callbacks can reuse the email and password that were
     * sent at registration.
     */
    Member member;
    /**
     * Held so the popup's button listener can find the three edit texts after callPopup returns.
     */
    View popupView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);

        mInstance = this;

        progressDialog = new ProgressDialog(this);

        // The manager has to exist before registerCallback, and onActivityResult forwards every
        // result to it.
        mCallbackManager = CallbackManager.Factory.create();

        LoginButton loginButton = this.findViewById(R.id.buttonFacebookLogin);
        // The email permission is what allows the Graph request below to return an email field.
        loginButton.setReadPermissions("email", "public_profile");
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                // The id and token are saved before the asynchronous Graph request, so the member
                // built in its callback can carry them.
                facebookUserID = loginResult.getAccessToken().getUserId();
                facebookToken = loginResult.getAccessToken().getToken();

                // Asks for the current user's profile with the new access token; onCompleted runs
                // once the response arrives.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback()
                {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response)
                    {
                        // When the Graph call reports an error nothing further happens, so no
                        // member is registered and no message is shown.
                        if (response.getError() == null)
                        {
                            String lastname = "";
                            String firstname = "";
                            String email = "";

                            // optString returns an empty string for a missing key, so absent names
                            // or email become "" rather than null.
                            lastname = object.optString("last_name");
                            firstname = object.optString("first_name");
                            email = response.getJSONObject().optString("email");

                            member = new Member();
                            member.name = firstname;
                            member.surname = lastname;
                            // This generated password is sent with the registration, reused by the
                            // Login calls below and stored through PrefManager.
                            member.password = UtilityFunctions.generateRandomPassword(6, false, true, true, false);
                            // Details that the Facebook profile does not supply are sent as a
                            // single space rather than left null.
                            member.tckimlik_no = " ";
                            member.vergiDairesi = " ";
                            member.vergiNo = " ";
                            member.phonenumber = " ";
                            member.email = email;
                            member.facebook_id = facebookUserID;
                            member.login_token = facebookToken;
                            member.faturaAdresi = " ";
                            member.user_type = 0;

                            // Only hasError decides the branch here; callFailed and message are
                            // ignored.
                            ServerFunctions.RegisterWithSocial(member, new ServerFunctions.OnTaskCompleted()
                            {
                                @Override
                                public void onTaskCompleted(boolean callFailed, boolean hasError, String message)
                                {
                                    if(!hasError)
                                    {
                                        // The guest-purchase flag chooses where a successful
                                        // social login leads: to PaymentActivity, or to finishing
                                        // or the details popup.
                                        if(CSingleton.getInstance().mIsGuestBuying)
                                        {
                                            ServerFunctions.Login(member.email, member.password, new ServerFunctions.OnTaskCompleted()
                                            {
                                                @Override
                                                public void onTaskCompleted(boolean callFailed, boolean hasError, String message)
                                                {
                                                    progressDialog.dismiss();

                                                    if(CSingleton.getInstance().Login() != null)
                                                    {
                                                        PrefManager pref = new PrefManager(mInstance);
                                                        pref.setLogin(member.email, member.password);

                                                        if(Fragment1Main.mInstance != null)
                                                        {
                                                            Fragment1Main.mInstance.reloadPages();
                                                        }

                                                        if(Fragment5Main.mInstance != null)
                                                        {
                                                            Fragment5Main.mInstance.reloadPages();
                                                        }

                                                        // PaymentActivity is opened on a later looper pass;
                                                        // this activity is not finished here.
                                                        final Intent intent = new Intent(mInstance, PaymentActivity.class);
                                                        Handler handler = new Handler();
                                                        handler.postDelayed(new Runnable()
                                                        {
                                                            @Override
                                                            public void run()
                                                            {
                                                                UtilityFunctions.openActivity(mInstance,intent,true,false);
                                                            }
                                                        }, 0);
                                                    }
                                                    else
                                                    {
                                                        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                                                        UtilityFunctions.showSnackbar(rootView, "Kayıt Başarısız", false, true);
                                                    }
                                                }
                                            });
                                        }
                                        else
                                        {
                                            // The ordinary branch logs in the same way but, after
                                            // success, checks whether the member's details are
                                            // complete.
                                            ServerFunctions.Login(member.email, member.password, new ServerFunctions.OnTaskCompleted()
                                            {
                                                @Override
                                                public void onTaskCompleted(boolean callFailed, boolean hasError, String message)
                                                {
                                                    progressDialog.dismiss();

                                                    if(CSingleton.getInstance().Login() != null)
                                                    {
                                                        PrefManager pref = new PrefManager(mInstance);
                                                        pref.setLogin(member.email, member.password);

                                                        if(Fragment1Main.mInstance != null)
                                                        {
                                                            Fragment1Main.mInstance.reloadPages();
                                                        }

                                                        if(Fragment5Main.mInstance != null)
                                                        {
                                                            Fragment5Main.mInstance.reloadPages();
                                                        }

                                                        // Ten or more characters counts as complete. For
                                                        // example, a single space sent at registration has
                                                        // length 1, so that account goes to callPopup; a
                                                        // null value also goes to the popup.
                                                        if(CSingleton.getInstance().Login().tckimlik_no != null
                                                                && CSingleton.getInstance().Login().tckimlik_no.length() >= 10)
                                                        {
                                                            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                                                            UtilityFunctions.showSnackbar(rootView, "Üyelik kaydınız yapıldı", false, true);

                                                            // The one-second delay keeps the activity, and with
                                                            // it the snackbar, on screen briefly before
                                                            // finishing.
                                                            Handler handler = new Handler();
                                                            handler.postDelayed(new Runnable()
                                                            {
                                                                @Override
                                                                public void run()
                                                                {
                                                                    finish();
                                                                }
                                                            }, 1000);
                                                        }
                                                        else
                                                        {
                                                            callPopup();
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // Logging out of Facebook after a failed login lets
                                                        // the next press of the Facebook button start a
                                                        // fresh login instead of reusing the session.
                                                        try
                                                        {
                                                            LoginManager.getInstance().logOut();
                                                        } catch (Exception e)
                                                        {
                                                            // a failed logout is ignored
                                                        }

                                                        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                                                        UtilityFunctions.showSnackbar(rootView, "Kayıt Başarısız", false, true);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    else
                                    {
                                        // Registration failed, so the Facebook session is cleared
                                        // in the same way before the error is shown.
                                        try
                                        {
                                            LoginManager.getInstance().logOut();
                                        } catch (Exception e)
                                        {
                                            // a failed logout is ignored
                                        }

                                        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                                        UtilityFunctions.showSnackbar(rootView, "Hata, Kayıt Yapılamadı", false, true);
                                    }
                                }
                            });
                        }
                    }
                });
                // The fields parameter limits the Graph response to these three values. It must be
                // set before executeAsync, which returns at once, and onCompleted fires later.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "last_name,first_name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled Facebook login leaves the screen as it is, with no message.
            @Override
            public void onCancel()
            {
            }

            // Facebook errors are likewise not shown to the user.
            @Override
            public void onError(FacebookException exception)
            {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the Facebook login result never reaches the callback registered
        // in onCreate, and onSuccess never runs.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a full-screen popup from activity_socialregister. Its continue button copies three
     * inputs into the logged-in member and sends MemberUpdate, closing the activity on success.
     */
    private void callPopup()
    {
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.activity_socialregister, null);
        // Both dimensions are MATCH_PARENT and focusable is true, so the popup covers the screen
        // and its edit texts can receive keyboard input.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        // The listener is attached after showAtLocation, but the popup only acts when this button
        // is pressed.
        Button button = popupView.findViewById(R.id.buttonContinue);
        //create a new View.OnClickListener for this button
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                EditText editTextKimlikNo = popupView.findViewById(R.id.editTextKimlikNo);
                EditText editTextPhone = popupView.findViewById(R.id.editTextPhone);
                EditText editTextAdres = popupView.findViewById(R.id.editTextAdres);

                // The three inputs are copied as typed, with no length or format check, into the
                // member returned by Login(), which is then passed to MemberUpdate.
                CSingleton.getInstance().Login().tckimlik_no = editTextKimlikNo.getText().toString();
                CSingleton.getInstance().Login().phonenumber = editTextPhone.getText().toString();
                CSingleton.getInstance().Login().faturaAdresi = editTextAdres.getText().toString();

                ServerFunctions.MemberUpdate(CSingleton.getInstance().Login(), new ServerFunctions.OnTaskCompleted()
                {
                    @Override
                    public void onTaskCompleted(boolean callFailed, boolean hasError, String message)
                    {
                        // On error a message shows for 1.5 seconds; the popup stays open so the
                        // user can edit the values and press continue again.
                        if (hasError)
                        {
                            progressDialog.setMessage("Hata!");
                            progressDialog.show();

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    progressDialog.dismiss();
                                }
                            }, 1500);
                        }
                        else
                        {
                            // Success changes the message text, then schedules the dialog's
                            // dismissal together with finish at 1.5 seconds.
                            progressDialog.setMessage("Teşekkürler");

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    progressDialog.dismiss();

                                    finish();
                                }
                            }, 1500);

                            // The popup is closed right away so the snackbar shows over the login
                            // screen.
                            mPopupWindow.dismiss();

                            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
                            UtilityFunctions.showSnackbar(rootView, "Üyelik kaydınız yapıldı", false, true);

                            // A separate finish is posted one second after the snackbar appears.
                            Handler finishHandler = new Handler();
                            finishHandler.postDelayed(new Runnable() {
                                @Override
                                public void run()
                                {
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                });
            }
        });
    }

    /**
     * Stored as a field so the continue button's callback can dismiss the popup it belongs to.
     */
    private PopupWindow mPopupWindow;
    /**
     * Only checks that the field is not empty; the email format is not checked. On failure it
     * shows the error text and moves focus to the field; otherwise it clears any earlier error.
     */
    private boolean validateEmail()
    {
        if (TextUtils.isEmpty(editTextEmail.getText().toString()))
        {
            inputLayoutEmail.setError(getString(R.string.enter_mail));
            UtilityFunctions.requestFocus(editTextEmail, this);
            return false;
        }
        else
        {
            inputLayoutEmail.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same rule as validateEmail: any non-empty password passes, and an empty one sets the error
     * and takes focus.
     */
    private boolean validatePassword()
    {
        if (TextUtils.isEmpty(editTextPassword.getText().toString()))
        {
            inputLayoutPassword.setError(getString(R.string.enter_password));
            UtilityFunctions.requestFocus(editTextPassword, this);
            return false;
        }
        else
        {
            inputLayoutPassword.setErrorEnabled(false);
        }

        return true;
    }
}
