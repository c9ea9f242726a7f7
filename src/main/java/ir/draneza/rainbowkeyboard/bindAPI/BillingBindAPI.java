package ir.draneza.rainbowkeyboard.bindAPI;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.activity.SplashActivity;
import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;
import ir.draneza.rainbowkeyboard.model.NotificationModel;
import ir.draneza.rainbowkeyboard.storage.AppPreferences;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.util.JsonUtils;
import ir.draneza.rainbowkeyboard.util.LogHelper;

/**
 * Client of the vendor's server. Each call posts JSON to Config.getBaseURL() plus its path and
 * reads an answer {"status": "OK"|"NO"|"ERROR", "message": "...", "data": {...}} into a
 * ResponseAPI; a failed connection leaves the ResponseAPI defaults (ERROR). The do-calls run on a
 * worker thread, the notify-calls hand the result to a listener on the UI thread.
 * The licence state the server gives is kept in BillingStore as billingValidate.
 */
public class BillingBindAPI {
    static final String TAG = BillingBindAPI.class.getName();

    static final int TIMEOUT_MILLIS = 30000;

    static final String CHANNEL_ID = "server_notification";

    /**
     * Posts the body to the server and reads its answer.
     */
    static ResponseAPI post(String path, String body) {
        ResponseAPI responseAPI = new ResponseAPI();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Config.getBaseURL() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("ApiKey", Config.getAPIKey());
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();

            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            JSONObject answer = new JSONObject(scanner.next());
            scanner.close();
            connection.disconnect();

            JSONObject data = answer.getJSONObject("data");
            ResponseAPI.RESPONSEEnum status = ResponseAPI.RESPONSEEnum.valueOf(answer.getString("status"));
            responseAPI.setData(data);
            responseAPI.setMessage(answer.optString("message"));
            responseAPI.setStatus(status);
        } catch (Exception e) {
            LogHelper.logError(TAG, "post " + path, e);
        }
        return responseAPI;
    }

    /**
     * OK is the given success state, NO is NoActive, anything else Error.
     */
    static ResponseAPIEnum toEnum(ResponseAPI responseAPI, ResponseAPIEnum ok) {
        if (responseAPI.getStatus() == ResponseAPI.RESPONSEEnum.OK)
            return ok;
        if (responseAPI.getStatus() == ResponseAPI.RESPONSEEnum.NO)
            return ResponseAPIEnum.NoActive;
        return ResponseAPIEnum.Error;
    }

    /**
     * Stores the licence state the server gave and reloads the full-version check.
     */
    static void saveLicence(BillingModel billing, String validate, Context context) {
        billing.setBillingValidate(validate);
        BillingStore.saveBilling(billing);
        new SettingsHelper(context).init();
    }

    /**
     * Asks the server about the stored licence of this device (and for a notification to show).
     * OK keeps the licence active, NO makes it inactive; an error leaves it as it was.
     */
    public static ResponseAPI initBilling() {
        Context context = AppPreferences.getContext();
        BillingModel billing = BillingStore.getBilling();
        billing.setBillingUUID(new DeviceInfo(context).getUuid());
        ResponseAPI responseAPI = post("billing/init", JsonUtils.toJson(billing));
        if (responseAPI.getStatus() == ResponseAPI.RESPONSEEnum.OK)
            saveLicence(billing, SettingsHelper.VALIDATED, context);
        else if (responseAPI.getStatus() == ResponseAPI.RESPONSEEnum.NO)
            saveLicence(billing, ResponseAPIEnum.NoActive.name(), context);
        return responseAPI;
    }

    /**
     * Registers this device with the server. The answer's message is what the server holds for it.
     */
    public static ResponseAPI checkStatus(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DeviceInfoModel device = new DeviceInfoModel();
        device.setDeviceUUID(new DeviceInfo(context).getUuid());
        device.setDeviceModel(Build.MODEL);
        device.setDeviceManufacturer(Build.MANUFACTURER);
        device.setDeviceRELEASE(Build.VERSION.RELEASE);
        device.setDeviceSDK(Build.VERSION.SDK_INT);
        device.setDeviceDensity(metrics.density);
        device.setDeviceXdpi(metrics.xdpi);
        device.setDeviceYdpi(metrics.ydpi);
        device.setDeviceWidthPixels(metrics.widthPixels);
        device.setDeviceHeightPixels(metrics.heightPixels);
        device.setDevicePackage(context.getPackageName());
        try {
            device.setDevicePackageVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            LogHelper.logException(TAG, e);
        }
        return post("device/status", JsonUtils.toJson(device));
    }

    /**
     * Sends a purchase for verification. OK activates the licence for this device.
     */
    public static ResponseAPI loadDevices(BillingModel model, Context context) {
        ResponseAPI responseAPI = post("billing/verify", JsonUtils.toJson(model));
        if (responseAPI.getStatus() == ResponseAPI.RESPONSEEnum.OK)
            saveLicence(model, SettingsHelper.VALIDATED, context);
        return responseAPI;
    }

    /**
     * Asks the server to free the device whose billing id is mode and activate this one with the
     * purchase. OK activates the licence for this device.
     */
    public static ResponseAPI sendRequest(BillingModel model, int mode, Context context) {
        ResponseAPI responseAPI = post("billing/request?mode=" + mode, JsonUtils.toJson(model));
        if (responseAPI.getStatus() == ResponseAPI.RESPONSEEnum.OK)
            saveLicence(model, SettingsHelper.VALIDATED, context);
        return responseAPI;
    }

    public static void notifyStatus(ResponseAPI responseAPI, OnBillingStatusListener listener) {
        listener.onStatus(toEnum(responseAPI, ResponseAPIEnum.Active));
    }

    public static void notifyMessage(ResponseAPI responseAPI, OnBillingMessageListener listener) {
        listener.onMessage(toEnum(responseAPI, ResponseAPIEnum.Ok), responseAPI.getMessage());
    }

    public static void notifyComplete(ResponseAPI responseAPI, BillingModel model, OnBillingCompleteListener listener) {
        listener.onComplete(toEnum(responseAPI, ResponseAPIEnum.Active));
    }

    /**
     * A "devices" list in the answer means the purchase's account is held by those devices
     * (Block); the message is then the account.
     */
    public static void notifyDeviceList(ResponseAPI responseAPI, BillingModel model, OnDeviceListResultListener listener) {
        ResponseAPIEnum status = toEnum(responseAPI, ResponseAPIEnum.Active);
        ArrayList<DeviceInfoModel> devices = new ArrayList<>();
        JSONArray list = responseAPI.getData().optJSONArray("devices");
        if (list != null) {
            status = ResponseAPIEnum.Block;
            devices = (ArrayList<DeviceInfoModel>) JsonUtils.fromJson(list.toString(), new DeviceInfoListToken().getType());
        }
        listener.onDevicesLoaded(status, devices, responseAPI.getMessage());
    }

    /**
     * Shows the notification the server sent with the answer, if any.
     */
    public static void notifyQuery(ResponseAPI responseAPI) {
        JSONObject notification = responseAPI.getData().optJSONObject("notification");
        if (notification == null)
            return;
        NotificationModel model = (NotificationModel) JsonUtils.fromJson(notification.toString(), NotificationModel.class);
        Context context = AppPreferences.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, model.getNotificationID(), new Intent(context, SplashActivity.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_alarm)
                .setContentTitle(model.getNotificationTitle())
                .setContentText(model.getNotificationText())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(model.getNotificationText()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(model.getNotificationID(), builder.build());
    }

    public enum ResponseAPIEnum {
        Ok, Active, NoActive, Error, Block
    }
}
