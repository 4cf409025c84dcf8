/*
 * Declares the HTTP endpoints the worker app calls on its backend. They cover login, registration
 * and profile edits, wallet, deposit, insurance and fine payments, express-order taking, pickup,
 * delivery and transfer, notices and appeals, and location upload and route planning. Each method
 * only describes one request. Retrofit turns the interface into a client, and the returned RxJava
 * Observable carries the decoded reply, usually inside a BaseRetrofitBean wrapper and in a few
 * list calls inside a PageResponse. The interface holds no state and enforces no call order. Any
 * sequence, such as between a pre-paid endpoint and the call-back endpoint beside it, is up to
 * callers.
 */
package app.session;

import com.bradaro.worker.bean.AdvertBean;
import com.bradaro.worker.bean.AllPricePackageRequestBean;
import com.bradaro.worker.bean.AutoDispatchOrderBean;
import com.bradaro.worker.bean.BaseBean;
import com.bradaro.worker.bean.BaseRetrofitBean;
import com.bradaro.worker.bean.BoxDataBean;
import com.bradaro.worker.bean.CalculateOrderPriceBean;
import com.bradaro.worker.bean.CalculateOrderPriceRequestBean;
import com.bradaro.worker.bean.CheckArrearsBean;
import com.bradaro.worker.bean.CheckDebtArrearsBean;
import com.bradaro.worker.bean.CheckWorkerResponse;
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean;
import com.bradaro.worker.bean.CityWalletDetailBean;
import com.bradaro.worker.bean.CustomerRefcodeSetBean;
import com.bradaro.worker.bean.CustomerRefcodeSetRequestBean;
import com.bradaro.worker.bean.DistrictsDataBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.ExpressOrderAppListPageBean;
import com.bradaro.worker.bean.ExpressOrderAppListPageRequestBean;
import com.bradaro.worker.bean.ExpressOrderCompleteBean;
import com.bradaro.worker.bean.ExpressOrderPickupBean;
import com.bradaro.worker.bean.ExpressOrderTakeBean;
import com.bradaro.worker.bean.FineAppealBean;
import com.bradaro.worker.bean.FineCanAppealBean;
import com.bradaro.worker.bean.FineRecordAppealBean;
import com.bradaro.worker.bean.GoodsProductBean;
import com.bradaro.worker.bean.ImageCodeBean;
import com.bradaro.worker.bean.LoginPasswordBean;
import com.bradaro.worker.bean.LoginPasswordRequestBean;
import com.bradaro.worker.bean.LoginRequestBean;
import com.bradaro.worker.bean.LoginSmsCodeBean;
import com.bradaro.worker.bean.LoginSmsCodeRequestBean;
import com.bradaro.worker.bean.ModeOfTransportationBean;
import com.bradaro.worker.bean.ModifyPasswordBean;
import com.bradaro.worker.bean.NoticeInfoBean;
import com.bradaro.worker.bean.NoticeResponse;
import com.bradaro.worker.bean.OrderInProgressResponse;
import com.bradaro.worker.bean.OrderMapServiceBean;
import com.bradaro.worker.bean.PageResponse;
import com.bradaro.worker.bean.PushRegisterDeviceBean;
import com.bradaro.worker.bean.QueryLatestVersionBean;
import com.bradaro.worker.bean.QueryLatestVersionRequestBean;
import com.bradaro.worker.bean.RealNameInfoBean;
import com.bradaro.worker.bean.RefreshToken;
import com.bradaro.worker.bean.RegisterBackBean;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.bean.RoutePlanBean;
import com.bradaro.worker.bean.RouteRequestBean;
import com.bradaro.worker.bean.SkillDataBean;
import com.bradaro.worker.bean.SmartInfoBean;
import com.bradaro.worker.bean.SmsCheckBean;
import com.bradaro.worker.bean.StudyLineRecordBean;
import com.bradaro.worker.bean.SubmitRegisterBean;
import com.bradaro.worker.bean.SysConfigJoinAppEventBean;
import com.bradaro.worker.bean.TakeOrderOptTypeBean;
import com.bradaro.worker.bean.TimeOrderBean;
import com.bradaro.worker.bean.TransferCodeBean;
import com.bradaro.worker.bean.WeatherBean;
import com.bradaro.worker.bean.WorkStatisticsBean;
import com.bradaro.worker.bean.WorkerBaseInfoReqBean;
import com.bradaro.worker.bean.WorkerDepositDetailBean;
import com.bradaro.worker.bean.WorkerDepositDetailRequestBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.bean.WorkerModifyPhoneBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckRequestBean;
import com.bradaro.worker.bean.WorkerReferralInfoBean;
import com.bradaro.worker.bean.WorkerUpdateWorkStatusBean;
import com.bradaro.worker.bean.WorkerUploadLocationBean;
import com.bradaro.worker.bean.WorkerWaitTakePageBean;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.bean.WorkerWalletInfoRequestBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import io.reactivex.Observable;

