package app.swipe.view;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Decides whether a view can still scroll. A delegate, if set, overrides the default SmartUtil
 * checks completely.
 */
public class SwipeBoundsChecker implements ScrollBoundaryDecider {
    public ScrollBoundaryDecider delegate;
    public boolean includeChildren = true;
    public PointF startPoint;

    @Override
    public boolean canLoadMore(View view) {
        ScrollBoundaryDecider checker = this.delegate;
        if (checker != null) {
            return checker.canLoadMore(view);
        }
        // startPoint and includeChildren are used only when no delegate is set.
        return SmartUtil.canLoadMore(view, this.startPoint, this.includeChildren);
    }

    @Override
    public boolean canRefresh(View view) {
        ScrollBoundaryDecider checker = this.delegate;
        if (checker != null) {
            return checker.canRefresh(view);
        }
        // Unlike the load-more check, the refresh check does not use includeChildren.
        return SmartUtil.canRefresh(view, this.startPoint);
    }
}
