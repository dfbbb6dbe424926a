/*
 * Runs a sign-up screen with two forms, individual and corporate, and a segmented control that
 * switches between them. In onCreate a guest-buying flag read from CSingleton relabels the buttons
 * and caption and hides the password rows. Each submit handler checks its fields for emptiness in
 * a fixed order, builds a Member and passes it to ServerFunctions.Register. On success the screen
 * closes after a short delay, or in guest mode it logs in with a generated password, saves the
 * credentials, reloads pages and opens PaymentActivity. The member field, the static mInstance and
 * one reused ProgressDialog carry state across these asynchronous callbacks.
 */
package com.weldato.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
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
import com.weldato.entities.Activity;
import com.weldato.entities.Member;
import com.weldato.fragments.page1.Fragment1Main;
import com.weldato.fragments.page3.detail.PaymentActivity;
import com.weldato.fragments.page5.Fragment5Main;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;
import com.weldato.utility.UtilityFunctions;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RegisterActivity extends AppCompatActivity{

	@BindView(R.id.radioBireysel)
	RadioButton radioBireysel;
	@BindView(R.id.radioKurumsal)
	RadioButton radioKurumsal;
	@BindView(R.id.segmentedGroup)
	SegmentedGroup segmentedGroup;

	@BindView(R.id.linearLayoutBireysel)
	LinearLayout linearLayoutBireysel;
	@BindView(R.id.linearLayoutKurumsal)
	LinearLayout linearLayoutKurumsal;

	@BindView(R.id.textViewRegisterCaption)
	TextView textViewRegisterCaption;

	@BindView(R.id.inputLayoutNameSurnameBireysel)TextInputLayout inputLayoutNameSurnameBireysel;
	@BindView(R.id.editTextNameSurnameBireysel)EditText editTextNameSurnameBireysel;

	@BindView(R.id.inputLayoutEmailBireysel)TextInputLayout inputLayoutEmailBireysel;
	@BindView(R.id.editTextEmailBireysel)EditText editTextEmailBireysel;

	@BindView(R.id.inputLayoutPasswordBireysel)TextInputLayout inputLayoutPasswordBireysel;
	@BindView(R.id.editTextPasswordBireysel)EditText editTextPasswordBireysel;

	@BindView(R.id.inputLayoutKimlikNoBireysel)TextInputLayout inputLayoutKimlikNoBireysel;
	@BindView(R.id.editTextKimlikNoBireysel)EditText editTextKimlikNoBireysel;

	@BindView(R.id.inputLayoutPhoneBireysel)TextInputLayout inputLayoutPhoneBireysel;
	@BindView(R.id.editTextPhoneBireysel)EditText editTextPhoneBireysel;

	@BindView(R.id.inputLayoutAdresBireysel)TextInputLayout inputLayoutAdresBireysel;
	@BindView(R.id.editTextAdresBireysel)EditText editTextAdresBireysel;

	@BindView(R.id.inputLayoutUnvanKurumsal)TextInputLayout inputLayoutUnvanKurumsal;
	@BindView(R.id.editTextUnvanKurumsal)EditText editTextUnvanKurumsal;

	@BindView(R.id.inputLayoutPasswordKurumsal)TextInputLayout inputLayoutPasswordKurumsal;
	@BindView(R.id.editTextPasswordKurumsal)EditText editTextPasswordKurumsal;

	@BindView(R.id.inputLayoutEmailKurumsal)TextInputLayout inputLayoutEmailKurumsal;
	@BindView(R.id.editTextEmailKurumsal)EditText editTextEmailKurumsal;

	@BindView(R.id.inputLayoutPhoneKurumsal)TextInputLayout inputLayoutPhoneKurumsal;
	@BindView(R.id.editTextPhoneKurumsal)EditText editTextPhoneKurumsal;

	@BindView(R.id.inputLayoutVergiDairesiKurumsal)TextInputLayout inputLayoutVergiDairesiKurumsal;
	@BindView(R.id.editTextVergiDairesiKurumsal)EditText editTextVergiDairesiKurumsal;

	@BindView(R.id.inputLayoutVergiKimlikNoKurumsal)TextInputLayout inputLayoutVergiKimlikNoKurumsal;
	@BindView(R.id.editTextVergiKimlikNoKurumsal)EditText editTextVergiKimlikNoKurumsal;

	@BindView(R.id.inputLayoutAdresKurumsal)TextInputLayout inputLayoutAdresKurumsal;
	@BindView(R.id.editTextAdresKurumsal)EditText editTextAdresKurumsal;

	@BindView(R.id.buttonSignBireysel)Button buttonSignBireysel;
	@BindView(R.id.buttonSignKurumsal)Button buttonSignKurumsal;

	@BindView(R.id.linearLayoutPasswordBireysel)LinearLayout linearLayoutPasswordBireysel;
	@BindView(R.id.viewPasswordBireysel)View viewPasswordBireysel;

	@BindView(R.id.linearLayoutPasswordKurumsal)LinearLayout linearLayoutPasswordKurumsal;
	@BindView(R.id.viewPasswordKurumsal)View viewPasswordKurumsal;

	/**
	 * Single dialog reused for both the register and the follow-up login request; each callback
	 * dismisses it before deciding whether to show it again.
	 */
	ProgressDialog progressDialog;
	/**
	 * Holds the Member built by the last submit, so the nested login callback can read the email
	 * and password that were just registered.
	 */
	Member member;
	/**
	 * Static handle set in onCreate; the login callbacks use it as the Context for PrefManager,
	 * the Intent and openActivity.
	 */
	public static RegisterActivity mInstance;

	public Activity mSelectedActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Views must be bound here, before mInstance, the dialog or initSegmented touch any of the
		// bound fields.
		ButterKnife.bind(this);
		mInstance = this;
		progressDialog = new ProgressDialog(this);

		initSegmented();

		// Guest mode is read once here for the labels and visibility, and read again on every
		// submit, so both places follow the same singleton flag.
		if (CSingleton.getInstance().mIsGuestBuying) {
			buttonSignBireysel.setText("DEVAM ET");
			buttonSignKurumsal.setText("DEVAM ET");

			// Each password row and its separator view are hidden together, which is why both
			// handlers skip password validation in guest mode.
			linearLayoutPasswordBireysel.setVisibility(View.GONE);
			viewPasswordBireysel.setVisibility(View.GONE);

			linearLayoutPasswordKurumsal.setVisibility(View.GONE);
			viewPasswordKurumsal.setVisibility(View.GONE);

			textViewRegisterCaption.setText("Fatura Bilgileri,");
		} else {

			buttonSignBireysel.setText("\u00dcYE OL");
			buttonSignKurumsal.setText("\u00dcYE OL");

			linearLayoutPasswordBireysel.setVisibility(View.VISIBLE);
			viewPasswordBireysel.setVisibility(View.VISIBLE);

			linearLayoutPasswordKurumsal.setVisibility(View.VISIBLE);
			viewPasswordKurumsal.setVisibility(View.VISIBLE);

			textViewRegisterCaption.setText("\u00dcyelik Bilgileri,");
		}
	}

	/**
	 * Tints the segmented control with the app color and wires the listener that shows exactly one
	 * of the two form layouts.
	 */
	public void initSegmented(){

		segmentedGroup.setTintColor(getResources().getColor(R.color.appcolor));
		segmentedGroup.setOnCheckedChangeListener(new segmentedCheckedChangeListener());
		// The listener is attached before this toggle, so if the toggle changes the checked state
		// the listener runs and shows the individual form first.
		radioBireysel.toggle();
	}
	/**
	 * Receives every check change in the group but ignores the passed id and reads radioBireysel
	 * directly: checked shows the individual layout, anything else shows the corporate one.
	 */
	class segmentedCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int i) {

			if(radioBireysel.isChecked()){

				linearLayoutKurumsal.setVisibility(View.GONE);
				linearLayoutBireysel.setVisibility(View.VISIBLE);
			}
			else{

				linearLayoutBireysel.setVisibility(View.GONE);
				linearLayoutKurumsal.setVisibility(View.VISIBLE);
			}
		}
	}

	@OnClick(R.id.buttonSignBireysel)
	void buttonSignBireysel() {

		//Check for name surname
		if(validateBireyselNameSurname()==false){
			return;
		}

		if(validateBireyselEmail()==false){
			return;
		}

		// Password is checked only for a real sign-up; in guest mode the field is hidden and a
		// generated password is used instead.
		if (!CSingleton.getInstance().mIsGuestBuying) {
			if(validateBireyselPassword()==false){
				return;
			}
		}

		if(validateBireyselPhone()==false){
			return;
		}

		if(validateBireyselAdres()==false){
			return;
		}

		// Reached only when every check above passed; each validator returns at the first empty
		// field, so later fields may keep errors from an earlier attempt.
		UtilityFunctions.hideKeyboard(this);
		progressDialog.setMessage("\u0130\u015flem Yap\u0131l\u0131yor");
		progressDialog.setIndeterminate(true);
		progressDialog.show();

		String name = "";
		String surname = "";

		// Splits at the last space so multi-word first names stay together: "Ali Veli Can" gives
		// index 8, name "Ali Veli", surname "Can".
		int lastSpaceIndex = editTextNameSurnameBireysel.getText().toString().lastIndexOf(" ");
		// An index of 0 (leading space only, as in " Ali") or -1 (no space) falls to the else
		// branch; "Ali " gives index 3, name "Ali" and, after trim, an empty surname.
		if(lastSpaceIndex > 0){

			name = editTextNameSurnameBireysel.getText().toString().substring(0,lastSpaceIndex);
			surname = editTextNameSurnameBireysel.getText().toString().substring(lastSpaceIndex).trim();

		}else{

			name = editTextNameSurnameBireysel.getText().toString();
			surname = "";
		}

		member = new Member();

		member.name = name;
		member.surname = surname;

		// A guest never typed a password, so one is generated here and later reused for the
		// automatic login below.
		if (CSingleton.getInstance().mIsGuestBuying) {
			member.password = UtilityFunctions.generateRandomPassword(6, false, true, true, false);
		} else {
			member.password = editTextPasswordBireysel.getText().toString();
		}

		member.tckimlik_no = editTextKimlikNoBireysel.getText().toString();
		member.phonenumber = editTextPhoneBireysel.getText().toString();
		member.email = editTextEmailBireysel.getText().toString();
		member.faturaAdresi = editTextAdresBireysel.getText().toString();
		// user_type separates the two forms: 0 here, 1 in the corporate handler.
		member.user_type = 0;//0 is for bireysel

		// The outcome is decided from hasError alone; on success the path splits by guest mode, on
		// error a snackbar is shown and the screen stays open.
		ServerFunctions.Register(member, new ServerFunctions.OnTaskCompleted() {

			@Override
			public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

				// Dismissed first so that the guest branch can show the same dialog again for the
				// login request.
				progressDialog.dismiss();
				if (hasError == false) {

					if (CSingleton.getInstance().mIsGuestBuying) {
						progressDialog.setMessage("\u0130\u015flem Yap\u0131l\u0131yor");
						progressDialog.setIndeterminate(true);
						progressDialog.show();

						// Logs in with the credentials just registered, read from the member field
						// rather than the form.
						ServerFunctions.Login(member.email, member.password, new ServerFunctions.OnTaskCompleted() {
							@Override
							public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

								progressDialog.dismiss();
								boolean isLoginSuccess = false;
								// Success is judged by whether the singleton now holds a login
								// result, not by the flags passed to this callback.
								if (CSingleton.getInstance().Login() != null) {
									isLoginSuccess = true;
								}

								if (isLoginSuccess) {

									// Credentials are stored before the fragments reload, so pages
									// that depend on login see the new session.
									new PrefManager(mInstance).setLogin(member.email, member.password);
									// reload pages related to login
									if (Fragment1Main.mInstance != null) {
										Fragment1Main.mInstance.reloadPages();
									}

									if (Fragment5Main.mInstance != null) {
										Fragment5Main.mInstance.reloadPages();
									}
									// go open paymentActivity
									final Intent intent = new Intent(mInstance, PaymentActivity.class);
									// A zero delay still posts openActivity as a later message
									// instead of running it inside this callback.
									new Handler().postDelayed(new Runnable() {

										public void run() {

											UtilityFunctions.openActivity(mInstance, intent, true,false);
										}
									}, 0);

								}
								else {
									// Login failure only shows a snackbar; the account already
									// registered above is left as it is.
									UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content),"Kay\u0131t Ba\u015far\u0131s\u0131z",false,true);
									return;
								}
							}
						});
					} else {
						UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), "\u00dcyelik kayd\u0131n\u0131z yap\u0131ld\u0131", false, true);
						// Waits one second before finishing so the success snackbar is visible
						// briefly.
						new Handler().postDelayed(new Runnable() {

							public void run() {

								RegisterActivity.this.finish();
							}
						}, 1000);
					}
				}
				else {
					// Reached when registration reports an error; the form keeps its input for
					// another try.
					UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content),"Hata, Kay\u0131t Yap\u0131lamad\u0131",false,true);
				}
			}
		});
	}

	/**
	 * Mirrors the individual handler, but validates password before email and has no name split or
	 * identity number.
	 */
	@OnClick(R.id.buttonSignKurumsal)
	void buttonSignKurumsal() {

		if(validateKurumsalUnvan()==false){
			return;
		}

		// Same guest rule as the individual form: the hidden corporate password field is skipped.
		if (!CSingleton.getInstance().mIsGuestBuying) {
			if(validateKurumsalPassword()==false){
				return;
			}
		}

		if(validateKurumsalEmail()==false){
			return;
		}

		if(validateKurumsalPhone()==false){
			return;
		}

		if(validateKurumsalVergiDairesi()==false){
			return;
		}

		if(validateKurumsalVergiKimlikNo()==false){
			return;
		}

		if(validateKurumsalAdres()==false){
			return;
		}

		UtilityFunctions.hideKeyboard(this);
		progressDialog.setMessage("\u0130\u015flem Yap\u0131l\u0131yor");
		progressDialog.setIndeterminate(true);
		progressDialog.show();

		// A fresh Member is built on each submit, replacing the one any earlier submit left in the
		// field.
		member = new Member();
		member.name = editTextUnvanKurumsal.getText().toString();
		// Corporate sign-ups send the title as the name and a single space as surname, not an
		// empty string.
		member.surname = " ";
		// Same choice as the individual form, written as a conditional: generated in guest mode,
		// typed otherwise.
		member.password = CSingleton.getInstance().mIsGuestBuying ? UtilityFunctions.generateRandomPassword(6, false, true, true, false) : editTextPasswordKurumsal.getText().toString();
		member.tckimlik_no = " ";//Kurumsal icin kimlik no yok
		member.vergiDairesi = editTextVergiDairesiKurumsal.getText().toString();
		member.vergiNo = editTextVergiKimlikNoKurumsal.getText().toString();
		member.phonenumber = editTextPhoneKurumsal.getText().toString();
		member.email = editTextEmailKurumsal.getText().toString();
		member.faturaAdresi = editTextAdresKurumsal.getText().toString();
		// Corporate members are sent with type 1; tax office and tax number are set only on this
		// path.
		member.user_type = 1;//1 is for kurumsal

		// Same completion flow as the individual form: dismiss, then finish after a delay, or in
		// guest mode log in and open payment.
		ServerFunctions.Register(member, new ServerFunctions.OnTaskCompleted() {
			@Override
			public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

				progressDialog.dismiss();
				if (hasError == false) {

					if (CSingleton.getInstance().mIsGuestBuying) {
						progressDialog.setMessage("\u0130\u015flem Yap\u0131l\u0131yor");
						progressDialog.setIndeterminate(true);
						progressDialog.show();

						ServerFunctions.Login(member.email, member.password, new ServerFunctions.OnTaskCompleted() {
							@Override
							public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {

								progressDialog.dismiss();
								boolean isLoginSuccess = false;
								// As in the individual flow, login is taken as successful only
								// when the singleton holds a login result.
								if (CSingleton.getInstance().Login() != null) {
									isLoginSuccess = true;
								}

								if (isLoginSuccess) {

									// Saved credentials are the generated guest password and the
									// corporate email.
									new PrefManager(mInstance).setLogin(member.email, member.password);
									// reload pages related to login
									if (Fragment1Main.mInstance != null) {
										Fragment1Main.mInstance.reloadPages();
									}

									if (Fragment5Main.mInstance != null) {
										Fragment5Main.mInstance.reloadPages();
									}
									// go open paymentActivity
									final Intent intent = new Intent(mInstance, PaymentActivity.class);
									// Posted with zero delay, as in the individual flow, so the
									// activity switch runs after this callback returns.
									new Handler().postDelayed(new Runnable() {

										public void run() {

											UtilityFunctions.openActivity(mInstance, intent, true,false);
										}
									}, 0);

								}
								else {
									UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content),"Kay\u0131t Ba\u015far\u0131s\u0131z",false,true);
									return;
								}
							}
						});
					} else {
						UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), "\u00dcyelik kayd\u0131n\u0131z yap\u0131ld\u0131", false, true);
						// Closes this screen one second after the success snackbar, the same
						// timing as the individual form.
						new Handler().postDelayed(new Runnable() {

							public void run() {

								RegisterActivity.this.finish();
							}
						}, 1000);
					}
				}
				else {
					// Registration error for the corporate form; nothing is saved and the dialog
					// is already dismissed.
					UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content),"Hata, Kay\u0131t Yap\u0131lamad\u0131",false,true);
				}
			}
		});
	}



	// Validation Part Begins Here


	// BIREYSEL

	private boolean validateBireyselNameSurname() {

		// Each validator follows one pattern: an empty field sets the layout's error text, moves
		// focus to the field and returns false; a non-empty field clears the error and returns
		// true.
		if (TextUtils.isEmpty(editTextNameSurnameBireysel.getText().toString())) {
			inputLayoutNameSurnameBireysel.setError(getString(R.string.enter_name_surname));
			UtilityFunctions.requestFocus(editTextNameSurnameBireysel,this);
			return false;
		} else {
			// Disabling the error clears any message left from an earlier failed submit for this
			// field.
			inputLayoutNameSurnameBireysel.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateBireyselEmail() {

		if (TextUtils.isEmpty(editTextEmailBireysel.getText().toString())) {
			inputLayoutEmailBireysel.setError(getString(R.string.enter_mail));
			UtilityFunctions.requestFocus(editTextEmailBireysel, this);
			return false;
		} else {
			inputLayoutEmailBireysel.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateBireyselPassword() {

		if (TextUtils.isEmpty(editTextPasswordBireysel.getText().toString())) {
			inputLayoutPasswordBireysel.setError(getString(R.string.enter_password));
			UtilityFunctions.requestFocus(editTextPasswordBireysel, this);
			return false;
		} else {
			inputLayoutPasswordBireysel.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateBireyselKimlikNo() {

		if (TextUtils.isEmpty(editTextKimlikNoBireysel.getText().toString())) {
			inputLayoutKimlikNoBireysel.setError(getString(R.string.enter_kimlikno));
			UtilityFunctions.requestFocus(editTextKimlikNoBireysel, this);
			return false;
		} else {
			inputLayoutKimlikNoBireysel.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateBireyselPhone() {

		if (TextUtils.isEmpty(editTextPhoneBireysel.getText().toString())) {
			inputLayoutPhoneBireysel.setError(getString(R.string.enter_phone));
			UtilityFunctions.requestFocus(editTextPhoneBireysel, this);
			return false;
		} else {
			inputLayoutPhoneBireysel.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateBireyselAdres() {

		if (TextUtils.isEmpty(editTextAdresBireysel.getText().toString())) {
			inputLayoutAdresBireysel.setError(getString(R.string.enter_adres));
			UtilityFunctions.requestFocus(editTextAdresBireysel, this);
			return false;
		} else {
			inputLayoutAdresBireysel.setErrorEnabled(false);
		}

		return true;
	}









	// KURUMSAL

	private boolean validateKurumsalUnvan() {

		// First corporate check, so an empty title stops the submit before any other field is
		// examined.
		if (TextUtils.isEmpty(editTextUnvanKurumsal.getText().toString())) {
			inputLayoutUnvanKurumsal.setError(getString(R.string.enter_unvan));
			UtilityFunctions.requestFocus(editTextUnvanKurumsal,this);
			return false;
		} else {
			inputLayoutUnvanKurumsal.setErrorEnabled(false);
		}

		return true;
	}

	/**
	 * Called only outside guest mode; in guest mode this layout's error state is left unchanged.
	 */
	private boolean validateKurumsalPassword() {

		if (TextUtils.isEmpty(editTextPasswordKurumsal.getText().toString())) {
			inputLayoutPasswordKurumsal.setError(getString(R.string.enter_password));
			UtilityFunctions.requestFocus(editTextPasswordKurumsal, this);
			return false;
		} else {
			inputLayoutPasswordKurumsal.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateKurumsalEmail() {

		if (TextUtils.isEmpty(editTextEmailKurumsal.getText().toString())) {
			inputLayoutEmailKurumsal.setError(getString(R.string.enter_mail));
			UtilityFunctions.requestFocus(editTextEmailKurumsal, this);
			return false;
		} else {
			inputLayoutEmailKurumsal.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateKurumsalPhone() {

		if (TextUtils.isEmpty(editTextPhoneKurumsal.getText().toString())) {
			inputLayoutPhoneKurumsal.setError(getString(R.string.enter_phone));
			UtilityFunctions.requestFocus(editTextPhoneKurumsal, this);
			return false;
		} else {
			inputLayoutPhoneKurumsal.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateKurumsalVergiDairesi() {

		if (TextUtils.isEmpty(editTextVergiDairesiKurumsal.getText().toString())) {
			inputLayoutVergiDairesiKurumsal.setError(getString(R.string.enter_vergidairesi));
			UtilityFunctions.requestFocus(editTextVergiDairesiKurumsal, this);
			return false;
		} else {
			inputLayoutVergiDairesiKurumsal.setErrorEnabled(false);
		}

		return true;
	}

	private boolean validateKurumsalVergiKimlikNo() {

		if (TextUtils.isEmpty(editTextVergiKimlikNoKurumsal.getText().toString())) {
			inputLayoutVergiKimlikNoKurumsal.setError(getString(R.string.enter_vergikimlikno));
			UtilityFunctions.requestFocus(editTextVergiKimlikNoKurumsal, this);
			return false;
		} else {
			inputLayoutVergiKimlikNoKurumsal.setErrorEnabled(false);
		}

		return true;
	}

	/**
	 * Last corporate check; when it passes, the handler proceeds to build the Member and send it.
	 */
	private boolean validateKurumsalAdres() {

		if (TextUtils.isEmpty(editTextAdresKurumsal.getText().toString())) {
			inputLayoutAdresKurumsal.setError(getString(R.string.enter_adres));
			UtilityFunctions.requestFocus(editTextAdresKurumsal, this);
			return false;
		} else {
			inputLayoutAdresKurumsal.setErrorEnabled(false);
		}

		return true;
	}
}