public interface WorkerApi {

    //----------------------- 跑城信息 start --------------------
    //提交注册申请信息
    @POST("api/worker/submit/information")
    Observable<BaseRetrofitBean<String>> submitWorkerInformation(@Body SubmitRegisterBean submitRegisterBean);

    //查询登录注册短信验证码
    @POST("api/no-auth/verification-code/check")
    Observable<BaseRetrofitBean<String>> checkVerificationCode(@Body SmsCheckBean smsCheckBean);

    //短信验证码登录
    @POST("api/no-auth/worker/login/with-smscode")
    Observable<BaseRetrofitBean<LoginSmsCodeRequestBean>> loginWorkerWithSmsCode(@Body LoginSmsCodeBean loginSmsCodeBean);

    //发送短信验证码。
    @POST("api/no-auth/verification-code/send-v2")
    Observable<BaseRetrofitBean<BaseBean>> sendVerificationCodeV2(@Body LoginRequestBean loginRequestBean);

    //密码登录
    @POST("api/no-auth/worker/login/with-password")
    Observable<BaseRetrofitBean<LoginPasswordRequestBean>> loginWorkerWithPassword(@Body LoginPasswordBean loginPasswordBean);

    //修改默认密码
    @POST("api/no-auth/worker/update-password")
    Observable<BaseRetrofitBean<String>> updateWorkerPassword(@Body ModifyPasswordBean modifyPasswordBean);

    //推荐人检查
    @POST("api/worker/refcode-check")
    Observable<BaseRetrofitBean<WorkerRefcodeCheckRequestBean>> checkWorkerRefcode(@Body WorkerRefcodeCheckBean workerRefcodeCheckBean);

    // 获取系统配置：加入APP事项
    @POST("api/worker/sysConfigJoinAppEvent")
    Observable<BaseRetrofitBean<SysConfigJoinAppEventBean>> fetchSysConfigJoinAppEvent();

    //拉新码设置
    @POST("api/worker/refcode-set")
    Observable<BaseRetrofitBean<CustomerRefcodeSetRequestBean>> setCustomerRefcode(@Body CustomerRefcodeSetBean customerRefcodeSetBean);

    //修改手机号
    @POST("api/worker/modify/phone")
    Observable<BaseRetrofitBean<String>> modifyWorkerPhone(@Body WorkerModifyPhoneBean workerModifyPhoneBean);

    //修改接单方式
    @POST("api/worker/modify/take-order-opt-type")
    Observable<BaseRetrofitBean<String>> modifyTakeOrderOptType(@Body TakeOrderOptTypeBean takeOrderOptTypeBean);

    // 刷新令牌 (BaseCoreActivity.refreshToken; path written from the callers, not known from the backend)
    @POST("api/worker/refresh-token")
    Observable<BaseRetrofitBean<RefreshToken>> refreshToken();

    //用户登出
    @POST("api/worker/logout")
    Observable<BaseRetrofitBean<String>> logoutWorker();

    //注销申请
    @POST("api/worker/unsubscribe")
    Observable<BaseRetrofitBean<String>> unsubscribeWorker();

    //签署
    @POST("api/worker/sign-agreement")
    Observable<BaseRetrofitBean<String>> signWorkerAgreement(@Body Map<String, String> map);

    //获取推荐信息
    @GET("api/worker/referralInfo")
    Observable<BaseRetrofitBean<WorkerReferralInfoBean>> getWorkerReferralInfo();

    //修改基本信息
    @POST("api/worker/update/base/information")
    Observable<BaseRetrofitBean<RegisterBackBean>> updateWorkerBaseInformation(@Body WorkerBaseInfoReqBean baseinformation);

    // 向动态地址提交请求
    @POST
    Observable<BaseRetrofitBean<String>> postDynamicUrl(@Url String url, @Body Map<String, Object> params);

