/*
 * Shows the final training page: it inflates the step-7 layout, sizes a finish image, its border
 * image and an end button from the screen height, and spins the border image without end. The end
 * button uses a TrainingStep7ClickListener created with the fragment during field initialisation,
 * so it already exists when onCreateView calls bindViews.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;

public class TrainingStep7Fragment extends Fragment {
    final static String TAG = TrainingStep7Fragment.class.getName();
    Button endButton;
    ImageView finishImage;
    ImageView finishBorderImage;

    /**
     * Built once per fragment instance and reused each time the view is recreated.
     */
    View.OnClickListener clickListener = new TrainingStep7ClickListener(TrainingStep7Fragment.this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_training_step_7, container, false);
        bindViews(rootView);

        applySizes();

        return rootView;
    }

    /**
     * Worked sizes for a 1920 px screen: the border image gets 640 px height, the finish image 576
     * px (90%), the button text 68 px, and the padding 91 px left and right with 30 px top and
     * bottom.
     */
    void applySizes() {
        final ScreenMetrics screenMetrics = new ScreenMetrics(getActivity());
        final double height = screenMetrics.getScreenHeight();
        final double availableHeight = height / 7;
        final int padding = (int) (availableHeight / 3);
        final double finishAvailableHeight = height / 3;
        // Heights are written into the inflated views' existing layout params; the views are not
        // yet laid out, so the values apply at the first layout pass.
        finishImage.getLayoutParams().height = (int) (finishAvailableHeight * .9);
        finishBorderImage.getLayoutParams().height = (int) finishAvailableHeight;
        endButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (availableHeight / 4));
        endButton.setPadding(padding, padding / 3, padding, padding / 3);
    }

    void bindViews(final ViewGroup rootView) {

        endButton = (Button) rootView.findViewById(R.id.endTrain_button);
        finishImage = (ImageView) rootView.findViewById(R.id.finish_imageView);
        finishBorderImage = (ImageView) rootView.findViewById(R.id.finishBorder_imageView);

        // One full turn about the view's own centre every 30 seconds at constant speed, repeating
        // without end.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(30000);
        finishBorderImage.startAnimation(rotateAnimation);

        endButton.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
