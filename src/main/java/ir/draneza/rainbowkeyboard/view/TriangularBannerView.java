/*
 * Draws a diagonal ribbon across the view's top-left corner with text running along it. The ribbon
 * is the strip between the lines x + y = w - bannerSize and x + y = w, where w is the width, so
 * the view is expected to be at least as tall as it is wide. Attributes come from XML, and each
 * setter stores its value, then asks for a redraw and a new layout. The text is drawn in the app
 * font from Config.fontPath.
 */
package ir.draneza.rainbowkeyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.util.FontLoader;

public class TriangularBannerView extends View {

    static final String className = TriangularBannerView.class.getName();

    private int bannerBackgroundColor;
    private int bannerTextColor;
    private float bannerTextOffset;
    private float bannerTextOffsetHorizontal;

    /**
     * getString below returns null when the attribute is absent, and onDraw checks for that.
     */
    private String bannerText = "";
    private float bannerTextSize;
    private float bannerSize;

    /**
     * Without attributes, bannerSize and the text size stay 0, so the ribbon has no area and the
     * text has no size.
     */
    public TriangularBannerView(Context context) {
        super(context);
    }

    public TriangularBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults are in pixels: a text size and band of 10 each, black ribbon and white text.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.TriangularBannerView, 0, 0);
        try {
            bannerBackgroundColor = a.getColor(R.styleable.TriangularBannerView_BannerBackgroundColor, Color.BLACK);
            bannerTextColor = a.getColor(R.styleable.TriangularBannerView_BannerTextColor, Color.WHITE);
            bannerTextSize = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerTextSize, 10);
            bannerSize = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerSize, 10);
            bannerTextOffset = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerTextOffset, 0);
            bannerTextOffsetHorizontal = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerTextOffsetHorizontal, 0);
            bannerText = a.getString(R.styleable.TriangularBannerView_BannerText);
        } catch (Exception err) {
            return;
        } finally {
            a.recycle();
        }
    }

    public TriangularBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.TriangularBannerView, 0, 0);
        try {
            bannerBackgroundColor = a.getColor(R.styleable.TriangularBannerView_BannerBackgroundColor, Color.BLACK);
            bannerTextColor = a.getColor(R.styleable.TriangularBannerView_BannerTextColor, Color.WHITE);
            bannerTextSize = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerTextSize, 10);
            bannerSize = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerSize, 10);
            bannerTextOffset = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerTextOffset, 0);
            bannerTextOffsetHorizontal = a.getDimensionPixelOffset(R.styleable.TriangularBannerView_BannerTextOffsetHorizontal, 0);
            bannerText = a.getString(R.styleable.TriangularBannerView_BannerText);
        } catch (Exception err) {
            return;
        } finally {
            a.recycle();
        }
    }

    public int getBannerBackgroundColor() {
        return bannerBackgroundColor;
    }

    public float getBannerSize() {
        return bannerSize;
    }

    public String getBannerText() {
        return bannerText;
    }

    public int getBannerTextColor() {
        return bannerTextColor;
    }

    public float getBannerTextOffset() {
        return bannerTextOffset;
    }

    public float getBannerTextOffsetHorizontal() {
        return bannerTextOffsetHorizontal;
    }

    public float getBannerTextSize() {
        return bannerTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();

        // Example with w = 200 and bannerSize = 40: the corners are (160, 0), (200, 0), (0, 200)
        // and (0, 160). This gives a 40 px strip, and the top-left triangle inside it stays
        // transparent.
        Path path = new Path();
        path.moveTo(w - bannerSize, 0);
        path.lineTo(w, 0);
        path.lineTo(0, w);
        path.lineTo(0, w - bannerSize);
        // The open contour is still filled as a closed quadrilateral. This moveTo only begins a
        // new, empty contour, which close then ends.
        path.moveTo(w - bannerSize, 0);
        path.close();


        Paint paint = new Paint();
        paint.setColor(bannerBackgroundColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        canvas.drawPath(path, paint);

        // The text runs along the ribbon's midline, upward from bottom-left to top-right. With w =
        // 200 and bannerSize = 40, that is (0, 180) to (180, 0).
        Path textPath = new Path();
        textPath.moveTo(0, w - (bannerSize / 2));
        textPath.lineTo(w - (bannerSize / 2) , 0);

        Paint appNamePaint = new Paint();
        appNamePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        appNamePaint.setColor(bannerTextColor);
        appNamePaint.setTextSize(bannerTextSize);
        // The typeface is requested from FontLoader on every draw.
        appNamePaint.setTypeface(FontLoader.getTypeface(getContext(), Config.fontPath));

        if (getBannerText() != null) {
            // bannerTextOffset is the distance along the path. bannerTextOffsetHorizontal is
            // passed as the vertical offset: negative values move the text above the path,
            // positive values move it below.
            canvas.drawTextOnPath(bannerText, textPath, bannerTextOffset,
                    bannerTextOffsetHorizontal, appNamePaint);
        }

        this.setFocusable(true);
    }

    public void setBannerBackgroundColor(int bannerBackgroundColor) {
        this.bannerBackgroundColor = bannerBackgroundColor;
        this.invalidate();
        this.requestLayout();
    }

    public void setBannerSize(float bannerSize) {
        this.bannerSize = bannerSize;
        this.invalidate();
        this.requestLayout();
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
        this.invalidate();
        this.requestLayout();
    }

    public void setBannerTextColor(int bannerTextColor) {
        this.bannerTextColor = bannerTextColor;
        this.invalidate();
        this.requestLayout();
    }

    public void setBannerTextOffset(float bannerTextOffset) {
        this.bannerTextOffset = bannerTextOffset;
        this.invalidate();
        this.requestLayout();
    }

    public void setBannerTextOffsetHorizontal(float bannerTextOffsetHorizontal) {
        this.bannerTextOffsetHorizontal = bannerTextOffsetHorizontal;
        this.invalidate();
        this.requestLayout();
    }

    public void setBannerTextSize(float bannerTextSize) {
        this.bannerTextSize = bannerTextSize;
        this.invalidate();
        this.requestLayout();
    }
}