    // 获取指定日期的工作统计
    @GET("api/worker/day-statistics/{date}")
    Observable<BaseRetrofitBean<WorkStatisticsBean>> getWorkerDayStatistics(@Path("date") String date);

    // 获取实时天气信息
    @GET("rests/weather/live-info/{adCode}")
    Observable<BaseRetrofitBean<WeatherBean>> getLiveWeatherInfo(@Path("adCode") String adCode);

    //----------------------- 用户中心 start --------------------

    // 获取钱包信息
    @GET("api/worker/wallet/info")
    Observable<BaseRetrofitBean<WorkerWalletInfoRequestBean>> getWorkerWalletInfo();

    // 获取钱包详细信息
    @GET("api/worker/wallet/detail/info/{id}")
    Observable<BaseRetrofitBean<WorkerWalletDetailInfoRequestBean>> getWalletDetailInfo(@Path("id") String id);

    // 获取钱包详细信息页-保证金流程
    @GET("api/worker/deposit/process/{id}")
    Observable<BaseRetrofitBean<WorkerWalletDetailInfoRequestBean>> getWalletDetailProcess(@Path("id") String id);

    // 获取钱包详细信息页-市级队长钱包流程
    @GET("api/cityCaptain/cityCaptainRecord/wallet/detail/{id}")
    Observable<BaseRetrofitBean<CityWalletDetailBean>> getCityCaptainWalletDetail(@Path("id") String id);

    /**
     * Sends a WorkerDepositDetailBean as the request body and receives a
     * WorkerDepositDetailRequestBean inside the BaseRetrofitBean wrapper. Throughout this
     * interface, wherever an XBean and an XRequestBean appear as a pair, the plain bean is what is
     * sent and the RequestBean is what comes back. The same holds for the SMS and password logins,
     * refcode check and set, order list page, order detail, price calculation and version query.
     * The wallet and deposit lookups just above put their id in the path of a GET. This call
     * instead carries all its parameters in a POST body.
     */
    @POST("api/worker/deposit/detail")
    Observable<BaseRetrofitBean<WorkerDepositDetailRequestBean>> fetchWorkerDepositDetail(@Body WorkerDepositDetailBean workerDepositDetailBean);

    //获取配送方式
    @GET("api/no-auth/delivery/method/list/{type}")
    Observable<BaseRetrofitBean<List<ModeOfTransportationBean>>> listDeliveryMethodsByType(@Path("type") int type);

    //保证金预支付
    @POST("api/worker/deposit/recharge")
    Observable<BaseRetrofitBean<Map<String, String>>> rechargeWorkerDeposit(@Body Map<String, String> map);

    //开通保险支付
    @POST("api/workerInsurance/insurance-pre-paid")
    Observable<BaseRetrofitBean<Map<String, String>>> payInsurancePrepaid(@Body Map<String, String> map);

    //保险欠费预支付
    @POST("api/workerInsurance/insurance-arrears-pre-paid")
    Observable<BaseRetrofitBean<Map<String, String>>> payInsuranceArrearsPrepaid(@Body Map<String, String> map);

    //保险欠费回调支付
    @POST("api/workerInsurance/insurance-arrears-paid-call-back")
    Observable<BaseRetrofitBean<String>> handleInsuranceArrearsPaidCallback(@Body Map<String, String> map);

    //保险支付回调
    @POST("api/workerInsurance/insurance-call-back")
    Observable<BaseRetrofitBean<String>> handleInsuranceCallback(@Body Map<String, String> map);

    //保证金支付回调
    @POST("api/worker/deposit/recharge-call-back")
    Observable<BaseRetrofitBean<String>> handleDepositRechargeCallback(@Body Map<String, String> map);

    //保险操作提交实名保险
    @POST("api/workerInsurance/submit-insurance-auth-info")
    Observable<BaseRetrofitBean<String>> submitInsuranceAuthInfo(@Body RealNameInfoBean realNameInfoBean);

    // 获取保险认证信息接口接口
    @POST("api/workerInsurance/insurance-auth-info")
    Observable<BaseRetrofitBean<RealNameInfoBean>> getWorkerInsuranceAuthInfo();

    //获取保险，欠费信息
    @POST("api/workerInsurance/check-balance_amount-v3")
    Observable<BaseRetrofitBean<String>> checkWorkerInsuranceBalance();

