/*
 * Holds final, non-null references to a layout's views: a map, a shadow layout, a coordinator
 * layout, texts, a radio button, a list, a title bar, a pager and three plain views. It passes the
 * binding component, root and observed-field count up to ViewDataBinding. A subclass supplies the
 * views already found in the inflated layout, and this class just stores them.
 */
package com.bradaro.worker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.NoScrollViewPager;
import com.lihang.ShadowLayout;

public abstract class ActivityRoutePlanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ShadowLayout noticeListLayout;

  @NonNull
  public final CoordinatorLayout orderRootLayout;

  @NonNull
  public final TextView routeAvoidConjection;

  @NonNull
  public final RadioButton routeCheapRadio;

  @NonNull
  public final TextView routeDistance;

  @NonNull
  public final RecyclerView routePlanList;

  @NonNull
  public final CustomTitleBarView routePlanTitle;

  @NonNull
  public final TextView routeRecommend;

  @NonNull
  public final ImageView routeSwitchRegion;

  @NonNull
  public final NoScrollViewPager scrollView;

  @NonNull
  public final View viewDataOne;

  @NonNull
  public final View viewDataSatusWorkerOne;

  @NonNull
  public final View viewDataSatusWorkerThree;

  /**
   * Parameters are positional, and many share a type, so a call that swaps two TextViews such as
   * routeDistance and routeRecommend still compiles but stores the wrong views. The subclass call
   * must keep this exact order.
   */
  public ActivityRoutePlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, ShadowLayout noticeListLayout, CoordinatorLayout orderRootLayout,
      TextView routeAvoidConjection, RadioButton routeCheapRadio, TextView routeDistance,
      RecyclerView routePlanList, CustomTitleBarView routePlanTitle, TextView routeRecommend,
      ImageView routeSwitchRegion, NoScrollViewPager scrollView, View viewDataOne,
      View viewDataSatusWorkerOne, View viewDataSatusWorkerThree) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.noticeListLayout = noticeListLayout;
    this.orderRootLayout = orderRootLayout;
    this.routeAvoidConjection = routeAvoidConjection;
    this.routeCheapRadio = routeCheapRadio;
    this.routeDistance = routeDistance;
    this.routePlanList = routePlanList;
    this.routePlanTitle = routePlanTitle;
    this.routeRecommend = routeRecommend;
    this.routeSwitchRegion = routeSwitchRegion;
    this.scrollView = scrollView;
    this.viewDataOne = viewDataOne;
    this.viewDataSatusWorkerOne = viewDataSatusWorkerOne;
    this.viewDataSatusWorkerThree = viewDataSatusWorkerThree;
  }
}
