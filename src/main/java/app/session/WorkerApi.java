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
import s8.i_2;

public interface WorkerApi {

    //----------------------- 跑城信息 start --------------------
    //提交注册申请信息
    @POST("api/worker/submit/information")
    i_2<BaseRetrofitBean<String>> submitWorkerInformation(@Body SubmitRegisterBean submitRegisterBean);

    //查询登录注册短信验证码
    @POST("api/no-auth/verification-code/check")
    i_2<BaseRetrofitBean<String>> checkVerificationCode(@Body SmsCheckBean smsCheckBean);

    //短信验证码登录
    @POST("api/no-auth/worker/login/with-smscode")
    i_2<BaseRetrofitBean<LoginSmsCodeRequestBean>> loginWorkerWithSmsCode(@Body LoginSmsCodeBean loginSmsCodeBean);

    //发送短信验证码。
    @POST("api/no-auth/verification-code/send-v2")
    i_2<BaseRetrofitBean<BaseBean>> sendVerificationCodeV2(@Body LoginRequestBean loginRequestBean);

    //密码登录
    @POST("api/no-auth/worker/login/with-password")
    i_2<BaseRetrofitBean<LoginPasswordRequestBean>> loginWorkerWithPassword(@Body LoginPasswordBean loginPasswordBean);

    //修改默认密码
    @POST("api/no-auth/worker/update-password")
    i_2<BaseRetrofitBean<String>> updateWorkerPassword(@Body ModifyPasswordBean modifyPasswordBean);

    //推荐人检查
    @POST("api/worker/refcode-check")
    i_2<BaseRetrofitBean<WorkerRefcodeCheckRequestBean>> checkWorkerRefcode(@Body WorkerRefcodeCheckBean workerRefcodeCheckBean);

    // 获取系统配置：加入APP事项
    @POST("api/worker/sysConfigJoinAppEvent")
    i_2<BaseRetrofitBean<SysConfigJoinAppEventBean>> fetchSysConfigJoinAppEvent();

    //拉新码设置
    @POST("api/worker/refcode-set")
    i_2<BaseRetrofitBean<CustomerRefcodeSetRequestBean>> setCustomerRefcode(@Body CustomerRefcodeSetBean customerRefcodeSetBean);

    //修改手机号
    @POST("api/worker/modify/phone")
    i_2<BaseRetrofitBean<String>> modifyWorkerPhone(@Body WorkerModifyPhoneBean workerModifyPhoneBean);

    //修改接单方式
    @POST("api/worker/modify/take-order-opt-type")
    i_2<BaseRetrofitBean<String>> modifyTakeOrderOptType(@Body TakeOrderOptTypeBean takeOrderOptTypeBean);

    //用户登出
    @POST("api/worker/logout")
    i_2<BaseRetrofitBean<String>> logoutWorker();

    //注销申请
    @POST("api/worker/unsubscribe")
    i_2<BaseRetrofitBean<String>> unsubscribeWorker();

    //签署
    @POST("api/worker/sign-agreement")
    i_2<BaseRetrofitBean<String>> signWorkerAgreement(@Body Map<String, String> map);

    //获取推荐信息
    @GET("api/worker/referralInfo")
    i_2<BaseRetrofitBean<WorkerReferralInfoBean>> getWorkerReferralInfo();

    //修改基本信息
    @POST("api/worker/update/base/information")
    i_2<BaseRetrofitBean<RegisterBackBean>> updateWorkerBaseInformation(@Body WorkerBaseInfoReqBean baseinformation);

    // 向动态地址提交请求
    @POST
    i_2<BaseRetrofitBean<String>> postDynamicUrl(@Url String url, @Body Map<String, Object> params);

    // 获取指定日期的工作统计
    @GET("api/worker/day-statistics/{date}")
    i_2<BaseRetrofitBean<WorkStatisticsBean>> getWorkerDayStatistics(@Path("date") String date);

    // 获取实时天气信息
    @GET("rests/weather/live-info/{adCode}")
    i_2<BaseRetrofitBean<WeatherBean>> getLiveWeatherInfo(@Path("adCode") String adCode);

