package ir.draneza.rainbowkeyboard.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FlipPageTransformer
        implements ViewPager.PageTransformer {

    private static final float SCALE_FACTOR = 0.75f;

    /**
     * Translates the page so that it stays in place while the pager scrolls.
     *
     * @param view The target page
     */
    private void applyScrollTranslation(View view) {
        // This cancels the pager's scroll so every page sits at the same spot. For example,
        // scrollX 1080 with left 2160 gives -1080.
        final float translateValue = ((ViewPager) view.getParent()).getScrollX() - view.getLeft();
        view.setTranslationX(translateValue);
    }

    /**
     * Scales the page horizontally by its absolute position, except at positions 0 and 1.
     *
     * @param view           The target page
     * @param position       The current position
     * @param absolutePos    The absolute position
     */
    private void applyScale(View view, float position, float absolutePos) {
        // Width follows 1 - |position|, so position 0.25 gives 0.75. At position 1 that would be
        // 0, so 1 is forced there.
        final float scale = (position == 0 || position == 1) ? 1 : absolutePos;
        view.setScaleX(scale);
    }

    /**
     * Hides the page unless its position lies strictly between -0.95 and 0.95.
     *
     * @param view     The target page
     * @param position The current position
     */
    private void updateVisibility(View view, float position) {
        // Because pages are stacked, only pages nearer than 0.95 of a page to centre stay visible.
        if (position < 0.95 && position > -0.95) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rotates the page around the Y axis according to its position.
     *
     * @param view        The target page
     * @param position    The current position
     * @param absolutePos The absolute position
     */
    private void applyRotation(View view, float position, float absolutePos) {
        if (position > 0f) {
            view.setRotationY(-180f * (1 + absolutePos));
        } else {
            view.setRotationY(180f * (1 + absolutePos));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void transformPage(View view, float position) {
        // This is 1 for the centred page and 0 one page away.
        final float absolutePos = 1 - Math.abs(position);
        updateVisibility(view, position);
        applyScrollTranslation(view);
        applyScale(view, position, absolutePos);
        applyRotation(view, position, absolutePos);
    }

}
