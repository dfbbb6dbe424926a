/*
 * Hosts the search screen: a top bar with a search box and two category spinners, and a
 * non-swipeable pager whose three pages are map (0), list (1) and filter (2). A search key entered
 * with the IME search action, or a change in either spinner, builds a SearchRequest and sends it
 * through ServerFunctions.Search. A blocking progress dialog is shown until the callback, which
 * then reloads the map and list pages. Choosing a parent category also refills the child spinner
 * from CSingleton. The floating button switches between the map and list pages, and the filter
 * page hides the top bar and returns to the page that was open before.
 */
package com.weldato.fragments.page2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.CustomViewPager;
import com.weldato.R;
import com.weldato.ViewPagerFragmentsAdapter;
import com.weldato.entities.AutoComplete;
import com.weldato.entities.Category;
import com.weldato.entities.SearchRequest;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page2.adapter.SpinnerAdapterMap;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;

import java.util.ArrayList;
import java.util.List;

public class Fragment2Main extends BaseFragment {

    public static String mTAG = "Fragment2Main";
    /**
     * Held in a static field so getInstance returns the same fragment each time. The first call
     * creates it.
     */
    public static Fragment2Main mInstance;

    public View rootView;

    @BindView(R.id.linearLayoutTopBar)
    LinearLayout linearLayoutTopBar;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Page to show again when the filter page closes. It starts at 1, the list page.
     */
    public int returningPage = 1;

    @BindView(R.id.spinner1)
    Spinner spinner1;

    @BindView(R.id.spinner2)
    Spinner spinner2;

    @BindView(R.id.autoCompleteTextSearch)
    public AutoCompleteTextView autoCompleteTextSearch;

    @BindView(R.id.linearLayoutMapFilter)
    LinearLayout linearLayoutMapFilter;

    @BindView(R.id.floatingActionButtonMapList)
    FloatingActionButton floatingActionButtonMapList;

    /**
     * Each flag, when true, makes the next selection callback of its spinner return without
     * searching. It is set right after an adapter is installed, so installing the adapter doesn't
     * start a request.
     */
    public boolean firstCallSpinner1 = false;
    public boolean firstCallSpinner2 = false;

    public ProgressDialog progressDialog;

    @OnClick(R.id.linearLayoutMapFilter)
    void linearLayoutMapFilter(){
        openFilterPage();
    }

    @OnClick(R.id.floatingActionButtonMapList)
    void floatingActionButtonMapList(){

        // Page 0 is the map, so the button switches to the list there and to the map on any other
        // page.
        if(viewPager.getCurrentItem() == 0){
            openListPage();
        }
        else{
            openMapPage();
        }
    }

    public static Fragment2Main getInstance(){
        if(mInstance == null){
            mInstance = new Fragment2Main();
        }
        return  mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_item_2_main, container, false);
        ButterKnife.bind(this,rootView);

        // Called after ButterKnife.bind, because each init method uses the bound views.
        initAutoComplete();
        initSpinner();
        initViewPager();

