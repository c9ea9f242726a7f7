/*
 * Second setup step: asks the user to choose this keyboard as the default. It shows a done badge
 * when KeyboardHelper.isKeyboardDefault reports that it is, and otherwise a button that opens the
 * input-method picker. Views and listeners are bound in onCreateView, while texts and visibility
 * come from updateContent on each onResume. Unlike step one, the body string gets no html_header
 * or html_footer.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.util.DrawableHelper;
import ir.draneza.rainbowkeyboard.util.KeyboardHelper;

public class WizardStep2Fragment extends Fragment {
    final static String TAG = WizardStep2Fragment.class.getName();
    ImageView doneImage;
    LinearLayout doneLayout;
    TextView contentView;
    Button settingButton;
    TextView titleView;
    /**
     * Both listeners are created with this fragment during field initialisation and are reused
     * whenever bindViews runs again.
     */
    View.OnClickListener doneListener = new WizardStep2DoneListener(WizardStep2Fragment.this);
    View.OnClickListener settingListener = new WizardStep2SettingListener(WizardStep2Fragment.this);
    ImageView image;

    @Override
    public void onDestroyView() {
        // Drops the illustration drawable before the base class tears the view down.
        image.setImageResource(0);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_wizard_step_2, container, false);
        bindViews(rootView);
        return rootView;
    }

    void updateContent() {
        DrawableHelper.setTintedImage(getContext(), doneImage, R.drawable.ic_accept_white, R.color.green_600);

        titleView.setText("مرحله دوم");
        // The HTML body starts with a space, then uses two <br> tags for line breaks before the
        // final escaped literal; Html.fromHtml renders it.
        StringBuilder contentText = new StringBuilder("");
        contentText.append(" ");
        contentText.append("کیبورد رنگین کمان");
        contentText.append(" ");
        contentText.append("را بصورت ");
        contentText.append("<br>");
        contentText.append("<br>");
        contentText.append("\u067e\u064a\u0634\u0641\u0631\u0636 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u064a\u062f");
        contentView.setText(Html.fromHtml(contentText.toString()));

        settingButton.setText("انتخاب کیبورد پیشفرض");
        // Exactly one of the done layout and the picker button is shown; GONE takes the other out
        // of the layout so it uses no space.
        if (KeyboardHelper.isKeyboardDefault(getContext())) {
            doneLayout.setVisibility(View.VISIBLE);
            settingButton.setVisibility(View.GONE);
        }else{
            doneLayout.setVisibility(View.GONE);
            settingButton.setVisibility(View.VISIBLE);
        }

    }

    void bindViews(final ViewGroup rootView) {
        titleView = (TextView) rootView.findViewById(R.id.titleWizard_textView);
        contentView = (TextView) rootView.findViewById(R.id.contentWizard_textView);
        settingButton = (Button) rootView.findViewById(R.id.settingWizard_button);
        doneLayout = (LinearLayout) rootView.findViewById(R.id.doneWizard_linearLayout);
        doneImage = (ImageView) rootView.findViewById(R.id.doneWizard_imageView);
        image = (ImageView) rootView.findViewById(R.id.image_imageView);
        doneLayout.setOnClickListener(doneListener);
        settingButton.setOnClickListener(settingListener);

    }

    @Override
    public void onResume() {
        // updateContent runs on every onResume() call, after super.onResume(), so the state shown matches the
        // keyboard at that moment.
        super.onResume();
        updateContent();
    }


}
