/*
 * Forget-password page of the account pager, created once and reused. Its back action returns to
 * the login page through Fragment1Main's shared instance, without animation.
 */
package com.weldato.fragments.page1;

import com.weldato.fragments.login.FragmentForgetPasswordAbstract;

public class FragmentForgetPassword extends FragmentForgetPasswordAbstract {
    public static FragmentForgetPassword mInstance;

    public static FragmentForgetPassword getInstance() {
        if (mInstance == null)
            mInstance = new FragmentForgetPassword();

        return mInstance;
    }

    @Override
    public void goLoginPage() {
        Fragment1Main.mInstance.openLoginPage(false);
    }

}