    //获取城市队长信息
    @GET("api/city-captain-insure-record/city-captain-insure-arrears-info")
    Observable<BaseRetrofitBean<CityCaptainInsureArrearsBean>> getCityCaptainInsureArrearsInfo();

    //城市队长欠费预支付
    @POST("api/city-captain-insure-record/city-captain-insure-arrears-pre-paid")
    Observable<BaseRetrofitBean<Map<String, String>>> prepaidCityCaptainArrears(@Body Map<String, String> map);

    //城市队长欠费回调
    @POST("api/city-captain-insure-record/city-captain-insure-arrears-call-back")
    Observable<BaseRetrofitBean<String>> handleCityCaptainArrearsCallback(@Body Map<String, String> map);

    //更新紧急联系人
    @POST("api/worker/updateEmergencyInfo")
    Observable<BaseRetrofitBean<String>> updateEmergencyInfo(@Body Map<String, String> map);

    //----------------------- 跑城信息 end --------------------


    //----------------------- 快递跑城 start -------------------

    // 获取自动派单推送详情
    @POST("api/order/auto/dispatch/getPushDetailNew")
    Observable<BaseRetrofitBean<AutoDispatchOrderBean>> getAutoDispatchPushDetail(@Body Map<String, String> map);

    // 更新工作状态
    @POST("api/worker/update-work-status")
    Observable<BaseRetrofitBean<String>> updateWorkerWorkStatus(@Body WorkerUpdateWorkStatusBean workerUpdateWorkStatusBean);

    // 查询订单地图
    @GET("api/ordermap/query")
    Observable<BaseRetrofitBean<OrderMapServiceBean>> queryOrderMap();

    // 获取进行中的快递订单
    @POST("api/orders/expressOrder/appListForWorker")
    Observable<BaseRetrofitBean<OrderInProgressResponse>> fetchOrderInProgressList(@Body Map<String, String> map);

    // 获取进行中的快递订单（请求值为列表）
    @POST("api/orders/expressOrder/appListForWorker")
    Observable<BaseRetrofitBean<OrderInProgressResponse>> fetchOrderInProgressListByLists(@Body Map<String, List<String>> map);

    // 分页获取快递订单
    @POST("api/orders/expressOrder/app-list-page/worker")
    Observable<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> fetchExpressOrderListPageForWorker(@Body ExpressOrderAppListPageBean expressOrderAppListPageBean);

    // 获取待接订单
    @POST("api/orders/expressOrder/worker-wait-take-orders")
    Observable<BaseRetrofitBean<List<WorkerWaitTakePageRequestBean.ListBean>>> fetchWorkerWaitTakeOrders(@Body WorkerWaitTakePageBean workerWaitTakePageBean);

    // 修改订单地图
    @POST("api/ordermap/modify")
    Observable<BaseRetrofitBean<String>> modifyOrderMap(@Body Map<String, Integer> map);

    // 快递抢单
    @POST("api/orders/expressOrder/take")
    Observable<BaseRetrofitBean<String>> takeExpressOrder(@Body ExpressOrderTakeBean expressOrderTakeBean);

    // 快递拣货
    @POST("api/orders/expressOrder/picking-v2")
    Observable<BaseRetrofitBean<Map<String, String>>> pickingExpressOrderV2(@Body ExpressOrderPickupBean expressOrderPickupBean);

    // 快递取货操作
    @POST("api/orders/expressOrder/pickup")
    Observable<BaseRetrofitBean<String>> pickupExpressOrder(@Body ExpressOrderPickupBean expressOrderPickupBean);

    // 获取订单详情
    @POST("api/orders/expressOrder/app-detail/worker")
    Observable<BaseRetrofitBean<ExpressOrderAppDetailRequestBean>> fetchExpressOrderDetailForWorker(@Body ExpressOrderAppDetailBean expressOrderDetailBean);

    // 获取取消页的订单详情
    @GET("api/orders/expressOrder/appDetailForCancelWeb/{orderNo}")
    Observable<BaseRetrofitBean<ExpressOrderAppDetailRequestBean>> getExpressOrderAppDetailForCancel(@Path("orderNo") String orderNo);

    // 快递取货2
    @POST("api/orders/expressOrder/pickup2")
    Observable<BaseRetrofitBean<Map<String, String>>> pickupExpressOrderTwo(@Body ExpressOrderPickupBean expressOrderPickupBean);

