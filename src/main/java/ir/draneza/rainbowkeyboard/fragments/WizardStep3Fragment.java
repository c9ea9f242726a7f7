/*
 * Last setup step: reports whether setup succeeded, based on KeyboardHelper.isKeyboardDefault, and
 * offers a button whose label and target depend on completionTime. onCreateView reads
 * completionTime from RunStateStore.getFirstRunTime(). WizardStep3SettingListener reads the same
 * field on click and uses the same test, so the label and the click destination agree.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.storage.RunStateStore;
import ir.draneza.rainbowkeyboard.util.KeyboardHelper;

public class WizardStep3Fragment extends Fragment {

    final static String TAG = WizardStep3Fragment.class.getName();
    ImageView image;
    Button settingButton;
    TextView titleView;
    TextView contentView;
    /**
     * Zero until onCreateView loads it; a value above zero sends a click to HomeActivity, zero or
     * less to TrainingActivity.
     */
    Long completionTime = 0l;

    View.OnClickListener settingListener = new WizardStep3SettingListener(WizardStep3Fragment.this);

    @Override
    public void onDestroyView() {
        image.setImageResource(0);
        super.onDestroyView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_wizard_step_3, container, false);
        // Read before bindViews, so the field is already set when onResume runs updateContent.
        completionTime = RunStateStore.getFirstRunTime();

        bindViews(rootView);


        return rootView;
    }

    void updateContent() {

        // Both outcomes use the same html_header and html_footer wrapping; only the
        // default-keyboard check decides which text appears.
        if (KeyboardHelper.isKeyboardDefault(getActivity())) {
            titleView.setText("مرحله پایانی");
            StringBuilder contentText = new StringBuilder(getResources().getString(R.string.html_header));
            contentText.append("تنظیمات انجام شد");
            contentText.append("<br>");
            contentText.append("<br>");
            contentText.append("و اکنون کیبورد قابل استفاده است");
            contentText.append(getResources().getString(R.string.html_footer));
            contentView.setText(Html.fromHtml(contentText.toString()));
            // Uses the same test as WizardStep3SettingListener: above zero shows the first label
            // and leads to HomeActivity, otherwise the second label and TrainingActivity.
            if (completionTime > 0)
                settingButton.setText("شخصی سازی");
            else
                settingButton.setText("آموزش استفاده");
            settingButton.setVisibility(View.VISIBLE);
        } else {
            titleView.setText("تکرار مجدد");
            StringBuilder contentText = new StringBuilder(getResources().getString(R.string.html_header));
            contentText.append("تنظیمات به درستی انجام نشده است");
            contentText.append("<br>");
            contentText.append("<br>");
            contentText.append("لطفا مراحل قبل را مجددا تکرار کنید");
            contentText.append(getResources().getString(R.string.html_footer));
            contentView.setText(Html.fromHtml(contentText.toString()));
            // INVISIBLE rather than GONE, so the button keeps its space and the layout does not
            // shift between the two states.
            settingButton.setVisibility(View.INVISIBLE);

        }

    }

    void bindViews(final ViewGroup rootView) {
        titleView = (TextView) rootView.findViewById(R.id.titleWizard_textView);
        contentView = (TextView) rootView.findViewById(R.id.contentWizard_textView);
        settingButton = (Button) rootView.findViewById(R.id.settingWizard_button);
        image = (ImageView) rootView.findViewById(R.id.image_imageView);
        settingButton.setOnClickListener(settingListener);
    }

    @Override
    public void onResume() {
        // Here updateContent runs before super.onResume(), unlike the other wizard steps.
        updateContent();
        super.onResume();
    }



}
