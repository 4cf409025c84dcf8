/*
 * Shows a paged list of study records and reports the study number the user picks to the host
 * activity through StudyNoListener. Page 1 is requested on every onResume and whenever the error
 * view is tapped. The adapter's load-more callback requests the page after the last one received.
 * The pageResult observer either replaces the shared list (page 1) or appends to it, and it turns
 * load-more on or off by comparing the list size with the server total. The host activity must
 * implement StudyNoListener, because onAttach casts the context to it.
 */
package com.bradaro.worker.activity.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradaro.worker.R
import com.bradaro.worker.adapter.StudyInfoItemAdapter
import com.bradaro.worker.base.ViewModelBaseFragment
import com.bradaro.worker.bean.StudyLineRecordBean
import com.bradaro.worker.databinding.FragmentStudyinfoNotEnrollListBinding
import com.bradaro.worker.listener.StudyNoListener
import com.bradaro.worker.viewModel.StudyInfoNotEnrollListViewModel
import app.location.AmapLocationManager
import java.util.ArrayList

class StudyInfoNotEnrollListFragment : ViewModelBaseFragment<StudyInfoNotEnrollListViewModel, FragmentStudyinfoNotEnrollListBinding>(){
    /**
     * Restored from the "date" key in onCreate and written back in onSaveInstanceState; initData
     * copies it into viewModel.searchBeginDay and leaves it at 0 when nothing was saved.
     */
    private var date: Long = 0
    lateinit var studyInfoListener: StudyNoListener
    lateinit var studyInfoItemAdapter: StudyInfoItemAdapter
    /**
     * Set from each response's page number, so loadMore asks for the next one; after page 2
     * arrives, the next request is page 3.
     */
    private var currentPage = 1
    /**
     * The adapter holds this same list instance, so the observer changes it in place and then
     * calls notifyDataSetChanged.
     */
    private val studyLineRecords: MutableList<StudyLineRecordBean> = ArrayList()

    override fun createViewModel(): StudyInfoNotEnrollListViewModel {
        return ViewModelProviders.of(this)[StudyInfoNotEnrollListViewModel::class.java]
    }

    override val layoutId: Int
        get() {
            return R.layout.fragment_studyinfo_not_enroll_list
        }

    override fun initView() {
        errorView = binding.layoutError
        loadView = binding.layoutLoading
        emptyView = binding.layoutEmpty
        // A tap on the error view restarts from page 1, which clears the list when the result
        // comes back.
        errorView.setOnClickListener { v: View? -> loadPage(1) }

        val imageView = binding.layoutEmpty.findViewById<ImageView>(R.id.iv_no_data)
        val textViewt = binding.layoutEmpty.findViewById<TextView>(R.id.tv_describe)
        textViewt!!.text = "暂无数据!"
        errorView.setBackgroundResource(R.color.white)
        loadView.setBackgroundResource(R.color.white)

    }

    override fun initData() {
        viewModel.searchBeginDay = date
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initListeners() {
        viewModel.pageResult.observe(this) { response ->
            currentPage = response.data.getPageNo()
            // The list is cleared first, so this check compares 0 with the total: load-more is
            // enabled whenever the server reports at least one record.
            if (response.data.getPageNo() == 1) {
                studyLineRecords.clear()
                studyInfoItemAdapter.setEnableLoadMore( studyLineRecords.size < response.data.getTotal())
            }
            studyLineRecords.addAll(response.data.getList())
            studyInfoItemAdapter.notifyDataSetChanged()
            // With a total of 25 and 10 records per page, after page 2 the size is 20 and
            // loadMoreComplete allows another request; after page 3 the size is 25 and loadMoreEnd
            // stops paging.
            if (studyLineRecords.size < response.data.getTotal() ){
                studyInfoItemAdapter.loadMoreComplete()
            } else {
                studyInfoItemAdapter.loadMoreEnd()
            }
        }
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        studyInfoItemAdapter =  StudyInfoItemAdapter(R.layout.item_studyinfo_not_joined, studyLineRecords)
        // Load-more stays off until the first page-1 result shows there are records.
        studyInfoItemAdapter.setEnableLoadMore(  false)
        studyInfoItemAdapter.setOnLoadMoreListener( { loadMore() }, binding.recyclerView)
        binding.recyclerView.setAdapter(studyInfoItemAdapter)
        studyInfoItemAdapter.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                if ( studyInfoItemAdapter.studyNo == (studyLineRecords[position].getStudyNo())) {
                    studyInfoItemAdapter.studyNo = ""
                } else {
                    studyInfoItemAdapter.studyNo = studyLineRecords[position].getStudyNo()
                }
                studyInfoListener?.onSelected(studyInfoItemAdapter.studyNo);
            })
        studyInfoItemAdapter.setOnItemChildClickListener(
            BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
                if (view.id == R.id.btn_dial)
                    dialPhone(studyLineRecords[position].getContactPhone())
                else
                    AmapLocationManager.getInstance2()
                        .showMapDialog(studyLineRecords[position].getStudyLocation(),
                            (studyLineRecords[position].getStudyAddressDetail() ?: "") +
                                    (studyLineRecords[position].getStudyAddress() ?: "") + (studyLineRecords[position].getStudyAddressExtra() ?: ""),
                            activity )
            })
    }

    private fun loadMore() {
        loadPage(currentPage + 1)
    }

    fun loadPage(i: Int) {
        // The second argument is true only for page 1, so the view model can tell a fresh load
        // from an appended page.
        viewModel.loadPage(i, i == 1)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement StudyNoListener.
        val listener = context as StudyNoListener
        studyInfoListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            date = savedInstanceState.getLong("date")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("date", date)
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded from page 1 each time the fragment resumes, which drops pages
        // loaded earlier.
        loadPage(1)
    }
}
