package app.swipe.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Wraps an existing view as a swipe footer (the load-more row at the list end).
 */
@SuppressLint({"ViewConstructor"})
public class SwipeItemHolder extends SimpleComponent implements RefreshFooter {
    public SwipeItemHolder(View view) {
        super(view);
    }
}
