/*
 * Plays a GIF resource through android.graphics.Movie. The resource named by the gif_res attribute
 * is decoded once at construction. Each onDraw picks a frame time from the time elapsed since the
 * first draw, draws that frame at the top-left corner, and calls invalidate to schedule the next
 * frame. In MODE_ONCE the last frame is held after the duration passes and the finish listener
 * fires once; any other mode loops. onMeasure sizes the view to the movie's own dimensions.
 */
package ir.draneza.rainbowkeyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import ir.draneza.rainbowkeyboard.R;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    /**
     * Log tag for decoding and attribute errors.
     */
    final String className = GifView.class.getName();

    /**
     * Zero means no GIF, and then loadMovie leaves movie null.
     */
    private int gifRes = 0;
    private int showMode = MODE_ONCE;

    /**
     * onDraw tests only for MODE_ONCE, so any other value, not just MODE_LOOP, loops.
     */
    static final int MODE_LOOP = 0;
    static final int MODE_ONCE = 1;

    private long movieDuration;
    private Movie movie;
    private InputStream gifStream;

    private int movieWidth, movieHeight;

    /**
     * Zero means not started yet. The first onDraw sets it, and nothing shown resets it.
     */
    private long startTime;


    /**
     * Cleared after it fires, so each listener set here fires at most once.
     */
    OnShowFinishListener showFinishListener = null;

    /**
     * No attributes are read here, so gifRes stays 0 and no movie is loaded.
     */
    public GifView(Context context) {
        super(context);

        loadMovie(context);
    }

    public GifView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attribute errors are only logged, and the field defaults (no resource, MODE_ONCE)
        // remain.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.GifView, 0, 0);
        try {
            gifRes = a.getResourceId(R.styleable.GifView_gif_res, 0);
            showMode = a.getInt(R.styleable.GifView_gif_show_mode, MODE_ONCE);
        } catch (Exception err) {
            Log.e(className, "Gif Load", err);
        } finally {
            a.recycle();
        }

        loadMovie(context);
    }

    public GifView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.GifView, 0, 0);
        try {
            gifRes = a.getResourceId(R.styleable.GifView_gif_res, 0);
            showMode = a.getInt(R.styleable.GifView_gif_show_mode, MODE_ONCE);
        } catch (Exception err) {
            Log.e(className, "Gif Load", err);
        } finally {
            a.recycle();
        }

        loadMovie(context);

    }

    /**
     * Decodes the whole GIF at construction when gifRes names a raw resource; with none (the
     * one-argument constructor) no movie is loaded, and setGif_res afterwards does not load it.
     */
    private void loadMovie(Context context) {
        // Runs before the gifRes check, so every constructor makes the view focusable even when
        // there is no GIF.
        setFocusable(true);
        if (gifRes == 0)
            return;

        gifStream = context.getResources().openRawResource(
                gifRes);

        movie = Movie.decodeStream(gifStream);
        try {
            // The stream is closed as soon as decoding returns. A failed close is only logged.
            gifStream.close();
        } catch (IOException err) {
            Log.e(className, "Gif Load", err);
        }
        movieWidth = movie.width();
        movieHeight = movie.height();
        movieDuration = movie.duration();
    }

    public int getGif_res() {
        return gifRes;
    }

    public int getGif_show_mode() {
        return showMode;
    }

    public long getMovieDuration() {
        return movieDuration;
    }

    public int getMovieHeight() {
        return movieHeight;
    }

    public int getMovieWidth() {
        return movieWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int relTime = 0;


        // Any exception thrown while drawing is printed and that frame is skipped.
        try {
            long current = SystemClock.uptimeMillis();
            // Example: the first draw happens at uptime 5000 ms and the duration is 800 ms. At
            // 5300, relTime is 300. At 5900, once-mode fires the listener and holds relTime at
            // 800, while loop mode gives 900 % 800 = 100.
            if (startTime == 0) {
                startTime = current;
            }

            if (movie != null) {
                int gifTotalTime = movie.duration();
                // A zero duration is treated as 1000 ms, so the modulo below never divides by zero
                // and once-mode still has a finite span.
                if (gifTotalTime == 0) {
                    gifTotalTime = 1000;
                }

                if (showMode == MODE_ONCE) {
                    // View gif once
                    if (current - startTime <= gifTotalTime) {
                        relTime = (int) (current - startTime);
                    } else {
                        if (showFinishListener != null) {
                            showFinishListener.onShowFinish();
                            showFinishListener = null;
                        }
                        // Hold the last frame once the gif has played
                        relTime = gifTotalTime;
                    }
                } else {
                    // View gif in loop
                    relTime = (int) ((current - startTime) % gifTotalTime);
                }

                movie.setTime(relTime);

                movie.draw(canvas, 0, 0);

                // This is called on every draw while a movie exists, so redrawing continues even
                // while a finished once-mode animation holds its last frame.
                invalidate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. With no movie loaded, both sizes are 0 and the view takes
        // no space.
        setMeasuredDimension(movieWidth, movieHeight);
    }

    public void setGif_res(int gif_res) {
        this.gifRes = gif_res;
    }


    public void setGif_show_mode(int gif_show_mode) {
        this.showMode = gif_show_mode;
    }

    public void setOnShowFinish(OnShowFinishListener onShowFinish) {
        this.showFinishListener = onShowFinish;
    }

}
