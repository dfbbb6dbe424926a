/*
 * Lazily creates one shared FragmentRegister, and when its base class asks to go to the login
 * page, tells Fragment5Main's current instance to open it.
 */
package com.weldato.fragments.page5;

import com.weldato.fragments.login.FragmentRegisterAbstract;

public class FragmentRegister extends FragmentRegisterAbstract{

    public static FragmentRegister mInstance;

   public static FragmentRegister getInstance() {
        if (mInstance == null) {
            mInstance = new FragmentRegister();
        }
        return mInstance;
    }

        @Override
        public void goLoginPage(){
            Fragment5Main.mInstance.openLoginPage(true);
        }
}