    //----------------------- 用户中心 start --------------------

    // 获取钱包信息
    @GET("api/worker/wallet/info")
    i_2<BaseRetrofitBean<WorkerWalletInfoRequestBean>> getWorkerWalletInfo();

    // 获取钱包详细信息
    @GET("api/worker/wallet/detail/info/{id}")
    i_2<BaseRetrofitBean<WorkerWalletDetailInfoRequestBean>> getWalletDetailInfo(@Path("id") String id);

    // 获取钱包详细信息页-保证金流程
    @GET("api/worker/deposit/process/{id}")
    i_2<BaseRetrofitBean<WorkerWalletDetailInfoRequestBean>> getWalletDetailProcess(@Path("id") String id);

    // 获取钱包详细信息页-市级队长钱包流程
    @GET("api/cityCaptain/cityCaptainRecord/wallet/detail/{id}")
    i_2<BaseRetrofitBean<CityWalletDetailBean>> getCityCaptainWalletDetail(@Path("id") String id);

    /**
     * Deposit detail is fetched with a POST and a WorkerDepositDetailBean body rather than a path
     * id like the wallet detail calls above. Its result type is WorkerDepositDetailRequestBean, so
     * callers read the reply from that class, not from the bean they send.
     */
    @POST("api/worker/deposit/detail")
    i_2<BaseRetrofitBean<WorkerDepositDetailRequestBean>> fetchWorkerDepositDetail(@Body WorkerDepositDetailBean workerDepositDetailBean);

    //获取配送方式
    @GET("api/no-auth/delivery/method/list/{type}")
    i_2<BaseRetrofitBean<List<ModeOfTransportationBean>>> listDeliveryMethodsByType(@Path("type") int type);

    //保证金预支付
    @POST("api/worker/deposit/recharge")
    i_2<BaseRetrofitBean<Map<String, String>>> rechargeWorkerDeposit(@Body Map<String, String> map);

    //开通保险支付
    @POST("api/workerInsurance/insurance-pre-paid")
    i_2<BaseRetrofitBean<Map<String, String>>> payInsurancePrepaid(@Body Map<String, String> map);

    //保险欠费预支付
    @POST("api/workerInsurance/insurance-arrears-pre-paid")
    i_2<BaseRetrofitBean<Map<String, String>>> payInsuranceArrearsPrepaid(@Body Map<String, String> map);

    //保险欠费回调支付
    @POST("api/workerInsurance/insurance-arrears-paid-call-back")
    i_2<BaseRetrofitBean<String>> handleInsuranceArrearsPaidCallback(@Body Map<String, String> map);

    //保险支付回调
    @POST("api/workerInsurance/insurance-call-back")
    i_2<BaseRetrofitBean<String>> handleInsuranceCallback(@Body Map<String, String> map);

    //保证金支付回调
    @POST("api/worker/deposit/recharge-call-back")
    i_2<BaseRetrofitBean<String>> handleDepositRechargeCallback(@Body Map<String, String> map);

    //保险操作提交实名保险
    @POST("api/workerInsurance/submit-insurance-auth-info")
    i_2<BaseRetrofitBean<String>> submitInsuranceAuthInfo(@Body RealNameInfoBean realNameInfoBean);

    // 获取保险认证信息接口接口
    @POST("api/workerInsurance/insurance-auth-info")
    i_2<BaseRetrofitBean<RealNameInfoBean>> getWorkerInsuranceAuthInfo();

    //获取保险，欠费信息
    @POST("api/workerInsurance/check-balance_amount-v3")
    i_2<BaseRetrofitBean<String>> checkWorkerInsuranceBalance();

    //获取城市队长信息
    @GET("api/city-captain-insure-record/city-captain-insure-arrears-info")
    i_2<BaseRetrofitBean<CityCaptainInsureArrearsBean>> getCityCaptainInsureArrearsInfo();

    //城市队长欠费预支付
    @POST("api/city-captain-insure-record/city-captain-insure-arrears-pre-paid")
    i_2<BaseRetrofitBean<Map<String, String>>> prepaidCityCaptainArrears(@Body Map<String, String> map);

