/*
 * Recolours drawables loaded from resources. Some methods use an SRC_IN colour filter, which keeps
 * the image's alpha and paints every visible pixel in one colour. Others set a GradientDrawable's
 * fill. Some take a colour resource id and resolve it, while others take a ready ARGB value.
 */
package ir.draneza.rainbowkeyboard.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public class DrawableHelper {
	public final String TAG = DrawableHelper.class.getName();

	public static Drawable tintDrawable(Drawable drawable, int color) {
		// mutate gives this drawable its own state, so the filter does not spread to other
		// drawables loaded from the same resource.
		drawable.mutate();
		drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		return drawable;
	}

	public static Drawable tintBitmapDrawable(Context c, int drawableId, int color) {
		// The cast throws ClassCastException when the resource is not a bitmap.
		BitmapDrawable drawable = (BitmapDrawable) c.getResources().getDrawable(drawableId);
		drawable.mutate();
		drawable.setColorFilter(c.getResources().getColor(color), PorterDuff.Mode.SRC_IN);
		return drawable;
	}
	/**
	 * Here color is a colour resource id; createGradientDrawable below takes the colour value
	 * itself.
	 */
	public static GradientDrawable tintGradientDrawable(Context c, int drawableId, int color) {
		GradientDrawable drawable = (GradientDrawable) c.getResources().getDrawable(drawableId);
		drawable.mutate();
		drawable.setColor(c.getResources().getColor(color));
		return drawable;
	}

	public static GradientDrawable createGradientDrawable(Context c, int drawableId, int color) {
		GradientDrawable drawable = (GradientDrawable) c.getResources().getDrawable(drawableId);
		drawable.mutate();
		drawable.setColor(color);
		return drawable;
	}

	public static void setImageTint(Context c, ImageView im, int drawableId, int color) {
		BitmapDrawable drawable = (BitmapDrawable) c.getResources().getDrawable(drawableId);
		drawable.mutate();
		drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		im.setImageDrawable(drawable);
	}

	public static void setTintedImage(Context c, ImageView im, int drawableId, int color) {
		BitmapDrawable drawable = (BitmapDrawable) c.getResources().getDrawable(drawableId);
		drawable.mutate();
		drawable.setColorFilter(c.getResources().getColor(color), PorterDuff.Mode.SRC_IN);
		im.setImageDrawable(drawable);
	}


}
