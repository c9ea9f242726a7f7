/*
 * Shows a title-less dialog, 70% of the screen wide, that lists devices in a vertical RecyclerView
 * through DeviceSelectorAdapter, with a close image and a new button. onCreate wires three
 * listener objects built with this dialog: one goes to the adapter, one to the new button and one
 * to the close image. result starts as Cancel and is reset to Cancel each time the dialog is
 * created.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.adapter.DeviceClickListener;
import ir.draneza.rainbowkeyboard.adapter.DeviceSelectorAdapter;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

import java.util.ArrayList;

public class DeviceSelectDialog extends Dialog {

    DeviceSelectDialogListener listener = null;
    DialogViewResult result = DialogViewResult.Cancel;
    /**
     * Starts as an empty list, so show(Activity) displays no rows.
     */
    ArrayList<DeviceInfoModel> devices = new ArrayList<>();
    Activity activity = null;
    RecyclerView recycler;
    DeviceSelectorAdapter adapter = null;
    DeviceClickListener adapterListener = new DeviceSelectDeactivateListener(this);
    ImageView closeImage;
    TextView messageView;
    Button newButton;
    View.OnClickListener newClickListener = new DeviceSelectConsumeClickListener(this);
    View.OnClickListener closeClickListener = new DeviceSelectCancelClickListener(this);

    private static final String TAG = DeviceSelectDialog.class.getName();

    public DeviceSelectDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public DeviceSelectDialog(Activity activity, DeviceSelectDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Shows the dialog with the empty default list and no listener.
     */
    public static void show(Activity activity) {

        DeviceSelectDialog dialog = new DeviceSelectDialog(activity);
        dialog.show();
        ScreenMetrics metrics = new ScreenMetrics(activity);
        dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * The devices are set before show(), which lets onCreate pass them to the adapter. The window
     * width is then 70% of the screen, so a 720-pixel screen gives 504.
     */
    public static void show(Activity activity, ArrayList<DeviceInfoModel> devices, DeviceSelectDialogListener listener) {
        DeviceSelectDialog dialog = new DeviceSelectDialog(activity, listener);
        dialog.setDevices(devices);
        dialog.show();
        ScreenMetrics metrics = new ScreenMetrics(activity);
        dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);

    }


    public DialogViewResult getResult() {
        return result;
    }

    /**
     * Stores the reference as given. onCreate hands the list held at that moment to the adapter,
     * so call this before show().
     */
    public void setDevices(ArrayList<DeviceInfoModel> devices) {

        this.devices = devices;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<DeviceInfoModel> getDevices() {

        return devices;


    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dialog_device_selector);
        result = DialogViewResult.Cancel;

        closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
        messageView = (TextView) findViewById(R.id.dialogMessage_textView);
        newButton = (Button) findViewById(R.id.new_button);
        recycler = (RecyclerView) findViewById(R.id.recycler);

        closeImage.setOnClickListener(closeClickListener);
        newButton.setOnClickListener(newClickListener);

        // The layout manager and adapter both use the Activity passed to the constructor as their
        // context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new DeviceSelectorAdapter(activity, devices);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        adapter.setListener(adapterListener);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public enum DialogViewResult {

        Consume, Cancel, Deactivate
    }

}
