/*
 * Shows one fine appeal. afterViewsReady reads the appeal id and display flags from the intent and
 * asks the view model to load the detail. The appealDetail observer registered in initData stores
 * each result in dataBean and redraws the screen through bindDetailData. The intent flags
 * btnStatus and nowStatus, together with the loaded appealStatus, decide whether the resubmit
 * button appears. againCommit hands the fine's fields to FineAppealSubmitActivity and closes this
 * screen, while seeFine opens the order details; both read dataBean, so they work only after a
 * detail has been delivered.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppUtils
import app.util.DateUtil
import com.bradaro.worker.R
import com.bradaro.worker.adapter.ThreeImageAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.FineCanAppealBean
import com.bradaro.worker.bean.FineRecordAppealBean
import com.bradaro.worker.databinding.ActivityAppealDetailsBinding
import com.bradaro.worker.viewModel.FineAppealDetailViewModel

/**
 * @Description: 申诉详情
 */
class FineAppealDetailsActivity :
    ViewModelBaseActivity<FineAppealDetailViewModel, ActivityAppealDetailsBinding>() {


    /**
     * Set only by the appealDetail observer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBean: FineRecordAppealBean
    /**
     * Read from the "onlyOne" extra, default false, and passed unchanged to loadAppealDetail.
     */
    private var isOnlyOne = false
    override fun getDefaultRequestCode(): Int = R.layout.activity_appeal_details

    override fun createViewModel(): FineAppealDetailViewModel =
        ViewModelProviders.of(this).get(FineAppealDetailViewModel::class.java)

    @SuppressLint("SetTextI18n")
    override fun initData() {

        viewModel.appealDetail.observe(this) { detailBean ->

            dataBean = detailBean

            bindDetailData()
        }

    }

    lateinit var imageAdapter: ThreeImageAdapter
    /**
     * Intent value "nowStatus", default 0. A value of 1 hides the resubmit button even for a
     * rejected appeal.
     */
    private var nowStatus: Int = 0;
    private var appealId: String? = null
    /**
     * Intent value "btnStatus". Anything other than null, empty or "0" hides the resubmit button.
     */
    private var btnStatus: String? = null;
    override fun initView() {
        // Points the base class's error and loading views at this layout's views and gives both a
        // white background.
        errorView = binding.layoutError
        loadView = binding.layoutLoading
        errorView.setBackgroundResource(R.color.common_white)
        loadView.setBackgroundResource(R.color.common_white)
    }

    override fun afterViewsReady() {
        super.afterViewsReady()

        appealId = intent.getStringExtra("id")
        btnStatus = intent.getStringExtra("btnStatus")
        nowStatus = intent.getIntExtra("nowStatus", 0)
        Log.e("nowStatus", nowStatus.toString())
        isOnlyOne = intent.getBooleanExtra("onlyOne", false)

        // The "id" extra is required; with no id the !! throws before any request is made.
        viewModel.loadAppealDetail(appealId!!, isOnlyOne)
        binding.titleBar.tvTitle.text = "申诉详情"
        binding.titleBar.ivBack.setOnClickListener { finish() }
    }

    @SuppressLint("SetTextI18n")
    fun bindDetailData() {

        // describeStatus "1" to "3" each show a note next to the status, with "1" in grey and the
        // other two in orange. Any other value hides the note.
        if ("1" == dataBean.describeStatus) {
            binding.tvDescribeStatus.visibility = View.VISIBLE
            binding.tvDescribeStatus.text = "（申诉通道关闭）"
            binding.tvDescribeStatus.setTextColor(resources.getColor(R.color.color_BDC2CC))
        } else if ("2" == dataBean.describeStatus) {
            binding.tvDescribeStatus.visibility = View.VISIBLE
            binding.tvDescribeStatus.text = "（申诉时间已达上限）"
            binding.tvDescribeStatus.setTextColor(resources.getColor(R.color.color_FF9900))
        } else if ("3" == dataBean.describeStatus) {
            binding.tvDescribeStatus.visibility = View.VISIBLE
            binding.tvDescribeStatus.text = "（申诉次数已达上限）"
            binding.tvDescribeStatus.setTextColor(resources.getColor(R.color.color_FF9900))
        } else {
            binding.tvDescribeStatus.visibility = View.GONE
        }


        // Example: btnStatus "0", appealStatus 2 and nowStatus 0 show the button. The same values
        // with nowStatus 1, or with btnStatus "1", hide it.
        if (TextUtils.isEmpty(btnStatus) || "0" == btnStatus) {
            if (dataBean.appealStatus == 2 && nowStatus!=1) {
                binding.btnAgainCommit.visibility = View.VISIBLE
            } else {
                binding.btnAgainCommit.visibility = View.GONE
            }
        } else {
            binding.btnAgainCommit.visibility = View.GONE
        }

        // Status 1 keeps the layout's text color, since only statuses 2 and 3 set one. Rejected
        // shows the reject time and audit text, and success shows the success time. An unknown
        // status changes none of these views.
        when (dataBean.appealStatus) {
            1 -> {
                binding.tvAppealStatus.text = "申诉中"
                binding.rejectLayout.visibility = View.GONE
                binding.successLayout.visibility = View.GONE
            }
            2 -> {
                binding.tvAppealStatus.text = "已驳回"
                binding.tvAppealStatus.setTextColor(resources.getColor(R.color.color_FF9900))
                binding.rejectLayout.visibility = View.VISIBLE
                binding.successLayout.visibility = View.GONE
                binding.tvRejectTime.text = DateUtil.formatDateTime(dataBean.updateTime.toLong())
                binding.tvAuditDesc.text = dataBean.auditDesc
            }
            3 -> {
                binding.tvAppealStatus.text = "申诉成功"
                binding.tvAppealStatus.setTextColor(resources.getColor(R.color.color_59D397))
                binding.rejectLayout.visibility = View.GONE
                binding.successLayout.visibility = View.VISIBLE
                binding.tvSuccessTime.text = DateUtil.formatDateTime(dataBean.updateTime.toLong())
            }
        }

        // Only types 7 and 3 have their own labels; every other value, including unknown ones,
        // falls to the else label.
        binding.tvPenaltyType.text = when (dataBean.penaltyBaseType) {
            7 -> "系统惩罚"
            3 -> "在线惩罚"
            else -> "装备检测"
        }

        binding.holdOrderTag.visibility = if ("1" == dataBean.isHoldOrder) View.VISIBLE else View.GONE
        binding.tvHoldOrder.visibility = if ("1" == dataBean.isHoldOrder) View.VISIBLE else View.GONE
        binding.tvPenaltyAmount.text = "${AppUtils.formatCentsString(dataBean.penaltyAmount)}元"


        if (dataBean.returnAmount != null && dataBean.returnAmount.isNotEmpty()
            && dataBean.returnAmount.toDouble() > 0
        ) {
            binding.tvReturnAmount.visibility = View.VISIBLE
            binding.tvReturnAmountLabel.visibility = View.VISIBLE
            binding.tvReturnAmount.text = AppUtils.formatCentsString(dataBean.returnAmount) + "元"
        } else {
            binding.tvReturnAmountLabel.visibility = View.GONE
            binding.tvReturnAmount.visibility = View.GONE
        }

        binding.tvPenaltyTime.text = DateUtil.formatDateTime(dataBean.penaltyTime.toLong())
        binding.tvOrderNo.text = dataBean.orderNo

        // A null or empty penalty description hides both its label and its text.
        if (dataBean.penaltyDesc == null || dataBean.penaltyDesc.isEmpty()) {
            binding.tvPenaltyDescLabel.visibility = View.GONE
            binding.tvPenaltyDesc.visibility = View.GONE
        } else {
            binding.tvPenaltyDescLabel.visibility = View.VISIBLE
            binding.tvPenaltyDesc.visibility = View.VISIBLE
            binding.tvPenaltyDesc.text = dataBean.penaltyDesc
        }

        if (dataBean.appealImgs == null || dataBean.appealImgs.isEmpty()) {
            binding.tvAppealImgsLabel.visibility = View.GONE
            binding.rvAppealImgs.visibility = View.GONE
        } else {
            binding.tvAppealImgsLabel.visibility = View.VISIBLE
            binding.rvAppealImgs.visibility = View.VISIBLE
            // appealImgs is a comma-separated list, so "a,b" gives two entries. A new adapter is
            // created on each redraw and replaces the previous one.
            val imageArray = dataBean.appealImgs.split(",")
            imageAdapter = ThreeImageAdapter(imageArray, false)
            binding.rvAppealImgs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rvAppealImgs.adapter = imageAdapter

            // 点击事件
            imageAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(this, DocumentsImageOrderActivity::class.java)
                intent.putExtra("imageUrl", imageAdapter.data[position])
                startActivity(intent)
            }
        }

        binding.tvAppealDesc.text = dataBean.appealDesc
        binding.tvCreateTime.text = DateUtil.formatDateTime(dataBean.createTime.toLong())
    }


    fun againCommit(view: View) {

        val intent = Intent(this, FineAppealSubmitActivity()::class.java)
        // Carries the fine into a new submission, with penaltyDesc becoming the new bean's remark.
        // This screen finishes, so going back skips the old appeal.
        val bean = FineCanAppealBean()
        bean.penaltyBaseType = dataBean.penaltyBaseType.toInt()
        bean.penaltyAmount = dataBean.penaltyAmount
        bean.penaltyTime = dataBean.penaltyTime
        bean.orderNo = dataBean.orderNo
        bean.remark = dataBean.penaltyDesc
        bean.penaltyId = dataBean.penaltyId
        intent.putExtra("bean", bean)
        startActivity(intent)
        finish()
    }

    fun seeFine(view: View) {

        // Opens the order details for this fine's order number; this screen stays open underneath.
        val intent = Intent(this, OrderTabDetailsDoneActivity()::class.java)
        intent.putExtra("orderNo", dataBean.orderNo)
        startActivity(intent)
    }

}
