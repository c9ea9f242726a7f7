/*
 * Shows the second training page: a title, a top image and two sections that each pair an icon
 * with a line of text. onCreateView inflates the layout, binds all views, and sizes the text,
 * icons and container padding from the screen width. It then sets hard-coded Persian text; binding
 * must come first since the later steps use the fields. onDestroyView clears only the top image
 * before the view is torn down.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;

public class TrainingStep2Fragment extends Fragment {
    static final String tag = TrainingStep2Fragment.class.getName();
    LinearLayout containerLayout;
    TextView titleTextView;
    TextView section1TextView;
    ImageView imageView;
    ImageView section1ImageView;
    RelativeLayout section1Layout;
    TextView section2TextView;
    ImageView section2ImageView;
    RelativeLayout section2Layout;

    @Override
    public void onDestroyView() {
        // Resource id 0 leaves the ImageView with no drawable; the two section icons keep theirs.
        this.imageView.setImageResource(0);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_training_step_2, container, false);
        this.bindViews(rootView);
        this.applySizes();
        this.setTexts();
        return rootView;
    }

    void setTexts() {
        String section1Content = "", section2Content = "";
        section1Content += "با سوآیپ بالا عملیات  خط جدید ، جستجو ، ارسال و ... اعمال می شود";
        section2Content += "با سوآیپ چپ و راست تغییر زبان و تغییر صفحه انجام می شود";
        this.titleTextView.setText("عملیات سوآیپ");
        this.section1TextView.setText(section1Content);
        this.section2TextView.setText(section2Content);
    }

    void bindViews(ViewGroup rootview) {
        this.containerLayout = (LinearLayout) rootview.findViewById(R.id.container_linearLayout);
        this.titleTextView = (TextView) rootview.findViewById(R.id.titleTrain_textView);
        this.imageView = (ImageView) rootview.findViewById(R.id.imageTrain_imageView);
        this.section1TextView = (TextView) rootview.findViewById(R.id.section1_textView);
        this.section1ImageView = (ImageView) rootview.findViewById(R.id.section1_imageView);
        this.section1Layout = (RelativeLayout) rootview.findViewById(R.id.section1_RelativeLayout);
        this.section2TextView = (TextView) rootview.findViewById(R.id.section2_textView);
        this.section2ImageView = (ImageView) rootview.findViewById(R.id.section2_imageView);
        this.section2Layout = (RelativeLayout) rootview.findViewById(R.id.section2_RelativeLayout);
    }

    void applySizes() {
        ScreenMetrics screenMetrics = new ScreenMetrics(this.getActivity());
        // For a screen width of 1050 the unit is 150, which gives a 50 px title, 30 px section
        // text, 50×50 icons, and 75 px container padding with 18 px on top.
        double unit = screenMetrics.getScreenWidth() / 7.0;
        // The casts truncate: with a width of 1080 the unit is 154.28, giving 30 px section text,
        // 77 px padding and 51 px icons.
        int sectionTextSize = (int) (unit / 5);
        int standardPadding = (int) ((unit / 2));
        int standardImageSize = (int) (unit / 3);

        // The title uses unit / 3, the same ratio as the other training pages, so 51 px at a 1080
        // width.
        this.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (unit / 3));

        this.section1TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sectionTextSize);
        // The layout params are changed in place; the view has not been laid out yet, so its first
        // layout pass uses these sizes.
        this.section1ImageView.getLayoutParams().height = standardImageSize;
        this.section1ImageView.getLayoutParams().width = standardImageSize;

        this.section2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sectionTextSize);
        this.section2ImageView.getLayoutParams().height = standardImageSize;
        this.section2ImageView.getLayoutParams().width = standardImageSize;

        // The top padding is a quarter of the others, integer-divided: 77 / 4 = 19 at a 1080
        // width.
        this.containerLayout.setPadding(standardPadding, standardPadding / 4, standardPadding, standardPadding);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
