/*
 * Shows a bottom sheet that hands one destination to an installed navigation app. The constructor
 * stores a "lng,lat" string and a place name, inflates the layout, and then initListeners does
 * three things: it reveals the optional buttons whose packages are installed, parses the
 * coordinates, and wires one click handler per app. Each app handler builds a deep-link Intent
 * from the parsed coordinates, the place name and two Hawk preferences. The navType preference
 * picks riding, driving or walking. The needConfirmNav preference picks a route-planning screen or
 * direct navigation. Launch failures are caught and only logged, so the user sees no error from
 * them.
 */
package com.bradaro.worker.view.dialog;

import app.location.AmapLocationManager;
import app.util.CoordinateConverter;
import app.util.Logger;
import app.util.ToastHelper;
import app.session.UserSession;
import java.util.Map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bradaro.worker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.databinding.DialogMapBinding;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

public class DialogForMap extends BottomSheetDialog {

    public DialogMapBinding binding;

    public Context context;

    /**
     * Destination as "longitude,latitude": split index 0 becomes lng and index 1 becomes lat, so
     * "116.4,39.9" yields lat 39.9 and lng 116.4.
     */
    public final String latLng;

    public final String placeName;

    /**
     * initLayout must run before initListeners, because binding is assigned in initLayout and
     * every listener setup dereferences it.
     */
    public DialogForMap(String latLng, String placeName, @NonNull Context context) {
        super(context);
        this.context = context;
        this.latLng = latLng;
        this.placeName = placeName;
        initLayout();
        initListeners();
    }

