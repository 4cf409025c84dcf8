/*
 * Collects a worker's real-name identity data (name, ID number, gender and three ID photos) and
 * hands it to RealNameAuditViewModel for submission. On start it either asks the view model for
 * saved info and reshapes the form by audit status, or opens straight in submit mode. The
 * registerBeans list is shared with the adapter as the photo slots. A slot tap records its index
 * and opens DialogForHead, and the picked image comes back through onActivityResult. It is then
 * saved, compressed and uploaded, and the URL from getUrlData is written into the slot recorded at
 * pick time. The submit button validates the form into a RealNameInfoBean, and a true
 * submitSuccess toasts and closes the screen.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.DensityHelper;
import app.util.Logger;

import app.session.UserSession;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.RegisterModeAdapter;
import com.bradaro.worker.base.ProductViewModelBaseActivity;
import com.bradaro.worker.bean.RealNameInfoBean;
import com.bradaro.worker.bean.RegisterBean;
import com.bradaro.worker.databinding.ActivityRealNameAuthBinding;
import com.bradaro.worker.view.dialog.DialogForHead;
import com.bradaro.worker.view.dialog.DialogForSex;
import com.bradaro.worker.viewModel.RealNameAuditViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import files.FileUtils;

import image.ImageLoader;

public class RealNameAuthActivity extends ProductViewModelBaseActivity<RealNameAuditViewModel, ActivityRealNameAuthBinding> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, DialogForSex.OnSexSelectedListener, BaseQuickAdapter.OnItemChildClickListener {

    public RegisterModeAdapter adapter;
    public List<RegisterBean> registerBeans;
    /**
     * Index of the slot last tapped for a new picture; it is copied into uploadPosition only once
     * a picture is actually returned.
     */
    public int currentPosition = 0;
    /**
     * Slot that receives the next URL emitted by getUrlData.
     */
    private int uploadPosition = 0;
    public ImageView currentPhotoView;
    public String telPhone;
    public DialogForHead headDialog;
    /**
     * Set only by disableInputs; once true, slot taps open the image viewer instead of the picker
     * dialog.
     */
    public boolean locked;
    /**
     * Read from the launching intent; when false the saved info is never requested.
     */
    public boolean needRequest;

    @Override
    public RealNameAuditViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RealNameAuditViewModel.class);
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // A missing extra counts as true, so the default path loads saved info.
        needRequest=getIntent().getBooleanExtra("needRequest",true);
        telPhone = getIntent().getStringExtra("tel_phone");
        // Must run before initViews, because the adapter is built over the registerBeans list.
        initRegisterBeans();
        initViews();
        if (needRequest){
            viewModel.loadRealNameInfo();
        }else{
            binding.tvSubmit.setText("提交");
            binding.tvSubmit.setClickable(true);
        }
    }

    /**
     * Checks name, then ID number (trimmed), then gender, then each photo slot in list order, and
     * toasts and returns null at the first failure. A non-null result holds every field.
     */
    public RealNameInfoBean buildRealNameInfo() {
        RealNameInfoBean info = new RealNameInfoBean();
        if (TextUtils.isEmpty(binding.etName.getText())) {
            showToast("请输入姓名");
            return null;
        }

        if (!AppUtils.isValidIdCard(binding.etIdCard.getText().toString().trim())) {
            showToast("请输入正确的身份证号码");
            return null;
        }

        // The tag is set either by onSexSelected or by the loaded info, so an untouched gender row
        // blocks submission.
        if (binding.tvGender.getTag() == null) {
            showToast("请选择性别");
            return null;
        }

        for (RegisterBean registerBean : registerBeans) {
            if (TextUtils.isEmpty(registerBean.getImageLoadPic())) {
                showToast("请上传" + registerBean.getDesc());
                return null;
            }
            // Types 1 and 2 map to the front and back images; any other type, here the third slot,
            // maps to the handheld photo.
            if (registerBean.getType() == 1) {
                info.setIdentityCardFrontImgUrl(registerBean.getImageLoadPic());
            } else if (registerBean.getType() == 2) {
                info.setIdentityCardBackImgUrl(registerBean.getImageLoadPic());
            } else {
                info.setIdentityCardPersonImgUrl(registerBean.getImageLoadPic());
            }
        }
        info.setIdentityCardNo(binding.etIdCard.getText().toString());
        info.setRealName(binding.etName.getText().toString());
        info.setPhone(binding.tvPhone.getText().toString());
        // toString makes the int tag from onSexSelected and the String tag from the server read
        // the same, e.g. 1 becomes "1".
        info.setGender(binding.tvGender.getTag().toString());

        return info;
    }

    public final void initViews() {
        binding.titleBar.tvTitle.setText("投保实名认证");
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a logged-in user the screen closes before the adapter is created, so nothing
        // below runs.
        if (UserSession.INSTANCE.getInstance().getUserInfo() == null) {
            finish();
            return;
        }

        binding.tvPhone.setText(UserSession.INSTANCE.getInstance().getUserInfo().getPhone());

        // Two columns, so the three slots fill two rows.
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new RegisterModeAdapter(this, R.layout.item_photo_4_real_name, registerBeans, true);
        binding.rvPhotos.setAdapter(adapter);
        binding.rlGender.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    /**
     * Builds the three slots with placeholder icons; their types 1, 2 and 3 drive the mapping in
     * buildRealNameInfo.
     */
    public final void initRegisterBeans() {
        registerBeans = new ArrayList<>();
        registerBeans.add(new RegisterBean(R.mipmap.icon_front_cert, 1, "身份证人像面"));
        registerBeans.add(new RegisterBean(R.mipmap.icon_back_cert, 2, "身份证国徽面"));
        registerBeans.add(new RegisterBean(R.mipmap.icon_self_pic, 3, "手持身份证自拍照片"));
    }

    /**
     * When locked, opens the stored URL of that slot for viewing and never changes the current
     * slot.
     */
    public final void onPhotoItemClick(View view, int position) {
        if (locked) {
            Intent intent = new Intent(this, DocumentsImageOrderActivity.class);
            intent.putExtra("imageUrl", registerBeans.get(position).getImageLoadPic());
            startActivity(intent);
            return;
        }

        currentPosition = position;
        currentPhotoView = view.findViewById(R.id.iv_photo);
        showHeadDialog();
    }

    /**
     * Same as onPhotoItemClick for child-view taps, except that a locked form simply ignores the
     * tap.
     */
    public final void setCurrentPhotoView(ImageView view, int position) {
        if (locked) {
            return;
        }
        currentPosition = position;
        currentPhotoView = view;
        showHeadDialog();
    }

    /**
     * Also sets locked, which changes what photo taps do.
     */
    public final void disableInputs() {
        binding.rlGender.setClickable(false);
        binding.etName.setEnabled(false);

        binding.etIdCard.setEnabled(false);
        binding.tvSubmit.setClickable(false);

        locked = true;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        viewModel.getUrlData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // uploadPosition is recorded when the photo was picked, so tapping another slot
                // before the upload finishes does not move the URL to that slot.
                RealNameAuthActivity.this.registerBeans.get(RealNameAuthActivity.this.uploadPosition).setImageLoadPic(s);
                adapter.notifyItemChanged(RealNameAuthActivity.this.uploadPosition);
            }
        });

        // Only a true value reacts; a false value leaves the form open for another try.
        viewModel.submitSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    showToast("提交成功");
                    finish();
                }
            }
        });

        viewModel.realNameInfo.observe(this, new Observer<RealNameInfoBean>() {
            @Override
            public void onChanged(RealNameInfoBean realNameInfoBean) {
                // The params object is changed in place below and reapplied with setLayoutParams
                // after the status branches.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvGender.getLayoutParams();

                // Audit status: 1 verified, 2 under review, 3 rejected, 4 not yet submitted
                if (realNameInfoBean.getAuditStatus().intValue() == 4) {
                    binding.tvSubmit.setText("提交");
                    binding.tvSubmit.setClickable(true);
                    binding.ivGenderArrow.setVisibility(View.VISIBLE);
                    // The wider margin leaves room for the visible arrow: at scale 2.0 it is 98
                    // px, versus 41 px in the branches that hide the arrow.
                    layoutParams.rightMargin = ((int) (49.0f * DensityHelper.getScale()));
                    return;
                } else if (realNameInfoBean.getAuditStatus().intValue() == 1) {
                    binding.tvSubmit.setText("已认证");
                    binding.tvSubmit.setClickable(false);
                    binding.ivGenderArrow.setVisibility(View.GONE);
                    layoutParams.rightMargin = ((int) (20.5 * DensityHelper.getScale()));
                    // Verified and under-review forms become read-only; rejected forms stay
                    // editable for resubmission.
                    disableInputs();
                    binding.tvSubmit.setBackgroundResource(R.drawable.shape_btn_grade_4);
                } else if (realNameInfoBean.getAuditStatus().intValue() == 2) {
                    binding.tvSubmit.setText("审核中");
                    binding.ivGenderArrow.setVisibility(View.GONE);
                    layoutParams.rightMargin = ((int) (20.5 * DensityHelper.getScale()));
                    disableInputs();
                    binding.tvSubmit.setClickable(false);
                    binding.layoutAuditing.setVisibility(View.VISIBLE);
                    binding.tvSubmit.setBackgroundResource(R.drawable.shape_btn_grade_4);
                } else if (realNameInfoBean.getAuditStatus().intValue() == 3) {
                    binding.tvSubmit.setText("重新提交");
                    binding.layoutNotice.setVisibility(View.GONE);
                    binding.ivGenderArrow.setVisibility(View.VISIBLE);
                    binding.tvSubmit.setClickable(true);
                    layoutParams.rightMargin = ((int) (49.0f * DensityHelper.getScale()));
                    if (!TextUtils.isEmpty(realNameInfoBean.getRemark())) {
                        binding.layoutRemark.setVisibility(View.VISIBLE);
                        binding.tvRemark.setText(realNameInfoBean.getRemark());
                    }
                }

                binding.tvGender.setLayoutParams(layoutParams);
                binding.tvPhone.setText(realNameInfoBean.getPhone());
                // Any gender value other than "1", including null, shows the second label.
                binding.tvGender.setText("1".equals((realNameInfoBean.getGender())) ? "男" : "女");
                binding.tvGender.setTag(realNameInfoBean.getGender());
                binding.etName.setText(realNameInfoBean.getRealName());
                binding.etIdCard.setText(realNameInfoBean.getIdentityCardNo());

                // The same list object is refilled with server URLs, so the adapter, which holds
                // it, sees the three new slots after the refresh.
                registerBeans.clear();

                registerBeans.add(new RegisterBean(realNameInfoBean.getIdentityCardFrontImgUrl(), 1, "身份证人像面"));
                registerBeans.add(new RegisterBean(realNameInfoBean.getIdentityCardBackImgUrl(), 2, "身份证国徽面"));
                registerBeans.add(new RegisterBean(realNameInfoBean.getIdentityCardPersonImgUrl(), 3, "手持身份证自拍照片"));

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results carry no data and are ignored before the result code is
        // checked.
        if (data == null) return;

        if (resultCode == RESULT_OK) {
            // Only the first returned path is used, even if several come back.
            if (requestCode == 2) {
                ArrayList<String> result = data.getStringArrayListExtra("select_result");

                if (result != null && result.size() != 0) {
                    // The slot is fixed here, at pick time, so later taps before the upload
                    // completes cannot redirect the URL.
                    uploadPosition = currentPosition;
                    ImageLoader.getInstance().loadBitmap(this, result.get(0), bitmap -> saveBitmap(bitmap));
                } else {
                    Logger.debug("cannot get image local path");
                }
            }

        }
    }

    @Override
    public int getDefaultRequestCode() {
        super.getDefaultRequestCode();
        // Returns the layout resource for this screen rather than a request code.
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_gender) {
            DialogForSex dialogForSex = new DialogForSex(this);
            dialogForSex.setListener(this);
            dialogForSex.show();
        }
    }

    /**
     * When validation fails, the toast from buildRealNameInfo is the only feedback and no request
     * is sent.
     */
    public void submit(View view) {
        RealNameInfoBean info = buildRealNameInfo();
        if (info != null) {
            viewModel.submitRealNameInfo(info);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onPhotoItemClick(view, position);

    }

    @Override
    public void onSexSelected(String gender, int type) {
        binding.tvGender.setText(gender);
        binding.tvGender.setTextColor(getResources().getColor(R.color.textColorGray));
        // Stores the int type, which buildRealNameInfo turns into a string.
        binding.tvGender.setTag(type);
    }

    public final void showHeadDialog() {
        // Created once on first use and reused for every later slot tap.
        if (headDialog == null) {
            headDialog = new DialogForHead(this, this);
            headDialog.setFlag(false);
        }
        headDialog.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fetches the row's photo view so that setCurrentPhotoView records both the view and the
        // slot.
        ImageView imageView = (ImageView) this.adapter.getViewByPosition(binding.rvPhotos, position, R.id.iv_photo);
        setCurrentPhotoView(imageView, position);
    }

    public void callService(View v) {
        dialPhone(telPhone);
    }

    /**
     * Saves the full bitmap as "<stamp>first.jpg", compresses it with that file path, saves the
     * result as "<stamp>.jpg" in the same directory, and uploads only the compressed file. Both
     * names share one timestamp, so each pick writes a matching pair.
     */
    private void saveBitmap(Bitmap rotatedBitmap) {
        String date = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault())).toString();
        String dirName = FileUtils.getImageDir(RealNameAuthActivity.this);

        String originImageFileName = FileUtils.saveBitmap(rotatedBitmap, dirName, date + "first.jpg");
        Bitmap compressImageFileName = BitmapUtils.compressBitmap(rotatedBitmap, originImageFileName);
        String compressImageName = date + ".jpg";
        String newImageFileName = FileUtils.saveBitmap(compressImageFileName, dirName, compressImageName);

        viewModel.upload(newImageFileName);
    }
}
