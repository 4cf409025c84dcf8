/*
 * Shows the smart SMS or voice templates in a list and lets the user pick the default one.
 * afterViewsReady reads "smartType" from the intent (1 when missing), sets the title and unit
 * label, builds the adapter over the shared smartList and starts the load. smartInfoList refills
 * that list in place. A child click stores clickedPosition and asks the view model for that
 * template, and the later templateResult moves the default mark, so clickedPosition must hold
 * between the click and the result.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradaro.worker.adapter.SmartSmsAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.SmartInfoBean
import com.bradaro.worker.databinding.ActivitySmartSetBinding
import com.bradaro.worker.viewModel.SmartListViewModel

class SmartSmsListActivity : ViewModelBaseActivity<SmartListViewModel, ActivitySmartSetBinding>() {
    var adapter: SmartSmsAdapter? = null
    var clickedPosition = 0
    /**
     * The adapter is built over this same list object, so it is changed in place and never
     * reassigned; a new list would not reach the adapter.
     */
    var smartList: MutableList<SmartInfoBean> = ArrayList()

    fun loadList() {
        viewModel.loadSmartList()
    }

    /**
     * Clearing and refilling keeps the instance the adapter was built with.
     */
    private fun updateList(list: List<SmartInfoBean>) {
        smartList.clear()
        smartList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The id argument is not used; the rows come from adapter.defaultPosition and clickedPosition.
     * If both name the same row, it ends as 1 because that call runs last.
     */
    private fun onDefaultChanged(id: String?) {
        // the old default template is cleared, the clicked one becomes the default
        smartList[adapter!!.defaultPosition].setDefault(2)
        smartList[clickedPosition].setDefault(1)
        adapter?.notifyDataSetChanged()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        clickedPosition = position
        viewModel.loadTemplate(smartList[position].id)
    }

    override fun createViewModel(): SmartListViewModel {
        return ViewModelProviders.of(this).get(SmartListViewModel::class.java)
    }

    override fun initView() {}

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel.smartInfoList.observe(this) { list -> updateList(list) }
        viewModel.templateResult.observe(this) { id -> onDefaultChanged(id) }
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        viewModel.templateType = intent.getIntExtra("smartType", 1)
        if (viewModel.templateType == 1) {
            bindingView.titleBar.title = "自动短信模版"
        } else {
            bindingView.titleBar.title = "自动语音模版"
        }
        // Type 1 gives the unit "条", and any other type gives "次".
        adapter = SmartSmsAdapter(R.layout.item_smart_sms, smartList, if (viewModel.templateType == 1) "条" else "次")
        bindingView?.recyclerView?.layoutManager = LinearLayoutManager(this)
        bindingView?.recyclerView?.adapter = adapter
        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClick(quickAdapter, view, position)
        }
        loadList()
    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_smart_set
    }
}
