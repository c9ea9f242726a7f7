package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;
import ir.draneza.rainbowkeyboard.storage.RunStateStore;
import ir.draneza.rainbowkeyboard.stubs.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class HomeDeviceRegistrationTest {
    VendorServer server;

    @Before
    public void startServer() throws Exception {
        server = new VendorServer();
        server.start();
        System.setProperty("rainbow.baseUrl", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeRegistersTheDeviceOnce() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ContactUsActivityTest.waitFor(RunStateStore::isSendDevice);
        assertEquals(1, server.devices().size());
        DeviceInfoModel device = server.devices().get(0);
        assertEquals(new DeviceInfo(RuntimeEnvironment.getApplication()).getUuid(), device.getDeviceUUID());
        assertEquals(Build.MODEL, device.getDeviceModel());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), device.getDevicePackage());

        // Later starts send nothing: a second server would hear of no device.
        server.stop();
        startServer();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.devices().isEmpty());
    }

    @Test
    public void unreachableServerLeavesTheDeviceToBeSentNextStart() throws Exception {
        server.stop();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RunStateStore.isSendDevice());

        startServer();
        Robolectric.buildActivity(HomeActivity.class).setup();
        ContactUsActivityTest.waitFor(RunStateStore::isSendDevice);
        assertEquals(1, server.devices().size());
    }
}
