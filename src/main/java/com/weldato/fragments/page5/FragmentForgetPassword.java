/*
 * Supplies the forget-password page of Fragment5Main as a single shared instance, and sends its
 * back-to-login action to the login page at index 1 with no animation.
 */
package com.weldato.fragments.page5;

import com.weldato.fragments.login.FragmentForgetPasswordAbstract;

public class FragmentForgetPassword extends FragmentForgetPasswordAbstract {

    public static FragmentForgetPassword mInstance;

    public FragmentForgetPassword() {
        // Required empty public constructor
    }

    public static FragmentForgetPassword getInstance() {
        if (mInstance == null) {
            mInstance = new FragmentForgetPassword();
        }
        return mInstance;
    }

    @Override
    public void goLoginPage() {
        Fragment5Main.mInstance.openLoginPage(false);
    }
}
