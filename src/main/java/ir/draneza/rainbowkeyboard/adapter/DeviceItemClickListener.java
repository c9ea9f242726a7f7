/*
 * Forwards a tap on a device row to the adapter's listener, passing the device and position the
 * holder last bound.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.view.View;

class DeviceItemClickListener implements View.OnClickListener {

    final DeviceViewHolder holder;

    DeviceItemClickListener(DeviceViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The listener is optional, so taps are ignored until setListener has been called.
        if (holder.owner.listener != null) {
            holder.owner.listener.onDeviceClick(holder.device, holder.position, holder.itemView);
        }

    }
}
