/*
 * Lets the logged-in member edit birth date, gender, billing details and interests. On start, it
 * logs in again with stored credentials to refresh the member held by CSingleton and then fills
 * the form from that member. Separately, it loads the full interest list and builds one switchable
 * row per interest. Saving copies the current member, overwrites the edited fields, and sends the
 * checked interests and the member update as two independent requests. On success it stores the
 * new member and closes the screen after a short message. Individuals (user_type 0) and
 * institutions see different field groups.
 */
package com.weldato.fragments.page1.detail;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.entities.Interest;
import com.weldato.entities.Member;
import com.weldato.fragments.page1.detail.adapter.InterestAdapter;
import com.weldato.fragments.page1.detail.adapter.InterestItem;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditInfoActivity extends AppCompatActivity {

    /**
     * A static reference to the most recent instance, set in onCreate.
     */
    public static EditInfoActivity mInstance;
    @BindView(R.id.textViewNameSurname)
    TextView textViewNameSurname;
    @BindView(R.id.birthdate)
    EditText birthdate;
    /**
     * These are reset to today's date on each click and passed as the picker's starting date, so
     * the picker never opens on the date already in the field.
     */
    private int mYear, mMonth, mDay;
    @OnClick(R.id.birthdate)
    void birthdateClick() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(EditInfoActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Calendar months are zero-based like monthOfYear. For example, picking 5
                        // March 1990 sets month 2 and formats as 05/03/1990, the same pattern
                        // buttonSave parses.
                        String formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                        birthdate.setText(formattedDate);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @BindView(R.id.switchGender)
    Switch switchGender;
    @BindView(R.id.editTextAdress)
    EditText editTextAdress;
    @BindView(R.id.editTextKimlik)
    EditText editTextKimlik;
    @BindView(R.id.interest_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.circleImageViewKurum)
    CircleImageView circleImageViewKurum;
    @BindView(R.id.linearLayoutKurum)
    LinearLayout linearLayoutKurum;
    @BindView(R.id.textViewUnvan)
    TextView textViewUnvan;
    @BindView(R.id.editTextVergiDairesi)
    EditText editTextVergiDairesi;
    @BindView(R.id.editTextVergiNo)
    EditText editTextVergiNo;
    @BindView(R.id.editTextKurumAdress)
    EditText editTextKurumAdress;
    @BindView(R.id.linearLayoutBirey)
    LinearLayout linearLayoutBirey;
    @BindView(R.id.circleImageViewBirey)
    CircleImageView circleImageViewBirey;
    @OnClick(R.id.switchGender)
    void switchGenderClick() {
        // The label follows the checked state. buttonSave and RefreshScreen use the same mapping:
        // checked means gender "1", unchecked means gender "0".
        if(switchGender.isChecked()) {
            switchGender.setText("Erkek");
        }
        else{
            switchGender.setText("Kadın");
        }
    }
    /**
     * Created once in onCreate and reused by every save, so buttonSave relies on onCreate having
     * run.
     */
    ProgressDialog progressDialog;
    /**
     * The rows of the interest list; the adapter writes each switch into them.
     */
    List<InterestItem> interestItems;

    @OnClick(R.id.buttonSave)
    void buttonSave() {
        // Every field is copied from the logged-in member first so the update carries the full
        // record; only the fields edited below are replaced.
        final Member member = new Member();
        member.id = CSingleton.getInstance().Login().id;
        member.name = CSingleton.getInstance().Login().name;
        member.surname = CSingleton.getInstance().Login().surname;
        member.password = CSingleton.getInstance().Login().password;
        member.tckimlik_no = CSingleton.getInstance().Login().tckimlik_no;
        member.email = CSingleton.getInstance().Login().email;
        member.gender = CSingleton.getInstance().Login().gender;
        member.dateofbirth = CSingleton.getInstance().Login().dateofbirth;
        member.address = CSingleton.getInstance().Login().address;
        member.country = CSingleton.getInstance().Login().country;
        member.location = CSingleton.getInstance().Login().location;
        member.phonenumber = CSingleton.getInstance().Login().phonenumber;
        member.photo = CSingleton.getInstance().Login().photo;
        member.user_type = CSingleton.getInstance().Login().user_type;
        member.vergiNo = CSingleton.getInstance().Login().vergiNo;
        member.vergiDairesi = CSingleton.getInstance().Login().vergiDairesi;
        member.faturaAdresi = CSingleton.getInstance().Login().faturaAdresi;

        SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy");
        ParsePosition pos = new ParsePosition(0);
        // Because a ParsePosition is passed, parse returns null instead of throwing when the text
        // does not match. Formatting that null then throws, the catch logs it, and dateofbirth
        // keeps the value copied above. Parsing is lenient by default: 05/03/1990 becomes
        // 1990-03-05, and 31/02/1990 rolls over to 1990-03-03.
        Date birthDate = sourceFormat.parse(birthdate.getText().toString(), pos);
        SimpleDateFormat destFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            member.dateofbirth = destFormat.format(birthDate);
        }catch (Exception e){
            Log.e("ERR",e.toString());
        }

        // Gender defaults to "0" and becomes "1" only when the switch is checked.
        member.gender = "0";
        if(switchGender.isChecked()){
            member.gender="1";
        }

        // user_type 0 takes the identity number and address from the individual group. Any other
        // type takes tax office, tax number and address from the institution group. In both cases,
        // the other group's fields keep the values copied above.
        if(member.user_type==0) {
            member.tckimlik_no = editTextKimlik.getText().toString();
            member.faturaAdresi = editTextAdress.getText().toString();
        }else{
            member.vergiDairesi = editTextVergiDairesi.getText().toString();
            member.vergiNo = editTextVergiNo.getText().toString();
            member.faturaAdresi = editTextKurumAdress.getText().toString();
        }


        UtilityFunctions.hideKeyboard(EditInfoActivity.this);

        // The dialog is shown before both requests start and is dismissed only from the
        // MemberUpdate callback.
        progressDialog.setMessage("Lütfen Bekleyiniz...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // interestItems stays null until setToListRecyclerview has built rows from a non-empty
        // list, so a save before that sends no interests. Only rows whose switch is on are sent;
        // for example, three rows with only the second on send one interest.
        if (interestItems != null) {
            List<Interest> chosen = new ArrayList<>();
            for (InterestItem item : interestItems)
                if (item.isChecked()) chosen.add(item.interest);
            // This request is not chained to MemberUpdate below, so either may finish first. Its
            // failure neither stops the member update nor shows anything to the user.
            ServerFunctions.SendInterests(member.id, chosen, new ServerFunctions.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                    if (!hasError)
                        setToListRecyclerview(CSingleton.getInstance().getInterestList());
                }
            });
        }
        ServerFunctions.MemberUpdate(member, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // On failure, the error message stays for 1500 ms, then the dialog closes and the
                // screen stays open so the user can try again.
                if (hasError) {
                    progressDialog.setMessage("Hata! Güncellenemedi!");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 1500);
                } else {
                    // Storing the sent member makes Login() reflect the edits without another
                    // fetch.
                    CSingleton.getInstance().Login().setMember(member);
                    progressDialog.setMessage("Teşekkürler");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            finish();
                        }
                    }, 1500);

                    // Rebuilds the rows immediately, before the delayed finish, marking them from
                    // the member's interests in Login().
                    setToListRecyclerview(CSingleton.getInstance().getInterestList());

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        mInstance = this;
        progressDialog = new ProgressDialog(this);

        //Güncelleme
        PrefManager prefManager = new PrefManager(EditInfoActivity.this);
        // Logs in again with the stored credentials to refresh the member before filling the form.
        // RefreshScreen runs even when hasError is true and shows whatever Login() holds.
        ServerFunctions.Login(prefManager.getEmail(), prefManager.getPassword(), new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                RefreshScreen();
            }
        });

        //Güncelleme
        ServerFunctions.getInterests(new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // The rows are built only when this call succeeds; on failure they never appear
                // and interestItems stays null.
                if (!hasError)
                    setToListRecyclerview(CSingleton.getInstance().getInterestList());
            }
        });

    }

    /**
     * Fills the form from the member currently held by Login(), choosing the field group by user
     * type.
     */
    void RefreshScreen(){
        // A null or non-matching dateofbirth makes parse or format throw, and the empty catch
        // leaves the field's current text. A good value such as 1990-03-05 shows as 05/03/1990.
        try {
            SimpleDateFormat destFormat = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            Date date = destFormat.parse(CSingleton.getInstance().Login().dateofbirth,pos);
            String formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(date);
            birthdate.setText(formattedDate);
        }
        catch (Exception e){}

        // Only the exact string "0" shows the switch unchecked; any other value, including null,
        // shows it checked.
        if ("0".equals(CSingleton.getInstance().Login().gender)){
            switchGender.setChecked(false);
            switchGender.setText("Kadın");
        }else{
            switchGender.setChecked(true);
            switchGender.setText("Erkek");
        }

        // user_type 0 shows the individual group and hides the institution group; any other value
        // does the reverse, matching the branch in buttonSave.
        if (CSingleton.getInstance().Login().user_type==0) {
            linearLayoutBirey.setVisibility(View.VISIBLE);
            linearLayoutKurum.setVisibility(View.GONE);
            textViewNameSurname.setText(CSingleton.getInstance().Login().getFullName());

            editTextKimlik.setText(CSingleton.getInstance().Login().tckimlik_no);
            editTextAdress.setText(CSingleton.getInstance().Login().faturaAdresi);

            // The photo path is joined to BASE_URL with a slash. The same colour is shown while
            // the image loads and if loading fails.
            String imageURL = ApiUtils.BASE_URL + "/" + CSingleton.getInstance().Login().photo;
            Utils.GetPicasso().load(imageURL)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()
                    .centerCrop()
                    .into(circleImageViewBirey);
        }
        else{
            linearLayoutBirey.setVisibility(View.GONE);
            linearLayoutKurum.setVisibility(View.VISIBLE);
            textViewUnvan.setText(CSingleton.getInstance().Login().name);

            editTextVergiDairesi.setText(CSingleton.getInstance().Login().vergiDairesi);
            editTextVergiNo.setText(CSingleton.getInstance().Login().vergiNo);
            editTextKurumAdress.setText(CSingleton.getInstance().Login().faturaAdresi);

            String imageURL = ApiUtils.BASE_URL + "/" + CSingleton.getInstance().Login().photo;
            Utils.GetPicasso().load(imageURL)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray)
                    .fit()
                    .centerCrop()
                    .into(circleImageViewKurum);
        }
    }

    /**
     * Builds one row per interest, switched on when the member's interests contain one with an
     * equal id. An empty list returns early, leaving any earlier rows, interestItems and adapter
     * in place.
     */
    public void setToListRecyclerview(List<Interest> interests) {
        if(interests.isEmpty()){
            return;
        }
        interestItems = new ArrayList<>();

        for(Interest interest:interests){
            InterestItem item = new InterestItem(interest);
            // Each interest is compared with the member's interests until the first match; ids are
            // compared by value with equals.
            for(Interest memberInterest:CSingleton.getInstance().Login().interests){
                if (interest.id.equals(memberInterest.id)){
                    item.setChecked(true);
                    break;
                }
            }
            interestItems.add(item);
        }

        // A new adapter and layout manager are set on every call, so each rebuild replaces the
        // rows and any switch changes not yet saved with states derived from Login().
        recyclerView.setAdapter(InterestAdapter.newInstance(this, interestItems));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
