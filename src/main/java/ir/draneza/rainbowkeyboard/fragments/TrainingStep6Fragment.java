/*
 * Shows one training page: it inflates the step-6 layout, binds a title, a content text and an
 * image, sizes the texts from the screen height, and fills both texts with fixed strings.
 * onCreateView calls bindViews first because applyTextSizes and updateTexts both use the bound
 * fields.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;

public class TrainingStep6Fragment extends Fragment {
    final static String TAG = TrainingStep6Fragment.class.getName();

    TextView contentView;
    TextView titleView;
    ImageView imageView;



    @Override
    public void onDestroyView() {
        // Resource id 0 leaves the ImageView with no drawable, so the image is dropped before the
        // base class tears the view down.
        imageView.setImageResource(0);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_training_step_6, container, false);
        bindViews(rootView);

        applyTextSizes();
        updateTexts();
        return rootView;
    }

    /**
     * The first two appends add empty text, so the content is exactly the single escaped literal.
     */
    void updateTexts() {
        StringBuilder contentText = new StringBuilder("");
        contentText.append("");
        contentText.append("\u062f\u0631 \u0642\u0633\u0645\u062a \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0631\u062a\u0641\u0627\u0639 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0631\u0627 \u062f\u0631 \u062d\u0627\u0644\u062a \u0639\u0645\u0648\u062f\u06cc \u0648 \u0627\u0641\u0642\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f");

        titleView.setText("تغییر ارتفاع");
        contentView.setText(contentText.toString());
    }


    void bindViews(final ViewGroup rootView) {
        titleView = (TextView) rootView.findViewById(R.id.titleTrain_textView);
        contentView = (TextView) rootView.findViewById(R.id.contentTrain_textView);
        imageView = (ImageView) rootView.findViewById(R.id.imageTrain_imageView);

    }

    /**
     * Sizes are in raw pixels and scale with screen height: a 1920 px screen gives availableHeight
     * ≈ 274.3, a 91 px title, 68 px content text, and padding of 91 px on the sides and bottom
     * with 45 px on top.
     */
    void applyTextSizes() {
        final ScreenMetrics screenMetrics = new ScreenMetrics(getActivity());
        final double height = screenMetrics.getScreenHeight();
        final double availableHeight = height / 7;
        final int padding = (int) (availableHeight / 3);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (availableHeight / 3));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (availableHeight / 4));
        contentView.setPadding(padding, padding / 2, padding, padding);
    }

    @Override
    public void onResume() {
        super.onResume();
    }




}
