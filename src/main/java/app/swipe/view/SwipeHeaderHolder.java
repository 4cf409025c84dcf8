/*
 * Wraps an existing view as a refresh header for the SmartRefreshLayout library by handing it to
 * SimpleComponent; it adds no behaviour of its own.
 */
package app.swipe.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

@SuppressLint({"ViewConstructor"})
public class SwipeHeaderHolder extends SimpleComponent implements RefreshHeader {
    public SwipeHeaderHolder(View view) {
        super(view);
    }
}
