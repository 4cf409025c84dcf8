/*
 * Turns a layout resource id and a tagged root view into a binding object for data binding. A
 * static SparseIntArray maps each R.layout id to a dense local id from 1 to 259. getDataBinder
 * looks up that local id, requires the view to carry a tag, and computes (localId - 1) / 50 to
 * choose one of six create methods. Each create method switches on the local id, checks the tag
 * string exactly and constructs the matching binding class, or throws on a wrong tag.
 * LayoutTagIdTable resolves a tag string back to its layout id for getLayoutId, BrIdNames turns
 * numeric variable ids into names, and collectDependencies returns one further mapper from the
 * library.
 */
package com.bradaro.worker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.databinding.ActivityActivitiesBindingImpl;
import com.bradaro.worker.databinding.ActivityAddressSelectBindingImpl;
import com.bradaro.worker.databinding.ActivityAgreementListBindingImpl;
import com.bradaro.worker.databinding.ActivityAppealDetailsBindingImpl;
import com.bradaro.worker.databinding.ActivityAppealExplainBindingImpl;
import com.bradaro.worker.databinding.ActivityAppealListBindingImpl;
import com.bradaro.worker.databinding.ActivityAppealSubmitBindingImpl;
import com.bradaro.worker.databinding.ActivityAuditFailureBindingImpl;
import com.bradaro.worker.databinding.ActivityAutoDispatchOrderListBindingImpl;
import com.bradaro.worker.databinding.ActivityBalanceAmountWithdrawBindingImpl;
import com.bradaro.worker.databinding.ActivityBalanceListBindingImpl;
import com.bradaro.worker.databinding.ActivityBalanceListDetailsBindingImpl;
import com.bradaro.worker.databinding.ActivityBankCardListBindingImpl;
import com.bradaro.worker.databinding.ActivityBillingRulesBindingImpl;
import com.bradaro.worker.databinding.ActivityBindBankCardBindingImpl;
import com.bradaro.worker.databinding.ActivityBindWxRealNameBindingImpl;
import com.bradaro.worker.databinding.ActivityCancelOrderBindingImpl;
import com.bradaro.worker.databinding.ActivityChangeNameBindingImpl;
import com.bradaro.worker.databinding.ActivityChangePhoneBindingImpl;
import com.bradaro.worker.databinding.ActivityChangePhoneNumBindingImpl;
import com.bradaro.worker.databinding.ActivityCityPaymentListBindingImpl;
import com.bradaro.worker.databinding.ActivityCommitCheckWorkerBindingImpl;
import com.bradaro.worker.databinding.ActivityDepositAmountBindingImpl;
import com.bradaro.worker.databinding.ActivityDialogNotifyBindingImpl;
import com.bradaro.worker.databinding.ActivityDispatchMapNavBindingImpl;
import com.bradaro.worker.databinding.ActivityDocumentsImageOrderBindingImpl;
import com.bradaro.worker.databinding.ActivityDriverRegisterBindingImpl;
import com.bradaro.worker.databinding.ActivityEmergencyContactEditBindingImpl;
import com.bradaro.worker.databinding.ActivityForceReceiptBindingImpl;
import com.bradaro.worker.databinding.ActivityForgetPwdBindingImpl;
import com.bradaro.worker.databinding.ActivityHistoricalOrdersBindingImpl;
import com.bradaro.worker.databinding.ActivityHomeBindingImpl;
import com.bradaro.worker.databinding.ActivityIcpBindingImpl;
import com.bradaro.worker.databinding.ActivityIndexBindingImpl;
import com.bradaro.worker.databinding.ActivityInformationBindingImpl;
import com.bradaro.worker.databinding.ActivityInsuranceCenterBindingImpl;
import com.bradaro.worker.databinding.ActivityInsurancePolicyBindingImpl;
import com.bradaro.worker.databinding.ActivityInvitationBindingImpl;
import com.bradaro.worker.databinding.ActivityLoadingBindingImpl;
import com.bradaro.worker.databinding.ActivityLoginBindingImpl;
import com.bradaro.worker.databinding.ActivityLoginInputCodeBindingImpl;
import com.bradaro.worker.databinding.ActivityMainBindingImpl;
import com.bradaro.worker.databinding.ActivityMapNavBindingImpl;
import com.bradaro.worker.databinding.ActivityMiddlePageBindingImpl;
import com.bradaro.worker.databinding.ActivityMineBindingImpl;
import com.bradaro.worker.databinding.ActivityMineIndexBindingImpl;
import com.bradaro.worker.databinding.ActivityMyPhotoInfoBindingImpl;
import com.bradaro.worker.databinding.ActivityMySkillBindingImpl;
import com.bradaro.worker.databinding.ActivityNavSelectBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderCancelBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderConfirmBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderDetailsBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderDetailsGrabbingAutoDispatchBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderGrabbingDetailsBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderListBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderMapServiceSetBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderProgressDetailsBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderSortBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderTabDetailsDoneBindingImpl;
import com.bradaro.worker.databinding.ActivityOrderTakeMaxBindingImpl;
import com.bradaro.worker.databinding.ActivityOtherGoodsInfoBindingImpl;
import com.bradaro.worker.databinding.ActivityPayInsuranceBindingImpl;
import com.bradaro.worker.databinding.ActivityPaySuccessBindingImpl;
import com.bradaro.worker.databinding.ActivityPermissionCheckBindingImpl;
import com.bradaro.worker.databinding.ActivityPermissionTipBindingImpl;
import com.bradaro.worker.databinding.ActivityPersonalDataBindingImpl;
import com.bradaro.worker.databinding.ActivityPersonalInfoBindingImpl;
import com.bradaro.worker.databinding.ActivityPickMapNavBindingImpl;
import com.bradaro.worker.databinding.ActivityProsecutionBindingImpl;
import com.bradaro.worker.databinding.ActivityRealNameAuthBindingImpl;
import com.bradaro.worker.databinding.ActivityRegisterBindingImpl;
import com.bradaro.worker.databinding.ActivityRegisterUploadLocationBindingImpl;
import com.bradaro.worker.databinding.ActivityReportAccidentBindingImpl;
import com.bradaro.worker.databinding.ActivityReportExceptionBindingImpl;
import com.bradaro.worker.databinding.ActivityRoutePlanDetailsBindingImpl;
import com.bradaro.worker.databinding.ActivityScanAndInputOrderBindingImpl;
import com.bradaro.worker.databinding.ActivityScanCodeBindingImpl;
import com.bradaro.worker.databinding.ActivitySelectCityBindingImpl;
import com.bradaro.worker.databinding.ActivitySendSmartMessageBindingImpl;
import com.bradaro.worker.databinding.ActivitySetNewLoginPasswordBindingImpl;
import com.bradaro.worker.databinding.ActivitySetNewPwdBindingImpl;
import com.bradaro.worker.databinding.ActivitySetTextSizeBindingImpl;
import com.bradaro.worker.databinding.ActivitySettingBindingImpl;
import com.bradaro.worker.databinding.ActivitySettingOrderServiceBindingImpl;
import com.bradaro.worker.databinding.ActivitySettingOrderSoundBindingImpl;
import com.bradaro.worker.databinding.ActivitySettingTakeBindingImpl;
import com.bradaro.worker.databinding.ActivitySignAgreementBindingImpl;
import com.bradaro.worker.databinding.ActivitySignatureBindingImpl;
import com.bradaro.worker.databinding.ActivitySignatureRealBindingImpl;
import com.bradaro.worker.databinding.ActivitySkillUploadBindingImpl;
import com.bradaro.worker.databinding.ActivitySmartBindingImpl;
import com.bradaro.worker.databinding.ActivitySmartSetBindingImpl;
import com.bradaro.worker.databinding.ActivityStoreBindingImpl;
import com.bradaro.worker.databinding.ActivitySubmitInfoSuccessfulBindingImpl;
import com.bradaro.worker.databinding.ActivityTransferCodeBindingImpl;
import com.bradaro.worker.databinding.ActivityTransferInputCodeBindingImpl;
import com.bradaro.worker.databinding.ActivityUploadImageBuyForMeBindingImpl;
import com.bradaro.worker.databinding.ActivityUserInfoBindingImpl;
import com.bradaro.worker.databinding.ActivityUserLogBindingImpl;
import com.bradaro.worker.databinding.ActivityVersionInfoBindingImpl;
import com.bradaro.worker.databinding.ActivityWithdrawBindingImpl;
import com.bradaro.worker.databinding.ActivityWithdrawSuccessBindingImpl;
import com.bradaro.worker.databinding.ActivityWithdrawalAccountBindingImpl;
import com.bradaro.worker.databinding.ActivityWorkStatisticsTipBindingImpl;
import com.bradaro.worker.databinding.ActvityCityBalanceDetailsBindingImpl;
import com.bradaro.worker.databinding.CustomBalanceDialogBindingImpl;
import com.bradaro.worker.databinding.CustomBusinessTypeBindingImpl;
import com.bradaro.worker.databinding.CustomCalendarDialogBindingImpl;
import com.bradaro.worker.databinding.CustomCityWalletTypeBindingImpl;
import com.bradaro.worker.databinding.CustomDialogExceptionBindingImpl;
import com.bradaro.worker.databinding.CustomDySenceBindingImpl;
import com.bradaro.worker.databinding.CustomGrabbingOrderQualificationBindingImpl;
import com.bradaro.worker.databinding.CustomHeadBindingImpl;
import com.bradaro.worker.databinding.CustomOfflineTrainingStepBindingImpl;
import com.bradaro.worker.databinding.CustomPayItemViewBindingImpl;
import com.bradaro.worker.databinding.CustomPhoneListDialogBindingImpl;
import com.bradaro.worker.databinding.CustomPriceBreakdownBindingImpl;
import com.bradaro.worker.databinding.CustomReportExceptionBindingImpl;
import com.bradaro.worker.databinding.CustomSelDriverTimeBindingImpl;
import com.bradaro.worker.databinding.CustomSelectFloorBindingImpl;
import com.bradaro.worker.databinding.CustomSettingContentLayoutBindingImpl;
import com.bradaro.worker.databinding.CustomSettingSwitchBoxLayoutBindingImpl;
import com.bradaro.worker.databinding.CustomSexBindingImpl;
import com.bradaro.worker.databinding.CustomTakeOrderDialogBindingImpl;
import com.bradaro.worker.databinding.CustomTimeOfAppointmentBindingImpl;
import com.bradaro.worker.databinding.CustomViewCarPhotoContentBindingImpl;
import com.bradaro.worker.databinding.CustomViewUploadPhotoContentBindingImpl;
import com.bradaro.worker.databinding.DialogAccountErrorBindingImpl;
import com.bradaro.worker.databinding.DialogAdvertBindingImpl;
import com.bradaro.worker.databinding.DialogAgreementLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogAgreementNotifyLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogBackLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogBaseBindWxLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogBaseBondHintLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogBaseLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogCarInfoBindingImpl;
import com.bradaro.worker.databinding.DialogCheckEquipmentLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogCheckWorkerFailLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogCheckWorkerSuccessLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogCheckWorkerTimeOutLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogCityCaptainInsureArrearsLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogGoRegisterLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogHelpBuyTipLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogImgCodeBindingImpl;
import com.bradaro.worker.databinding.DialogInputIdNumberTipBindingImpl;
import com.bradaro.worker.databinding.DialogInsuranceOrderTipLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogJoinInsuranceLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogKshLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogLogOffTipLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogMapBindingImpl;
import com.bradaro.worker.databinding.DialogOfflineTrainEnrollSuccessBindingImpl;
import com.bradaro.worker.databinding.DialogOrderProcessBindingImpl;
import com.bradaro.worker.databinding.DialogSelectCarBindingImpl;
import com.bradaro.worker.databinding.DialogShowByOrderInsuranceArrearsBindingImpl;
import com.bradaro.worker.databinding.DialogShowCanNotWithdrawBindingImpl;
import com.bradaro.worker.databinding.DialogShowGrabbingOrderTipLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogShowInsuranceArrearsBindingImpl;
import com.bradaro.worker.databinding.DialogSignAgreementTipLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogTransferOrderLayoutBindingImpl;
import com.bradaro.worker.databinding.DialogTransferOrderWithWorkerInfoBindingImpl;
import com.bradaro.worker.databinding.DiologSameCityBindingImpl;
import com.bradaro.worker.databinding.FragmentActivitiesBindingImpl;
import com.bradaro.worker.databinding.FragmentBalanceDetailsFineBindingImpl;
import com.bradaro.worker.databinding.FragmentBalanceDetailsIncomeBindingImpl;
import com.bradaro.worker.databinding.FragmentBalanceDetailsInsuranceBindingImpl;
import com.bradaro.worker.databinding.FragmentBalanceDetailsPublicBindingImpl;
import com.bradaro.worker.databinding.FragmentBalanceDetailsRewardBindingImpl;
import com.bradaro.worker.databinding.FragmentBalanceDetailsWithdrawalBindingImpl;
import com.bradaro.worker.databinding.FragmentBalanceDetailsWithdrawalReturnBindingImpl;
import com.bradaro.worker.databinding.FragmentDriverCarInfoRegisterBindingImpl;
import com.bradaro.worker.databinding.FragmentDriverRegisterBindingImpl;
import com.bradaro.worker.databinding.FragmentGrabbingBindingImpl;
import com.bradaro.worker.databinding.FragmentHistoricalOrdersBindingImpl;
import com.bradaro.worker.databinding.FragmentInsurancePolicyDataBindingImpl;
import com.bradaro.worker.databinding.FragmentMemberBillBindingImpl;
import com.bradaro.worker.databinding.FragmentMemberDataBindingImpl;
import com.bradaro.worker.databinding.FragmentOrdersBindingImpl;
import com.bradaro.worker.databinding.FragmentOrdersHistoryBindingImpl;
import com.bradaro.worker.databinding.FragmentOrdersTabBindingImpl;
import com.bradaro.worker.databinding.FragmentRegisterBindingImpl;
import com.bradaro.worker.databinding.FragmentRouteOrderListBindingImpl;
import com.bradaro.worker.databinding.FragmentSetMealBindingImpl;
import com.bradaro.worker.databinding.FragmentStudyinfoNotEnrollListBindingImpl;
import com.bradaro.worker.databinding.FragmentTimeOfAppointmentBindingImpl;
import com.bradaro.worker.databinding.ItemAddressMapBindingImpl;
import com.bradaro.worker.databinding.ItemAppealBindingImpl;
import com.bradaro.worker.databinding.ItemAppealCanBindingImpl;
import com.bradaro.worker.databinding.ItemBalanceDetailsWithdrawalBindingImpl;
import com.bradaro.worker.databinding.ItemBalanceListBindingImpl;
import com.bradaro.worker.databinding.ItemBondBindingImpl;
import com.bradaro.worker.databinding.ItemCityPaymentDetailsBindingImpl;
import com.bradaro.worker.databinding.ItemExpressOrderOverflowListBindingImpl;
import com.bradaro.worker.databinding.ItemExpressOrderOverflowListCalculatePriceBindingImpl;
import com.bradaro.worker.databinding.ItemGrabbingBindingImpl;
import com.bradaro.worker.databinding.ItemGrabbingNewBindingImpl;
import com.bradaro.worker.databinding.ItemGrabbingNowBindingImpl;
import com.bradaro.worker.databinding.ItemGrabbingOrderBindingImpl;
import com.bradaro.worker.databinding.ItemHistoricalOrdersBindingImpl;
import com.bradaro.worker.databinding.ItemOrderAnalogDataBindingImpl;
import com.bradaro.worker.databinding.ItemOrderBindingImpl;
import com.bradaro.worker.databinding.ItemOrderCancelBindingImpl;
import com.bradaro.worker.databinding.ItemOrderHistoryBindingImpl;
import com.bradaro.worker.databinding.ItemOrdersInProgressTabBindingImpl;
import com.bradaro.worker.databinding.ItemOrdersRoutePlanBindingImpl;
import com.bradaro.worker.databinding.ItemOrdersTabBindingImpl;
import com.bradaro.worker.databinding.ItemPhotoImgBindingImpl;
import com.bradaro.worker.databinding.ItemReportExceptionBindingImpl;
import com.bradaro.worker.databinding.ItemSelectFloorBindingImpl;
import com.bradaro.worker.databinding.ItemStoreSetMealBindingImpl;
import com.bradaro.worker.databinding.ItemStoreSetMealImgBindingImpl;
import com.bradaro.worker.databinding.ItemStoreSingleBindingImpl;
import com.bradaro.worker.databinding.ItemThreeImgBindingImpl;
import com.bradaro.worker.databinding.ItemThreePublicImgBindingImpl;
import com.bradaro.worker.databinding.ItemTimeOfAppointmentBindingImpl;
import com.bradaro.worker.databinding.KshCustomDialogRegisterBindingImpl;
import com.bradaro.worker.databinding.LayoutEmptyBindingImpl;
import com.bradaro.worker.databinding.OrderDoneBindingImpl;
import com.bradaro.worker.databinding.PopOrderAnalogMenuBindingImpl;
import com.bradaro.worker.databinding.PopSmartDialogBindingImpl;
import com.bradaro.worker.databinding.PopTransferOrderSelectTypeBindingImpl;
import com.bradaro.worker.databinding.ToolbarLayoutBindingImpl;
import com.bradaro.worker.databinding.ViewFlexTagBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingItemTopBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingOrderItemTopBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypeHelpBuyBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypeHelpBuyListBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypeOneKeyBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypeOneKeyListBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypeOrdinary1BindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypeOrdinaryBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypeOrdinaryListBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypePhotoBindingImpl;
import com.bradaro.worker.databinding.ViewGrabbingTypePhotoListBindingImpl;
import com.bradaro.worker.databinding.ViewHomeTakeItemBindingImpl;
import com.bradaro.worker.databinding.ViewInsuranceTip2BindingImpl;
import com.bradaro.worker.databinding.ViewItemSwitchBindingImpl;
import com.bradaro.worker.databinding.ViewNavInfoBindingImpl;
import com.bradaro.worker.databinding.ViewOfflineTrainingBindingImpl;
import com.bradaro.worker.databinding.ViewOrderContentBindingImpl;
import com.bradaro.worker.databinding.ViewOrderDetailsDoneLayoutBindingImpl;
import com.bradaro.worker.databinding.ViewOrderDetailsLayoutBindingImpl;
import com.bradaro.worker.databinding.ViewOrderDetailsTopBindingImpl;
import com.bradaro.worker.databinding.ViewOrderHistoryItemTopBindingImpl;
import com.bradaro.worker.databinding.ViewOrderHistoryTypeHelpBuyBindingImpl;
import com.bradaro.worker.databinding.ViewOrderHistoryTypeOneKeyBindingImpl;
import com.bradaro.worker.databinding.ViewOrderHistoryTypeOrdinaryBindingImpl;
import com.bradaro.worker.databinding.ViewOrderHistoryTypePhotoBindingImpl;
import com.bradaro.worker.databinding.ViewOrderItemTopBindingImpl;
import com.bradaro.worker.databinding.ViewOrderPlanItemTopBindingImpl;
import com.bradaro.worker.databinding.ViewOrderTypeOrdinaryBindingImpl;
import com.bradaro.worker.databinding.ViewPayItemBindingImpl;
import com.bradaro.worker.databinding.ViewPermissionCheckInfoItemBindingImpl;
import com.bradaro.worker.databinding.ViewPermissionCheckItemBindingImpl;
import com.bradaro.worker.databinding.ViewPhoneItemBindingImpl;
import com.bradaro.worker.databinding.ViewSettingItemArrowBindingImpl;
import com.bradaro.worker.databinding.ViewSettingItemBindingImpl;
import com.bradaro.worker.databinding.ViewSettingItemSwitchBindingImpl;
import com.bradaro.worker.databinding.ViewWalletContentItemBindingImpl;
import com.bradaro.worker.databinding.WxPayEntryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so instances differ only by identity. The lookup table in this class
 * is filled when the class initializes; BrIdNames and LayoutTagIdTable fill their tables when each
 * nested class is first used, before any read of them can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
     * getDataBinder's localizedLayoutId > 0 test depends on 0 never being a real local id.
     */
    private static final int LAYOUT_ACTIVITYACTIVITIES = 1;

    /**
     * Ids are numbered in ascending ASCII order of the layout name, so activity_activities (1)
     * comes before activity_address_select (2). Inserting a name in the middle shifts the number
     * of each later layout.
     */
    private static final int LAYOUT_ACTIVITYADDRESSSELECT = 2;

    private static final int LAYOUT_ACTIVITYAGREEMENTLIST = 3;

    private static final int LAYOUT_ACTIVITYAPPEALDETAILS = 4;

    private static final int LAYOUT_ACTIVITYAPPEALEXPLAIN = 5;

    private static final int LAYOUT_ACTIVITYAPPEALLIST = 6;

    private static final int LAYOUT_ACTIVITYAPPEALSUBMIT = 7;

    private static final int LAYOUT_ACTIVITYAUDITFAILURE = 8;

    private static final int LAYOUT_ACTIVITYAUTODISPATCHORDERLIST = 9;

    private static final int LAYOUT_ACTIVITYBALANCEAMOUNTWITHDRAW = 10;

    private static final int LAYOUT_ACTIVITYBALANCELIST = 11;

    private static final int LAYOUT_ACTIVITYBALANCELISTDETAILS = 12;

    private static final int LAYOUT_ACTIVITYBANKCARDLIST = 13;

    private static final int LAYOUT_ACTIVITYBILLINGRULES = 14;

    private static final int LAYOUT_ACTIVITYBINDBANKCARD = 15;

    private static final int LAYOUT_ACTIVITYBINDWXREALNAME = 16;

    private static final int LAYOUT_ACTIVITYCANCELORDER = 17;

    private static final int LAYOUT_ACTIVITYCHANGENAME = 18;

    private static final int LAYOUT_ACTIVITYCHANGEPHONE = 19;

    private static final int LAYOUT_ACTIVITYCHANGEPHONENUM = 20;

    private static final int LAYOUT_ACTIVITYCITYPAYMENTLIST = 21;

    private static final int LAYOUT_ACTIVITYCOMMITCHECKWORKER = 22;

    private static final int LAYOUT_ACTIVITYDEPOSITAMOUNT = 23;

    private static final int LAYOUT_ACTIVITYDIALOGNOTIFY = 24;

    private static final int LAYOUT_ACTIVITYDISPATCHMAPNAV = 25;

    private static final int LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER = 26;

    private static final int LAYOUT_ACTIVITYDRIVERREGISTER = 27;

    private static final int LAYOUT_ACTIVITYEMERGENCYCONTACTEDIT = 28;

    private static final int LAYOUT_ACTIVITYFORCERECEIPT = 29;

    private static final int LAYOUT_ACTIVITYFORGETPWD = 30;

    private static final int LAYOUT_ACTIVITYHISTORICALORDERS = 31;

    private static final int LAYOUT_ACTIVITYHOME = 32;

    private static final int LAYOUT_ACTIVITYICP = 33;

    private static final int LAYOUT_ACTIVITYINDEX = 34;

    private static final int LAYOUT_ACTIVITYINFORMATION = 35;

    private static final int LAYOUT_ACTIVITYINSURANCECENTER = 36;

    private static final int LAYOUT_ACTIVITYINSURANCEPOLICY = 37;

    private static final int LAYOUT_ACTIVITYINVITATION = 38;

    private static final int LAYOUT_ACTIVITYLOADING = 39;

    private static final int LAYOUT_ACTIVITYLOGIN = 40;

    private static final int LAYOUT_ACTIVITYLOGININPUTCODE = 41;

    private static final int LAYOUT_ACTIVITYMAIN = 42;

    private static final int LAYOUT_ACTIVITYMAPNAV = 43;

    private static final int LAYOUT_ACTIVITYMIDDLEPAGE = 44;

    private static final int LAYOUT_ACTIVITYMINE = 45;

    private static final int LAYOUT_ACTIVITYMINEINDEX = 46;

    private static final int LAYOUT_ACTIVITYMYPHOTOINFO = 47;

    private static final int LAYOUT_ACTIVITYMYSKILL = 48;

    private static final int LAYOUT_ACTIVITYNAVSELECT = 49;

    /**
     * Id 50 is the last id of bucket 0, because (50 - 1) / 50 = 0; its case must stay in
     * createFirstLayoutBinding.
     */
    private static final int LAYOUT_ACTIVITYORDERCANCEL = 50;

    /**
     * Id 51 opens bucket 1, because (51 - 1) / 50 = 1, so its case lives in
     * createSecondLayoutBinding. A renumbering that crosses a multiple of 50 moves a layout into a
     * different create method.
     */
    private static final int LAYOUT_ACTIVITYORDERCONFIRM = 51;

    private static final int LAYOUT_ACTIVITYORDERDETAILS = 52;

    private static final int LAYOUT_ACTIVITYORDERDETAILSGRABBINGAUTODISPATCH = 53;

    private static final int LAYOUT_ACTIVITYORDERGRABBINGDETAILS = 54;

    private static final int LAYOUT_ACTIVITYORDERLIST = 55;

    private static final int LAYOUT_ACTIVITYORDERMAPSERVICESET = 56;

    private static final int LAYOUT_ACTIVITYORDERPROGRESSDETAILS = 57;

    private static final int LAYOUT_ACTIVITYORDERSORT = 58;

    private static final int LAYOUT_ACTIVITYORDERTABDETAILSDONE = 59;

    private static final int LAYOUT_ACTIVITYORDERTAKEMAX = 60;

    private static final int LAYOUT_ACTIVITYOTHERGOODSINFO = 61;

    private static final int LAYOUT_ACTIVITYPAYINSURANCE = 62;

    private static final int LAYOUT_ACTIVITYPAYSUCCESS = 63;

    private static final int LAYOUT_ACTIVITYPERMISSIONCHECK = 64;

    private static final int LAYOUT_ACTIVITYPERMISSIONTIP = 65;

    private static final int LAYOUT_ACTIVITYPERSONALDATA = 66;

    private static final int LAYOUT_ACTIVITYPERSONALINFO = 67;

    private static final int LAYOUT_ACTIVITYPICKMAPNAV = 68;

    private static final int LAYOUT_ACTIVITYPROSECUTION = 69;

    private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 70;

    private static final int LAYOUT_ACTIVITYREGISTER = 71;

    private static final int LAYOUT_ACTIVITYREGISTERUPLOADLOCATION = 72;

    private static final int LAYOUT_ACTIVITYREPORTACCIDENT = 73;

    private static final int LAYOUT_ACTIVITYREPORTEXCEPTION = 74;

    private static final int LAYOUT_ACTIVITYROUTEPLANDETAILS = 75;

    private static final int LAYOUT_ACTIVITYSCANANDINPUTORDER = 76;

    private static final int LAYOUT_ACTIVITYSCANCODE = 77;

    private static final int LAYOUT_ACTIVITYSELECTCITY = 78;

    private static final int LAYOUT_ACTIVITYSENDSMARTMESSAGE = 79;

    private static final int LAYOUT_ACTIVITYSETNEWLOGINPASSWORD = 80;

    private static final int LAYOUT_ACTIVITYSETNEWPWD = 81;

    private static final int LAYOUT_ACTIVITYSETTEXTSIZE = 82;

    private static final int LAYOUT_ACTIVITYSETTING = 83;

    private static final int LAYOUT_ACTIVITYSETTINGORDERSERVICE = 84;

    private static final int LAYOUT_ACTIVITYSETTINGORDERSOUND = 85;

    private static final int LAYOUT_ACTIVITYSETTINGTAKE = 86;

    private static final int LAYOUT_ACTIVITYSIGNAGREEMENT = 87;

    private static final int LAYOUT_ACTIVITYSIGNATURE = 88;

    private static final int LAYOUT_ACTIVITYSIGNATUREREAL = 89;

    private static final int LAYOUT_ACTIVITYSKILLUPLOAD = 90;

    private static final int LAYOUT_ACTIVITYSMART = 91;

    private static final int LAYOUT_ACTIVITYSMARTSET = 92;

    private static final int LAYOUT_ACTIVITYSTORE = 93;

    private static final int LAYOUT_ACTIVITYSUBMITINFOSUCCESSFUL = 94;

    private static final int LAYOUT_ACTIVITYTRANSFERCODE = 95;

    private static final int LAYOUT_ACTIVITYTRANSFERINPUTCODE = 96;

    private static final int LAYOUT_ACTIVITYUPLOADIMAGEBUYFORME = 97;

    private static final int LAYOUT_ACTIVITYUSERINFO = 98;

    private static final int LAYOUT_ACTIVITYUSERLOG = 99;

    /**
     * Id 100 closes bucket 1, since 99 / 50 = 1.
     */
    private static final int LAYOUT_ACTIVITYVERSIONINFO = 100;

    /**
     * Id 101 opens bucket 2 (100 / 50 = 2), handled by createThirdLayoutBinding.
     */
    private static final int LAYOUT_ACTIVITYWITHDRAW = 101;

    private static final int LAYOUT_ACTIVITYWITHDRAWSUCCESS = 102;

    private static final int LAYOUT_ACTIVITYWITHDRAWALACCOUNT = 103;

    private static final int LAYOUT_ACTIVITYWORKSTATISTICSTIP = 104;

    private static final int LAYOUT_ACTVITYCITYBALANCEDETAILS = 105;

    private static final int LAYOUT_CUSTOMBALANCEDIALOG = 106;

    private static final int LAYOUT_CUSTOMBUSINESSTYPE = 107;

    private static final int LAYOUT_CUSTOMCALENDARDIALOG = 108;

    private static final int LAYOUT_CUSTOMCITYWALLETTYPE = 109;

    private static final int LAYOUT_CUSTOMDIALOGEXCEPTION = 110;

    private static final int LAYOUT_CUSTOMDYSENCE = 111;

    private static final int LAYOUT_CUSTOMGRABBINGORDERQUALIFICATION = 112;

    private static final int LAYOUT_CUSTOMHEAD = 113;

    private static final int LAYOUT_CUSTOMOFFLINETRAININGSTEP = 114;

    private static final int LAYOUT_CUSTOMPAYITEMVIEW = 115;

    private static final int LAYOUT_CUSTOMPHONELISTDIALOG = 116;

    private static final int LAYOUT_CUSTOMPRICEBREAKDOWN = 117;

    private static final int LAYOUT_CUSTOMREPORTEXCEPTION = 118;

    private static final int LAYOUT_CUSTOMSELDRIVERTIME = 119;

    private static final int LAYOUT_CUSTOMSELECTFLOOR = 120;

    private static final int LAYOUT_CUSTOMSETTINGCONTENTLAYOUT = 121;

    private static final int LAYOUT_CUSTOMSETTINGSWITCHBOXLAYOUT = 122;

    private static final int LAYOUT_CUSTOMSEX = 123;

    private static final int LAYOUT_CUSTOMTAKEORDERDIALOG = 124;

    private static final int LAYOUT_CUSTOMTIMEOFAPPOINTMENT = 125;

    private static final int LAYOUT_CUSTOMVIEWCARPHOTOCONTENT = 126;

    private static final int LAYOUT_CUSTOMVIEWUPLOADPHOTOCONTENT = 127;

    private static final int LAYOUT_DIALOGACCOUNTERROR = 128;

    private static final int LAYOUT_DIALOGADVERT = 129;

    private static final int LAYOUT_DIALOGAGREEMENTLAYOUT = 130;

    private static final int LAYOUT_DIALOGAGREEMENTNOTIFYLAYOUT = 131;

    private static final int LAYOUT_DIALOGBACKLAYOUT = 132;

    private static final int LAYOUT_DIALOGBASEBINDWXLAYOUT = 133;

    private static final int LAYOUT_DIALOGBASEBONDHINTLAYOUT = 134;

    private static final int LAYOUT_DIALOGBASELAYOUT = 135;

    private static final int LAYOUT_DIALOGCARINFO = 136;

    private static final int LAYOUT_DIALOGCHECKEQUIPMENTLAYOUT = 137;

    private static final int LAYOUT_DIALOGCHECKWORKERFAILLAYOUT = 138;

    private static final int LAYOUT_DIALOGCHECKWORKERSUCCESSLAYOUT = 139;

    private static final int LAYOUT_DIALOGCHECKWORKERTIMEOUTLAYOUT = 140;

    private static final int LAYOUT_DIALOGCITYCAPTAININSUREARREARSLAYOUT = 141;

    private static final int LAYOUT_DIALOGGOREGISTERLAYOUT = 142;

    private static final int LAYOUT_DIALOGHELPBUYTIPLAYOUT = 143;

    private static final int LAYOUT_DIALOGIMGCODE = 144;

    private static final int LAYOUT_DIALOGINPUTIDNUMBERTIP = 145;

    private static final int LAYOUT_DIALOGINSURANCEORDERTIPLAYOUT = 146;

    private static final int LAYOUT_DIALOGJOININSURANCELAYOUT = 147;

    private static final int LAYOUT_DIALOGKSHLAYOUT = 148;

    private static final int LAYOUT_DIALOGLOGOFFTIPLAYOUT = 149;

    /**
     * Id 150 closes bucket 2, since 149 / 50 = 2.
     */
    private static final int LAYOUT_DIALOGMAP = 150;

    /**
     * Id 151 opens bucket 3 (150 / 50 = 3), handled by createFourthLayoutBinding.
     */
    private static final int LAYOUT_DIALOGOFFLINETRAINENROLLSUCCESS = 151;

    private static final int LAYOUT_DIALOGORDERPROCESS = 152;

    private static final int LAYOUT_DIALOGSELECTCAR = 153;

    private static final int LAYOUT_DIALOGSHOWBYORDERINSURANCEARREARS = 154;

    private static final int LAYOUT_DIALOGSHOWCANNOTWITHDRAW = 155;

    private static final int LAYOUT_DIALOGSHOWGRABBINGORDERTIPLAYOUT = 156;

    private static final int LAYOUT_DIALOGSHOWINSURANCEARREARS = 157;

    private static final int LAYOUT_DIALOGSIGNAGREEMENTTIPLAYOUT = 158;

    private static final int LAYOUT_DIALOGTRANSFERORDERLAYOUT = 159;

    private static final int LAYOUT_DIALOGTRANSFERORDERWITHWORKERINFO = 160;

    private static final int LAYOUT_DIOLOGSAMECITY = 161;

    private static final int LAYOUT_FRAGMENTACTIVITIES = 162;

    private static final int LAYOUT_FRAGMENTBALANCEDETAILSFINE = 163;

    private static final int LAYOUT_FRAGMENTBALANCEDETAILSINCOME = 164;

    private static final int LAYOUT_FRAGMENTBALANCEDETAILSINSURANCE = 165;

    private static final int LAYOUT_FRAGMENTBALANCEDETAILSPUBLIC = 166;

    private static final int LAYOUT_FRAGMENTBALANCEDETAILSREWARD = 167;

    private static final int LAYOUT_FRAGMENTBALANCEDETAILSWITHDRAWAL = 168;

    private static final int LAYOUT_FRAGMENTBALANCEDETAILSWITHDRAWALRETURN = 169;

    private static final int LAYOUT_FRAGMENTDRIVERCARINFOREGISTER = 170;

    private static final int LAYOUT_FRAGMENTDRIVERREGISTER = 171;

    private static final int LAYOUT_FRAGMENTGRABBING = 172;

    private static final int LAYOUT_FRAGMENTHISTORICALORDERS = 173;

    private static final int LAYOUT_FRAGMENTINSURANCEPOLICYDATA = 174;

    private static final int LAYOUT_FRAGMENTMEMBERBILL = 175;

    private static final int LAYOUT_FRAGMENTMEMBERDATA = 176;

    private static final int LAYOUT_FRAGMENTORDERS = 177;

    private static final int LAYOUT_FRAGMENTORDERSHISTORY = 178;

    private static final int LAYOUT_FRAGMENTORDERSTAB = 179;

    private static final int LAYOUT_FRAGMENTREGISTER = 180;

    private static final int LAYOUT_FRAGMENTROUTEORDERLIST = 181;

    private static final int LAYOUT_FRAGMENTSETMEAL = 182;

    private static final int LAYOUT_FRAGMENTSTUDYINFONOTENROLLLIST = 183;

    private static final int LAYOUT_FRAGMENTTIMEOFAPPOINTMENT = 184;

    private static final int LAYOUT_ITEMADDRESSMAP = 185;

    private static final int LAYOUT_ITEMAPPEAL = 186;

    private static final int LAYOUT_ITEMAPPEALCAN = 187;

    private static final int LAYOUT_ITEMBALANCEDETAILSWITHDRAWAL = 188;

    private static final int LAYOUT_ITEMBALANCELIST = 189;

    private static final int LAYOUT_ITEMBOND = 190;

    private static final int LAYOUT_ITEMCITYPAYMENTDETAILS = 191;

    private static final int LAYOUT_ITEMEXPRESSORDEROVERFLOWLIST = 192;

    private static final int LAYOUT_ITEMEXPRESSORDEROVERFLOWLISTCALCULATEPRICE = 193;

    private static final int LAYOUT_ITEMGRABBING = 194;

    private static final int LAYOUT_ITEMGRABBINGNEW = 195;

    private static final int LAYOUT_ITEMGRABBINGNOW = 196;

    private static final int LAYOUT_ITEMGRABBINGORDER = 197;

    private static final int LAYOUT_ITEMHISTORICALORDERS = 198;

    private static final int LAYOUT_ITEMORDER = 199;

    /**
     * Id 200 closes bucket 3, since 199 / 50 = 3.
     */
    private static final int LAYOUT_ITEMORDERANALOGDATA = 200;

    /**
     * Id 201 opens bucket 4 (200 / 50 = 4), handled by createFifthLayoutBinding.
     */
    private static final int LAYOUT_ITEMORDERCANCEL = 201;

    private static final int LAYOUT_ITEMORDERHISTORY = 202;

    private static final int LAYOUT_ITEMORDERSINPROGRESSTAB = 203;

    private static final int LAYOUT_ITEMORDERSROUTEPLAN = 204;

    private static final int LAYOUT_ITEMORDERSTAB = 205;

    private static final int LAYOUT_ITEMPHOTOIMG = 206;

    private static final int LAYOUT_ITEMREPORTEXCEPTION = 207;

    private static final int LAYOUT_ITEMSELECTFLOOR = 208;

    private static final int LAYOUT_ITEMSTORESETMEAL = 209;

    private static final int LAYOUT_ITEMSTORESETMEALIMG = 210;

    private static final int LAYOUT_ITEMSTORESINGLE = 211;

    private static final int LAYOUT_ITEMTHREEIMG = 212;

    private static final int LAYOUT_ITEMTHREEPUBLICIMG = 213;

    private static final int LAYOUT_ITEMTIMEOFAPPOINTMENT = 214;

    private static final int LAYOUT_KSHCUSTOMDIALOGREGISTER = 215;

    private static final int LAYOUT_LAYOUTEMPTY = 216;

    private static final int LAYOUT_ORDERDONE = 217;

    private static final int LAYOUT_POPORDERANALOGMENU = 218;

    private static final int LAYOUT_POPSMARTDIALOG = 219;

    private static final int LAYOUT_POPTRANSFERORDERSELECTTYPE = 220;

    private static final int LAYOUT_TOOLBARLAYOUT = 221;

    private static final int LAYOUT_VIEWFLEXTAG = 222;

    private static final int LAYOUT_VIEWGRABBINGITEMTOP = 223;

    private static final int LAYOUT_VIEWGRABBINGORDERITEMTOP = 224;

    private static final int LAYOUT_VIEWGRABBINGTYPEHELPBUY = 225;

    private static final int LAYOUT_VIEWGRABBINGTYPEHELPBUYLIST = 226;

    private static final int LAYOUT_VIEWGRABBINGTYPEONEKEY = 227;

    private static final int LAYOUT_VIEWGRABBINGTYPEONEKEYLIST = 228;

    /**
     * Ids 229 to 231 show the ordering: view_grabbing_type_ordinary, then ordinary1, then
     * ordinary_list, because the end of the shorter name sorts first and '1' (0x31) sorts before
     * '_' (0x5F).
     */
    private static final int LAYOUT_VIEWGRABBINGTYPEORDINARY = 229;

    private static final int LAYOUT_VIEWGRABBINGTYPEORDINARY1 = 230;

    private static final int LAYOUT_VIEWGRABBINGTYPEORDINARYLIST = 231;

    private static final int LAYOUT_VIEWGRABBINGTYPEPHOTO = 232;

    private static final int LAYOUT_VIEWGRABBINGTYPEPHOTOLIST = 233;

    private static final int LAYOUT_VIEWHOMETAKEITEM = 234;

    private static final int LAYOUT_VIEWINSURANCETIP2 = 235;

    private static final int LAYOUT_VIEWITEMSWITCH = 236;

    private static final int LAYOUT_VIEWNAVINFO = 237;

    private static final int LAYOUT_VIEWOFFLINETRAINING = 238;

    private static final int LAYOUT_VIEWORDERCONTENT = 239;

    private static final int LAYOUT_VIEWORDERDETAILSDONELAYOUT = 240;

    private static final int LAYOUT_VIEWORDERDETAILSLAYOUT = 241;

    private static final int LAYOUT_VIEWORDERDETAILSTOP = 242;

    private static final int LAYOUT_VIEWORDERHISTORYITEMTOP = 243;

    private static final int LAYOUT_VIEWORDERHISTORYTYPEHELPBUY = 244;

    private static final int LAYOUT_VIEWORDERHISTORYTYPEONEKEY = 245;

    private static final int LAYOUT_VIEWORDERHISTORYTYPEORDINARY = 246;

    private static final int LAYOUT_VIEWORDERHISTORYTYPEPHOTO = 247;

    private static final int LAYOUT_VIEWORDERITEMTOP = 248;

    private static final int LAYOUT_VIEWORDERPLANITEMTOP = 249;

    /**
     * Id 250 closes bucket 4, since 249 / 50 = 4.
     */
    private static final int LAYOUT_VIEWORDERTYPEORDINARY = 250;

    /**
     * Id 251 opens bucket 5 (250 / 50 = 5), handled by createSixthLayoutBinding.
     */
    private static final int LAYOUT_VIEWPAYITEM = 251;

    private static final int LAYOUT_VIEWPERMISSIONCHECKINFOITEM = 252;

    private static final int LAYOUT_VIEWPERMISSIONCHECKITEM = 253;

    private static final int LAYOUT_VIEWPHONEITEM = 254;

    /**
     * view_setting_item (255) precedes view_setting_item_arrow (256) and view_setting_item_switch
     * (257) because a name sorts before any longer name that extends it.
     */
    private static final int LAYOUT_VIEWSETTINGITEM = 255;

    private static final int LAYOUT_VIEWSETTINGITEMARROW = 256;

    private static final int LAYOUT_VIEWSETTINGITEMSWITCH = 257;

    private static final int LAYOUT_VIEWWALLETCONTENTITEM = 258;

    /**
     * Id 259 is the highest local id and gives 258 / 50 = 5. Bucket 5 has room up to id 300; at id
     * 301, (301 - 1) / 50 = 6 would need a seventh method and a new case in getDataBinder's
     * switch.
     */
    private static final int LAYOUT_WXPAYENTRY = 259;

    /**
     * The initial capacity of 259 equals the number of put calls below. The values are the LAYOUT_
     * constants, and the keys are R.layout ids whose numeric values this class does not fix.
     * getDataBinder reads the table without changing it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(259);

    static {
        // SparseIntArray keeps keys sorted and finds them by binary search, so the order of these
        // puts does not affect lookups. A repeated key would overwrite the earlier value, so a
        // layout put twice keeps only its last local id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities, LAYOUT_ACTIVITYACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_select, LAYOUT_ACTIVITYADDRESSSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_list, LAYOUT_ACTIVITYAGREEMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appeal_details, LAYOUT_ACTIVITYAPPEALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appeal_explain, LAYOUT_ACTIVITYAPPEALEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appeal_list, LAYOUT_ACTIVITYAPPEALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appeal_submit, LAYOUT_ACTIVITYAPPEALSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_failure, LAYOUT_ACTIVITYAUDITFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_dispatch_order_list, LAYOUT_ACTIVITYAUTODISPATCHORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_amount_withdraw, LAYOUT_ACTIVITYBALANCEAMOUNTWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_list, LAYOUT_ACTIVITYBALANCELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_list_details, LAYOUT_ACTIVITYBALANCELISTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_list, LAYOUT_ACTIVITYBANKCARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_rules, LAYOUT_ACTIVITYBILLINGRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank_card, LAYOUT_ACTIVITYBINDBANKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_wx_real_name, LAYOUT_ACTIVITYBINDWXREALNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_order, LAYOUT_ACTIVITYCANCELORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_num, LAYOUT_ACTIVITYCHANGEPHONENUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_payment_list, LAYOUT_ACTIVITYCITYPAYMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_check_worker, LAYOUT_ACTIVITYCOMMITCHECKWORKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_amount, LAYOUT_ACTIVITYDEPOSITAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_notify, LAYOUT_ACTIVITYDIALOGNOTIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatch_map_nav, LAYOUT_ACTIVITYDISPATCHMAPNAV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_documents_image_order, LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_register, LAYOUT_ACTIVITYDRIVERREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emergency_contact_edit, LAYOUT_ACTIVITYEMERGENCYCONTACTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_receipt, LAYOUT_ACTIVITYFORCERECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_orders, LAYOUT_ACTIVITYHISTORICALORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icp, LAYOUT_ACTIVITYICP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_center, LAYOUT_ACTIVITYINSURANCECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_policy, LAYOUT_ACTIVITYINSURANCEPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_input_code, LAYOUT_ACTIVITYLOGININPUTCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_nav, LAYOUT_ACTIVITYMAPNAV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_middle_page, LAYOUT_ACTIVITYMIDDLEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_index, LAYOUT_ACTIVITYMINEINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photo_info, LAYOUT_ACTIVITYMYPHOTOINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_skill, LAYOUT_ACTIVITYMYSKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_select, LAYOUT_ACTIVITYNAVSELECT);
        // activity_order_cancel maps to 50, the last id in createFirstLayoutBinding's range.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
        // activity_order_confirm maps to 51. Here the table crosses into bucket 1, so the two
        // neighbours are handled by different create methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_grabbing_auto_dispatch, LAYOUT_ACTIVITYORDERDETAILSGRABBINGAUTODISPATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_grabbing_details, LAYOUT_ACTIVITYORDERGRABBINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_map_service_set, LAYOUT_ACTIVITYORDERMAPSERVICESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_progress_details, LAYOUT_ACTIVITYORDERPROGRESSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_sort, LAYOUT_ACTIVITYORDERSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_tab_details_done, LAYOUT_ACTIVITYORDERTABDETAILSDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_take_max, LAYOUT_ACTIVITYORDERTAKEMAX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_goods_info, LAYOUT_ACTIVITYOTHERGOODSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_insurance, LAYOUT_ACTIVITYPAYINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_check, LAYOUT_ACTIVITYPERMISSIONCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_tip, LAYOUT_ACTIVITYPERMISSIONTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_map_nav, LAYOUT_ACTIVITYPICKMAPNAV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prosecution, LAYOUT_ACTIVITYPROSECUTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_upload_location, LAYOUT_ACTIVITYREGISTERUPLOADLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_accident, LAYOUT_ACTIVITYREPORTACCIDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_exception, LAYOUT_ACTIVITYREPORTEXCEPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_plan_details, LAYOUT_ACTIVITYROUTEPLANDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_and_input_order, LAYOUT_ACTIVITYSCANANDINPUTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_smart_message, LAYOUT_ACTIVITYSENDSMARTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_login_password, LAYOUT_ACTIVITYSETNEWLOGINPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_pwd, LAYOUT_ACTIVITYSETNEWPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_text_size, LAYOUT_ACTIVITYSETTEXTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_order_service, LAYOUT_ACTIVITYSETTINGORDERSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_order_sound, LAYOUT_ACTIVITYSETTINGORDERSOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_take, LAYOUT_ACTIVITYSETTINGTAKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_agreement, LAYOUT_ACTIVITYSIGNAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature_real, LAYOUT_ACTIVITYSIGNATUREREAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_upload, LAYOUT_ACTIVITYSKILLUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart, LAYOUT_ACTIVITYSMART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_set, LAYOUT_ACTIVITYSMARTSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_info_successful, LAYOUT_ACTIVITYSUBMITINFOSUCCESSFUL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_code, LAYOUT_ACTIVITYTRANSFERCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_input_code, LAYOUT_ACTIVITYTRANSFERINPUTCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_image_buy_for_me, LAYOUT_ACTIVITYUPLOADIMAGEBUYFORME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_log, LAYOUT_ACTIVITYUSERLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_info, LAYOUT_ACTIVITYVERSIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_success, LAYOUT_ACTIVITYWITHDRAWSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_account, LAYOUT_ACTIVITYWITHDRAWALACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_statistics_tip, LAYOUT_ACTIVITYWORKSTATISTICSTIP);
        // This key and value keep the actvity spelling used by the layout resource and its
        // constant. A key that does not name a real resource would not compile.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_city_balance_details, LAYOUT_ACTVITYCITYBALANCEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_balance_dialog, LAYOUT_CUSTOMBALANCEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_business_type, LAYOUT_CUSTOMBUSINESSTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_calendar_dialog, LAYOUT_CUSTOMCALENDARDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_city_wallet_type, LAYOUT_CUSTOMCITYWALLETTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_exception, LAYOUT_CUSTOMDIALOGEXCEPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dy_sence, LAYOUT_CUSTOMDYSENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grabbing_order_qualification, LAYOUT_CUSTOMGRABBINGORDERQUALIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_head, LAYOUT_CUSTOMHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_offline_training_step, LAYOUT_CUSTOMOFFLINETRAININGSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_pay_item_view, LAYOUT_CUSTOMPAYITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_phone_list_dialog, LAYOUT_CUSTOMPHONELISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_price_breakdown, LAYOUT_CUSTOMPRICEBREAKDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_report_exception, LAYOUT_CUSTOMREPORTEXCEPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sel_driver_time, LAYOUT_CUSTOMSELDRIVERTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_select_floor, LAYOUT_CUSTOMSELECTFLOOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_setting_content_layout, LAYOUT_CUSTOMSETTINGCONTENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_setting_switch_box_layout, LAYOUT_CUSTOMSETTINGSWITCHBOXLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sex, LAYOUT_CUSTOMSEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_take_order_dialog, LAYOUT_CUSTOMTAKEORDERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_time_of_appointment, LAYOUT_CUSTOMTIMEOFAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_car_photo_content, LAYOUT_CUSTOMVIEWCARPHOTOCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_upload_photo_content, LAYOUT_CUSTOMVIEWUPLOADPHOTOCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_error, LAYOUT_DIALOGACCOUNTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert, LAYOUT_DIALOGADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_layout, LAYOUT_DIALOGAGREEMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_notify_layout, LAYOUT_DIALOGAGREEMENTNOTIFYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back_layout, LAYOUT_DIALOGBACKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_bind_wx_layout, LAYOUT_DIALOGBASEBINDWXLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_bond_hint_layout, LAYOUT_DIALOGBASEBONDHINTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_info, LAYOUT_DIALOGCARINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_equipment_layout, LAYOUT_DIALOGCHECKEQUIPMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_worker_fail_layout, LAYOUT_DIALOGCHECKWORKERFAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_worker_success_layout, LAYOUT_DIALOGCHECKWORKERSUCCESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_worker_time_out_layout, LAYOUT_DIALOGCHECKWORKERTIMEOUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_city_captain_insure_arrears_layout, LAYOUT_DIALOGCITYCAPTAININSUREARREARSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_register_layout, LAYOUT_DIALOGGOREGISTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_buy_tip_layout, LAYOUT_DIALOGHELPBUYTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_img_code, LAYOUT_DIALOGIMGCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_id_number_tip, LAYOUT_DIALOGINPUTIDNUMBERTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insurance_order_tip_layout, LAYOUT_DIALOGINSURANCEORDERTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_insurance_layout, LAYOUT_DIALOGJOININSURANCELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ksh_layout, LAYOUT_DIALOGKSHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_log_off_tip_layout, LAYOUT_DIALOGLOGOFFTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map, LAYOUT_DIALOGMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_train_enroll_success, LAYOUT_DIALOGOFFLINETRAINENROLLSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_process, LAYOUT_DIALOGORDERPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_car, LAYOUT_DIALOGSELECTCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_by_order_insurance_arrears, LAYOUT_DIALOGSHOWBYORDERINSURANCEARREARS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_can_not_withdraw, LAYOUT_DIALOGSHOWCANNOTWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_grabbing_order_tip_layout, LAYOUT_DIALOGSHOWGRABBINGORDERTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_insurance_arrears, LAYOUT_DIALOGSHOWINSURANCEARREARS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_agreement_tip_layout, LAYOUT_DIALOGSIGNAGREEMENTTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_order_layout, LAYOUT_DIALOGTRANSFERORDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_order_with_worker_info, LAYOUT_DIALOGTRANSFERORDERWITHWORKERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diolog_same_city, LAYOUT_DIOLOGSAMECITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details_fine, LAYOUT_FRAGMENTBALANCEDETAILSFINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details_income, LAYOUT_FRAGMENTBALANCEDETAILSINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details_insurance, LAYOUT_FRAGMENTBALANCEDETAILSINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details_public, LAYOUT_FRAGMENTBALANCEDETAILSPUBLIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details_reward, LAYOUT_FRAGMENTBALANCEDETAILSREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details_withdrawal, LAYOUT_FRAGMENTBALANCEDETAILSWITHDRAWAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_details_withdrawal_return, LAYOUT_FRAGMENTBALANCEDETAILSWITHDRAWALRETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_car_info_register, LAYOUT_FRAGMENTDRIVERCARINFOREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_register, LAYOUT_FRAGMENTDRIVERREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grabbing, LAYOUT_FRAGMENTGRABBING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_orders, LAYOUT_FRAGMENTHISTORICALORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_policy_data, LAYOUT_FRAGMENTINSURANCEPOLICYDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_bill, LAYOUT_FRAGMENTMEMBERBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_data, LAYOUT_FRAGMENTMEMBERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_history, LAYOUT_FRAGMENTORDERSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_tab, LAYOUT_FRAGMENTORDERSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_order_list, LAYOUT_FRAGMENTROUTEORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_meal, LAYOUT_FRAGMENTSETMEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studyinfo_not_enroll_list, LAYOUT_FRAGMENTSTUDYINFONOTENROLLLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_of_appointment, LAYOUT_FRAGMENTTIMEOFAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_map, LAYOUT_ITEMADDRESSMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appeal, LAYOUT_ITEMAPPEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appeal_can, LAYOUT_ITEMAPPEALCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_details_withdrawal, LAYOUT_ITEMBALANCEDETAILSWITHDRAWAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_list, LAYOUT_ITEMBALANCELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bond, LAYOUT_ITEMBOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_payment_details, LAYOUT_ITEMCITYPAYMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_order_overflow_list, LAYOUT_ITEMEXPRESSORDEROVERFLOWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_order_overflow_list_calculate_price, LAYOUT_ITEMEXPRESSORDEROVERFLOWLISTCALCULATEPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grabbing, LAYOUT_ITEMGRABBING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grabbing_new, LAYOUT_ITEMGRABBINGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grabbing_now, LAYOUT_ITEMGRABBINGNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grabbing_order, LAYOUT_ITEMGRABBINGORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_historical_orders, LAYOUT_ITEMHISTORICALORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_analog_data, LAYOUT_ITEMORDERANALOGDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_cancel, LAYOUT_ITEMORDERCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_in_progress_tab, LAYOUT_ITEMORDERSINPROGRESSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_route_plan, LAYOUT_ITEMORDERSROUTEPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_tab, LAYOUT_ITEMORDERSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_img, LAYOUT_ITEMPHOTOIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_exception, LAYOUT_ITEMREPORTEXCEPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_floor, LAYOUT_ITEMSELECTFLOOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_set_meal, LAYOUT_ITEMSTORESETMEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_set_meal_img, LAYOUT_ITEMSTORESETMEALIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_single, LAYOUT_ITEMSTORESINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_img, LAYOUT_ITEMTHREEIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_public_img, LAYOUT_ITEMTHREEPUBLICIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_of_appointment, LAYOUT_ITEMTIMEOFAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ksh_custom_dialog_register, LAYOUT_KSHCUSTOMDIALOGREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_done, LAYOUT_ORDERDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_order_analog_menu, LAYOUT_POPORDERANALOGMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_smart_dialog, LAYOUT_POPSMARTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_transfer_order_select_type, LAYOUT_POPTRANSFERORDERSELECTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flex_tag, LAYOUT_VIEWFLEXTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_item_top, LAYOUT_VIEWGRABBINGITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_order_item_top, LAYOUT_VIEWGRABBINGORDERITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_help_buy, LAYOUT_VIEWGRABBINGTYPEHELPBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_help_buy_list, LAYOUT_VIEWGRABBINGTYPEHELPBUYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_one_key, LAYOUT_VIEWGRABBINGTYPEONEKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_one_key_list, LAYOUT_VIEWGRABBINGTYPEONEKEYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_ordinary, LAYOUT_VIEWGRABBINGTYPEORDINARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_ordinary1, LAYOUT_VIEWGRABBINGTYPEORDINARY1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_ordinary_list, LAYOUT_VIEWGRABBINGTYPEORDINARYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_photo, LAYOUT_VIEWGRABBINGTYPEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabbing_type_photo_list, LAYOUT_VIEWGRABBINGTYPEPHOTOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_take_item, LAYOUT_VIEWHOMETAKEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_insurance_tip2, LAYOUT_VIEWINSURANCETIP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_switch, LAYOUT_VIEWITEMSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nav_info, LAYOUT_VIEWNAVINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offline_training, LAYOUT_VIEWOFFLINETRAINING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_content, LAYOUT_VIEWORDERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_details_done_layout, LAYOUT_VIEWORDERDETAILSDONELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_details_layout, LAYOUT_VIEWORDERDETAILSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_details_top, LAYOUT_VIEWORDERDETAILSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_history_item_top, LAYOUT_VIEWORDERHISTORYITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_history_type_help_buy, LAYOUT_VIEWORDERHISTORYTYPEHELPBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_history_type_one_key, LAYOUT_VIEWORDERHISTORYTYPEONEKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_history_type_ordinary, LAYOUT_VIEWORDERHISTORYTYPEORDINARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_history_type_photo, LAYOUT_VIEWORDERHISTORYTYPEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_top, LAYOUT_VIEWORDERITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_plan_item_top, LAYOUT_VIEWORDERPLANITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_type_ordinary, LAYOUT_VIEWORDERTYPEORDINARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_item, LAYOUT_VIEWPAYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_check_info_item, LAYOUT_VIEWPERMISSIONCHECKINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_check_item, LAYOUT_VIEWPERMISSIONCHECKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_item, LAYOUT_VIEWPHONEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item_arrow, LAYOUT_VIEWSETTINGITEMARROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item_switch, LAYOUT_VIEWSETTINGITEMSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wallet_content_item, LAYOUT_VIEWWALLETCONTENTITEM);
        // wx_pay_entry maps to 259, the highest local id and the last entry in bucket 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wx_pay_entry, LAYOUT_WXPAYENTRY);
    }

    /**
     * Handles local ids 1 to 50, bucket 0 of getDataBinder's (id - 1) / 50 split. It returns a new
     * binding when the tag is exactly the expected string, throws IllegalArgumentException for any
     * other tag, and returns null for an id it does not list. The method is public, so a direct
     * caller can pass any id, but getDataBinder sends only ids 1 to 50 here.
     */
    public final ViewDataBinding createFirstLayoutBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 1: (1 - 1) / 50 = 0 sends it here. Only the exact tag string for
            // activity_activities constructs its binding; a tag from any other layout throws
            // instead.
            case LAYOUT_ACTIVITYACTIVITIES: {
                if ("layout/activity_activities_0".equals(tag)) {
                    return new ActivityActivitiesBindingImpl(bindingComponent, view);
                }
                // String concatenation applies String.valueOf to the tag, so a non-String tag such
                // as an Integer 7 appears in the message as 7.
                throw new IllegalArgumentException("The tag for activity_activities is invalid. Received: " + tag);
            }
            // Id 2 gives (2 - 1) / 50 = 0. The equals call is made on the literal with the tag as
            // its argument, so a non-String tag object never matches and falls to the throw.
            case LAYOUT_ACTIVITYADDRESSSELECT: {
                if ("layout/activity_address_select_0".equals(tag)) {
                    return new ActivityAddressSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_address_select is invalid. Received: " + tag);
            }
            // Id 3: 2 / 50 = 0. For activity_agreement_list a match returns a new binding object
            // on each call; this mapper stores none of the objects it creates.
            case LAYOUT_ACTIVITYAGREEMENTLIST: {
                if ("layout/activity_agreement_list_0".equals(tag)) {
                    return new ActivityAgreementListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_agreement_list is invalid. Received: " + tag);
            }
            // Id 4: 3 / 50 = 0. The four appeal layouts take ids 4 to 7 together because local ids
            // follow the layout names in ascending order.
            case LAYOUT_ACTIVITYAPPEALDETAILS: {
                if ("layout/activity_appeal_details_0".equals(tag)) {
                    return new ActivityAppealDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_appeal_details is invalid. Received: " + tag);
            }
            // Id 5: 4 / 50 = 0. A tag for activity_appeal_list (id 6) arriving here fails the
            // equals test and throws; it does not fall through to the next case.
            case LAYOUT_ACTIVITYAPPEALEXPLAIN: {
                if ("layout/activity_appeal_explain_0".equals(tag)) {
                    return new ActivityAppealExplainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_appeal_explain is invalid. Received: " + tag);
            }
            // Id 6: 5 / 50 = 0. Each case block ends in a return or a throw, so control never runs
            // from one case into the next.
            case LAYOUT_ACTIVITYAPPEALLIST: {
                if ("layout/activity_appeal_list_0".equals(tag)) {
                    return new ActivityAppealListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_appeal_list is invalid. Received: " + tag);
            }
            // Id 7: 6 / 50 = 0. No null check is made on bindingComponent; the constructor
            // receives it as getDataBinder's caller passed it.
            case LAYOUT_ACTIVITYAPPEALSUBMIT: {
                if ("layout/activity_appeal_submit_0".equals(tag)) {
                    return new ActivityAppealSubmitBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_appeal_submit is invalid. Received: " + tag);
            }
            // Id 8: 7 / 50 = 0. For activity_audit_failure the thrown message names this layout
            // and appends the received tag, which shows which layout the mismatched view came
            // from.
            case LAYOUT_ACTIVITYAUDITFAILURE: {
                if ("layout/activity_audit_failure_0".equals(tag)) {
                    return new ActivityAuditFailureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_audit_failure is invalid. Received: " + tag);
            }
            // Id 9: 8 / 50 = 0. Case labels must be compile-time constants, which the static final
            // int LAYOUT_ fields are.
            case LAYOUT_ACTIVITYAUTODISPATCHORDERLIST: {
                if ("layout/activity_auto_dispatch_order_list_0".equals(tag)) {
                    return new ActivityAutoDispatchOrderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_auto_dispatch_order_list is invalid. Received: " + tag);
            }
            // Id 10: 9 / 50 = 0. The tag checked here is the layout name with a layout/ prefix and
            // an _0 suffix; the same string is this layout's key in LayoutTagIdTable.
            case LAYOUT_ACTIVITYBALANCEAMOUNTWITHDRAW: {
                if ("layout/activity_balance_amount_withdraw_0".equals(tag)) {
                    return new ActivityBalanceAmountWithdrawBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_balance_amount_withdraw is invalid. Received: " + tag);
            }
            // Id 11, activity_balance_list: 10 / 50 = 0. Id 12's name extends this one, but equals
            // compares whole strings, so id 12's tag cannot satisfy this case.
            case LAYOUT_ACTIVITYBALANCELIST: {
                if ("layout/activity_balance_list_0".equals(tag)) {
                    return new ActivityBalanceListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_balance_list is invalid. Received: " + tag);
            }
            // Id 12: 11 / 50 = 0. Through getDataBinder this case is reached only when the lookup
            // mapped R.layout.activity_balance_list_details to 12.
            case LAYOUT_ACTIVITYBALANCELISTDETAILS: {
                if ("layout/activity_balance_list_details_0".equals(tag)) {
                    return new ActivityBalanceListDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_balance_list_details is invalid. Received: " + tag);
            }
            // Id 13: 12 / 50 = 0. A mismatch throws IllegalArgumentException, an unchecked
            // exception, so it leaves getDataBinder and reaches its caller.
            case LAYOUT_ACTIVITYBANKCARDLIST: {
                if ("layout/activity_bank_card_list_0".equals(tag)) {
                    return new ActivityBankCardListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bank_card_list is invalid. Received: " + tag);
            }
            // Id 14: 13 / 50 = 0. activity_billing_rules follows the same steps as its neighbours:
            // match, construct, return; otherwise throw with the received tag in the message.
            case LAYOUT_ACTIVITYBILLINGRULES: {
                if ("layout/activity_billing_rules_0".equals(tag)) {
                    return new ActivityBillingRulesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_billing_rules is invalid. Received: " + tag);
            }
            // Id 15: 14 / 50 = 0. getDataBinder's null check throws RuntimeException, but a wrong
            // non-null tag here throws the narrower IllegalArgumentException.
            case LAYOUT_ACTIVITYBINDBANKCARD: {
                if ("layout/activity_bind_bank_card_0".equals(tag)) {
                    return new ActivityBindBankCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_bank_card is invalid. Received: " + tag);
            }
            // Id 16: 15 / 50 = 0. Both constructors take the same arguments, so swapping the
            // binding class names of two cases would still compile and would bind views to the
            // wrong class.
            case LAYOUT_ACTIVITYBINDWXREALNAME: {
                if ("layout/activity_bind_wx_real_name_0".equals(tag)) {
                    return new ActivityBindWxRealNameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_wx_real_name is invalid. Received: " + tag);
            }
            // Id 17: 16 / 50 = 0 for activity_cancel_order. activity_order_cancel at id 50 is a
            // different layout with its own tag and binding.
            case LAYOUT_ACTIVITYCANCELORDER: {
                if ("layout/activity_cancel_order_0".equals(tag)) {
                    return new ActivityCancelOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
            }
            // Id 18: 17 / 50 = 0. Any new value for this constant must stay between 1 and 50, or
            // getDataBinder will route it to a different method and this case will never run.
            case LAYOUT_ACTIVITYCHANGENAME: {
                if ("layout/activity_change_name_0".equals(tag)) {
                    return new ActivityChangeNameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
            }
            // Id 19, activity_change_phone: 18 / 50 = 0. Id 20's tag adds _num before the suffix,
            // so it does not equal this case's string.
            case LAYOUT_ACTIVITYCHANGEPHONE: {
                if ("layout/activity_change_phone_0".equals(tag)) {
                    return new ActivityChangePhoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
            }
            // Id 20: 19 / 50 = 0. Exact string equality is the only test, so letter case and every
            // character of the tag must match.
            case LAYOUT_ACTIVITYCHANGEPHONENUM: {
                if ("layout/activity_change_phone_num_0".equals(tag)) {
                    return new ActivityChangePhoneNumBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_phone_num is invalid. Received: " + tag);
            }
            // Id 21: 20 / 50 = 0. The declared return type is ViewDataBinding, so a caller sees
            // the concrete class only through a cast or instanceof.
            case LAYOUT_ACTIVITYCITYPAYMENTLIST: {
                if ("layout/activity_city_payment_list_0".equals(tag)) {
                    return new ActivityCityPaymentListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_city_payment_list is invalid. Received: " + tag);
            }
            // Id 22: 21 / 50 = 0. Reached through getDataBinder, the view passed to the
            // constructor is the same view whose tag was just read.
            case LAYOUT_ACTIVITYCOMMITCHECKWORKER: {
                if ("layout/activity_commit_check_worker_0".equals(tag)) {
                    return new ActivityCommitCheckWorkerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_commit_check_worker is invalid. Received: " + tag);
            }
            // Id 23: 22 / 50 = 0. activity_deposit_amount is matched by its tag alone; the view's
            // class and children are not inspected here.
            case LAYOUT_ACTIVITYDEPOSITAMOUNT: {
                if ("layout/activity_deposit_amount_0".equals(tag)) {
                    return new ActivityDepositAmountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_deposit_amount is invalid. Received: " + tag);
            }
            // Id 24: 23 / 50 = 0. activity_dialog_notify begins with activity_, so it is numbered
            // among the activity layouts and not with the dialog_ layouts from 128 onward.
            case LAYOUT_ACTIVITYDIALOGNOTIFY: {
                if ("layout/activity_dialog_notify_0".equals(tag)) {
                    return new ActivityDialogNotifyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dialog_notify is invalid. Received: " + tag);
            }
            // Id 25: 24 / 50 = 0. Of the map_nav layouts, activity_map_nav (43) also lands in
            // bucket 0, and activity_pick_map_nav (68) lands in bucket 1.
            case LAYOUT_ACTIVITYDISPATCHMAPNAV: {
                if ("layout/activity_dispatch_map_nav_0".equals(tag)) {
                    return new ActivityDispatchMapNavBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dispatch_map_nav is invalid. Received: " + tag);
            }
            // Id 26: 25 / 50 = 0, because integer division drops the half.
            // activity_documents_image_order binds only with its own tag.
            case LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER: {
                if ("layout/activity_documents_image_order_0".equals(tag)) {
                    return new ActivityDocumentsImageOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_documents_image_order is invalid. Received: " + tag);
            }
            // Id 27: 26 / 50 = 0. activity_driver_register is separate from
            // fragment_driver_register at id 171, which createFourthLayoutBinding handles.
            case LAYOUT_ACTIVITYDRIVERREGISTER: {
                if ("layout/activity_driver_register_0".equals(tag)) {
                    return new ActivityDriverRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_driver_register is invalid. Received: " + tag);
            }
            // Id 28: 27 / 50 = 0. A case label with no matching put in the static block could
            // never be reached through getDataBinder.
            case LAYOUT_ACTIVITYEMERGENCYCONTACTEDIT: {
                if ("layout/activity_emergency_contact_edit_0".equals(tag)) {
                    return new ActivityEmergencyContactEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_emergency_contact_edit is invalid. Received: " + tag);
            }
            // Id 29: 28 / 50 = 0. When reached from getDataBinder, the check for
            // activity_force_receipt runs after a null tag has already been rejected.
            case LAYOUT_ACTIVITYFORCERECEIPT: {
                if ("layout/activity_force_receipt_0".equals(tag)) {
                    return new ActivityForceReceiptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_force_receipt is invalid. Received: " + tag);
            }
            // Id 30: 29 / 50 = 0. On a mismatch the message begins with activity_forget_pwd and
            // ends with the received tag's string form.
            case LAYOUT_ACTIVITYFORGETPWD: {
                if ("layout/activity_forget_pwd_0".equals(tag)) {
                    return new ActivityForgetPwdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
            }
            // Id 31: 30 / 50 = 0. fragment_historical_orders (173) and item_historical_orders
            // (198) are separate layouts in bucket 3.
            case LAYOUT_ACTIVITYHISTORICALORDERS: {
                if ("layout/activity_historical_orders_0".equals(tag)) {
                    return new ActivityHistoricalOrdersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_historical_orders is invalid. Received: " + tag);
            }
            // Id 32: 31 / 50 = 0. Only the _0 form of the activity_home tag is accepted; the same
            // name with any other suffix throws.
            case LAYOUT_ACTIVITYHOME: {
                if ("layout/activity_home_0".equals(tag)) {
                    return new ActivityHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            // Id 33: 32 / 50 = 0. activity_icp follows the common rule: construct on an exact
            // match, throw otherwise.
            case LAYOUT_ACTIVITYICP: {
                if ("layout/activity_icp_0".equals(tag)) {
                    return new ActivityIcpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_icp is invalid. Received: " + tag);
            }
            // Id 34: 33 / 50 = 0. activity_index is unrelated to activity_mine_index at id 46
            // despite the shared word; each has its own tag.
            case LAYOUT_ACTIVITYINDEX: {
                if ("layout/activity_index_0".equals(tag)) {
                    return new ActivityIndexBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
            }
            // Id 35: 34 / 50 = 0. The case is chosen by the int id alone, so the tag tests of
            // earlier cases are never run.
            case LAYOUT_ACTIVITYINFORMATION: {
                if ("layout/activity_information_0".equals(tag)) {
                    return new ActivityInformationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
            }
            // Id 36: 35 / 50 = 0. activity_insurance_center and activity_insurance_policy (37) are
            // adjacent, and both sit in bucket 0.
            case LAYOUT_ACTIVITYINSURANCECENTER: {
                if ("layout/activity_insurance_center_0".equals(tag)) {
                    return new ActivityInsuranceCenterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_insurance_center is invalid. Received: " + tag);
            }
            // Id 37: 36 / 50 = 0. Not the same layout as fragment_insurance_policy_data at id 174,
            // which is handled three methods later.
            case LAYOUT_ACTIVITYINSURANCEPOLICY: {
                if ("layout/activity_insurance_policy_0".equals(tag)) {
                    return new ActivityInsurancePolicyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_insurance_policy is invalid. Received: " + tag);
            }
            // Id 38: 37 / 50 = 0. activity_invitation gets a new binding each time getDataBinder
            // is asked for it.
            case LAYOUT_ACTIVITYINVITATION: {
                if ("layout/activity_invitation_0".equals(tag)) {
                    return new ActivityInvitationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
            }
            // Id 39: 38 / 50 = 0. A view whose tag has been replaced by another object, such as an
            // Integer, fails the equals test and throws here.
            case LAYOUT_ACTIVITYLOADING: {
                if ("layout/activity_loading_0".equals(tag)) {
                    return new ActivityLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
            }
            // Id 40: 39 / 50 = 0. Round trip: getLayoutId("layout/activity_login_0") returns
            // R.layout.activity_login, the lookup maps that to 40, and this case builds the
            // binding after the same string passes the check.
            case LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // Id 41: 40 / 50 = 0. activity_login_input_code's tag differs from id 40's by
            // _input_code, so neither tag satisfies the other's test.
            case LAYOUT_ACTIVITYLOGININPUTCODE: {
                if ("layout/activity_login_input_code_0".equals(tag)) {
                    return new ActivityLoginInputCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_input_code is invalid. Received: " + tag);
            }
            // Id 42: 41 / 50 = 0. activity_main is handled exactly like any other layout in this
            // table.
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // Id 43: 42 / 50 = 0. activity_map_nav; ids 25 and 68 hold the other map_nav layouts.
            case LAYOUT_ACTIVITYMAPNAV: {
                if ("layout/activity_map_nav_0".equals(tag)) {
                    return new ActivityMapNavBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_map_nav is invalid. Received: " + tag);
            }
            // Id 44: 43 / 50 = 0. activity_middle_page is matched by its single _0 tag; no
            // alternative tag is listed for it.
            case LAYOUT_ACTIVITYMIDDLEPAGE: {
                if ("layout/activity_middle_page_0".equals(tag)) {
                    return new ActivityMiddlePageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_middle_page is invalid. Received: " + tag);
            }
            // Id 45: 44 / 50 = 0. activity_mine is followed by activity_mine_index at 46 because a
            // name sorts before a longer name that extends it.
            case LAYOUT_ACTIVITYMINE: {
                if ("layout/activity_mine_0".equals(tag)) {
                    return new ActivityMineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
            }
            // Id 46: 45 / 50 = 0. activity_mine_index comes before activity_my_photo_info because
            // 'i' sorts before 'y'.
            case LAYOUT_ACTIVITYMINEINDEX: {
                if ("layout/activity_mine_index_0".equals(tag)) {
                    return new ActivityMineIndexBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mine_index is invalid. Received: " + tag);
            }
            // Id 47: 46 / 50 = 0. activity_my_photo_info binds only through this case.
            case LAYOUT_ACTIVITYMYPHOTOINFO: {
                if ("layout/activity_my_photo_info_0".equals(tag)) {
                    return new ActivityMyPhotoInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_photo_info is invalid. Received: " + tag);
            }
            // Id 48: 47 / 50 = 0. activity_my_skill is a different layout from
            // activity_skill_upload at id 90.
            case LAYOUT_ACTIVITYMYSKILL: {
                if ("layout/activity_my_skill_0".equals(tag)) {
                    return new ActivityMySkillBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_skill is invalid. Received: " + tag);
            }
            // Id 49: 48 / 50 = 0. activity_nav_select is the second-to-last id this method
            // handles.
            case LAYOUT_ACTIVITYNAVSELECT: {
                if ("layout/activity_nav_select_0".equals(tag)) {
                    return new ActivityNavSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_nav_select is invalid. Received: " + tag);
            }
            // Id 50 is the last id of bucket 0: 49 / 50 = 0. Id 51 gives 50 / 50 = 1 and goes to
            // createSecondLayoutBinding.
            case LAYOUT_ACTIVITYORDERCANCEL: {
                if ("layout/activity_order_cancel_0".equals(tag)) {
                    return new ActivityOrderCancelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 1 to 50. getDataBinder never passes such an id here, but
        // a direct caller gets null.
        return null;
    }

    /**
     * Handles local ids 51 to 100, bucket 1. The steps match createFirstLayoutBinding: an exact
     * tag match constructs the binding, a wrong tag throws IllegalArgumentException, and an
     * unlisted id returns null. Moving a case between methods must follow the (id - 1) / 50 rule,
     * or the case becomes unreachable.
     */
    public final ViewDataBinding createSecondLayoutBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 51 opens bucket 1: (51 - 1) / 50 = 1. activity_order_confirm is the first
            // activity_order_ layout handled here, while activity_order_cancel (50) stays in
            // bucket 0.
            case  LAYOUT_ACTIVITYORDERCONFIRM: {
                if ("layout/activity_order_confirm_0".equals(tag)) {
                    return new ActivityOrderConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
            }
            // Id 52: 51 / 50 = 1. activity_order_details; id 53's name starts with the same words
            // but needs its own tag.
            case  LAYOUT_ACTIVITYORDERDETAILS: {
                if ("layout/activity_order_details_0".equals(tag)) {
                    return new ActivityOrderDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
            }
            // Id 53: 52 / 50 = 1. Equality requires every character of this long tag, so a
            // truncated or extended tag throws.
            case  LAYOUT_ACTIVITYORDERDETAILSGRABBINGAUTODISPATCH: {
                if ("layout/activity_order_details_grabbing_auto_dispatch_0".equals(tag)) {
                    return new ActivityOrderDetailsGrabbingAutoDispatchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_details_grabbing_auto_dispatch is invalid. Received: " + tag);
            }
            // Id 54: 53 / 50 = 1. activity_order_grabbing_details is a different layout from id
            // 53, though both names contain grabbing and details.
            case  LAYOUT_ACTIVITYORDERGRABBINGDETAILS: {
                if ("layout/activity_order_grabbing_details_0".equals(tag)) {
                    return new ActivityOrderGrabbingDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_grabbing_details is invalid. Received: " + tag);
            }
            // Id 55: 54 / 50 = 1. activity_order_list is unrelated to
            // activity_auto_dispatch_order_list at id 9 in bucket 0.
            case  LAYOUT_ACTIVITYORDERLIST: {
                if ("layout/activity_order_list_0".equals(tag)) {
                    return new ActivityOrderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
            }
            // Id 56: 55 / 50 = 1. activity_order_map_service_set binds through this case only; a
            // mismatched tag throws.
            case  LAYOUT_ACTIVITYORDERMAPSERVICESET: {
                if ("layout/activity_order_map_service_set_0".equals(tag)) {
                    return new ActivityOrderMapServiceSetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_map_service_set is invalid. Received: " + tag);
            }
            // Id 57: 56 / 50 = 1. The message for a mismatch names
            // activity_order_progress_details, the expected layout, not the layout the tag came
            // from.
            case  LAYOUT_ACTIVITYORDERPROGRESSDETAILS: {
                if ("layout/activity_order_progress_details_0".equals(tag)) {
                    return new ActivityOrderProgressDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_progress_details is invalid. Received: " + tag);
            }
            // Id 58: 57 / 50 = 1. activity_order_sort has the same shape as its neighbours, and
            // its exception message carries the tag's toString output.
            case  LAYOUT_ACTIVITYORDERSORT: {
                if ("layout/activity_order_sort_0".equals(tag)) {
                    return new ActivityOrderSortBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_sort is invalid. Received: " + tag);
            }
            // Id 59: 58 / 50 = 1. activity_order_tab_details_done is separate from order_done
            // (217) and view_order_details_done_layout (240).
            case  LAYOUT_ACTIVITYORDERTABDETAILSDONE: {
                if ("layout/activity_order_tab_details_done_0".equals(tag)) {
                    return new ActivityOrderTabDetailsDoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_tab_details_done is invalid. Received: " + tag);
            }
            // Id 60: 59 / 50 = 1. If this constant moved above 100, the case would have to move to
            // createThirdLayoutBinding.
            case  LAYOUT_ACTIVITYORDERTAKEMAX: {
                if ("layout/activity_order_take_max_0".equals(tag)) {
                    return new ActivityOrderTakeMaxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_take_max is invalid. Received: " + tag);
            }
            // Id 61: 60 / 50 = 1. activity_other_goods_info sorts after the activity_order_ names
            // because "ot" follows "or".
            case  LAYOUT_ACTIVITYOTHERGOODSINFO: {
                if ("layout/activity_other_goods_info_0".equals(tag)) {
                    return new ActivityOtherGoodsInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_other_goods_info is invalid. Received: " + tag);
            }
            // Id 62: 61 / 50 = 1. activity_pay_insurance begins the run of pay, permission and
            // personal layouts from 62 to 67.
            case  LAYOUT_ACTIVITYPAYINSURANCE: {
                if ("layout/activity_pay_insurance_0".equals(tag)) {
                    return new ActivityPayInsuranceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_insurance is invalid. Received: " + tag);
            }
            // Id 63: 62 / 50 = 1. For activity_pay_success the tag test runs once per
            // getDataBinder call; nothing is remembered between calls.
            case  LAYOUT_ACTIVITYPAYSUCCESS: {
                if ("layout/activity_pay_success_0".equals(tag)) {
                    return new ActivityPaySuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
            }
            // Id 64: 63 / 50 = 1. activity_permission_check is distinct from
            // view_permission_check_info_item (252) and view_permission_check_item (253) in bucket
            // 5.
            case  LAYOUT_ACTIVITYPERMISSIONCHECK: {
                if ("layout/activity_permission_check_0".equals(tag)) {
                    return new ActivityPermissionCheckBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission_check is invalid. Received: " + tag);
            }
            // Id 65: 64 / 50 = 1. activity_permission_tip's binding receives the same two
            // arguments as the other cases: the component and the tagged view.
            case  LAYOUT_ACTIVITYPERMISSIONTIP: {
                if ("layout/activity_permission_tip_0".equals(tag)) {
                    return new ActivityPermissionTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission_tip is invalid. Received: " + tag);
            }
            // Id 66: 65 / 50 = 1. activity_personal_data is adjacent to activity_personal_info at
            // 67.
            case  LAYOUT_ACTIVITYPERSONALDATA: {
                if ("layout/activity_personal_data_0".equals(tag)) {
                    return new ActivityPersonalDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
            }
            // Id 67: 66 / 50 = 1. "info" sorts after "data", which gives activity_personal_info
            // the next id.
            case  LAYOUT_ACTIVITYPERSONALINFO: {
                if ("layout/activity_personal_info_0".equals(tag)) {
                    return new ActivityPersonalInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
            }
            // Id 68: 67 / 50 = 1. activity_pick_map_nav is the third map_nav layout, after ids 25
            // and 43.
            case  LAYOUT_ACTIVITYPICKMAPNAV: {
                if ("layout/activity_pick_map_nav_0".equals(tag)) {
                    return new ActivityPickMapNavBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pick_map_nav is invalid. Received: " + tag);
            }
            // Id 69: 68 / 50 = 1. A view tagged for a neighbouring layout that reaches
            // activity_prosecution's case throws instead of binding.
            case  LAYOUT_ACTIVITYPROSECUTION: {
                if ("layout/activity_prosecution_0".equals(tag)) {
                    return new ActivityProsecutionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_prosecution is invalid. Received: " + tag);
            }
            // Id 70: 69 / 50 = 1. activity_real_name_auth; activity_bind_wx_real_name at 16 is a
            // different layout.
            case  LAYOUT_ACTIVITYREALNAMEAUTH: {
                if ("layout/activity_real_name_auth_0".equals(tag)) {
                    return new ActivityRealNameAuthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
            }
            // Id 71: 70 / 50 = 1. activity_register; fragment_register (180) and
            // dialog_go_register_layout (142) have their own entries.
            case  LAYOUT_ACTIVITYREGISTER: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            // Id 72: 71 / 50 = 1. activity_register_upload_location follows 71 because the shorter
            // name sorts first.
            case  LAYOUT_ACTIVITYREGISTERUPLOADLOCATION: {
                if ("layout/activity_register_upload_location_0".equals(tag)) {
                    return new ActivityRegisterUploadLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_upload_location is invalid. Received: " + tag);
            }
            // Id 73: 72 / 50 = 1. activity_report_accident is accepted only with its own tag; a
            // wrong tag throws IllegalArgumentException.
            case  LAYOUT_ACTIVITYREPORTACCIDENT: {
                if ("layout/activity_report_accident_0".equals(tag)) {
                    return new ActivityReportAccidentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_accident is invalid. Received: " + tag);
            }
            // Id 74: 73 / 50 = 1. custom_report_exception (118) and item_report_exception (207)
            // have separate cases in other methods.
            case  LAYOUT_ACTIVITYREPORTEXCEPTION: {
                if ("layout/activity_report_exception_0".equals(tag)) {
                    return new ActivityReportExceptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_exception is invalid. Received: " + tag);
            }
            // Id 75: 74 / 50 = 1, the middle of bucket 1. activity_route_plan_details binds only
            // on an exact match.
            case  LAYOUT_ACTIVITYROUTEPLANDETAILS: {
                if ("layout/activity_route_plan_details_0".equals(tag)) {
                    return new ActivityRoutePlanDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_route_plan_details is invalid. Received: " + tag);
            }
            // Id 76: 75 / 50 = 1. activity_scan_and_input_order comes before activity_scan_code
            // (77) because 'a' precedes 'c'.
            case  LAYOUT_ACTIVITYSCANANDINPUTORDER: {
                if ("layout/activity_scan_and_input_order_0".equals(tag)) {
                    return new ActivityScanAndInputOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_and_input_order is invalid. Received: " + tag);
            }
            // Id 77: 76 / 50 = 1. activity_scan_code; the thrown message shows the received tag
            // for diagnosis.
            case  LAYOUT_ACTIVITYSCANCODE: {
                if ("layout/activity_scan_code_0".equals(tag)) {
                    return new ActivityScanCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
            }
            // Id 78: 77 / 50 = 1. activity_select_city; a null tag cannot arrive here by way of
            // getDataBinder, which throws first.
            case  LAYOUT_ACTIVITYSELECTCITY: {
                if ("layout/activity_select_city_0".equals(tag)) {
                    return new ActivitySelectCityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
            }
            // Id 79: 78 / 50 = 1. activity_send_smart_message; activity_smart (91) and
            // activity_smart_set (92) are later cases in this same method.
            case  LAYOUT_ACTIVITYSENDSMARTMESSAGE: {
                if ("layout/activity_send_smart_message_0".equals(tag)) {
                    return new ActivitySendSmartMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_smart_message is invalid. Received: " + tag);
            }
            // Id 80: 79 / 50 = 1. activity_set_new_login_password comes before
            // activity_set_new_pwd (81) because 'l' precedes 'p'.
            case  LAYOUT_ACTIVITYSETNEWLOGINPASSWORD: {
                if ("layout/activity_set_new_login_password_0".equals(tag)) {
                    return new ActivitySetNewLoginPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_new_login_password is invalid. Received: " + tag);
            }
            // Id 81: 80 / 50 = 1. activity_set_new_pwd needs its own exact tag, separate from id
            // 80's.
            case  LAYOUT_ACTIVITYSETNEWPWD: {
                if ("layout/activity_set_new_pwd_0".equals(tag)) {
                    return new ActivitySetNewPwdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_new_pwd is invalid. Received: " + tag);
            }
            // Id 82: 81 / 50 = 1. activity_set_text_size comes before activity_setting (83)
            // because '_' (0x5F) sorts before 't' (0x74).
            case  LAYOUT_ACTIVITYSETTEXTSIZE: {
                if ("layout/activity_set_text_size_0".equals(tag)) {
                    return new ActivitySetTextSizeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_text_size is invalid. Received: " + tag);
            }
            // Id 83: 82 / 50 = 1. activity_setting; ids 84 to 86 extend this name and each needs
            // its own exact tag.
            case  LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            // Id 84: 83 / 50 = 1. activity_setting_order_service; the activity_setting tag from id
            // 83 does not satisfy this case.
            case  LAYOUT_ACTIVITYSETTINGORDERSERVICE: {
                if ("layout/activity_setting_order_service_0".equals(tag)) {
                    return new ActivitySettingOrderServiceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_order_service is invalid. Received: " + tag);
            }
            // Id 85: 84 / 50 = 1. activity_setting_order_sound comes after _service because "so"
            // follows "se".
            case  LAYOUT_ACTIVITYSETTINGORDERSOUND: {
                if ("layout/activity_setting_order_sound_0".equals(tag)) {
                    return new ActivitySettingOrderSoundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_order_sound is invalid. Received: " + tag);
            }
            // Id 86: 85 / 50 = 1. activity_setting_take is the last of the setting layouts in this
            // bucket.
            case  LAYOUT_ACTIVITYSETTINGTAKE: {
                if ("layout/activity_setting_take_0".equals(tag)) {
                    return new ActivitySettingTakeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_take is invalid. Received: " + tag);
            }
            // Id 87: 86 / 50 = 1. activity_sign_agreement is separate from
            // dialog_sign_agreement_tip_layout (158).
            case  LAYOUT_ACTIVITYSIGNAGREEMENT: {
                if ("layout/activity_sign_agreement_0".equals(tag)) {
                    return new ActivitySignAgreementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_agreement is invalid. Received: " + tag);
            }
            // Id 88: 87 / 50 = 1. activity_signature; id 89 extends the name with _real and has
            // its own case.
            case  LAYOUT_ACTIVITYSIGNATURE: {
                if ("layout/activity_signature_0".equals(tag)) {
                    return new ActivitySignatureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
            }
            // Id 89: 88 / 50 = 1. activity_signature_real rejects the shorter activity_signature
            // tag.
            case  LAYOUT_ACTIVITYSIGNATUREREAL: {
                if ("layout/activity_signature_real_0".equals(tag)) {
                    return new ActivitySignatureRealBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_signature_real is invalid. Received: " + tag);
            }
            // Id 90: 89 / 50 = 1. activity_skill_upload binds through this case only.
            case  LAYOUT_ACTIVITYSKILLUPLOAD: {
                if ("layout/activity_skill_upload_0".equals(tag)) {
                    return new ActivitySkillUploadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_skill_upload is invalid. Received: " + tag);
            }
            // Id 91: 90 / 50 = 1. activity_smart; the longer activity_smart_set tag does not equal
            // this one.
            case  LAYOUT_ACTIVITYSMART: {
                if ("layout/activity_smart_0".equals(tag)) {
                    return new ActivitySmartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_smart is invalid. Received: " + tag);
            }
            // Id 92: 91 / 50 = 1. activity_smart_set has its own binding class, constructed only
            // on an exact match.
            case  LAYOUT_ACTIVITYSMARTSET: {
                if ("layout/activity_smart_set_0".equals(tag)) {
                    return new ActivitySmartSetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_smart_set is invalid. Received: " + tag);
            }
            // Id 93: 92 / 50 = 1. activity_store; item_store_set_meal, item_store_set_meal_img and
            // item_store_single (209 to 211) are separate layouts.
            case  LAYOUT_ACTIVITYSTORE: {
                if ("layout/activity_store_0".equals(tag)) {
                    return new ActivityStoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
            }
            // Id 94: 93 / 50 = 1. activity_submit_info_successful throws IllegalArgumentException
            // for any tag but its own.
            case  LAYOUT_ACTIVITYSUBMITINFOSUCCESSFUL: {
                if ("layout/activity_submit_info_successful_0".equals(tag)) {
                    return new ActivitySubmitInfoSuccessfulBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_submit_info_successful is invalid. Received: " + tag);
            }
            // Id 95: 94 / 50 = 1. activity_transfer_code is followed by
            // activity_transfer_input_code at 96.
            case  LAYOUT_ACTIVITYTRANSFERCODE: {
                if ("layout/activity_transfer_code_0".equals(tag)) {
                    return new ActivityTransferCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_code is invalid. Received: " + tag);
            }
            // Id 96: 95 / 50 = 1. activity_transfer_input_code is not matched by id 95's tag.
            case  LAYOUT_ACTIVITYTRANSFERINPUTCODE: {
                if ("layout/activity_transfer_input_code_0".equals(tag)) {
                    return new ActivityTransferInputCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_input_code is invalid. Received: " + tag);
            }
            // Id 97: 96 / 50 = 1. activity_upload_image_buy_for_me binds only through its exact
            // tag.
            case  LAYOUT_ACTIVITYUPLOADIMAGEBUYFORME: {
                if ("layout/activity_upload_image_buy_for_me_0".equals(tag)) {
                    return new ActivityUploadImageBuyForMeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_image_buy_for_me is invalid. Received: " + tag);
            }
            // Id 98: 97 / 50 = 1. activity_user_info is adjacent to activity_user_log at 99.
            case  LAYOUT_ACTIVITYUSERINFO: {
                if ("layout/activity_user_info_0".equals(tag)) {
                    return new ActivityUserInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
            }
            // Id 99: 98 / 50 = 1. activity_user_log; "log" sorts after "info".
            case  LAYOUT_ACTIVITYUSERLOG: {
                if ("layout/activity_user_log_0".equals(tag)) {
                    return new ActivityUserLogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_log is invalid. Received: " + tag);
            }
            // Id 100 closes bucket 1: 99 / 50 = 1. Id 101 gives 100 / 50 = 2 and goes to
            // createThirdLayoutBinding.
            case  LAYOUT_ACTIVITYVERSIONINFO: {
                if ("layout/activity_version_info_0".equals(tag)) {
                    return new ActivityVersionInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_version_info is invalid. Received: " + tag);
            }
        }
        // Returned for an id outside 51 to 100. getDataBinder never sends such an id here.
        return null;
    }

    /**
     * Handles local ids 101 to 150, bucket 2, which span the last activity layouts, the custom_
     * layouts and most dialog_ layouts. An exact tag match builds the binding, a wrong tag throws,
     * and an unlisted id returns null.
     */
    public final ViewDataBinding createThirdLayoutBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 101 opens bucket 2: (101 - 1) / 50 = 2. activity_withdraw is the first of three
            // withdraw layouts here.
            case  LAYOUT_ACTIVITYWITHDRAW: {
                if ("layout/activity_withdraw_0".equals(tag)) {
                    return new ActivityWithdrawBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
            }
            // Id 102: 101 / 50 = 2. activity_withdraw_success comes before
            // activity_withdrawal_account (103) because '_' sorts before 'a'.
            case  LAYOUT_ACTIVITYWITHDRAWSUCCESS: {
                if ("layout/activity_withdraw_success_0".equals(tag)) {
                    return new ActivityWithdrawSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw_success is invalid. Received: " + tag);
            }
            // Id 103: 102 / 50 = 2. activity_withdrawal_account does not accept id 101's or id
            // 102's tag.
            case  LAYOUT_ACTIVITYWITHDRAWALACCOUNT: {
                if ("layout/activity_withdrawal_account_0".equals(tag)) {
                    return new ActivityWithdrawalAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdrawal_account is invalid. Received: " + tag);
            }
            // Id 104: 103 / 50 = 2. activity_work_statistics_tip is the last layout whose name
            // begins with activity_.
            case  LAYOUT_ACTIVITYWORKSTATISTICSTIP: {
                if ("layout/activity_work_statistics_tip_0".equals(tag)) {
                    return new ActivityWorkStatisticsTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_work_statistics_tip is invalid. Received: " + tag);
            }
            // Id 105: 104 / 50 = 2. The expected tag and the thrown message use
            // actvity_city_balance_details exactly as spelled in the layout name.
            case  LAYOUT_ACTVITYCITYBALANCEDETAILS: {
                if ("layout/actvity_city_balance_details_0".equals(tag)) {
                    return new ActvityCityBalanceDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for actvity_city_balance_details is invalid. Received: " + tag);
            }
            // Id 106: 105 / 50 = 2. custom_balance_dialog opens the custom_ group, which runs
            // through id 127.
            case  LAYOUT_CUSTOMBALANCEDIALOG: {
                if ("layout/custom_balance_dialog_0".equals(tag)) {
                    return new CustomBalanceDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_balance_dialog is invalid. Received: " + tag);
            }
            // Id 107: 106 / 50 = 2. custom_business_type binds only through its own tag.
            case  LAYOUT_CUSTOMBUSINESSTYPE: {
                if ("layout/custom_business_type_0".equals(tag)) {
                    return new CustomBusinessTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_business_type is invalid. Received: " + tag);
            }
            // Id 108: 107 / 50 = 2. custom_calendar_dialog; a mismatch message names this layout
            // and the received tag.
            case  LAYOUT_CUSTOMCALENDARDIALOG: {
                if ("layout/custom_calendar_dialog_0".equals(tag)) {
                    return new CustomCalendarDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_calendar_dialog is invalid. Received: " + tag);
            }
            // Id 109: 108 / 50 = 2. custom_city_wallet_type is distinct from
            // view_wallet_content_item at 258.
            case  LAYOUT_CUSTOMCITYWALLETTYPE: {
                if ("layout/custom_city_wallet_type_0".equals(tag)) {
                    return new CustomCityWalletTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_city_wallet_type is invalid. Received: " + tag);
            }
            // Id 110: 109 / 50 = 2. custom_dialog_exception is a custom_ layout, so it is numbered
            // with that group and not among the dialog_ names.
            case  LAYOUT_CUSTOMDIALOGEXCEPTION: {
                if ("layout/custom_dialog_exception_0".equals(tag)) {
                    return new CustomDialogExceptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_exception is invalid. Received: " + tag);
            }
            // Id 111: 110 / 50 = 2. The expected tag uses custom_dy_sence exactly as the layout
            // name spells it.
            case  LAYOUT_CUSTOMDYSENCE: {
                if ("layout/custom_dy_sence_0".equals(tag)) {
                    return new CustomDySenceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dy_sence is invalid. Received: " + tag);
            }
            // Id 112: 111 / 50 = 2. custom_grabbing_order_qualification; an exact match is
            // required on this long tag.
            case  LAYOUT_CUSTOMGRABBINGORDERQUALIFICATION: {
                if ("layout/custom_grabbing_order_qualification_0".equals(tag)) {
                    return new CustomGrabbingOrderQualificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_grabbing_order_qualification is invalid. Received: " + tag);
            }
            // Id 113: 112 / 50 = 2. custom_head; no other layout name here extends it, yet the
            // match is still exact.
            case  LAYOUT_CUSTOMHEAD: {
                if ("layout/custom_head_0".equals(tag)) {
                    return new CustomHeadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_head is invalid. Received: " + tag);
            }
            // Id 114: 113 / 50 = 2. custom_offline_training_step; view_offline_training (238) and
            // dialog_offline_train_enroll_success (151) are separate.
            case  LAYOUT_CUSTOMOFFLINETRAININGSTEP: {
                if ("layout/custom_offline_training_step_0".equals(tag)) {
                    return new CustomOfflineTrainingStepBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_offline_training_step is invalid. Received: " + tag);
            }
            // Id 115: 114 / 50 = 2. custom_pay_item_view is distinct from view_pay_item at 251 in
            // bucket 5.
            case  LAYOUT_CUSTOMPAYITEMVIEW: {
                if ("layout/custom_pay_item_view_0".equals(tag)) {
                    return new CustomPayItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_pay_item_view is invalid. Received: " + tag);
            }
            // Id 116: 115 / 50 = 2. custom_phone_list_dialog; view_phone_item (254) is its own
            // case later.
            case  LAYOUT_CUSTOMPHONELISTDIALOG: {
                if ("layout/custom_phone_list_dialog_0".equals(tag)) {
                    return new CustomPhoneListDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_phone_list_dialog is invalid. Received: " + tag);
            }
            // Id 117: 116 / 50 = 2. custom_price_breakdown builds a new binding each call.
            case  LAYOUT_CUSTOMPRICEBREAKDOWN: {
                if ("layout/custom_price_breakdown_0".equals(tag)) {
                    return new CustomPriceBreakdownBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_price_breakdown is invalid. Received: " + tag);
            }
            // Id 118: 117 / 50 = 2. custom_report_exception; compare ids 74 and 207 for the other
            // report_exception layouts.
            case  LAYOUT_CUSTOMREPORTEXCEPTION: {
                if ("layout/custom_report_exception_0".equals(tag)) {
                    return new CustomReportExceptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_report_exception is invalid. Received: " + tag);
            }
            // Id 119: 118 / 50 = 2. custom_sel_driver_time comes before custom_select_floor (120)
            // because '_' sorts before 'e'.
            case  LAYOUT_CUSTOMSELDRIVERTIME: {
                if ("layout/custom_sel_driver_time_0".equals(tag)) {
                    return new CustomSelDriverTimeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_sel_driver_time is invalid. Received: " + tag);
            }
            // Id 120: 119 / 50 = 2. custom_select_floor; item_select_floor at 208 is a different
            // layout.
            case  LAYOUT_CUSTOMSELECTFLOOR: {
                if ("layout/custom_select_floor_0".equals(tag)) {
                    return new CustomSelectFloorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_select_floor is invalid. Received: " + tag);
            }
            // Id 121: 120 / 50 = 2. custom_setting_content_layout, then
            // custom_setting_switch_box_layout at 122, since 'c' precedes 's'.
            case  LAYOUT_CUSTOMSETTINGCONTENTLAYOUT: {
                if ("layout/custom_setting_content_layout_0".equals(tag)) {
                    return new CustomSettingContentLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_setting_content_layout is invalid. Received: " + tag);
            }
            // Id 122: 121 / 50 = 2. custom_setting_switch_box_layout accepts only its own tag.
            case  LAYOUT_CUSTOMSETTINGSWITCHBOXLAYOUT: {
                if ("layout/custom_setting_switch_box_layout_0".equals(tag)) {
                    return new CustomSettingSwitchBoxLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_setting_switch_box_layout is invalid. Received: " + tag);
            }
            // Id 123: 122 / 50 = 2. custom_sex follows the setting layouts because "sex" sorts
            // after "set".
            case  LAYOUT_CUSTOMSEX: {
                if ("layout/custom_sex_0".equals(tag)) {
                    return new CustomSexBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_sex is invalid. Received: " + tag);
            }
            // Id 124: 123 / 50 = 2. custom_take_order_dialog binds only on an exact match.
            case  LAYOUT_CUSTOMTAKEORDERDIALOG: {
                if ("layout/custom_take_order_dialog_0".equals(tag)) {
                    return new CustomTakeOrderDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_take_order_dialog is invalid. Received: " + tag);
            }
            // Id 125: 124 / 50 = 2. fragment_time_of_appointment (184) and
            // item_time_of_appointment (214) are separate from custom_time_of_appointment.
            case  LAYOUT_CUSTOMTIMEOFAPPOINTMENT: {
                if ("layout/custom_time_of_appointment_0".equals(tag)) {
                    return new CustomTimeOfAppointmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_time_of_appointment is invalid. Received: " + tag);
            }
            // Id 126: 125 / 50 = 2. custom_view_car_photo_content comes before
            // custom_view_upload_photo_content (127) by name order.
            case  LAYOUT_CUSTOMVIEWCARPHOTOCONTENT: {
                if ("layout/custom_view_car_photo_content_0".equals(tag)) {
                    return new CustomViewCarPhotoContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_view_car_photo_content is invalid. Received: " + tag);
            }
            // Id 127: 126 / 50 = 2. custom_view_upload_photo_content is the last custom_ layout.
            case  LAYOUT_CUSTOMVIEWUPLOADPHOTOCONTENT: {
                if ("layout/custom_view_upload_photo_content_0".equals(tag)) {
                    return new CustomViewUploadPhotoContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_view_upload_photo_content is invalid. Received: " + tag);
            }
            // Id 128: 127 / 50 = 2. dialog_account_error opens the dialog_ group, which continues
            // into bucket 3.
            case  LAYOUT_DIALOGACCOUNTERROR: {
                if ("layout/dialog_account_error_0".equals(tag)) {
                    return new DialogAccountErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_account_error is invalid. Received: " + tag);
            }
            // Id 129: 128 / 50 = 2. dialog_advert binds through this case only.
            case  LAYOUT_DIALOGADVERT: {
                if ("layout/dialog_advert_0".equals(tag)) {
                    return new DialogAdvertBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_advert is invalid. Received: " + tag);
            }
            // Id 130: 129 / 50 = 2. dialog_agreement_layout; id 131 inserts _notify and needs its
            // own tag.
            case  LAYOUT_DIALOGAGREEMENTLAYOUT: {
                if ("layout/dialog_agreement_layout_0".equals(tag)) {
                    return new DialogAgreementLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement_layout is invalid. Received: " + tag);
            }
            // Id 131: 130 / 50 = 2. dialog_agreement_notify_layout is not matched by id 130's tag.
            case  LAYOUT_DIALOGAGREEMENTNOTIFYLAYOUT: {
                if ("layout/dialog_agreement_notify_layout_0".equals(tag)) {
                    return new DialogAgreementNotifyLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement_notify_layout is invalid. Received: " + tag);
            }
            // Id 132: 131 / 50 = 2. dialog_back_layout throws for any other tag.
            case  LAYOUT_DIALOGBACKLAYOUT: {
                if ("layout/dialog_back_layout_0".equals(tag)) {
                    return new DialogBackLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_back_layout is invalid. Received: " + tag);
            }
            // Id 133: 132 / 50 = 2. dialog_base_bind_wx_layout comes before
            // dialog_base_bond_hint_layout (134) because 'i' precedes 'o'.
            case  LAYOUT_DIALOGBASEBINDWXLAYOUT: {
                if ("layout/dialog_base_bind_wx_layout_0".equals(tag)) {
                    return new DialogBaseBindWxLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_base_bind_wx_layout is invalid. Received: " + tag);
            }
            // Id 134: 133 / 50 = 2. dialog_base_bond_hint_layout, then dialog_base_layout at 135,
            // since "bo" sorts before "la".
            case  LAYOUT_DIALOGBASEBONDHINTLAYOUT: {
                if ("layout/dialog_base_bond_hint_layout_0".equals(tag)) {
                    return new DialogBaseBondHintLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_base_bond_hint_layout is invalid. Received: " + tag);
            }
            // Id 135: 134 / 50 = 2. dialog_base_layout; the longer dialog_base_ tags of 133 and
            // 134 do not match it.
            case  LAYOUT_DIALOGBASELAYOUT: {
                if ("layout/dialog_base_layout_0".equals(tag)) {
                    return new DialogBaseLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
            }
            // Id 136: 135 / 50 = 2. dialog_car_info; dialog_select_car at 153 is a different
            // layout.
            case  LAYOUT_DIALOGCARINFO: {
                if ("layout/dialog_car_info_0".equals(tag)) {
                    return new DialogCarInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_car_info is invalid. Received: " + tag);
            }
            // Id 137: 136 / 50 = 2. dialog_check_equipment_layout comes before the check_worker
            // layouts because 'e' precedes 'w'.
            case  LAYOUT_DIALOGCHECKEQUIPMENTLAYOUT: {
                if ("layout/dialog_check_equipment_layout_0".equals(tag)) {
                    return new DialogCheckEquipmentLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_check_equipment_layout is invalid. Received: " + tag);
            }
            // Id 138: 137 / 50 = 2. dialog_check_worker_fail_layout is the first of three
            // check_worker layouts, ids 138 to 140.
            case  LAYOUT_DIALOGCHECKWORKERFAILLAYOUT: {
                if ("layout/dialog_check_worker_fail_layout_0".equals(tag)) {
                    return new DialogCheckWorkerFailLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_check_worker_fail_layout is invalid. Received: " + tag);
            }
            // Id 139: 138 / 50 = 2. dialog_check_worker_success_layout accepts only its own tag.
            case  LAYOUT_DIALOGCHECKWORKERSUCCESSLAYOUT: {
                if ("layout/dialog_check_worker_success_layout_0".equals(tag)) {
                    return new DialogCheckWorkerSuccessLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_check_worker_success_layout is invalid. Received: " + tag);
            }
            // Id 140: 139 / 50 = 2. dialog_check_worker_time_out_layout; "time" sorts after
            // "success".
            case  LAYOUT_DIALOGCHECKWORKERTIMEOUTLAYOUT: {
                if ("layout/dialog_check_worker_time_out_layout_0".equals(tag)) {
                    return new DialogCheckWorkerTimeOutLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_check_worker_time_out_layout is invalid. Received: " + tag);
            }
            // Id 141: 140 / 50 = 2. dialog_city_captain_insure_arrears_layout; the other arrears
            // dialogs are at 154 and 157.
            case  LAYOUT_DIALOGCITYCAPTAININSUREARREARSLAYOUT: {
                if ("layout/dialog_city_captain_insure_arrears_layout_0".equals(tag)) {
                    return new DialogCityCaptainInsureArrearsLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_city_captain_insure_arrears_layout is invalid. Received: " + tag);
            }
            // Id 142: 141 / 50 = 2. dialog_go_register_layout binds only on an exact match.
            case  LAYOUT_DIALOGGOREGISTERLAYOUT: {
                if ("layout/dialog_go_register_layout_0".equals(tag)) {
                    return new DialogGoRegisterLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_go_register_layout is invalid. Received: " + tag);
            }
            // Id 143: 142 / 50 = 2. dialog_help_buy_tip_layout is separate from the help_buy views
            // at 225, 226 and 244.
            case  LAYOUT_DIALOGHELPBUYTIPLAYOUT: {
                if ("layout/dialog_help_buy_tip_layout_0".equals(tag)) {
                    return new DialogHelpBuyTipLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_help_buy_tip_layout is invalid. Received: " + tag);
            }
            // Id 144: 143 / 50 = 2. dialog_img_code throws IllegalArgumentException for any other
            // tag.
            case  LAYOUT_DIALOGIMGCODE: {
                if ("layout/dialog_img_code_0".equals(tag)) {
                    return new DialogImgCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_img_code is invalid. Received: " + tag);
            }
            // Id 145: 144 / 50 = 2. dialog_input_id_number_tip follows dialog_img_code because
            // "in" sorts after "im".
            case  LAYOUT_DIALOGINPUTIDNUMBERTIP: {
                if ("layout/dialog_input_id_number_tip_0".equals(tag)) {
                    return new DialogInputIdNumberTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_input_id_number_tip is invalid. Received: " + tag);
            }
            // Id 146: 145 / 50 = 2. dialog_insurance_order_tip_layout comes after 145 because
            // "ins" sorts after "inp".
            case  LAYOUT_DIALOGINSURANCEORDERTIPLAYOUT: {
                if ("layout/dialog_insurance_order_tip_layout_0".equals(tag)) {
                    return new DialogInsuranceOrderTipLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_insurance_order_tip_layout is invalid. Received: " + tag);
            }
            // Id 147: 146 / 50 = 2. dialog_join_insurance_layout binds through this case only.
            case  LAYOUT_DIALOGJOININSURANCELAYOUT: {
                if ("layout/dialog_join_insurance_layout_0".equals(tag)) {
                    return new DialogJoinInsuranceLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_join_insurance_layout is invalid. Received: " + tag);
            }
            // Id 148: 147 / 50 = 2. The expected tag uses dialog_ksh_layout exactly as the layout
            // name spells it.
            case  LAYOUT_DIALOGKSHLAYOUT: {
                if ("layout/dialog_ksh_layout_0".equals(tag)) {
                    return new DialogKshLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ksh_layout is invalid. Received: " + tag);
            }
            // Id 149: 148 / 50 = 2. dialog_log_off_tip_layout is the second-to-last id of this
            // method.
            case  LAYOUT_DIALOGLOGOFFTIPLAYOUT: {
                if ("layout/dialog_log_off_tip_layout_0".equals(tag)) {
                    return new DialogLogOffTipLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_log_off_tip_layout is invalid. Received: " + tag);
            }
            // Id 150 closes bucket 2: 149 / 50 = 2. Id 151, dialog_offline_train_enroll_success,
            // gives 150 / 50 = 3 and belongs to createFourthLayoutBinding.
            case  LAYOUT_DIALOGMAP: {
                if ("layout/dialog_map_0".equals(tag)) {
                    return new DialogMapBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_map is invalid. Received: " + tag);
            }
        }
        // Returned for an id outside 101 to 150. getDataBinder never sends such an id here.
        return null;
    }

    /**
     * Handles local ids 151 to 200, bucket 3: the rest of the dialog_ layouts, the fragment_
     * layouts and the first item_ layouts. It follows the same steps as the other create methods:
     * exact match builds, a wrong tag throws, an unlisted id returns null.
     */
    public final ViewDataBinding createFourthLayoutBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 151 opens bucket 3: (151 - 1) / 50 = 3. dialog_offline_train_enroll_success binds
            // only on its exact tag.
            case  LAYOUT_DIALOGOFFLINETRAINENROLLSUCCESS: {
                if ("layout/dialog_offline_train_enroll_success_0".equals(tag)) {
                    return new DialogOfflineTrainEnrollSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_offline_train_enroll_success is invalid. Received: " + tag);
            }
            // Id 152: 151 / 50 = 3. dialog_order_process; a mismatch message names this layout.
            case  LAYOUT_DIALOGORDERPROCESS: {
                if ("layout/dialog_order_process_0".equals(tag)) {
                    return new DialogOrderProcessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_order_process is invalid. Received: " + tag);
            }
            // Id 153: 152 / 50 = 3. dialog_select_car, distinct from dialog_car_info at 136.
            case  LAYOUT_DIALOGSELECTCAR: {
                if ("layout/dialog_select_car_0".equals(tag)) {
                    return new DialogSelectCarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_car is invalid. Received: " + tag);
            }
            // Id 154: 153 / 50 = 3. dialog_show_by_order_insurance_arrears comes before
            // dialog_show_can_not_withdraw because 'b' precedes 'c'.
            case  LAYOUT_DIALOGSHOWBYORDERINSURANCEARREARS: {
                if ("layout/dialog_show_by_order_insurance_arrears_0".equals(tag)) {
                    return new DialogShowByOrderInsuranceArrearsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_show_by_order_insurance_arrears is invalid. Received: " + tag);
            }
            // Id 155: 154 / 50 = 3. dialog_show_can_not_withdraw throws for any other tag.
            case  LAYOUT_DIALOGSHOWCANNOTWITHDRAW: {
                if ("layout/dialog_show_can_not_withdraw_0".equals(tag)) {
                    return new DialogShowCanNotWithdrawBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_show_can_not_withdraw is invalid. Received: " + tag);
            }
            // Id 156: 155 / 50 = 3. dialog_show_grabbing_order_tip_layout accepts only its own
            // tag.
            case  LAYOUT_DIALOGSHOWGRABBINGORDERTIPLAYOUT: {
                if ("layout/dialog_show_grabbing_order_tip_layout_0".equals(tag)) {
                    return new DialogShowGrabbingOrderTipLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_show_grabbing_order_tip_layout is invalid. Received: " + tag);
            }
            // Id 157: 156 / 50 = 3. dialog_show_insurance_arrears is separate from the by_order
            // variant at 154.
            case  LAYOUT_DIALOGSHOWINSURANCEARREARS: {
                if ("layout/dialog_show_insurance_arrears_0".equals(tag)) {
                    return new DialogShowInsuranceArrearsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_show_insurance_arrears is invalid. Received: " + tag);
            }
            // Id 158: 157 / 50 = 3. dialog_sign_agreement_tip_layout; activity_sign_agreement is
            // at 87.
            case  LAYOUT_DIALOGSIGNAGREEMENTTIPLAYOUT: {
                if ("layout/dialog_sign_agreement_tip_layout_0".equals(tag)) {
                    return new DialogSignAgreementTipLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sign_agreement_tip_layout is invalid. Received: " + tag);
            }
            // Id 159: 158 / 50 = 3. dialog_transfer_order_layout comes before the with_worker_info
            // variant at 160 because 'l' precedes 'w'.
            case  LAYOUT_DIALOGTRANSFERORDERLAYOUT: {
                if ("layout/dialog_transfer_order_layout_0".equals(tag)) {
                    return new DialogTransferOrderLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_transfer_order_layout is invalid. Received: " + tag);
            }
            // Id 160: 159 / 50 = 3. dialog_transfer_order_with_worker_info does not accept id
            // 159's tag.
            case  LAYOUT_DIALOGTRANSFERORDERWITHWORKERINFO: {
                if ("layout/dialog_transfer_order_with_worker_info_0".equals(tag)) {
                    return new DialogTransferOrderWithWorkerInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_transfer_order_with_worker_info is invalid. Received: " + tag);
            }
            // Id 161: 160 / 50 = 3. diolog_same_city is used exactly as spelled; it sorts after
            // every dialog_ name because "dio" follows "dia".
            case  LAYOUT_DIOLOGSAMECITY: {
                if ("layout/diolog_same_city_0".equals(tag)) {
                    return new DiologSameCityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for diolog_same_city is invalid. Received: " + tag);
            }
            // Id 162: 161 / 50 = 3. fragment_activities opens the fragment_ group, which runs
            // through 184. activity_activities is at id 1.
            case  LAYOUT_FRAGMENTACTIVITIES: {
                if ("layout/fragment_activities_0".equals(tag)) {
                    return new FragmentActivitiesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
            }
            // Id 163: 162 / 50 = 3. fragment_balance_details_fine is the first of seven
            // balance_details fragments, ids 163 to 169.
            case  LAYOUT_FRAGMENTBALANCEDETAILSFINE: {
                if ("layout/fragment_balance_details_fine_0".equals(tag)) {
                    return new FragmentBalanceDetailsFineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_details_fine is invalid. Received: " + tag);
            }
            // Id 164: 163 / 50 = 3. fragment_balance_details_income binds through this case only.
            case  LAYOUT_FRAGMENTBALANCEDETAILSINCOME: {
                if ("layout/fragment_balance_details_income_0".equals(tag)) {
                    return new FragmentBalanceDetailsIncomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_details_income is invalid. Received: " + tag);
            }
            // Id 165: 164 / 50 = 3. fragment_balance_details_insurance follows income because
            // "ins" sorts after "inc".
            case  LAYOUT_FRAGMENTBALANCEDETAILSINSURANCE: {
                if ("layout/fragment_balance_details_insurance_0".equals(tag)) {
                    return new FragmentBalanceDetailsInsuranceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_details_insurance is invalid. Received: " + tag);
            }
            // Id 166: 165 / 50 = 3. fragment_balance_details_public throws
            // IllegalArgumentException on a wrong tag.
            case  LAYOUT_FRAGMENTBALANCEDETAILSPUBLIC: {
                if ("layout/fragment_balance_details_public_0".equals(tag)) {
                    return new FragmentBalanceDetailsPublicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_details_public is invalid. Received: " + tag);
            }
            // Id 167: 166 / 50 = 3. fragment_balance_details_reward accepts only its own tag.
            case  LAYOUT_FRAGMENTBALANCEDETAILSREWARD: {
                if ("layout/fragment_balance_details_reward_0".equals(tag)) {
                    return new FragmentBalanceDetailsRewardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_details_reward is invalid. Received: " + tag);
            }
            // Id 168: 167 / 50 = 3. fragment_balance_details_withdrawal; id 169 extends the name
            // with _return.
            case  LAYOUT_FRAGMENTBALANCEDETAILSWITHDRAWAL: {
                if ("layout/fragment_balance_details_withdrawal_0".equals(tag)) {
                    return new FragmentBalanceDetailsWithdrawalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_details_withdrawal is invalid. Received: " + tag);
            }
            // Id 169: 168 / 50 = 3. fragment_balance_details_withdrawal_return rejects id 168's
            // shorter tag.
            case  LAYOUT_FRAGMENTBALANCEDETAILSWITHDRAWALRETURN: {
                if ("layout/fragment_balance_details_withdrawal_return_0".equals(tag)) {
                    return new FragmentBalanceDetailsWithdrawalReturnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance_details_withdrawal_return is invalid. Received: " + tag);
            }
            // Id 170: 169 / 50 = 3. fragment_driver_car_info_register comes before
            // fragment_driver_register because 'c' precedes 'r'.
            case  LAYOUT_FRAGMENTDRIVERCARINFOREGISTER: {
                if ("layout/fragment_driver_car_info_register_0".equals(tag)) {
                    return new FragmentDriverCarInfoRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_driver_car_info_register is invalid. Received: " + tag);
            }
            // Id 171: 170 / 50 = 3. fragment_driver_register; activity_driver_register is id 27 in
            // bucket 0.
            case  LAYOUT_FRAGMENTDRIVERREGISTER: {
                if ("layout/fragment_driver_register_0".equals(tag)) {
                    return new FragmentDriverRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_driver_register is invalid. Received: " + tag);
            }
            // Id 172: 171 / 50 = 3. fragment_grabbing; several item_grabbing layouts follow at 194
            // to 197.
            case  LAYOUT_FRAGMENTGRABBING: {
                if ("layout/fragment_grabbing_0".equals(tag)) {
                    return new FragmentGrabbingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_grabbing is invalid. Received: " + tag);
            }
            // Id 173: 172 / 50 = 3. fragment_historical_orders is separate from ids 31 and 198.
            case  LAYOUT_FRAGMENTHISTORICALORDERS: {
                if ("layout/fragment_historical_orders_0".equals(tag)) {
                    return new FragmentHistoricalOrdersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_historical_orders is invalid. Received: " + tag);
            }
            // Id 174: 173 / 50 = 3. fragment_insurance_policy_data; activity_insurance_policy is
            // id 37.
            case  LAYOUT_FRAGMENTINSURANCEPOLICYDATA: {
                if ("layout/fragment_insurance_policy_data_0".equals(tag)) {
                    return new FragmentInsurancePolicyDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_insurance_policy_data is invalid. Received: " + tag);
            }
            // Id 175: 174 / 50 = 3. fragment_member_bill comes before fragment_member_data (176)
            // because 'b' precedes 'd'.
            case  LAYOUT_FRAGMENTMEMBERBILL: {
                if ("layout/fragment_member_bill_0".equals(tag)) {
                    return new FragmentMemberBillBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_bill is invalid. Received: " + tag);
            }
            // Id 176: 175 / 50 = 3. fragment_member_data accepts only its own tag.
            case  LAYOUT_FRAGMENTMEMBERDATA: {
                if ("layout/fragment_member_data_0".equals(tag)) {
                    return new FragmentMemberDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_data is invalid. Received: " + tag);
            }
            // Id 177: 176 / 50 = 3. fragment_orders; ids 178 and 179 extend the name and have
            // their own cases.
            case  LAYOUT_FRAGMENTORDERS: {
                if ("layout/fragment_orders_0".equals(tag)) {
                    return new FragmentOrdersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
            }
            // Id 178: 177 / 50 = 3. fragment_orders_history is not matched by the fragment_orders
            // tag.
            case  LAYOUT_FRAGMENTORDERSHISTORY: {
                if ("layout/fragment_orders_history_0".equals(tag)) {
                    return new FragmentOrdersHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_orders_history is invalid. Received: " + tag);
            }
            // Id 179: 178 / 50 = 3. fragment_orders_tab; "tab" sorts after "history".
            case  LAYOUT_FRAGMENTORDERSTAB: {
                if ("layout/fragment_orders_tab_0".equals(tag)) {
                    return new FragmentOrdersTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_orders_tab is invalid. Received: " + tag);
            }
            // Id 180: 179 / 50 = 3. fragment_register, distinct from activity_register at 71.
            case  LAYOUT_FRAGMENTREGISTER: {
                if ("layout/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            }
            // Id 181: 180 / 50 = 3. fragment_route_order_list binds only on an exact match.
            case  LAYOUT_FRAGMENTROUTEORDERLIST: {
                if ("layout/fragment_route_order_list_0".equals(tag)) {
                    return new FragmentRouteOrderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_route_order_list is invalid. Received: " + tag);
            }
            // Id 182: 181 / 50 = 3. fragment_set_meal; the item_store_set_meal layouts at 209 and
            // 210 are separate.
            case  LAYOUT_FRAGMENTSETMEAL: {
                if ("layout/fragment_set_meal_0".equals(tag)) {
                    return new FragmentSetMealBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_meal is invalid. Received: " + tag);
            }
            // Id 183: 182 / 50 = 3. The expected tag uses fragment_studyinfo_not_enroll_list
            // exactly as the layout name spells it.
            case  LAYOUT_FRAGMENTSTUDYINFONOTENROLLLIST: {
                if ("layout/fragment_studyinfo_not_enroll_list_0".equals(tag)) {
                    return new FragmentStudyinfoNotEnrollListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_studyinfo_not_enroll_list is invalid. Received: " + tag);
            }
            // Id 184: 183 / 50 = 3. fragment_time_of_appointment is the last fragment_ layout.
            case  LAYOUT_FRAGMENTTIMEOFAPPOINTMENT: {
                if ("layout/fragment_time_of_appointment_0".equals(tag)) {
                    return new FragmentTimeOfAppointmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_of_appointment is invalid. Received: " + tag);
            }
            // Id 185: 184 / 50 = 3. item_address_map opens the item_ group, which continues into
            // bucket 4.
            case  LAYOUT_ITEMADDRESSMAP: {
                if ("layout/item_address_map_0".equals(tag)) {
                    return new ItemAddressMapBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_address_map is invalid. Received: " + tag);
            }
            // Id 186: 185 / 50 = 3. item_appeal; id 187 adds _can and has its own case.
            case  LAYOUT_ITEMAPPEAL: {
                if ("layout/item_appeal_0".equals(tag)) {
                    return new ItemAppealBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_appeal is invalid. Received: " + tag);
            }
            // Id 187: 186 / 50 = 3. item_appeal_can rejects the shorter item_appeal tag.
            case  LAYOUT_ITEMAPPEALCAN: {
                if ("layout/item_appeal_can_0".equals(tag)) {
                    return new ItemAppealCanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_appeal_can is invalid. Received: " + tag);
            }
            // Id 188: 187 / 50 = 3. item_balance_details_withdrawal comes before item_balance_list
            // because 'd' precedes 'l'.
            case  LAYOUT_ITEMBALANCEDETAILSWITHDRAWAL: {
                if ("layout/item_balance_details_withdrawal_0".equals(tag)) {
                    return new ItemBalanceDetailsWithdrawalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_balance_details_withdrawal is invalid. Received: " + tag);
            }
            // Id 189: 188 / 50 = 3. item_balance_list binds through this case only.
            case  LAYOUT_ITEMBALANCELIST: {
                if ("layout/item_balance_list_0".equals(tag)) {
                    return new ItemBalanceListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_balance_list is invalid. Received: " + tag);
            }
            // Id 190: 189 / 50 = 3. item_bond; a tag for any other layout throws.
            case  LAYOUT_ITEMBOND: {
                if ("layout/item_bond_0".equals(tag)) {
                    return new ItemBondBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bond is invalid. Received: " + tag);
            }
            // Id 191: 190 / 50 = 3. item_city_payment_details; activity_city_payment_list is id
            // 21.
            case  LAYOUT_ITEMCITYPAYMENTDETAILS: {
                if ("layout/item_city_payment_details_0".equals(tag)) {
                    return new ItemCityPaymentDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_city_payment_details is invalid. Received: " + tag);
            }
            // Id 192: 191 / 50 = 3. item_express_order_overflow_list; id 193 extends it with
            // _calculate_price.
            case  LAYOUT_ITEMEXPRESSORDEROVERFLOWLIST: {
                if ("layout/item_express_order_overflow_list_0".equals(tag)) {
                    return new ItemExpressOrderOverflowListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_express_order_overflow_list is invalid. Received: " + tag);
            }
            // Id 193: 192 / 50 = 3. The longest tag in this method; it must match character for
            // character.
            case  LAYOUT_ITEMEXPRESSORDEROVERFLOWLISTCALCULATEPRICE: {
                if ("layout/item_express_order_overflow_list_calculate_price_0".equals(tag)) {
                    return new ItemExpressOrderOverflowListCalculatePriceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_express_order_overflow_list_calculate_price is invalid. Received: " + tag);
            }
            // Id 194: 193 / 50 = 3. item_grabbing; ids 195 to 197 extend the name and need their
            // own tags.
            case  LAYOUT_ITEMGRABBING: {
                if ("layout/item_grabbing_0".equals(tag)) {
                    return new ItemGrabbingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_grabbing is invalid. Received: " + tag);
            }
            // Id 195: 194 / 50 = 3. item_grabbing_new comes before item_grabbing_now because 'e'
            // precedes 'o'.
            case  LAYOUT_ITEMGRABBINGNEW: {
                if ("layout/item_grabbing_new_0".equals(tag)) {
                    return new ItemGrabbingNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_grabbing_new is invalid. Received: " + tag);
            }
            // Id 196: 195 / 50 = 3. item_grabbing_now is not matched by item_grabbing_new's tag,
            // though the two differ by one letter.
            case  LAYOUT_ITEMGRABBINGNOW: {
                if ("layout/item_grabbing_now_0".equals(tag)) {
                    return new ItemGrabbingNowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_grabbing_now is invalid. Received: " + tag);
            }
            // Id 197: 196 / 50 = 3. item_grabbing_order comes after _now because "or" sorts after
            // "no".
            case  LAYOUT_ITEMGRABBINGORDER: {
                if ("layout/item_grabbing_order_0".equals(tag)) {
                    return new ItemGrabbingOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_grabbing_order is invalid. Received: " + tag);
            }
            // Id 198: 197 / 50 = 3. item_historical_orders; see ids 31 and 173 for the other
            // historical_orders layouts.
            case  LAYOUT_ITEMHISTORICALORDERS: {
                if ("layout/item_historical_orders_0".equals(tag)) {
                    return new ItemHistoricalOrdersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_historical_orders is invalid. Received: " + tag);
            }
            // Id 199: 198 / 50 = 3. item_order; item_order_analog_data at 200 extends the name.
            case  LAYOUT_ITEMORDER: {
                if ("layout/item_order_0".equals(tag)) {
                    return new ItemOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
            }
            // Id 200 closes bucket 3: 199 / 50 = 3. Id 201, item_order_cancel, gives 200 / 50 = 4
            // and moves to createFifthLayoutBinding.
            case  LAYOUT_ITEMORDERANALOGDATA: {
                if ("layout/item_order_analog_data_0".equals(tag)) {
                    return new ItemOrderAnalogDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_order_analog_data is invalid. Received: " + tag);
            }
        }
        // Returned for an id outside 151 to 200. getDataBinder never sends such an id here.
        return null;
    }

    /**
     * Handles local ids 201 to 250, bucket 4: the remaining item_ layouts, a few single layouts,
     * and most view_ layouts. An exact tag match constructs the binding, a wrong tag throws
     * IllegalArgumentException, and an unlisted id returns null.
     */
    public final ViewDataBinding createFifthLayoutBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 201 opens bucket 4: (201 - 1) / 50 = 4. item_order_cancel; activity_order_cancel
            // is id 50.
            case  LAYOUT_ITEMORDERCANCEL: {
                if ("layout/item_order_cancel_0".equals(tag)) {
                    return new ItemOrderCancelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_order_cancel is invalid. Received: " + tag);
            }
            // Id 202: 201 / 50 = 4. item_order_history comes before item_orders_in_progress_tab
            // because '_' sorts before 's'.
            case  LAYOUT_ITEMORDERHISTORY: {
                if ("layout/item_order_history_0".equals(tag)) {
                    return new ItemOrderHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
            }
            // Id 203: 202 / 50 = 4. item_orders_in_progress_tab is the first of three item_orders_
            // layouts.
            case  LAYOUT_ITEMORDERSINPROGRESSTAB: {
                if ("layout/item_orders_in_progress_tab_0".equals(tag)) {
                    return new ItemOrdersInProgressTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_orders_in_progress_tab is invalid. Received: " + tag);
            }
            // Id 204: 203 / 50 = 4. item_orders_route_plan binds only on an exact match.
            case  LAYOUT_ITEMORDERSROUTEPLAN: {
                if ("layout/item_orders_route_plan_0".equals(tag)) {
                    return new ItemOrdersRoutePlanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_orders_route_plan is invalid. Received: " + tag);
            }
            // Id 205: 204 / 50 = 4. item_orders_tab is separate from item_orders_in_progress_tab
            // at 203.
            case  LAYOUT_ITEMORDERSTAB: {
                if ("layout/item_orders_tab_0".equals(tag)) {
                    return new ItemOrdersTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_orders_tab is invalid. Received: " + tag);
            }
            // Id 206: 205 / 50 = 4. item_photo_img throws for any other tag.
            case  LAYOUT_ITEMPHOTOIMG: {
                if ("layout/item_photo_img_0".equals(tag)) {
                    return new ItemPhotoImgBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_photo_img is invalid. Received: " + tag);
            }
            // Id 207: 206 / 50 = 4. item_report_exception; ids 74 and 118 hold the other
            // report_exception layouts.
            case  LAYOUT_ITEMREPORTEXCEPTION: {
                if ("layout/item_report_exception_0".equals(tag)) {
                    return new ItemReportExceptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_report_exception is invalid. Received: " + tag);
            }
            // Id 208: 207 / 50 = 4. item_select_floor is distinct from custom_select_floor at 120.
            case  LAYOUT_ITEMSELECTFLOOR: {
                if ("layout/item_select_floor_0".equals(tag)) {
                    return new ItemSelectFloorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_select_floor is invalid. Received: " + tag);
            }
            // Id 209: 208 / 50 = 4. item_store_set_meal; id 210 adds _img and needs its own tag.
            case  LAYOUT_ITEMSTORESETMEAL: {
                if ("layout/item_store_set_meal_0".equals(tag)) {
                    return new ItemStoreSetMealBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_store_set_meal is invalid. Received: " + tag);
            }
            // Id 210: 209 / 50 = 4. item_store_set_meal_img rejects id 209's shorter tag.
            case  LAYOUT_ITEMSTORESETMEALIMG: {
                if ("layout/item_store_set_meal_img_0".equals(tag)) {
                    return new ItemStoreSetMealImgBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_store_set_meal_img is invalid. Received: " + tag);
            }
            // Id 211: 210 / 50 = 4. item_store_single follows the set_meal layouts because "si"
            // sorts after "se".
            case  LAYOUT_ITEMSTORESINGLE: {
                if ("layout/item_store_single_0".equals(tag)) {
                    return new ItemStoreSingleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_store_single is invalid. Received: " + tag);
            }
            // Id 212: 211 / 50 = 4. item_three_img comes before item_three_public_img because 'i'
            // precedes 'p'.
            case  LAYOUT_ITEMTHREEIMG: {
                if ("layout/item_three_img_0".equals(tag)) {
                    return new ItemThreeImgBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_three_img is invalid. Received: " + tag);
            }
            // Id 213: 212 / 50 = 4. item_three_public_img accepts only its own tag.
            case  LAYOUT_ITEMTHREEPUBLICIMG: {
                if ("layout/item_three_public_img_0".equals(tag)) {
                    return new ItemThreePublicImgBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_three_public_img is invalid. Received: " + tag);
            }
            // Id 214: 213 / 50 = 4. item_time_of_appointment is the last item_ layout.
            case  LAYOUT_ITEMTIMEOFAPPOINTMENT: {
                if ("layout/item_time_of_appointment_0".equals(tag)) {
                    return new ItemTimeOfAppointmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_time_of_appointment is invalid. Received: " + tag);
            }
            // Id 215: 214 / 50 = 4. The expected tag uses ksh_custom_dialog_register exactly as
            // the layout name spells it.
            case  LAYOUT_KSHCUSTOMDIALOGREGISTER: {
                if ("layout/ksh_custom_dialog_register_0".equals(tag)) {
                    return new KshCustomDialogRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ksh_custom_dialog_register is invalid. Received: " + tag);
            }
            // Id 216: 215 / 50 = 4. layout_empty; its tag still carries the layout/ prefix, so the
            // full string is layout/layout_empty_0.
            case  LAYOUT_LAYOUTEMPTY: {
                if ("layout/layout_empty_0".equals(tag)) {
                    return new LayoutEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
            }
            // Id 217: 216 / 50 = 4. order_done is separate from the order details done layouts at
            // 59 and 240.
            case  LAYOUT_ORDERDONE: {
                if ("layout/order_done_0".equals(tag)) {
                    return new OrderDoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for order_done is invalid. Received: " + tag);
            }
            // Id 218: 217 / 50 = 4. pop_order_analog_menu opens the three pop_ layouts;
            // item_order_analog_data is id 200.
            case  LAYOUT_POPORDERANALOGMENU: {
                if ("layout/pop_order_analog_menu_0".equals(tag)) {
                    return new PopOrderAnalogMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pop_order_analog_menu is invalid. Received: " + tag);
            }
            // Id 219: 218 / 50 = 4. pop_smart_dialog binds only on an exact match.
            case  LAYOUT_POPSMARTDIALOG: {
                if ("layout/pop_smart_dialog_0".equals(tag)) {
                    return new PopSmartDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pop_smart_dialog is invalid. Received: " + tag);
            }
            // Id 220: 219 / 50 = 4. pop_transfer_order_select_type throws for any other tag.
            case  LAYOUT_POPTRANSFERORDERSELECTTYPE: {
                if ("layout/pop_transfer_order_select_type_0".equals(tag)) {
                    return new PopTransferOrderSelectTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pop_transfer_order_select_type is invalid. Received: " + tag);
            }
            // Id 221: 220 / 50 = 4. toolbar_layout sits between the pop_ and view_ names in sort
            // order.
            case  LAYOUT_TOOLBARLAYOUT: {
                if ("layout/toolbar_layout_0".equals(tag)) {
                    return new ToolbarLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
            // Id 222: 221 / 50 = 4. view_flex_tag opens the view_ group, which runs into bucket 5.
            case  LAYOUT_VIEWFLEXTAG: {
                if ("layout/view_flex_tag_0".equals(tag)) {
                    return new ViewFlexTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_flex_tag is invalid. Received: " + tag);
            }
            // Id 223: 222 / 50 = 4. view_grabbing_item_top comes before
            // view_grabbing_order_item_top because 'i' precedes 'o'.
            case  LAYOUT_VIEWGRABBINGITEMTOP: {
                if ("layout/view_grabbing_item_top_0".equals(tag)) {
                    return new ViewGrabbingItemTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_item_top is invalid. Received: " + tag);
            }
            // Id 224: 223 / 50 = 4. view_grabbing_order_item_top accepts only its own tag.
            case  LAYOUT_VIEWGRABBINGORDERITEMTOP: {
                if ("layout/view_grabbing_order_item_top_0".equals(tag)) {
                    return new ViewGrabbingOrderItemTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_order_item_top is invalid. Received: " + tag);
            }
            // Id 225: 224 / 50 = 4. view_grabbing_type_help_buy; id 226 adds _list.
            case  LAYOUT_VIEWGRABBINGTYPEHELPBUY: {
                if ("layout/view_grabbing_type_help_buy_0".equals(tag)) {
                    return new ViewGrabbingTypeHelpBuyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_help_buy is invalid. Received: " + tag);
            }
            // Id 226: 225 / 50 = 4. view_grabbing_type_help_buy_list rejects id 225's tag.
            case  LAYOUT_VIEWGRABBINGTYPEHELPBUYLIST: {
                if ("layout/view_grabbing_type_help_buy_list_0".equals(tag)) {
                    return new ViewGrabbingTypeHelpBuyListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_help_buy_list is invalid. Received: " + tag);
            }
            // Id 227: 226 / 50 = 4. view_grabbing_type_one_key; the _list variant is id 228.
            case  LAYOUT_VIEWGRABBINGTYPEONEKEY: {
                if ("layout/view_grabbing_type_one_key_0".equals(tag)) {
                    return new ViewGrabbingTypeOneKeyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_one_key is invalid. Received: " + tag);
            }
            // Id 228: 227 / 50 = 4. view_grabbing_type_one_key_list binds only on an exact match.
            case  LAYOUT_VIEWGRABBINGTYPEONEKEYLIST: {
                if ("layout/view_grabbing_type_one_key_list_0".equals(tag)) {
                    return new ViewGrabbingTypeOneKeyListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_one_key_list is invalid. Received: " + tag);
            }
            // Id 229: 228 / 50 = 4. view_grabbing_type_ordinary; ids 230 and 231 extend the name.
            case  LAYOUT_VIEWGRABBINGTYPEORDINARY: {
                if ("layout/view_grabbing_type_ordinary_0".equals(tag)) {
                    return new ViewGrabbingTypeOrdinaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_ordinary is invalid. Received: " + tag);
            }
            // Id 230: 229 / 50 = 4. view_grabbing_type_ordinary1 sorts before ordinary_list
            // because '1' (0x31) precedes '_' (0x5F).
            case  LAYOUT_VIEWGRABBINGTYPEORDINARY1: {
                if ("layout/view_grabbing_type_ordinary1_0".equals(tag)) {
                    return new ViewGrabbingTypeOrdinary1BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_ordinary1 is invalid. Received: " + tag);
            }
            // Id 231: 230 / 50 = 4. view_grabbing_type_ordinary_list matches neither 229's nor
            // 230's tag.
            case  LAYOUT_VIEWGRABBINGTYPEORDINARYLIST: {
                if ("layout/view_grabbing_type_ordinary_list_0".equals(tag)) {
                    return new ViewGrabbingTypeOrdinaryListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_ordinary_list is invalid. Received: " + tag);
            }
            // Id 232: 231 / 50 = 4. view_grabbing_type_photo; id 233 adds _list.
            case  LAYOUT_VIEWGRABBINGTYPEPHOTO: {
                if ("layout/view_grabbing_type_photo_0".equals(tag)) {
                    return new ViewGrabbingTypePhotoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_photo is invalid. Received: " + tag);
            }
            // Id 233: 232 / 50 = 4. view_grabbing_type_photo_list is the last view_grabbing_
            // layout.
            case  LAYOUT_VIEWGRABBINGTYPEPHOTOLIST: {
                if ("layout/view_grabbing_type_photo_list_0".equals(tag)) {
                    return new ViewGrabbingTypePhotoListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_grabbing_type_photo_list is invalid. Received: " + tag);
            }
            // Id 234: 233 / 50 = 4. view_home_take_item throws for any other tag.
            case  LAYOUT_VIEWHOMETAKEITEM: {
                if ("layout/view_home_take_item_0".equals(tag)) {
                    return new ViewHomeTakeItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_take_item is invalid. Received: " + tag);
            }
            // Id 235: 234 / 50 = 4. view_insurance_tip2; the digit belongs to the layout name and
            // appears before the _0 suffix.
            case  LAYOUT_VIEWINSURANCETIP2: {
                if ("layout/view_insurance_tip2_0".equals(tag)) {
                    return new ViewInsuranceTip2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_insurance_tip2 is invalid. Received: " + tag);
            }
            // Id 236: 235 / 50 = 4. view_item_switch is separate from view_setting_item_switch at
            // 257.
            case  LAYOUT_VIEWITEMSWITCH: {
                if ("layout/view_item_switch_0".equals(tag)) {
                    return new ViewItemSwitchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_item_switch is invalid. Received: " + tag);
            }
            // Id 237: 236 / 50 = 4. view_nav_info binds only on an exact match.
            case  LAYOUT_VIEWNAVINFO: {
                if ("layout/view_nav_info_0".equals(tag)) {
                    return new ViewNavInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_nav_info is invalid. Received: " + tag);
            }
            // Id 238: 237 / 50 = 4. view_offline_training; compare ids 114 and 151.
            case  LAYOUT_VIEWOFFLINETRAINING: {
                if ("layout/view_offline_training_0".equals(tag)) {
                    return new ViewOfflineTrainingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_offline_training is invalid. Received: " + tag);
            }
            // Id 239: 238 / 50 = 4. view_order_content opens the view_order_ run, ids 239 to 250.
            case  LAYOUT_VIEWORDERCONTENT: {
                if ("layout/view_order_content_0".equals(tag)) {
                    return new ViewOrderContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_content is invalid. Received: " + tag);
            }
            // Id 240: 239 / 50 = 4. view_order_details_done_layout comes before
            // view_order_details_layout because 'd' precedes 'l'.
            case  LAYOUT_VIEWORDERDETAILSDONELAYOUT: {
                if ("layout/view_order_details_done_layout_0".equals(tag)) {
                    return new ViewOrderDetailsDoneLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_details_done_layout is invalid. Received: " + tag);
            }
            // Id 241: 240 / 50 = 4. view_order_details_layout rejects id 240's tag.
            case  LAYOUT_VIEWORDERDETAILSLAYOUT: {
                if ("layout/view_order_details_layout_0".equals(tag)) {
                    return new ViewOrderDetailsLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_details_layout is invalid. Received: " + tag);
            }
            // Id 242: 241 / 50 = 4. view_order_details_top follows the two details layouts because
            // 't' sorts last.
            case  LAYOUT_VIEWORDERDETAILSTOP: {
                if ("layout/view_order_details_top_0".equals(tag)) {
                    return new ViewOrderDetailsTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_details_top is invalid. Received: " + tag);
            }
            // Id 243: 242 / 50 = 4. view_order_history_item_top comes before the
            // view_order_history_type_ layouts.
            case  LAYOUT_VIEWORDERHISTORYITEMTOP: {
                if ("layout/view_order_history_item_top_0".equals(tag)) {
                    return new ViewOrderHistoryItemTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_history_item_top is invalid. Received: " + tag);
            }
            // Id 244: 243 / 50 = 4. view_order_history_type_help_buy; the grabbing counterpart is
            // id 225.
            case  LAYOUT_VIEWORDERHISTORYTYPEHELPBUY: {
                if ("layout/view_order_history_type_help_buy_0".equals(tag)) {
                    return new ViewOrderHistoryTypeHelpBuyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_history_type_help_buy is invalid. Received: " + tag);
            }
            // Id 245: 244 / 50 = 4. view_order_history_type_one_key accepts only its own tag.
            case  LAYOUT_VIEWORDERHISTORYTYPEONEKEY: {
                if ("layout/view_order_history_type_one_key_0".equals(tag)) {
                    return new ViewOrderHistoryTypeOneKeyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_history_type_one_key is invalid. Received: " + tag);
            }
            // Id 246: 245 / 50 = 4. view_order_history_type_ordinary binds only on an exact match.
            case  LAYOUT_VIEWORDERHISTORYTYPEORDINARY: {
                if ("layout/view_order_history_type_ordinary_0".equals(tag)) {
                    return new ViewOrderHistoryTypeOrdinaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_history_type_ordinary is invalid. Received: " + tag);
            }
            // Id 247: 246 / 50 = 4. view_order_history_type_photo is the last history type layout.
            case  LAYOUT_VIEWORDERHISTORYTYPEPHOTO: {
                if ("layout/view_order_history_type_photo_0".equals(tag)) {
                    return new ViewOrderHistoryTypePhotoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_history_type_photo is invalid. Received: " + tag);
            }
            // Id 248: 247 / 50 = 4. view_order_item_top; view_grabbing_order_item_top is id 224.
            case  LAYOUT_VIEWORDERITEMTOP: {
                if ("layout/view_order_item_top_0".equals(tag)) {
                    return new ViewOrderItemTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_item_top is invalid. Received: " + tag);
            }
            // Id 249: 248 / 50 = 4. view_order_plan_item_top follows item_top because 'p' sorts
            // after 'i'.
            case  LAYOUT_VIEWORDERPLANITEMTOP: {
                if ("layout/view_order_plan_item_top_0".equals(tag)) {
                    return new ViewOrderPlanItemTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_plan_item_top is invalid. Received: " + tag);
            }
            // Id 250 closes bucket 4: 249 / 50 = 4. Id 251, view_pay_item, gives 250 / 50 = 5 and
            // moves to createSixthLayoutBinding.
            case  LAYOUT_VIEWORDERTYPEORDINARY: {
                if ("layout/view_order_type_ordinary_0".equals(tag)) {
                    return new ViewOrderTypeOrdinaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_order_type_ordinary is invalid. Received: " + tag);
            }
        }
        // Returned for an id outside 201 to 250. getDataBinder never sends such an id here.
        return null;
    }

    /**
     * Handles local ids 251 to 259, the first nine of bucket 5's possible range up to 300. New
     * layouts numbered 260 to 300 would take cases here; id 301 would need a new method. A wrong
     * tag throws, and an unlisted id returns null.
     */
    public final ViewDataBinding createSixthLayoutBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 251 opens bucket 5: (251 - 1) / 50 = 5. view_pay_item is distinct from
            // custom_pay_item_view at 115.
            case  LAYOUT_VIEWPAYITEM: {
                if ("layout/view_pay_item_0".equals(tag)) {
                    return new ViewPayItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pay_item is invalid. Received: " + tag);
            }
            // Id 252: 251 / 50 = 5. view_permission_check_info_item sorts before
            // view_permission_check_item because 'n' precedes 't'.
            case  LAYOUT_VIEWPERMISSIONCHECKINFOITEM: {
                if ("layout/view_permission_check_info_item_0".equals(tag)) {
                    return new ViewPermissionCheckInfoItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_permission_check_info_item is invalid. Received: " + tag);
            }
            // Id 253: 252 / 50 = 5. view_permission_check_item rejects id 252's tag.
            case  LAYOUT_VIEWPERMISSIONCHECKITEM: {
                if ("layout/view_permission_check_item_0".equals(tag)) {
                    return new ViewPermissionCheckItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_permission_check_item is invalid. Received: " + tag);
            }
            // Id 254: 253 / 50 = 5. view_phone_item; custom_phone_list_dialog is id 116.
            case  LAYOUT_VIEWPHONEITEM: {
                if ("layout/view_phone_item_0".equals(tag)) {
                    return new ViewPhoneItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_phone_item is invalid. Received: " + tag);
            }
            // Id 255: 254 / 50 = 5. view_setting_item; ids 256 and 257 extend the name and have
            // their own cases.
            case  LAYOUT_VIEWSETTINGITEM: {
                if ("layout/view_setting_item_0".equals(tag)) {
                    return new ViewSettingItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
            }
            // Id 256: 255 / 50 = 5. view_setting_item_arrow is not matched by view_setting_item's
            // tag.
            case  LAYOUT_VIEWSETTINGITEMARROW: {
                if ("layout/view_setting_item_arrow_0".equals(tag)) {
                    return new ViewSettingItemArrowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_setting_item_arrow is invalid. Received: " + tag);
            }
            // Id 257: 256 / 50 = 5. view_setting_item_switch comes after _arrow because 's'
            // follows 'a'.
            case  LAYOUT_VIEWSETTINGITEMSWITCH: {
                if ("layout/view_setting_item_switch_0".equals(tag)) {
                    return new ViewSettingItemSwitchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_setting_item_switch is invalid. Received: " + tag);
            }
            // Id 258: 257 / 50 = 5. view_wallet_content_item; custom_city_wallet_type is id 109.
            case  LAYOUT_VIEWWALLETCONTENTITEM: {
                if ("layout/view_wallet_content_item_0".equals(tag)) {
                    return new ViewWalletContentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_wallet_content_item is invalid. Received: " + tag);
            }
            // Id 259, the highest local id: 258 / 50 = 5. wx_pay_entry is the last layout in every
            // table of this class.
            case  LAYOUT_WXPAYENTRY: {
                if ("layout/wx_pay_entry_0".equals(tag)) {
                    return new WxPayEntryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wx_pay_entry is invalid. Received: " + tag);
            }
        }
        // Returned for an id outside 251 to 259, which getDataBinder never sends here.
        return null;
    }

    /**
     * Entry point for a single root view. It turns the resource id into a local id, demands a tag,
     * and picks a create method by bucket. The result is a new binding, an exception for a missing
     * or wrong tag, or null when the layout id is not in this mapper's lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a resource id this table does not hold, SparseIntArray.get returns 0, which the next
        // test treats as "not one of these layouts".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Local ids run from 1 to 259, so any positive value is a real entry. A negative value
        // never occurs, because no constant is negative.
        if(localizedLayoutId > 0) {
            // The view must not be null; calling getTag on a null reference throws
            // NullPointerException before any check here.
            final Object tag = view.getTag();
            // A missing tag is rejected before bucketing, so the create methods never see null
            // when called from here.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division picks the bucket. For example, id 40 gives 39 / 50 = 0 (first
            // method), id 150 gives 149 / 50 = 2 (third), and id 259 gives 258 / 50 = 5 (sixth).
            // Ids 1 to 259 only produce 0 to 5, so the switch needs no default.
            switch((localizedLayoutId - 1) / 50) {
                case 0: {
                    return createFirstLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createSecondLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 2: {
                    return createThirdLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 3: {
                    return createFourthLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 4: {
                    return createFifthLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 5: {
                    return createSixthLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the
        // caller that this mapper has no binding for that layout.
        return null;
    }

    /**
     * Variant for a layout given as several root views. It validates the array and the first
     * view's tag the same way, then switches on the bucket.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null at once, before the lookup, so views[0] below is
        // always present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the tags of the other views in the array are not
            // checked here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch lists no cases, so each call that gets this far, with a known layout and
            // a non-null tag, returns null.
            switch((localizedLayoutId - 1) / 50) {
            }
        }
        return null;
    }

    /**
     * Resolves a tag string back to its layout resource id. Null or an unknown tag gives 0. For
     * example, "layout/item_bond_0" yields R.layout.item_bond, while "layout/item_bond_1" is
     * absent and yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked first so a null tag returns 0 directly instead of going to the map lookup.
        if (tag == null) {
            return 0;
        }
        // Touching LayoutTagIdTable here is what first loads that nested class and fills its map.
        Integer tmpVal = LayoutTagIdTable.layoutTagToId.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the ternary turns a missing
        // entry into 0 before unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a numeric variable id to its name through BrIdNames. SparseArray.get returns null for
     * an id it does not hold, so ids outside 0 to 5 give null; for example 4 gives "viewModel" and
     * 6 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.brIdToName.get(localId);
        return tmpVal;
    }

    /**
     * Builds a fresh list on each call with exactly one element, a new instance of the library's
     * own DataBinderMapperImpl, so a caller that merges mappers can also consult that library's
     * mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single add below, so the list's backing array never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table of variable ids to names, read only by convertBrIdToString in this class. It is public
     * and static, so other code can read it too.
     */
    public static class BrIdNames {
        /**
         * The capacity of 6 equals the six puts in the static block, ids 0 through 5.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(6);

        static {
            // Id 0 maps to "_all"; convertBrIdToString(0) returns that string.
            brIdToName.put(0, "_all");
            // Ids 1 to 5 are dense and consecutive, so lookups for them return these names, in the
            // same order as the puts.
            brIdToName.put(1, "clickListener");
            brIdToName.put(2, "item");
            brIdToName.put(3, "phone");
            brIdToName.put(4, "viewModel");
            // Id 5 is the highest entry; any larger id returns null from convertBrIdToString.
            brIdToName.put(5, "vm");
        }
    }

    /**
     * Reverse table from tag string to layout resource id, used by getLayoutId. Its keys are the
     * same _0 strings that the create methods test, so a tag accepted by getLayoutId is also
     * accepted by the matching case in getDataBinder.
     */
    public static class LayoutTagIdTable {
        /**
         * A HashMap with requested capacity 259 gets a table of 512 buckets and a resize threshold
         * of 512 × 0.75 = 384. The 259 puts below therefore fit without a rehash.
         */
        public static final HashMap<String, Integer> layoutTagToId =
                new HashMap<String, Integer>(259);

        static {
            // Each key has the form layout/ + layout name + _0. A repeated key would overwrite the
            // earlier entry, leaving only the last resource id for that tag.
            layoutTagToId.put("layout/activity_activities_0", R.layout.activity_activities);
            layoutTagToId.put("layout/activity_address_select_0", R.layout.activity_address_select);
            layoutTagToId.put("layout/activity_agreement_list_0", R.layout.activity_agreement_list);
            layoutTagToId.put("layout/activity_appeal_details_0", R.layout.activity_appeal_details);
            layoutTagToId.put("layout/activity_appeal_explain_0", R.layout.activity_appeal_explain);
            layoutTagToId.put("layout/activity_appeal_list_0", R.layout.activity_appeal_list);
            layoutTagToId.put("layout/activity_appeal_submit_0", R.layout.activity_appeal_submit);
            layoutTagToId.put("layout/activity_audit_failure_0", R.layout.activity_audit_failure);
            layoutTagToId.put("layout/activity_auto_dispatch_order_list_0", R.layout.activity_auto_dispatch_order_list);
            layoutTagToId.put("layout/activity_balance_amount_withdraw_0", R.layout.activity_balance_amount_withdraw);
            layoutTagToId.put("layout/activity_balance_list_0", R.layout.activity_balance_list);
            layoutTagToId.put("layout/activity_balance_list_details_0", R.layout.activity_balance_list_details);
            layoutTagToId.put("layout/activity_bank_card_list_0", R.layout.activity_bank_card_list);
            layoutTagToId.put("layout/activity_billing_rules_0", R.layout.activity_billing_rules);
            layoutTagToId.put("layout/activity_bind_bank_card_0", R.layout.activity_bind_bank_card);
            layoutTagToId.put("layout/activity_bind_wx_real_name_0", R.layout.activity_bind_wx_real_name);
            layoutTagToId.put("layout/activity_cancel_order_0", R.layout.activity_cancel_order);
            layoutTagToId.put("layout/activity_change_name_0", R.layout.activity_change_name);
            layoutTagToId.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
            layoutTagToId.put("layout/activity_change_phone_num_0", R.layout.activity_change_phone_num);
            layoutTagToId.put("layout/activity_city_payment_list_0", R.layout.activity_city_payment_list);
            layoutTagToId.put("layout/activity_commit_check_worker_0", R.layout.activity_commit_check_worker);
            layoutTagToId.put("layout/activity_deposit_amount_0", R.layout.activity_deposit_amount);
            layoutTagToId.put("layout/activity_dialog_notify_0", R.layout.activity_dialog_notify);
            layoutTagToId.put("layout/activity_dispatch_map_nav_0", R.layout.activity_dispatch_map_nav);
            layoutTagToId.put("layout/activity_documents_image_order_0", R.layout.activity_documents_image_order);
            layoutTagToId.put("layout/activity_driver_register_0", R.layout.activity_driver_register);
            layoutTagToId.put("layout/activity_emergency_contact_edit_0", R.layout.activity_emergency_contact_edit);
            layoutTagToId.put("layout/activity_force_receipt_0", R.layout.activity_force_receipt);
            layoutTagToId.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
            layoutTagToId.put("layout/activity_historical_orders_0", R.layout.activity_historical_orders);
            layoutTagToId.put("layout/activity_home_0", R.layout.activity_home);
            layoutTagToId.put("layout/activity_icp_0", R.layout.activity_icp);
            layoutTagToId.put("layout/activity_index_0", R.layout.activity_index);
            layoutTagToId.put("layout/activity_information_0", R.layout.activity_information);
            layoutTagToId.put("layout/activity_insurance_center_0", R.layout.activity_insurance_center);
            layoutTagToId.put("layout/activity_insurance_policy_0", R.layout.activity_insurance_policy);
            layoutTagToId.put("layout/activity_invitation_0", R.layout.activity_invitation);
            layoutTagToId.put("layout/activity_loading_0", R.layout.activity_loading);
            layoutTagToId.put("layout/activity_login_0", R.layout.activity_login);
            layoutTagToId.put("layout/activity_login_input_code_0", R.layout.activity_login_input_code);
            layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
            layoutTagToId.put("layout/activity_map_nav_0", R.layout.activity_map_nav);
            layoutTagToId.put("layout/activity_middle_page_0", R.layout.activity_middle_page);
            layoutTagToId.put("layout/activity_mine_0", R.layout.activity_mine);
            layoutTagToId.put("layout/activity_mine_index_0", R.layout.activity_mine_index);
            layoutTagToId.put("layout/activity_my_photo_info_0", R.layout.activity_my_photo_info);
            layoutTagToId.put("layout/activity_my_skill_0", R.layout.activity_my_skill);
            layoutTagToId.put("layout/activity_nav_select_0", R.layout.activity_nav_select);
            // This key and the next straddle the bucket 0 and bucket 1 boundary in local ids. The
            // map itself has no order, so the boundary matters only after getDataBinder looks up
            // the local id.
            layoutTagToId.put("layout/activity_order_cancel_0", R.layout.activity_order_cancel);
            layoutTagToId.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
            layoutTagToId.put("layout/activity_order_details_0", R.layout.activity_order_details);
            layoutTagToId.put("layout/activity_order_details_grabbing_auto_dispatch_0", R.layout.activity_order_details_grabbing_auto_dispatch);
            layoutTagToId.put("layout/activity_order_grabbing_details_0", R.layout.activity_order_grabbing_details);
            layoutTagToId.put("layout/activity_order_list_0", R.layout.activity_order_list);
            layoutTagToId.put("layout/activity_order_map_service_set_0", R.layout.activity_order_map_service_set);
            layoutTagToId.put("layout/activity_order_progress_details_0", R.layout.activity_order_progress_details);
            layoutTagToId.put("layout/activity_order_sort_0", R.layout.activity_order_sort);
            layoutTagToId.put("layout/activity_order_tab_details_done_0", R.layout.activity_order_tab_details_done);
            layoutTagToId.put("layout/activity_order_take_max_0", R.layout.activity_order_take_max);
            layoutTagToId.put("layout/activity_other_goods_info_0", R.layout.activity_other_goods_info);
            layoutTagToId.put("layout/activity_pay_insurance_0", R.layout.activity_pay_insurance);
            layoutTagToId.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
            layoutTagToId.put("layout/activity_permission_check_0", R.layout.activity_permission_check);
            layoutTagToId.put("layout/activity_permission_tip_0", R.layout.activity_permission_tip);
            layoutTagToId.put("layout/activity_personal_data_0", R.layout.activity_personal_data);
            layoutTagToId.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
            layoutTagToId.put("layout/activity_pick_map_nav_0", R.layout.activity_pick_map_nav);
            layoutTagToId.put("layout/activity_prosecution_0", R.layout.activity_prosecution);
            layoutTagToId.put("layout/activity_real_name_auth_0", R.layout.activity_real_name_auth);
            layoutTagToId.put("layout/activity_register_0", R.layout.activity_register);
            layoutTagToId.put("layout/activity_register_upload_location_0", R.layout.activity_register_upload_location);
            layoutTagToId.put("layout/activity_report_accident_0", R.layout.activity_report_accident);
            layoutTagToId.put("layout/activity_report_exception_0", R.layout.activity_report_exception);
            layoutTagToId.put("layout/activity_route_plan_details_0", R.layout.activity_route_plan_details);
            layoutTagToId.put("layout/activity_scan_and_input_order_0", R.layout.activity_scan_and_input_order);
            layoutTagToId.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
            layoutTagToId.put("layout/activity_select_city_0", R.layout.activity_select_city);
            layoutTagToId.put("layout/activity_send_smart_message_0", R.layout.activity_send_smart_message);
            layoutTagToId.put("layout/activity_set_new_login_password_0", R.layout.activity_set_new_login_password);
            layoutTagToId.put("layout/activity_set_new_pwd_0", R.layout.activity_set_new_pwd);
            layoutTagToId.put("layout/activity_set_text_size_0", R.layout.activity_set_text_size);
            layoutTagToId.put("layout/activity_setting_0", R.layout.activity_setting);
            layoutTagToId.put("layout/activity_setting_order_service_0", R.layout.activity_setting_order_service);
            layoutTagToId.put("layout/activity_setting_order_sound_0", R.layout.activity_setting_order_sound);
            layoutTagToId.put("layout/activity_setting_take_0", R.layout.activity_setting_take);
            layoutTagToId.put("layout/activity_sign_agreement_0", R.layout.activity_sign_agreement);
            layoutTagToId.put("layout/activity_signature_0", R.layout.activity_signature);
            layoutTagToId.put("layout/activity_signature_real_0", R.layout.activity_signature_real);
            layoutTagToId.put("layout/activity_skill_upload_0", R.layout.activity_skill_upload);
            layoutTagToId.put("layout/activity_smart_0", R.layout.activity_smart);
            layoutTagToId.put("layout/activity_smart_set_0", R.layout.activity_smart_set);
            layoutTagToId.put("layout/activity_store_0", R.layout.activity_store);
            layoutTagToId.put("layout/activity_submit_info_successful_0", R.layout.activity_submit_info_successful);
            layoutTagToId.put("layout/activity_transfer_code_0", R.layout.activity_transfer_code);
            layoutTagToId.put("layout/activity_transfer_input_code_0", R.layout.activity_transfer_input_code);
            layoutTagToId.put("layout/activity_upload_image_buy_for_me_0", R.layout.activity_upload_image_buy_for_me);
            layoutTagToId.put("layout/activity_user_info_0", R.layout.activity_user_info);
            layoutTagToId.put("layout/activity_user_log_0", R.layout.activity_user_log);
            layoutTagToId.put("layout/activity_version_info_0", R.layout.activity_version_info);
            layoutTagToId.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
            layoutTagToId.put("layout/activity_withdraw_success_0", R.layout.activity_withdraw_success);
            layoutTagToId.put("layout/activity_withdrawal_account_0", R.layout.activity_withdrawal_account);
            layoutTagToId.put("layout/activity_work_statistics_tip_0", R.layout.activity_work_statistics_tip);
            // The key keeps the actvity spelling of the layout name, so lookups must use that
            // spelling exactly.
            layoutTagToId.put("layout/actvity_city_balance_details_0", R.layout.actvity_city_balance_details);
            layoutTagToId.put("layout/custom_balance_dialog_0", R.layout.custom_balance_dialog);
            layoutTagToId.put("layout/custom_business_type_0", R.layout.custom_business_type);
            layoutTagToId.put("layout/custom_calendar_dialog_0", R.layout.custom_calendar_dialog);
            layoutTagToId.put("layout/custom_city_wallet_type_0", R.layout.custom_city_wallet_type);
            layoutTagToId.put("layout/custom_dialog_exception_0", R.layout.custom_dialog_exception);
            layoutTagToId.put("layout/custom_dy_sence_0", R.layout.custom_dy_sence);
            layoutTagToId.put("layout/custom_grabbing_order_qualification_0", R.layout.custom_grabbing_order_qualification);
            layoutTagToId.put("layout/custom_head_0", R.layout.custom_head);
            layoutTagToId.put("layout/custom_offline_training_step_0", R.layout.custom_offline_training_step);
            layoutTagToId.put("layout/custom_pay_item_view_0", R.layout.custom_pay_item_view);
            layoutTagToId.put("layout/custom_phone_list_dialog_0", R.layout.custom_phone_list_dialog);
            layoutTagToId.put("layout/custom_price_breakdown_0", R.layout.custom_price_breakdown);
            layoutTagToId.put("layout/custom_report_exception_0", R.layout.custom_report_exception);
            layoutTagToId.put("layout/custom_sel_driver_time_0", R.layout.custom_sel_driver_time);
            layoutTagToId.put("layout/custom_select_floor_0", R.layout.custom_select_floor);
            layoutTagToId.put("layout/custom_setting_content_layout_0", R.layout.custom_setting_content_layout);
            layoutTagToId.put("layout/custom_setting_switch_box_layout_0", R.layout.custom_setting_switch_box_layout);
            layoutTagToId.put("layout/custom_sex_0", R.layout.custom_sex);
            layoutTagToId.put("layout/custom_take_order_dialog_0", R.layout.custom_take_order_dialog);
            layoutTagToId.put("layout/custom_time_of_appointment_0", R.layout.custom_time_of_appointment);
            layoutTagToId.put("layout/custom_view_car_photo_content_0", R.layout.custom_view_car_photo_content);
            layoutTagToId.put("layout/custom_view_upload_photo_content_0", R.layout.custom_view_upload_photo_content);
            layoutTagToId.put("layout/dialog_account_error_0", R.layout.dialog_account_error);
            layoutTagToId.put("layout/dialog_advert_0", R.layout.dialog_advert);
            layoutTagToId.put("layout/dialog_agreement_layout_0", R.layout.dialog_agreement_layout);
            layoutTagToId.put("layout/dialog_agreement_notify_layout_0", R.layout.dialog_agreement_notify_layout);
            layoutTagToId.put("layout/dialog_back_layout_0", R.layout.dialog_back_layout);
            layoutTagToId.put("layout/dialog_base_bind_wx_layout_0", R.layout.dialog_base_bind_wx_layout);
            layoutTagToId.put("layout/dialog_base_bond_hint_layout_0", R.layout.dialog_base_bond_hint_layout);
            layoutTagToId.put("layout/dialog_base_layout_0", R.layout.dialog_base_layout);
            layoutTagToId.put("layout/dialog_car_info_0", R.layout.dialog_car_info);
            layoutTagToId.put("layout/dialog_check_equipment_layout_0", R.layout.dialog_check_equipment_layout);
            layoutTagToId.put("layout/dialog_check_worker_fail_layout_0", R.layout.dialog_check_worker_fail_layout);
            layoutTagToId.put("layout/dialog_check_worker_success_layout_0", R.layout.dialog_check_worker_success_layout);
            layoutTagToId.put("layout/dialog_check_worker_time_out_layout_0", R.layout.dialog_check_worker_time_out_layout);
            layoutTagToId.put("layout/dialog_city_captain_insure_arrears_layout_0", R.layout.dialog_city_captain_insure_arrears_layout);
            layoutTagToId.put("layout/dialog_go_register_layout_0", R.layout.dialog_go_register_layout);
            layoutTagToId.put("layout/dialog_help_buy_tip_layout_0", R.layout.dialog_help_buy_tip_layout);
            layoutTagToId.put("layout/dialog_img_code_0", R.layout.dialog_img_code);
            layoutTagToId.put("layout/dialog_input_id_number_tip_0", R.layout.dialog_input_id_number_tip);
            layoutTagToId.put("layout/dialog_insurance_order_tip_layout_0", R.layout.dialog_insurance_order_tip_layout);
            layoutTagToId.put("layout/dialog_join_insurance_layout_0", R.layout.dialog_join_insurance_layout);
            layoutTagToId.put("layout/dialog_ksh_layout_0", R.layout.dialog_ksh_layout);
            layoutTagToId.put("layout/dialog_log_off_tip_layout_0", R.layout.dialog_log_off_tip_layout);
            layoutTagToId.put("layout/dialog_map_0", R.layout.dialog_map);
            layoutTagToId.put("layout/dialog_offline_train_enroll_success_0", R.layout.dialog_offline_train_enroll_success);
            layoutTagToId.put("layout/dialog_order_process_0", R.layout.dialog_order_process);
            layoutTagToId.put("layout/dialog_select_car_0", R.layout.dialog_select_car);
            layoutTagToId.put("layout/dialog_show_by_order_insurance_arrears_0", R.layout.dialog_show_by_order_insurance_arrears);
            layoutTagToId.put("layout/dialog_show_can_not_withdraw_0", R.layout.dialog_show_can_not_withdraw);
            layoutTagToId.put("layout/dialog_show_grabbing_order_tip_layout_0", R.layout.dialog_show_grabbing_order_tip_layout);
            layoutTagToId.put("layout/dialog_show_insurance_arrears_0", R.layout.dialog_show_insurance_arrears);
            layoutTagToId.put("layout/dialog_sign_agreement_tip_layout_0", R.layout.dialog_sign_agreement_tip_layout);
            layoutTagToId.put("layout/dialog_transfer_order_layout_0", R.layout.dialog_transfer_order_layout);
            layoutTagToId.put("layout/dialog_transfer_order_with_worker_info_0", R.layout.dialog_transfer_order_with_worker_info);
            layoutTagToId.put("layout/diolog_same_city_0", R.layout.diolog_same_city);
            layoutTagToId.put("layout/fragment_activities_0", R.layout.fragment_activities);
            layoutTagToId.put("layout/fragment_balance_details_fine_0", R.layout.fragment_balance_details_fine);
            layoutTagToId.put("layout/fragment_balance_details_income_0", R.layout.fragment_balance_details_income);
            layoutTagToId.put("layout/fragment_balance_details_insurance_0", R.layout.fragment_balance_details_insurance);
            layoutTagToId.put("layout/fragment_balance_details_public_0", R.layout.fragment_balance_details_public);
            layoutTagToId.put("layout/fragment_balance_details_reward_0", R.layout.fragment_balance_details_reward);
            layoutTagToId.put("layout/fragment_balance_details_withdrawal_0", R.layout.fragment_balance_details_withdrawal);
            layoutTagToId.put("layout/fragment_balance_details_withdrawal_return_0", R.layout.fragment_balance_details_withdrawal_return);
            layoutTagToId.put("layout/fragment_driver_car_info_register_0", R.layout.fragment_driver_car_info_register);
            layoutTagToId.put("layout/fragment_driver_register_0", R.layout.fragment_driver_register);
            layoutTagToId.put("layout/fragment_grabbing_0", R.layout.fragment_grabbing);
            layoutTagToId.put("layout/fragment_historical_orders_0", R.layout.fragment_historical_orders);
            layoutTagToId.put("layout/fragment_insurance_policy_data_0", R.layout.fragment_insurance_policy_data);
            layoutTagToId.put("layout/fragment_member_bill_0", R.layout.fragment_member_bill);
            layoutTagToId.put("layout/fragment_member_data_0", R.layout.fragment_member_data);
            layoutTagToId.put("layout/fragment_orders_0", R.layout.fragment_orders);
            layoutTagToId.put("layout/fragment_orders_history_0", R.layout.fragment_orders_history);
            layoutTagToId.put("layout/fragment_orders_tab_0", R.layout.fragment_orders_tab);
            layoutTagToId.put("layout/fragment_register_0", R.layout.fragment_register);
            layoutTagToId.put("layout/fragment_route_order_list_0", R.layout.fragment_route_order_list);
            layoutTagToId.put("layout/fragment_set_meal_0", R.layout.fragment_set_meal);
            layoutTagToId.put("layout/fragment_studyinfo_not_enroll_list_0", R.layout.fragment_studyinfo_not_enroll_list);
            layoutTagToId.put("layout/fragment_time_of_appointment_0", R.layout.fragment_time_of_appointment);
            layoutTagToId.put("layout/item_address_map_0", R.layout.item_address_map);
            layoutTagToId.put("layout/item_appeal_0", R.layout.item_appeal);
            layoutTagToId.put("layout/item_appeal_can_0", R.layout.item_appeal_can);
            layoutTagToId.put("layout/item_balance_details_withdrawal_0", R.layout.item_balance_details_withdrawal);
            layoutTagToId.put("layout/item_balance_list_0", R.layout.item_balance_list);
            layoutTagToId.put("layout/item_bond_0", R.layout.item_bond);
            layoutTagToId.put("layout/item_city_payment_details_0", R.layout.item_city_payment_details);
            layoutTagToId.put("layout/item_express_order_overflow_list_0", R.layout.item_express_order_overflow_list);
            layoutTagToId.put("layout/item_express_order_overflow_list_calculate_price_0", R.layout.item_express_order_overflow_list_calculate_price);
            layoutTagToId.put("layout/item_grabbing_0", R.layout.item_grabbing);
            layoutTagToId.put("layout/item_grabbing_new_0", R.layout.item_grabbing_new);
            layoutTagToId.put("layout/item_grabbing_now_0", R.layout.item_grabbing_now);
            layoutTagToId.put("layout/item_grabbing_order_0", R.layout.item_grabbing_order);
            layoutTagToId.put("layout/item_historical_orders_0", R.layout.item_historical_orders);
            layoutTagToId.put("layout/item_order_0", R.layout.item_order);
            layoutTagToId.put("layout/item_order_analog_data_0", R.layout.item_order_analog_data);
            layoutTagToId.put("layout/item_order_cancel_0", R.layout.item_order_cancel);
            layoutTagToId.put("layout/item_order_history_0", R.layout.item_order_history);
            layoutTagToId.put("layout/item_orders_in_progress_tab_0", R.layout.item_orders_in_progress_tab);
            layoutTagToId.put("layout/item_orders_route_plan_0", R.layout.item_orders_route_plan);
            layoutTagToId.put("layout/item_orders_tab_0", R.layout.item_orders_tab);
            layoutTagToId.put("layout/item_photo_img_0", R.layout.item_photo_img);
            layoutTagToId.put("layout/item_report_exception_0", R.layout.item_report_exception);
            layoutTagToId.put("layout/item_select_floor_0", R.layout.item_select_floor);
            layoutTagToId.put("layout/item_store_set_meal_0", R.layout.item_store_set_meal);
            layoutTagToId.put("layout/item_store_set_meal_img_0", R.layout.item_store_set_meal_img);
            layoutTagToId.put("layout/item_store_single_0", R.layout.item_store_single);
            layoutTagToId.put("layout/item_three_img_0", R.layout.item_three_img);
            layoutTagToId.put("layout/item_three_public_img_0", R.layout.item_three_public_img);
            layoutTagToId.put("layout/item_time_of_appointment_0", R.layout.item_time_of_appointment);
            layoutTagToId.put("layout/ksh_custom_dialog_register_0", R.layout.ksh_custom_dialog_register);
            layoutTagToId.put("layout/layout_empty_0", R.layout.layout_empty);
            layoutTagToId.put("layout/order_done_0", R.layout.order_done);
            layoutTagToId.put("layout/pop_order_analog_menu_0", R.layout.pop_order_analog_menu);
            layoutTagToId.put("layout/pop_smart_dialog_0", R.layout.pop_smart_dialog);
            layoutTagToId.put("layout/pop_transfer_order_select_type_0", R.layout.pop_transfer_order_select_type);
            layoutTagToId.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
            layoutTagToId.put("layout/view_flex_tag_0", R.layout.view_flex_tag);
            layoutTagToId.put("layout/view_grabbing_item_top_0", R.layout.view_grabbing_item_top);
            layoutTagToId.put("layout/view_grabbing_order_item_top_0", R.layout.view_grabbing_order_item_top);
            layoutTagToId.put("layout/view_grabbing_type_help_buy_0", R.layout.view_grabbing_type_help_buy);
            layoutTagToId.put("layout/view_grabbing_type_help_buy_list_0", R.layout.view_grabbing_type_help_buy_list);
            layoutTagToId.put("layout/view_grabbing_type_one_key_0", R.layout.view_grabbing_type_one_key);
            layoutTagToId.put("layout/view_grabbing_type_one_key_list_0", R.layout.view_grabbing_type_one_key_list);
            layoutTagToId.put("layout/view_grabbing_type_ordinary_0", R.layout.view_grabbing_type_ordinary);
            layoutTagToId.put("layout/view_grabbing_type_ordinary1_0", R.layout.view_grabbing_type_ordinary1);
            layoutTagToId.put("layout/view_grabbing_type_ordinary_list_0", R.layout.view_grabbing_type_ordinary_list);
            layoutTagToId.put("layout/view_grabbing_type_photo_0", R.layout.view_grabbing_type_photo);
            layoutTagToId.put("layout/view_grabbing_type_photo_list_0", R.layout.view_grabbing_type_photo_list);
            layoutTagToId.put("layout/view_home_take_item_0", R.layout.view_home_take_item);
            layoutTagToId.put("layout/view_insurance_tip2_0", R.layout.view_insurance_tip2);
            layoutTagToId.put("layout/view_item_switch_0", R.layout.view_item_switch);
            layoutTagToId.put("layout/view_nav_info_0", R.layout.view_nav_info);
            layoutTagToId.put("layout/view_offline_training_0", R.layout.view_offline_training);
            layoutTagToId.put("layout/view_order_content_0", R.layout.view_order_content);
            layoutTagToId.put("layout/view_order_details_done_layout_0", R.layout.view_order_details_done_layout);
            layoutTagToId.put("layout/view_order_details_layout_0", R.layout.view_order_details_layout);
            layoutTagToId.put("layout/view_order_details_top_0", R.layout.view_order_details_top);
            layoutTagToId.put("layout/view_order_history_item_top_0", R.layout.view_order_history_item_top);
            layoutTagToId.put("layout/view_order_history_type_help_buy_0", R.layout.view_order_history_type_help_buy);
            layoutTagToId.put("layout/view_order_history_type_one_key_0", R.layout.view_order_history_type_one_key);
            layoutTagToId.put("layout/view_order_history_type_ordinary_0", R.layout.view_order_history_type_ordinary);
            layoutTagToId.put("layout/view_order_history_type_photo_0", R.layout.view_order_history_type_photo);
            layoutTagToId.put("layout/view_order_item_top_0", R.layout.view_order_item_top);
            layoutTagToId.put("layout/view_order_plan_item_top_0", R.layout.view_order_plan_item_top);
            layoutTagToId.put("layout/view_order_type_ordinary_0", R.layout.view_order_type_ordinary);
            layoutTagToId.put("layout/view_pay_item_0", R.layout.view_pay_item);
            layoutTagToId.put("layout/view_permission_check_info_item_0", R.layout.view_permission_check_info_item);
            layoutTagToId.put("layout/view_permission_check_item_0", R.layout.view_permission_check_item);
            layoutTagToId.put("layout/view_phone_item_0", R.layout.view_phone_item);
            layoutTagToId.put("layout/view_setting_item_0", R.layout.view_setting_item);
            layoutTagToId.put("layout/view_setting_item_arrow_0", R.layout.view_setting_item_arrow);
            layoutTagToId.put("layout/view_setting_item_switch_0", R.layout.view_setting_item_switch);
            layoutTagToId.put("layout/view_wallet_content_item_0", R.layout.view_wallet_content_item);
            // The last entry, for wx_pay_entry. With it the map holds 259 keys, one per local id
            // in INTERNAL_LAYOUT_ID_LOOKUP.
            layoutTagToId.put("layout/wx_pay_entry_0", R.layout.wx_pay_entry);
        }
    }
}
