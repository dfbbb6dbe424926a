/*
 * Hosts four account pages (settings, login, register and forget password) in a view pager with
 * swiping turned off, and chooses the page from whether the shared CSingleton login holds a user.
 * onCreateView binds the pager, fills it with the shared page instances and then selects a page,
 * so every open method needs the bound pager. The login-side pages navigate by calling the open
 * methods on the static mInstance, and each open method sets a fixed index.
 */
package com.weldato.fragments.page1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.CustomViewPager;
import com.weldato.R;
import com.weldato.ViewPagerFragmentsAdapter;
import com.weldato.fragments.BaseFragment;
import com.weldato.singleton.CSingleton;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Main extends BaseFragment {
    /**
     * Set only by getInstance. The login, register and forget-password pages navigate through this
     * field, so a host built any other way leaves them without a target.
     */
    public static Fragment1Main mInstance;
    public View rootView;
    public static String mTAG = "Fragment1Main";

    public static Fragment1Main getInstance() {
        if (mInstance == null) {
            mInstance = new Fragment1Main();
        }
        return mInstance;
    }

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_item_1_main, container, false);
        ButterKnife.bind(this, rootView);
        initViewPager();
        refreshPage();

        return rootView;
    }

    public void initViewPager() {

        // The pages are nested inside this fragment, so they are managed by its child fragment
        // manager. The list order fixes each page's index.
        ViewPagerFragmentsAdapter viewpageAdapter = new ViewPagerFragmentsAdapter(getChildFragmentManager(), getFragments());
        viewPager.setAdapter(viewpageAdapter);
        // With swiping off, the page changes only through the open methods below.
        viewPager.setPagingEnabled(false);
        viewPager.setAnimationPagingEnabled(true);

    }
    public void refreshPage()
    {
        // if user is not login
        if (CSingleton.getInstance().Login() == null) {
            openLoginPage(false);
        } else {
            openSettingsPage(false);
        }
    }

    public void reloadPages()
    {
        if (CSingleton.getInstance().Login() != null)
        {
            // Settings data is redrawn before the pager switches to it. Its mInstance exists once
            // getFragments has run during onCreateView.
            FragmentSettings.mInstance.ScreenRefresh();

            openSettingsPage(false);
        }
        else
        {
            openLoginPage(false);
        }

    }
    public int getSelectedPageNumber()
    {
        return viewPager.getCurrentItem();
    }

    /**
     * Index 0 is settings, 1 login, 2 register and 3 forget password. The open methods hard-code
     * these positions.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragList = new ArrayList<Fragment>();
        fragList.add(FragmentSettings.getInstance());
        fragList.add(FragmentLogin.getInstance());
        fragList.add(FragmentRegister.getInstance());
        fragList.add(FragmentForgetPassword.getInstance());

        return fragList;
    }


    /**
     * Unlike the other open methods, this one leaves the animation flag as the previous call set
     * it.
     */
    public void openSettingsPage(boolean isSmooth) {
        viewPager.setCurrentItem(0, isSmooth);
    }

    public void openLoginPage(boolean isSmooth) {
        viewPager.setAnimationPagingEnabled(isSmooth);
        viewPager.setCurrentItem(1, isSmooth);
    }

    public void openRegisterPage(boolean isSmooth) {
        viewPager.setAnimationPagingEnabled(isSmooth);
        viewPager.setCurrentItem(2, isSmooth);
    }

    public void openForgetPasswordPage(boolean isSmooth) {
        viewPager.setAnimationPagingEnabled(isSmooth);
        viewPager.setCurrentItem(3, isSmooth);
    }


    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
