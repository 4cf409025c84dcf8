/*
 * Shows a map that tracks the device's own location, turns each location update into province and
 * city labels, and uploads the current position through the view model when the upload button is
 * tapped. onViewCreated builds the map and its location layer, afterViewsReady wires the button,
 * and initData waits for the view model's result, then shows a toast and closes. The aMap field,
 * taken from the binding's MapView, is shared by the click handler and the location listener. The
 * MapView's lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bradaro.worker.base.ViewModelBaseActivity;
import com.bradaro.worker.databinding.ActivityRegisterUploadLocationBinding;
import com.bradaro.worker.listener.StringPairListener;
import com.bradaro.worker.viewModel.UploadLocationViewModel;

import location.MapStyleUtil;
import app.location.OnceLocationListener;
import app.util.AddressResolver;

public class UploadLocationActivity extends ViewModelBaseActivity<UploadLocationViewModel, ActivityRegisterUploadLocationBinding> implements OnceLocationListener{
    /**
     * 地图控制器
     */
    public AMap aMap;
    @NonNull
    @Override
    public UploadLocationViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UploadLocationViewModel.class);
    }

    public void setupViews2() {
    }
    /**
     * Reverse-geocodes a location through AddressResolver with this activity as context. The
     * listener's two strings go to the province and city labels in that order.
     */
    public final void showAddress(Location location) {
        AddressResolver.INSTANCE.reverseGeocode(location, this, new StringPairListener() {
            @Override
            public void onResult(String province, String city) {
                binding.tvProvince.setText(province);
                binding.tvCity.setText(city);
            }
        });
    }
    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }




    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        setupViews2();
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // getMyLocation stays null until the location layer has reported a fix, so an
                    // early tap only shows a toast and sends nothing.
                    if(  aMap.getMyLocation()==null){
                        showToast("暂时无法获取到定位，请稍后重试...");
                        return ;
                    }
                // Longitude comes first: a fix at longitude 116.4 and latitude 39.9 is sent as
                // "116.4,39.9".
                viewModel.uploadLocation(aMap.getMyLocation().getLongitude()+","+aMap.getMyLocation().getLatitude()
                        );
            }
        });
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        aMap = binding.mapView.getMap();
        // The MapView needs its lifecycle forwarded by hand, starting with onCreate and the saved
        // state. The overrides below forward resume, pause, save and destroy.
        binding.mapView.onCreate(savedInstanceState);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(MapStyleUtil.readStyleData(this))
                .setStyleExtraData(MapStyleUtil.readStyleExtraData(this)));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Sets a refresh interval of 2000 on the location layer and draws the marker from
        // ic_location_marker.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        Bitmap icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker).getBitmap();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(icon));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 这一步必须要，否则不会显示定位到的位置
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Runs on every location update. The labels are geocoded again each time, and the
                // zoom is reset to level 15, which undoes any zoom the user made in between.
                showAddress(location);

                aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
            }
        });// 设置定位监听
    }



    @Override
    public void initView() {

    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    @Override
    public void initData() {
        viewModel.getLocationResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The emitted string is not read, so any value posted to the location result
                // counts as success.
                showToast("上传成功");
                finish();
            }
        });
    }
    @Override
    public void onOnceLocation(AMapLocation location) {

    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_register_upload_location;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }
}
