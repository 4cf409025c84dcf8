/*
 * Shows and edits the worker's personal data: name, phone, sex and head image. Row clicks open
 * other screens or dialogs that are built once and reused. The name screen and an image pick
 * report back through onActivityResult, which updates the name row or saves and shows the chosen
 * head image. Logout deletes the stored token and opens the login screen.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.BitmapUtils;
import app.util.Logger;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityPersonalDataBinding;
import com.bradaro.worker.view.dialog.DialogForHead;
import com.bradaro.worker.view.dialog.DialogForSex;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import files.FileUtils;

import image.ImageLoader;

public class PersonalDataActivity extends ProductBaseActivity<ActivityPersonalDataBinding> {

    /**
     * Holds the position chosen in the sex dialog; only setSex writes it.
     */
    public int selectedSex;
    public DialogForHead headDialog;
    public DialogForSex sexDialog;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.titleBar.tvTitle.setText(getString(R.string.personal_data_title));
    }

    public void onPersonalDataLogoutClick(View view) {
        // With the token gone, PermissionActivity's navigation next finds an empty token and
        // routes to login.
        Hawk.delete("token");
        openActivity(LoginActivity.class);
    }

    public void onPersonalDataHeadClick(View view) {
        showHeadDialog();
    }

    public void onPersonalDataNameClick(View view) {
        // Request code 1 matches the name branch in onActivityResult.
        startActivityForResult(new Intent(this, ChangeNameActivity.class), 1);
    }

    public void onPersonalDataPhoneClick(View view) {
        openActivity(ChangePhoneNumActivity.class);
    }

    public void onPersonalDataSexClick(View view) {
        showSexDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or any result other than RESULT_OK is ignored, so cancelling a screen
        // changes nothing.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                // Results with request code 2 are treated as an image pick; only the first path in
                // select_result is used.
                if (requestCode == 2) {
                    // select from picture gallery
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // A missing or empty list is logged, and the method returns without touching
                    // the head image.
                    if (list == null || list.size() == 0) {
                        Logger.debug("cannot get image local path");
                        return;
                    }
                    String path = list.get(0);
                    // The bitmap arrives in a callback and is saved before it is shown.
                    ImageLoader.getInstance().loadBitmap(this, path,
                            bitmap -> saveHeadImage(bitmap));
                }
                if (requestCode == 1) {
                    String name = data.getStringExtra("name");
                    if (name != null) {
                        binding.nameItem.tvValue.setText(name);
                    }
                }
            }

        }
    }

    /*
     * save head image
     * */
    private void saveHeadImage(final Bitmap first) {
        // Both files share one timestamp base name: base plus first.jpg for the raw copy and base
        // plus .jpg for the final one, both in the app image directory.
        String fileName = DateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.getDefault())).toString();
        String path = FileUtils.getImageDir(this);
        String first_file = FileUtils.saveBitmap(first, path, fileName + "first.jpg");
        // compressBitmap takes the original bitmap and the first file's path. Its result is
        // written as the final file, which is then loaded into ivHead.
        Bitmap second_file = BitmapUtils.compressBitmap(first, first_file);
        String third_file = FileUtils.saveBitmap(second_file, path, fileName + ".jpg");
        ImageLoader.getInstance().load(this, third_file, binding.ivHead);
    }

    public final void showHeadDialog() {
        // Built on the first click and reused on later ones.
        if (headDialog == null) {
            headDialog = new DialogForHead(this, this);
            headDialog.setFlag(false);
        }
        headDialog.show();
    }

    public final void showSexDialog() {
        // Built once, so the listener is attached only once; each pick reaches setSex.
        if (sexDialog == null) {
            sexDialog = new DialogForSex(this);
            sexDialog.setListener((name, position) -> setSex(name, position));
        }

        sexDialog.show();
    }

    public final void setSex(String name, int sex) {
        // Keeps the position for later use and shows the chosen name in the sex row.
        this.selectedSex = sex;
        binding.sexItem.tvValue.setText(name);
    }
}
