/*
 * View for in-progress orders, with a separate callback when there are none.
 */
package worker.view;

import com.bradaro.worker.bean.OrderInProgressResponse;

public interface OrderProgressView extends ProgressView {
    void showOrderProgress(OrderInProgressResponse data);

    void onOrderProgressEmpty();
}
