/*
 * Shows an order list screen built from five locally generated sample orders, with three tabs and
 * several buttons. Every user action routes to DialogForRegister: a button click, an item click,
 * or choosing any tab except the first. The dialog calls back into onConfirm. That sends the user
 * to PersonalRegisterActivity with request 1008, or logs out if the session has no worker info. A
 * returned result code of 1008 closes this screen.
 */
package com.bradaro.worker.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.adapter.OrderAnalogAdapter
import com.bradaro.worker.base.ProductBaseActivity
import com.bradaro.worker.bean.OrderAnalogBean
import com.bradaro.worker.databinding.ActivityIndexBinding
import com.bradaro.worker.view.App
import com.bradaro.worker.view.dialog.DialogForRegister
import com.orhanobut.hawk.Hawk
import common.OrderAnalogClickListener
import constant.RegisterStatusCodes
import common.SessionManager
import app.session.UserSession

class OrderAnalogActivity : ProductBaseActivity<ActivityIndexBinding>(), View.OnClickListener,
  DialogForRegister.RegisterCallback {
  override fun getDefaultRequestCode(): Int {
    return R.layout.activity_index
  }

  lateinit var analogAdapter: OrderAnalogAdapter
  override fun afterViewsReady() {
    super.afterViewsReady()
    Hawk.put("isAudit", false)

    // The top spacer is set to the status bar height, so content starts below the status bar while
    // isStatusBarEnabled returns false.
    val layoutParams = binding.topSpaceView.layoutParams
    layoutParams.height = ImmersionBar.getStatusBarHeight(this)
    binding.topSpaceView.layoutParams = layoutParams

    // The status bar height is also stored in the app-wide currentIndex field.
    App.getInstance().currentIndex = ImmersionBar.getStatusBarHeight(this)

    val tab1 = binding.tabLayout.newTab().setText("新任务")
    binding.tabLayout.addTab(tab1)
    val tab2 = binding.tabLayout.newTab().setText("待取单")
    binding.tabLayout.addTab(tab2)
    val tab3 = binding.tabLayout.newTab().setText("配送中")
    binding.tabLayout.addTab(tab3)

    // Only the first tab stays selected. Selecting another tab calls select() on tab 0, which
    // fires this listener again with position 0 and returns early, then the register dialog is
    // shown.
    binding.tabLayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: XTabLayout.Tab?) {
        if (tab != null && tab.position == 0) {
          return
        }
        binding.tabLayout.getTabAt(0)?.select()
        showRegisterDialog()
      }

      override fun onTabUnselected(tab: XTabLayout.Tab?) {}
      override fun onTabReselected(tab: XTabLayout.Tab?) {}
    })

    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.menuButton.setOnClickListener(this)
    binding.onlineButton.setOnClickListener(this)
    binding.offlineButton.setOnClickListener(this)
    binding.refreshButton.setOnClickListener(this)
    binding.messageButton.setOnClickListener(this)

    analogAdapter = OrderAnalogAdapter()
    analogAdapter.clickListener = object : OrderAnalogClickListener {
      override fun onItemClick(position: Int) {
        showRegisterDialog()
      }
    }
    binding.recyclerView.adapter = analogAdapter

    val beans = arrayListOf<OrderAnalogBean>()
    val goodsList = listOf("文件", "鲜花", "食品", "文件", "食品")
    val weightList = listOf("0.1kg", "0.5kg", "1kg", "0.2kg", "2kg")

    // Builds five items. Index 2 gets type 2 with the next-day text, and the other four get type 1
    // with the 50-minute text. Goods and weight come from the lists by index, so both lists need
    // at least five entries.
    for (i in 0 until 5) {
      val type = if (i == 2) 2 else 1
      val info = if (type == 1) "50分钟内送达" else "明天 12:40"
      // Math.random() is in [0, 1), so this value falls in [2000, 4000). The two formatted strings
      // fall in 0.10–1.10 and 3.00–4.00 after rounding to two places.
      val estimatedTime = ((Math.random() + 1) * 2000.0).toLong()
      beans.add(
          OrderAnalogBean(
              i,
              type,
              info,
              estimatedTime,
              String.format("%.2f", Math.random() + 0.1),
              String.format("%.2f", 3 + Math.random()),
              goodsList[i],
              weightList[i]
          )
      )
    }

    analogAdapter.submitList(beans)
  }

  override fun isStatusBarEnabled(): Boolean {
    return false
  }

  override fun getStatusBarColorRes(): Int {
    return R.color.white
  }

  /**
   * Called by DialogForRegister. A missing worker in the session is treated as an expired login
   * and leads to logout instead of registration.
   */
  override fun onConfirm() {
    val currentUser = UserSession.getInstance().workerInfo
    if (currentUser == null) {
      showToast("账号登录已过期，请重新登入")
      logout()
      return
    }

    val intent = Intent(this, PersonalRegisterActivity::class.java)
    intent.putExtra("personData", currentUser)
    // registerStepFlag is passed only when the worker's flag equals the second entry of
    // RegisterStatusCodes.codes. Otherwise PersonalRegisterActivity gets just the worker data.
    if (currentUser.registerStepFlag == RegisterStatusCodes.codes[1]) {
      intent.putExtra("registerStepFlag", RegisterStatusCodes.codes[1])
    }
    startActivityForResult(intent, 1008)
  }

  fun showRegisterDialog() {
    val dialog = DialogForRegister(this).apply {
      setCallback(this@OrderAnalogActivity)
    }
    dialog.show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The check is on the result code, not the request code: this screen finishes whenever a
    // returned result code equals 1008.
    if (resultCode == 1008) {
      finish()
    }
  }

  override fun onClick(v: View?) {
    showRegisterDialog()
  }

  /**
   * Clears the user session and the session manager before opening LoginActivity, then finishes
   * this screen.
   */
  override fun logout() {
    UserSession.getInstance().clear()
    SessionManager.getInstance().setSession(null)
    openActivity(LoginActivity::class.java)
    finish()
  }
}
