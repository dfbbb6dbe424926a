/*
 * Shows the logged-in user's profile and the activities they joined. refreshPage runs on view
 * creation and from Fragment5Main.reloadPages, and does nothing without a login. Otherwise it
 * loads the photo into both image views, fills the text fields, empties the row containers and
 * asks ServerFunctions.MyActivities for the user's activities. On success the callback reveals the
 * joined section, sets its count and hands the list from CSingleton to loadScroll_activities,
 * which adds one clickable row per activity. A tap stores the activity in CSingleton and opens
 * DetailActivity.
 */
package com.weldato.fragments.page5;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.MainActivity;
import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;

import java.util.List;

public class FragmentProfile extends BaseFragment {

    public static String mTAG = "FragmentProfile";

    /**
     * Set only by getInstance; Fragment5Main.reloadPages calls refreshPage through it.
     */
    public static FragmentProfile mInstance;

    public View rootView;

    @BindView(R.id.textViewName)
    TextView textViewName;

    @BindView(R.id.textViewUserName)
    TextView textViewUserName;

    @BindView(R.id.textViewLocation)
    TextView textViewLocation;

    @BindView(R.id.imageViewBackround)
    ImageView imageViewBackround;

    @BindView(R.id.imageViewPerson)
    ImageView imageViewPerson;

    @BindView(R.id.imageViewSettings)
    ImageView imageViewSettings;


    @BindView(R.id.scrollContainerJoinedActivities)
    LinearLayout scrollContainerJoinedActivities;

    /**
     * Made visible only after a successful activities request.
     */
    @BindView(R.id.linearLayoutJoinedActivities)
    LinearLayout linearLayoutJoinedActivities;

    @BindView(R.id.textViewCountJoinedActivities)
    TextView textViewCountJoinedActivities;


    @BindView(R.id.scrollContainerWillBeJoinedActivities)
    LinearLayout scrollContainerWillBeJoinedActivities;

    @BindView(R.id.linearLayoutWillBeJoinedActivities)
    LinearLayout linearLayoutWillBeJoinedActivities;



    public FragmentProfile() {
        // Required empty public constructor
    }

    public static FragmentProfile getInstance() {
        if (mInstance == null) {
            mInstance = new FragmentProfile();
        }
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, rootView);

        refreshPage();

        return rootView;
    }

    public void refreshPage() {
        // Without a login the views keep whatever they showed before, since nothing below runs.
        if(CSingleton.getInstance().Login() == null)
            return;

        // The photo path is joined to the API base with a slash; for example, a photo value of
        // u/1.jpg gives BASE_URL followed by /u/1.jpg.
        String url = ApiUtils.BASE_URL+"/"+CSingleton.getInstance().Login().photo;

        // Placeholder and error share one color, so a missing or failing photo shows a plain
        // background; fit waits until the view has been measured.
        Utils.GetPicasso().load(url)
                .placeholder(R.color.bluegray)
                .error(R.color.bluegray)
                .fit().centerCrop()
                .into(imageViewPerson);

        Utils.GetPicasso().load(url)
                .placeholder(R.color.bluegray)
                .error(R.color.bluegray)
                .fit().centerCrop()
                .into(imageViewBackround);

        textViewLocation.setText(CSingleton.getInstance().Login().invoinceProvince);
        textViewUserName.setText(CSingleton.getInstance().Login().email);
        textViewName.setText(CSingleton.getInstance().Login().getFullName());

        // Emptied before the request so a repeated refresh does not pile a second set of rows onto
        // the first.
        scrollContainerJoinedActivities.removeAllViews();
        scrollContainerWillBeJoinedActivities.removeAllViews();

        // On an error the list in CSingleton is an earlier one, so nothing is shown.
        ServerFunctions.MyActivities(Integer.toString(CSingleton.getInstance().Login().id), new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                if (callFailed || hasError) {
                    return;
                }
                linearLayoutJoinedActivities.setVisibility(View.VISIBLE);


                // The count is the list size, so three stored activities show 3.
                textViewCountJoinedActivities.setText(Integer.toString(CSingleton.getInstance().getmMyActivityList().size()));

                loadScroll_activities(CSingleton.getInstance().getmMyActivityList(), scrollContainerJoinedActivities);
            }
        });

    }


    public void loadScroll_activities(List<Activity> list, LinearLayout scrollContainer) {
        for (final Activity item : list) {
            // Inflated with no parent, so the row root's layout parameters from XML are dropped
            // and the container's defaults apply when the row is added.
            View rowView = getLayoutInflater().inflate(R.layout.item_scroll_entity, null);

            TextView textViewActivityName = rowView.findViewById(R.id.textViewActivityName);
            textViewActivityName.setText(item.name);

            TextView textViewActivityPrice = rowView.findViewById(R.id.textViewActivityPrice);
            // The price is joined to a lira sign, so a price of 50 shows 50₺.
            textViewActivityPrice.setText(item.getPrice() + "₺");

            TextView textViewActivityDate = rowView.findViewById(R.id.textViewActivityDate);
            textViewActivityDate.setText("12.12.12");
            textViewActivityDate.setVisibility(View.GONE);


            TextView textViewActivityAge = rowView.findViewById(R.id.textViewActivityAge);
            // Shows the view count followed by a fixed label.
            textViewActivityAge.setText(item.view_count + " kişi aradı");


            // Rows without an image URL keep the image from the row layout.
            if (item.getImageUrl() != null && item.getImageUrl() != null) {
                ImageView imageViewActivityImage = rowView.findViewById(R.id.imageViewActivityImage);

                Utils.GetPicasso().load(item.getImageUrl())
                        .placeholder(R.color.bluegray)
                        .error(R.color.bluegray)
                        .fit().centerCrop()
                        .into(imageViewActivityImage);
            }

            // item is final, so each row's listener opens its own activity.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    goDetailActivity(item);

                }
            });

            scrollContainer.addView(rowView);
        }
    }


    @OnClick(R.id.imageViewSettings)
    void imageViewSettings() {
        // The settings icon selects tab 0 through MainActivity's static instance.
        MainActivity.mInstance.selectTab(0);
    }


    public void goDetailActivity(Activity activity) {
        CSingleton.getInstance().selectedActivity = activity;

        final android.app.Activity activityT = getActivity();
        Intent intent = new Intent(activityT, DetailActivity.class);

        // Posting with zero delay runs the launch after the current click handling returns; the
        // activity is captured before posting.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                UtilityFunctions.openActivity(activityT, intent, true, false);
            }
        }, 0);
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