    // 快递拒单
    @POST("api/order/auto/dispatch/refuseOrder")
    Observable<BaseRetrofitBean<String>> refuseAutoDispatchOrder(@Body ExpressOrderTakeBean expressOrderTakeBean);

    // 快递完成操作
    @POST("api/orders/expressOrder/complete")
    Observable<BaseRetrofitBean<String>> completeExpressOrder(@Body ExpressOrderCompleteBean expressOrderCompleteBean);

    // 快递货柜开箱
    @POST("api/orders/expressOrder/scan-code-open-cabinet")
    Observable<BaseRetrofitBean<BoxDataBean>> scanCodeOpenCabinet(@Body Map<String, String> map);

    // 运输方式的路线规划接口
    @POST("api/map-tool/route-plan")
    Observable<BaseRetrofitBean<List<RouteLineBean>>> planMapRoute(@Body RouteRequestBean routeRequestBean);

    // 获取设备测试订单
    @GET("api/orders/expressOrder/device/testing/getWorkerValidDeviceTestingOrder/{status}")
    Observable<BaseRetrofitBean<CheckWorkerResponse>> getWorkerValidDeviceTestingOrder(@Path("status") int status);

    // 向动态地址提交请求
    @POST
    Observable<BaseRetrofitBean<String>> postDynamicUrlWithParams(@Url String url, @Body Map<String, Object> params);

    //----------------------- 快递跑城 end ---------------------

    //----------------------- 公告信息 start --------------------

    // 获取未读消息数量
    @POST("rests/appNotices/unReadCountV3")
    Observable<BaseRetrofitBean<NoticeInfoBean>> getUnreadNoticeCount(@Body Map<String, String> map);

    // 查询是否显示公告弹窗
    @GET("rests/appNoticesPopup/isShowNotices")
    Observable<BaseRetrofitBean<NoticeResponse>> getNoticePopupStatus();

    // 公告弹窗标记已读
    @GET("rests/appNoticesPopup/haveRead/{id}")
    Observable<BaseRetrofitBean<String>> markAppNoticePopupRead(@Path("id") String id);

    //----------------------- 公告信息 end ---------------------

    // 获取全部价格套餐
    @GET("api/no-auth/get-all-price-package")
    Observable<BaseRetrofitBean<AllPricePackageRequestBean>> getAllPricePackage();

    //----------------------- 用于上传位置信息 start ---------------------

    // 上传位置信息
    @POST("api/worker/worker-location-upload")
    Observable<BaseRetrofitBean<String>> reportWorkerLocation(@Body Map<String, String> map);

    // 上传位置
    @POST("api/worker/upload-location")
    Observable<BaseRetrofitBean<String>> uploadWorkerLocation(@Body WorkerUploadLocationBean workerUploadLocationBean);

    //----------------------- 用于上传位置信息 end ---------------------

    @POST("rests/rests/studyInfo/not-enroll/list")
    Observable<PageResponse<StudyLineRecordBean>> listNotEnrolledStudyLines(@Body Map<String, Object> body);

    //----------------------- 保证金欠费服务费预支付 -----------------------
    //欠费服务费预支付
    @POST("api/worker-service-fee-arrears/service-fee-arrears-prepaid")
    Observable<BaseRetrofitBean<Map<String, String>>> prepaidServiceFeeArrears(@Body Map<String, String> map);

    //欠费服务费回调支付
    @POST("api/worker-service-fee-arrears/service-fee-arrears-callback")
    Observable<BaseRetrofitBean<String>> handleServiceFeeArrearsCallback(@Body Map<String, String> map);

    //获取服务费信息
    @GET("api/worker-service-fee-arrears/check-arrears")
    Observable<BaseRetrofitBean<CheckArrearsBean>> checkServiceFeeArrears();

    // 安卓推送
    @POST("api/worker/android/push")
    Observable<BaseRetrofitBean<String>> postAndroidPush();

    // 上传技能关系
    @POST("rests/skill/relationship/upload")
    Observable<BaseRetrofitBean<String>> uploadSkillRelationship(@Body Map<String, Object> body);

    /**
     * Fetches skill data for one id by placing it in the path. Retrofit percent-encodes the value,
     * so an id containing a slash stays one segment instead of adding a level to the path. A null
     * id is refused by Retrofit with an IllegalArgumentException rather than being sent. It shares
     * the rests/skill/relationship prefix with uploadSkillRelationship just above. That method
     * posts an untyped Map<String, Object>, so the keys it must hold are not checked at compile
     * time, unlike the SkillDataBean this call returns.
     */
    @GET("rests/skill/relationship/query/{id}")
    Observable<BaseRetrofitBean<SkillDataBean>> querySkillRelationship(@Path("id") String id);

