/*
 * A dialog fragment that gathers quick-search filters and turns them into a SearchRequest sent
 * through ServerFunctions.Search. The filters are a parent and child category, an optional age
 * range, a date window of today, this week or this month, and an optional "nearby" position.
 * onCreateView binds the widgets and then runs the init methods, which wire the category spinners,
 * the age switch, the segmented tint and the location check box. The search button reads those
 * widgets into a request and, when the check box is on, waits for a position before calling
 * goSearch. State is shared through CSingleton (category lists and the isQuickSearchWillBeShow
 * flag) and through the static mInstance fields of this class, MainActivity and Fragment2Main.
 */
package com.weldato.fragments.page3.detail.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.weldato.MainActivity;
import com.weldato.R;
import com.weldato.entities.Category;
import com.weldato.entities.SearchRequest;
import com.weldato.fragments.page2.Fragment2Main;
import com.weldato.fragments.page2.adapter.SpinnerAdapterFilter;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rm.rmswitch.RMSwitch;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogQuickSearch extends DialogFragment {
    /**
     * Holds the dialog created in onCreateDialog, after its title bar has been removed.
     */
    public Dialog            myDialog       ;

    public  static  String  TAG = "DialogQuickSearch";

    public View rootView;
    /**
     * Guard consumed by the parent spinner's listener; initSpinner sets it to true before
     * attaching the listener.
     */
    public boolean           firstCallSpinner1;
    /**
     * Points at the most recent instance made by newInstance; each call replaces it, and nothing
     * in this class clears it.
     */
    public static DialogQuickSearch mInstance;
    public static DialogQuickSearch newInstance(){
        mInstance = new DialogQuickSearch();
        return mInstance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached, and ButterKnife.bind must run before any widget field
        // is touched, because every init method below dereferences those fields.
        rootView = inflater.inflate(R.layout.dialog_quick_search, container, false);
        ButterKnife.bind(this,rootView);
        // When the singleton flag is false, the first title gets the quick-search text and the
        // second title is hidden; when it is true, both keep their layout state.
        if(!CSingleton.getInstance().isQuickSearchWillBeShow){
            textViewTitle1.setText("Hızlı Arama");
            textViewTitle2.setVisibility(View.GONE);
        }
        initSpinner();
        initSeekBars();
        initSegmented();
        initCheckBox();
        // The flag is reset after each view creation, so the next opening shows the plain title
        // unless something sets it again.
        CSingleton.getInstance().isQuickSearchWillBeShow = false;

        return rootView;
    }
    public void initSpinner() {

        List<Category> categories = CSingleton.getInstance().getParentCategoryList();

        // Starts empty, so the child spinner offers nothing but its hint until a parent category
        // is chosen.
        ArrayList<Category> arrayList = new ArrayList<>();

        spinnerKategori1.setAdapter(new SpinnerAdapterFilter(getActivity(), categories,"Kategori"));
        // Set before the listener is attached so that the selection event caused by the adapter is
        // the one that gets swallowed.
        firstCallSpinner1 = true;
        spinnerKategori2.setAdapter(new SpinnerAdapterFilter(getActivity(), arrayList,"Alt Kategori"));
        spinnerKategori1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first call comes from setting the adapter, not from the user
                if(firstCallSpinner1){
                    firstCallSpinner1 = false;
                    return;
                }
                // Children are looked up by the selected parent's id; the cast relies on
                // SpinnerAdapterFilter items being Category objects.
                List<Category> categories = CSingleton.getInstance().getChildCategoryList(((Category)spinnerKategori1.getSelectedItem()).id);
                // A fresh adapter replaces the old one, which also resets the child selection
                // whenever the parent changes.
                spinnerKategori2.setAdapter(new SpinnerAdapterFilter(getActivity(), categories,"Alt Kategori"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    public void initSeekBars(){
        switchAge.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked) {
                enableOrDisableSwitch(1,isChecked);
            }
        });
        // The age controls start greyed out; buttonSearch reads switchAge.isChecked(), not the
        // seekbar's enabled state, so the switch must begin unchecked for the two to agree.
        enableOrDisableSwitch(1,false);
        seekBarAge.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // Both labels show the raw range value followed by the age suffix, and they update
                // on every move of a thumb.
                textViewLeftAge.setText(String.valueOf(minValue)+"YAŞ");
                textViewRightAge.setText(String.valueOf(maxValue)+"YAŞ");
            }
        });
    }
    /**
     * Only switch number 1 is handled, and any other value does nothing. Enabling gives black
     * labels and app-coloured highlight and thumbs; disabling greys every part. The bar background
     * stays very light grey in both states.
     */
    public void enableOrDisableSwitch(int whichSwitch,boolean isEnabled){
        if(whichSwitch == 1) {
            if(isEnabled) {
                imageViewAge.setImageResource(R.drawable.ic_1_2);
                textViewLeftAge.setTextColor(getResources().getColor(R.color.black));
                textViewRightAge.setTextColor(getResources().getColor(R.color.black));
                seekBarAge.setEnabled(true);
                seekBarAge.setBarColor(getResources().getColor(R.color.verylightgray));
                seekBarAge.setBarHighlightColor(getResources().getColor(R.color.appcolor));
                seekBarAge.setLeftThumbColor(getResources().getColor(R.color.appcolor));
                seekBarAge.setLeftThumbHighlightColor(getResources().getColor(R.color.appcolor));
                seekBarAge.setRightThumbColor(getResources().getColor(R.color.appcolor));
                seekBarAge.setRightThumbHighlightColor(getResources().getColor(R.color.appcolor));
            }else{
                imageViewAge.setImageResource(R.drawable.ic_2_2);
                textViewLeftAge.setTextColor(getResources().getColor(R.color.verylightgray));
                textViewRightAge.setTextColor(getResources().getColor(R.color.verylightgray));
                seekBarAge.setEnabled(false);
                seekBarAge.setBarColor(getResources().getColor(R.color.verylightgray));
                seekBarAge.setBarHighlightColor(getResources().getColor(R.color.verylightgray));
                seekBarAge.setLeftThumbColor(getResources().getColor(R.color.verylightgray));
                seekBarAge.setLeftThumbHighlightColor(getResources().getColor(R.color.verylightgray));
                seekBarAge.setRightThumbColor(getResources().getColor(R.color.verylightgray));
                seekBarAge.setRightThumbHighlightColor(getResources().getColor(R.color.verylightgray));

            }

        }

    }
    public void initSegmented(){
        segmentedGroup.setTintColor(getResources().getColor(R.color.appcolor));
    }

    public void initCheckBox(){
        // Only checking the box starts the permission flow; unchecking it needs no action, because
        // buttonSearch just skips the location step.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Dexter asks for fine location and reports the outcome to the listener below.
                    Dexter.withActivity(getActivity())
                            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    // Permission alone is not enough: with location services off,
                                    // the box is unchecked again. A box that stays checked
                                    // therefore means that both held when it was ticked.
                                    if (!UtilityFunctions.isLocationServiceEnabled(getActivity())) {
                                        showLocationSettingsDialog();
                                        checkBox1.setChecked(false);
                                    }

                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    Log.i("PERMISSION","onPermissionDenied");
                                    // After a permanent denial the system prompt no longer
                                    // appears, so the app's settings page is offered instead. Any
                                    // denial unchecks the box, as no position can be read.
                                    if (response.isPermanentlyDenied()) {
                                        showAppSettingsDialog();
                                    }
                                    checkBox1.setChecked(false);
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    Log.i("PERMISSION","onPermissionRationaleShouldBeShown");
                                    // The request goes on to the system prompt without any custom
                                    // explanation being shown first.
                                    token.continuePermissionRequest();
                                }
                            }).check();

                }
            }
        });
    }

    /**
     * Bound through the binding class, which calls this on a click of the search button.
     */
    @OnClick(R.id.buttonSearch)
    void buttonSearch(){
        Category parentCategory  = (Category) spinnerKategori1.getSelectedItem();
        Category subCategory  = (Category) spinnerKategori2.getSelectedItem();
        boolean  isMainCategorySelected = false;
        int      mainCategoryId = 0;

        // the sub category wins over the main category; -1 means "all"
        if(subCategory.id != 0){
            isMainCategorySelected = true;
            mainCategoryId = subCategory.id != -1 ? subCategory.id : 0;
        }
        if(mainCategoryId == 0) {
            if (parentCategory.id != 0) {
                isMainCategorySelected = true;
                mainCategoryId = parentCategory.id != -1 ? parentCategory.id : 0;
            }
        }
        boolean  isAgePicked = switchAge.isChecked();
        SearchRequest sr = new SearchRequest();
        // categoryId is left at its SearchRequest default unless a real, non-zero id was resolved.
        if(isMainCategorySelected && mainCategoryId != 0) {
            sr.categoryId = mainCategoryId;
        }
        if(isAgePicked) {
            sr.age1 = seekBarAge.getSelectedMinValue().intValue();
            sr.age2 = seekBarAge.getSelectedMaxValue().intValue();
        }
        // cal starts at the current moment, so both bounds keep the current time of day. Any state
        // in which neither radio1 nor radio2 is checked falls to the month branch.
        Calendar cal = Calendar.getInstance();
        if             (radio1.isChecked()){
            sr.date1 = cal.getTime();
            sr.date2 = cal.getTime();
        }else if (radio2.isChecked()){
            // With Monday as the first day, the week is Monday to Sunday. For example, on
            // Wednesday the 10th the range runs from Monday the 8th to Sunday the 14th.
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            sr.date1 = cal.getTime();
            cal.add(Calendar.DAY_OF_MONTH,6);
            sr.date2 = cal.getTime();
        }else{
            // Day 1 plus (days in month - 1) lands on the last day; for a 30-day month that is 1 +
            // 29 = 30. The maximum is read from a new Calendar for the same current month.
            cal.set(Calendar.DAY_OF_MONTH,1);
            sr.date1 = cal.getTime();
            cal.add(Calendar.DAY_OF_MONTH,Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)-1);
            sr.date2 = cal.getTime();
        }
        // A cached last position is used at once. Without one, a single fix is requested and
        // goSearch runs later from its callback, so the dialog stays open until a position
        // arrives.
        if(checkBox1.isChecked()){
            Location location = SmartLocation.with(getActivity()).location().getLastLocation();
            if (location == null){
                SmartLocation.with(getActivity()).location()
                        .oneFix()
                        .start(new OnLocationUpdatedListener() {
                            @Override
                            public void onLocationUpdated(Location location) {
                                sr.lat = location.getLatitude();
                                sr.lon = location.getLongitude();
                                goSearch(sr);
                            }
                        });
            }else{
                sr.lat = location.getLatitude();
                sr.lon = location.getLongitude();
                goSearch(sr);
            }
        }else{
            goSearch(sr);
        }
    }
    @OnClick(R.id.imageViewClose)
    void imageViewClose(){
        dismiss();
    }
    /**
     * Dismisses first, switches the main activity to tab index 1, and brackets the request with
     * startCall and stopCall on Fragment2Main. The callback runs the same refresh steps whatever
     * callFailed and hasError say, and it needs both static instances to be non-null.
     */
    public void goSearch(SearchRequest searchRequest){
        this.dismiss();
        MainActivity.mInstance.selectTab(1);
        Fragment2Main.mInstance.startCall();
        ServerFunctions.Search(searchRequest, new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                Fragment2Main.mInstance.initSpinner();
                Fragment2Main.mInstance.autoCompleteTextSearch.setText("");
                Fragment2Main.mInstance.stopCall();
                Fragment2Main.mInstance.reloadPages();
                Fragment2Main.mInstance.closeFilterPage();
            }
        });
    }
    /**
     * Shown when permission is granted but location services are off; the positive button opens
     * the system location settings.
     */
    private void showLocationSettingsDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Konum Servisleri");
        builder.setMessage("Weldato'ın size yol tarifi verebilmesi için konum ayarlarının açık olması gerekiyor.");
        builder.setPositiveButton("Ayarlara git", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);

            }
        });
        builder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.show();
    }
    /**
     * Shown only after a permanent denial, when the system prompt can no longer appear; the
     * positive button leads to openSettings.
     */
    private void showAppSettingsDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Konum İzni Gerekli");
        builder.setMessage("Weldato yol tarifi verebilmek için konum izni alması gerekiyor. Bu izni uygulama ayarlarından verebilirsiniz.");
        builder.setPositiveButton("Ayarlara git", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * These fields are assigned by DialogQuickSearch_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.textViewTitle2)    TextView textViewTitle2;
    @BindView(R.id.textViewTitle1)    TextView textViewTitle1;
    @BindView(R.id.spinnerKategori1)  Spinner  spinnerKategori1;
    @BindView(R.id.spinnerKategori2)  Spinner  spinnerKategori2;
    @BindView(R.id.imageViewAge)      ImageView  imageViewAge;
    @BindView(R.id.textViewTitleAge)  TextView  textViewTitleAge;
    @BindView(R.id.textViewLeftAge)   TextView  textViewLeftAge;
    @BindView(R.id.textViewRightAge)  TextView  textViewRightAge;
    @BindView(R.id.switchAge)         RMSwitch  switchAge;
    @BindView(R.id.seekBarAge)        CrystalRangeSeekbar  seekBarAge;
    @BindView(R.id.segmentedGroup)    SegmentedGroup  segmentedGroup;
    @BindView(R.id.radio1)            RadioButton  radio1;
    @BindView(R.id.radio2)            RadioButton  radio2;
    @BindView(R.id.radio3)            RadioButton  radio3;
    @BindView(R.id.checkBox1)         CheckBox  checkBox1;
    @BindView(R.id.imageViewClose)         ImageView  imageViewClose;

    @BindView(R.id.buttonSearch)      Button  buttonSearch;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to happen before the window's content is set, which DialogFragment
        // does later, so the title removal is done here rather than in onCreateView.
        myDialog =  super.onCreateDialog(savedInstanceState);
        // hide to default title for Dialog
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // return the instance


        return myDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A position still awaited for "nearby" is not wanted once the dialog is closed, so no
        // search runs after the user has left it.
        SmartLocation.with(getActivity()).location().stop();
    }
    /**
     * Request code passed when the app-details settings screen is launched from openSettings.
     */
    private static final int REQUEST_PERMISSION_SETTING = 101;
    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI holding this app's package name makes the system open the details page
        // of this app rather than a generic list.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }
}
