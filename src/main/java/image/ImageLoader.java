package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.callback.ImageLoadCallback;

/**
 * Loads pictures (URLs, file paths, resources) with Glide, into image views or as bitmaps.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * An Activity context ties the request to that activity's lifecycle; the application context
     * lets it run as long as the app does.
     */
    public void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Bound to the fragment: the request pauses when the fragment stops and is cleared when it is
     * destroyed.
     */
    public void load(Fragment fragment, String url, ImageView view) {
        Glide.with(fragment).load(url).into(view);
    }

    public void load(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /** placeholder is shown while loading and when the picture cannot be loaded. */
    public void load(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** As above, cropped to the view and with corners rounded by radius pixels. */
    public void load(Context context, String url, ImageView view, int placeholder, int radius) {
        // RoundedCorners rejects a radius of 0 or less, so such a radius only crops.
        if (radius <= 0) {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(view);
            return;
        }
        // Both transformations go in one transform call, because a second transform call would
        // replace centerCrop; crop runs first so the corners fall on the visible edges.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    /** Decodes the picture at path (a file path or URL) at full size and hands it to callback. */
    public void loadBitmap(Context context, String path, ImageLoadCallback callback) {
        // With no size given, CustomTarget asks for the original size, so large pictures decode at
        // full resolution. onLoadFailed is not overridden, so a failed load never calls callback.
        Glide.with(context).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