    //城市队长欠费回调
    @POST("api/city-captain-insure-record/city-captain-insure-arrears-call-back")
    i_2<BaseRetrofitBean<String>> handleCityCaptainArrearsCallback(@Body Map<String, String> map);

    //更新紧急联系人
    @POST("api/worker/updateEmergencyInfo")
    i_2<BaseRetrofitBean<String>> updateEmergencyInfo(@Body Map<String, String> map);

    //----------------------- 跑城信息 end --------------------


    //----------------------- 快递跑城 start -------------------

    // 获取自动派单推送详情
    @POST("api/order/auto/dispatch/getPushDetailNew")
    i_2<BaseRetrofitBean<AutoDispatchOrderBean>> getAutoDispatchPushDetail(@Body Map<String, String> map);

    // 更新工作状态
    @POST("api/worker/update-work-status")
    i_2<BaseRetrofitBean<String>> updateWorkerWorkStatus(@Body WorkerUpdateWorkStatusBean workerUpdateWorkStatusBean);

    // 查询订单地图
    @GET("api/ordermap/query")
    i_2<BaseRetrofitBean<OrderMapServiceBean>> queryOrderMap();

    // 获取进行中的快递订单
    @POST("api/orders/expressOrder/appListForWorker")
    i_2<BaseRetrofitBean<OrderInProgressResponse>> fetchOrderInProgressList(@Body Map<String, String> map);

    // 获取进行中的快递订单（请求值为列表）
    @POST("api/orders/expressOrder/appListForWorker")
    i_2<BaseRetrofitBean<OrderInProgressResponse>> fetchOrderInProgressListByLists(@Body Map<String, List<String>> map);

    // 分页获取快递订单
    @POST("api/orders/expressOrder/app-list-page/worker")
    i_2<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> fetchExpressOrderListPageForWorker(@Body ExpressOrderAppListPageBean expressOrderAppListPageBean);

    // 获取待接订单
    @POST("api/orders/expressOrder/worker-wait-take-orders")
    i_2<BaseRetrofitBean<List<WorkerWaitTakePageRequestBean.ListBean>>> fetchWorkerWaitTakeOrders(@Body WorkerWaitTakePageBean workerWaitTakePageBean);

    // 修改订单地图
    @POST("api/ordermap/modify")
    i_2<BaseRetrofitBean<String>> modifyOrderMap(@Body Map<String, Integer> map);

    // 快递抢单
    @POST("api/orders/expressOrder/take")
    i_2<BaseRetrofitBean<String>> takeExpressOrder(@Body ExpressOrderTakeBean expressOrderTakeBean);

    // 快递拣货
    @POST("api/orders/expressOrder/picking-v2")
    i_2<BaseRetrofitBean<Map<String, String>>> pickingExpressOrderV2(@Body ExpressOrderPickupBean expressOrderPickupBean);

    // 快递取货操作
    @POST("api/orders/expressOrder/pickup")
    i_2<BaseRetrofitBean<String>> pickupExpressOrder(@Body ExpressOrderPickupBean expressOrderPickupBean);

    // 获取订单详情
    @POST("api/orders/expressOrder/app-detail/worker")
    i_2<BaseRetrofitBean<ExpressOrderAppDetailRequestBean>> fetchExpressOrderDetailForWorker(@Body ExpressOrderAppDetailBean expressOrderDetailBean);

    // 获取取消页的订单详情
    @GET("api/orders/expressOrder/appDetailForCancelWeb/{orderNo}")
    i_2<BaseRetrofitBean<ExpressOrderAppDetailRequestBean>> getExpressOrderAppDetailForCancel(@Path("orderNo") String orderNo);

    // 快递取货2
    @POST("api/orders/expressOrder/pickup2")
    i_2<BaseRetrofitBean<Map<String, String>>> pickupExpressOrderTwo(@Body ExpressOrderPickupBean expressOrderPickupBean);

    // 快递拒单
    @POST("api/order/auto/dispatch/refuseOrder")
    i_2<BaseRetrofitBean<String>> refuseAutoDispatchOrder(@Body ExpressOrderTakeBean expressOrderTakeBean);

