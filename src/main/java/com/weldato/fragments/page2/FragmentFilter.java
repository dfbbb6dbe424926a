/*
 * Builds the search filter screen: two linked category spinners, a calendar that picks a date
 * range, and three switch-gated seek bars for age, distance and price. onCreateView binds the
 * views, then runs initSpinner, initCalendarView and initSeekBars. Those methods fill the adapters
 * and register listeners that keep the chosen dates in calendarSelectedFirstDate and
 * calendarSelectedLastDate, and keep labels and colors in step with the switches. buttonSearch
 * reads that state, builds a SearchRequest holding only the active criteria, and passes it to
 * ServerFunctions.Search. Fragment2Main.mInstance is used both to close this page and, once the
 * search completes, to reset and reload its own content.
 */
package com.weldato.fragments.page2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.weldato.R;
import com.weldato.entities.Category;
import com.weldato.entities.SearchRequest;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page2.adapter.SpinnerAdapterFilter;
import com.weldato.fragments.page2.decorator.DecoratorBetweenDate;
import com.weldato.fragments.page2.decorator.DecoratorEndDate;
import com.weldato.fragments.page2.decorator.DecoratorStartDate;
import com.weldato.fragments.page2.decorator.HighlightWeekendsDecorator;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;
import com.rm.rmswitch.RMSwitch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shared as one object through getInstance. The bound view fields are assigned by ButterKnife.bind
 * in onCreateView and are null until it runs.
 */
public class FragmentFilter extends BaseFragment
{
    //S--- Members
    public static FragmentFilter  mInstance    = null;
    /**
     * Returned by getFragmentTag, so every instance reports the same tag.
     */
    public static String          mTAG         = "FragmentFilter";
    /**
     * Raised by initSpinner right after the parent adapter is set. The first selection callback
     * clears it and returns, so only later callbacks reload the subcategory spinner.
     */
    public        boolean         firstCallSpinner1;
    /**
     * Holds the view inflated by the most recent onCreateView call.
     */
    public        View            rootView     = null;
    //E--- Members


    //S--- Views
    @BindView(R.id.linearLayoutGoBack)
    LinearLayout          linearLayoutGoBack;
    @BindView(R.id.calendarView)
    MaterialCalendarView  calendarView;
    @BindView(R.id.spinnerKategori1)
    Spinner               spinnerKategori1;
    @BindView(R.id.spinnerKategori2)
    Spinner               spinnerKategori2;

    /**
     * The age, range and price groups each have an icon, a switch, labels and a seek bar.
     * enableOrDisableSwitch recolors a whole group when its switch flips, and buttonSearch reads a
     * bar only while its switch is checked.
     */
    @BindView(R.id.imageViewAge)
    ImageView             imageViewAge;
    @BindView(R.id.switchAge)
    RMSwitch              switchAge;
    @BindView(R.id.textViewTitleAge)
    TextView              textViewTitleAge;
    @BindView(R.id.textViewLeftAge)
    TextView              textViewLeftAge;
    @BindView(R.id.textViewRightAge)
    TextView              textViewRightAge;
    @BindView(R.id.seekBarAge)
    CrystalRangeSeekbar   seekBarAge;


    @BindView(R.id.imageViewRange)
    ImageView             imageViewRange;
    @BindView(R.id.switchRange)
    RMSwitch              switchRange;
    @BindView(R.id.textViewTitleRange)
    TextView              textViewTitleRange;
    @BindView(R.id.textViewLeftRange)
    TextView              textViewLeftRange;
    @BindView(R.id.textViewRightRange)
    TextView              textViewRightRange;
    @BindView(R.id.textViewSeekBarRange)
    TextView              textViewSeekBarRange;
    /**
     * A single-thumb bar, unlike the age and price bars. Distance is therefore one value read
     * through getSelectedMinValue, and no right-thumb colors are set for it.
     */
    @BindView(R.id.seekBarRange)
    CrystalSeekbar        seekBarRange;


