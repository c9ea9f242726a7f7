/*
 * Shows the first training page: a title, a body text and an image. onCreateView inflates the
 * layout, binds the three views, sizes the title and body from the screen width, then fills in
 * hard-coded Persian text. Binding must come first because the later steps use those fields.
 * onDestroyView clears the image before the view is torn down.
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

public class TrainingStep1Fragment extends Fragment {
    static final String tag = TrainingStep1Fragment.class.getName();
    TextView titleTextView;
    TextView contentTextView;
    ImageView imageView;

    @Override
    public void onDestroyView() {
        // Resource id 0 leaves the ImageView with no drawable.
        this.imageView.setImageResource(0);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_training_step_1, container, false);
        this.bindViews(rootView);
        this.applySizes();
        this.setTexts();
        return rootView;
    }

    void setTexts() {
        String content = "";
        // The \n\r puts the second sentence on its own line.
        content += "در هر لحظه با نگه داشتن علامت تغییر حالت، " + "\n\r";
        content += "کیبورد خود را در وضعیت راست , چپ و یا صاف قرار دهید";
        this.titleTextView.setText("حالت کیبورد");
        this.contentTextView.setText(content);
    }

    void bindViews(ViewGroup rootview) {
        this.titleTextView = (TextView) rootview.findViewById(R.id.titleTrain_textView);
        this.contentTextView = (TextView) rootview.findViewById(R.id.contentTrain_textView);
        this.imageView = (ImageView) rootview.findViewById(R.id.imageTrain_imageView);
    }

    void applySizes() {
        ScreenMetrics screenMetrics = new ScreenMetrics(this.getActivity());
        // For a screen width of 1050 the unit is 150, which gives a 50 px title, a 37 px body, and
        // 50 px side and bottom padding with 25 px on top.
        double unit = screenMetrics.getScreenWidth() / 7.0;
        // The casts truncate: with a width of 1080 the unit is 154.28, giving 51 px padding, 25 px
        // top padding after integer halving, a 51 px title and a 38 px body.
        int standardPadding = (int) ((unit / 3));

        // COMPLEX_UNIT_PX means these sizes are applied as-is, without the user's font scale or
        // screen density.
        this.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (unit / 3));
        this.contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (unit / 4));
        this.contentTextView.setPadding(standardPadding, standardPadding / 2, standardPadding, standardPadding);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
