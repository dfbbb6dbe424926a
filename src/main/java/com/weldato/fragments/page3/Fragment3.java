/*
 * Builds a scrolling home screen from lists already held in CSingleton, plus one optional
 * logged-in user, and turns taps on its items into screen changes. onCreateView inflates the
 * layout, binds the annotated fields with ButterKnife, then fills each section in turn: a
 * horizontal category strip, four RecyclerView carousels, one row per child of the logged-in user,
 * and a "weekly featured" card with a star rating and a map. Every navigation path first writes
 * the chosen item into a CSingleton field (selectedCategory, selectedActivity,
 * selectedActivityOwner) and then starts the target screen on a posted Runnable, so that screen
 * finds its input in the shared singleton. The MapView gets the host lifecycle calls forwarded
 * from the matching fragment callbacks, and mInstance tracks the living fragment across creation
 * and destruction.
 */
package com.weldato.fragments.page3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.MainActivity;
import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.entities.ActivityOwner;
import com.weldato.entities.Category;
import com.weldato.entities.Child;
import com.weldato.entities.Date;
import com.weldato.entities.Login;
import com.weldato.entities_temp.Survey;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page3.adapter.AdapterActivity;
import com.weldato.fragments.page3.adapter.AdapterCategory;
import com.weldato.fragments.page3.adapter.AdapterCompany;
import com.weldato.fragments.page3.adapter.AdapterDashboard;
import com.weldato.fragments.page3.detail.ActivityOwnerActivity;
import com.weldato.fragments.page3.detail.CommentActivity;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.fragments.page3.detail.ListActivitiesActivity;
import com.weldato.fragments.page3.detail.dialog.DialogQuickSearch;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.singleton.CSingleton;
import com.weldato.singleton.CSingletonTEMP;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Fragment3 extends BaseFragment {

    /**
     * Inflated root of the current view, kept so loadScroll_categories can anchor an error
     * snackbar to it.
     */
    public View rootView;
    /**
     * Tag returned by getFragmentTag.
     */
    public static String mTAG = "Fragment3";

    @BindView(R.id.linearLayoutQuickSearch)
    LinearLayout linearLayoutQuickSearch;

    @BindView(R.id.textViewCountPopularSearch)
    TextView textViewCountPopularSearch;

    @BindView(R.id.textViewCountSuggested)
    TextView textViewCountSuggested;

    @BindView(R.id.textViewTitleSuggested)
    TextView textViewTitleSuggested;

    /**
     * Holds one inflated row per child of the logged-in user; hidden when there are none.
     */
    @BindView(R.id.scrollContainerChilds)
    LinearLayout scrollContainerChilds;

    /**
     * Survey block filled by loadSurvey from CSingletonTEMP; hidden when the survey has no
     * options.
     */
    @BindView(R.id.scrollContainerSurvey)
    LinearLayout scrollContainerSurvey;

    @BindView(R.id.textViewSurveyQuestion)
    TextView textViewSurveyQuestion;

    @BindView(R.id.radioGroupSurvey)
    RadioGroup radioGroupSurvey;

    @BindView(R.id.recyclerViewDashboard)
    RecyclerView recyclerViewDashboard;

    @BindView(R.id.recyclerViewPopularSearches)
    RecyclerView recyclerViewPopularSearches;

    /**
     * First of two five-star rows (Star and Starr) that setPoints sets together from the weekly
     * featured rating.
     */
    @BindView(R.id.imageViewStar1)
    ImageView imageViewStar1;
    @BindView(R.id.imageViewStar2)
    ImageView imageViewStar2;
    @BindView(R.id.imageViewStar3)
    ImageView imageViewStar3;
    @BindView(R.id.imageViewStar4)
    ImageView imageViewStar4;
    @BindView(R.id.imageViewStar5)
    ImageView imageViewStar5;
    @BindView(R.id.imageViewStarr1)
    ImageView imageViewStarr1;
    @BindView(R.id.imageViewStarr2)
    ImageView imageViewStarr2;
    @BindView(R.id.imageViewStarr3)
    ImageView imageViewStarr3;
    @BindView(R.id.imageViewStarr4)
    ImageView imageViewStarr4;
    @BindView(R.id.imageViewStarr5)
    ImageView imageViewStarr5;

    @BindView(R.id.recyclerViewCategories)
    RecyclerView recyclerViewCategories;

    @BindView(R.id.recyclerViewCompanies)
    RecyclerView recyclerViewCompanies;

    @BindView(R.id.scrollViewMain)
    public ScrollView scrollViewMain;

    /**
     * Horizontal strip that loadScroll_categories appends one view per category to, a nearby entry
     * first.
     */
    @BindView(R.id.scrollContainerCategories)
    LinearLayout scrollContainerCategories;

    @BindView(R.id.buttonBuy)
    Button buttonBuy;

    @BindView(R.id.scrollContainerSearchView)
    LinearLayout scrollContainerSearchView;

    /**
     * Shows DialogQuickSearch through the host's support fragment manager, so the host must be a
     * FragmentActivity.
     */
    @OnClick(R.id.linearLayoutQuickSearch)
    void linearLayoutQuickSearch() {
        DialogQuickSearch.newInstance()
                .show(getActivity().getSupportFragmentManager(), DialogQuickSearch.TAG);
    }

    /**
     * Map inside the weekly featured card; it only renders because the lifecycle overrides below
     * forward each callback to it.
     */
    @BindView(R.id.mapView) MapView mapView;

    /**
     * Whole weekly featured card, hidden by loadOpportunityOfTheWeek when no such activity exists.
     */
    @BindView(R.id.containerOpportunityOfTheWeek) LinearLayout containerOpportunityOfTheWeek;

    @BindView(R.id.imageViewOppornutiyOfTheWeek) ImageView imageViewOppornutiyOfTheWeek;
    @BindView(R.id.textViewOppornutiyOfTheWeekActivityName) TextView textViewOppornutiyOfTheWeekActivityName;
    @BindView(R.id.textViewOppornutiyOfTheWeekAddress1) TextView textViewOppornutiyOfTheWeekAddress1;
    @BindView(R.id.textViewOppornutiyOfTheWeekAddress2) TextView textViewOppornutiyOfTheWeekAddress2;
    @BindView(R.id.textViewOppornutiyOfTheWeekNumberOfComment) TextView textViewOppornutiyOfTheWeekNumberOfComment;

    @BindView(R.id.circleImageViewOppornutiyOfTheWeekPerson) CircleImageView circleImageViewOppornutiyOfTheWeekPerson;
    @BindView(R.id.textViewOppornutiyOfTheWeekPersonName) TextView textViewOppornutiyOfTheWeekPersonName;
    @BindView(R.id.textViewOppornutiyOfTheWeekPrice) TextView textViewOppornutiyOfTheWeekPrice;
    @BindView(R.id.textViewOppornutiyOfTheWeekNumberOfComment2) TextView textViewOppornutiyOfTheWeekNumberOfComment2;

    @BindView(R.id.textViewOppornutiyOfTheWeekAge) TextView textViewOppornutiyOfTheWeekAge;
    @BindView(R.id.textViewOppornutiyOfTheWeekDescription) TextView textViewOppornutiyOfTheWeekDescription;
    @BindView(R.id.textViewOppornutiyOfTheWeekPrice2) TextView textViewOppornutiyOfTheWeekPrice2;

    /**
     * Like and share counts of the weekly featured activity.
     */
    @BindView(R.id.textViewActivityNumberOfLike) TextView textViewActivityNumberOfLike;
    @BindView(R.id.textViewActivityNumberOfShare) TextView textViewActivityNumberOfShare;

    /**
     * Tapping this opens the comments of the weekly featured activity via containerComment.
     */
    @BindView(R.id.containerComment) LinearLayout containerComment;

    /**
     * Shared instance returned by getInstance(): the fragment last created, also one the system
     * rebuilt for a new host; cleared when that fragment is destroyed.
     */
    public static Fragment3 mInstance;

    /**
     * Returns the same Fragment3 while one lives. Each onCreateView on that instance rebinds the
     * fields to a newly inflated view.
     */
    public static Fragment3 getInstance() {
        if (mInstance == null) {
            mInstance = new Fragment3();
        }
        return mInstance;
    }

    /**
     * Registers each created fragment as the shared instance, including one the system creates
     * itself when restoring state, so getInstance hands out that one instead of making another.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
    }

    /**
     * Order matters: fields must be bound before any section is filled, and mapView.onCreate must
     * run before loadOpportunityOfTheWeek calls getMapAsync. Each list comes straight from
     * CSingleton at this moment, so data loaded later only shows after the view is rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_item_3, container, false);

        ButterKnife.bind(this, rootView);

        initSearchView();

        loadScroll_categories(CSingleton.getInstance().getParentCategoryList());

        initDashboard(CSingleton.getInstance().getmFeaturedActivityList());

        // The popular count is the size of the same list the popular carousel shows; an empty list
        // shows "0".
        textViewCountPopularSearch.setText("" + CSingleton.getInstance().getmPopularActivityList().size());
        initPopularSearches(CSingleton.getInstance().getmPopularActivityList());

        initCategories(CSingleton.getInstance().getParentCategoryList());

        initCompanies(CSingleton.getInstance().getActivityOwnerList());

        loadChildSuggestArea();

        mapView.onCreate(savedInstanceState);
        loadOpportunityOfTheWeek();
        return rootView;
    }

    /**
     * Tapping the search area switches the main screen to its second tab instead of searching
     * here; nothing happens if MainActivity.mInstance is null.
     */
    public void initSearchView() {
        scrollContainerSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MainActivity.mInstance != null) {
                    MainActivity.mInstance.selectTab(1);
                }
            }
        });
    }

    /**
     * Prepends a synthetic category with id -1 ahead of the real ones, so a list of 3 categories
     * yields 4 views with that entry leftmost. Each view opens ListActivitiesActivity for its
     * category. tempList must not be null: addAll runs outside the try and would throw out of
     * onCreateView. Inside the loop any exception stops adding views, keeps those already added
     * and shows its text in a snackbar.
     */
    public void loadScroll_categories(List<Category> tempList) {
        List<Category> categoryList = new ArrayList<>();

        final Category favCategory = new Category();
        favCategory.id = -1;
        favCategory.name = "Yakındaki";

        categoryList.add(favCategory);
        categoryList.addAll(tempList);

        try {
            for (final Category category : categoryList) {
                View view = this.getLayoutInflater().inflate(R.layout.item_scroll_category, null);

                TextView textView = view.findViewById(R.id.textView);
                textView.setText(category.name);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goListActivitiesActivity(category);
                    }
                });

                scrollContainerCategories.addView(view);
            }
        } catch (Exception e) {
            UtilityFunctions.showSnackbar(rootView, e.toString(), true, false);
        }
    }

    /**
     * Featured activities in a horizontal carousel; the adapter receives the caller's list as is.
     */
    public void initDashboard(List<Activity> activityList)
    {
        AdapterDashboard adapterDashboard = AdapterDashboard.newInstance(getActivity(), activityList);
        recyclerViewDashboard.setAdapter(adapterDashboard);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewDashboard.setLayoutManager(linearLayoutManager);
        recyclerViewDashboard.setItemAnimator(new DefaultItemAnimator());
    }

    public void initPopularSearches(List<Activity> activityList) {
        AdapterActivity adapterActivity = AdapterActivity.newInstance(getActivity(), activityList);
        recyclerViewPopularSearches.setAdapter(adapterActivity);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewPopularSearches.setLayoutManager(linearLayoutManager);
        recyclerViewPopularSearches.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Also overwrites the "suggested" section title and count, so that header shows the category
     * total; a list of 7 shows "7".
     */
    public void initCategories(List<Category> categoryList)
    {
        textViewTitleSuggested.setText("Kategoriler");
        textViewCountSuggested.setText("" + categoryList.size());

        AdapterCategory adapterCategory = AdapterCategory.newInstance(getActivity(), categoryList);
        recyclerViewCategories.setAdapter(adapterCategory);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(linearLayoutManager);
        recyclerViewCategories.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Activity owners in a horizontal carousel; taps are handled inside AdapterCompany.
     */
    public void initCompanies(List<ActivityOwner> activityOwnerList) {

        AdapterCompany adapterCompany = AdapterCompany.newInstance(getActivity(), activityOwnerList);
        recyclerViewCompanies.setAdapter(adapterCompany);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCompanies.setLayoutManager(linearLayoutManager);
        recyclerViewCompanies.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Appends one inflated card per activity to the given container, in list order; the container
     * is not cleared first, so calling this twice on one container doubles the cards.
     * activity.dates must be non-null for the loop below.
     */
    public void loadScroll_activities(List<Activity> activityList, LinearLayout container) {
        for (final Activity activity : activityList) {
            final View view = getLayoutInflater().inflate(R.layout.item_scroll_entity, null);
            TextView textViewActivityName = view.findViewById(R.id.textViewActivityName);
            textViewActivityName.setText(activity.name);

            TextView textViewActivityPrice = view.findViewById(R.id.textViewActivityPrice);
            // Price is shown as its raw value followed by the lira sign, for example 120 becomes
            // "120₺".
            textViewActivityPrice.setText(activity.price + "₺");

            // The date stays hidden unless a date that is not past exists; the first such date in
            // list order is shown, as dd/MM/yyyy, computed with the activity's price_type.
            TextView textViewActivityDate = view.findViewById(R.id.textViewActivityDate);
            textViewActivityDate.setVisibility(View.GONE);

            for(Date date: activity.dates) {
                if(!date.past) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    textViewActivityDate.setText(simpleDateFormat.format(date.getActivityDate(activity.price_type)));
                    textViewActivityDate.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // The view-count text is filled but the view is then hidden, so it never appears on
            // these cards.
            TextView textViewActivityAge = view.findViewById(R.id.textViewActivityAge);
            textViewActivityAge.setText("" + activity.view_count + " kişi aradı");
            textViewActivityAge.setVisibility(View.GONE);

            // The image loads only when a featured image with a URL exists, from BASE_URL joined
            // to the relative path by "/"; otherwise the image view keeps its layout default.
            if(activity.getFeaturedImage() != null && activity.getFeaturedImage().img_url != null) {
                ImageView imageViewActivityImage = view.findViewById(R.id.imageViewActivityImage);
                Utils.GetPicasso().load(ApiUtils.BASE_URL + "/" + activity.getFeaturedImage().img_url)
                        .placeholder(R.color.bluegray)
                        .error(R.color.bluegray).fit().centerCrop()
                        .into(imageViewActivityImage);
            }

            // Each card captures its own activity, so a tap opens the detail screen for exactly
            // that item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goDetailActivity(activity);
                }
            });

            container.addView(view);
        }
    }

    /**
     * Shows one row per child of the logged-in user and hides the whole section when nobody is
     * logged in or the user has no children. Every row lists the same popular activities with the
     * same count: two children and 5 popular activities give two rows of 5 cards each.
     */
    public void loadChildSuggestArea() {
        Login login = CSingleton.getInstance().Login();

        if(login == null || login.children == null || login.children.size() == 0) {
            scrollContainerChilds.setVisibility(View.GONE);
            return;
        }

        scrollContainerChilds.setVisibility(View.VISIBLE);
        for(Child child: login.children) {
            View viewChild = getLayoutInflater().inflate(R.layout.item_scroll_child, null);

            TextView textViewChildName = viewChild.findViewById(R.id.textViewChildName);
            // Child's name followed by a fixed suffix, as row title.
            textViewChildName.setText(child.name + "'e özel");

            TextView textViewCountActivity = viewChild.findViewById(R.id.textViewCountActivity);
            textViewCountActivity.setText("" + CSingleton.getInstance().getmPopularActivityList().size());

            LinearLayout scrollContainerSuggestedActivities = viewChild.findViewById(R.id.scrollContainerSuggestedActivities);
            loadScroll_activities(CSingleton.getInstance().getmPopularActivityList(),
                    scrollContainerSuggestedActivities);

            scrollContainerChilds.addView(viewChild);
        }
    }

    /**
     * Fills the survey block from CSingletonTEMP: the question text, then one radio button per
     * option in list order. The section is hidden when there is no survey or its option list is
     * null or empty. Buttons are appended to radioGroupSurvey without clearing it first.
     */
    public void loadSurvey() {
        Survey survey = CSingletonTEMP.getInstance().getSurvey();

        if(survey == null || survey.getOptionList() == null || survey.getOptionList().size() == 0) {
            scrollContainerSurvey.setVisibility(View.GONE);
            return;
        }

        scrollContainerSurvey.setVisibility(View.VISIBLE);
        textViewSurveyQuestion.setText(survey.getQuestion());
        for(String option: survey.getOptionList()) {
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setText(option);
            radioGroupSurvey.addView(radioButton);
        }
    }

    /**
     * Fills the weekly featured card from CSingleton.getmWeeklyFeatured and hides the card when it
     * is null. setPoints is called only after that null check, since it reads the same activity
     * again. share_count, likes_count and description must be non-null here, as they are
     * dereferenced without checks.
     */
    public void loadOpportunityOfTheWeek() {
        final Activity OpportunityOfTheWeekac = CSingleton.getInstance().getmWeeklyFeatured();

        if(OpportunityOfTheWeekac == null) {
            containerOpportunityOfTheWeek.setVisibility(View.GONE);
            return;
        }

        containerOpportunityOfTheWeek.setVisibility(View.VISIBLE);

        // Skips loading only for an exactly empty URL; any other value is passed to Picasso as an
        // absolute URL, unlike the relative paths used for list cards.
        if(!"".equals(OpportunityOfTheWeekac.getImageUrl()))
        {
            Utils.GetPicasso().load(OpportunityOfTheWeekac.getImageUrl())
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray).fit().centerCrop()
                    .into(imageViewOppornutiyOfTheWeek);
        }

        textViewOppornutiyOfTheWeekActivityName.setText(OpportunityOfTheWeekac.name);
        textViewActivityNumberOfShare.setText(OpportunityOfTheWeekac.share_count.toString());
        textViewActivityNumberOfLike.setText(OpportunityOfTheWeekac.likes_count.toString());

        // The address is split on commas: "A, B, C" shows "A" and " B" (leading space kept, third
        // part dropped). With no comma, reading addresses[1] throws and the catch shows the whole
        // address on the first line with the second line empty.
        try
        {
            String[] addresses = OpportunityOfTheWeekac.address.split(",");

            textViewOppornutiyOfTheWeekAddress1.setText(addresses[0]);
            textViewOppornutiyOfTheWeekAddress2.setText(addresses[1]);
        }
        catch (Exception ex)
        {
            textViewOppornutiyOfTheWeekAddress1.setText(OpportunityOfTheWeekac.address);
            textViewOppornutiyOfTheWeekAddress2.setText("");
        }

        // Two price formats from the same parts: a price-type text t and price 50 give "t ₺ 50"
        // here and "t 50₺" in the second price field below.
        textViewOppornutiyOfTheWeekPrice.setText(UtilityFunctions.GetActivityPriceTypeText(OpportunityOfTheWeekac.price_type) + " ₺ " + OpportunityOfTheWeekac.getPrice());

        setPoints();

        // With no comments the count line is hidden; a positive count such as 3 shows "3 Yorum".
        if(OpportunityOfTheWeekac.comments_count > 0)
        {
            textViewOppornutiyOfTheWeekNumberOfComment.setText(OpportunityOfTheWeekac.comments_count + " Yorum");
        }
        else
        {
            textViewOppornutiyOfTheWeekNumberOfComment.setVisibility(View.GONE);
        }

        // The person line shows the logged-in user, not the activity owner; the photo path is
        // joined to BASE_URL. Logged out, the avatar is hidden and the name cleared.
        if(CSingleton.getInstance().Login() != null)
        {
            textViewOppornutiyOfTheWeekPersonName.setText(CSingleton.getInstance().Login().getFullName());
            circleImageViewOppornutiyOfTheWeekPerson.setVisibility(View.VISIBLE);
            final String imgurl = ApiUtils.BASE_URL + "/" + CSingleton.getInstance().Login().photo;
            Utils.GetPicasso().load(imgurl)
                    .placeholder(R.color.bluegray)
                    .error(R.color.bluegray).fit().centerCrop()
                    .into(circleImageViewOppornutiyOfTheWeekPerson);
        }
        else
        {
            circleImageViewOppornutiyOfTheWeekPerson.setVisibility(View.GONE);
            textViewOppornutiyOfTheWeekPersonName.setText("");
        }

        textViewOppornutiyOfTheWeekAge.setText(OpportunityOfTheWeekac.getAgeRangeText());
        textViewOppornutiyOfTheWeekDescription.setText(Html.fromHtml(OpportunityOfTheWeekac.description));

        textViewOppornutiyOfTheWeekPrice2.setText(UtilityFunctions.GetActivityPriceTypeText(OpportunityOfTheWeekac.price_type) + " " + OpportunityOfTheWeekac.getPrice() + "₺");

        if(OpportunityOfTheWeekac.comments_count > 0)
        {
            textViewOppornutiyOfTheWeekNumberOfComment2.setText(OpportunityOfTheWeekac.comments_count + " Yorum");
        }
        else
        {
            textViewOppornutiyOfTheWeekNumberOfComment2.setVisibility(View.GONE);
        }

        // The map callback runs later, once the map is ready, and reads the captured activity. A
        // marker is placed and the camera moved to zoom 15 only when both coordinates are
        // non-null; otherwise the map keeps its default view.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                if(OpportunityOfTheWeekac.latitude != null && OpportunityOfTheWeekac.longitude != null)
                {
                    LatLng latLng = new LatLng(OpportunityOfTheWeekac.latitude, OpportunityOfTheWeekac.longitude);
                    googleMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point)));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            }
        });
    }

    /**
     * Maps the weekly featured rating to filled stars in both star rows at once, filling the first
     * n stars; point 3 gives three filled and two empty in each row. intValue drops any fraction,
     * so 3.7 also gives three. Values outside 0 to 5, including negatives, fall to default and
     * show all empty, the same as 0. getmWeeklyFeatured and its point must be non-null, which
     * loadOpportunityOfTheWeek ensures for the activity.
     */
    public void setPoints()
    {
        switch(CSingleton.getInstance().getmWeeklyFeatured().point.intValue())
        {
            case 0:
            {
                //0 Yıldız
                imageViewStar1.setImageResource(R.drawable.ic_star_empty);
                imageViewStar2.setImageResource(R.drawable.ic_star_empty);
                imageViewStar3.setImageResource(R.drawable.ic_star_empty);
                imageViewStar4.setImageResource(R.drawable.ic_star_empty);
                imageViewStar5.setImageResource(R.drawable.ic_star_empty);

                imageViewStarr1.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr2.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr3.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr4.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr5.setImageResource(R.drawable.ic_star_empty);
            }
            break;
            case 1:
            {
                //1 Yıldız
                imageViewStar1.setImageResource(R.drawable.ic_star);
                imageViewStar2.setImageResource(R.drawable.ic_star_empty);
                imageViewStar3.setImageResource(R.drawable.ic_star_empty);
                imageViewStar4.setImageResource(R.drawable.ic_star_empty);
                imageViewStar5.setImageResource(R.drawable.ic_star_empty);

                imageViewStarr1.setImageResource(R.drawable.ic_star);
                imageViewStarr2.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr3.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr4.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr5.setImageResource(R.drawable.ic_star_empty);
            }
            break;
            case 2:
            {
                //2 Yıldız
                imageViewStar1.setImageResource(R.drawable.ic_star);
                imageViewStar2.setImageResource(R.drawable.ic_star);
                imageViewStar3.setImageResource(R.drawable.ic_star_empty);
                imageViewStar4.setImageResource(R.drawable.ic_star_empty);
                imageViewStar5.setImageResource(R.drawable.ic_star_empty);

                imageViewStarr1.setImageResource(R.drawable.ic_star);
                imageViewStarr2.setImageResource(R.drawable.ic_star);
                imageViewStarr3.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr4.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr5.setImageResource(R.drawable.ic_star_empty);
            }
            break;
            case 3:
            {
                //3 Yıldız
                imageViewStar1.setImageResource(R.drawable.ic_star);
                imageViewStar2.setImageResource(R.drawable.ic_star);
                imageViewStar3.setImageResource(R.drawable.ic_star);
                imageViewStar4.setImageResource(R.drawable.ic_star_empty);
                imageViewStar5.setImageResource(R.drawable.ic_star_empty);

                imageViewStarr1.setImageResource(R.drawable.ic_star);
                imageViewStarr2.setImageResource(R.drawable.ic_star);
                imageViewStarr3.setImageResource(R.drawable.ic_star);
                imageViewStarr4.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr5.setImageResource(R.drawable.ic_star_empty);
            }
            break;
            case 4:
            {
                //4 Yıldız
                imageViewStar1.setImageResource(R.drawable.ic_star);
                imageViewStar2.setImageResource(R.drawable.ic_star);
                imageViewStar3.setImageResource(R.drawable.ic_star);
                imageViewStar4.setImageResource(R.drawable.ic_star);
                imageViewStar5.setImageResource(R.drawable.ic_star_empty);

                imageViewStarr1.setImageResource(R.drawable.ic_star);
                imageViewStarr2.setImageResource(R.drawable.ic_star);
                imageViewStarr3.setImageResource(R.drawable.ic_star);
                imageViewStarr4.setImageResource(R.drawable.ic_star);
                imageViewStarr5.setImageResource(R.drawable.ic_star_empty);
            }
            break;
            case 5:
            {
                //5 Yıldız
                imageViewStar1.setImageResource(R.drawable.ic_star);
                imageViewStar2.setImageResource(R.drawable.ic_star);
                imageViewStar3.setImageResource(R.drawable.ic_star);
                imageViewStar4.setImageResource(R.drawable.ic_star);
                imageViewStar5.setImageResource(R.drawable.ic_star);

                imageViewStarr1.setImageResource(R.drawable.ic_star);
                imageViewStarr2.setImageResource(R.drawable.ic_star);
                imageViewStarr3.setImageResource(R.drawable.ic_star);
                imageViewStarr4.setImageResource(R.drawable.ic_star);
                imageViewStarr5.setImageResource(R.drawable.ic_star);
            }
            break;
            default:
            {
                imageViewStar1.setImageResource(R.drawable.ic_star_empty);
                imageViewStar2.setImageResource(R.drawable.ic_star_empty);
                imageViewStar3.setImageResource(R.drawable.ic_star_empty);
                imageViewStar4.setImageResource(R.drawable.ic_star_empty);
                imageViewStar5.setImageResource(R.drawable.ic_star_empty);

                imageViewStarr1.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr2.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr3.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr4.setImageResource(R.drawable.ic_star_empty);
                imageViewStarr5.setImageResource(R.drawable.ic_star_empty);
            }
        }
    }


    /**
     * Stores the owner in CSingleton.selectedActivityOwner for ActivityOwnerActivity to read, then
     * opens that screen. The host activity is captured now, and the start is posted with zero
     * delay, so it runs on a later pass of the main looper after the current click handling
     * returns.
     */
    public void goActivityOwnerActivity(ActivityOwner activityOwner) {
        CSingleton.getInstance().selectedActivityOwner = activityOwner;

        final android.app.Activity activity = getActivity();
        final Intent intent = new Intent(activity, ActivityOwnerActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilityFunctions.openActivity(activity, intent, true, false);
            }
        }, 0);
    }

    /**
     * Same pattern for a category: selectedCategory is written before the posted start, so the
     * list screen reads the tapped category, or the synthetic id -1 entry from the category strip.
     */
    public void goListActivitiesActivity(Category category) {
        CSingleton.getInstance().selectedCategory = category;

        final android.app.Activity activity = getActivity();

        final Intent intent = new Intent(activity, ListActivitiesActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilityFunctions.openActivity(activity, intent, true, false);
            }
        }, 0);
    }

    /**
     * Same pattern for an activity detail; selectedActivity is overwritten on each call, so only
     * the last tapped activity is visible to DetailActivity.
     */
    public void goDetailActivity(Activity activity) {
        CSingleton.getInstance().selectedActivity = activity;

        final android.app.Activity hostActivity = getActivity();

        final Intent intent = new Intent(hostActivity, DetailActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilityFunctions.openActivity(hostActivity, intent, true, false);
            }
        }, 0);
    }

    /**
     * Buy opens the detail screen of the weekly featured activity and does nothing when none
     * exists.
     */
    @OnClick(R.id.buttonBuy)
    void buttonBuy() {
        Activity activity = CSingleton.getInstance().getmWeeklyFeatured();
        if(activity != null)
        {
            goDetailActivity(activity);
        }
    }

    /**
     * Writes the weekly featured activity into selectedActivity, so CommentActivity shows its
     * comments, then starts it on a posted Runnable. Unlike the go methods, it calls startActivity
     * on the host directly and asks getActivity again inside the Runnable.
     */
    @OnClick(R.id.containerComment)
    void containerComment() {
        CSingleton.getInstance().selectedActivity = CSingleton.getInstance().getmWeeklyFeatured();
        final Intent intent = new Intent(getActivity(), CommentActivity.class);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().startActivity(intent);
            }
        }, 0);
    }

    /**
     * The map is resumed before super.onResume and paused after super.onPause, mirroring each
     * other around the fragment's own lifecycle.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map's resources with the view that holds it; onCreateView makes a new one.
        mapView.onDestroy();
    }

    /**
     * Clears the shared instance only if it still points to this fragment, so destroying an older
     * fragment does not drop a newer one registered by onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) mInstance = null;
    }

    /**
     * Forwards low-memory notices to the map so it can release what it holds.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Returns the tag that BaseFragment callers use to identify this page.
     */
    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
