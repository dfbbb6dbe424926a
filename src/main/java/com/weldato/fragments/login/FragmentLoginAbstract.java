/*
 * Base login screen offering email/password sign-in and Facebook sign-in; subclasses decide where
 * the sign-up and forgot-password links lead. onCreateView inflates and binds the layout, creates
 * the shared progress dialog and wires the Facebook button, whose activity results come back
 * through onActivityResult into the callback manager. Email login validates both fields, shows a
 * blocking dialog and calls the server; if CSingleton then holds a member, it stores the
 * credentials and reloads two other pages. Facebook login reads the profile with a Graph request,
 * registers a member with a random password and logs in with it. If the profile lacks a long
 * enough ID number, a full-screen popup collects the missing details and sends a member update.
 */
package com.weldato.fragments.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Log;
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
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page1.Fragment1Main;
import com.weldato.fragments.page3.detail.PaymentActivity;
import com.weldato.fragments.page5.Fragment5Main;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;
import com.weldato.utility.UtilityFunctions;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Subclasses supply the two navigation methods; the bound view fields stay null until
 * ButterKnife.bind runs in onCreateView.
 */
public abstract class FragmentLoginAbstract extends BaseFragment {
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
     * Kept as a field because initFacebook searches it for the Facebook button, so it must be
     * assigned before initFacebook runs.
     */
    public View rootView;
    /**
     * Created in initFacebook; onActivityResult forwards into it, so it depends on onCreateView
     * having run first.
     */
    private CallbackManager mCallbackManager;
    /**
     * One dialog shared by the email login, the social login callbacks and the popup update, so
     * its message is whatever the last flow set.
     */
    private ProgressDialog progressDialog;
    /**
     * Built from Facebook data; the nested login callbacks read its email and generated password
     * from here after registration returns.
     */
    private Member member;
    public static String mTAG = "FragmentLogin";
    private PopupWindow mPopupWindow;
    private View popupView;
    /**
     * Taken from the access token on Facebook success and copied into the member as facebook_id
     * and login_token.
     */
    private String facebookToken,facebookUserID;

