/*
 * Drives a sign-up screen with two alternative forms, Bireysel and Kurumsal, switched by a
 * segmented radio group; either form is submitted as a Member through ServerFunctions.Register.
 * onCreateView binds the views, then initSegmented picks the visible form, and initGuestBuying
 * hides the password rows and relabels the buttons when CSingleton's mIsGuestBuying flag is set.
 * Each sign button runs its validators in a fixed order, stops at the first empty field, shows the
 * shared progress dialog, builds the member field and registers it. In guest mode a successful
 * register is followed by a Login with the same email and generated password, and then
 * PaymentActivity opens; otherwise a snackbar appears and the two main fragments reload after a
 * second.
 */
package com.weldato.fragments.login;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Abstract only for goLoginPage, which the back row calls; binding, validation and the register
 * and login calls are all implemented here and shared by subclasses.
 */
public abstract class FragmentRegisterAbstract extends BaseFragment {
    /**
     * Inflated in onCreateView, and ButterKnife binds every field below against it, so none of
     * them is usable before onCreateView has run.
     */
    public View rootView;
    /**
     * Returned by getFragmentTag; being static and not final, it is a single value shared by every
     * instance and subclass.
     */
    public static String mTAG = "FragmentRegister";

    /**
     * Parent of the two radio buttons; its checked-change listener is what shows one form layout
     * and hides the other.
     */
    @BindView(R.id.segmentedGroup)
    SegmentedGroup segmentedGroup;

    /**
     * onCheckedChanged decides which form to show from this button's isChecked state, not from the
     * checkedId it is passed.
     */
    @BindView(R.id.radioBireysel)
    RadioButton radioBireysel;
    @BindView(R.id.radioKurumsal)
    RadioButton radioKurumsal;

    @BindView(R.id.linearLayoutBack)
    LinearLayout linearLayoutBack;

    @BindView(R.id.textViewRegisterCaption)
    TextView textViewRegisterCaption;

    //Bireysel
    @BindView(R.id.linearLayoutBireysel)
    LinearLayout linearLayoutBireysel;
    @BindView(R.id.inputLayoutNameSurnameBireysel)
    TextInputLayout inputLayoutNameSurnameBireysel;
    @BindView(R.id.editTextNameSurnameBireysel)
    EditText editTextNameSurnameBireysel;
    @BindView(R.id.inputLayoutEmailBireysel)
    TextInputLayout inputLayoutEmailBireysel;
    /**
     * Its text becomes member.email and, in guest mode, also the login name sent to
     * ServerFunctions.Login and saved by PrefManager.
     */
    @BindView(R.id.editTextEmailBireysel)
    EditText editTextEmailBireysel;
    /**
     * Hidden together with viewPasswordBireysel in guest mode; the password check itself is
     * skipped by the click handler reading the flag, not by this visibility.
     */
    @BindView(R.id.linearLayoutPasswordBireysel)
    LinearLayout linearLayoutPasswordBireysel;
    @BindView(R.id.inputLayoutPasswordBireysel)
    TextInputLayout inputLayoutPasswordBireysel;
    @BindView(R.id.editTextPasswordBireysel)
    EditText editTextPasswordBireysel;
    @BindView(R.id.viewPasswordBireysel)
    View viewPasswordBireysel;
    @BindView(R.id.inputLayoutKimlikNoBireysel)
    TextInputLayout inputLayoutKimlikNoBireysel;
    @BindView(R.id.editTextKimlikNoBireysel)
    EditText editTextKimlikNoBireysel;
    @BindView(R.id.inputLayoutPhoneBireysel)
    TextInputLayout inputLayoutPhoneBireysel;
    @BindView(R.id.editTextPhoneBireysel)
    EditText editTextPhoneBireysel;
    @BindView(R.id.inputLayoutAdresBireysel)
    TextInputLayout inputLayoutAdresBireysel;
    @BindView(R.id.editTextAdresBireysel)
    EditText editTextAdresBireysel;
    /**
     * Its label is set by initGuestBuying, so the text in the layout is replaced on every view
     * creation.
     */
    @BindView(R.id.buttonSignBireysel)
    Button buttonSignBireysel;

