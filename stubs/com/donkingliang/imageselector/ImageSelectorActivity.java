// Stand-in for donkingliang ImageSelector (JitPack only, not served by any registry): a window-less activity that
// opens the system image picker or camera, copies the chosen images into the app's cache and returns their paths.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Leaves picking to the system picker, with the camera offered through a chooser, whereas the
 * library's activity shows its own image grid and folder list for browsing and selecting.
 */
public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 0x10;
    private static final int REQUEST_CAMERA = 0x11;
    private static final String STATE_CAMERA_FILE = "camera_file";

    private boolean useCamera;
    private boolean isSingle;
    private boolean isCrop;
    private boolean onlyTakePhoto;
    @Nullable
    private File cameraFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        useCamera = intent.getBooleanExtra(ImageSelector.KEY_USE_CAMERA, true);
        isSingle = intent.getBooleanExtra(ImageSelector.KEY_SINGLE, false);
        isCrop = intent.getBooleanExtra(ImageSelector.KEY_CROP, false);
        onlyTakePhoto = intent.getBooleanExtra(ImageSelector.KEY_ONLY_TAKE_PHOTO, false);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        try {
            if (onlyTakePhoto) {
                startActivityForResult(createCameraIntent(), REQUEST_CAMERA);
            } else {
                startActivityForResult(createPickIntent(), REQUEST_PICK);
            }
        } catch (ActivityNotFoundException | SecurityException | IOException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    private Intent createPickIntent() throws IOException {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (!isSingle) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (!useCamera) {
            return pick;
        }
        Intent chooser = Intent.createChooser(pick, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{createCameraIntent()});
        return chooser;
    }

    /** Camera into a cache file through the app's imageSelectorProvider; without it, the camera's thumbnail. */
    private Intent createCameraIntent() throws IOException {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(imageDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".imageSelectorProvider", file);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // ClipData carries the grant when the camera is offered inside the chooser.
            camera.setClipData(ClipData.newRawUri("", uri));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraFile = file;
        } catch (IllegalArgumentException noProvider) {
            cameraFile = null;
        }
        return camera;
    }

    private File imageDir() throws IOException {
        File base = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File dir = new File(base, "image_selector");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            if (cameraFile != null) {
                cameraFile.delete();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                boolean fromCamera = false;
                try {
                    List<Uri> uris = pickedUris(data);
                    if (!uris.isEmpty()) {
                        for (Uri uri : uris) {
                            paths.add(copyToCache(uri).getAbsolutePath());
                            if (isSingle) {
                                break;
                            }
                        }
                    } else if (cameraFile != null && cameraFile.length() > 0) {
                        paths.add(cameraFile.getAbsolutePath());
                        fromCamera = true;
                    } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                        paths.add(saveBitmap((Bitmap) data.getExtras().get("data")).getAbsolutePath());
                        fromCamera = true;
                    }
                    if (isCrop && paths.size() == 1) {
                        cropToSquare(new File(paths.get(0)));
                    }
                } catch (IOException e) {
                    paths.clear();
                }
                final boolean isCameraImage = fromCamera;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paths.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            Intent result = new Intent();
                            result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
                            result.putExtra(ImageSelector.IS_CAMERA_IMAGE, isCameraImage);
                            setResult(RESULT_OK, result);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private static List<Uri> pickedUris(@Nullable Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File copyToCache(Uri uri) throws IOException {
        File out = new File(imageDir(), "IMG_" + System.nanoTime() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
        return out;
    }

    private File saveBitmap(Bitmap bitmap) throws IOException {
        File out = new File(imageDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (OutputStream output = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        }
        return out;
    }

    /** Rewrites the file as its centred square, scaled down to at most 1080 px a side. */
    private static void cropToSquare(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1080) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (source == null) {
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The crop is made without asking the user: it is always the centred square. The library
        // instead opens a crop screen where the user positions the image under the crop frame.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        if (side > 1080) {
            square = Bitmap.createScaledBitmap(square, 1080, 1080, true);
        }
        try (OutputStream output = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, output);
        }
    }
}
