/*
 * Supplies the login page of Fragment5Main as a single shared instance, routing the register
 * action to page 2 with animation and the forget-password action to page 3 without.
 */
package com.weldato.fragments.page5;

import com.weldato.fragments.login.FragmentLoginAbstract;

public class FragmentLogin extends FragmentLoginAbstract {

    public static FragmentLogin mInstance;

    public FragmentLogin() {
        // Required empty public constructor
    }

    public static FragmentLogin getInstance() {
        if (mInstance == null) {
            mInstance = new FragmentLogin();
        }
        return mInstance;
    }

    @Override
    public void goRegisterPage() {
        Fragment5Main.mInstance.openRegisterPage(true);
    }

    @Override
    public void goForgetPasswordPage() {
        Fragment5Main.mInstance.openForgetPasswordPage(false);
    }


}
