/*
 * Hosts the app's five-page navigation: a CustomViewPager filled with one fragment per page, and a
 * TabLayout tied to it. onCreate binds views with ButterKnife, publishes the activity through the
 * static mInstance, starts OneSignal, fires two server requests and then builds the pager and tabs
 * through refreshPages, which ends on the middle tab. The page fragments' static mInstance fields
 * are the shared state that onActivityResult and the centre image click use to reach the fragment
 * on screen. Back presses go through a confirmation dialog instead of closing at once.
 */
package com.weldato;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.fragments.page1.Fragment1Main;
import com.weldato.fragments.page1.FragmentSettings;
import com.weldato.fragments.page2.Fragment2Main;
import com.weldato.fragments.page3.Fragment3;
import com.weldato.fragments.page4.Fragment4;
import com.weldato.fragments.page5.Fragment5Main;
import com.weldato.fragments.page5.FragmentLogin;
import com.weldato.retrofitApiService.ServerFunctions;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Static handle to the most recently created activity, assigned in onCreate.
     */
    public static MainActivity mInstance;

    /**
     * Bound by ButterKnife in onCreate; initTabLayout later attaches it to viewPager.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    /**
     * Bound by ButterKnife, then looked up again by initViewPager every time the pages are
     * rebuilt.
     */
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Centre image click: switches to tab index 2 and, when a Fragment3 instance has been
     * recorded, scrolls its main ScrollView back to the top, so the button is both navigation and
     * scroll-to-top.
     */
    @OnClick(R.id.imageView)
    void imageView(){
        selectTab(2);
        // The null check skips the scroll when no Fragment3 instance has been recorded yet.
        if(Fragment3.mInstance!=null){
            Fragment3.mInstance.scrollViewMain.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before refreshPages, which uses tabLayout.
        ButterKnife.bind(this);
        // Assigned before page setup, so code run during refreshPages already sees this instance.
        mInstance=this;
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal. OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        callServerFunctions();
        refreshPages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The selected tab decides where the result goes. Tab 0 uses Fragment1Main's inner page: 0
        // goes to FragmentSettings and 1 goes to the page1 FragmentLogin, while other inner pages
        // get nothing. Tab 4 goes to the page5 FragmentLogin. Every target needs a live static
        // instance with its UI active. Tabs 1 to 3 reach super.
        switch (getSelectedTabPosition()){
            // Example: tab 0 with inner page 1 sends the result to the page1 FragmentLogin.
            case 0:{//ilk sayfa seçiliyse
                switch (Fragment1Main.mInstance.getSelectedPageNumber()){
                    case 0:{// ayarlar
                        if(FragmentSettings.mInstance!=null && FragmentSettings.mInstance.isFragmentUIActive()) {
                            FragmentSettings.mInstance.onActivityResult(requestCode,resultCode,data);
                        }
                    }break;
                    case 1:{//fragmentlogin
                        // Fully qualified because two FragmentLogin classes are used; the imported
                        // one belongs to page5.
                        if(com.weldato.fragments.page1.FragmentLogin.mInstance!=null && com.weldato.fragments.page1.FragmentLogin.mInstance.isFragmentUIActive()) {
                            com.weldato.fragments.page1.FragmentLogin.mInstance.onActivityResult(requestCode,resultCode,data);
                        }
                    }break;
                }
            }break;
            // This FragmentLogin is the imported page5 class.
            case 4:{//Son sayfa seçiliyse
                if(FragmentLogin.mInstance!=null && FragmentLogin.mInstance.isFragmentUIActive()) {
                    FragmentLogin.mInstance.onActivityResult(requestCode,resultCode,data);
                }
            }break;
            default:{
                super.onActivityResult(requestCode,resultCode,data);
            }
        }

    }

    /**
     * Can be called again after onCreate; each call builds a new adapter from getFragments and
     * selects tab 2 again.
     */
    public void refreshPages(){
        initViewPager();
        initTabLayout();
    }

    /**
     * tabNumber must be between 0 and 4 here, since getTabAt returns null for an index with no tab
     * and select() would then throw.
     */
    public void selectTab(final int tabNumber){
        tabLayout.getTabAt(tabNumber).select();
    }
    public int getSelectedTabPosition(){
        return tabLayout.getSelectedTabPosition();
    }

    /**
     * List order fixes tab order, index 0 to 4 being page 1 to page 5; onActivityResult and
     * selectTab(2) depend on it. Each fragment comes from its class's getInstance.
     */
    public List<Fragment> getFragments(){
        List<Fragment> fList=new ArrayList<Fragment>();
        fList.add(Fragment1Main.getInstance());
        fList.add(Fragment2Main.getInstance());
        fList.add(Fragment3.getInstance());
        fList.add(Fragment4.getInstance());
        fList.add(Fragment5Main.getInstance());
        return fList;
    }
    public void initViewPager(){
        // Replaces the ButterKnife-bound reference with a fresh lookup of the same id.
        viewPager = findViewById(R.id.viewPager);
        // A limit of 4 keeps all five pages in memory, so switching tabs does not destroy a
        // fragment.
        viewPager.setOffscreenPageLimit(4);
        ViewPagerFragmentsAdapter adapter=new ViewPagerFragmentsAdapter(getSupportFragmentManager(),getFragments());
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(false);
        viewPager.setAnimationPagingEnabled(false);
    }

    /**
     * setupWithViewPager creates one tab per adapter page, so the getTabAt calls for indexes 0 to
     * 4 rely on getFragments returning five fragments. Tab 2 gets a custom layout instead of an
     * icon. Any exception is shown in a short toast instead of crashing the activity.
     */
    public void initTabLayout(){
        try {
            // Must come before the icon calls, because it replaces all tabs and would drop icons
            // set earlier.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.getTabAt(0).setIcon(R.drawable.ic_nav1);
            tabLayout.getTabAt(1).setIcon(R.drawable.ic_nav2);
            tabLayout.getTabAt(2).setCustomView(R.layout.tab_nav_3);
            tabLayout.getTabAt(3).setIcon(R.drawable.ic_nav4);
            tabLayout.getTabAt(4).setIcon(R.drawable.ic_nav5);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Opens on the middle page, the same one the centre image leads to.
            selectTab(2);
        }catch (Exception e){Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();}
    }

    /**
     * Sends device data and asks for the website address through ServerFunctions; neither callback
     * acts on the result.
     */
    public void callServerFunctions() {
        //send device info
        ServerFunctions.SendDeviceData(new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
            }
        });

        // web site url
        ServerFunctions.webSiteAdress(new ServerFunctions.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
            }
        });
    }

    @Override
    public void onBackPressed(){
        // The activity finishes only after the user confirms in showExitDialog.
        showExitDialog();
    }

    /**
     * Yes finishes the activity; Cancel only dismisses the dialog.
     */
    public void showExitDialog() {
        android.support.v7.app.AlertDialog.Builder dialog =new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setTitle(R.string.exit);
        dialog.setMessage(R.string.question_exit);
        dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.create().show();
    }

}
