/*
 * Robolectric tests for ContactUsActivity against a local VendorServer. A message reached from
 * HomeActivity's menu is stored by the server with the device's UUID. Invalid fields show
 * per-field errors and nothing is sent. An unreachable server leaves the button clickable so the
 * user can send again. Each test starts a fresh server, publishes its base URL through the
 * rainbow.baseUrl system property before any activity is built, and stops it afterwards. Sending
 * finishes in the background, so tests poll with waitFor, which idles the main looper until the
 * button label shows the expected outcome.
 */
package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.model.ContactModel;
import ir.draneza.rainbowkeyboard.stubs.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    VendorServer server;

    @Before
    public void startServer() throws Exception {
        server = new VendorServer();
        server.start();
        System.setProperty("rainbow.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void menuOpensContactUsAndTheServerStoresTheMessage() {
        // The permission is granted only in this test, which is the one that checks the stored
        // user code against DeviceInfo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click only records the intent, which is then used to build ContactUsActivity by
        // hand.
        home.findViewById(R.id.contactUs_linearLayout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());

        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        fill(contact, "user.name@example.com", "Keys", "The curved layout is great");
        contact.findViewById(R.id.sendContact_linearLayout).performClick();
        // Right after the click, before any reply, the label changes and the button stops taking
        // clicks, which blocks a second send.
        assertEquals("ارسال ... ", buttonText(contact));
        assertFalse(contact.findViewById(R.id.sendContact_linearLayout).isClickable());

        // The label reaches this text only after the main looper delivers the reply. The server
        // must then hold exactly one record.
        waitFor(() -> "ارسال شد".equals(buttonText(contact)));
        assertEquals(1, server.contacts().size());
        ContactModel stored = server.contacts().get(0);
        assertEquals("user.name@example.com", stored.getContactsMail());
        assertEquals("Keys", stored.getContactsTitle());
        assertEquals("The curved layout is great", stored.getContactsContent());
        // A new DeviceInfo on the same activity must yield the same UUID that the send used.
        assertEquals(new DeviceInfo(contact).getUuid(), stored.getContactsUserCode());
        // The button becomes clickable again once the send has finished.
        assertTrue(contact.findViewById(R.id.sendContact_linearLayout).isClickable());
    }

    @Test
    public void badFieldsAreRefusedAndNothingIsSent() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The title is whitespace only and must count as empty. The mail has no address form.
        fill(contact, "not-an-address", "   ", "");
        contact.findViewById(R.id.sendContact_linearLayout).performClick();
        assertEquals("پست الکترونیک خود را وارد کنید", error(contact, R.id.mailContact_editText));
        assertEquals("عنوان یا مو ضوع را وارد کنید", error(contact, R.id.titleContact_editText));
        assertEquals("محتوی را وارد کنید", error(contact, R.id.contentContact_editText));
        // The unchanged label shows that no send was started.
        assertEquals("ارسال پیام", buttonText(contact));

        // A mended field loses its message; the others keep theirs.
        fill(contact, "a@b.co", "   ", "");
        contact.findViewById(R.id.sendContact_linearLayout).performClick();
        assertNull(error(contact, R.id.mailContact_editText));
        assertNotNull(error(contact, R.id.titleContact_editText));
        // Runs any queued main-thread work so that a send, had one started, would have had its
        // chance before the emptiness check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.contacts().isEmpty());
    }

    @Test
    public void unreachableServerOffersToSendAgain() {
        // The server is stopped before the activity is built, so the first send has nothing to
        // reach.
        server.stop();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        fill(contact, "a@b.co", "Title", "Text");
        contact.findViewById(R.id.sendContact_linearLayout).performClick();
        // After the failure the label offers to send again, and the button must be clickable for
        // that.
        waitFor(() -> "ارسال مجدد".equals(buttonText(contact)));
        assertTrue(contact.findViewById(R.id.sendContact_linearLayout).isClickable());

        // Sending again once the server is back succeeds.
        startServerAgain();
        // startServerAgain made a new VendorServer and reset the property to its URL. The resend
        // must reach it, and @After now stops this new server.
        contact.findViewById(R.id.sendContact_linearLayout).performClick();
        waitFor(() -> "ارسال شد".equals(buttonText(contact)));
        assertEquals("Text", server.contacts().get(0).getContactsContent());
    }

    /**
     * Wraps startServer's checked exception as an AssertionError, so test bodies need no throws
     * clause.
     */
    void startServerAgain() {
        try {
            startServer();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setText replaces the current contents, so calling fill again mends fields in place.
     */
    static void fill(ContactUsActivity contact, String mail, String title, String content) {
        ((EditText) contact.findViewById(R.id.mailContact_editText)).setText(mail);
        ((EditText) contact.findViewById(R.id.titleContact_editText)).setText(title);
        ((EditText) contact.findViewById(R.id.contentContact_editText)).setText(content);
    }

    static String buttonText(ContactUsActivity contact) {
        return ((TextView) contact.findViewById(R.id.sendContact_textView)).getText().toString();
    }

    /**
     * Null when the field shows no error, which lets tests assert that an error was cleared.
     */
    static String error(ContactUsActivity contact, int id) {
        CharSequence error = ((EditText) contact.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Lets the background task run and the main looper deliver its result, up to ten seconds.
     */
    public static void waitFor(BooleanSupplier done) {
        // 500 rounds of a 20 ms sleep give about ten seconds. Each round idles the main looper
        // first so posted results are delivered, and the loop stops early once done holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked again so that running out of rounds fails the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }
}
