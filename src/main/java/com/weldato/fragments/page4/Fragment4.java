/*
 * Shows the user's notifications in a list with pull-to-refresh. Building the view and each swipe
 * both call refreshPage, which turns on the refresh spinner and asks
 * ServerFunctions.MyNotifications for data. Its callback turns the spinner off, reads the list
 * from CSingleton and shows either rows or an empty-state layout. Row taps in AdapterNotifications
 * reach this class through the static mInstance, using startProgress, stopProgress and
 * goDetailActivity. So the fragment must be obtained through getInstance, and its view must be
 * created before a row can be tapped.
 */
package com.weldato.fragments.page4;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.MainActivity;
import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.entities.Notifications;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.fragments.page4.adapter.AdapterNotifications;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;

import java.util.List;

public class Fragment4 extends BaseFragment {

    public static String mTAG = "Fragment4";

    /**
     * Set only by getInstance, so a Fragment4 built with the constructor alone leaves it null;
     * AdapterNotifications reads it on every row tap.
     */
    public static Fragment4 mInstance;

    public View rootView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.linearLayoutEmpty)
    LinearLayout linearLayoutEmpty;

    @BindView(R.id.buttonSettings)
    Button buttonSettings;


    public Fragment4() {
        // Required empty public constructor
    }

    public static Fragment4 getInstance() {
        if (mInstance == null) {
            mInstance = new Fragment4();
        }
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created in onCreateView with the host activity, so startProgress and stopProgress work only
     * after the view exists.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_item_4, container, false);
        ButterKnife.bind(this, rootView);
        progressDialog = new ProgressDialog(getActivity());

        initSwipeRefreshLayout();

        refreshPage();

        return rootView;
    }

    public void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
    }

    public void refreshPage() {

        startCall();

        // The callback ignores callFailed and hasError and shows whatever list CSingleton holds
        // when it runs.
        ServerFunctions.MyNotifications("", "", new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                stopCall();
                List<Notifications> notificationsList = CSingleton.getInstance().getmNotificationsList();

                setToListRecyclerview(notificationsList);

            }
        });
    }

    @OnClick(R.id.buttonSettings)
    void buttonSettings() {
        MainActivity.mInstance.selectTab(0);
    }

    public void setToListRecyclerview(List<Notifications> list) {

        // An empty list hides the RecyclerView and shows linearLayoutEmpty; any other list gets a
        // new adapter, layout manager and animator on every refresh rather than an update to the
        // old ones.
        if (list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            linearLayoutEmpty.setVisibility(View.VISIBLE);
        } else {

            linearLayoutEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(AdapterNotifications.newInstance(getActivity(), list));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }


    private void startCall() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void stopCall() {
        swipeRefreshLayout.setRefreshing(false);
    }


    public void startProgress() {
        progressDialog.setMessage("Açılıyor...");
        // Not cancelable, so the dialog stays up until stopProgress dismisses it in the row
        // request's callback.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        // Display the progress dialog
        progressDialog.show();
    }

    public void stopProgress() {
        progressDialog.dismiss();
    }

    public void goDetailActivity(Activity activity) {
        // The chosen activity is handed over by storing it in CSingleton.selectedActivity rather
        // than in the intent, so it is set before the activity is launched.
        CSingleton.getInstance().selectedActivity = activity;

        final android.app.Activity activityT = getActivity();
        Intent intent = new Intent(activityT, DetailActivity.class);

        // A zero delay still posts the launch to the current thread's message queue, so it runs
        // after the current callback returns; activityT is captured first so the runnable uses the
        // activity attached at call time.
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