    @BindView(R.id.imageViewPrice)
    ImageView             imageViewPrice;
    @BindView(R.id.switchPrice)
    RMSwitch              switchPrice;
    @BindView(R.id.textViewTitlePrice)
    TextView              textViewTitlePrice;
    @BindView(R.id.textViewLeftPrice)
    TextView              textViewLeftPrice;
    @BindView(R.id.textViewRightPrice)
    TextView              textViewRightPrice;
    @BindView(R.id.seekBarPrice)
    CrystalRangeSeekbar   seekBarPrice;


    @BindView(R.id.buttonSearch)
    Button                buttonSearch;


    //E--- Views


    //S--- Calendar
    private Date        calendarSelectedFirstDate = null;
    /**
     * Set and cleared together with calendarSelectedFirstDate by both calendar listeners.
     * buttonSearch counts a date as chosen only when both fields are non-null.
     */
    private Date        calendarSelectedLastDate  = null;
    //E--- Calendar






    @OnClick(R.id.linearLayoutGoBack)
    void linearLayoutGoBack()
    {
        // Closes this page through the parent's static instance, so Fragment2Main.mInstance must
        // already exist when the back row is tapped.
        Fragment2Main.mInstance.closeFilterPage();
    }


    /**
     * Collects the active filters and refuses to search when none is active. Otherwise it builds
     * the request and starts the server search.
     */
    @OnClick(R.id.buttonSearch)
    void buttonSearch()
    {
        //S--- Hiç birşey seçilmemiş ise
        //      -- Tarih seçilmemiş ise
        //      -- Kategori seçilmemiş ise
        //          -- yaş seçilmemiş ise
        //          -- mesafe seçilmemiş ise
        //          -- fiyat seçilmemiş ise

        Category      selectedCategory1           = (Category) spinnerKategori1.getSelectedItem();
        // The subcategory is checked before the parent. An id of 0 counts as no choice, and -1
        // counts as a choice that supplies no id. For example, subcategory 7 gives
        // selectedCategoryId 7. Subcategory -1 with parent 3 leaves 0 after the first check, so
        // the parent check runs and gives 3. Subcategory 0 with parent -1 marks a category as
        // chosen but keeps the id at 0.
        Category      selectedCategory2           = (Category) spinnerKategori2.getSelectedItem();
        boolean       isCategorySelected          = false;
        int           selectedCategoryId          = 0;

        if(selectedCategory2.id != 0)
        {
            if(selectedCategory2.id != -1)
            {
                selectedCategoryId = selectedCategory2.id;
            }
            isCategorySelected = true;
        }

        // Runs whenever the subcategory gave no usable id, including its -1 case, so the parent
        // can still supply one.
        if(selectedCategoryId == 0)
        {
            if(selectedCategory1.id != 0)
            {
                if(selectedCategory1.id != -1)
                {
                    selectedCategoryId = selectedCategory1.id;
                }
                isCategorySelected = true;
            }
        }


        boolean       isDateSelected          = false;
        if(calendarSelectedFirstDate != null && calendarSelectedLastDate != null)
        {
            isDateSelected = true;
        }


        // The switches alone decide whether each bar counts, whatever positions its thumbs are in.
        boolean       isAgeSelected           = switchAge.isChecked();
        boolean       isRangeSelected         = switchRange.isChecked();
        boolean       isPriceSelected         = switchPrice.isChecked();

        // With nothing active, a snackbar is shown on the activity's content view and no request
        // is built.
        if(!isCategorySelected && !isDateSelected && !isAgeSelected && !isRangeSelected && !isPriceSelected)
        {
            UtilityFunctions.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), "Filtre seçimi yapmadan arama yapamazsınız", false, true);
            return;
        }
        else
        {
            SearchRequest searchRequest   = new SearchRequest();

            // The id check keeps the -1 case out: the search still runs, but with no categoryId
            // set.
            if(isCategorySelected && selectedCategoryId != 0)
            {
                searchRequest.categoryId = selectedCategoryId;
            }

            if(isDateSelected)
            {
                // A single tapped day sets both dates to the same day, so the request spans one
                // day.
                searchRequest.date1 = calendarSelectedFirstDate;
                searchRequest.date2 = calendarSelectedLastDate;
            }

            if(isAgeSelected)
            {
                searchRequest.age1 = seekBarAge.getSelectedMinValue().intValue();
                searchRequest.age2 = seekBarAge.getSelectedMaxValue().intValue();
            }

            if(isRangeSelected)
            {
                // The distance bar has one thumb, read through its minimum value.
                searchRequest.distance = seekBarRange.getSelectedMinValue().intValue();
            }

            if(isPriceSelected)
            {
                searchRequest.price1 = seekBarPrice.getSelectedMinValue().doubleValue();
                searchRequest.price2 = seekBarPrice.getSelectedMaxValue().doubleValue();
            }


            // Puts the parent into its call state before the asynchronous request. The completion
            // callback ends that state with stopCall.
            Fragment2Main.mInstance.startCall();

            ServerFunctions.Search(searchRequest, new ServerFunctions.OnTaskCompleted()
            {
                // callFailed and message are not read here. The same refresh and close steps run
                // whatever the outcome.
                @Override
                public void onTaskCompleted(boolean callFailed, boolean hasError, String message)
                {
                    //Listeyi yenile
                    Fragment2Main.mInstance.initSpinner();
                    Fragment2Main.mInstance.autoCompleteTextSearch.setText("");
                    Fragment2Main.mInstance.stopCall();
                    // The parent's pages reload only after its spinner and search text are reset
                    // and its call state is stopped. This page closes last.
                    Fragment2Main.mInstance.reloadPages();
                    Fragment2Main.mInstance.closeFilterPage();
                }
            });
        }
    }




    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     * Nothing here sets mInstance back to null.
     */
    public static FragmentFilter getInstance()
    {
        if(mInstance == null)
        {
            mInstance = new FragmentFilter();
        }

        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding has to come before the three init calls, because each of them uses the bound
        // view fields.
        ButterKnife.bind(this, rootView);

        // initSpinner must set firstCallSpinner1 before the parent listener fires. Otherwise the
        // adapter's own initial selection would reload the subcategory spinner.
        initSpinner();
        initCalendarView();
        initSeekBars();

        return rootView;
    }





    /**
     * Fills the parent spinner from CSingleton's parent list and starts the subcategory spinner
     * with an empty list. Later parent choices replace the subcategory adapter, which also drops
     * any earlier subcategory choice.
     */
    public void initSpinner()
    {
        List<Category>  parentCategoryList  = CSingleton.getInstance().getParentCategoryList();
        List<Category>  childCategoryList = new ArrayList<>();
        spinnerKategori1.setAdapter(new SpinnerAdapterFilter(getActivity(), parentCategoryList, "Kategori"));
        firstCallSpinner1 = true;


        spinnerKategori2.setAdapter(new SpinnerAdapterFilter(getActivity(), childCategoryList, "Alt Kategori"));



        spinnerKategori1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The first selection event comes from setting the adapter, not from the user
                if(firstCallSpinner1)
                {
                    firstCallSpinner1 = false;
                    return;
                }

                Category      selectedCategory         = (Category) spinnerKategori1.getSelectedItem();
                // Looked up by the chosen parent's id on every user selection, so switching
                // parents swaps in that parent's children.
                List<Category> childCategoryList           = CSingleton.getInstance().getChildCategoryList(selectedCategory.id);
                spinnerKategori2.setAdapter(new SpinnerAdapterFilter(getActivity(), childCategoryList, "Alt Kategori"));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }







    /**
     * Puts the calendar in range mode with weekend highlighting. A drag across days reaches the
     * range listener, and a single-day tap or untap reaches the date listener. Both listeners
     * write the two selected-date fields.
     */
    public void initCalendarView()
    {
        calendarView.addDecorator(new HighlightWeekendsDecorator());
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);

        calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates)
            {
                // The first and last entries are taken as the range ends. For example, a list
                // running from the 3rd to the 6th gives first = 3rd and last = 6th.
                calendarSelectedFirstDate = dates.get(0).getDate();
                calendarSelectedLastDate  = dates.get(dates.size() - 1).getDate();

                // Replaces the calendar's own selection marks with start, between and end
                // decorators.
                refreshDecorators(dates);
            }
        });



        //Tarih değiştirildi
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay tarihObject, boolean selected)
            {
                // Tapping one day makes it both start and end. Untapping clears both, which
                // buttonSearch reads as no date.
                if(selected)
                {
                    calendarSelectedFirstDate = tarihObject.getDate();
                    calendarSelectedLastDate  = tarihObject.getDate();
                }
                else
                {
                    calendarSelectedFirstDate   = null;
                    calendarSelectedLastDate    = null;
                }


                // Removing all decorators also drops the start, between and end marks left by an
                // earlier range, so weekend highlighting has to be added back.
                calendarView.removeDecorators();
                calendarView.addDecorator(new HighlightWeekendsDecorator());
            }
        });
    }





    /**
     * Clears the calendar's selection and decorators, then draws weekends plus marks built from
     * the first entry, the whole list and the last entry. The list needs at least one day for
     * get(0) to succeed. The date fields are not touched, so the chosen range survives the cleared
     * selection.
     */
    public void refreshDecorators(List<CalendarDay> selectedCalendarDateList)
    {
        calendarView.clearSelection();
        calendarView.removeDecorators();
        calendarView.addDecorators(new HighlightWeekendsDecorator(), new DecoratorStartDate(getActivity(), selectedCalendarDateList.get(0)), new DecoratorBetweenDate(getActivity(), selectedCalendarDateList), new DecoratorEndDate(getActivity(), selectedCalendarDateList.get(selectedCalendarDateList.size() - 1)));
    }




    /**
     * Links each switch to its group through enableOrDisableSwitch, using 1 for age, 2 for
     * distance and 3 for price. It also makes each bar's labels follow its value.
     */
    public void initSeekBars()
    {
        //S--- *** Yaş ***
        switchAge.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked)
            {
                enableOrDisableSwitch(1, isChecked);
            }
        });

        // Draws the age group in its off look at once. This sets only colors and the enabled
        // state, not the switch position; the same holds for the other two groups below.
        enableOrDisableSwitch(1, false);



        //S--- *** Mesafe ***
        switchRange.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked)
            {
                enableOrDisableSwitch(2, isChecked);
            }
        });

        enableOrDisableSwitch(2, false);



        //S--- *** Fiyat ***
        switchPrice.addSwitchObserver(new RMSwitch.RMSwitchObserver() {
            @Override
            public void onCheckStateChange(RMSwitch switchView, boolean isChecked)
            {
                enableOrDisableSwitch(3, isChecked);
            }
        });

        enableOrDisableSwitch(3, false);







        //E--- *** Fiyat ***



        //Yaş seekbar değiştiğinde bu metot devreye girer.
        seekBarAge.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            // Each label is the value followed by the unit text; a minimum of 18, for example,
            // shows as 18YAŞ.
            textViewLeftAge.setText(minValue + "YAŞ");
            textViewRightAge.setText(maxValue + "YAŞ");
        });


        //Mesafe seekbar değiştiğinde bu metot devreye girer.
        seekBarRange.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number value)
            {
                // Shows the single distance value as plain digits.
                textViewSeekBarRange.setText(String.valueOf(value));
            }
        });

        //Fiyat seekbar değiştiğinde bu metot devreye girer.
        seekBarPrice.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            // Same pattern with TL; a maximum of 250, for example, shows as 250TL.
            textViewLeftPrice.setText(minValue + "TL");
            textViewRightPrice.setText(maxValue + "TL");
        });



    }



    /**
     * Group 1 is age, 2 is distance and 3 is price; any other number changes nothing. When on, the
     * icon becomes ic_1_2, the labels turn black and the bar is enabled in the app color. When
     * off, the icon becomes ic_2_2 and the labels and bar turn very light gray, with the bar
     * disabled.
     */
    public void enableOrDisableSwitch(int switchNo, boolean isChecked)
    {
        switch (switchNo)
        {
            case 1:
            {
                //S--- Yaş / Switch
                if(isChecked)
                {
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
                }
                else
                {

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
                break;
            }

            case 2:
            {
                //S--- Mesafe / SeekBar
                if(isChecked)
                {
                    imageViewRange.setImageResource(R.drawable.ic_1_2);
                    textViewLeftRange.setTextColor(getResources().getColor(R.color.black));
                    textViewRightRange.setTextColor(getResources().getColor(R.color.black));
                    // Only the distance group has a separate value label, shown in the app color
                    // while on.
                    textViewSeekBarRange.setTextColor(getResources().getColor(R.color.appcolor));

                    seekBarRange.setEnabled(true);
                    seekBarRange.setBarColor(getResources().getColor(R.color.verylightgray));
                    seekBarRange.setBarHighlightColor(getResources().getColor(R.color.appcolor));
                    seekBarRange.setLeftThumbColor(getResources().getColor(R.color.appcolor));
                    // The highlighted thumb uses appcolorWhiter here, while the age and price
                    // groups use appcolor.
                    seekBarRange.setLeftThumbHighlightColor(getResources().getColor(R.color.appcolorWhiter));
                }
                else
                {

                    imageViewRange.setImageResource(R.drawable.ic_2_2);
                    textViewLeftRange.setTextColor(getResources().getColor(R.color.verylightgray));
                    textViewRightRange.setTextColor(getResources().getColor(R.color.verylightgray));
                    textViewSeekBarRange.setTextColor(getResources().getColor(R.color.verylightgray));


                    seekBarRange.setEnabled(false);
                    seekBarRange.setBarColor(getResources().getColor(R.color.verylightgray));
                    seekBarRange.setBarHighlightColor(getResources().getColor(R.color.verylightgray));
                    seekBarRange.setLeftThumbColor(getResources().getColor(R.color.verylightgray));
                    seekBarRange.setLeftThumbHighlightColor(getResources().getColor(R.color.verylightgray));
                }
                break;
            }


            case 3:
            {
                //S--- Fiyat / SeekBar
                if(isChecked)
                {
                    imageViewPrice.setImageResource(R.drawable.ic_1_2);
                    textViewLeftPrice.setTextColor(getResources().getColor(R.color.black));
                    textViewRightPrice.setTextColor(getResources().getColor(R.color.black));

                    seekBarPrice.setEnabled(true);
                    seekBarPrice.setBarColor(getResources().getColor(R.color.verylightgray));
                    seekBarPrice.setBarHighlightColor(getResources().getColor(R.color.appcolor));
                    seekBarPrice.setLeftThumbColor(getResources().getColor(R.color.appcolor));
                    seekBarPrice.setLeftThumbHighlightColor(getResources().getColor(R.color.appcolor));
                    seekBarPrice.setRightThumbColor(getResources().getColor(R.color.appcolor));
                    seekBarPrice.setRightThumbHighlightColor(getResources().getColor(R.color.appcolor));
                }
                else
                {

                    imageViewPrice.setImageResource(R.drawable.ic_2_2);
                    textViewLeftPrice.setTextColor(getResources().getColor(R.color.verylightgray));
                    textViewRightPrice.setTextColor(getResources().getColor(R.color.verylightgray));

                    seekBarPrice.setEnabled(false);
                    seekBarPrice.setBarColor(getResources().getColor(R.color.verylightgray));
                    seekBarPrice.setBarHighlightColor(getResources().getColor(R.color.verylightgray));
                    seekBarPrice.setLeftThumbColor(getResources().getColor(R.color.verylightgray));
                    seekBarPrice.setLeftThumbHighlightColor(getResources().getColor(R.color.verylightgray));
                    seekBarPrice.setRightThumbColor(getResources().getColor(R.color.verylightgray));
                    seekBarPrice.setRightThumbHighlightColor(getResources().getColor(R.color.verylightgray));
                }
                break;
            }


        }
    }


    /**
     * Returns the static mTAG rather than a per-instance value.
     */
    @Override
    public String getFragmentTag()
    {
        return mTAG;
    }
}