    // 快递完成操作
    @POST("api/orders/expressOrder/complete")
    i_2<BaseRetrofitBean<String>> completeExpressOrder(@Body ExpressOrderCompleteBean expressOrderCompleteBean);

    // 快递货柜开箱
    @POST("api/orders/expressOrder/scan-code-open-cabinet")
    i_2<BaseRetrofitBean<BoxDataBean>> scanCodeOpenCabinet(@Body Map<String, String> map);

    // 运输方式的路线规划接口
    @POST("api/map-tool/route-plan")
    i_2<BaseRetrofitBean<List<RouteLineBean>>> planMapRoute(@Body RouteRequestBean routeRequestBean);

    // 获取设备测试订单
    @GET("api/orders/expressOrder/device/testing/getWorkerValidDeviceTestingOrder/{status}")
    i_2<BaseRetrofitBean<CheckWorkerResponse>> getWorkerValidDeviceTestingOrder(@Path("status") int status);

    // 向动态地址提交请求
    @POST
    i_2<BaseRetrofitBean<String>> postDynamicUrlWithParams(@Url String url, @Body Map<String, Object> params);

    //----------------------- 快递跑城 end ---------------------

    //----------------------- 公告信息 start --------------------

    // 获取未读消息数量
    @POST("rests/appNotices/unReadCountV3")
    i_2<BaseRetrofitBean<NoticeInfoBean>> getUnreadNoticeCount(@Body Map<String, String> map);

    // 查询是否显示公告弹窗
    @GET("rests/appNoticesPopup/isShowNotices")
    i_2<BaseRetrofitBean<NoticeResponse>> getNoticePopupStatus();

    // 公告弹窗标记已读
    @GET("rests/appNoticesPopup/haveRead/{id}")
    i_2<BaseRetrofitBean<String>> markAppNoticePopupRead(@Path("id") String id);

    //----------------------- 公告信息 end ---------------------

    // 获取全部价格套餐
    @GET("api/no-auth/get-all-price-package")
    i_2<BaseRetrofitBean<AllPricePackageRequestBean>> getAllPricePackage();

    //----------------------- 用于上传位置信息 start ---------------------

    // 上传位置信息
    @POST("api/worker/worker-location-upload")
    i_2<BaseRetrofitBean<String>> reportWorkerLocation(@Body Map<String, String> map);

    // 上传位置
    @POST("api/worker/upload-location")
    i_2<BaseRetrofitBean<String>> uploadWorkerLocation(@Body WorkerUploadLocationBean workerUploadLocationBean);

    //----------------------- 用于上传位置信息 end ---------------------

    @POST("rests/rests/studyInfo/not-enroll/list")
    i_2<PageResponse<StudyLineRecordBean>> listNotEnrolledStudyLines(@Body Map<String, Object> body);

    //----------------------- 保证金欠费服务费预支付 -----------------------
    //欠费服务费预支付
    @POST("api/worker-service-fee-arrears/service-fee-arrears-prepaid")
    i_2<BaseRetrofitBean<Map<String, String>>> prepaidServiceFeeArrears(@Body Map<String, String> map);

    //欠费服务费回调支付
    @POST("api/worker-service-fee-arrears/service-fee-arrears-callback")
    i_2<BaseRetrofitBean<String>> handleServiceFeeArrearsCallback(@Body Map<String, String> map);

    //获取服务费信息
    @GET("api/worker-service-fee-arrears/check-arrears")
    i_2<BaseRetrofitBean<CheckArrearsBean>> checkServiceFeeArrears();

    // 安卓推送
    @POST("api/worker/android/push")
    i_2<BaseRetrofitBean<String>> postAndroidPush();

    // 上传技能关系
    @POST("rests/skill/relationship/upload")
    i_2<BaseRetrofitBean<String>> uploadSkillRelationship(@Body Map<String, Object> body);

    /**
     * Reads back the skill relationship for one id, the counterpart of uploadSkillRelationship
     * above. Retrofit URL-encodes the id when substituting {id} because encoded is not set, so an
     * id containing "/" or spaces will not split or break the path.
     */
    @GET("rests/skill/relationship/query/{id}")
    i_2<BaseRetrofitBean<SkillDataBean>> querySkillRelationship(@Path("id") String id);

