/*
 * Report-submission screen where the user picks one reason from a list, may attach images and a
 * description, and submits them through ProsecutionViewModel. A picked image goes from
 * onActivityResult through local saving and compression to viewModel.upload. Each result emitted
 * on urlData is added to imageAdapter, which was built from imagePaths. onCommitClick builds a
 * string map from the selected reason, the comma-joined imagePaths, the description and the
 * anonymous toggle. The screen closes once submitResult emits.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.adapter.ProsecutionReasonAdapter
import com.bradaro.worker.adapter.UploadImageAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivityProsecutionBinding
import com.bradaro.worker.view.dialog.DialogForHead
import com.bradaro.worker.viewModel.ProsecutionViewModel
import files.FileUtils
import image.ImageLoader
import app.util.BitmapUtils
import app.util.Logger
import java.util.Calendar
import java.util.Locale

class ProsecutionActivity : ViewModelBaseActivity<ProsecutionViewModel,ActivityProsecutionBinding>() {
    lateinit var reasonAdapter: ProsecutionReasonAdapter
    lateinit var imageAdapter: UploadImageAdapter
    lateinit var dialogForHead: DialogForHead
    /**
     * Passed to UploadImageAdapter and read again for the add-photo count check and for the
     * evidencePic value.
     */
    private var imagePaths=mutableListOf<String>()

    override fun createViewModel(): ProsecutionViewModel {
        return ViewModelProvider(this).get(ProsecutionViewModel::class.java)
    }

    /**
     * Sets a white navigation bar and the status bar color; the remaining bar options take the
     * base-class getter values exactly as passed here.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this,false).statusBarColor(getStatusBarColorRes()).navigationBarColor(R.color.white)
            .statusBarDarkFont(shouldFitsSystemWindows())
            .fullScreen(isTranslucentNav())
            .keyboardEnable(isDarkFont)
            .keyboardMode(getBarColorAlpha())
            .init()
    }

    /**
     * getSelectItem returns -1 when no reason is chosen. The commit button is then unclickable and
     * dimmed to half alpha; otherwise it is fully opaque and clickable.
     */
    private fun updateSubmitButton(){
        if (reasonAdapter.getSelectItem()!=-1){
            bindingView.tvCommit.isClickable=true
            bindingView.tvCommit.alpha=1f
            bindingView.tvCommit.setTextColor(resources.getColor(R.color.c_037CD6))
        }else{
            bindingView.tvCommit.isClickable=false
            bindingView.tvCommit.alpha=0.5f
            bindingView.tvCommit.setTextColor(resources.getColor(R.color.white))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        bindingView.includeTitle.tvTitle.text="检举直通车"
        bindingView.includeTitle.ivBack.setOnClickListener { finish() }
        val reasonData=resources.getStringArray(R.array.prosecutions).toMutableList()
        reasonAdapter= ProsecutionReasonAdapter(R.layout.item_list_for_prosecution_reason,reasonData)
        bindingView.rvReason.layoutManager=LinearLayoutManager(this)
        bindingView.rvReason.adapter=reasonAdapter

        imageAdapter= UploadImageAdapter(imagePaths)
        bindingView.rvImage.layoutManager=LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        bindingView.rvImage.adapter=imageAdapter

        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_image->{
                    startActivity(Intent(this,DocumentsImageOrderActivity::class.java).apply {
                        putExtra("imageUrl",imagePaths[position])
                    })
                }

                R.id.iv_delete->{
                    imageAdapter.remove(position)
                    // The add-photo entry hides once more than two images are listed. With 3
                    // images it is GONE, and deleting one (3 → 2) makes it visible again.
                    bindingView.llAddPhoto.visibility=if(imagePaths.size>2) View.GONE else View.VISIBLE
                }
            }
        }

        bindingView.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter shows the current length over 80, so "abc" gives "3/80" in c_037CD6.
            // Empty text resets it to "0/80" in c_DDDDDD.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(bindingView.etDesc.text)){
                    bindingView.tvNum.setTextColor(ContextCompat.getColor(this@ProsecutionActivity,R.color.c_037CD6))
                    bindingView.tvNum.setText("${bindingView.etDesc.text.length}/80")
                }else{
                    bindingView.tvNum.setTextColor(ContextCompat.getColor(this@ProsecutionActivity,R.color.c_DDDDDD))
                    bindingView.tvNum.setText("0/80")
                }
            }

        })

        // Starts unclickable because no reason is selected yet.
        bindingView.tvCommit.isClickable=false
        reasonAdapter.setOnItemClickListener { adapter, view, position ->
            if (reasonAdapter.getSelectItem()==position){
                reasonAdapter.setSelectItem(-1)
            }else{
                reasonAdapter.setSelectItem(position)
            }
            updateSubmitButton()
        }

    }

    override fun initData() {
        // Any emission counts as success: a toast is shown and the screen closes.
        viewModel.submitResult.observe(this){
            showToast("提交成功")
            finish()
        }

        // Each uploaded result is appended to the list, and the add-photo entry is then hidden
        // once there are three or more images.
        viewModel.urlData.observe(this){
            imageAdapter.addData(it)
            bindingView.llAddPhoto.visibility=if(imagePaths.size>2) View.GONE else View.VISIBLE
        }
    }

    override fun initView() {

    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_prosecution
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code 2: image picked from the selector
        if (data!=null&&resultCode==-1&&requestCode==2){
            val paths = data.getStringArrayListExtra("select_result")
            if (paths == null||paths.size == 0) {
                Logger.debug("cannot get image local path")
            } else {
                // Only the first selected path is used; any further selections are dropped.
                ImageLoader.getInstance().loadBitmap(this, paths[0]){ bitmap ->
                    val timeStamp = DateFormat.format ("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault())).toString()
                    val imageDir = FileUtils.getImageDir(this)
                    val imagePathFirst = FileUtils.saveBitmap(bitmap, imageDir, timeStamp + "first.jpg") //保存原图
                    val bigBitmap=BitmapUtils.compressBitmap(bitmap,imagePathFirst)
                    // loading is set to 1 before the compressed file is written and uploaded.
                    viewModel?.loading?.value=1
                    val imagePath = FileUtils.saveBitmap(bigBitmap, imageDir, timeStamp + ".jpg")
                    viewModel?.upload(imagePath)
                }
            }
        }
    }

    /**
     * Checks the reason again even though the button is unclickable while none is selected.
     */
    fun onCommitClick(view: View){
        if (reasonAdapter.getSelectItem()==-1){
            showToast("请选择举报原因")
            return
        }
        val params = mutableMapOf<String, String>()
        params["prosecutionQ"]= reasonAdapter.data[reasonAdapter.getSelectItem()]
        if(imagePaths.size>0){
            val imgBuilder = StringBuilder()
            // Joins the paths with commas and no trailing comma, so [a, b] gives "a,b".
            for ((index, value) in imagePaths.withIndex()) {
                imgBuilder.append(value)
                if (index != imagePaths.size - 1)
                    imgBuilder.append(",")
            }
            if (imgBuilder.isNotEmpty()){
                params["evidencePic"]= imgBuilder.toString()
            }
        }
        // The description is sent only when it is not empty.
        if (!TextUtils.isEmpty(bindingView.etDesc.text))params["prosecutionDesc"]=bindingView.etDesc.text.toString()
        // Sent as "1" when the anonymous toggle is selected and "2" otherwise.
        params["isAnonymous"]=if (bindingView.ivAnonymous.isSelected) "1" else "2"
        viewModel.submitProsecution(params)
    }

    fun onPhotoClick(view: View){
        // The dialog is created on the first tap, with flag set to false, and is reused
        // afterwards.
        if (!::dialogForHead.isInitialized){
            dialogForHead= DialogForHead(this,this).apply {
                flag=false
            }

        }
        dialogForHead.show()
    }

    fun anonymousClick(view:View){
        // Only flips the selected state; onCommitClick reads it when building isAnonymous.
        bindingView.ivAnonymous.isSelected=!bindingView.ivAnonymous.isSelected
    }
}
