/*
 * Shows a list of device models in a RecyclerView, one inflated row per entry. RecyclerView calls
 * onCreateViewHolder, onBindViewHolder and onViewRecycled, and each of these hands off to the
 * public inflateHolder, bindHolder and recycleHolder helpers. Binding reads the shared list by
 * position. Replacing the list with setDevices does not redraw anything, so refresh must be called
 * afterwards.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

import java.util.List;

public class DeviceSelectorAdapter extends RecyclerView.Adapter {

    /**
     * static log tag
     */
    public static final String TAG = DeviceSelectorAdapter.class.getName();

    final Activity activity;

    private LayoutInflater inflater = null;

    private List<DeviceInfoModel> devices;
    /**
     * Read directly by DeviceItemClickListener; while it is null, taps do nothing.
     */
    DeviceClickListener listener = null;

    public DeviceSelectorAdapter(Activity activity, List<DeviceInfoModel> devices) {
        this.devices = devices;
        this.activity = activity;

        // The inflater is built once from the activity's base context and reused for every row.
        inflater = LayoutInflater.from(this.activity.getBaseContext());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so RecyclerView never asks to bind a
        // position from a null list.
        return devices != null && devices.size() > 0 ? devices.size() : 0;
    }

    public DeviceViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are applied.
        View view = inflater.inflate(R.layout.adapter_device_selector, parent, false);

        return new DeviceViewHolder(this, view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        recycleHolder((DeviceViewHolder) viewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((DeviceViewHolder) viewHolder, position);
    }

    public void setListener(DeviceClickListener listener) {
        this.listener = listener;
    }

    public void recycleHolder(DeviceViewHolder holder) {
        holder.onRecycled();

        super.onViewRecycled(holder);
    }

    public void bindHolder(DeviceViewHolder holder, int position) {
        // The position doubles as the row number that bind displays.
        holder.bind(devices.get(position), position);
    }

    public void setDevices(List<DeviceInfoModel> devices) {
        this.devices = devices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public List<DeviceInfoModel> getDevices() {
        return devices;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

}