    //约定时间段的订单获取
    @GET("rests/order-prompt-tone/worker-order-list")
    Observable<BaseRetrofitBean<List<TimeOrderBean>>> listWorkerOrderPromptTones();

    //查询最新版本
    @POST("rests/appversion/queryLatestVersion")
    Observable<BaseRetrofitBean<QueryLatestVersionRequestBean>> queryLatestAppVersion(@Body QueryLatestVersionBean queryLatestVersionBean);

    //路线获取
    @POST
    Observable<BaseRetrofitBean<List<RoutePlanBean>>> fetchRoutePlanListFromUrl(@Url String url, @Body Map<String, String> body);

    /**
     * Takes its full address from the url argument and sends a string-map body, exactly like
     * fetchRoutePlanListFromUrl above. The difference is that it expects the wrapped payload to be
     * a single RoutePlanBean rather than a list. The caller must choose the method whose return
     * shape matches what the target address replies with. The converter maps the reply to the
     * declared type, so an array where an object is expected, or the reverse, fails to decode and
     * reaches the subscriber as an error. An absolute url replaces the base URL entirely, while a
     * relative one is resolved against it.
     */
    @POST
    Observable<BaseRetrofitBean<RoutePlanBean>> fetchRoutePlanFromUrl(@Url String url, @Body Map<String, String> body);

    //更新抢单弹窗标记
    @POST("api/worker/updateGrabOrdersPopupFlag")
    Observable<BaseRetrofitBean<String>> updateGrabOrdersPopupFlag(@Body Map<String, Integer> body);

    //自动派单接单
    @POST("api/order/auto/dispatch/take")
    Observable<BaseRetrofitBean<String>> takeAutoDispatchOrder(@Body ExpressOrderTakeBean expressOrderTakeBean);

    //获取短信模板
    @POST("rests/rests/expressSmsTemplate/getSmsTemplateByWorkerApp")
    Observable<BaseRetrofitBean<List<SmartInfoBean>>> listSmsTemplatesByWorkerApp(@Body Map<String, String> map);

    // 设置默认短信模板
    @POST("/rests/rests/expressSmsTemplateWorker/set-default/{id}")
    Observable<BaseRetrofitBean<String>> setDefaultSmsTemplate(@Path("id") String id);

    // 发送短信
    @POST("rests/rests/expressSmsTemplateWorker/send")
    Observable<BaseRetrofitBean<String>> sendExpressSmsTemplateToWorker(@Body Map<String, Object> map);

    //异常上报
    @POST("api/orders/expressOrder/exception-report")
    Observable<BaseRetrofitBean<String>> reportExpressException(@Body Map<String, Object> body);

    // 获取司机信息
    @GET("api/worker/info")
    Observable<BaseRetrofitBean<WorkerInfoBean>> getWorkerInfo();

    //变更车辆 api
    @POST("api/worker/update-vehicle")
    Observable<BaseRetrofitBean<String>> updateWorkerVehicle(@Body Map<String, Integer> body);

    //更新证件信息
    @POST("api/worker/update-certificate-info")
    Observable<BaseRetrofitBean<String>> updateCertificateInfo(@Body Map<String, Object> body);

    // 获取地区数据
    @GET("api/no-auth/districts-data")
    Observable<BaseRetrofitBean<List<DistrictsDataBean>>> listDistrictsData();

    // 获取面对面码
    @GET("api/worker/v2/getFaceToFaceCode")
    Observable<BaseRetrofitBean<TransferCodeBean>> fetchFaceToFaceCode();

    // 刷新面对面码
    @POST("api/worker/v2/updateFaceToFaceCode")
    Observable<BaseRetrofitBean<TransferCodeBean>> refreshFaceToFaceCode();

    // 检查面对面转单限制
    @GET("api/orders/expressOrder/check-face-transfer-limit")
    Observable<BaseRetrofitBean<String>> checkFaceTransferLimit(@Query("faceToFaceCode")String faceToFaceCode, @Query("orderNo") String orderNo);

    // 查询订单是否转单
    @GET("api/orders/expressOrder/isTransfer/{orderNo}")
    Observable<BaseRetrofitBean<Map<String, String>>> checkOrderTransfer(@Path("orderNo") String orderNo);

