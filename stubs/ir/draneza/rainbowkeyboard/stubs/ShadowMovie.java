/*
 * decodeStream builds a Movie and fills its shadow with the first frame's size and total play
 * time, which width, height and duration then return.
 */
package ir.draneza.rainbowkeyboard.stubs;

import android.graphics.Movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

/**
 * Stand-in for the device's GIF decoder (android.graphics.Movie), which Robolectric lacks: it reads
 * a GIF's size and play time with the JDK's ImageIO and draws nothing. Registered for every run in
 * robolectric.properties.
 */
@Implements(Movie.class)
public class ShadowMovie {
    int width;
    int height;
    int duration;

    @Implementation
    protected static Movie decodeStream(InputStream stream) throws Exception {
        ImageInputStream input = ImageIO.createImageInputStream(stream);
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(input);
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
        ShadowMovie shadow = Shadow.extract(movie);
        shadow.width = reader.getWidth(0);
        shadow.height = reader.getHeight(0);
        for (int i = 0; i < reader.getNumImages(true); i++) {
            IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
            // delayTime counts hundredths of a second: 5 adds 50 ms.
            shadow.duration += control == null ? 0 : Integer.parseInt(control.getAttribute("delayTime")) * 10;
        }
        return movie;
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return duration;
    }

    @Implementation
    protected boolean setTime(int time) {
        return true;
    }

    @Implementation
    protected void nDraw(long canvas, float x, float y, long paint) {
    }

    @Implementation
    protected static void nativeDestructor(long movie) {
    }
}
