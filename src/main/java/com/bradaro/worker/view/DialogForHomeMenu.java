/*
 * A bottom-sheet home menu that chooses the order sort mode, turns order sound on or off, and
 * opens shortcuts to in-app web pages and activities. Both the sort choice and the sound flag are
 * stored with Hawk, under "sortType" and "openSound". A sort change is reported through an
 * IndexedTextListener and a sound change is posted on LiveDataBus. In initView the styling
 * listener is attached first and the saved choice is checked. That listener is then replaced by
 * the reporting listener, so restoring the saved state neither reports nor closes the sheet.
 */
package com.bradaro.worker.view;

import app.util.DensityHelper;
import app.util.IntentRouter;
import app.util.LiveDataBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.OrderSortSetActivity;
import com.bradaro.worker.activity.PermissionCheckActivity;
import com.bradaro.worker.databinding.CustomTakeOrderDialogBinding;
import com.bradaro.worker.listener.IndexedTextListener;
import com.orhanobut.hawk.Hawk;

public class DialogForHomeMenu extends BottomSheetDialog {

    public Context context;
    public CustomTakeOrderDialogBinding binding;
    public IndexedTextListener listener;
    /**
     * Mirrors the stored "openSound" value, which defaults to true when nothing has been saved.
     */
    public boolean soundOn = true;

    public DialogForHomeMenu(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
        initExtras();
    }

    /**
     * true shows the sound_on icon and false shows the sound_off icon.
     */
    public final void setSoundIcon(boolean flag) {
        if (flag) {
            binding.sound.setImg(R.mipmap.sound_on);
        } else {
            binding.sound.setImg(R.mipmap.sound_off);
        }
    }

    public final void initExtras() {

    }

    public final void initView() {
        View dialogContent = getLayoutInflater().inflate(R.layout.custom_take_order_dialog, null);
        setContentView(dialogContent);
        binding = DataBindingUtil.bind(dialogContent);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) dialogContent.getParent());
        behavior.setPeekHeight((int) (380f * DensityHelper.getScale()));

        // Defaults to 1 when no sort has been saved. 1 means nearest and 2 means high price, and
        // any other value falls through to newest below.
        int option = Hawk.get("sortType", 1);
        ((View) dialogContent.getParent()).setBackgroundColor(context.getResources().getColor(R.color.dialog_bg));
        binding.sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked option turns blue and bold while the other two turn grey and normal.
                // The checked state is read from the buttons, not from the id passed in.
                if (binding.sortNearest.isChecked()) {
                    binding.sortNearest.setTextColor(Color.parseColor("#2474FF"));
                    binding.sortHighPrice.setTextColor(Color.parseColor("#5E6065"));
                    binding.sortNewest.setTextColor(Color.parseColor("#5E6065"));
                    binding.sortNearest.setTypeface(null, Typeface.BOLD);
                    binding.sortHighPrice.setTypeface(null, Typeface.NORMAL);
                    binding.sortNewest.setTypeface(null, Typeface.NORMAL);
                } else if (binding.sortHighPrice.isChecked()) {
                    binding.sortNearest.setTextColor(Color.parseColor("#5E6065"));
                    binding.sortHighPrice.setTextColor(Color.parseColor("#2474FF"));
                    binding.sortNewest.setTextColor(Color.parseColor("#5E6065"));
                    binding.sortNearest.setTypeface(null, Typeface.NORMAL);
                    binding.sortHighPrice.setTypeface(null, Typeface.BOLD);
                    binding.sortNewest.setTypeface(null, Typeface.NORMAL);
                } else {
                    binding.sortNearest.setTextColor(Color.parseColor("#5E6065"));
                    binding.sortHighPrice.setTextColor(Color.parseColor("#5E6065"));
                    binding.sortNewest.setTextColor(Color.parseColor("#2474FF"));
                    binding.sortNearest.setTypeface(null, Typeface.NORMAL);
                    binding.sortHighPrice.setTypeface(null, Typeface.NORMAL);
                    binding.sortNewest.setTypeface(null, Typeface.BOLD);
                }
            }
        });

        // Checking a button fires the styling listener above, so the saved option is highlighted
        // on open. A stored 3, or any value other than 1 or 2, selects newest.
        if (option == 1) {
            binding.sortNearest.setChecked(true);
        } else if(option == 2) {
            binding.sortHighPrice.setChecked(true);
        } else {
            binding.sortNewest.setChecked(true);
        }

        // Restores the stored sound flag and its icon before the toggle can flip it.
        soundOn = Hawk.get("openSound", true);
        setSoundIcon(soundOn);

        // A RadioGroup keeps a single listener, so this one replaces the styling listener. After
        // setup, user taps only report and persist the choice and then close the sheet.
        binding.sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.sort_nearest) {
                    // setListener must have been called before the user changes the sort, or this
                    // throws on a null listener. The reported index matches the value stored under
                    // "sortType".
                    listener.onItemUpdated(1, "取单近排前");
                    Hawk.put("sortType", 1);
                } else if (i == R.id.sort_high_price) {
                    listener.onItemUpdated(2, "高价单排前");
                    Hawk.put("sortType", 2);
                } else {
                    listener.onItemUpdated(3, "新订单排前");
                    Hawk.put("sortType", 3);
                }
                dismiss();
            }
        });

        binding.accidentReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentRouter.openDetail(getContext(), "/#/accidentReport");
                dismiss();
            }
        });

        // Unlike most shortcuts here, this one leaves the sheet open.
        binding.heatmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentRouter.openDetail(getContext(), "/#/heatmap");
            }
        });

        binding.conversionDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentRouter.openDetail(getContext(), "/#/conversionDynamic/index");
                dismiss();
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.orderSortSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, OrderSortSetActivity.class));
                dismiss();
            }
        });

        binding.helpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentRouter.openHelpCenter(getContext());
                dismiss();
            }
        });

        binding.contactMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentRouter.openDetail(getContext(), "/#/contactMaster");
                dismiss();
            }
        });

        binding.sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag, stores it, updates the icon and posts it on the "openSound" bus
                // channel so observers elsewhere can react. setValue runs on the main thread
                // because this is a click handler.
                soundOn = !soundOn;
                Hawk.put("openSound", soundOn);
                setSoundIcon(soundOn);
                LiveDataBus.get().with("openSound", Boolean.class).setValue(soundOn);
            }
        });

        binding.permissionCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PermissionCheckActivity.class);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }

    public void setListener(IndexedTextListener listener_) {
        this.listener = listener_;
    }
}
