/*
 * Shows the current search results as a vertical list, or an empty-state panel when there are
 * none. onCreateView inflates the layout, binds the views and adds a bottom offset decoration. It
 * then calls refreshPage, which reads the search list held by CSingleton, switches visibility
 * through drawPage and attaches a new AdapterActivities. A single instance is kept in a static
 * field, and the filter reaches that field to toggle the empty state after each filtering run.
 */
package com.weldato.fragments.page2;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page2.adapter.AdapterActivities;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.BottomOffsetDecoration;

import java.util.List;

public class FragmentList extends BaseFragment {
    /**
     * Set lazily by getInstance; AdapterActivitiesFilter reads this field directly, so its
     * visibility changes go to the instance created here.
     */
    public static FragmentList mInstance = null;
    public static String mTAG = "FragmentList";

    public View rootView;

    public AdapterActivities mAdapter = null;

    public int selectedCategoryId = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.containerEmpty)
    LinearLayout containerEmpty;

    @BindView(R.id.containerProgressBar)
    LinearLayout containerProgressBar;

    public static FragmentList getInstance() {
        if (mInstance == null)
            mInstance = new FragmentList();

        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must happen before initRecyclerView and refreshPage, because both use the bound
        // view fields.
        ButterKnife.bind(this, rootView);

        initRecyclerView();

        refreshPage();

        return rootView;
    }

    public void initRecyclerView(){
        recyclerView.addItemDecoration(new BottomOffsetDecoration());
    }

    public void refreshPage(){
        List<Activity> list = CSingleton.getInstance().getSearchActivityList();

        // A null or empty list takes the empty branch, so setToListRecyclerview is only reached
        // with at least one item.
        if(list != null && list.size() > 0){
            drawPage(false);
            setToListRecyclerview(list);
        }else{
            drawPage(true);
        }
    }

    /**
     * Exactly one of the empty panel and the list ends up visible, and the progress panel is
     * hidden in both branches.
     */
    public void drawPage(boolean isEmpty){
        if(isEmpty == true){
            containerProgressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            containerEmpty.setVisibility(View.VISIBLE);
        }else{
            containerProgressBar.setVisibility(View.GONE);
            containerEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setToListRecyclerview(List<Activity> listActivities){
        if(listActivities.isEmpty()){
            containerProgressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            containerEmpty.setVisibility(View.VISIBLE);

            return;
        }

        // A new adapter is built on each call, and newInstance also replaces the adapter's static
        // list and context, so the latest call decides what every bound row reads.
        mAdapter = AdapterActivities.newInstance(getActivity(), listActivities);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
