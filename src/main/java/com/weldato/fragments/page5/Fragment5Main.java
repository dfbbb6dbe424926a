/*
 * Hosts the account screens in a CustomViewPager with four fixed pages: profile at index 0, login
 * at 1, register at 2 and forget password at 3, in the order getFragments adds them. Swiping is
 * turned off, so pages change only through the open methods, which the child fragments call back
 * through the static mInstance. refreshPage and reloadPages pick the profile page when CSingleton
 * has a login and the login page otherwise.
 */
package com.weldato.fragments.page5;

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

public class Fragment5Main extends BaseFragment {

    public static String mTAG = "Fragment5Main";

    public static Fragment5Main mInstance;

    public View rootView;


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    public Fragment5Main() {
        // Required empty public constructor
    }

    public static Fragment5Main getInstance() {
        if (mInstance == null) {
            mInstance = new Fragment5Main();
        }
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_item_5_main, container, false);
        ButterKnife.bind(this, rootView);

        initViewPager();

        refreshPage();
        return rootView;
    }


    /**
     * ########################################################
     * ####               N A V I G A T I O N              ####
     * ########################################################
     */
    public void initViewPager() {
        // The child fragment manager ties the pages to this fragment's lifecycle.
        ViewPagerFragmentsAdapter adapter = new ViewPagerFragmentsAdapter(getChildFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);

        viewPager.setPagingEnabled(false);
        // openProfilePage leaves this flag as the last open call set it, while the other open
        // methods set it to their transition argument.
        viewPager.setAnimationPagingEnabled(true);

    }


    public void refreshPage() {

        if (CSingleton.getInstance().Login() == null)
            openLoginPage(false);
        else {
            openProfilePage(false);
        }
    }


    public void reloadPages() {

        if (CSingleton.getInstance().Login() != null) {


            // Refreshes the profile before showing it; FragmentProfile.mInstance exists here
            // because getFragments created it through getInstance.
            FragmentProfile.mInstance.refreshPage();
            openProfilePage(false);


        } else {

            openLoginPage(false);
        }
    }

    /**
     * The list order fixes the page indexes used by the open methods, so inserting or reordering
     * entries means changing those numbers too.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();

        fList.add(FragmentProfile.getInstance());
        fList.add(FragmentLogin.getInstance());
        fList.add(FragmentRegister.getInstance());
        fList.add(FragmentForgetPassword.getInstance());

        return fList;
    }

    public void openProfilePage(boolean transition) {
        viewPager.setCurrentItem(0, transition);
    }

    /**
     * For example, openLoginPage(false) turns off animated paging and jumps straight to index 1.
     */
    public void openLoginPage(boolean transition) {
        viewPager.setAnimationPagingEnabled(transition);
        viewPager.setCurrentItem(1, transition);
    }

    public void openRegisterPage(boolean transition) {
        viewPager.setAnimationPagingEnabled(transition);
        viewPager.setCurrentItem(2, transition);
    }

    public void openForgetPasswordPage(boolean transition) {
        viewPager.setAnimationPagingEnabled(transition);
        viewPager.setCurrentItem(3, transition);
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
