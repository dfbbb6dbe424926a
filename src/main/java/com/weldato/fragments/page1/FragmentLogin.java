/*
 * Login page of the account pager, created once and reused. Register opens with animation and
 * forget-password opens without it, both through Fragment1Main's shared instance.
 */
package com.weldato.fragments.page1;

import com.weldato.fragments.login.FragmentLoginAbstract;

public class FragmentLogin extends FragmentLoginAbstract {
    public static FragmentLogin mInstance;

    public static FragmentLogin getInstance() {
        if (mInstance == null)
            mInstance = new FragmentLogin();

        return mInstance;
    }

    @Override
    public void goRegisterPage() {
        Fragment1Main.mInstance.openRegisterPage(true);
    }

    @Override
    public void goForgetPasswordPage() {
        Fragment1Main.mInstance.openForgetPasswordPage(false);

    }

}
