/*
 * Marker view type that adds nothing beyond BaseView.
 */
package worker.view;

import base.BaseView;

public interface EmptyView extends BaseView {
}
