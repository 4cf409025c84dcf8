/*
 * Shows a list of adverts, passed as JSON in the "params" extra, as an auto-playing banner with a
 * close button and a detail button. The page change listener keeps currentPosition up to date. The
 * detail button uses that position to pick the advert whose link it opens, then closes the screen.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import app.util.AppUtils;
import app.util.IntentRouter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.AdvertItemBean;
import com.bradaro.worker.databinding.DialogAdvertBinding;
import com.bradaro.worker.listener.GlideImageLoader;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AdvertDialogTipActivity extends ProductBaseActivity<DialogAdvertBinding> {
    public int currentPosition = 0;
    public List<AdvertItemBean> adverts;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isPortraitLocked() {
        // Portrait lock is requested on every API level except 26 (Android O).
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Touching outside does not close the screen; only the close button or a followed link
        // does.
        setFinishOnTouchOutside(false);
        Gson jsonParser = new Gson();
        String params = getIntent().getStringExtra("params");
        // "params" must hold a JSON array of AdvertItemBean, because the result is used below
        // without a check.
        adverts = jsonParser.fromJson(params, new TypeToken<List<AdvertItemBean>>() {
        }.getType());
        // Images keep the same order as adverts, so a banner page index maps to the same list
        // index.
        List<String> images = new ArrayList<>(adverts.size());
        for (AdvertItemBean bean : adverts) {
            images.add(bean.getAdvertPath());
        }
        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setImages(images);
        binding.banner.setDelayTime(3000);
        binding.banner.setIndicatorGravity(6);
        // This later call replaces the 3000 ms set above, so pages change every 10000 ms.
        binding.banner.setDelayTime(10000);
        binding.banner.start();
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Stores the index the banner reports while scrolling; the detail click wraps it,
                // e.g. 5 with 3 adverts gives index 2.
                currentPosition = i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertItemBean bean = adverts.get(currentPosition % adverts.size());
                // An advert without a URL does nothing, and the screen stays open.
                if (!TextUtils.isEmpty(bean.getStationUrl())) {
                    // Station 1 opens the URL in the app's own web view, and any other value opens
                    // the external browser.
                    if (1L == bean.getStation()) {
                        IntentRouter.openUrlWithTitleFlag(AdvertDialogTipActivity.this, bean.getStationUrl(), false);
                    } else {
                        AppUtils.openBrowser(AdvertDialogTipActivity.this, bean.getStationUrl());
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.dialog_advert;
    }
}
