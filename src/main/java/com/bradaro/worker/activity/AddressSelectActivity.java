/*
 * Collects an address, its coordinates and a floor, and hands all three back to the calling screen
 * as the activity result. The address and coordinates come back through onActivityResult under
 * request code 11. The floor comes from DialogForSelectFloor through onFloorSelected. Submitting
 * does nothing until all three values are set.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityAddressSelectBinding;
import com.bradaro.worker.view.dialog.DialogForSelectFloor;

public class AddressSelectActivity extends ProductBaseActivity<ActivityAddressSelectBinding> implements DialogForSelectFloor.OnFloorSelectedListener {
    public DialogForSelectFloor floorDialog;
    /**
     * -1 means no floor has been chosen yet, and the submit check relies on this value.
     */
    public int floor = -1;  //楼层
    public String address; // 地址
    public String latLonPoint; // 经纬度

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.toolbarLayout.titleText.setText(getString(R.string.address_select_title));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFloorSelected(int floor) {
        this.floor = floor;
        // Floor 0 shows the all-elevator label, and any other value shows as a count, e.g. 3
        // becomes "3层".
        binding.floorText.setText(floor == 0 ? "全程电梯" : floor + "层");
        binding.floorText.setTextColor(getResources().getColor(R.color.app_color_confirm));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results with no data, leave the values chosen earlier untouched.
        if (data == null || resultCode != RESULT_OK) return;
        if (requestCode == 11) {
            address = data.getStringExtra("address");
            latLonPoint = data.getStringExtra("latLonPoint");
            // Both fields are overwritten before this check, but the text only changes when the
            // new address is non-empty.
            if (!TextUtils.isEmpty(address)) {
                binding.addressText.setText(address);
                binding.addressText.setTextColor(getResources().getColor(R.color.app_color_confirm));
            }
        }
    }

    public void onAddressMapClick(View view) {
    }

    public void onSelectFloorClick(View view) {
        // The dialog is built once and reused, and its listener is set again before each show.
        if (floorDialog == null) {
            floorDialog = new DialogForSelectFloor(this, this);
        }
        floorDialog.setListener(this);
        floorDialog.show();
    }

    public void onAddressSubmitClick(View view) {
        // Returns silently if the address, the coordinates or the floor is still missing.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(latLonPoint) || floor == -1) return;
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("latLonPoint", latLonPoint);
        intent.putExtra("floor", floor);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_address_select;
    }
}
