package com.weldato.fragments.page1;

import com.weldato.fragments.login.FragmentRegisterAbstract;

/**
 * Register page of the account pager, created once and reused. Returning to login animates the
 * switch through Fragment1Main's shared instance.
 */
public class FragmentRegister extends FragmentRegisterAbstract{

    public static FragmentRegister mInstance;


    public static FragmentRegister getInstance() {
        if (mInstance == null)
            mInstance = new FragmentRegister();

        return mInstance;
    }

    @Override
    public void goLoginPage() {
        Fragment1Main.mInstance.openLoginPage(true);
    }
}
