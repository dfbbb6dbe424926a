/*
 * Shows a titleless dialog listing the activities held in
 * FragmentMap.mInstance.clickedClusterActivities, with a close icon that dismisses it. newInstance
 * stores each new dialog in the static mInstance. The framework calls onCreateDialog to drop the
 * title, then onCreateView inflates the layout, binds the views and fills the list.
 */
package com.weldato.fragments.page2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.fragments.page2.FragmentMap;
import com.weldato.fragments.page2.adapter.AdapterClusterActivities;
import com.weldato.utility.DividerItemDecoration;

import java.util.List;

public class DialogClusterActivities extends DialogFragment {

    /**
     * Every newInstance call overwrites this, so it points to the most recently created dialog.
     */
    public static DialogClusterActivities mInstance;
    public static String TAG = "DialogClusterActivities";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageViewClose)
    ImageView imageViewClose;
    public Dialog myDialog;
    public View rootView;

    public static DialogClusterActivities newInstance() {
        mInstance = new DialogClusterActivities();
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_cluster_activities, container, false);

        // Binding must come before initRecyclerview, because recyclerView stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, rootView);

        // The list is read here, when the view is created. FragmentMap.mInstance must already be
        // set at that point, or this line fails.
        initRecyclerview(FragmentMap.mInstance.clickedClusterActivities);

        return rootView;
    }

    @OnClick(R.id.imageViewClose)
    void imageViewClose(){
        dismiss();
    }

    public void initRecyclerview(List<Activity> activities) {
        recyclerView.setAdapter(AdapterClusterActivities.newInstance(getActivity(), activities));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // addItemDecoration appends, so each further call on the same view adds another divider.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.item_decorator)));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        myDialog = super.onCreateDialog(savedInstanceState);

        // requestFeature must run before any content is added to the window, and the dialog has no
        // content yet at this point.
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return myDialog;
    }
}