    //约定时间段的订单获取
    @GET("rests/order-prompt-tone/worker-order-list")
    i_2<BaseRetrofitBean<List<TimeOrderBean>>> listWorkerOrderPromptTones();

    //查询最新版本
    @POST("rests/appversion/queryLatestVersion")
    i_2<BaseRetrofitBean<QueryLatestVersionRequestBean>> queryLatestAppVersion(@Body QueryLatestVersionBean queryLatestVersionBean);

    //路线获取
    @POST
    i_2<BaseRetrofitBean<List<RoutePlanBean>>> fetchRoutePlanListFromUrl(@Url String url, @Body Map<String, String> body);

    /**
     * Same dynamic-URL POST as fetchRoutePlanListFromUrl above, but the reply is parsed as a
     * single RoutePlanBean. Callers must pick the variant matching what the target URL returns,
     * because a list reply parsed into this method's type will fail in the converter. The url
     * argument replaces the annotated path entirely. A relative value is still resolved against
     * the Retrofit base URL.
     */
    @POST
    i_2<BaseRetrofitBean<RoutePlanBean>> fetchRoutePlanFromUrl(@Url String url, @Body Map<String, String> body);

    //更新抢单弹窗标记
    @POST("api/worker/updateGrabOrdersPopupFlag")
    i_2<BaseRetrofitBean<String>> updateGrabOrdersPopupFlag(@Body Map<String, Integer> body);

    //自动派单接单
    @POST("api/order/auto/dispatch/take")
    i_2<BaseRetrofitBean<String>> takeAutoDispatchOrder(@Body ExpressOrderTakeBean expressOrderTakeBean);

    //获取短信模板
    @POST("rests/rests/expressSmsTemplate/getSmsTemplateByWorkerApp")
    i_2<BaseRetrofitBean<List<SmartInfoBean>>> listSmsTemplatesByWorkerApp(@Body Map<String, String> map);

    // 设置默认短信模板
    @POST("/rests/rests/expressSmsTemplateWorker/set-default/{id}")
    i_2<BaseRetrofitBean<String>> setDefaultSmsTemplate(@Path("id") String id);

    // 发送短信
    @POST("rests/rests/expressSmsTemplateWorker/send")
    i_2<BaseRetrofitBean<String>> sendExpressSmsTemplateToWorker(@Body Map<String, Object> map);

    //异常上报
    @POST("api/orders/expressOrder/exception-report")
    i_2<BaseRetrofitBean<String>> reportExpressException(@Body Map<String, Object> body);

    // 获取司机信息
    @GET("api/worker/info")
    i_2<BaseRetrofitBean<WorkerInfoBean>> getWorkerInfo();

    //变更车辆 api
    @POST("api/worker/update-vehicle")
    i_2<BaseRetrofitBean<String>> updateWorkerVehicle(@Body Map<String, Integer> body);

    //更新证件信息
    @POST("api/worker/update-certificate-info")
    i_2<BaseRetrofitBean<String>> updateCertificateInfo(@Body Map<String, Object> body);

    // 获取地区数据
    @GET("api/no-auth/districts-data")
    i_2<BaseRetrofitBean<List<DistrictsDataBean>>> listDistrictsData();

    // 获取面对面码
    @GET("api/worker/v2/getFaceToFaceCode")
    i_2<BaseRetrofitBean<TransferCodeBean>> fetchFaceToFaceCode();

    // 刷新面对面码
    @POST("api/worker/v2/updateFaceToFaceCode")
    i_2<BaseRetrofitBean<TransferCodeBean>> refreshFaceToFaceCode();

    // 检查面对面转单限制
    @GET("api/orders/expressOrder/check-face-transfer-limit")
    i_2<BaseRetrofitBean<String>> checkFaceTransferLimit(@Query("faceToFaceCode")String faceToFaceCode, @Query("orderNo") String orderNo);

    // 查询订单是否转单
    @GET("api/orders/expressOrder/isTransfer/{orderNo}")
    i_2<BaseRetrofitBean<Map<String, String>>> checkOrderTransfer(@Path("orderNo") String orderNo);

