package com.bradaro.worker.listener

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/**
 * Banner page loader: Glide loads each banner item (an address, file, Uri or resource) into its
 * page.
 */
class GlideImageLoader : ImageLoader() {
    /**
     * Glide.with(context) ties the load to that context's lifecycle, and path may be null.
     */
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