    // 获取面对面按钮权限
    @GET("api/orders/expressOrder/face-transfer-button")
    Observable<BaseRetrofitBean<String>> getFaceTransferButton(@Query("orderNo") String orderNo);

    // 获取面对面转单扣款
    @GET("api/orders/expressOrder/face-transfer-deduction")
    Observable<BaseRetrofitBean<Map<String, String>>> getFaceTransferDeduction(@Query("orderNo") String orderNo);

    // 根据面对面码获取司机信息
    @GET("api/worker/info/byFaceToFaceCode/{faceToFaceCode}")
    Observable<BaseRetrofitBean<WorkerInfoBean>> getWorkerInfoByFaceToFaceCode(@Path("faceToFaceCode") String faceToFaceCode);

    //获取广告详情
    @POST("api/user/advertInfo/app/detail-worker")
    Observable<BaseRetrofitBean<AdvertBean>> getAdvertDetailForWorker(@Body Map<String, Object> map);

    // 计算订单价格
    @POST("api/no-auth/calculate-order-price")
    Observable<BaseRetrofitBean<CalculateOrderPriceRequestBean>> calculateOrderPrice(@Body CalculateOrderPriceBean calculateOrderPriceBean);

    // 创建收入
    @POST("api/worker/createIncome/by-worker")
    Observable<BaseRetrofitBean<String>> createWorkerIncomeByWorker(@Body ExpressOrderAppDetailBean expressOrderDetailBean);

    // 可申诉列表
    @POST("api/workerAppeal/can-apply-list-page")
    Observable<PageResponse<FineCanAppealBean>> listWorkerCanApplyAppeals(@Body Map<String, Integer> map);

    // 司机罚款申诉
    @POST("api/workerAppeal/apply")
    Observable<BaseRetrofitBean<String>> applyWorkerAppeal(@Body Map<String, String> map);

    //申诉记录
    @POST("api/workerAppeal/detail-record/{id}")
    Observable<BaseRetrofitBean<FineRecordAppealBean>> getFineRecordAppealDetail(@Path("id") String id);

    //申诉记录列表
    @POST("api/workerAppeal/list-record/{id}")
    Observable<BaseRetrofitBean<List<FineRecordAppealBean>>> listFineRecordAppeals(@Path("id") String id);

    //申诉详情
    @POST("api/workerAppeal/detail/{id}")
    Observable<BaseRetrofitBean<FineRecordAppealBean>> getFineAppealDetail(@Path("id") String id);

    // 申诉
    @POST("api/workerAppeal/workerDeductApplyPage")
    Observable<PageResponse<FineCanAppealBean>> listWorkerDeductApplyPage(@Body Map<String, Integer> map);

    //罚款
    @POST("api/workerAppeal/workerDeductPayPage")
    Observable<PageResponse<FineCanAppealBean>> payWorkerDeductPage(@Body Map<String, Integer> map);

    // 申诉历史
    @POST("api/workerAppeal/list-page")
    Observable<PageResponse<FineAppealBean>> listWorkerAppeals(@Body Map<String, Integer> map);

    // 事故上报
    @POST("rests/worker-accident-reporting/reporting-accidents")
    Observable<BaseRetrofitBean<String>> reportAccidents(@Body Map<String, String> body);

    /**
     * Every pre-paid endpoint in this interface has the same shape as this one. It takes a
     * Map<String, String> body and returns a Map<String, String> payload instead of a bean.
     * Neither the keys sent nor the keys read back are fixed by any type, so they cannot be
     * checked at compile time. The reply map is the only structured result of this step.
     * handleCompelSignCallback just below and createCompelSign further down are separate endpoints
     * under the same expressOrder prefix. Nothing here links their calls, so ordering them is left
     * to the caller.
     */
    @POST("api/orders/expressOrder/compelSignPrepaid")
    Observable<BaseRetrofitBean<Map<String, String>>> prepaidCompelSign(@Body Map<String, String> body);

    /**
     * Follows the pattern of the other call-back endpoints here: a string map goes in and only a
     * String payload comes back. Unlike prepaidCompelSign above, it returns no map for the caller
     * to read, so the outcome is only what the BaseRetrofitBean wrapper and that String report.
     * Because the Observable is cold, each subscription to the same instance posts this call-back
     * again. Re-subscribing, for example through a retry operator, therefore sends it more than
     * once.
     */
    @POST("api/orders/expressOrder/compelSignCallBack")
    Observable<BaseRetrofitBean<String>> handleCompelSignCallback(@Body Map<String, String> body);

