/*
 * Lets the user type a new name, shows a live character count against 12, and returns the trimmed
 * name to the caller as the "name" extra with RESULT_OK.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.dialog.SimpleTextWatcher;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityChangeNameBinding;

import java.util.Objects;

public class ChangeNameActivity extends ProductBaseActivity<ActivityChangeNameBinding> {


    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_change_name;
    }


    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.toolbar.titleText.setText(getString(R.string.change_name));
        binding.nameInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 12, e.g. typing "Ann" gives "3/12"; the 12 is only
                // display text and limits nothing here.
                binding.nameText.setText(s.length() + "/12");
            }
        });
    }


    public void onChangeNameOKClick(View view) {
        // Surrounding spaces are dropped, so "  Ann " returns "Ann"; input of only spaces becomes
        // empty, and the click then does nothing and leaves the screen open.
        String input = Objects.requireNonNull(binding.nameInput.getText()).toString().trim();
        if (!TextUtils.isEmpty(input)) {
            Intent intent = new Intent();
            intent.putExtra("name", input);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


}
