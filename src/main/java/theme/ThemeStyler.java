package theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh look: every SmartRefreshLayout that sets no header or footer of its
 * own gets one inflated from the header or footer layout set here. In those layouts the view with
 * the default text id shows the state ("下拉刷新", "正在刷新..." and so on) and the view with the
 * default progress id is shown only while refreshing or loading. setTopLayout only records
 * the top layout; nothing in the app reads it yet.
 */
public final class ThemeStyler {

    private static int headerLayout;
    private static int footerLayout;
    private static int topLayout;
    private static int textId;
    private static int progressId;

    private ThemeStyler() {
    }

    public static void setHeaderLayout(int layoutRes) {
        headerLayout = layoutRes;
        // The creator reads headerLayout each time a header is made. It must be set before a
        // SmartRefreshLayout is created; layouts made earlier keep the library's header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new LayoutHeader(context, headerLayout));
    }

    public static void setFooterLayout(int layoutRes) {
        footerLayout = layoutRes;
        // Same as the header: only layouts created after this call get the footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new LayoutFooter(context, footerLayout));
    }

    public static void setTopLayout(int layoutRes) {
        topLayout = layoutRes;
    }

    /** The ids, inside the header and footer layouts, of the state text and of the progress view. */
    public static void setDefaultIds(int stateTextId, int stateProgressId) {
        textId = stateTextId;
        progressId = stateProgressId;
    }

    /** A header or footer made of an inflated layout whose text and progress views follow the state. */
    static class LayoutComponent extends SimpleComponent {
        final TextView stateText;
        final View progress;

        LayoutComponent(Context context, int layoutRes) {
            // The layout goes inside the component, so the refresh layout adds the component itself
            // (getView() is this while no view is wrapped).
            super(context, null, 0);
            // Inflated against this without attaching, so the XML root keeps its layout params,
            // then added by hand.
            View content = LayoutInflater.from(context).inflate(layoutRes, this, false);
            addView(content);
            // An id that is not set, or a view that is not a TextView, leaves stateText null, and
            // state text is then skipped.
            View text = textId == 0 ? null : content.findViewById(textId);
            stateText = text instanceof TextView ? (TextView) text : null;
            progress = progressId == 0 ? null : content.findViewById(progressId);
            showProgress(false);
        }

        void showState(String text, boolean busy) {
            if (stateText != null) {
                stateText.setText(text);
            }
            showProgress(busy);
        }

        void showProgress(boolean busy) {
            if (progress != null) {
                // INVISIBLE rather than GONE keeps the space, so the text does not shift when
                // progress appears.
                progress.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    static class LayoutHeader extends LayoutComponent implements RefreshHeader {
        LayoutHeader(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                                   @NonNull RefreshState newState) {
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    showState("下拉刷新", false);
                    break;
                case ReleaseToRefresh:
                    showState("释放立即刷新", false);
                    break;
                case Refreshing:
                // RefreshReleased already shows the refreshing text, from the moment the pull is
                // let go.
                case RefreshReleased:
                    showState("正在刷新...", true);
                    break;
                case RefreshFinish:
                    showState("刷新完成", false);
                    break;
                // Other states keep the last text shown.
                default:
                    break;
            }
        }
    }

    static class LayoutFooter extends LayoutComponent implements RefreshFooter {
        private boolean noMoreData;

        LayoutFooter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                showState("没有更多数据了", false);
            }
            // true tells SmartRefreshLayout that this footer shows the no-more-data state itself.
            return true;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                                   @NonNull RefreshState newState) {
            // While there is no more data, state changes leave the no-more-data message in place.
            if (noMoreData) {
                return;
            }
            switch (newState) {
                case None:
                case PullUpToLoad:
                    showState("上拉加载更多", false);
                    break;
                case ReleaseToLoad:
                    showState("释放立即加载", false);
                    break;
                case Loading:
                case LoadReleased:
                    showState("正在加载...", true);
                    break;
                case LoadFinish:
                    showState("加载完成", false);
                    break;
                default:
                    break;
            }
        }
    }
}
