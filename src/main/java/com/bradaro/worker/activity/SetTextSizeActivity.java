/*
 * Lets the user choose standard or large text, preview it on six sample views and save it. On
 * entry the stored "autoSize" level is read from Hawk and turned into a scale (level / 10 + 1).
 * The two option buttons call applyTextScale, which records the level and restyles the buttons and
 * samples. The title bar's save action writes the level back and restarts HomeActivity through
 * restartHome.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivitySetTextSizeBinding;
import com.bradaro.worker.view.CustomTitleBarView;
import com.orhanobut.hawk.Hawk;

public class SetTextSizeActivity extends ProductBaseActivity<ActivitySetTextSizeBinding> {

    // 0 for standard text, 2 for large text (scale = level / 10 + 1)
    public int textSizeLevel;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_set_text_size;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.titleBar.setRightText("保存");
        binding.titleBar.setRightListener(new CustomTitleBarView.RightClickListener() {

            @Override
            public void onClick() {
                // Only textSizeLevel is saved, so the saved choice is whatever applyTextScale set
                // last; after tapping the large option, 2 is stored.
                Hawk.put("autoSize", textSizeLevel);
                HomeActivity.restartHome(SetTextSizeActivity.this);
            }
        });
        // Falls back to 0 (scale 1.0) when nothing is stored; a stored 2 gives 2 / 10 + 1 = 1.2.
        textSizeLevel = Hawk.get("autoSize", 0);
        applyTextScale((float) textSizeLevel / 10.0f + 1.0f);
        binding.tvStandardSize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                applyTextScale(1.0f);
            }
        });
        binding.tvLargeSize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                applyTextScale(1.2f);
            }
        });
    }

    public void applyTextScale(float scale) {
        // Any scale above 1.0 counts as large and sets level 2. A stored level 5 would preview at
        // 1.5 but be saved back as 2. The chosen button gets white text on the enabled background,
        // and the other gets the theme-colored outline.
        if (scale > 1.0f) {
            textSizeLevel = 2;
            binding.tvStandardSize.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tvStandardSize.setBackgroundResource(R.drawable.ksh_bg_strock_theme_1_radio);
            binding.tvLargeSize.setTextColor(getResources().getColor(R.color.white_text));
            binding.tvLargeSize.setBackgroundResource(R.drawable.ksh_common_btn_view_selector_enabled);
        } else {
            textSizeLevel = 0;
            binding.tvLargeSize.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tvLargeSize.setBackgroundResource(R.drawable.ksh_bg_strock_theme_1_radio);
            binding.tvStandardSize.setTextColor(getResources().getColor(R.color.white_text));
            binding.tvStandardSize.setBackgroundResource(R.drawable.ksh_common_btn_view_selector_enabled);
        }
        // Sample sizes scale from bases of 16, 14 and 11 sp; at 1.2 they become 19.2, 16.8 and
        // 13.2 sp.
        binding.tvSampleTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f * scale);
        binding.tvSampleTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f * scale);
        binding.tvSampleText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f * scale);
        binding.tvSampleText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f * scale);
        binding.tvSampleHint1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f * scale);
        binding.tvSampleHint2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f * scale);
    }
}
