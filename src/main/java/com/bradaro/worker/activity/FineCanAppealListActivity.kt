/*
 * Lists penalties for one appeal type, loaded page by page through FineCanAppealViewModel, and
 * routes each row either to payment or to FineAppealSubmitActivity. Requests go out through
 * loadAppeals, and results arrive on canAppealPage. Page 1 replaces appealList and later pages
 * append to it, while the adapter's load-more state follows from comparing the list size with the
 * reported total. A "refresh_appeal" LiveDataBus message, posted after a successful appeal submit,
 * triggers a fresh first-page load.
 */
package com.bradaro.worker.activity

import app.util.LiveDataBus
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bradaro.worker.R
import com.bradaro.worker.adapter.FineCanAppealAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.FineCanAppealBean
import com.bradaro.worker.databinding.ActivityAppealListBinding
import com.bradaro.worker.viewModel.FineCanAppealViewModel

//罚款可申诉列表
class FineCanAppealListActivity :
    ViewModelBaseActivity<FineCanAppealViewModel, ActivityAppealListBinding>() {
    /**
     * Last page number reported in a result; load-more requests pageNo + 1.
     */
    private var pageNo = 1
    /**
     * Read from the "type" extra, default 0; type 2 switches the row button to payment, and only
     * type 0 makes whole-row taps open the submit screen.
     */
    private var appealType = 0//0:可申诉
    /**
     * Backing list shared with appealAdapter; it is changed in place and then notifyDataSetChanged
     * is called.
     */
    private var appealList = mutableListOf<FineCanAppealBean>()
    lateinit var appealAdapter: FineCanAppealAdapter

    override fun createViewModel(): FineCanAppealViewModel {
        return ViewModelProviders.of(this).get(FineCanAppealViewModel::class.java)
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        appealType = intent.getIntExtra("type", 0)
        when(appealType){
            1 -> binding.titleBar.titleText.text = "可申诉订单"
            2 -> binding.titleBar.titleText.text = "申诉待支付订单"
            else -> binding.titleBar.titleText.text = "可申诉订单"
        }

        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.topLayout.visibility = View.GONE
        binding.layoutError.setOnClickListener { loadAppeals(1,true) }

        appealAdapter = FineCanAppealAdapter(appealType, appealList)
        // Load-more stays off until the first page arrives and its total is known.
        appealAdapter.setEnableLoadMore(false)
        appealAdapter.setOnLoadMoreListener({ loadAppeals(pageNo + 1,false) }, binding.recyclerView)
        binding.recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.adapter = appealAdapter

        appealAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // For type 2 the button opens PayActivity with type 8 and the penalty amount as a
                // Long; for other types it opens the appeal form with the row's bean.
                R.id.go_to_can_appeal -> if (appealType == 2) {//申诉待支付
                    val intent =
                        Intent(this, PayActivity::class.java)
                    intent.putExtra("orderNo", appealList[position].orderNo)
                    intent.putExtra("type", 8)
                    intent.putExtra("payAmount", appealList[position].penaltyAmount.toLong())
                    startActivity(intent)
                } else {
                    val intent =
                        Intent(
                            this,
                            FineAppealSubmitActivity::class.java
                        )
                    intent.putExtra("bean", appealList[position])
                    startActivity(intent)
                }

                R.id.tv_order_count -> {
                    val intent =
                        Intent(
                            this,
                            OrderTabDetailsDoneActivity::class.java
                        )
                    intent.putExtra("orderNo", appealList[position].orderNo)
                    startActivity(intent)
                }
            }
        }
        appealAdapter.setOnItemClickListener { adapter, view, position ->
            if (appealType == 0) {
                FineAppealSubmitActivity()
                val intent =
                    Intent(
                        this,
                        FineAppealSubmitActivity::class.java
                    )
                intent.putExtra("bean", appealList[position])
                startActivity(intent)
            }
        }
        // Pull-to-refresh passes clean as true only when the list is currently empty.
        binding.refreshLayout.setOnRefreshListener { loadAppeals(1, appealList.size == 0) }
        loadAppeals(1, true)
    }

    fun loadAppeals(page: Int, clean: Boolean) {
        viewModel.loadCanAppeals(appealType, page, clean)
    }

    override fun initData() {
        viewModel.canAppealMessage.observe(this) { s ->
            binding.refreshLayout.isRefreshing = false
        }
        viewModel.canAppealPage.observe(this) {
            pageNo = it.data.pageNo
            // Page 1 clears existing rows; since the list is empty at this point, load-more is
            // enabled exactly when total is above 0.
            if (it.data.pageNo == 1) {
                binding.refreshLayout.isRefreshing = false
                appealList.clear()
                appealAdapter.setEnableLoadMore(!(appealList.size >= it.data.total))
            }
            val list = it.data.list
            appealList.addAll(list)
            appealAdapter.notifyDataSetChanged()
            // With a total of 25 and ten rows per page, pages 1 and 2 leave 10 and 20 rows and
            // call loadMoreComplete; page 3 reaches 25 and calls loadMoreEnd.
            if (appealList.size < it.data.total) {
                appealAdapter.loadMoreComplete()
            } else {
                appealAdapter.loadMoreEnd()
            }

        }
    }

    override fun initView() {
        errorView = binding.layoutError //错误页面
        emptyView = binding.layoutEmpty
        loadView = binding.layoutLoading //加载页面
    }

    //申诉提交成功后刷新列表，返回布局id
    override fun getDefaultRequestCode(): Int {
        // Registers the refresh observer, tied to this activity's lifecycle, each time this is
        // called, then returns the layout id.
        LiveDataBus.get()
            .with("refresh_appeal", String().javaClass)
            .observe(this) { s ->
                loadAppeals(1, true)
            }
        return R.layout.activity_appeal_list
    }

    override fun showNetworkError(errorContent: String?) {
        super.showNetworkError(errorContent)
        binding.refreshLayout.isRefreshing = false
    }

    override fun showEmpty(message: String?) {
        super.showEmpty(message)
        binding.refreshLayout.isRefreshing = false
    }
    /**
     * Code -2 only stops the refresh spinner; any other unknown code marks the pending load-more
     * as failed.
     */
    override fun onUnknownCode(code: Int) {
        if (code == -2) {
            binding.refreshLayout.isRefreshing = false
        } else {
            appealAdapter.loadMoreFail()
        }
    }
}
