/*
 * Hosts the main tabbed screen, where four icon tabs (Home, Track, Profile, Notification) switch a
 * ViewPager by mapping each tab tag to a page index. On create it starts session recording with
 * the key from App's remote config and subscribes to the Firebase ANDROID config node so that
 * config stays current. It also fetches the first page of notifications and shows the badge on tab
 * 3 if any notification is unread. Other code reaches the live instance through a static getter
 * and shares state through public fields and the check-in view model. onDestroy removes the
 * listener, clears the static reference and closes any open dialogs.
 */
package com.jalletia.ofxontrack.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.jalletia.ofxontrack.App;
import com.jalletia.ofxontrack.R;
import com.jalletia.ofxontrack.adapter.FragmentPageAdapter;
import com.jalletia.ofxontrack.common.BaseActivity;
import com.jalletia.ofxontrack.fragments.ChartBaseFragment;
import com.jalletia.ofxontrack.fragments.HomeBaseFragment;
import com.jalletia.ofxontrack.fragments.NotificationBaseFragment;
import com.jalletia.ofxontrack.fragments.ProfileBaseFragment;
import com.jalletia.ofxontrack.fragments.RescueAlignerInstructionFragment;
import com.jalletia.ofxontrack.fragments.viewmodels.CheckInViewModel;
import com.jalletia.ofxontrack.utils.AppPrefes;
import com.jalletia.ofxontrack.utils.api.ApiCalls;
import com.jalletia.ofxontrack.utils.interfaces.DoubleClickListener;
import com.smartlook.android.core.api.Smartlook;

import java.util.ArrayList;
import java.util.List;

import modal.FirebaseConfigModal;
import modal.response.ProgressTrackingResponseModal;
import modal.response.UserDetailsResponseModal;
import modal.response.notificationResponse.NotificationResponseModal;

public class HomeScreen extends BaseActivity {

    private ApiCalls apiCalls;
    private static HomeScreen homeScreenInstance;
    private final String TAG = "OFX_HOME";
    ViewPager pager;
    FragmentPageAdapter pagerAdapter;
    TabHost mTabHost;
    View hidden_view;
    Fragment homeBaseFragment;
    ProgressTrackingResponseModal progressTrackingResponseModal;
    AppPrefes appPrefes;
    private CheckInViewModel checkInViewModel;
    public ProgressTrackingResponseModal getProgressTrackingResponseModal() {
        return progressTrackingResponseModal;
    }

    public void setProgressTrackingResponseModal(ProgressTrackingResponseModal progressTrackingResponseModal) {
        // The view model is updated before the field. LiveData.setValue must run on the main
        // thread, so callers have to be on it.
        this.checkInViewModel.getProgressTrackingResponse().setValue(progressTrackingResponseModal);
        this.progressTrackingResponseModal = progressTrackingResponseModal;
    }

    /**
     * Cleared by both kinds of Home tab click and checked by moveToHomeScreen to decide whether to
     * add the camera fragment.
     */
    public boolean photoUploadStatus = false;
    private MutableLiveData<Boolean> permissionEnabled = null;
    private String mDeviceAddress;



    public String alignerNumber = "";

    public String firstImagePath = "", secondImagePath = "", thirdImagePath = "", fourthImagePath = "", fifthImagePath = "", sixthImagePath = "";
    public boolean firstImageLayout = false, secondImageLayout = false, thirdImageLayout = false, fourthImageLayout = false, fifthImageLayout = false, sixthImageLayout = false;

    public List<Fragment> fragmentList = new ArrayList<>();
    private NotificationResponseModal notificationResponseModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds only the most recently created instance, which is what getInstance returns until
        // it is destroyed.
        homeScreenInstance = this;
        // Created before setContentView so the view model is ready before any fragment can ask for
        // it through the adapter.
        checkInViewModel = new ViewModelProvider(this).get(CheckInViewModel.class);
        setContentView(R.layout.activity_home_screen);

        getSupportActionBar().hide();

        //smartlook config
        smartlook.getPreferences().setProjectKey(App.getFirebaseConfigModal().getSMARTLOOK_KEY());
        // Works here even though the field is declared further down, because field initializers
        // run at construction, before onCreate.
        smartlook.start();

        homeBaseFragment = new HomeBaseFragment();
        Fragment chartFragment = new ChartBaseFragment();
        Fragment notificationFragment = new NotificationBaseFragment();
        Fragment profileFragment = new ProfileBaseFragment();
        Fragment rescueAlignerInstructionFragment = new RescueAlignerInstructionFragment();


