package ir.draneza.rainbowkeyboard.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start in its host: Robolectric stands in for the Android device. It starts the
 * vendor-server and store stand-ins, then opens the launcher activity as a launcher does (App first,
 * then SplashActivity), draws its screen as a display would, follows each screen it hands on to,
 * and prints the visible text of the screen it lands on. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        VendorServer server = new VendorServer();
        server.start(0);
        System.setProperty("rainbow.baseUrl", server.baseUrl());
        StoreBillingService.registerForAllStores(RuntimeEnvironment.getApplication());
        try {
            Activity screen = launch();
            System.out.println("Landed on " + screen.getClass().getSimpleName() + ":");
            for (String line : visibleText(screen.getWindow().getDecorView())) {
                System.out.println("  " + line);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Opens the launcher's intent and follows the app's screens it starts until one stays; returns it.
     */
    public static Activity launch() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity screen = null;
        while (intent != null && intent.getComponent() != null) {
            screen = open(intent);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        return screen;
    }

    /**
     * Starts the activity the intent names and runs it for ten seconds, drawing it every frame.
     */
    public static Activity open(Intent intent) {
        Activity screen;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 625 && !screen.isFinishing(); i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return screen;
    }

    static java.util.List<String> visibleText(View view) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        if (!view.isShown()) {
            return lines;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lines.addAll(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lines;
    }
}
