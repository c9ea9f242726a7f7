/*
 * Shows the main menu. It inflates the layout, binds the banner and menu rows, and attaches one
 * click listener object per row. The listeners are built at construction with a reference to this
 * fragment, before any view exists. onCreateView starts with the pay banner visible. onResume then
 * asks SettingsHelper whether a purchase exists and shows the other banner if so, so the choice is
 * rechecked each time the fragment returns.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.activity.HomeActivity;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;

public class MainMenuFragment extends Fragment {
    public static final String tag = MainMenuFragment.class.getName();
    RelativeLayout payBannerLayout;
    RelativeLayout showBannerLayout;
    LinearLayout trainingLayout;
    LinearLayout settingLayout;
    LinearLayout testLayout;
    LinearLayout contactUsLayout;
    LinearLayout aboutLayout;
    LinearLayout likeLayout;
    ViewGroup rootView;
    HomeActivity homeActivity;

    /*
    *      click listener
    */
    View.OnClickListener payBannerClickListener = new PayStoreClickListener(this);
    View.OnClickListener settingClickListener = new SettingClickListener(this);

    View.OnClickListener trainingClickListener = new TrainingClickListener(this);
    View.OnClickListener testClickListener = new TestClickListener(this);
    View.OnClickListener contactUsClickListener = new ContactUsClickListener(this);
    View.OnClickListener aboutClickListener = new AboutClickListener(this);
    View.OnClickListener likeClickListener = new RateAppClickListener(this);


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = (ViewGroup) inflater.inflate(R.layout.fragment_main_menu, container, false);
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        this.homeActivity=(HomeActivity)this.getActivity();
        // Binding must come before showPayBanner, which writes to the banner fields.
        this.bindViews(this.rootView);
        this.showPayBanner();
        return this.rootView;
    }

    /**
     * Reads the purchase flag fresh on each call through a new SettingsHelper; a purchase shows
     * the plain banner, otherwise the pay banner is shown.
     */
    void refreshBanner(){
        SettingsHelper infoHelper=new SettingsHelper(this.getActivity());
        if(infoHelper.isPurchased()){
            this.showBanner();
        }
        else{
            this.showPayBanner();
        }
    }

    void bindViews(ViewGroup rootView) {
        this.showBannerLayout = (RelativeLayout) rootView.findViewById(R.id.showBanner_relativeLayout);
        this.payBannerLayout = (RelativeLayout) rootView.findViewById(R.id.peyBanner_relativeLayout);
        this.trainingLayout = (LinearLayout) rootView.findViewById(R.id.training_linearLayout);
        this.settingLayout = (LinearLayout) rootView.findViewById(R.id.setting_linearLayout);
        this.testLayout = (LinearLayout) rootView.findViewById(R.id.test_linearLayout);
        this.contactUsLayout = (LinearLayout) rootView.findViewById(R.id.contactUs_linearLayout);
        this.aboutLayout = (LinearLayout) rootView.findViewById(R.id.about_linearLayout);
        this.likeLayout = (LinearLayout) rootView.findViewById(R.id.like_linearLayout);

        // Only the pay banner and the six menu rows get listeners; the plain banner is left
        // without one.
        this.payBannerLayout.setOnClickListener(this.payBannerClickListener);
        this.trainingLayout.setOnClickListener(this.trainingClickListener);
        this.settingLayout.setOnClickListener(this.settingClickListener);
        this.testLayout.setOnClickListener(this.testClickListener);
        this.contactUsLayout.setOnClickListener(this.contactUsClickListener);
        this.aboutLayout.setOnClickListener(this.aboutClickListener);
        this.likeLayout.setOnClickListener(this.likeClickListener);
    }

    /**
     * The two banners are kept mutually exclusive, one VISIBLE and the other GONE, so the hidden
     * one takes no layout space.
     */
    void showBanner() {
        this.showBannerLayout.setVisibility(View.VISIBLE);
        this.payBannerLayout.setVisibility(View.GONE);
    }

    void showPayBanner() {
        this.showBannerLayout.setVisibility(View.GONE);
        this.payBannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the banner fields are already bound.
        this.refreshBanner();
    }
}
