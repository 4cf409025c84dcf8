// Stand-in for donkingliang ImageSelector (JitPack only, not served by any registry): the builder that opens
// ImageSelectorActivity, which returns the chosen image files as paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    /** ArrayList<String> of absolute file paths in the result Intent. */
    public static final String SELECT_RESULT = "select_result";
    /** true when the result is a photo just taken with the camera. */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static final String KEY_USE_CAMERA = "use_camera";
    public static final String KEY_SINGLE = "single";
    public static final String KEY_CROP = "crop";
    public static final String KEY_CAN_PREVIEW = "can_preview";
    public static final String KEY_ONLY_TAKE_PHOTO = "only_take_photo";

    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private boolean useCamera = true;
        private boolean isSingle = false;
        private boolean isCrop = false;
        private boolean canPreview = true;
        private boolean onlyTakePhoto = false;

        private ImageSelectorBuilder() {
        }

        /** Offers the camera next to the gallery. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        /** Crops a single chosen image to a centred square. */
        public ImageSelectorBuilder setCrop(boolean isCrop) {
            this.isCrop = isCrop;
            return this;
        }

        /** Kept for the API; the system picker does its own previews. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** Opens the camera directly instead of the picker. */
        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(createIntent(activity), requestCode);
        }

        @SuppressWarnings("deprecation")
        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(createIntent(fragment.requireContext()), requestCode);
        }

        private Intent createIntent(Context context) {
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtra(KEY_USE_CAMERA, useCamera);
            intent.putExtra(KEY_SINGLE, isSingle);
            intent.putExtra(KEY_CROP, isCrop);
            intent.putExtra(KEY_CAN_PREVIEW, canPreview);
            intent.putExtra(KEY_ONLY_TAKE_PHOTO, onlyTakePhoto);
            return intent;
        }
    }
}
