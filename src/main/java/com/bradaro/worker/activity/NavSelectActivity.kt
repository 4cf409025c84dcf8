/*
 * Lets the user pick one of three navigation types and toggle a confirm-navigation switch. Both
 * choices are kept in Hawk under "navType" and "needConfirmNav", and the screen restores them from
 * Hawk on start.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.base.ProductBaseActivity
import com.bradaro.worker.databinding.ActivityNavSelectBinding
import com.orhanobut.hawk.Hawk

class NavSelectActivity : ProductBaseActivity<ActivityNavSelectBinding>() {
  /**
   * Mirrors the stored "navType" value, which defaults to 1 when nothing is stored yet.
   */
  private var navType: Int = 1
  override fun getDefaultRequestCode(): Int = com.bradaro.worker.R.layout.activity_nav_select

  override fun afterViewsReady() {
    super.afterViewsReady()
    // 初始化选中状态
    navType = Hawk.get("navType", 1) as Int
    val needConfirmNav = Hawk.get("needConfirmNav", false) as Boolean
    binding.confirmNavSwitch.updateState(needConfirmNav)
    refreshNavSelection()

    binding.firstNavLayout.setOnClickListener { selectNavType(1) }
    binding.secondNavLayout.setOnClickListener { selectNavType(2) }
    binding.thirdNavLayout.setOnClickListener { selectNavType(3) }

    // The handler reads the switch's current state, flips it and stores the same flipped value, so
    // the switch and Hawk stay in step.
    binding.confirmNavSwitch.setOnClickListener { view ->
      val currentState = binding.confirmNavSwitch.isOpen
      binding.confirmNavSwitch.updateState(!currentState)
      Hawk.put("needConfirmNav", !currentState)
      showToast("设置已成功")
    }
  }

  fun refreshNavSelection() {
    // Exactly one check is selected. Any value other than 1 or 2, including an unexpected stored
    // value, selects the third check.
    when (navType) {
      1 -> {
        binding.firstNavCheck.isSelected = true
        binding.secondNavCheck.isSelected = false
        binding.thirdNavCheck.isSelected = false
      }
      2 -> {
        binding.firstNavCheck.isSelected = false
        binding.secondNavCheck.isSelected = true
        binding.thirdNavCheck.isSelected = false
      }
      else -> {
        binding.firstNavCheck.isSelected = false
        binding.secondNavCheck.isSelected = false
        binding.thirdNavCheck.isSelected = true
      }
    }
  }

  fun selectNavType(type: Int) {
    navType = type
    Hawk.put("navType", type)
    refreshNavSelection()
  }
}
