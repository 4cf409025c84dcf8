/*
 * Shows a paged list of fine appeals and routes each entry to either a detail screen or a
 * record-list screen. Every load goes through loadAppealPage to the view model. Results come back
 * on the appealPage LiveData, which is observed in initData. That observer either replaces
 * appealList (page 1) or appends to it, and it sets pageNo, which the adapter's load-more callback
 * uses to ask for the next page. Pull-to-refresh, a tap on the error view and a "refresh_appeal"
 * bus event all restart from page 1.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradaro.worker.adapter.FineAppealAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.FineAppealBean
import com.bradaro.worker.databinding.ActivityAppealListBinding
import com.bradaro.worker.viewModel.FineAppealViewModel
import app.session.UserSession
import app.util.LiveDataBus

class FineAppealListActivity : ViewModelBaseActivity<FineAppealViewModel, ActivityAppealListBinding>() {
    lateinit var appealAdapter: FineAppealAdapter
    /**
     * Page number of the latest response, assigned in the appealPage observer; load-more asks for
     * pageNo + 1.
     */
    var pageNo = 1
    /**
     * Backing list handed to the adapter; it is mutated in place and then followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    var appealList = mutableListOf<FineAppealBean>()
    override fun createViewModel(): FineAppealViewModel {
        return ViewModelProviders.of(this).get(FineAppealViewModel::class.java)
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        bindingView.titleBar.titleText.text = "惩罚申诉"
        bindingView.titleBar.rightText.text = "惩罚申诉说明"
        bindingView.titleBar.backButton.setOnClickListener { finish() }
        bindingView.titleBar.rightText.setOnClickListener { v ->
            val intent = Intent(this, X5WebViewActivity::class.java).apply {
                putExtra("title", "惩罚申诉说明")
                putExtra("hideTitle", true)
                putExtra("url", UserSession.getInstance().config!!.baseUrl + "/h5/#/penaltyAppealIntroduction")
            }
            startActivity(intent)
        }
        bindingView.layoutError.setOnClickListener { loadAppealPage(1, true) }
        //申诉列表
        appealAdapter = FineAppealAdapter(appealList)
        // Load-more stays off until the first page arrives, and the observer re-enables it only
        // when that page holds more than 9 items.
        appealAdapter.setEnableLoadMore(false)
        appealAdapter.setOnLoadMoreListener({ loadAppealPage(pageNo + 1, false) }, bindingView.recyclerView)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = appealAdapter
        appealAdapter.setOnItemClickListener { adapter, view, position ->
            val nowStatus = appealList[position].appealCount
            var intent: Intent? = null
            // Only an appealCount of exactly 1 opens the detail screen flagged onlyOne; null or
            // any other count opens the record list for that id.
            if (nowStatus != null && nowStatus.toInt() == 1) {
                //进入申诉详情页
                FineAppealDetailsActivity()
                intent= Intent(this,FineAppealDetailsActivity::class.java).apply {
                    putExtra("nowStatus", appealList[position].appealStatus.toInt())
                    putExtra("btnStatus", appealList[position].describeStatus)
                    putExtra("onlyOne", true)
                }
            } else {
                //进入申诉记录列表页
                FineAppealRecordListActivity()
                intent= Intent(this,FineAppealRecordListActivity::class.java).apply {
                    putExtra("btnStatus", appealList[position].describeStatus)
                    putExtra("type", appealList[position].penaltyBaseType.toInt())
                }
            }
            // Both branches build a non-null intent, so the id is always attached.
            intent?.putExtra("id", appealList[position].id)
            startActivity(intent)
        }
        appealAdapter.setOnItemChildClickListener { adapter, view, position ->
            OrderTabDetailsDoneActivity()
            val intent=Intent(this,OrderTabDetailsDoneActivity::class.java).putExtra("orderNo",appealList[position].orderNo)
            startActivity(intent)
        }
        // Pull-to-refresh passes isRefresh false, whereas the initial load, the error-view tap and
        // the bus event pass true.
        bindingView.refreshLayout.setOnRefreshListener { loadAppealPage(1, false) }
        //进入申诉页面
        loadAppealPage(1, true)
    }

    fun loadAppealPage(page: Int, isRefresh: Boolean) {
        viewModel.loadAppeals(page, isRefresh)
    }

    /**
     * Opens FineCanAppealListActivity without extras.
     */
    fun go(view: View) {
        FineCanAppealListActivity()
        startActivity(Intent(this, FineCanAppealListActivity::class.java))
    }

    override fun initData() {
        // Any message on appealMessage only stops the refresh spinner; the list is left unchanged.
        viewModel.appealMessage.observe(this, Observer { msg -> bindingView.refreshLayout.isRefreshing = false })
        viewModel.appealPage.observe(this, Observer { response ->
            pageNo = response.data.pageNo
            // A page-1 response clears earlier rows. For example, 10 items with total 25 gives 10
            // < 25, so loadMoreComplete is called; after pages 2 and 3 reach 25 rows, loadMoreEnd
            // is called.
            if (response.data.pageNo == 1) {
                bindingView.refreshLayout.isRefreshing = false
                appealList.clear()
                appealAdapter.setEnableLoadMore(response.data.list.size > 9)
            }
            appealList.addAll(response.data.list)
            appealAdapter.notifyDataSetChanged()
            if (appealList.size < response.data.total) appealAdapter.loadMoreComplete() else appealAdapter.loadMoreEnd()
        })
    }

    override fun initView() {
        errorView = bindingView.layoutError
        emptyView = bindingView.layoutEmpty
        loadView = bindingView.layoutLoading
    }

    override fun getDefaultRequestCode(): Int {
        // Besides returning the layout id, this subscribes to "refresh_appeal" for this activity's
        // lifecycle, so each event reloads page 1.
        LiveDataBus.get().with("refresh_appeal", String::class.java).observe(this, Observer { p0 ->
            loadAppealPage(
                1,
                true
            )
        })
        // resource id
        return R.layout.activity_appeal_list
    }

    /**
     * Stops the spinner so a failed refresh does not leave it running.
     */
    override fun showNetworkError(msg: String?) {
        super.showNetworkError(msg)
        bindingView.refreshLayout.isRefreshing = false
    }

    override fun showEmpty(msg: String?) {
        super.showEmpty(msg)
        bindingView.refreshLayout.isRefreshing = false
    }

    override fun onUnknownCode(code: Int) {
        // Code -2 only stops the refresh spinner; any other code marks the load-more footer as
        // failed so the user can retry.
        if (code == -2) bindingView.refreshLayout.isRefreshing = false else appealAdapter.loadMoreFail()
    }
}