        return rootView;
    }

    public void initAutoComplete(){

        autoCompleteTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent key) {
                // Only the search key action starts a search. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)  {
                    UtilityFunctions.hideKeyboard(getActivity());
                    startCall();

                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.searchKey = textView.getText().toString();

                    ServerFunctions.Search(searchRequest, new ServerFunctions.OnTaskCompleted() {
                        @Override
                        public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                            stopCall();
                            // Reloads in every case, since the callback doesn't check callFailed
                            // or hasError.
                            reloadPages();
                        }
                    });

                    return true;
                }
                return false;
            }
        });

        List<String> autoCompleteItems = new ArrayList<String>();

        // Fills the suggestions from the names in CSingleton's autocomplete list. The adapter is
        // built once here, so later changes to that list don't show.
        for (AutoComplete item:CSingleton.getInstance().getAutoCompleteslist()) {
            autoCompleteItems.add(item.name);
        }

        // toArray fills the presized array and returns it, here the same length as the list.
        String[] itemsData = new String[autoCompleteItems.size()];
        itemsData = autoCompleteItems.toArray(itemsData);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1,itemsData);
        autoCompleteTextSearch.setAdapter(adapter);

    }

    public void initSpinner(){

        List<Category> parentCategories = CSingleton.getInstance().getParentCategoryList();
        List<Category> childCategories = new ArrayList<Category>();

        // The parent spinner shows the parent categories from CSingleton. The child spinner below
        // starts with an empty list, so it holds only its hint until a parent is chosen.
        SpinnerAdapterMap adapterSpinner1 = new SpinnerAdapterMap(getActivity(),parentCategories,"Kategori");
        spinner1.setAdapter(adapterSpinner1);
        firstCallSpinner1 = true;

        SpinnerAdapterMap adapterSpinner2 = new SpinnerAdapterMap(getActivity(),childCategories,"Alt Kategori");
        spinner2.setAdapter(adapterSpinner2);
        firstCallSpinner2 = true;

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Skips the callback that follows installing the adapter and clears the flag, so
                // only later user choices search.
                if(firstCallSpinner1){
                    firstCallSpinner1 = false;
                    return;
                }

                startCall();

                final Category item1 = (Category)spinner1.getSelectedItem();

                SearchRequest searchRequest = new SearchRequest();
                // An id of -1 leaves categoryId unset, so the request has no category filter.
                if(item1.id != -1){
                    searchRequest.categoryId = item1.id;
                }

                ServerFunctions.Search(searchRequest, new ServerFunctions.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                        stopCall();
                        reloadPages();

                        // Reads the selection again when the response arrives rather than using
                        // item1, so the child list follows whatever parent is selected at that
                        // moment.
                        int selectedParentId = ((Category)spinner1.getSelectedItem()).id;
                        List<Category> childCategoryList = CSingleton.getInstance().getChildCategoryList(selectedParentId);

                        // Set before the new adapter is installed, so the selection callback that
                        // follows on spinner2 is skipped and no second search starts.
                        firstCallSpinner2 = true;
                        SpinnerAdapterMap adapterSpinner2 = new SpinnerAdapterMap(getActivity(),childCategoryList,"Alt Kategori");
                        spinner2.setAdapter(adapterSpinner2);
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(firstCallSpinner2){
                    firstCallSpinner2 = false;
                    return;
                }

                startCall();

                final Category item1 = (Category)spinner1.getSelectedItem();
                final Category item2 = (Category)spinner2.getSelectedItem();

                SearchRequest searchRequest = new SearchRequest();

                // The child choice wins when it has a real id. Otherwise the parent's id is used,
                // and if both are -1 no category is sent. For example, a parent of 5 and a child
                // of -1 searches category 5, and a child of 12 searches 12.
                if(item2.id == -1){
                    if(item1.id != -1){
                        searchRequest.categoryId = item1.id;
                    }
                }
                else{
                    searchRequest.categoryId = item2.id;
                }

                ServerFunctions.Search(searchRequest, new ServerFunctions.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                        stopCall();
                        reloadPages();
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void initViewPager(){

        // Looks up the same id ButterKnife has already bound, and overwrites the field with the
        // result.
        viewPager = rootView.findViewById(R.id.viewPager);

        // Keeps two pages on each side alive, so all three pages stay loaded while one is shown.
        viewPager.setOffscreenPageLimit(2);

        ViewPagerFragmentsAdapter adapter = new ViewPagerFragmentsAdapter(getChildFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        // Swiping is turned off, so the pages change only through setCurrentItem in the methods
        // below.
        viewPager.setPagingEnabled(false);

        viewPager.setAnimationPagingEnabled(true);

        // Starts on the list page and sets the button to its map icon, which matches the branch
        // taken on the next click.
        openListPage();
    }

    /**
     * Each page is reached through its static instance and skipped while it is still null, so a
     * search before a page exists doesn't reload it.
     */
    public void reloadPages(){
        if(FragmentMap.mInstance != null){
            FragmentMap.mInstance.initMapView();
        }
        if(FragmentList.mInstance != null){
            FragmentList.mInstance.refreshPage();
        }
    }

    public void openMapPage()
    {
        floatingActionButtonMapList.setImageResource(R.drawable.ic_fab_search);
        viewPager.setCurrentItem(0);
    }

    public void openListPage()
    {
        floatingActionButtonMapList.setImageResource(R.drawable.ic_map);
        viewPager.setCurrentItem(1);
    }

    public void openFilterPage()
    {
        // Saves 0 or 1 so closeFilterPage can go back to the map or list page.
        returningPage = viewPager.getCurrentItem();
        // The paging-animation flag is off only for this jump to page 2 and is turned back on
        // after.
        viewPager.setAnimationPagingEnabled(false);
        linearLayoutTopBar.setVisibility(View.GONE);

        viewPager.setCurrentItem(2); // filter page

        viewPager.setAnimationPagingEnabled(true);
    }

    public void closeFilterPage()
    {
        viewPager.setAnimationPagingEnabled(false);

        // Returns to the saved page with the animation flag off. The top bar is shown again
        // because openFilterPage hid it.
        viewPager.setCurrentItem(returningPage);
        linearLayoutTopBar.setVisibility(View.VISIBLE);

        viewPager.setAnimationPagingEnabled(true);
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }

    public List<Fragment> getFragments(){

        List<Fragment> list = new ArrayList<Fragment>();

        // The order sets the page indices used across this class: 0 map, 1 list, 2 filter.
        list.add(FragmentMap.getInstance());
        list.add(FragmentList.getInstance());
        list.add(FragmentFilter.getInstance());

        return list;

    }

    public void startCall(){
        // A new dialog is made on each call. stopCall dismisses only the latest one and needs
        // startCall to have run, or progressDialog is null.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Arama yapılıyor...");
        progressDialog.show();
    }

    /**
     * Dismisses only the dialog most recently made by startCall.
     */
    public void stopCall(){
        progressDialog.dismiss();
    }
}
