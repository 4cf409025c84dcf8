/*
 * Lists the appeal records for a single appeal id received through the intent, reusing the
 * appeal-list layout with its layoutGo entry hidden. loadRecords sends the id to the view model,
 * and each recordList emission replaces the whole list, so there is no paging. Tapping a row opens
 * FineAppealDetailsActivity, and a child click opens the order's details. Pull-to-refresh, a tap
 * on the error view and a "refresh_appeal" bus event all reload the records.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradaro.worker.adapter.FineAppealRecordAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.FineRecordAppealBean
import com.bradaro.worker.databinding.ActivityAppealListBinding
import com.bradaro.worker.viewModel.FineAppealRecordViewModel
import app.util.LiveDataBus

class FineAppealRecordListActivity : ViewModelBaseActivity<FineAppealRecordViewModel, ActivityAppealListBinding>() {
    /**
     * Taken from the "id" extra; loadRecords asserts it is non-null, so the activity must be
     * started with that extra.
     */
    var recordId: String? = null
    lateinit var appealAdapter: FineAppealRecordAdapter
    /**
     * Passed through unchanged to the detail screen.
     */
    var btnStatus: String? = null
    /**
     * Read from the "type" extra with a default of 0 and given to the adapter when it is created.
     */
    var type: Int = 0
    var pageNo = 1
    var appealList = mutableListOf<FineRecordAppealBean>()
    override fun createViewModel(): FineAppealRecordViewModel {
        return ViewModelProviders.of(this).get(FineAppealRecordViewModel::class.java)
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        recordId = intent.getStringExtra("id")
        btnStatus = intent.getStringExtra("btnStatus")
        type = intent.getIntExtra("type", 0)
        bindingView.titleBar.titleText.text = "申诉记录"
        bindingView.layoutGo.visibility = View.GONE
        bindingView.titleBar.backButton.setOnClickListener { finish() }
        bindingView.layoutError.setOnClickListener { loadRecords(true) }
        appealAdapter = FineAppealRecordAdapter(appealList, type)
        // Load-more is disabled and never turned back on here, because each response carries the
        // full list.
        appealAdapter.setEnableLoadMore(false)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = appealAdapter
        appealAdapter.setOnItemClickListener { adapter, view, position ->
            FineAppealDetailsActivity()
            val intent = Intent(this,FineAppealDetailsActivity::class.java).apply {
                putExtra("id", appealList[position].id)
                // nowStatus always comes from the first record, whichever row was tapped, whereas
                // onlyOne depends on the tapped row's appealStatus being 1.
                putExtra("nowStatus", appealList[0].appealStatus.toInt())
                putExtra("btnStatus", btnStatus)
                if (appealList[position].appealStatus != null && appealList[position].appealStatus.toInt() == 1) {
                    putExtra("onlyOne", true)
                }
            }
            startActivity(intent)
        }
        appealAdapter.setOnItemChildClickListener { adapter, view, position ->
            OrderTabDetailsDoneActivity()
            val intent = Intent(this,OrderTabDetailsDoneActivity::class.java).putExtra("orderNo",appealList[position].orderNo)
            startActivity(intent)
        }
        bindingView.refreshLayout.setOnRefreshListener { loadRecords(false) }
        loadRecords(true)
    }

    override fun initData() {
        viewModel.recordMessage.observe(this, Observer { msg -> bindingView.refreshLayout.isRefreshing = false })
        // Each emission replaces all rows rather than appending, and it also ends any refresh.
        viewModel.recordList.observe(this, Observer { list ->
            bindingView.refreshLayout.isRefreshing = false
            appealList.clear()
            appealList.addAll(list)
            appealAdapter.notifyDataSetChanged()
        })
    }

    fun loadRecords(refresh: Boolean) {
        viewModel.loadRecords(recordId!!, refresh)
    }

    override fun initView() {
        errorView = bindingView.layoutError
        emptyView = bindingView.layoutEmpty
        loadView = bindingView.layoutLoading
    }

    override fun getDefaultRequestCode(): Int {
        // Returns the layout id and subscribes to the bus event, so records reload with refresh
        // true whenever "refresh_appeal" is posted while this screen's lifecycle is active.
        LiveDataBus.get().with("refresh_appeal", String::class.java).observe(this, Observer { p0 ->
            loadRecords(
                true
            )
        })
        // resource id
        return R.layout.activity_appeal_list
    }

    override fun showNetworkError(msg: String?) {
        super.showNetworkError(msg)
        bindingView.refreshLayout.isRefreshing = false
    }

    override fun onUnknownCode(code: Int) {
        // Code -2 ends the refresh; any other code calls loadMoreFail on the adapter, which has
        // load-more switched off.
        if (code == -2) bindingView.refreshLayout.isRefreshing = false else appealAdapter.loadMoreFail()
    }
}
