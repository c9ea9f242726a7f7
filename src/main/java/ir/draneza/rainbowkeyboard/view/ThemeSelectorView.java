/*
 * Draws a circular theme swatch in the top-left square of the view, whose side is the shorter of
 * width and height. The layers are, in order: an optional triangle pointing up, an outer ring in
 * borderColor, an inner disc in backgroundColor, and optionally a bitmap resource scaled and
 * clipped to a circle that exactly covers the disc. Sizes and colours come from XML attributes.
 * Any size left at 0 is filled in on the first draw from the square's side. Each setter stores its
 * value, then asks for a redraw and a new layout.
 */
package ir.draneza.rainbowkeyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import ir.draneza.rainbowkeyboard.R;

public class ThemeSelectorView extends View {

    static final String className = ThemeSelectorView.class.getName();

    private boolean arrowShow;

    private int borderColor;
    private int backgroundColor;
    private int backgroundImage;
    private float arrowHeight;
    private float borderSize;
    private float arrowWidth;

    /**
     * Without attributes, every size starts at 0 and gets its default on the first draw, and both
     * colours are 0.
     */
    public ThemeSelectorView(Context context) {
        super(context);
    }

    public ThemeSelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.ThemeSelectorView, 0, 0);
        try {
            borderColor = a.getColor(R.styleable.ThemeSelectorView_BorderColor, Color.BLACK);
            backgroundColor = a.getColor(R.styleable.ThemeSelectorView_BackgroundColor, Color.BLACK);
            arrowShow = a.getBoolean(R.styleable.ThemeSelectorView_ArrowShow, true);
            backgroundImage = a.getResourceId(R.styleable.ThemeSelectorView_BackgroundImage, 0);
            arrowHeight = a.getDimensionPixelOffset(R.styleable.ThemeSelectorView_ArrowHeight, 0);
            borderSize = a.getDimensionPixelOffset(R.styleable.ThemeSelectorView_BorderSize, 0);
            arrowWidth = a.getDimensionPixelOffset(R.styleable.ThemeSelectorView_ArrowWidth, 0);
        } finally {
            a.recycle();
        }
    }

    public ThemeSelectorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.ThemeSelectorView, 0, 0);
        try {
            borderColor = a.getColor(R.styleable.ThemeSelectorView_BorderColor, Color.BLACK);
            backgroundColor = a.getColor(R.styleable.ThemeSelectorView_BackgroundColor, Color.BLACK);
            arrowShow = a.getBoolean(R.styleable.ThemeSelectorView_ArrowShow, true);
            backgroundImage = a.getResourceId(R.styleable.ThemeSelectorView_BackgroundImage, 0);
            arrowHeight = a.getDimensionPixelOffset(R.styleable.ThemeSelectorView_ArrowHeight, 0);
            borderSize = a.getDimensionPixelOffset(R.styleable.ThemeSelectorView_BorderSize, 0);
            arrowWidth = a.getDimensionPixelOffset(R.styleable.ThemeSelectorView_ArrowWidth, 0);
        } finally {
            a.recycle();
        }
    }

    public boolean isArrowShow() {
        return arrowShow;
    }

    public float getArrowHeight() {
        return arrowHeight;
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderSize() {
        return borderSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        DisplayMetrics metrics = getResources().getDisplayMetrics();


        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        float height = this.getHeight();
        float width = this.getWidth();

        // cw is the side of the drawing square. Only it is used below, so in a non-square view the
        // swatch sits at the top-left, not centred.
        float cw = height;
        if (width < cw) {
            cw = width;
        }

        // The default is written back into the field, so it is computed once from the first size
        // seen and kept if the view later resizes. Setting 0 through a setter makes the next draw
        // recompute it.
        if (arrowHeight == 0) {
            arrowHeight = cw / 8;
        }

        if (borderSize == 0) {
            borderSize = cw / 8;
        }

        if (arrowWidth == 0) {
            arrowWidth = cw / 4;
        }

        // Example with cw = 80: arrowHeight is 10, borderSize is 10 and arrowWidth is 20. The
        // outer ring has radius 40 - 10 = 30, the inner disc has radius 20, and the image is 80 -
        // 2 * 20 = 40 px wide, drawn at (20, 20). That is the disc's exact bounds.
        float centerX = cw / 2;
        float centerY = cw / 2;

        // The triangle has its apex at the top centre and a base 2 * arrowWidth wide on the centre
        // line. The circles drawn over it leave only the tip above the ring visible. That tip is
        // in borderColor, so it joins the ring.
        if (arrowShow) {
            Path path = new Path();
            path.lineTo(cw / 2, 0);
            path.lineTo(cw / 2 + arrowWidth, cw / 2);
            path.lineTo(cw / 2 - arrowWidth, cw / 2);
            path.lineTo(cw / 2, 0);
            path.close();
            paint.setColor(borderColor);
            canvas.drawPath(path, paint);
        }

        paint.setColor(borderColor);
        canvas.drawCircle(centerX, centerY, cw / 2 - arrowHeight, paint);
        paint.setColor(backgroundColor);
        canvas.drawCircle(centerX, centerY, cw / 2 - arrowHeight - borderSize, paint);


        if (backgroundImage != 0) {

            // The resource must be a BitmapDrawable, or this cast throws. It is loaded and scaled
            // again on every draw.
            Bitmap bmpTarget = ((BitmapDrawable) getResources().getDrawable(backgroundImage))
                    .getBitmap();
            Bitmap crop = null;
            Bitmap dstTarget = null;
            try {
                // This is the inner disc's diameter. When it is zero or negative, or scaling
                // throws, crop stays null and no image is drawn.
                int desNewSize = (int) (cw - ((arrowHeight + borderSize) * 2));

                if (desNewSize > 0) {
                    crop = Bitmap.createScaledBitmap(bmpTarget, desNewSize, desNewSize, false);
                }
            } catch (Exception err) {}

            if (crop!= null) {

                // Clip the scaled image to a circle
                int width2 =  crop.getWidth();
                int height2 =  crop.getHeight();
                dstTarget = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);

                Canvas canvas2 = new Canvas(dstTarget);

                Paint paint2 = new Paint();
                Rect rect = new Rect(0, 0,  crop.getWidth(), crop.getHeight());

                paint2.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint2.setAntiAlias(true);
                paint2.setFilterBitmap(true);
                paint2.setDither(true);

                // Starts from a fully transparent bitmap, so everything outside the circle drawn
                // next stays clear.
                canvas2.drawARGB(0, 0, 0, 0);
                // Under the SRC_IN mode below, only this circle's coverage matters, not its
                // colour.
                paint2.setColor(Color.parseColor("#BAB399"));

                int clipRegion = crop.getWidth() / 2;
                canvas2.drawCircle(clipRegion + 0.7f, clipRegion + 0.7f, (crop.getWidth() / 2)+ 0.1f, paint2);

                // SRC_IN keeps image pixels only where the circle was painted, which gives a round
                // crop of the square image.
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas2.drawBitmap(crop, rect, rect, paint2);
            }

            if (dstTarget != null) {
                Paint paint2 = new Paint();
                paint2.setFlags(Paint.ANTI_ALIAS_FLAG);
                // Offsetting by arrowHeight + borderSize puts the cropped image inside the ring,
                // over the inner disc.
                canvas.drawBitmap(dstTarget, arrowHeight + borderSize, arrowHeight + borderSize, paint2);
            }
        }
    }

    public void setArrowHeight(float h) {
        this.arrowHeight = h;
        this.invalidate();
        this.requestLayout();
    }

    public void setArrowShow(boolean show) {
        arrowShow = show;
        this.invalidate();
        this.requestLayout();
    }

    public void setArrowWidth(float value) {
        arrowWidth = value;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * This replaces View's own background colour call. It sets only the inner disc's fill and does
     * not call super.
     */
    @Override
    public void setBackgroundColor(int background) {
        this.backgroundColor = background;
        this.invalidate();
        this.requestLayout();
    }

    public void setBackgroundImage(int img) {
        this.backgroundImage = img;
        this.invalidate();
        this.requestLayout();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        this.invalidate();
        this.requestLayout();
    }

    public void setBorderSize(float value) {
        borderSize = value;
        this.invalidate();
        this.requestLayout();
    }
}