    // 获取面对面按钮权限
    @GET("api/orders/expressOrder/face-transfer-button")
    i_2<BaseRetrofitBean<String>> getFaceTransferButton(@Query("orderNo") String orderNo);

    // 获取面对面转单扣款
    @GET("api/orders/expressOrder/face-transfer-deduction")
    i_2<BaseRetrofitBean<Map<String, String>>> getFaceTransferDeduction(@Query("orderNo") String orderNo);

    // 根据面对面码获取司机信息
    @GET("api/worker/info/byFaceToFaceCode/{faceToFaceCode}")
    i_2<BaseRetrofitBean<WorkerInfoBean>> getWorkerInfoByFaceToFaceCode(@Path("faceToFaceCode") String faceToFaceCode);

    //获取广告详情
    @POST("api/user/advertInfo/app/detail-worker")
    i_2<BaseRetrofitBean<AdvertBean>> getAdvertDetailForWorker(@Body Map<String, Object> map);

    // 计算订单价格
    @POST("api/no-auth/calculate-order-price")
    i_2<BaseRetrofitBean<CalculateOrderPriceRequestBean>> calculateOrderPrice(@Body CalculateOrderPriceBean calculateOrderPriceBean);

    // 创建收入
    @POST("api/worker/createIncome/by-worker")
    i_2<BaseRetrofitBean<String>> createWorkerIncomeByWorker(@Body ExpressOrderAppDetailBean expressOrderDetailBean);

    // 可申诉列表
    @POST("api/workerAppeal/can-apply-list-page")
    i_2<PageResponse<FineCanAppealBean>> listWorkerCanApplyAppeals(@Body Map<String, Integer> map);

    // 司机罚款申诉
    @POST("api/workerAppeal/apply")
    i_2<BaseRetrofitBean<String>> applyWorkerAppeal(@Body Map<String, String> map);

    //申诉记录
    @POST("api/workerAppeal/detail-record/{id}")
    i_2<BaseRetrofitBean<FineRecordAppealBean>> getFineRecordAppealDetail(@Path("id") String id);

    //申诉记录列表
    @POST("api/workerAppeal/list-record/{id}")
    i_2<BaseRetrofitBean<List<FineRecordAppealBean>>> listFineRecordAppeals(@Path("id") String id);

    //申诉详情
    @POST("api/workerAppeal/detail/{id}")
    i_2<BaseRetrofitBean<FineRecordAppealBean>> getFineAppealDetail(@Path("id") String id);

    // 申诉
    @POST("api/workerAppeal/workerDeductApplyPage")
    i_2<PageResponse<FineCanAppealBean>> listWorkerDeductApplyPage(@Body Map<String, Integer> map);

    //罚款
    @POST("api/workerAppeal/workerDeductPayPage")
    i_2<PageResponse<FineCanAppealBean>> payWorkerDeductPage(@Body Map<String, Integer> map);

    // 申诉历史
    @POST("api/workerAppeal/list-page")
    i_2<PageResponse<FineAppealBean>> listWorkerAppeals(@Body Map<String, Integer> map);

    // 事故上报
    @POST("rests/worker-accident-reporting/reporting-accidents")
    i_2<BaseRetrofitBean<String>> reportAccidents(@Body Map<String, String> body);

    /**
     * Prepay step for a compelled sign. Like the other *-prepaid and *-pre-paid calls, it returns
     * a String-to-String map rather than a bean, so any payment parameters are read by key. It is
     * paired with handleCompelSignCallback below, which posts to the matching call-back path.
     */
    @POST("api/orders/expressOrder/compelSignPrepaid")
    i_2<BaseRetrofitBean<Map<String, String>>> prepaidCompelSign(@Body Map<String, String> body);

    /**
     * Callback step that follows prepaidCompelSign, posting a string map to compelSignCallBack.
     * Only a String payload comes back in the BaseRetrofitBean, so success is judged from the
     * wrapper itself. This follows the same prepay-then-callback shape as the deposit, insurance,
     * arrears, transfer and punishment debt endpoints in this interface.
     */
    @POST("api/orders/expressOrder/compelSignCallBack")
    i_2<BaseRetrofitBean<String>> handleCompelSignCallback(@Body Map<String, String> body);

