package app.swipe.view;

import android.annotation.SuppressLint;
import android.view.View;

import component.BaseComponent;
import refresh.SwipeHeader;

/**
 * Wraps an existing view as a swipe header.
 */
@SuppressLint({"ViewConstructor"})
public class SwipeHeaderHolder extends BaseComponent implements SwipeHeader {
    public SwipeHeaderHolder(View view) {
        super(view);
    }
}
