/*
 * Runs the moving-order screen: it checks the stored token, then either opens login or loads price
 * packages through PricePresenter, which calls back into onPricePackageLoaded and
 * onOrderPriceCalculated. Each package becomes one SetMealFragment page behind an XTabLayout. The
 * selected tab, the two addresses and the two floors are kept in fields. Address pickers, the tab
 * listener and the login result all feed that shared state, and each change can ask for a new
 * total through calculateOrderPrice. A total is only requested once both addresses, both floors
 * and the package list are known.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.TextUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.androidkun.xtablayout.XTabLayout;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.SetMealFragment;
import com.bradaro.worker.base.BaseActivity;
import com.bradaro.worker.bean.AllPricePackageRequestBean;
import com.bradaro.worker.bean.CalculateOrderPriceBean;
import com.bradaro.worker.bean.CalculateOrderPriceRequestBean;
import com.bradaro.worker.databinding.ActivityMainBinding;
import com.bradaro.worker.view.MyFragmentPagerAdapter;
import com.bradaro.worker.view.dialog.DialogForPriceBreakdown;
import com.bradaro.worker.view.dialog.DialogForTimeOfAppointment;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import app.presenter.PricePresenter;

import worker.view.PriceView;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements PriceView {
    public DialogForTimeOfAppointment appointmentDialog;
    public PricePresenter orderPresenter;
    public DialogForPriceBreakdown priceBreakdownDialog;
    public List<SetMealFragment> setMealFragments;
    public List<String> packageNames;
    /**
     * Index into the package list for the current tab. It starts at 0, which matches the first
     * package's price shown on load.
     */
    public int selectedTabIndex;
    public AllPricePackageRequestBean pricePackageBean;
    public String fromAddress;
    public String fromLatLon;
    /**
     * A value of -1 means no departure floor has been picked yet, and calculateOrderPrice checks
     * for it. A picker result without a floor extra sets 0, which counts as picked.
     */
    public int fromFloor = -1;
    public String toAddress;
    public String toLatLon;
    public int toFloor = -1;
    public String token;

    @Override
    public void showError(String msg) {
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The presenter is built before the token check so that a later login result (code 12) can
        // reload packages through it.
        initOrderPresenter();
        // The token is read from Hawk storage, and an empty default sends the user to login.
        token = Hawk.get("token", "");
        if (TextUtil.isEmptyOrNull(token)) {
            startLoginActivity();
        } else {
            orderPresenter.loadPricePackages();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPricePackageLoaded(final AllPricePackageRequestBean pricePackage) {
        if (setMealFragments == null) {
            setMealFragments = new ArrayList<>();
        }
        if (packageNames == null) {
            packageNames = new ArrayList<>();
        }
        // Both lists are cleared so that a reload, for example after login, replaces the pages
        // rather than adding to them.
        setMealFragments.clear();
        packageNames.clear();

        pricePackageBean = pricePackage;
        // The list must hold at least one package, because element 0 supplies the price shown
        // before any tab is chosen.
        binding.tvPrice.setText(AppUtils.formatCentsString(pricePackage.getAllPricePackage().get(0).getPrice()));

        int size = pricePackage.getAllPricePackage().size();
        for (int i = 0; i < size; i++) {
            packageNames.add(pricePackage.getAllPricePackage().get(i).getPackageName());
        }
        for (int i = 0; i < size; i++) {
            setMealFragments.add(new SetMealFragment(pricePackage.getAllPricePackage().get(i)));
        }

        binding.tabLayout.setxTabDisplayNum(3);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), setMealFragments, packageNames);
        // The limit equals the page count, so every package page stays created while tabs change
        // and each one receives the address labels set in onActivityResult.
        binding.viewPager.setOffscreenPageLimit(setMealFragments.size());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The listener is set after setupWithViewPager, so the tab selection handling here is the
        // one used.
        binding.tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                selectedTabIndex = tab.getPosition();
                binding.viewPager.setCurrentItem(selectedTabIndex);
                if (pricePackageBean == null) {
                    return;
                }
                // The base price of the chosen package is shown first. calculateOrderPrice then
                // replaces it with the full total if both addresses are known. For example,
                // picking tab 2 with no destination leaves package 2's base price on screen.
                String price = pricePackageBean.getAllPricePackage().get(selectedTabIndex).getPrice();
                binding.tvPrice.setText(AppUtils.formatCentsString(price));
                calculateOrderPrice();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    @Override
    public boolean isTranslucentNav() {
        return true;
    }

    @Override
    public boolean isSkipLoginCheck() {
        // Besides returning true, each call asks for call and phone-state permissions.
        requestAppPermissions(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE});
        return true;
    }

    @Override
    public int getDefaultRequestCode() {
        // The value returned is the layout resource id, not a request code.
        return R.layout.activity_main;
    }

    @Override
    public void onOrderPriceCalculated(CalculateOrderPriceRequestBean calculateOrderPriceResponseBean) {
        binding.tvPrice.setText(AppUtils.formatCentsString(calculateOrderPriceResponseBean.getOrderTotalPrice()));
    }

    @Override
    public void showMessage(String msg) {

    }

    public final void calculateOrderPrice() {
        // Returns without a request when either end is incomplete. For example, fromLatLon set and
        // fromFloor 3 but toFloor still -1 stops at the second check, and so does a missing
        // package list.
        if (TextUtils.isEmpty(fromLatLon) || fromFloor == -1) {
            return;
        }
        if (TextUtils.isEmpty(toLatLon) || toFloor == -1 || pricePackageBean == null) {
            return;
        }
        CalculateOrderPriceBean calculateOrderPriceBean = new CalculateOrderPriceBean();
        calculateOrderPriceBean.setFromFloorNum(fromFloor);
        calculateOrderPriceBean.setFromLocation(fromLatLon);
        calculateOrderPriceBean.setToFloorNum(toFloor);
        calculateOrderPriceBean.setToLocation(toLatLon);
        // The package id comes from the list entry at the current tab index, so the total matches
        // the visible page.
        calculateOrderPriceBean.setPricePackageId(pricePackageBean.getAllPricePackage().get(selectedTabIndex).getId());
        orderPresenter.calculatePrice(calculateOrderPriceBean);
    }

    public final void startLoginActivity() {
        // 12 is the login request code handled in onActivityResult.
        startActivityForResult(new Intent(this, LoginActivity.class), 12);
    }

    public final void initOrderPresenter() {
        orderPresenter = new PricePresenter(this);
        orderPresenter.setView(this);
    }

    // Request codes: 9 = departure address, 10 = destination address, 12 = login
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or login returns early, leaving earlier addresses and floors
        // untouched.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 9) {
            fromAddress = data.getStringExtra("address");
            fromLatLon = data.getStringExtra("latLonPoint");
            // The departure result updates every fragment's second label, while the destination
            // result below updates the first label.
            fromFloor = data.getIntExtra("floor", 0);
            if (!TextUtils.isEmpty(fromAddress) && !TextUtils.isEmpty(fromLatLon)) {
                for (int i = 0; setMealFragments != null && i < setMealFragments.size(); i++) {
                    setMealFragments.get(i).setSecondLabel(fromAddress, fromLatLon, fromFloor);
                }
                calculateOrderPrice();
            }
        }
        if (requestCode == 10) {
            toAddress = data.getStringExtra("address");
            toLatLon = data.getStringExtra("latLonPoint");
            toFloor = data.getIntExtra("floor", 0);
            if (!TextUtils.isEmpty(toAddress) && !TextUtils.isEmpty(toLatLon)) {
                for (int i = 0; setMealFragments != null && i < setMealFragments.size(); i++) {
                    setMealFragments.get(i).setFirstLabel(toAddress, toLatLon, toFloor);
                }
                calculateOrderPrice();
            }
        }
        // After a successful login the packages are reloaded. The token is not read again here.
        if (requestCode == 12) {
            if (orderPresenter != null) {
                orderPresenter.loadPricePackages();
            }
        }
    }

    public void onAddressInClick(View view) {
        // The "in" address is the destination, request code 10, and the "out" address below is the
        // departure, code 9.
        startActivityForResult(new Intent(this, AddressSelectActivity.class), 10);
    }

    public void onAddressOutClick(View view) {
        startActivityForResult(new Intent(this, AddressSelectActivity.class), 9);
    }

    public void onCustomerServiceClick(View view) {
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    public void onMineClick(View view) {
        // The token is read again because a login may have completed since the screen was set up.
        token = Hawk.get("token", "");
        if (TextUtil.isEmptyOrNull(token)) {
            startLoginActivity();
        } else {
            binding.drawerLayout.openDrawer(Gravity.START);
        }
    }

    public void onMinePersonalDataClick(View view) {
        openActivity(PersonalDataActivity.class);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    public void onMyOrderClick(View view) {
        openActivity(HistoricalOrdersActivity.class);
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    public void onPriceBreakdownClick(View view) {
        // The breakdown dialog is created once and reused. The appointment dialog below is made
        // new on each click.
        if (priceBreakdownDialog == null) {
            priceBreakdownDialog = new DialogForPriceBreakdown(MainActivity.this, MainActivity.this);
        }
        priceBreakdownDialog.show();
    }

    public void onTimeOfAppointmentClick(View view) {
        appointmentDialog = new DialogForTimeOfAppointment(this, this);
        appointmentDialog.show(getSupportFragmentManager(), "tag");
    }
}