    // 获取图形验证码
    @GET("api/captcha/image")
    Observable<BaseRetrofitBean<ImageCodeBean>> getCaptchaImage();

    // 校验图形验证码
    @POST("api/captcha/check")
    Observable<BaseRetrofitBean<String>> checkCaptcha(@Body Map<String, String> body);

    // 提交举报记录
    @POST("rests/rests/workerProsecutionRecord/app-report")
    Observable<BaseRetrofitBean<String>> submitWorkerProsecutionReport(@Body Map<String, String> body);

    // 检查罚款欠款
    @GET("api/orders/expressOrder/penalty/checkWorkerDebt")
    Observable<BaseRetrofitBean<CheckDebtArrearsBean>> checkWorkerDebtArrears();

    // 罚款欠款预支付
    @POST("api/orders/expressOrder/punishmentDebtPrepaidPay")
    Observable<BaseRetrofitBean<Map<String, String>>> prepaidPunishmentDebtPay(@Body Map<String, String> body);

    // 罚款欠款支付回调
    @POST("api/orders/expressOrder/punishmentDebtPayCallBack")
    Observable<BaseRetrofitBean<String>> handlePunishmentDebtPayCallback(@Body Map<String, String> body);

    // 根据匹配码获取订单
    @POST("api/orders/expressOrder/get-order-by-match-code")
    Observable<BaseRetrofitBean<BoxDataBean>> getBoxDataByMatchCode(@Body Map<String, String> body);

    // 保存帮买详情
    @POST("api/orders/expressOrder/expressOrderHelpBuyDetail/saveUpdate")
    Observable<BaseRetrofitBean<String>> saveExpressHelpBuyDetail(@Body Map<String, String> body);

    // 注册推送设备
    @POST("api/push/register-device")
    Observable<BaseRetrofitBean<String>> registerPushDevice(@Body PushRegisterDeviceBean pushRegisterDeviceBean);

    // 获取商品详情
    @POST("api/orders/expressOrder/goods-detail/{no}")
    Observable<BaseRetrofitBean<GoodsProductBean>> getGoodsDetail(@Path("no") String no);

    //强制签收创建
    @POST("api/orders/expressOrder/compelSignCreate")
    Observable<BaseRetrofitBean<String>> createCompelSign(@Body Map<String, String> body);

    // 转单支付回调
    @POST("api/orders/expressOrder/transfer-call-back")
    Observable<BaseRetrofitBean<String>> handleTransferCallback(@Body Map<String, String> body);

    // 转单预支付
    @POST("api/orders/expressOrder/transfer-prepaid")
    Observable<BaseRetrofitBean<Map<String, String>>> prepaidExpressTransfer(@Body Map<String, String> body);

    /**
     * Has the same string-map-in, string-map-out shape as the other pre-paid endpoints, but its
     * path starts with rests/ rather than api/. Both prefixes are relative paths without a leading
     * slash. They resolve against the one base URL of the Retrofit instance, so only the first
     * segment of the address differs. The notice, weather, skill, SMS-template and version-check
     * endpoints elsewhere in this interface resolve the same way.
     */
    @POST("rests/expressActivityInfo/pre-paid")
    Observable<BaseRetrofitBean<Map<String, String>>> prepaidExpressActivity(@Body Map<String, String> body);

    /**
     * Call-back endpoint under the same rests/expressActivityInfo prefix as prepaidExpressActivity
     * above. It takes a string map and returns only a String payload. Since it is declared as an
     * Observable, nothing is posted until a subscriber attaches. Creating this Observable and
     * dropping it without subscribing sends no request at all.
     */
    @POST("rests/expressActivityInfo/call-back")
    Observable<BaseRetrofitBean<String>> handleExpressActivityCallback(@Body Map<String, String> body);

    // 面对面转单预支付
    @POST("api/orders/expressOrder/face-transfer-prepaid")
    Observable<BaseRetrofitBean<Map<String, String>>> prepaidFaceTransfer(@Body Map<String, String> body);

    // 面对面转单支付回调
    @POST("api/orders/expressOrder/face-transfer-call-back")
    Observable<BaseRetrofitBean<String>> handleFaceTransferCallback(@Body Map<String, String> body);
}
