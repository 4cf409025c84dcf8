package app.swipe.view;

import android.graphics.PointF;
import android.view.View;

import refresh.BoundsChecker;
import scroll.ScrollUtil;

/**
 * Decides whether a view can still scroll. A delegate, if set, overrides the default ScrollUtil
 * checks completely.
 */
public class SwipeBoundsChecker implements BoundsChecker {
    public BoundsChecker delegate;
    public boolean includeChildren = true;
    public PointF startPoint;

    @Override
    public boolean canScrollDown(View view) {
        BoundsChecker checker = this.delegate;
        if (checker != null) {
            return checker.canScrollDown(view);
        }
        // startPoint and includeChildren are used only when no delegate is set.
        return ScrollUtil.canScrollDown(view, this.startPoint, this.includeChildren);
    }

    @Override
    public boolean canScrollUp(View view) {
        BoundsChecker checker = this.delegate;
        if (checker != null) {
            return checker.canScrollUp(view);
        }
        // Unlike the downward check, the upward check does not use includeChildren.
        return ScrollUtil.canScrollUp(view, this.startPoint);
    }
}
