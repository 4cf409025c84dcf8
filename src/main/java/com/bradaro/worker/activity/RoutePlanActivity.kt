/*
 * Shows the courier's planned route on an AMap view, with numbered stop markers and connecting
 * lines, and lists the stops so orders can be picked up or completed from the list. refreshRoute
 * shows a loading dialog and asks RoutePlanManager to reload order status. The manager then calls
 * back onRoutePlanChanged, and drawRoute rebuilds the map, refills orderResults (the list the
 * adapter shows) and hands pickup and delivery orders to the two tab fragments. An order action
 * either calls the view model directly or opens a proof dialog. The photo returns through
 * onActivityResult, is uploaded, and the uploadResult observer uses isPickupProof and
 * currentOrderNo to choose the pickup or complete call. View model results trigger another
 * refreshRoute and LiveDataBus broadcasts.
 */
package com.bradaro.worker.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.AppContextHolder
import app.util.BitmapUtils
import app.util.DensityHelper
import app.util.LiveDataBus
import app.util.Logger
import app.util.TaskHub
import app.util.RoutePlanManager
import files.FileUtils
import app.location.AmapLocationManager
import app.location.LocationTracker
import app.location.LocationUpdateListener
import app.session.UserSession
import image.ImageLoader
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.NavigateArrowOptions
import com.amap.api.maps.model.PolylineOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradaro.worker.R
import com.bradaro.worker.activity.fragment.RoutePlanOrderFragment
import com.bradaro.worker.adapter.RoutePlanOrderAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.OrderAct
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.bean.OrderRangeRadiusBean
import com.bradaro.worker.bean.RoutePlanBean
import com.bradaro.worker.bean.RoutePlanOrderResultBean
import com.bradaro.worker.bean.UrlUploadBean
import com.bradaro.worker.databinding.ActivityRoutePlanDetailsBinding
import com.bradaro.worker.listener.ItemSelectionListener
import com.bradaro.worker.listener.RouteEventListener
import com.bradaro.worker.listener.RouteMapListener
import com.bradaro.worker.listener.ConfirmListener
import com.bradaro.worker.view.MyFragmentPagerAdapter
import com.bradaro.worker.view.dialog.DialogForOrderDone
import com.bradaro.worker.viewModel.RoutePlanViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * 路线规划页面 — 展示待取/配送订单的路线规划，支持拍照完成取件和配送
 */