    @Override
    public String getFragmentTag() {
        return mTAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        // Recreated on each view creation because it needs the current activity as its context.
        progressDialog = new ProgressDialog(getActivity());
        // Must follow the inflate and bind above, since it looks up the Facebook button inside
        // rootView.
        initFacebook();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result of the Facebook login activity to the callback manager, which
        // dispatches it to the callback registered in initFacebook.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Email is checked before password, so only the first empty field gets an error and focus, and
     * no request is sent.
     */
    @OnClick(R.id.buttonLogin)
    void buttonLogin() {
        if (!validateEmail()) {
            return;
        }

        if (!validatePassword()) {
            return;
        }

        UtilityFunctions.hideKeyboard(getActivity());

        progressDialog.setMessage("Giriş Yapılıyor");
        // Non-cancelable and indeterminate so the user stays on the dialog while the request runs;
        // the callback dismisses it first thing.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // Success is not read from the callback flags but from whether CSingleton holds a
        // logged-in member afterwards.
        ServerFunctions.Login(editTextEmail.getText().toString(), editTextPassword.getText().toString(),new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // Dismissed before the activity check, so the dialog closes even when the fragment
                // has been detached.
                progressDialog.dismiss();
                // A page recreated meanwhile (e.g. on rotation) has no activity to show the answer on.
                if (getActivity() == null) {
                    return;
                }
                if (CSingleton.getInstance().Login() != null) {
                    // The field text is read again at callback time, and that email is also
                    // registered with OneSignal.
                    new PrefManager(getActivity()).setLogin(editTextEmail.getText().toString(), editTextPassword.getText().toString());
                    OneSignal.setEmail(editTextEmail.getText().toString());
                    // Uses the static mInstance references of the two main pages so they reload
                    // for the logged-in member.
                    Fragment1Main.mInstance.reloadPages();
                    Fragment5Main.mInstance.reloadPages();
                } else {

                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Giriş Başarısız", false, true);
                }
            }
        });
    }

    @OnClick(R.id.textViewSignUp)
    void textViewSignUp() {
        goRegisterPage();
    }

    /**
     * Only declared here; the sign-up click handler delegates to it.
     */
    public abstract void goRegisterPage();

    public abstract void goForgetPasswordPage();


    @OnClick(R.id.textViewForgetpassword)
    void textViewForgetpassword() {
        goForgetPasswordPage();
    }
    /**
     * The success callback starts a nested asynchronous chain: Graph profile request, social
     * registration, login, then payment, snackbar or profile popup.
     */
    public void initFacebook(){
        mCallbackManager = CallbackManager.Factory.create();

        LoginButton loginButton = rootView.findViewById(R.id.buttonFacebookLogin);
        // Email permission is requested because the Graph request reads the email and the member
        // is later logged in with it.
        loginButton.setReadPermissions("email", "public_profile");
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                facebookUserID = loginResult.getAccessToken().getUserId();
                facebookToken = loginResult.getAccessToken().getToken();
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject me, GraphResponse response) {

                        // On a Graph error the Facebook session is logged out so the next tap
                        // starts fresh, and an error snackbar is shown.
                        if (response.getError() == null) {
                            String lastName =me.optString("last_name");
                            String firstName =me.optString("first_name");
                            // Email is read from the raw response JSON rather than from me;
                            // optString does not throw when a field is absent.
                            String email=response.getJSONObject().optString("email");

                            member=new Member();
                            member.name=firstName;
                            member.surname=lastName;
                            // The generated password is the credential for the login right after
                            // registration and is the one saved through PrefManager.
                            member.password=UtilityFunctions.generateRandomPassword(6, false, true, true, false);
                            // Profile fields Facebook does not provide are sent as a single space;
                            // if the server returns such a tckimlik_no, its length is 1, below the
                            // 10 checked at login, so the popup appears.
                            member.tckimlik_no=" ";
                            member.vergiDairesi=" ";
                            member.vergiNo=" ";
                            member.phonenumber=" ";
                            member.email=email;
                            member.facebook_id=facebookUserID;
                            member.login_token=facebookToken;
                            member.faturaAdresi=" ";
                            member.user_type=0;

                            ServerFunctions.RegisterWithSocial(member, new ServerFunctions.OnTaskCompleted() {
                                @Override
                                public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                                    // A registration error takes the else branch, which logs out
                                    // of Facebook and shows an error.
                                    if (!hasError) {
                                        // The guest-buying flag picks the branch: a guest in the
                                        // middle of a purchase goes to PaymentActivity after login
                                        // and skips the profile completeness check.
                                        if(CSingleton.getInstance().mIsGuestBuying) {
                                            ServerFunctions.Login(member.email, member.password,new ServerFunctions.OnTaskCompleted() {
                                                @Override
                                                public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                                                    progressDialog.dismiss();
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    if (CSingleton.getInstance().Login()!=null) {
                                                        new PrefManager(getActivity()).setLogin(member.email, member.password);
                                                        Fragment1Main.mInstance.reloadPages();
                                                        Fragment5Main.mInstance.reloadPages();
                                                        final Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                                        // A zero-delay post defers opening the activity to a
                                                        // later message on this thread's looper, after the
                                                        // callback returns.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                UtilityFunctions.openActivity(getActivity(),intent,true,false);
                                                            }
                                                        },0);

                                                    } else {
                                                        UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Kayıt Başarısız", false, true);
                                                    }
                                                }
                                            });
                                        }else{
                                            ServerFunctions.Login(member.email, member.password,new ServerFunctions.OnTaskCompleted() {
                                                @Override
                                                public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                                                    progressDialog.dismiss();
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    if (CSingleton.getInstance().Login()!=null) {
                                                        new PrefManager(getActivity()).setLogin(member.email, member.password);
                                                        Fragment1Main.mInstance.reloadPages();
                                                        Fragment5Main.mInstance.reloadPages();
                                                        // The profile counts as complete only when
                                                        // tckimlik_no is non-null and at least 10 characters
                                                        // long; a 9-character or blank value opens the
                                                        // popup.
                                                        if(CSingleton.getInstance().Login().tckimlik_no!=null && CSingleton.getInstance().Login().tckimlik_no.length()>=10) {
                                                            UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Üyelik kaydınız yapıldı", false, true);
                                                        }
                                                        else{
                                                            // profile still lacks ID number, phone and address
                                                            callPopup();
                                                        }
                                                    } else {
                                                        try {
                                                            // The Facebook session is logged out because login
                                                            // failed; the snackbar sits in finally so it appears
                                                            // even if logout throws.
                                                            LoginManager.getInstance().logOut();
                                                        } catch(Exception e) {
                                                            Log.e("ERR", e.toString());
                                                        }
                                                        finally {
                                                            UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Kayıt Başarısız", false, true);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        try {
                                            // Same cleanup when registration itself reports an
                                            // error.
                                            LoginManager.getInstance().logOut();
                                        } catch(Exception e) {
                                            Log.e("ERR", e.toString());
                                        }
                                        finally {
                                            UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Hata, Kayıt Yapılamadı", false, true);
                                        }
                                    }
                                }
                            });
                        } else {
                            LoginManager.getInstance().logOut();
                            UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Hata, Kayıt Yapılamadı", false, true);
                        }
                    }
                });
                // Limits the Graph response to the three fields read in onCompleted.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "last_name,first_name,email");
                request.setParameters(parameters);
                // Runs in the background; onCompleted above receives the result later.
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                Log.d("FacebookCancel", "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("FacebookException", "facebook:onError", error);
            }
        });
    }
    /**
     * Shows a full-screen, focusable popup over the content view; its continue button copies ID
     * number, phone and address into the CSingleton member and sends it with MemberUpdate.
     */
    private void callPopup(){
        LayoutInflater layoutInflater  = (LayoutInflater)getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.activity_socialregister, null);
        mPopupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true
        );
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        Button telefonbuton = popupView.findViewById(R.id.buttonContinue);
        telefonbuton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final EditText TCField = popupView.findViewById(R.id.editTextKimlikNo);
                final EditText TelefonField = popupView.findViewById(R.id.editTextPhone);
                final EditText AdresField = popupView.findViewById(R.id.editTextAdres);
                // These assignments change the member held by CSingleton before the server
                // answers, so the local values stay changed even if the update fails.
                CSingleton.getInstance().Login().tckimlik_no = TCField.getText().toString();
                CSingleton.getInstance().Login().phonenumber = TelefonField.getText().toString();
                CSingleton.getInstance().Login().faturaAdresi = AdresField.getText().toString();
                ServerFunctions.MemberUpdate(CSingleton.getInstance().Login(), new ServerFunctions.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                        // On error the shared dialog shows for 1500 ms and is then dismissed; the
                        // popup stays open so the user can try again.
                        if(hasError){
                            progressDialog.setMessage("Hata!");
                            progressDialog.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            }, 1500);

                        }else {
                            // On success the popup closes at once, a snackbar confirms the
                            // registration and a dialog dismiss is scheduled 1500 ms later.
                            progressDialog.setMessage("Teşekkürler");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            }, 1500);
                            mPopupWindow.dismiss();
                            UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Üyelik kaydınız yapıldı", false, true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 1000);
                        }

                    }
                });

            }
        });
    }


    /**
     * Only emptiness is checked, so any non-empty text passes; on success any previous error is
     * cleared by disabling the error state.
     */
    private boolean validateEmail() {
        if (TextUtils.isEmpty(editTextEmail.getText().toString())) {
            inputLayoutEmail.setError(getString(R.string.enter_mail));
            UtilityFunctions.requestFocus(editTextEmail, getActivity());
            return false;
        } else {
            inputLayoutEmail.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same rule as validateEmail: only an empty password is rejected, and a later valid entry
     * clears the earlier error.
     */
    private boolean validatePassword() {
        if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
            inputLayoutPassword.setError(getString(R.string.enter_password));
            UtilityFunctions.requestFocus(editTextPassword, getActivity());
            return false;
        } else {
            inputLayoutPassword.setErrorEnabled(false);
        }

        return true;
    }
}