    //kurumsal
    @BindView(R.id.linearLayoutKurumsal)
    LinearLayout linearLayoutKurumsal;
    @BindView(R.id.inputLayoutUnvanKurumsal)
    TextInputLayout inputLayoutUnvanKurumsal;
    @BindView(R.id.editTextUnvanKurumsal)
    EditText editTextUnvanKurumsal;
    /**
     * Hidden in guest mode like the Bireysel password row, with the Kurumsal click handler
     * skipping validateKurumsalPassword on the same flag.
     */
    @BindView(R.id.linearLayoutPasswordKurumsal)
    LinearLayout linearLayoutPasswordKurumsal;
    @BindView(R.id.inputLayoutPasswordKurumsal)
    TextInputLayout inputLayoutPasswordKurumsal;
    @BindView(R.id.editTextPasswordKurumsal)
    EditText editTextPasswordKurumsal;
    @BindView(R.id.viewPasswordKurumsal)
    View viewPasswordKurumsal;
    @BindView(R.id.inputLayoutEmailKurumsal)
    TextInputLayout inputLayoutEmailKurumsal;
    @BindView(R.id.editTextEmailKurumsal)
    EditText editTextEmailKurumsal;
    @BindView(R.id.inputLayoutPhoneKurumsal)
    TextInputLayout inputLayoutPhoneKurumsal;
    @BindView(R.id.editTextPhoneKurumsal)
    EditText editTextPhoneKurumsal;
    @BindView(R.id.inputLayoutVergiDairesiKurumsal)
    TextInputLayout inputLayoutVergiDairesiKurumsal;
    @BindView(R.id.editTextVergiDairesiKurumsal)
    EditText editTextVergiDairesiKurumsal;
    @BindView(R.id.inputLayoutVergiKimlikNoKurumsal)
    TextInputLayout inputLayoutVergiKimlikNoKurumsal;
    @BindView(R.id.editTextVergiKimlikNoKurumsal)
    EditText editTextVergiKimlikNoKurumsal;
    @BindView(R.id.inputLayoutAdresKurumsal)
    TextInputLayout inputLayoutAdresKurumsal;
    @BindView(R.id.editTextAdresKurumsal)
    EditText editTextAdresKurumsal;
    @BindView(R.id.buttonSignKurumsal)
    Button buttonSignKurumsal;

    /**
     * Rebuilt on each sign tap and read again by the nested Login callback for email and password,
     * so the values sent to Login and saved by PrefManager come from whatever member holds when
     * that callback runs.
     */
    private Member member;

    /**
     * One dialog for both forms and both network steps; each callback dismisses it first and the
     * guest path shows it again before Login, and settings made on it carry over between shows.
     */
    private  ProgressDialog progressDialog;

    /**
     * The framework recreates fragments through a public no-argument constructor, so subclasses
     * depend on this one being available.
     */
    public FragmentRegisterAbstract() {
    }

    /**
     * Adds nothing to the base lifecycle; all setup waits for onCreateView, where the views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding has to come before initSegmented and initGuestBuying, since both touch @BindView
        // fields.
        ButterKnife.bind(this, rootView);

        // Built once per view creation with the activity current at that moment, and reused by
        // every later submit and callback on this view.
        progressDialog = new ProgressDialog(getActivity());

        initSegmented();

        initGuestBuying();

        return rootView;
    }

    /**
     * Reads mIsGuestBuying only when called from onCreateView; the click handlers and callbacks
     * reread the flag at each tap, so a later flip changes the checks but not these labels until
     * this runs again.
     */
    public void initGuestBuying(){

        // Both branches set the same two buttons, four password views and caption, so running this
        // again after the flag changes brings the whole screen in line with it.
        if(CSingleton.getInstance().mIsGuestBuying){

            buttonSignBireysel.setText("DEVAM ET");
            buttonSignKurumsal.setText("DEVAM ET");

            linearLayoutPasswordBireysel.setVisibility(View.GONE);
            viewPasswordBireysel.setVisibility(View.GONE);
            linearLayoutPasswordKurumsal.setVisibility(View.GONE);
            viewPasswordKurumsal.setVisibility(View.GONE);

            textViewRegisterCaption.setText("Fatura Bilgileri,");

        }else{

            buttonSignBireysel.setText("ÜYE OL");
            buttonSignKurumsal.setText("ÜYE OL");
            linearLayoutPasswordBireysel.setVisibility(View.VISIBLE);
            viewPasswordBireysel.setVisibility(View.VISIBLE);
            linearLayoutPasswordKurumsal.setVisibility(View.VISIBLE);
            viewPasswordKurumsal.setVisibility(View.VISIBLE);

            textViewRegisterCaption.setText("Üyelik Bilgileri,");

        }

    }

