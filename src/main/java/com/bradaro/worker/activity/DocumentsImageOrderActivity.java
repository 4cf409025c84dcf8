/*
 * Shows one image full screen, from a drawable id when "imageLocal" is non-zero or else from
 * "imageUrl", and can save it to the gallery when the "save" extra is true. Tapping the image
 * closes the screen, and tapping save requests storage permission through RxPermissions. A grant
 * loads the bitmap from imageUrl and writes it on an IO thread, reporting back on the main thread.
 * A refusal shows a dialog whose listener either runs the save or opens the app's settings page.
 */
package com.bradaro.worker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.DialogFactory;
import app.util.BitmapSaver;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.databinding.ActivityDocumentsImageOrderBinding;

import image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.callback.ImageLoadCallback;

import io.reactivex.functions.Function;

/**
 * 图片预览页面，可保存图片
 */
public class DocumentsImageOrderActivity extends ProductBaseActivity<ActivityDocumentsImageOrderBinding> implements View.OnClickListener {

    /**
     * 0 means no local image, in which case imageUrl is loaded instead.
     */
    public int imageResId;
    public String imageUrl;

    public RxPermissions permissionRequester;


    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(true).fitsSystemWindows(false).init();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUrl = extras.getString("imageUrl");
            imageResId = extras.getInt("imageLocal", 0);

            boolean saveEnable = extras.getBoolean("save", false);

            // The save row shows only when the caller passes "save" as true; with no extras at all
            // it keeps its layout default.
            binding.saveLayout.setVisibility(saveEnable ? View.VISIBLE : View.GONE);
        }

        if (imageResId != 0) {
            ImageLoader.getInstance().load(this, imageResId, binding.photoView);
        } else {
            ImageLoader.getInstance().load(this, imageUrl, binding.photoView, R.drawable.article_image_icon);
        }

        binding.photoView.setOnClickListener(this);
        binding.saveTextView.setOnClickListener(this);
    }

    public final void requestStoragePermission() {
        // 请求权限
        permissionRequester = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so onPermissionResult runs once for
        // this single permission.
        permissionRequester.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    /**
     * Handles three outcomes: a grant saves; a denial that can still be explained shows a dialog
     * tied to SaveStorageListener; and a denial without rationale shows one tied to
     * SettingsRedirectListener. Each dialog appears only if the permission is still denied at that
     * moment.
     */
    private void onPermissionResult(Permission result) throws Exception {
        if (result.granted) {
            // 权限申请成功，执行后续操作
            saveImage();
        } else if (result.shouldShowRequestPermissionRationale) {
            if (isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogMessageBean messageBean = buildPermissionDialog("权限提醒","需要手机存储权限才能存储照片");
                DialogFactory.getInstance().showMessageDialog(this, messageBean, new SaveStorageListener(this));
            }
        } else {
            if (isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogMessageBean messageBean = buildPermissionDialog("权限提醒","需要手机存储权限才能存储照片");
                DialogFactory.getInstance().showMessageDialog(this, messageBean, new SettingsRedirectListener(this));
            }
        }
    }

    /**
     * Builds a two-button dialog, with cancel on the left and confirm on the right in the positive
     * color.
     */
    public final DialogMessageBean buildPermissionDialog(String title, String message) {
        DialogMessageBean messageBean = new DialogMessageBean();
        messageBean.setLeftText("取消");
        messageBean.setRightText("确定");
        messageBean.setTitle(title);
        messageBean.setRightColor(getResources().getColor(R.color.color_dialog_positive));
        messageBean.setMessage(message);
        return messageBean;
    }

    public final boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Loads the bitmap from imageUrl; the loading indicator shown here is hidden only by
     * onSaveSuccess or onSaveFailure.
     */
    public final void saveImage() {
        showLoading("存储中");
        ImageLoader.getInstance().loadBitmap(this, imageUrl, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                saveBitmap(bitmap);
            }
        });

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.photoView) {
            finish();
        } else if (viewId == R.id.saveTextView) {
            requestStoragePermission();
        }
    }

    @SuppressLint("CheckResult")
    public final void saveBitmap(Bitmap bitmap) {
        // The gallery write runs inside map on Schedulers.io() to keep it off the main thread,
        // while the toast and hideLoading run on the main thread. An exception from the saver
        // reaches onSaveFailure.
        Observable.just(bitmap).map(new Function<Bitmap, Boolean>() {
            @Override
            public Boolean apply(Bitmap bitmap) throws Exception {
                return BitmapSaver.INSTANCE.saveBitmapToGallery(DocumentsImageOrderActivity.this, bitmap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::onSaveSuccess,
                this::onSaveFailure
        );
    }

    private void onSaveSuccess(Boolean success) throws Exception {
        showToast("保存成功");
        hideLoading();
    }

    private void onSaveFailure(Throwable throwable) throws Exception {
        hideLoading();
        showToast("保存失败");
    }

    /**
     * Opens this app's details page in system settings, addressed by a package Uri built from
     * getPackageName().
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 999);
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_documents_image_order;
    }

}
