/*
 * Shows one activity chosen on an earlier screen. onCreate copies that activity from the shared
 * CSingleton, then fills in its text, category chips, an image pager with a thumbnail grid, a map
 * marker and a date or time picker whose form depends on price_type. The picker writes the user's
 * choice to CSingleton.selectedDate. buttonBuy reads that value to decide between a snackbar,
 * registration and payment. Pager pages and thumbnails share indices, so selectImage keeps them in
 * step. The directions button asks for fine location and passes a maps URL from the current
 * position to the activity's coordinates to the system.
 */
package com.weldato.fragments.page3.detail;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.ViewPagerFragmentsAdapter;
import com.weldato.entities.Activity;
import com.weldato.entities.Category;
import com.weldato.entities.Date;
import com.weldato.entities.Image;
import com.weldato.entities.Purchase;
import com.weldato.fragments.page3.detail.decorator.EventDecorator;
import com.weldato.fragments.page3.detail.decorator.HighlightWeekendsDecorator;
import com.weldato.fragments.page3.detail.decorator.SelectedDayDecorator;
import com.weldato.login.RegisterActivity;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity {

    /**
     * Each page of this pager is one FragmentImage, in the same order as the thumbnails in
     * gridLayout.
     */
    @BindView(R.id.viewPagerImage)
    ViewPager viewPagerImage;
    /**
     * This grid holds one thumbnail per image in list order, followed by the add-image button as
     * its last child. selectImage relies on child index i matching pager page i.
     */
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;

    @BindView(R.id.textViewPersonName)
    TextView textViewPersonName;
    @BindView(R.id.textViewActivityPrice)
    TextView textViewActivityPrice;
    @BindView(R.id.textViewActivityName)
    TextView textViewActivityName;
    @BindView(R.id.textViewActivityAge)
    TextView textViewActivityAge;
    @BindView(R.id.textViewOrganization)
    TextView textViewOrganization;
    @BindView(R.id.textViewActivityDescription)
    TextView textViewActivityDescription;
    @BindView(R.id.textViewActivityNotes)
    TextView textViewActivityNotes;
    @BindView(R.id.textViewActivityAddress1)
    TextView textViewActivityAddress1;
    @BindView(R.id.textViewActivityAddress2)
    TextView textViewActivityAddress2;
    @BindView(R.id.textViewActivityName2)
    TextView textViewActivityName2;
    @BindView(R.id.textViewActivityPrice2)
    TextView textViewActivityPrice2;
    @BindView(R.id.textViewActivityNumberOfComment)
    TextView textViewActivityNumberOfComment;
    @BindView(R.id.textViewActivityNumberOfComment2)
    TextView textViewActivityNumberOfComment2;
    @BindView(R.id.textViewActivityNumberOfShare)
    TextView textViewActivityNumberOfShare;
    @BindView(R.id.textViewActivityNumberOfLike)
    TextView textViewActivityNumberOfLike;
    @BindView(R.id.textViewActivityOwnerAbout)
    TextView textViewActivityOwnerAbout;

    @BindView(R.id.circleImageViewPerson)
    ImageView circleImageViewPerson;
    @BindView(R.id.scrollContainerCategories)
    LinearLayout scrollContainerCategories;
    @BindView(R.id.scrollContainerTimes)
    LinearLayout scrollContainerTimes;
    @BindView(R.id.containerComment)
    LinearLayout containerComment;

    @BindView(R.id.linearLayoutBack)
    LinearLayout linearLayoutBack;

    @OnClick(R.id.linearLayoutBack)
    void linearLayoutBack() {
        onBackPressed();
    }

    /**
     * The start is posted to the main looper with zero delay, so CommentActivity opens after the
     * current click dispatch returns rather than inside it.
     */
    @OnClick(R.id.containerComment)
    void containerComment() {
        final Intent i = new Intent(this, CommentActivity.class);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DetailActivity.this.startActivity(i);
            }
        }, 0);
    }

    @BindView(R.id.buttonDirection)
    Button buttonDirection;

    /**
     * Dexter runs the permission check and calls back into exactly one of the three listener
     * methods below. Directions are only built in the granted path.
     */
    @OnClick(R.id.buttonDirection)
    void buttonDirection() {
        Dexter.withActivity(this).withPermission(
                Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // If the permission is granted but location services are off, the user is sent to
                // the location settings dialog and no route is requested.
                if (!UtilityFunctions.isLocationServiceEnabled(getApplicationContext()))
                    showLocationSettingsDialog();
                else {
                    // The last known fix is used when there is one. Otherwise a single fresh fix
                    // is awaited and the intent is sent from its callback.
                    Location lastLocation = SmartLocation.with(getApplicationContext()).location().getLastLocation();
                    if (lastLocation == null) {
                        SmartLocation.with(getApplicationContext()).location().oneFix().start(new OnLocationUpdatedListener() {
                            @Override
                            public void onLocationUpdated(Location location) {
                                // Coordinates are concatenated as source then destination. For
                                // example, a position of 41.0,29.0 and an activity at 40.9,29.1
                                // give saddr=41.0,29.0&daddr=40.9,29.1.
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?saddr=" + location.getLatitude() + "," + location.getLongitude() + "&daddr=" + mSelectedActivity.latitude + "," + mSelectedActivity.longitude));
                                startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + lastLocation.getLatitude() + "," + lastLocation.getLongitude() + "&daddr=" + mSelectedActivity.latitude + "," + mSelectedActivity.longitude));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Log.i("PERMISSION", "onPermissionDenied");
                // A plain denial only logs, so the button can ask again. A permanent denial can
                // only be undone in app settings, so that dialog is offered.
                if (response.isPermanentlyDenied())
                    showAppSettingsDialog();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                Log.i("PERMISSION", "onPermissionRationaleShouldBeShown");
                // The request goes on without showing any rationale UI of its own.
                token.continuePermissionRequest();
            }
        }).check();
    }

    @BindView(R.id.buttonBuy)
    Button buttonBuy;

    @OnClick(R.id.buttonBuy)
    void buttonBuy() {
        // The date check comes first, so even a guest with no date picked gets the snackbar
        // instead of the registration screen.
        if (CSingleton.getInstance().selectedDate == null) {
            UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), "Önce Tarih Seçmelisiniz", false, true);
            return;
        }

        // No logged-in user means a guest purchase. The shared flag is raised before registration
        // opens, so later screens can tell the purchase is pending.
        if (CSingleton.getInstance().Login() == null) {
            CSingleton.getInstance().mIsGuestBuying = true;
            final Intent intent = new Intent(DetailActivity.this, RegisterActivity.class);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilityFunctions.openActivity(DetailActivity.this, intent, true, false);
                }
            }, 0);
            return;
        }

        // The flag is cleared on the logged-in path because CSingleton outlives this screen and
        // may still hold true from an earlier guest attempt.
        CSingleton.getInstance().mIsGuestBuying = false;

        // mInstance is used as the context here. It is this activity, set in onCreate.
        final Intent intent = new Intent(mInstance, PaymentActivity.class);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilityFunctions.openActivity(mInstance, intent, true, false);
            }
        }, 0);
    }

    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * The calendar is public and is hidden entirely when price_type is 2. In the other cases its
     * selected day drives the decorators and, in the last branch, the time list.
     */
    @BindView(R.id.calendarView)
    public MaterialCalendarView widget;

    /**
     * This is the activity being shown, taken from CSingleton in onCreate. Every loader below
     * reads it, so it must be set before any of them runs.
     */
    public Activity mSelectedActivity;
    /**
     * This static reference is assigned in onCreate and used as the context for opening the
     * payment and add-image screens.
     */
    public static DetailActivity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        ButterKnife.bind(this);

        // Both fields are assigned before the loaders run, because each loader reads
        // mSelectedActivity.
        mInstance = this;
        mSelectedActivity = CSingleton.getInstance().selectedActivity;
        // Any date picked on a previously shown detail screen is cleared. buttonBuy therefore
        // refuses to go on until a date for this activity is chosen.
        CSingleton.getInstance().selectedDate = null;

        loadDetails();
        loadScroll_categories();

        // Images
        initImages();

        //mapview
        mapView.onCreate(savedInstanceState);
        // mapView.onCreate must come before getMapAsync. MapView needs its lifecycle forwarded
        // before the map can load.
        loadMapView();

        //calendar
        loadCalendar();

    }

    /**
     * ImageView For Big All Images
     */
    public List<Fragment> getFragments() {
        // One page is built per image, in list order, so page indices match thumbnail indices.
        // With no images the list is empty and the pager has no pages.
        List<Fragment> list = new ArrayList<>();

        for (Image image : mSelectedActivity.images) {
            list.add(FragmentImage.newInstance(image));
        }

        return list;
    }

    /**
     * All Images Buttons
     */
    public void initImages() {
        // ImageView Big Images
        initViewPager();
        // Smaller ImageView Buttons
        initScrollImages();
    }

    public void initViewPager() {
        ViewPagerFragmentsAdapter adapter = new ViewPagerFragmentsAdapter(getSupportFragmentManager(), getFragments());
        viewPagerImage.setAdapter(adapter);

        viewPagerImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectImage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initScrollImages() {

        try {

            // The loop index doubles as the position passed to selectImage, which keeps each
            // thumbnail tied to its own pager page.
            for (int i = 0; i < mSelectedActivity.images.size(); i++) {
                final Image image = mSelectedActivity.images.get(i);

                View view = getLayoutInflater().inflate(R.layout.item_row_detail_image, null);

                ImageView imageView = view.findViewById(R.id.imageView);
                ImageView imageViewSelected = view.findViewById(R.id.imageViewSelected);

                // Only the first thumbnail starts marked, matching the pager's initial page 0.
                if (i == 0) {
                    imageViewSelected.setVisibility(View.VISIBLE);
                }

                Utils.GetPicasso()
                        .load(image.getFullyImageUrl())
                        .placeholder(R.color.bluegray)
                        .error(R.color.bluegray)
                        .fit()
                        .centerCrop()
                        .into(imageView);

                // The index is copied into a final local so the anonymous listener can capture it.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImage(position);
                    }
                });

                gridLayout.addView(view);

            }

            // The add-image button is appended after the thumbnails, so its grid index equals the
            // number of images.
            addImageButton();


        } catch (Exception ex) {
            // An exception partway through the loop keeps the thumbnails already added but skips
            // the add-image button. The exception text is shown in a snackbar.
            UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), ex.toString(), true, false);
        }
    }

    /**
     * Return This Activity Price Type Text
     */
    private String GetActivityPriceTypeText() {
        // Codes 0 to 7 each map to a fixed label. Any other code leaves the result as an empty
        // string, so the price line then starts with " ₺ ".
        String result = "";
        if (mSelectedActivity.price_type == 0) {
            result = "Ders Başı";
        } else if (mSelectedActivity.price_type == 1) {
            result = "Aylık Değişken";
        } else if (mSelectedActivity.price_type == 2) {
            result = "Aylık Sabit";
        } else if (mSelectedActivity.price_type == 3) {
            result = "Seans";
        } else if (mSelectedActivity.price_type == 4) {
            result = "Paket Sabit Haftalık";
        } else if (mSelectedActivity.price_type == 5) {
            result = "Paket Değişken Haftalık";
        } else if (mSelectedActivity.price_type == 6) {
            result = "Kur Sabit";
        } else if (mSelectedActivity.price_type == 7) {
            result = "Kur Değişken";
        }

        return result;
    }

    /**
     * Load All DetailActivity Details
     */
    public void loadDetails() {

        // The header shows the logged-in user's name and photo, with the photo path joined to
        // ApiUtils.BASE_URL by a slash. Without a login, the photo is hidden and the name is
        // blank.
        if (CSingleton.getInstance().Login() != null) {
            textViewPersonName.setText(CSingleton.getInstance().Login().getFullName());
            circleImageViewPerson.setVisibility(View.VISIBLE);
            String imageUrl = ApiUtils.BASE_URL + "/" + CSingleton.getInstance().Login().photo;
            Utils.GetPicasso().load(imageUrl).placeholder(R.color.bluegray).error(R.color.bluegray).fit().centerCrop().into(circleImageViewPerson);
        } else {
            circleImageViewPerson.setVisibility(View.GONE);
            textViewPersonName.setText("");
        }

        textViewActivityName.setText(mSelectedActivity.name);
        textViewActivityName2.setText(mSelectedActivity.name);

        textViewActivityAge.setText(mSelectedActivity.getAgeRangeText());

        textViewOrganization.setText(CSingleton.getInstance().getActivityOwnerById(mSelectedActivity.activity_owner_id).name);

        // Only the first owner's about text is shown. A null or empty owners list gives empty
        // text.
        if (mSelectedActivity.owners != null && mSelectedActivity.owners.size() > 0) {
            textViewActivityOwnerAbout.setText(mSelectedActivity.owners.get(0).about);
        } else {
            textViewActivityOwnerAbout.setText("");
        }


        textViewActivityDescription.setText(Html.fromHtml(mSelectedActivity.description));

        textViewActivityNotes.setText(Html.fromHtml(mSelectedActivity.notes));

        // The address is split on commas: the first part goes on line one and the second part on
        // line two, and any later parts are dropped. For example, "Main St, City" gives "Main St"
        // and " City" with its leading space kept. An address with no comma makes arr[1] throw,
        // and the catch then puts the whole address on line one.
        try {
            String[] arr = mSelectedActivity.address.split(",");
            textViewActivityAddress1.setText(arr[0]);
            textViewActivityAddress2.setText(arr[1]);
        } catch (Exception ex) {
            textViewActivityAddress1.setText(mSelectedActivity.address);
            textViewActivityAddress2.setText("");
        }

        // Both price views show the label for price_type, then " ₺ ", then the value from
        // getPrice.
        textViewActivityPrice.setText(GetActivityPriceTypeText() + " ₺ " + mSelectedActivity.getPrice());
        textViewActivityPrice2.setText(GetActivityPriceTypeText() + " ₺ " + mSelectedActivity.getPrice());
        textViewActivityNumberOfComment.setText(mSelectedActivity.comments_count + " Yorum");
        textViewActivityNumberOfComment2.setText(mSelectedActivity.comments_count + " Yorum");
        // Share and like counts are converted with toString, so they are objects here and not
        // primitives.
        textViewActivityNumberOfShare.setText(mSelectedActivity.share_count.toString());
        textViewActivityNumberOfLike.setText(mSelectedActivity.likes_count.toString());

    }

    /**
     * All compatible scrollview categories
     */
    public void loadScroll_categories() {

        try {

            // One chip is inflated per category, in list order. An exception stops adding chips
            // and shows its text in a snackbar.
            for (Category category : mSelectedActivity.categories) {

                View view = getLayoutInflater().inflate(R.layout.item_scroll_category_for_detail, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(category.name);

                scrollContainerCategories.addView(view);

            }

        } catch (Exception ex) {
            UtilityFunctions.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), ex.toString(), true, false);
        }

    }

    /**
     * Enlarge the specified image
     */
    public void selectImage(int index) {

        // Moving the pager to the same page fires onPageSelected, which calls selectImage again.
        // The second pass only repeats the same visibility changes.
        viewPagerImage.setCurrentItem(index);

        // Only grid child index gets the selection mark. The add-image button uses the same row
        // layout, so it is also hidden when it is not the index.
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View view = gridLayout.getChildAt(i);
            ImageView imageViewSelected = view.findViewById(R.id.imageViewSelected);
            if (i == index) {
                imageViewSelected.setVisibility(View.VISIBLE);
            } else {
                imageViewSelected.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Add image button
     */
    public void addImageButton() {
        View view = getLayoutInflater().inflate(R.layout.item_row_detail_image, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        // Set Resource Image
        imageView.setImageResource(R.drawable.addmorephotos);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adding photos is allowed only for a logged-in user whose purchase list has an
                // entry for this activity id. Guests and non-buyers get the same toast.
                if (CSingleton.getInstance().Login() != null) {

                    boolean isPurchase = false;

                    if (CSingleton.getInstance().Login().purchases != null) {
                        for (Purchase purchase : CSingleton.getInstance().Login().purchases) {
                            // equals compares the ids by value. With no purchases, or a null list,
                            // isPurchase stays false.
                            if (purchase.activityId.equals(mSelectedActivity.id)) {
                                isPurchase = true;
                                break;
                            }
                        }
                    }

                    if (isPurchase) {
                        final Intent intent = new Intent(mInstance, AddImageActivity.class);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UtilityFunctions.openActivity(mInstance, intent, true, false);
                            }
                        }, 0);
                    } else {
                        Toast.makeText(getApplicationContext(), "Önce bu aktiviteyi satın almalısınız", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Önce bu aktiviteyi satın almalısınız", Toast.LENGTH_SHORT).show();
                }

            }
        });

        gridLayout.addView(view);
    }

    /**
     * the location of the activity is shown on the map view
     */
    public void loadMapView() {
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The map ready callback runs asynchronously after getMapAsync. The built-in
                // my-location button is turned off on this map.
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                // The marker and camera move need both coordinates. If either is null, the map
                // keeps its default view with no marker.
                if (mSelectedActivity.latitude != null && mSelectedActivity.longitude != null) {


                    LatLng point = new LatLng(mSelectedActivity.latitude, mSelectedActivity.longitude);

                    googleMap.addMarker(new MarkerOptions()
                            .position(point)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point)));

                    // For zooming automatically to the location of the marker
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
                }

            }
        });
    }

    public void loadCalendar() {

        // Month titles and weekday names come from string arrays in resources instead of the
        // calendar's defaults.
        widget.setTitleFormatter(
                new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        widget.setWeekDayFormatter(
                new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));

        // For price_type 2, the code labelled "Aylık Sabit" in GetActivityPriceTypeText, the
        // calendar is hidden. Each date becomes a row showing its month name.
        if(mSelectedActivity.price_type == 2)
        {

            // bu bir time ise date kısmına hiç gerek yok
            widget.setVisibility(View.GONE);

            // Unlike the other two branches, this loop does not skip past dates. No row is
            // preselected, so selectedDate stays null until a row is tapped.
            for (Date date : mSelectedActivity.dates) {
                // add time container
                View view = getLayoutInflater().inflate(R.layout.item_row_time, null);
                // Initialize views
                TextView textView = view.findViewById(R.id.textView);
                ImageView imageView = view.findViewById(R.id.imageView);
                ImageView imageViewSelected = view.findViewById(R.id.imageViewSelected);

                textView.setText(UtilityFunctions.getMonthNameFromDate(date.getActivityDate(mSelectedActivity.price_type)));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every row is reset to the unselected look first, and then only the
                        // tapped row is highlighted. This keeps at most one row marked.
                        for (int i = 0; i < scrollContainerTimes.getChildCount(); i++) {

                            View view = scrollContainerTimes.getChildAt(i);

                            TextView textView1 = view.findViewById(R.id.textView);
                            ImageView imageView1 = view.findViewById(R.id.imageView);
                            ImageView imageViewSelected1 = view.findViewById(R.id.imageViewSelected);

                            textView1.setTextColor(getResources().getColor(R.color.black));
                            imageView1.setVisibility(View.VISIBLE);
                            imageViewSelected1.setVisibility(View.GONE);

                        }

                        TextView textView = v.findViewById(R.id.textView);
                        ImageView imageView = v.findViewById(R.id.imageView);
                        ImageView imageViewSelected = v.findViewById(R.id.imageViewSelected);

                        textView.setTextColor(getResources().getColor(R.color.white));
                        imageViewSelected.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);

                        // The tapped row's Date is stored in the singleton, where buttonBuy checks
                        // for it.
                        CSingleton.getInstance().selectedDate = date;

                    }
                });

                scrollContainerTimes.addView(view);
            }
        }

        else if(mSelectedActivity.price_type == 6 || mSelectedActivity.price_type == 8)
        {
            // the date matching the picked day is selected directly, no time list

            CalendarDay today = CalendarDay.today();
            // Today is shown and selected first, so refreshDecorators has a selected day to read.
            widget.setCurrentDate(today);
            widget.setSelectedDate(today);

            refreshDecorators();

            widget.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    // A tap on a day first clears the previous choice. If no upcoming date falls
                    // on that day, selectedDate stays null, and buttonBuy then shows the snackbar
                    // instead of going on.
                    CSingleton.getInstance().selectedDate = null;
                    for (Date mDate : mSelectedActivity.dates) {
                        // Past dates are skipped, as in refreshTimes and the decorators.
                        if(mDate.past == true)
                            continue;
                        if(CalendarDay.from(mDate.getActivityDate(mSelectedActivity.price_type)).equals(date)) {
                            // select
                            CSingleton.getInstance().selectedDate = mDate;
                            break;
                        }
                    }

                    refreshDecorators();
                }
            });
        }

        else // herhangi bir şekilde tarihler tanımlı olabilir. Örnek: kur değişken.
        {
            /**
             * scrollview sadece takvimde seçili günün tarihlerini ekrana çıkarıyor.
             */

            CalendarDay today = CalendarDay.today();
            widget.setCurrentDate(today);
            widget.setSelectedDate(today);

            // The decorators are rebuilt and the time list is filled for today, before any tap.
            refreshDecorators();
            refreshTimes();

            widget.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    // A tap clears the old choice. refreshTimes then preselects the first time on
                    // the new day, if that day has any times. A day with no times leaves
                    // selectedDate null.
                    CSingleton.getInstance().selectedDate = null;
                    refreshDecorators();
                    refreshTimes();
                }
            });
        }
    }

    public void refreshDecorators() {

        // Only upcoming dates are marked on the calendar. A date whose conversion throws is
        // silently left out.
        List<CalendarDay> dates = new ArrayList<>();

        for (Date date : mSelectedActivity.dates) {

            if(date.past == true)
                continue;
            try {
                dates.add(CalendarDay.from(date.getActivityDate(mSelectedActivity.price_type)));
            } catch (Exception ex) {

            }

        }

        // Old decorators are removed before new ones are added, so repeated calls do not stack
        // decorators.
        widget.removeDecorators();

        // The month and day of the current selection go to EventDecorator and
        // SelectedDayDecorator. This needs a selected date, which loadCalendar sets to today
        // before the first call.
        widget.addDecorators(
                new HighlightWeekendsDecorator(),
                new EventDecorator(this, dates, widget.getSelectedDate().getMonth(), widget.getSelectedDate().getDay()),
                new SelectedDayDecorator(widget.getSelectedDate().getMonth(), widget.getSelectedDate().getDay())
        );
    }

    public void refreshTimes() {

        // Rows from the previously selected day are removed before the list is rebuilt.
        scrollContainerTimes.removeAllViews();

        List<Date> sTimes = new ArrayList<>();

        for (Date date : mSelectedActivity.dates) { // bütün tarihleri dön

            if (date.past == true)
                continue;

            // A date is kept only when it is not past and its calendar day equals the widget's
            // selected day.
            if (CalendarDay.from(date.getActivityDate(mSelectedActivity.price_type)).equals(widget.getSelectedDate())) {
                sTimes.add(date);
            }
        }

        if (sTimes.size() > 0) {



            int count = 0;
            for (final Date date : sTimes) {

                // add time container
                View view = getLayoutInflater().inflate(R.layout.item_row_time, null);
                // Initialize views
                TextView textView = view.findViewById(R.id.textView);
                ImageView imageView = view.findViewById(R.id.imageView);
                ImageView imageViewSelected = view.findViewById(R.id.imageViewSelected);

                // Each row shows the date's begin_hour. The Date itself is captured by the row's
                // click listener.
                textView.setText(date.begin_hour);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // All rows are reset and then only the tapped one is highlighted, so
                        // exactly one time stays marked.
                        for (int i = 0; i < scrollContainerTimes.getChildCount(); i++) {

                            View view = scrollContainerTimes.getChildAt(i);

                            TextView textView = view.findViewById(R.id.textView);
                            ImageView imageView = view.findViewById(R.id.imageView);
                            ImageView imageViewSelected = view.findViewById(R.id.imageViewSelected);

                            textView.setTextColor(getResources().getColor(R.color.black));
                            imageView.setVisibility(View.VISIBLE);
                            imageViewSelected.setVisibility(View.GONE);

                        }

                        TextView textView = v.findViewById(R.id.textView);
                        ImageView imageView = v.findViewById(R.id.imageView);
                        ImageView imageViewSelected = v.findViewById(R.id.imageViewSelected);

                        textView.setTextColor(getResources().getColor(R.color.white));
                        imageViewSelected.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);

                        CSingleton.getInstance().selectedDate = date;

                    }
                });

                // The first row is clicked before it is added, so the reset loop sees no rows,
                // since removeAllViews ran above. For example, a day with 10:00 and 14:00 shows
                // two rows, 10:00 is highlighted and selectedDate becomes that Date.
                if(count==0) {
                    view.performClick();
                }

                scrollContainerTimes.addView(view);

                count++;
            }

        }
    }

    public void loadDates() {

    }

    @Override
    public void onResume() {
        // Each lifecycle callback is forwarded to mapView, which the Maps library requires for the
        // view to work.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to location source settings
     */
    private void showLocationSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Konum Servisleri");
        builder.setMessage("Sunnykids'in size yol tarifi verebilmesi için konum ayarlarının açık olması gerekiyor.");
        builder.setPositiveButton("Ayarlara git", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The positive button closes the dialog and opens the system location-source
                // settings. The user must come back and tap directions again.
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
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showAppSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Konum İzni Gerekli");
        builder.setMessage("Sunnykids yol tarifi verebilmek için konum izni alması gerekiyor. Bu izni uygulama ayarlarından verebilirsiniz.");
        builder.setPositiveButton("Ayarlara git", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The positive button closes the dialog and opens this app's details page in
                // system settings, where the permanently denied permission can be granted.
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

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI built from this app's package name points the settings screen at this
        // app. The screen is started with request code 101.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }



}
