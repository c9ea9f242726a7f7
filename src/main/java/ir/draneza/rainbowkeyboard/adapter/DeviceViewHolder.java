/*
 * Holds the views of one device row and fills them from a DeviceInfoModel. The constructor looks
 * up the four text views once and attaches a DeviceItemClickListener. That listener reads device
 * and position as they were last set by bind, so a tap reports whatever this recycled row
 * currently shows.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

public class DeviceViewHolder extends RecyclerView.ViewHolder {

    /**
     * models
     */
    int position = 0;
    DeviceInfoModel device;

    /**
     * listener
     */
    View.OnClickListener clickListener;

    /**
     * owner refs
     */
    final DeviceSelectorAdapter owner;

    /**
     * view refs
     */
    View itemView;
    TextView manufacturerText;
    TextView modelText;
    TextView numberText;
    TextView releaseText;

    public DeviceViewHolder(DeviceSelectorAdapter owner, View itemView) {
        super(itemView);

        // The click listener keeps a reference back to this holder and reads its fields when a tap
        // arrives.
        clickListener = new DeviceItemClickListener(this);

        this.owner = owner;

        this.itemView = itemView;

        this.numberText = (TextView) itemView.findViewById(R.id.deviceNumber_textView);
        this.manufacturerText = (TextView) itemView.findViewById(R.id.deviceManufacturer_textView);
        this.modelText = (TextView) itemView.findViewById(R.id.deviceModel_textView);
        this.releaseText = (TextView) itemView.findViewById(R.id.deviceRelease_textView);

        this.itemView.setOnClickListener(clickListener);

    }

    /**
     * Does nothing, so a recycled row keeps its old texts until the next bind.
     */
    public void onRecycled() {}

    public void bind(DeviceInfoModel data, int deviceNumber) {

        // These are stored for the click listener, not for display.
        this.device = data;
        this.position = deviceNumber;

        // Shows the zero-based adapter position as the row number; for example, the first row
        // reads "0".
        this.numberText.setText(deviceNumber + "");
        this.manufacturerText.setText(data.getDeviceManufacturer());
        this.modelText.setText(data.getDeviceModel());
        this.releaseText.setText(data.getDeviceRELEASE());

    }

}
