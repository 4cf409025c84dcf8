package app.swipe.view;

import android.annotation.SuppressLint;
import android.view.View;

import component.BaseComponent;
import refresh.SwipeItem;

/**
 * Wraps an existing view as a swipe list item.
 */
@SuppressLint({"ViewConstructor"})
public class SwipeItemHolder extends BaseComponent implements SwipeItem {
    public SwipeItemHolder(View view) {
        super(view);
    }
}