    public void initSegmented(){

        // getResources needs the fragment attached, which holds here because this runs inside
        // onCreateView.
        segmentedGroup.setTintColor(getResources().getColor(R.color.appcolor));
        // The listener is set before toggle() below so the check change that toggle() causes
        // reaches onCheckedChanged and hides the Kurumsal layout.
        segmentedGroup.setOnCheckedChangeListener(new segmentedCheckedChangeListener());
        radioBireysel.toggle();

    }

    /**
     * Any state other than radioBireysel being checked is treated as Kurumsal, so a third button
     * added to the group would show the Kurumsal form.
     */
    class segmentedCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if(radioBireysel.isChecked() == true){

                linearLayoutKurumsal.setVisibility(View.GONE);
                linearLayoutBireysel.setVisibility(View.VISIBLE);

            }else{

                linearLayoutBireysel.setVisibility(View.GONE);
                linearLayoutKurumsal.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Hands the back row to the subclass; nothing in the form is cleared or saved before leaving.
     */
    @OnClick(R.id.linearLayoutBack)
    void linearLayoutBack(){

        goLoginPage();

    }

    /**
     * Validators run in the order name, email, password (only when not guest buying), phone,
     * address; the first failure marks its field and returns, leaving later fields unchecked and
     * their earlier error state as it was.
     */
    @OnClick(R.id.buttonSignBireysel)
    void buttonSignBireysel(){

        if (!validateBireyselNameSurname()) {
            return;
        }
        if (!validateBireyselEmail()) {
            return;
        }
        if (!CSingleton.getInstance().mIsGuestBuying) { //guestbuying degilse
            if (!validateBireyselPassword()) {
                return;
            }
        }
        if (!validateBireyselPhone()) {
            return;
        }
        if (!validateBireyselAdres()) {
            return;
        }

        UtilityFunctions.hideKeyboard(getActivity());

        progressDialog.setMessage("İşlem Yapılıyor");
        // Not cancelable, so the back key cannot dismiss it while Register is pending; only the
        // callback's dismiss takes it down.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        String namestr = "";
        String surnamestr = "";
        // Splits at the last space: "Jo Ann Lee" gives pos 6, name "Jo Ann" and surname "Lee" once
        // the leading space is trimmed. With no space (pos -1) or only a leading space (pos 0) the
        // whole text goes to name with an empty surname, and "Lee " gives name "Lee" with surname
        // "".
        int pos = editTextNameSurnameBireysel.getText().toString().lastIndexOf(" ");
        if (pos > 0) {
            namestr = editTextNameSurnameBireysel.getText().toString().substring(0, pos);
            surnamestr = editTextNameSurnameBireysel.getText().toString().substring(pos).trim();
        }else{
            namestr = editTextNameSurnameBireysel.getText().toString();
        }

        member = new Member();
        member.name = namestr;
        member.surname = surnamestr;
        // Guest members get a generated password that the user never types; it stays in member so
        // the follow-up Login and PrefManager can use it.
        if(CSingleton.getInstance().mIsGuestBuying == true) {
            member.password = UtilityFunctions.generateRandomPassword(6, false ,true, true,false);
        }else{
            member.password = editTextPasswordBireysel.getText().toString();
        }
        member.tckimlik_no = editTextKimlikNoBireysel.getText().toString();
        member.phonenumber = editTextPhoneBireysel.getText().toString();
        member.email = editTextEmailBireysel.getText().toString();
        member.faturaAdresi = editTextAdresBireysel.getText().toString();
        // This form always sends 0 and blank tax fields; the Kurumsal handler sends 1 and fills
        // vergiDairesi and vergiNo instead.
        member.user_type = 0;
        member.vergiDairesi = "";
        member.vergiNo = "";

        // The callback may arrive after the view is gone, so every path dismisses the dialog
        // before anything else and then checks getActivity.
        ServerFunctions.Register(member, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

                progressDialog.dismiss();
                // A page recreated meanwhile (e.g. on rotation) has no activity to show the answer on.
                if (getActivity() == null) {
                    return;
                }

                if (hasError == true || callFailed == true) { //hata olustu mesaj ver
                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Hata, Kayıt Yapılamadı", false, true);

                } else {

                    // In guest mode a successful register is followed at once by a Login with the
                    // same email and generated password, so the user reaches payment without
                    // signing in separately.
                    if(CSingleton.getInstance().mIsGuestBuying == true) {
                        progressDialog.setMessage("İşlem Yapılıyor");
                        progressDialog.setCancelable(false);
                        progressDialog.setIndeterminate(true);
                        progressDialog.show();

                        ServerFunctions.Login(member.email, member.password, new ServerFunctions.OnTaskCompleted() {
                            @Override
                            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

                                progressDialog.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }

                                // Success is judged by CSingleton's Login() being non-null, not by
                                // the callback's callFailed or hasError flags.
                                if (CSingleton.getInstance().Login() != null) {
                                    // Credentials are saved only after Login has succeeded, and
                                    // only then are both main fragments reloaded through their
                                    // static instances.
                                    PrefManager lPref = new PrefManager(getActivity());
                                    lPref.setLogin(member.email, member.password);
                                    // Both static mInstance fields are dereferenced without a
                                    // check, so those fragments must exist whenever this screen
                                    // can finish a registration.
                                    Fragment1Main.mInstance.reloadPages();
                                    Fragment5Main.mInstance.reloadPages();

                                    final Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                    // A delay of 0 still posts PaymentActivity's start as a
                                    // separate message on this Handler's looper, so it runs after
                                    // the callback returns, and getActivity() is read only at that
                                    // point.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            UtilityFunctions.openActivity(getActivity(), intent, true, false);

                                        }
                                    }, 0);


                                } else {
                                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Kayıt Başarısız", false, true);
                                }

                            }
                        });
                    }else{

                        // A plain registration stays on this screen: the message is shown and both
                        // main fragments reload 1000 ms later.
                        UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Üyelik kaydınız yapıldı", false, true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Fragment1Main.mInstance.reloadPages();
                                Fragment5Main.mInstance.reloadPages();

                            }
                        }, 1000);

                    }



                }

            }
        });

    }

    /**
     * Same flow as buttonSignBireysel, with validators in the order Unvan, password unless guest
     * buying, email, phone, VergiDairesi, VergiKimlikNo, Adres; the first empty field stops the
     * submit.
     */
    @OnClick(R.id.buttonSignKurumsal)
    void buttonSignKurumsal(){

        if (!validateKurumsalUnvan()) {
            return;
        }
        if (!CSingleton.getInstance().mIsGuestBuying) { //guestbuying degilse
            if (!validateKurumsalPassword()) {
                return;
            }
        }
        if (!validateKurumsalEmail()) {
            return;
        }
        if (!validateKurumsalPhone()) {
            return;
        }
        if (!validateKurumsalVergiDairesi()) {
            return;
        }
        if (!validateKurumsalVergiKimlikNo()) {
            return;
        }
        if (!validateKurumsalAdres()) {
            return;
        }

        UtilityFunctions.hideKeyboard(getActivity());

        progressDialog.setMessage("İşlem Yapılıyor");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        member = new Member();
        // Unvan fills name whole, with no split at spaces, while surname and tckimlik_no are sent
        // as a single space rather than an empty string.
        member.name = editTextUnvanKurumsal.getText().toString();
        member.surname = " ";
        // Same rule as the Bireysel form: a generated password in guest mode, the typed one
        // otherwise.
        member.password = CSingleton.getInstance().mIsGuestBuying ? UtilityFunctions.generateRandomPassword(6, false, true, true, false) : editTextPasswordKurumsal.getText().toString();
        member.tckimlik_no = " ";
        member.vergiDairesi = editTextVergiDairesiKurumsal.getText().toString();
        member.vergiNo = editTextVergiKimlikNoKurumsal.getText().toString();
        member.phonenumber = editTextPhoneKurumsal.getText().toString();
        member.email = editTextEmailKurumsal.getText().toString();
        member.faturaAdresi = editTextAdresKurumsal.getText().toString();
        // Sent as 1, in contrast with the Bireysel form's 0.
        member.user_type = 1;


        ServerFunctions.Register(member, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }

                // Either flag set counts as failure, as in the Bireysel form.
                if (hasError == true || callFailed == true) { //hata olustu mesaj ver
                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Hata, Kayıt Yapılamadı", false, true);

                } else {

                    if(CSingleton.getInstance().mIsGuestBuying == true) {

                        // setCancelable is not repeated here; the dialog is the same instance set
                        // non-cancelable before Register, so that setting still applies.
                        progressDialog.setMessage("İşlem Yapılıyor");
                        progressDialog.setIndeterminate(true);
                        progressDialog.show();

                        ServerFunctions.Login(member.email, member.password, new ServerFunctions.OnTaskCompleted() {
                            @Override
                            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

                                progressDialog.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }

                                // As in the Bireysel path, only a non-null Login() from CSingleton
                                // leads to saving credentials and opening PaymentActivity.
                                if (CSingleton.getInstance().Login() != null) {
                                    PrefManager lPref = new PrefManager(getActivity());
                                    lPref.setLogin(member.email, member.password);
                                    Fragment1Main.mInstance.reloadPages();
                                    Fragment5Main.mInstance.reloadPages();

                                    final Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            UtilityFunctions.openActivity(getActivity(), intent, true, false);

                                        }
                                    }, 0);

                                } else {
                                    UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Kayıt Başarısız", false, true);
                                }

                            }
                        });
                    }else{
                        // The non-guest path shows the confirmation and reloads both main
                        // fragments after 1000 ms, with no navigation away.
                        UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Üyelik kaydınız yapıldı", false, true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Fragment1Main.mInstance.reloadPages();
                                Fragment5Main.mInstance.reloadPages();

                            }
                        }, 1000);
                    }

                }

            }
        });

    }

    /**
     * Called only from the back row's click; each subclass decides how the user returns to the
     * login screen.
     */
    public abstract void goLoginPage();

    /**
     * Bireysel Validating
     */

    private boolean validateBireyselNameSurname() {
        // Every validator has this shape: empty text sets the error, moves focus and returns
        // false, and otherwise the error is cleared. TextUtils.isEmpty counts only zero length, so
        // a field holding just spaces passes.
        if (TextUtils.isEmpty(editTextNameSurnameBireysel.getText().toString())) {
            inputLayoutNameSurnameBireysel.setError(getString(R.string.enter_name_surname));
            UtilityFunctions.requestFocus(editTextNameSurnameBireysel, getActivity());
            return false;
        } else {
            // setErrorEnabled(false) removes both the message and the space kept for it, so a
            // field filled in on a later tap loses its old error.
            inputLayoutNameSurnameBireysel.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateBireyselEmail() {
        if (TextUtils.isEmpty(editTextEmailBireysel.getText().toString())) {
            inputLayoutEmailBireysel.setError(getString(R.string.enter_mail));
            UtilityFunctions.requestFocus(editTextEmailBireysel, getActivity());
            return false;
        } else {
            inputLayoutEmailBireysel.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateBireyselPassword() {
        // Called only when not guest buying, matching the password row that initGuestBuying hides
        // in guest mode.
        if (TextUtils.isEmpty(editTextPasswordBireysel.getText().toString())) {
            inputLayoutPasswordBireysel.setError(getString(R.string.enter_password));
            UtilityFunctions.requestFocus(editTextPasswordBireysel, getActivity());
            return false;
        } else {
            inputLayoutPasswordBireysel.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateBireyselKimlikNo() {

        if (TextUtils.isEmpty(editTextKimlikNoBireysel.getText().toString())) {
            inputLayoutKimlikNoBireysel.setError(getString(R.string.enter_kimlikno));
            UtilityFunctions.requestFocus(editTextKimlikNoBireysel, getActivity());
            return false;
        } else {
            inputLayoutKimlikNoBireysel.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateBireyselPhone() {

        if (TextUtils.isEmpty(editTextPhoneBireysel.getText().toString())) {
            inputLayoutPhoneBireysel.setError(getString(R.string.enter_phone));
            UtilityFunctions.requestFocus(editTextPhoneBireysel, getActivity());
            return false;
        } else {
            inputLayoutPhoneBireysel.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateBireyselAdres() {

        if (TextUtils.isEmpty(editTextAdresBireysel.getText().toString())) {
            inputLayoutAdresBireysel.setError(getString(R.string.enter_adres));
            UtilityFunctions.requestFocus(editTextAdresBireysel, getActivity());
            return false;
        } else {
            inputLayoutAdresBireysel.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Kurumsal Validating
     */

    private boolean validateKurumsalUnvan() {

        // Checked first in buttonSignKurumsal, so an empty Unvan keeps every other Kurumsal error
        // from showing on that tap.
        if (TextUtils.isEmpty(editTextUnvanKurumsal.getText().toString())) {
            inputLayoutUnvanKurumsal.setError(getString(R.string.enter_unvan));
            UtilityFunctions.requestFocus(editTextUnvanKurumsal, getActivity());
            return false;
        } else {
            inputLayoutUnvanKurumsal.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateKurumsalPassword() {
        // Runs before the email check, the reverse of the Bireysel order, so which error appears
        // first differs between the two forms.
        if (TextUtils.isEmpty(editTextPasswordKurumsal.getText().toString())) {
            inputLayoutPasswordKurumsal.setError(getString(R.string.enter_password));
            UtilityFunctions.requestFocus(editTextPasswordKurumsal, getActivity());
            return false;
        } else {
            inputLayoutPasswordKurumsal.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateKurumsalEmail() {
        if (TextUtils.isEmpty(editTextEmailKurumsal.getText().toString())) {
            inputLayoutEmailKurumsal.setError(getString(R.string.enter_mail));
            UtilityFunctions.requestFocus(editTextEmailKurumsal, getActivity());
            return false;
        } else {
            inputLayoutEmailKurumsal.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateKurumsalPhone() {

        if (TextUtils.isEmpty(editTextPhoneKurumsal.getText().toString())) {
            inputLayoutPhoneKurumsal.setError(getString(R.string.enter_phone));
            UtilityFunctions.requestFocus(editTextPhoneKurumsal, getActivity());
            return false;
        } else {
            inputLayoutPhoneKurumsal.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateKurumsalVergiDairesi() {

        // Required only in this form; the Bireysel handler sends vergiDairesi and vergiNo as empty
        // strings without asking for them.
        if (TextUtils.isEmpty(editTextVergiDairesiKurumsal.getText().toString())) {
            inputLayoutVergiDairesiKurumsal.setError(getString(R.string.enter_vergidairesi));
            UtilityFunctions.requestFocus(editTextVergiDairesiKurumsal, getActivity());
            return false;
        } else {
            inputLayoutVergiDairesiKurumsal.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateKurumsalVergiKimlikNo() {

        if (TextUtils.isEmpty(editTextVergiKimlikNoKurumsal.getText().toString())) {
            inputLayoutVergiKimlikNoKurumsal.setError(getString(R.string.enter_vergikimlikno));
            UtilityFunctions.requestFocus(editTextVergiKimlikNoKurumsal, getActivity());
            return false;
        } else {
            inputLayoutVergiKimlikNoKurumsal.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateKurumsalAdres() {

        if (TextUtils.isEmpty(editTextAdresKurumsal.getText().toString())) {
            inputLayoutAdresKurumsal.setError(getString(R.string.enter_adres));
            UtilityFunctions.requestFocus(editTextAdresKurumsal, getActivity());
            return false;
        } else {
            inputLayoutAdresKurumsal.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Returns the shared static mTAG, the same value for every subclass unless a subclass
     * overrides this.
     */
    @Override
    public String getFragmentTag() {

        return mTAG;
    }


}