    // 获取图形验证码
    @GET("api/captcha/image")
    i_2<BaseRetrofitBean<ImageCodeBean>> getCaptchaImage();

    // 校验图形验证码
    @POST("api/captcha/check")
    i_2<BaseRetrofitBean<String>> checkCaptcha(@Body Map<String, String> body);

    // 提交举报记录
    @POST("rests/rests/workerProsecutionRecord/app-report")
    i_2<BaseRetrofitBean<String>> submitWorkerProsecutionReport(@Body Map<String, String> body);

    // 检查罚款欠款
    @GET("api/orders/expressOrder/penalty/checkWorkerDebt")
    i_2<BaseRetrofitBean<CheckDebtArrearsBean>> checkWorkerDebtArrears();

    // 罚款欠款预支付
    @POST("api/orders/expressOrder/punishmentDebtPrepaidPay")
    i_2<BaseRetrofitBean<Map<String, String>>> prepaidPunishmentDebtPay(@Body Map<String, String> body);

    // 罚款欠款支付回调
    @POST("api/orders/expressOrder/punishmentDebtPayCallBack")
    i_2<BaseRetrofitBean<String>> handlePunishmentDebtPayCallback(@Body Map<String, String> body);

    // 根据匹配码获取订单
    @POST("api/orders/expressOrder/get-order-by-match-code")
    i_2<BaseRetrofitBean<BoxDataBean>> getBoxDataByMatchCode(@Body Map<String, String> body);

    // 保存帮买详情
    @POST("api/orders/expressOrder/expressOrderHelpBuyDetail/saveUpdate")
    i_2<BaseRetrofitBean<String>> saveExpressHelpBuyDetail(@Body Map<String, String> body);

    // 注册推送设备
    @POST("api/push/register-device")
    i_2<BaseRetrofitBean<String>> registerPushDevice(@Body PushRegisterDeviceBean pushRegisterDeviceBean);

    // 获取商品详情
    @POST("api/orders/expressOrder/goods-detail/{no}")
    i_2<BaseRetrofitBean<GoodsProductBean>> getGoodsDetail(@Path("no") String no);

    //强制签收创建
    @POST("api/orders/expressOrder/compelSignCreate")
    i_2<BaseRetrofitBean<String>> createCompelSign(@Body Map<String, String> body);

    // 转单支付回调
    @POST("api/orders/expressOrder/transfer-call-back")
    i_2<BaseRetrofitBean<String>> handleTransferCallback(@Body Map<String, String> body);

    // 转单预支付
    @POST("api/orders/expressOrder/transfer-prepaid")
    i_2<BaseRetrofitBean<Map<String, String>>> prepaidExpressTransfer(@Body Map<String, String> body);

    /**
     * Prepay step for an express activity, on the "rests" prefix rather than "api" like the order
     * prepay calls. It returns a String-to-String map like the other prepay endpoints and pairs
     * with handleExpressActivityCallback below.
     */
    @POST("rests/expressActivityInfo/pre-paid")
    i_2<BaseRetrofitBean<Map<String, String>>> prepaidExpressActivity(@Body Map<String, String> body);

    /**
     * Callback for the express activity payment started by prepaidExpressActivity. It takes a
     * string map body and yields only a String in the BaseRetrofitBean wrapper.
     */
    @POST("rests/expressActivityInfo/call-back")
    i_2<BaseRetrofitBean<String>> handleExpressActivityCallback(@Body Map<String, String> body);

    // 面对面转单预支付
    @POST("api/orders/expressOrder/face-transfer-prepaid")
    i_2<BaseRetrofitBean<Map<String, String>>> prepaidFaceTransfer(@Body Map<String, String> body);

    // 面对面转单支付回调
    @POST("api/orders/expressOrder/face-transfer-call-back")
    i_2<BaseRetrofitBean<String>> handleFaceTransferCallback(@Body Map<String, String> body);
}