    public final void initListeners() {
        // These buttons are only ever made visible here, never hidden, so when a package is
        // missing the button keeps the visibility the layout gives it.
        if (AmapLocationManager.isAppInstalled(context, "com.tencent.map")) {
            binding.btnTencent.setVisibility(View.VISIBLE);
        }
        if (AmapLocationManager.isAppInstalled(context, "com.baidu.BaiduMap")) {
            binding.btnBaidu.setVisibility(View.VISIBLE);
        }
        // With no comma, the method returns before any click listener is attached, the close
        // button included. A part that is not numeric makes Double.parseDouble throw
        // NumberFormatException out of the constructor.
        String[] split = latLng.split(",");
        if (split.length < 2) return;
        double lat = Double.parseDouble(split[1]);
        double lng = Double.parseDouble(split[0]);
        //关闭
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //高德地图选项的点击方式
        // 1骑行 2驾车 3步行
        int navType = Hawk.get("navType", 1);
        // true 先规划路线
        // false 直接导航
        boolean needConfirmNav = Hawk.get("needConfirmNav", false);
        binding.btnAmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AmapLocationManager.isAppInstalled(context, "com.autonavi.minimap")) {
                    dismiss();
                    // dismiss() runs before the try, so the sheet closes even when the launch
                    // fails. Any exception from parsing the URI or from startActivity is only
                    // printed.
                    try {
                        Intent intent;
                        // With needConfirmNav set, a route/plan URI carries the destination name
                        // plus t=3, 0 or 2 by navType. Without it, a direct navigation URI carries
                        // only the coordinates.
                        if (navType == 1) {
                            //骑行
                            if (needConfirmNav) {
                                intent = Intent.getIntent("androidamap://route/plan?sourceApplication=" + context.getString(R.string.app_name) + "did=BGVIS2&dlat=" + lat + "&dlon=" + lng + "&dname=" + placeName + "&dev=0&t=3&submode=electric_bike");
                            } else {
                                intent = Intent.getIntent("amapuri://openFeature?sourceApplication=" + context.getString(R.string.app_name) + "&featureName=OnRideNavi&rideType=elebike&lat=" + lat + "&lon=" + lng + "&dev=0");
                            }
                        } else if (navType == 2) {
                            //驾车
                            if (needConfirmNav) {
                                intent = Intent.getIntent("androidamap://route/plan?sourceApplication=" + context.getString(R.string.app_name) + "did=BGVIS2&dlat=" + lat + "&dlon=" + lng + "&dname=" + placeName + "&dev=0&t=0");
                            } else {
                                intent = Intent.getIntent("androidamap://navi?sourceApplication=" + context.getString(R.string.app_name) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                            }
                        } else {
                            //步行
                            if (needConfirmNav) {
                                intent = Intent.getIntent("androidamap://route/plan?sourceApplication=" + context.getString(R.string.app_name) + "did=BGVIS2&dlat=" + lat + "&dlon=" + lng + "&dname=" + placeName + "&dev=0&t=2");
                            } else {
                                intent = Intent.getIntent("amapuri://openFeature?sourceApplication=" + context.getString(R.string.app_name) + "&featureName=OnFootNavi&lat=" + lat + "&lon=" + lng + "&dev=0");
                            }
                        }
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.getInstance().show(context, "您尚未安装高德地图", com.bradaro.worker.R.layout.layout_toast_own_center, com.bradaro.worker.R.id.tv_msg);
                    Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets startActivity succeed even when context is not an Activity. If
                    // no store app can handle the market URI, the ActivityNotFoundException is
                    // swallowed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //谷歌地图选项的点击方式
        binding.btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                try {
                    // This handler does no install check and puts lat before lng. If nothing
                    // handles the URI, the exception is caught and the sheet is already dismissed.
                    Uri uri = Uri.parse("google.navigation:q=" + lat + "," + lng + "&mode=l");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //腾讯地图选项的点击方式
        binding.btnTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                try {
                    // The initial "drive" is always overwritten: navType 1 maps to bike, 2 to
                    // drive, and anything else to walk.
                    String type = "drive";
                    //1骑行 2驾车 3步行
                    if (navType == 1) {
                        type = "bike";
                    } else if (navType == 2) {
                        type = "drive";
                    } else {
                        type = "walk";
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("qqmap://map/routeplan?type=" + type + "&to=" + placeName + "&tocoord=" + lat + "," + lng));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.btnBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //百度地图
                try {
                    // Route planning needs the user's current position as the origin. When
                    // UserSession has no location, the click returns silently after the sheet was
                    // already dismissed.
                    if (needConfirmNav) {
                        String type="riding";
                        if (navType == 1) {
                            type="riding";
                        } else if (navType == 2) {
                            type="driving";
                        } else {
                            type="walking";
                        }
                        if (UserSession.INSTANCE.getInstance().getLocation() == null) {
                            return;
                        }
                        // Both ends go through CoordinateConverter, whose result map is read by
                        // its "lat" and "lng" keys, and the URL tags those values as bd09ll.
                        Map<String, Double> baidu = CoordinateConverter.convertCoordinate(
                                UserSession.INSTANCE.getInstance().getLocation().latitude,
                                UserSession.INSTANCE.getInstance().getLocation().longitude);
                        Map<String, Double> to = CoordinateConverter.convertCoordinate(lat, lng);

                        String url = "baidumap://map/direction?region=beijing&origin=" + baidu.get("lat") + "," + baidu.get("lng") + "&destination=name:" + placeName + "|latlng:" + to.get("lat") + "," + to.get("lng") + "&coord_type=bd09ll&mode=" + type + "&src=com.bradaro.worker";

                        Intent intent = new Intent();
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        context.startActivity(intent); //启动调用
                    } else {
                        // The destination is converted once up front. Riding and walking also need
                        // the session location as the origin and return silently without it.
                        // Driving uses only the destination and the place name.
                        Map<String, Double> toBaidu = CoordinateConverter.convertCoordinate(lat, lng);
                        if (navType == 1) {
                            if (UserSession.INSTANCE.getInstance().getLocation() == null) {
                                return;
                            }
                            Map<String, Double> baiduStart = CoordinateConverter.convertCoordinate(
                                    UserSession.INSTANCE.getInstance().getLocation().latitude,
                                    UserSession.INSTANCE.getInstance().getLocation().longitude);

                            Intent intent = new Intent();
                            String url = "baidumap://map/bikenavi?origin=" + baiduStart.get("lat") + "," + baiduStart.get("lng") + "&coord_type= bd09ll&destination=" + toBaidu.get("lat") + "," + toBaidu.get("lng") + "&src=com.bradaro.worker";
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        } else if (navType == 2) {
                            Intent intent = new Intent();
                            String url = "baidumap://map/navi?location=" + toBaidu.get("lat") + "," + toBaidu.get("lng") + "&coord_type= bd09ll&query=" + placeName + "&src=com.bradaro.worker";
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        } else {
                            if (UserSession.INSTANCE.getInstance().getLocation() == null) {
                                return;
                            }
                            Map<String, Double> baiduStart = CoordinateConverter.convertCoordinate(
                                    UserSession.INSTANCE.getInstance().getLocation().latitude,
                                    UserSession.INSTANCE.getInstance().getLocation().longitude);
                            Intent intent = new Intent();
                            String url = "baidumap://map/walknavi?origin=" + baiduStart.get("lat") + "," + baiduStart.get("lng") + "&coord_type= bd09ll&destination=" + toBaidu.get("lat") + "," + toBaidu.get("lng") + "&src=com.bradaro.worker";
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this handler is logged through Logger under the tag "intent",
                    // using the exception's message.
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    Logger.logError("intent", message);
                }
            }
        });
    }

    //加载布局，设置弹出高度和背景
    public final void initLayout() {
        // The layout is inflated with no parent, set as the content, and then bound.
        // BottomSheetBehavior.from is applied to layout.getParent(), the sheet container, which
        // exists only after setContentView.
        View layout = this.getLayoutInflater().inflate(com.bradaro.worker.R.layout.dialog_map, null);
        this.setContentView(layout);
        binding = DataBindingUtil.bind(layout);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
        // The peek height is given in pixels. The container background is then replaced with the
        // translucent_no color resource.
        mBehavior.setPeekHeight(1730);
        ((View) layout.getParent()).setBackgroundColor(context.getResources().getColor(com.bradaro.worker.R.color.translucent_no));
    }
}