class RoutePlanActivity : ViewModelBaseActivity<RoutePlanViewModel, ActivityRoutePlanDetailsBinding>(),
    LocationUpdateListener, RouteMapListener, ConfirmListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, RouteEventListener {
    /**
     * Read from UserSession whenever the location marker is built or moved; stays null until
     * addLocationMarker first runs.
     */
    private var currentLocation: LatLng? = null
    /**
     * Kept with markerOptions so onLocationUpdate can move the existing marker. Both stay null
     * until drawRoute has called addLocationMarker.
     */
    private var locationMarker: Marker? = null
    private var markerOptions: MarkerOptions? = null
    private var orderAdapter: RoutePlanOrderAdapter? = null
    /**
     * Set by onOrderActionClick before the proof dialog opens; the upload observer reads it
     * through getTabPosition to choose pickupOrderWithImage (true) or completeOrder (false).
     */
    private var isPickupProof = false
    /**
     * Row index stored in the PICKING proof branch and passed to uploadWithType, so the upload
     * result can report which row it belongs to.
     */
    private var pendingPosition = 0
    /**
     * Order the pending proof photo belongs to; empty until the first order action, then read by
     * the uploadResult observer.
     */
    private var currentOrderNo = ""
    private var orderDoneDialog: DialogForOrderDone? = null
    private var pickupFragment: RoutePlanOrderFragment? = null
    private var distributionFragment: RoutePlanOrderFragment? = null
    private var markerView: View? = null
    /**
     * This same list instance is handed to the adapter in afterViewsReady and is cleared and
     * refilled in place by drawRoute. If it were reassigned, the adapter would keep showing the
     * old list.
     */
    private var orderResults: MutableList<RoutePlanOrderResultBean> = ArrayList()
    /**
     * Both flags start true and must both be true for onConfirm to rebind rows. canScroll comes
     * from the "canScroll" LiveDataBus channel, and scrollIdle comes from the list's scroll
     * listener.
     */
    private var canScroll = true
    private var scrollIdle = true
    override fun createViewModel(): RoutePlanViewModel {
        return ViewModelProviders.of(this)[RoutePlanViewModel::class.java]
    }

    /**
     * Hands the base class the route-plan layout resource.
     */
    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_route_plan_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AMap's MapView must receive the activity's onCreate, with the saved state, before its
        // map is used. onDestroy forwards the matching call.
        bindingView.mapView.onCreate(savedInstanceState)
        bindingView.mapView.map.uiSettings.isZoomControlsEnabled = false
        // Applies the custom style data and extra data that AmapLocationManager reads for this
        // context.
        bindingView.mapView.map.setCustomMapStyle(
            CustomMapStyleOptions().setEnable(true)
                .setStyleData(AmapLocationManager.readStyleData(this))
                .setStyleExtraData(AmapLocationManager.readStyleExtraData(this))
        )

        // 配送中/待取件列表有变化时重新规划路线
        LiveDataBus.get().with("DISTRIBUTION", Boolean::class.java).observe(this) { _: Boolean? -> this.refreshRoute() }
        LiveDataBus.get().with("WAIT_PICKUP", Boolean::class.java).observe(this) { _: Boolean? -> this.refreshRoute() }
    }

    /**
     * Rebinds only the rows currently on screen, so their contents are refreshed without
     * rebuilding the whole list.
     */
    override fun onConfirm() {
        if (orderResults == null || orderResults!!.isEmpty()) {
            return
        }
        // Skipped while scrolling is disabled or a scroll is in progress. orderAdapter is assigned
        // in afterViewsReady right before the LinearLayoutManager, so a non-null adapter means the
        // cast below succeeds.
        if (orderAdapter != null && canScroll && scrollIdle) {
            val layoutManager: RecyclerView.LayoutManager? = bindingView.routePlanList.layoutManager
            val linearLayoutManagermListItems: LinearLayoutManager = layoutManager as LinearLayoutManager
            val firstVisibleItemPosition: Int = linearLayoutManagermListItems.findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = linearLayoutManagermListItems.findLastVisibleItemPosition()

            //若有数据则更新当前屏幕
            if (orderAdapter!!.data.size > 0) {
                // The count is inclusive of both ends: with first visible row 3 and last visible
                // row 7, rows 3 to 7 are rebound, a count of 5.
                orderAdapter!!.notifyItemRangeChanged(
                    firstVisibleItemPosition,
                    lastVisibleItemPosition + 1 - firstVisibleItemPosition
                )
            }
        }
    }

    /**
     * Builds both views of the stops (the flat list and the two-page pager), wires listeners and
     * timers, then shows the loading dialog until RoutePlanManager reports a plan.
     */
    override fun afterViewsReady() {
        super.afterViewsReady()
        setupTabs()
        bindingView.routePlanTitle.title = ""
        selectTab(0)
        bindingView.routeDistance.setOnClickListener { selectTab(0) }
        bindingView.routeAvoidConjection.setOnClickListener { selectTab(1) }
        bindingView.routeCheapRadio.setOnClickListener { selectTab(2) }
        // 注册路线数据监听器，RoutePlanManager 在新规划完成后通知此页面
        RoutePlanManager.listener = this
        bindingView.scrollView.visibility = View.VISIBLE
        bindingView.routePlanList.visibility = View.VISIBLE
        // 注册定时器回调，定时刷新可见的列表项
        TaskHub.register(RoutePlanActivity::class.java.name, this@RoutePlanActivity)
        // The adapter reads orderResults directly, so drawRoute only needs notifyDataSetChanged
        // after refilling it.
        orderAdapter = RoutePlanOrderAdapter(R.layout.item_route_plan_order, orderResults!!)
        bindingView.routePlanList.layoutManager =
            LinearLayoutManager(this)
        bindingView.routePlanList.adapter = orderAdapter
        // With no item animator, the periodic notifyItemRangeChanged rebinds rows without change
        // animations.
        bindingView.routePlanList.itemAnimator = null
        bindingView.routePlanList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                setScrollIdle(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })
        // A selected row runs the same action handler as the row's action button, but without the
        // button's tag check.
        orderAdapter?.mListener = object : ItemSelectionListener {
            override fun onItemSelected(position: Int) {
                onOrderActionClick(position)
            }

            override fun onItemUnselected(position: Int) {
            }
        }

        LiveDataBus.get().with("canScroll", Boolean::class.java).observe(this) { canScroll: Boolean -> setCanScroll(canScroll) }

        // 注册位置更新监听器
        LocationTracker.instance.setStepListener(this)
        orderAdapter?.setOnItemChildClickListener(this)
        orderAdapter?.setOnItemClickListener(this)
        bindingView.routeSwitchRegion.setOnClickListener { refreshRoute() }
        // The loading dialog stays up until onRoutePlanChanged dismisses it after drawing, or until
        // onNoOrders closes the page.
        showLoadingWithClose("路线正在规划中…", true)
        RoutePlanManager.scheduleListenerNotify()

        // The recommend bar is hidden only while the notice bottom sheet is fully expanded; any
        // other state shows it again.
        val behavior = BottomSheetBehavior.from<View>(bindingView.noticeListLayout)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bindingView.routeRecommend.visibility = View.GONE
                } else {
                    bindingView.routeRecommend.visibility = View.VISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
    }

    /**
     * 处理订单操作按钮点击（取件/配送）
     * 根据订单状态分发：WAIT_PICKUP→直接取件，PICKING→按需拍照取件凭证，
     * DISTRIBUTION→无需凭证时直接完成配送，否则显示拍照凭证弹窗
     */
    fun onOrderActionClick(position: Int) {
        // Out-of-range positions and calls before the adapter exists are ignored.
        if (orderAdapter == null || position < 0 || position >= orderAdapter!!.data.size) {
            return
        }
        // Rows with no order, or orders with no status, are ignored. Statuses other than the three
        // handled below do nothing.
        val bean = orderAdapter!!.data[position].order ?: return // 从列表中获取该订单
        val status = bean.expressStatus
        if (status == null) {
            return
        }
        when (status) {
            "WAIT_PICKUP" -> {
                // 待取件：直接取件
                viewModel.pickupOrder(bean.orderNo, position)
            }

            "PICKING" -> {
                // 取件中：判断是否需要拍照取件凭证
                if ("1" == bean.pickupProveFlag) {
                    currentOrderNo = bean.orderNo
                    isPickupProof = true
                    pendingPosition = position
                    showOrderDoneDialog()
                } else {
                    viewModel.pickupOrderWithImage(bean.orderNo, "", position)
                }
            }

            "DISTRIBUTION" -> {
                // distributionProveFlag is numeric. The value 2 completes delivery at once with an
                // empty image URL; any other value opens the proof dialog, and the photo later
                // arrives through onActivityResult.
                if (bean.distributionProveFlag == 2) {
                    isPickupProof = false
                    currentOrderNo = bean.orderNo
                    viewModel.completeOrder(position, bean.orderNo, "")
                } else {
                    isPickupProof = false
                    currentOrderNo = bean.orderNo
                    showOrderDoneDialog()
                }
            }
        }
    }

    /**
     * Read by the uploadResult observer so the uploaded image is attached to the order whose
     * dialog was opened.
     */
    fun getCurrentOrderNo(): String {
        return currentOrderNo
    }

    override fun onRouteChanged() {
        refreshRoute()
    }

    /**
     * Entry point for every route reload, including bus events, the region-switch button,
     * onRouteChanged and view model results. The loading dialog is dismissed in
     * onRoutePlanChanged.
     */
    fun refreshRoute() {
        showLoadingWithClose("路线正在规划中…", true)
        RoutePlanManager.loadOrderStatus()
    }

    /**
     * Called by drawRoute after map.clear(), which removes all markers. It inflates a fresh marker
     * view at the session's current location.
     */
    fun addLocationMarker() {
        markerView = View.inflate(this, R.layout.target_marker_location, null)
        currentLocation = UserSession.getInstance().getLocation()
        markerOptions = MarkerOptions()
        markerOptions!!.icon(BitmapDescriptorFactory.fromView(markerView)) // 设置图标
            .position(currentLocation) // 设置地图的位置
            .visible(true) // 设置是否可见
        if (markerOptions != null) {
            locationMarker = bindingView.mapView.map.addMarker(markerOptions)
        }
    }

    /**
     * Page 0 holds pickup orders and page 1 holds distribution orders; selectTab(1) and
     * selectTab(2) switch to these pages. An offscreen limit of 2 keeps both pages created, so
     * drawRoute's showOrders calls can reach either page.
     */
    fun setupTabs() {
        val fragments: MutableList<RoutePlanOrderFragment> = ArrayList()
        pickupFragment = RoutePlanOrderFragment.newInstance("WAIT_PICKUP")
        distributionFragment = RoutePlanOrderFragment.newInstance("DISTRIBUTION")
        fragments.add(pickupFragment!!)
        fragments.add(distributionFragment!!)
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        bindingView.scrollView.offscreenPageLimit = 2
        bindingView.scrollView.adapter = adapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * position indexes orderResults, the list the adapter shows. actType 1 marks a pickup stop, so
     * the sender's phone or location is used; any other value uses the receiver's.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val id: Int = view!!.id
        if (id == R.id.item_route_plan_order_do) {
            if (view.tag != null && "1" == view.tag.toString()) { // tag 为 "1" 时按钮可用
                onOrderActionClick(position)
            }
        } else if (id == R.id.item_route_plan_order_phone) {
            if (orderResults!![position].getActType() == 1) { //取
                dialPhone(orderResults!![position].getOrder().fromPhone)
            } else {
                dialPhone(orderResults!![position].getOrder().toPhone)
            }
        } else if (id == R.id.item_route_plan_order_nav) {
            if (orderResults!![position].getActType() == 1) {
                AmapLocationManager.getInstance2().showMapDialog(
                    orderResults!![position].getOrder().fromLocation,
                    orderResults!![position].getOrder().fromAddress, this@RoutePlanActivity
                )
            } else {
                AmapLocationManager.getInstance2().showMapDialog(
                    orderResults!![position].getOrder().toLocation,
                    orderResults!![position].getOrder().toAddress, this@RoutePlanActivity
                )
            }
        }
    }

    /**
     * Registers the view model observers. Each action result reloads the route and signals the
     * affected status lists on LiveDataBus.
     */
    override fun initData() {
        // 监听凭证图片上传结果，再调用取件或完成配送接口
        viewModel.uploadResult.observe(
            this@RoutePlanActivity
        ) { bean: UrlUploadBean ->
            if (getTabPosition()) {
                viewModel.pickupOrderWithImage(getCurrentOrderNo(),
                    bean.url,
                    bean.position
                )
            } else {
                viewModel.completeOrder(
                    bean.position,
                    getCurrentOrderNo(),
                    bean.url
                )
            }
        }

        // After a pickup result, only the waiting-pickup list is told to refresh.
        viewModel.pickupRangeLive.observe(
            this@RoutePlanActivity
        ) { s: OrderRangeRadiusBean ->
            refreshRoute()
            /*刷新待取件分类*/
            LiveDataBus.get().with("WAIT_PICKUP", Boolean::class.java).value = true
        }

        // After a delivery-range result, both the distribution and waiting-pickup lists are told
        // to refresh.
        viewModel.deliveryRangeLive.observe(
            this@RoutePlanActivity
        ) { s: OrderRangeRadiusBean ->
            refreshRoute()
            /*刷新配送中和待取件分类*/LiveDataBus.get().with("DISTRIBUTION", Boolean::class.java).value = true
            LiveDataBus.get().with("WAIT_PICKUP", Boolean::class.java).value = true
        }

        // After completedSteps emits, the distribution and received lists are told to refresh.
        viewModel.completedSteps.observe(
            this
        ) { s: Int ->
            refreshRoute()
            /*刷新配送中和已收货分类*/LiveDataBus.get().with("DISTRIBUTION", Boolean::class.java).value = true
            LiveDataBus.get().with("RECEIVED", Boolean::class.java).value = true
        }
    }

    override fun initView() {
    }

    /**
     * Request code 2 carries the picked photo paths under "select_result". Only the first path is
     * used, and a cancelled or empty result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || resultCode != RESULT_OK) {
            return
        }

        if (requestCode == 2) {
            val pathList = data.getStringArrayListExtra("select_result")
            if (pathList == null || pathList.size == 0) {
                Logger.debug("cannot get image local path")
                return
            }
            // The loading dialog stays up through decoding, saving and uploading; the upload
            // result then leads to a view model call and refreshRoute.
            showLoadingDialog("")
            ImageLoader.getInstance()
                .loadBitmap(AppContextHolder.getContext(), pathList[0]
                ) { bitmap: Bitmap ->
                    val time = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault())).toString()
                    val dir = FileUtils.getImageDir(AppContextHolder.getContext())
                    // 先保存原图，再按保存的文件重新读取图片后保存为上传用的文件
                    val imagePathFirst = FileUtils.saveBitmap(bitmap, dir, time + "first.jpg")
                    val rotatedBitmap: Bitmap = BitmapUtils.compressBitmap(bitmap, imagePathFirst)
                    val imagePath: String = FileUtils.saveBitmap(rotatedBitmap, dir, "$time.jpg")
                    // pendingPosition travels with the upload and returns as bean.position in the
                    // uploadResult observer.
                    viewModel.uploadWithType(imagePath, pendingPosition)
                }
        }
    }

    override fun onDestroy() {
        // The timer callback is unregistered before teardown, so it cannot run against a destroyed
        // view.
        TaskHub.unregister(RoutePlanActivity::class.java.name)
        super.onDestroy()
        bindingView.mapView.onDestroy()
        LocationTracker.getInstance().clearStepListener()
    }

    /**
     * Reports true until finish() has been called.
     */
    override fun isShowing(): Boolean {
        return !this.isFinishing
    }

    /**
     * The marker is rebuilt from markerOptions, whose position is set to the refreshed
     * currentLocation first, so the marker follows the courier.
     */
    override fun onLocationUpdate(aMapLocation: AMapLocation?) {
        // Updates arriving before the first drawRoute are ignored because no marker exists yet.
        if (locationMarker != null && markerOptions != null) {
            currentLocation = UserSession.getInstance().getLocation()
            markerOptions!!.position(currentLocation)
            locationMarker!!.setMarkerOptions(markerOptions)
        }
    }

    /**
     * The selected label gets black 16sp text and the others gray 15sp. Index 0 shows the flat
     * route list; 1 and 2 show the pager on its pickup or distribution page. Any other index only
     * greys all labels.
     */
    fun selectTab(index: Int) {
        bindingView.routeDistance.setTextColor(resources.getColor(if (index == 0) R.color.black333 else R.color.grayaaa))
        bindingView.routeAvoidConjection.setTextColor(resources.getColor(if (index == 1) R.color.black333 else R.color.grayaaa))
        bindingView.routeCheapRadio.setTextColor(resources.getColor(if (index == 2) R.color.black333 else R.color.grayaaa))
        bindingView.routeDistance.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (index == 0) 16f else 15f)
        bindingView.routeAvoidConjection.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (index == 1) 16f else 15f)
        bindingView.routeCheapRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (index == 2) 16f else 15f)
        when (index) {
            0 -> {
                bindingView.routePlanList.visibility = View.VISIBLE
                bindingView.scrollView.visibility = View.GONE
                bindingView.viewDataOne.visibility = View.VISIBLE
                bindingView.viewDataSatusWorkerOne.visibility = View.GONE
                bindingView.viewDataSatusWorkerThree.visibility = View.GONE
            }

            1 -> {
                bindingView.routePlanList.visibility = View.GONE
                bindingView.scrollView.visibility = View.VISIBLE
                bindingView.scrollView.currentItem = 0
                bindingView.viewDataOne.visibility = View.GONE
                bindingView.viewDataSatusWorkerOne.visibility = View.VISIBLE
                bindingView.viewDataSatusWorkerThree.visibility = View.GONE
            }

            2 -> {
                bindingView.routePlanList.visibility = View.GONE
                bindingView.scrollView.visibility = View.VISIBLE
                bindingView.scrollView.currentItem = 1
                bindingView.viewDataOne.visibility = View.GONE
                bindingView.viewDataSatusWorkerOne.visibility = View.GONE
                bindingView.viewDataSatusWorkerThree.visibility = View.VISIBLE
            }
        }
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    fun setScrollIdle(scrollIdle: Boolean) {
        this.scrollIdle = scrollIdle
    }

    /**
     * One dialog is created and reused. Later opens reset its fee text to empty and switch it to
     * the current pickup or delivery mode.
     */
    fun showOrderDoneDialog() {
        if (orderDoneDialog == null) {
            orderDoneDialog = DialogForOrderDone(this, this, "", isPickupProof)
        } else {
            orderDoneDialog?.showFee("")
            orderDoneDialog?.setPickupMode(isPickupProof)
        }
        if (orderDoneDialog != null) {
            orderDoneDialog!!.show()
        }
    }

    /**
     * 路线规划更新后重新绘制地图路线、标记和订单列表
     */
    override fun onRoutePlanCleared() {
        // Redraws from the manager's current plan without touching the loading dialog.
        drawRoute()
    }

    override fun onRoutePlanError(addressData: String) {
    }

    /**
     * With no orders, the page shows a toast and closes itself.
     */
    override fun onNoOrders() {
        showToast("无法路径规划（当前无订单）")
        finish()
    }

    /**
     * Ends the loading state started by refreshRoute or afterViewsReady, once the new plan is
     * drawn.
     */
    override fun onRoutePlanChanged() {
        drawRoute()
        dismissLoadingDialog()
    }

    /**
     * 根据路线数据和实时订单信息绘制地图路线和标记，并按取件/送货分拣订单
     */
    fun drawRoute() {
        // Everything is rebuilt from scratch: the list is emptied and the map cleared. map.clear()
        // also removes the location marker, so the reference is dropped and the marker re-added.
        val mutableRoute: RoutePlanBean? = RoutePlanManager.getRoutePlan()
        val builder = LatLngBounds.Builder()
        orderResults!!.clear()
        bindingView.mapView.map.clear()
        locationMarker = null

        addLocationMarker()

        val pickupOrders: MutableList<OrderListBean> = ArrayList()
        val deliveryOrders: MutableList<OrderListBean> = ArrayList()

        // 遍历路线规划中的各个站点，对齐实时订单数据
        for (i in mutableRoute!!.orderActs!!.indices) {
            val item: OrderAct = mutableRoute.orderActs!![i]

            // Only the first order whose orderNo equals the stop's orderId is used. A stop with no
            // matching order still gets a marker and line but no list row.
            for (orderListBean in RoutePlanManager.orderList)  // 精确匹配订单编号
            {
                if (orderListBean.orderNo.equals(item.orderId)) {
                    val resultBean = RoutePlanOrderResultBean()
                    resultBean.setActType(item.actType.toInt())
                    resultBean.setOrder(orderListBean)
                    orderResults!!.add(resultBean)

                    // 按取件/送货分类
                    if (item.actType == 1) {
                        pickupOrders.add(orderListBean)
                    } else {
                        deliveryOrders.add(orderListBean)
                    }
                    break
                }
            }

            val markView: View
            // Markers are numbered i + 1 in route order, even where a stop has no list row. Pickup
            // and delivery stops use different icon layouts.
            if (item.actType == 1) {
                markView = View.inflate(this, R.layout.address_map_icon, null)
                markView.findViewById<TextView>(R.id.tv_marker)!!.text =
                    "${i + 1}"
            } else {
                markView = View.inflate(this, R.layout.address_map_icon2, null)
                markView.findViewById<TextView>(R.id.tv_marker)!!.text =
                    "${i + 1}"
            }


            val lat = item.location.latitude.toDouble()
            val lng = item.location.longitude.toDouble()
            val shopLatLng = LatLng(lat, lng)

            val shopMarkerOptions = MarkerOptions()
            shopMarkerOptions.icon(BitmapDescriptorFactory.fromView(markView)) // 设置图标
                .position(shopLatLng) // 设置地图的位置
                .visible(true) // 设置是否可见

            // 构建经纬度的列表数据
            val options: MutableList<LatLng> = ArrayList()

            // 扩展地图显示范围
            builder.include(shopLatLng)

            // 画分线
            if (i > 0) {
                val preLat: Double = mutableRoute.orderActs!![i - 1].location.latitude.toDouble()
                val preLon: Double = mutableRoute.orderActs!![i - 1].location.longitude.toDouble()
                val preLatLng = LatLng(preLat, preLon)
                options.clear()
                options.add(
                    LatLng((preLatLng.latitude + shopLatLng.latitude) / 2, (preLatLng.longitude + shopLatLng.longitude) / 2)
                )
                options.add(shopLatLng)
                // 从两点中点到当前点画线
                bindingView.mapView.map.addPolyline(
                    PolylineOptions().addAll(options).width(8f * DensityHelper.getScale())
                        .color(
                            ContextCompat.getColor(
                                this, if (item.actType == 1) R.color.blue2891F5 else R.color.black333
                            )
                        )
                )
                val arrow = NavigateArrowOptions()
                arrow.add(preLatLng)
                    .add(LatLng((preLatLng.latitude + shopLatLng.latitude) / 2, (preLatLng.longitude + shopLatLng.longitude) / 2))
                    .width(8f * DensityHelper.getScale())
                    .sideColor(Color.RED)
                    .zIndex(2f)
                    .topColor(Color.parseColor(if (item.actType == 1) "#7EA6FF" else "#2474FF"))
                bindingView.mapView.map.addNavigateArrow(arrow)
            }

            bindingView.mapView.map.addMarker(shopMarkerOptions)

            // The camera moves on every stop using the bounds gathered so far, with 200 px
            // padding. The last move therefore frames all stops.
            bindingView.mapView.map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200))
        }

        // Refreshes the flat list and gives each tab fragment only its own type of order.
        if (orderAdapter != null) {
            orderAdapter!!.notifyDataSetChanged()
        }
        // 更新2级列表
        pickupFragment?.showOrders(pickupOrders)
        distributionFragment?.showOrders(deliveryOrders)
    }

    /**
     * 当前凭证是否为取件凭证（否则为配送凭证）
     */
    fun getTabPosition(): Boolean {
        return isPickupProof
    }
}
