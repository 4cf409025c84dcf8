/*
 * Edits three independent sort settings stored with Hawk under "sortType", "pickSortType" and
 * "disSortType", and posts each change on LiveDataBus under the same key. initSortStates checks
 * the options that match the stored values when the screen opens. Each click writes storage,
 * re-renders that group from storage and then posts. sortType is a single choice among three
 * options; the pick and dis settings are two-option toggles where 3 means neither is checked.
 */
package com.bradaro.worker.activity;

import app.util.LiveDataBus;

import android.annotation.SuppressLint;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityOrderSortBinding;
import com.orhanobut.hawk.Hawk;

public class OrderSortSetActivity extends ProductBaseActivity<ActivityOrderSortBinding> implements View.OnClickListener {

    public final void onInitData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        onInitData();
        binding.sortOptionOne.setOnClickListener(this);
        binding.sortOptionTwo.setOnClickListener(this);
        binding.sortOptionSeven.setOnClickListener(this);
        binding.sortOptionFive.setOnClickListener(this);
        binding.sortOptionSix.setOnClickListener(this);
        binding.sortOptionThree.setOnClickListener(this);
        binding.sortOptionFour.setOnClickListener(this);
        // Runs after the listeners are attached, so the checked states come from storage rather
        // than layout defaults.
        initSortStates();
    }

    /**
     * Defaults to 1 when nothing is stored. 1 checks Two, 2 checks One, and any other value checks
     * Seven, so exactly one of the three is checked.
     */
    public final void loadSortState() {
        int status = Hawk.get("sortType", 1);
        if (status == 1) {
            binding.sortOptionTwo.setChecked(true);
            binding.sortOptionOne.setChecked(false);
            binding.sortOptionSeven.setChecked(false);
        } else {
            if (status == 2) {
                binding.sortOptionTwo.setChecked(false);
                binding.sortOptionOne.setChecked(true);
                binding.sortOptionSeven.setChecked(false);
            } else {
                binding.sortOptionTwo.setChecked(false);
                binding.sortOptionOne.setChecked(false);
                binding.sortOptionSeven.setChecked(true);
            }
        }
    }

    /**
     * Defaults to 3, which leaves both options unchecked. 1 checks Five, 2 checks Six, and any
     * other value clears both.
     */
    public void loadPickSortState() {
        int status = Hawk.get("pickSortType", 3);
        if (status == 1) {
            binding.sortOptionFive.setChecked(true);
            binding.sortOptionSix.setChecked(false);
        } else {
            if (status == 2) {
                binding.sortOptionFive.setChecked(false);
                binding.sortOptionSix.setChecked(true);
            } else {
                binding.sortOptionFive.setChecked(false);
                binding.sortOptionSix.setChecked(false);
            }
        }
    }

    /**
     * Same mapping as the pick setting: 1 checks Three, 2 checks Four, and the default 3 clears
     * both.
     */
    public void loadDisSortState() {
        int status = Hawk.get("disSortType", 3);
        if (status == 1) {
            binding.sortOptionThree.setChecked(true);
            binding.sortOptionFour.setChecked(false);
        } else {
            if (status == 2) {
                binding.sortOptionThree.setChecked(false);
                binding.sortOptionFour.setChecked(true);
            } else {
                binding.sortOptionThree.setChecked(false);
                binding.sortOptionFour.setChecked(false);
            }
        }
    }

    public final void initSortStates() {
        loadSortState();
        loadPickSortState();
        loadDisSortState();

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // For the toggle pairs, an option that reports checked when clicked stores 3 (none);
        // otherwise it stores its own value. The load call then resets both widgets from storage,
        // overriding whatever state the click left. The bus always gets the option's own number,
        // e.g. Four posts 2 even when 3 was stored.
        switch (v.getId()) {
            case R.id.sortOptionFour:
                if (binding.sortOptionFour.isChecked()) {
                    Hawk.put("disSortType", 3);
                } else {
                    Hawk.put("disSortType", 2);
                }
                loadDisSortState();
                LiveDataBus.get().with("disSortType", Integer.class).setValue(2);
                break;
            case R.id.sortOptionThree:
                if (binding.sortOptionThree.isChecked()) {
                    Hawk.put("disSortType", 3);
                } else {
                    Hawk.put("disSortType", 1);
                }
                loadDisSortState();
                LiveDataBus.get().with("disSortType", Integer.class).setValue(1);
                break;
            case R.id.sortOptionSix:
                if (binding.sortOptionSix.isChecked()) {
                    Hawk.put("pickSortType", 3);
                } else {
                    Hawk.put("pickSortType", 2);
                }
                loadPickSortState();
                LiveDataBus.get().with("pickSortType", Integer.class).setValue(2);
                break;
            case R.id.sortOptionFive:
                if (binding.sortOptionFive.isChecked()) {
                    Hawk.put("pickSortType", 3);
                } else {
                    Hawk.put("pickSortType", 1);
                }
                loadPickSortState();
                LiveDataBus.get().with("pickSortType", Integer.class).setValue(1);
                break;
            // The sortType options store and post the same value: One is 2, Two is 1 and Seven is
            // 3, matching the loadSortState mapping.
            case R.id.sortOptionOne:
                Hawk.put("sortType", 2);
                loadSortState();
                LiveDataBus.get().with("sortType", Integer.class).setValue(2);
                break;
            case R.id.sortOptionTwo:
                Hawk.put("sortType", 1);
                loadSortState();
                LiveDataBus.get().with("sortType", Integer.class).setValue(1);
                break;
            case R.id.sortOptionSeven:
                Hawk.put("sortType", 3);
                loadSortState();
                LiveDataBus.get().with("sortType", Integer.class).setValue(3);
                break;
        }
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_order_sort;
    }

}
