/*
 * Shows one balance record looked up by the "id" extra. The id goes to the view model's
 * fetchDetail, and the detailData observer set up in initData passes each result to bindDetail.
 * The copy button copies the shown business number. businessType picks the colors, icon, sign and
 * time label; types outside the three listed groups leave those views as the layout defines them,
 * while name, number and remark are filled for every type.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util.AppUtils
import app.util.DateUtil
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.CityWalletDetailBean
import com.bradaro.worker.databinding.ActvityCityBalanceDetailsBinding
import com.bradaro.worker.viewModel.CityBalanceListDetailViewModel

class CityBalanceListDetailsActivity :
    ViewModelBaseActivity<CityBalanceListDetailViewModel, ActvityCityBalanceDetailsBinding>() {

    override fun getDefaultRequestCode(): Int = R.layout.actvity_city_balance_details

    override fun initData() {
        viewModel.detailData.observe(this) { bindDetail(it) }
    }

    override fun initView() {}

    override fun afterViewsReady() {
        super.afterViewsReady()
        binding.titleBar.tvTitle.text = "余额详情"
        // A missing extra becomes an empty id rather than null, so fetchDetail is still called.
        val id = intent.getStringExtra("id") ?: ""
        viewModel.fetchDetail(id)

        // 点击复制单号
        binding.btnCopy.setOnClickListener {
            // Clicks before any detail has arrived do nothing, so nothing is copied before
            // bindDetail has filled tvBusinessNo.
            viewModel.detailData.value ?: return@setOnClickListener
            AppUtils.copyToClipboardWithToast(this, binding.tvBusinessNo.text.toString())
        }
    }

    override fun createViewModel(): CityBalanceListDetailViewModel =
        ViewModelProvider(this).get(CityBalanceListDetailViewModel::class.java)

    @SuppressLint("SetTextI18n")
    fun bindDetail(bean: CityWalletDetailBean) {
        when (bean.businessType) {
            // Income types get a green amount with a "+ " prefix. The time label is the last two
            // characters of businessName plus a colon, so the name must be at least two characters
            // long or substring throws. A four-character name yields its third and fourth
            // characters.
            13, 15, 19 -> { // 收入
                binding.tvAmount.setTextColor(resources.getColor(R.color.color_2ed380))
                binding.tvAmountUnit.setTextColor(resources.getColor(R.color.color_2ed380))
                binding.ivIcon.setImageResource(R.mipmap.detalis_income_icon)
                binding.tvTime.text = DateUtil.formatDateTimeString(bean.happenTime)
                binding.tvTimeLabel.text = "${bean.businessName.substring(bean.businessName.length - 2)}时间："
                binding.tvAmount.text = "+ ${AppUtils.formatCentsString(bean.happenAmount)}"
            }
            7, 17, 18 -> { // 支出
                binding.tvAmount.setTextColor(resources.getColor(R.color.color_FF9900))
                binding.tvAmountUnit.setTextColor(resources.getColor(R.color.color_FF9900))
                binding.ivIcon.setImageResource(R.mipmap.detalis_expenditure_icon)
                binding.tvTime.text = DateUtil.formatDateTimeString(bean.happenTime)
                binding.tvTimeLabel.text = "${bean.businessName.substring(bean.businessName.length - 2)}时间："
                // The amount is turned into a Long and its absolute value taken, so a stored -250
                // and a stored 250 both show as "- " followed by the formatted 250.
                binding.tvAmount.text = "- ${AppUtils.formatCents(kotlin.math.abs(bean.happenAmount.toLong()))}"
            }
            36 -> { // 扣款
                binding.ivIcon.setImageResource(R.mipmap.detalis_expenditure_icon)
                binding.tvAmount.setTextColor(resources.getColor(R.color.color_FF9900))
                binding.tvTime.text = DateUtil.formatDateTimeString(bean.happenTime)
                binding.tvAmountUnit.setTextColor(resources.getColor(R.color.color_FF9900))
                // Deductions use a fixed time label instead of deriving it from businessName.
                binding.tvTimeLabel.text = "扣款时间："
                binding.tvAmount.text = "- ${AppUtils.formatCents(kotlin.math.abs(bean.happenAmount.toLong()))}"
            }
        }

        binding.tvBusinessName.text = bean.businessName
        binding.tvBusinessNo.text = bean.businessNo

        // An empty or null remark hides the whole remark row rather than showing a blank value.
        if (!TextUtils.isEmpty(bean.remark)) {
            binding.remarkLayout.visibility = View.VISIBLE
            binding.tvRemark.text = bean.remark
        } else {
            binding.remarkLayout.visibility = View.GONE
        }
    }
}
