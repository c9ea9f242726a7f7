/*
 * First setup step: shows instructions to enable the keyboard, plus either a done badge or a
 * button to the input-method settings, depending on KeyboardHelper.isKeyboardEnabled. onCreateView
 * only inflates the layout, binds the views and wires the two listeners. All text and visibility
 * are set by updateContent from onResume, so the screen is refreshed when the user returns from
 * the system settings.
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

public class WizardStep1Fragment extends Fragment {
    final static String TAG = WizardStep1Fragment.class.getName();
    TextView contentView;
    TextView titleView;
    ImageView doneImage;
    LinearLayout doneLayout;
    Button settingButton;
    ImageView image;
    /**
     * Both listeners are created with this fragment during field initialisation, before any view
     * exists, and are reused each time bindViews runs.
     */
    View.OnClickListener doneListener = new WizardStep1DoneListener(WizardStep1Fragment.this);
    View.OnClickListener settingListener = new WizardStep1SettingListener(WizardStep1Fragment.this);

    @Override
    public void onDestroyView() {
        // Clears the illustration drawable before the base class tears the view down.
        image.setImageResource(0);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_wizard_step_1, container, false);
        bindViews(rootView);
        return rootView;
    }


    void updateContent() {
        // The icon is tinted on every refresh, whichever visibility branch runs below.
        DrawableHelper.setTintedImage(getContext(), doneImage, R.drawable.ic_accept_white, R.color.green_600);

        titleView.setText("مرحله اول");
        // The body is HTML: it is wrapped in the html_header and html_footer string resources and
        // rendered with Html.fromHtml, so each <br> becomes a line break.
        StringBuilder contentText = new StringBuilder(getResources().getString(R.string.html_header));
        contentText.append("ابتدا ");
        contentText.append(" ");
        contentText.append("کیبورد رنگین کمان");
        contentText.append(" ");
        contentText.append("را در قسمت");
        contentText.append("<br>");
        contentText.append("<br>");
        contentText.append("Language & Input");
        contentText.append(" فعال کنید");
        contentText.append(getResources().getString(R.string.html_footer));
        contentView.setText(Html.fromHtml(contentText.toString()));

        settingButton.setText("فعال کردن در تنظیمات");
        // Exactly one of the done layout and the settings button is visible: the done layout when
        // the keyboard is enabled, otherwise the button; GONE takes the hidden one out of the
        // layout.
        if (KeyboardHelper.isKeyboardEnabled(getActivity())) {
            doneLayout.setVisibility(View.VISIBLE);
            settingButton.setVisibility(View.GONE);
        } else {
            doneLayout.setVisibility(View.GONE);
            settingButton.setVisibility(View.VISIBLE);
        }

    }

    void bindViews(final ViewGroup rootView) {
        titleView = (TextView) rootView.findViewById(R.id.titleWizard_textView);
        contentView = (TextView) rootView.findViewById(R.id.contentWizard_textView);
        settingButton = (Button) rootView.findViewById(R.id.settingWizard_button);
        doneImage = (ImageView) rootView.findViewById(R.id.doneWizard_imageView);
        image = (ImageView) rootView.findViewById(R.id.image_imageView);
        doneLayout = (LinearLayout) rootView.findViewById(R.id.doneWizard_linearLayout);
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