        appPrefes = new AppPrefes(HomeScreen.this);

        mTabHost = findViewById(android.R.id.tabhost);

        // setup() must run before addTab, because tabs can't be added to a TabHost that isn't set
        // up.
        mTabHost.setup();

        View tabView = new ImageView(this);
        setupTab(tabView, "Home");
        // Fragments are added in tab order. The tab listener maps tags to pager indexes 0–3, so
        // list positions must match Home, Track, Profile and Notification.
        fragmentList.add(homeBaseFragment);

        tabView = new ImageView(this);
        setupTab(tabView, "Track");
        fragmentList.add(chartFragment);

        tabView = new ImageView(this);
        setupTab(tabView, "Profile");
        fragmentList.add(profileFragment);

        tabView = new ImageView(this);
        setupTab(tabView, "Notification");
        fragmentList.add(notificationFragment);

        // The fifth fragment is in the list, but no tab points at it.
        fragmentList.add(rescueAlignerInstructionFragment);

        pager = findViewById(R.id.viewpager);
        hidden_view = findViewById(R.id.hidden_view);

        pager.setClipToPadding(false);
        pager.setPadding(0, 0, 0, 0);

        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        pagerAdapter.setCount(4);
        pager.setAdapter(pagerAdapter);
        // A limit of 4 keeps the neighboring pages alive around any page, so the four tab pages
        // stay loaded instead of being recreated on switch.
        pager.setOffscreenPageLimit(4);
        pager.setCurrentItem(0);

        fireBaseConfig();

        // Setting a click listener on the tab view replaces the TabWidget's own click handling.
        // That is why both callbacks call setCurrentTab(0) themselves.
        mTabHost.getTabWidget().getChildAt(0).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mTabHost.setCurrentTab(0);
                // These indexes change only here, so they record Home taps alone, not moves to the
                // other tabs.
                previousSelectedTab = currentSelectedTab;
                currentSelectedTab = 0;
                photoUploadStatus = false;
                ((HomeBaseFragment) homeBaseFragment).resetFragments();
            }

            @Override
            public void onDoubleClick(View v) {
                photoUploadStatus = false;
                mTabHost.setCurrentTab(0);
                ((HomeBaseFragment) homeBaseFragment).resetFragments();
            }
        });

        // Tags that match no case leave the pager where it is.
        mTabHost.setOnTabChangedListener(tabId -> {
            switch (tabId) {
                case "Home":
                    pager.setCurrentItem(0);
                    break;
                case "Track":
                    pager.setCurrentItem(1);
                    break;
                case "Profile":
                    pager.setCurrentItem(2);
                    break;
                case "Notification":
                    pager.setCurrentItem(3);
                    break;
            }
        });

        // Must run after the tabs are added, since it looks up child tab view 3. It hides the
        // badge until the notification fetch decides otherwise.
        setCount();

        getApiToShowOrHideBadge();

        // Runs after smartlook.start(), so in demo mode recording starts and is then stopped
        // straight away.
        checkDemoMode();
    }

    private void checkDemoMode() {
        if(appPrefes==null){
            appPrefes = new AppPrefes(HomeScreen.this);
        }
        // A true demoFlag stops recording and shows a long toast.
        if (appPrefes.getBoolData("demoFlag")){
            smartlook.stop();
            Toast.makeText(this,getString(R.string.in_demo),Toast.LENGTH_LONG).show();
        }
    }

    public static HomeScreen getInstance() {
        return homeScreenInstance;
    }

    Smartlook smartlook = Smartlook.getInstance();

    DatabaseReference myRef;
    ValueEventListener postListener;

    void fireBaseConfig() {
        // Until onDestroy removes the listener, every change under this node replaces App's
        // config model.
        myRef = FirebaseDatabase.getInstance().getReference().child("FXONTRACK_APP_CONFIG").child("ANDROID");
        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                FirebaseConfigModal modal = dataSnapshot.getValue(FirebaseConfigModal.class);
                App.setFirebaseConfigModal(modal);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w(TAG, "Failed to read value.", databaseError.toException());
            }
        };

        myRef.addValueEventListener(postListener);
    }

    /**
     * Also stores the ApiCalls instance that onDestroy checks to cancel its loader.
     */
    private void getApiToShowOrHideBadge() {
        apiCalls = ApiCalls.getInstance(this);
        // Only the first 10 notifications are checked, so an unread one further back will not
        // light the badge.
        apiCalls.callApiGet("/patient/v1/user/notifications?page=0&pageSize=10&sortBy=Did", (success, stringJson) -> {
            if (success) {
                Gson gson = new Gson();
                notificationResponseModal = gson.fromJson(stringJson, NotificationResponseModal.class);
                // Stops at the first unread item. If the list is empty or all are read, nothing
                // changes, so this method never hides the badge.
                for (int k = 0; k < notificationResponseModal.getContent().size(); k++) {
                    if (!notificationResponseModal.getContent().get(k).getRead()) {
                        showNotificationBadge();
                        break;
                    }
                }
            }
        }, getHeaderwithToken(), true);
    }

    void setCount() {
        // Index 3 is the Notification tab. Its view comes from custom_tab_item, which must contain
        // countframe and count.
        FrameLayout frameLayout = mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.countframe);
        TextView textView = mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.count);
        frameLayout.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    public void hideNotificationBadge() {
        // Only the hide path writes BadgeStatus; showNotificationBadge changes visibility without
        // saving anything.
        SharedPreferences.Editor prefs = getSharedPreferences("JalleTiaOnTracker", MODE_PRIVATE).edit();
        prefs.putBoolean("BadgeStatus", false);
        prefs.apply();
        FrameLayout frameLayout = mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.countframe);
        TextView textView = mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.count);
        frameLayout.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    public void showNotificationBadge() {
        FrameLayout frameLayout = mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.countframe);
        TextView textView = mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.count);
        frameLayout.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
    }

    private void setupTab(final View view, final String tag) {
        View tabview = createTabView(mTabHost.getContext(), tag);
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag).setIndicator(tabview).setContent(
                new TabHost.TabContentFactory() {
                    @Override
                    public View createTabContent(String tag) {
                        // The tab content is the blank ImageView from onCreate. The visible page
                        // comes from the pager, which the tab-change listener switches.
                        return view;
                    }
                });
        mTabHost.addTab(tabSpec);
    }

    private View createTabView(final Context context, final String tag) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_item, null);
        ImageView imageView = view.findViewById(R.id.image_view);
        int resId;

        switch (tag) {
            case "Home":
                resId = R.mipmap.home_icon;
                break;
            case "Track":
                resId = R.mipmap.trending_icon;
                break;
            case "Profile":
                resId = R.mipmap.user_icon;
                break;
            case "Notification":
                resId = R.mipmap.bell_icon;
                break;
            default:
                // Unknown tags fall back to the home icon instead of leaving the image empty.
                resId = R.mipmap.home_icon;
                break;
        }
        imageView.setImageResource(resId);

        return view;
    }

    public void camera() {

    }

    int currentSelectedTab = 0, previousSelectedTab = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result codes 785 and 789 with non-null data are forwarded, and only to the
        // HomeBaseFragment at list index 0. Every other result is ignored here.
        if (resultCode == 785) {
            if (data != null) {
                ((HomeBaseFragment) fragmentList.get(0)).onActivityResult(requestCode, resultCode, data);
            }
        }

        if (resultCode == 789) {
            if (data != null) {
                Log.d(TAG, "We got a vvvalid stage");

                ((HomeBaseFragment) fragmentList.get(0)).onActivityResult(requestCode, resultCode, data);

            }
        }

    }

    public void setUserDetailsResponseModal(UserDetailsResponseModal userDetailsResponseModal) {
        this.userDetailsResponseModal = userDetailsResponseModal;
    }

    public UserDetailsResponseModal userDetailsResponseModal;

    /**
     * Moves both the pager and the tab host, because changing only one would leave the tab
     * highlight and the page out of step.
     */
    public void moveToHomeScreen() {
        pager.setCurrentItem(0);
        mTabHost.setCurrentTab(0);


        // Once photoUploadStatus is true, the home page is shown without adding the camera
        // fragment again.
        if (!photoUploadStatus)
            ((HomeBaseFragment) homeBaseFragment).addCameraFragment();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private AlertDialog alert;
    private Handler mHandler = null;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myRef != null) {
            // Detaches the config listener so that later config changes stop reaching a destroyed
            // activity.
            myRef.removeEventListener(postListener);
        }
        // The reference is cleared only if it still points at this instance, so a newer HomeScreen
        // created before this one's destruction keeps its registration.
        if (homeScreenInstance == this) {
            homeScreenInstance = null;
        }
        if (alert != null && alert.isShowing())
            alert.dismiss();

        if (apiCalls != null) {
            // Cancels the loader dialog from the badge request if it is still showing.
            if (apiCalls.gifLoader != null) {
                if (apiCalls.gifLoader.isShowing()) {
                    apiCalls.gifLoader.cancel();
                }
            }
        }
    }
}
