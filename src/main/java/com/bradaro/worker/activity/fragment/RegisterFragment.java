/*
 * Collects a worker registration form (name, ID number, sex, work city, emergency contact,
 * optional referral code and six document photos) and keeps it in two beans: registerTypeBean for
 * form data and workerInfo for the request. afterViewsReady builds a fresh workerInfo, attaches a
 * RegisterPresenter, wires the listeners and then pre-fills the views from the fragment arguments.
 * A photo tap stores a slot number in imageType and opens a dialog. The picked image comes back
 * through onActivityResult, is saved and compressed, and its path goes to the presenter, which
 * reports the URL to onImageUploaded; imageType then decides which view shows it. Each edit in the
 * six watched fields, and each upload, re-runs isFormValid and posts the result on the
 * "registerBtn" LiveDataBus channel. The city picker asks the presenter for the district tree on
 * first use and flattens it into three parallel lists.
 */
package com.bradaro.worker.activity.fragment;

import com.bradaro.worker.R;
import app.presenter.RegisterPresenter;
import app.util.BitmapUtils;
import app.util.LiveDataBus;
import app.util.Logger;
import app.util.TextInputFilters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.DistrictsDataBean;
import com.bradaro.worker.bean.RegisterBackBean;
import com.bradaro.worker.bean.RegisterTypeBean;
import com.bradaro.worker.bean.WorkerBaseInfoReqBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckRequestBean;
import com.bradaro.worker.databinding.FragmentRegisterBinding;
import com.bradaro.worker.view.dialog.DialogForHead;
import com.bradaro.worker.view.dialog.DialogForSex;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import files.FileUtils;

import image.ImageLoader;

import worker.view.RegisterView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Acts as the presenter's RegisterView and as the listener for clicks and the sex dialog. The form
 * values live partly in the views and partly in workerInfo and registerTypeBean, and
 * buildRegisterTypeBean copies the view values into both beans.
 */
public class RegisterFragment extends BaseFragment<FragmentRegisterBinding> implements View.OnClickListener, DialogForSex.OnSexSelectedListener, RegisterView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in afterViewsReady, so it is null before the views are ready.
     */
    public RegisterPresenter presenter;

    //图片类型
    public int imageType = 0;

    /**
     * Created on the first photo tap and reused for every later tap.
     */
    public DialogForHead headDialog;

    public RegisterTypeBean registerTypeBean;
    /**
     * Replaced on each afterViewsReady. A gender of 0 means no sex has been chosen, and
     * isFormValid rejects it.
     */
    public WorkerBaseInfoReqBean workerInfo;

    public String modeType;
    /**
     * When non-empty, fillFormFromBean shows it in the failed-reason banner.
     */
    public String failedReason;

    // 省市区三级数据
    public final List<String> provinceNames = new ArrayList<>();
    /**
     * Parallel to provinceNames: cityNames[i] holds the cities of province i, and
     * districtNames[i][j] holds the districts of city j in province i. The picker needs all three
     * lists to have this same shape.
     */
    public final List<List<String>> cityNames = new ArrayList<>();
    public final List<List<List<String>>> districtNames = new ArrayList<>();
    /**
     * Raw tree from the presenter. The picker's three selected indexes are looked up in it to
     * build the label.
     */
    public List<DistrictsDataBean> districts = new ArrayList<>();
    public OptionsPickerView pickerView;

    /**
     * One watcher shared by six fields, so a keystroke in any of them recomputes button state.
     */
    public TextWatcher inputWatcher;
    /**
     * Set only from a server check result, never from the typed text, and cleared whenever the
     * field is not exactly five characters.
     */
    public String referralCode;

    /**
     * The arguments are read back in onAttach and fillFormFromBean. The bean is stored with
     * putSerializable, so it must be Serializable.
     */
    public static RegisterFragment newInstance(String type, RegisterTypeBean registerTypeBean, String message) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString("modeType", type);
        args.putString("failedReason", message);
        args.putSerializable("registerTypeBean", registerTypeBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterViewsReady() {
        super.afterViewsReady();
        // Worker type 1 and delivery method 1 are fixed defaults on every new request bean.
        workerInfo = new WorkerBaseInfoReqBean();
        workerInfo.setWorkerType(1);
        workerInfo.setDeliveryMethodId(1);
        // Guarantees a non-null bean when no arguments bean is passed; fillFormFromBean may still
        // replace it.
        if (registerTypeBean == null) {
            registerTypeBean = new RegisterTypeBean();
        }
        // The cast throws ClassCastException if the host activity is not a BaseCoreActivity.
        presenter = new RegisterPresenter((BaseCoreActivity) getActivity());
        presenter.attachView(this);

        //性别选择与图片上传
        binding.sexLayout.setOnClickListener(this);
        binding.identityCardBackImage.setOnClickListener(this);
        binding.identityCardFrontImage.setOnClickListener(this);
        binding.identityCardPersonImage.setOnClickListener(this);
        binding.healthLicenceImage.setOnClickListener(this);
        binding.drivingLicenceAttachImage.setOnClickListener(this);
        binding.drivingLicenceImage.setOnClickListener(this);

        inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.referralCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly five trimmed characters trigger a server check. For example, "AB123
                // " trims to five and is checked, while "AB12" clears the label and the code. The
                // early return leaves the old referrer label in place until onReferralCodeChecked
                // replaces it.
                if (s != null && s.toString().trim().length() == 5) {
                    if (presenter != null) {
                        presenter.checkReferralCode(s.toString().trim());
                    }
                    return;
                }
                binding.referrerText.setVisibility(View.GONE);
                binding.referrerText.setText("");
                referralCode = "";
            }
        });

        // Returning true consumes every editor action, so the keyboard's action key gets no
        // default handling such as moving focus or closing.
        binding.nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });

        binding.referralCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });

        binding.cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCityFieldClicked();
            }
        });

        binding.nameEdit.addTextChangedListener(inputWatcher);
        binding.cardIdEdit.addTextChangedListener(inputWatcher);
        binding.sexText.addTextChangedListener(inputWatcher);
        binding.cityText.addTextChangedListener(inputWatcher);
        binding.emergencyNameEdit.addTextChangedListener(inputWatcher);
        binding.emergencyPhoneEdit.addTextChangedListener(inputWatcher);

        // Runs after the watchers are attached, so its setText calls fire inputWatcher and the
        // button state reflects the pre-filled values. It also writes into workerInfo, which must
        // already exist.
        fillFormFromBean();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, modeType and failedReason stay null and the failed-reason banner is
        // hidden.
        if (getArguments() != null) {
            modeType = getArguments().getString("modeType");
            failedReason = getArguments().getString("failedReason");
            Log.e("tag", "onAttach: " + modeType);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void fillFormFromBean() {
        if (!TextUtils.isEmpty(failedReason)) {
            binding.failedReasonLayout.setVisibility(View.VISIBLE);
            binding.failedReasonText.setText(failedReason);
        } else {
            binding.failedReasonLayout.setVisibility(View.GONE);
        }
        // This replaces the empty bean made in afterViewsReady with the one from the arguments
        // when one was passed; otherwise the empty bean is kept and the branch below is skipped.
        // Later calls such as onSexSelected and buildRegisterTypeBean assume it is not null.
        RegisterTypeBean argBean = (RegisterTypeBean) getArguments().getSerializable("registerTypeBean");
        if (argBean != null) {
            registerTypeBean = argBean;
            if (!TextUtils.isEmpty(registerTypeBean.getCardId())) {
                binding.cardIdEdit.setText(registerTypeBean.getCardId());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getRegisterName())) {
                binding.nameEdit.setText(registerTypeBean.getRegisterName());
            }
            // A null agentId also counts as "not 0", so the agent name alone decides. When an
            // agent is known, the referral input is hidden and the agent is shown instead.
            if (!("0".equals(registerTypeBean.getAgentId())) && !TextUtils.isEmpty(registerTypeBean.getAgentName())) {
                binding.referralCodeEdit.setVisibility(View.GONE);
                binding.agentNameText.setVisibility(View.VISIBLE);
                binding.agentNameText.setText("邀请人：" + registerTypeBean.getAgentName());
            } else {
                binding.referralCodeEdit.setVisibility(View.VISIBLE);
                binding.agentNameText.setVisibility(View.GONE);
            }

            // Code "1" maps to gender 1 and "2" to gender 2. Any other value leaves gender at 0,
            // so the form stays invalid until a sex is chosen.
            if ("1".equals(registerTypeBean.getSex())) {
                binding.sexText.setText("男");
                binding.sexText.setTextColor(requireContext().getResources().getColor(R.color.app_color_confirm));
                workerInfo.setGender(1);
            } else if ("2".equals(registerTypeBean.getSex())) {
                binding.sexText.setText("女");
                binding.sexText.setTextColor(requireContext().getResources().getColor(R.color.app_color_confirm));
                workerInfo.setGender(2);
            }

            if (!TextUtils.isEmpty(registerTypeBean.getCity())) {
                binding.cityText.setText(registerTypeBean.getCity());
                workerInfo.setWorkCity(registerTypeBean.getCity());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getEmergencyUserName())) {
                binding.emergencyNameEdit.setText(registerTypeBean.getEmergencyUserName());
                workerInfo.setEmergencyUserName(registerTypeBean.getEmergencyUserName());
            }
            // The URL set on each image view is what isFormValid and buildRegisterTypeBean later
            // read back, so the view itself holds the current photo URL.
            if (!TextUtils.isEmpty(registerTypeBean.getIdentityCardFrontImgUrl())) {
                binding.identityCardFrontImage.setUrl(registerTypeBean.getIdentityCardFrontImgUrl());
                workerInfo.setIdentityCardFrontImgUrl(registerTypeBean.getIdentityCardFrontImgUrl());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getIdentityCardBackImgUrl())) {
                binding.identityCardBackImage.setUrl(registerTypeBean.getIdentityCardBackImgUrl());
                workerInfo.setIdentityCardBackImgUrl(registerTypeBean.getIdentityCardBackImgUrl());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getIdentityCardPersonImgUrl())) {
                binding.identityCardPersonImage.setUrl(registerTypeBean.getIdentityCardPersonImgUrl());
                workerInfo.setIdentityCardPersonImgUrl(registerTypeBean.getIdentityCardPersonImgUrl());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getHealthLicenceImgUrl())) {
                binding.healthLicenceImage.setUrl(registerTypeBean.getHealthLicenceImgUrl());
                workerInfo.setHealthLicenceImgUrl(registerTypeBean.getHealthLicenceImgUrl());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getDrivingLicenceImgUrl())) {
                binding.drivingLicenceImage.setUrl(registerTypeBean.getDrivingLicenceImgUrl());
                workerInfo.setDrivingLicenceImgUrl(registerTypeBean.getDrivingLicenceImgUrl());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getDrivingLicenceAttachImgUrl())) {
                binding.drivingLicenceAttachImage.setUrl(registerTypeBean.getDrivingLicenceAttachImgUrl());
                workerInfo.setdrivingLicenceAttachImgUrl(registerTypeBean.getDrivingLicenceAttachImgUrl());
            }
            if (!TextUtils.isEmpty(registerTypeBean.getEmergencyUserPhone())) {
                binding.emergencyPhoneEdit.setText(registerTypeBean.getEmergencyUserPhone());
                workerInfo.setEmergencyUserPhone(registerTypeBean.getEmergencyUserPhone());
            }
        }
    }

    //图片类型
    public final void setImageType(int type) {
        imageType = type;
        showHeadDialog();
    }

    public final void showHeadDialog() {
        if (headDialog == null) {
            headDialog = new DialogForHead(getActivity(), this);
            headDialog.setFlag(false);
        }
        headDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The slot numbers must match the switch in onImageUploaded: front 0, back 1, person 2,
        // health licence 3, driving licence 4, licence attachment 5.
        switch (view.getId()) {
            case R.id.identity_card_person_image:
                setImageType(2);
                break;
            case R.id.identity_card_back_image:
                setImageType(1);
                break;
            case R.id.health_licence_image:
                setImageType(3);
                break;
            case R.id.identity_card_front_image:
                setImageType(0);
                break;
            case R.id.driving_licence_attach_image:
                setImageType(5);
                break;
            case R.id.driving_licence_image:
                setImageType(4);
                break;
            case R.id.sex_layout:
                DialogForSex dialog = new DialogForSex(requireActivity());
                dialog.setListener(this);
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 carries picked image paths under "select_result", and only the first path
        // is used. Request code 18 carries a city name, and an empty name is ignored.
        if (data != null && resultCode == getActivity().RESULT_OK) {
            if (requestCode == 2) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                if (list == null || list.size() == 0) {
                    Logger.debug("cannot get image local path");
                    return;
                }
                // Loading is asynchronous, and imageType is read only when the upload result
                // arrives. A tap on another photo slot in the meantime therefore redirects the URL
                // to that slot.
                ImageLoader.getInstance().loadBitmap(getContext(), list.get(0), bitmap -> {
                    saveBitmapAndUpload(bitmap);
                });
            }
            if (requestCode == 18 && !TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                String cityName = data.getStringExtra("cityName");
                setWorkCity(cityName);
            }
        }
    }

    private void saveBitmapAndUpload(Bitmap bitmap) {
        // Writes two files named from a timestamp: the raw bitmap as "<stamp>first.jpg", then the
        // compressed bitmap as "<stamp>.jpg". Only the second path is sent to the presenter.
        final String filename = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault())).toString();
        String path = FileUtils.getImageDir(getContext());
        String newpath = FileUtils.saveBitmap(bitmap, path, filename + "first.jpg");
        bitmap = BitmapUtils.compressBitmap(bitmap, newpath);
        String finalPath = FileUtils.saveBitmap(bitmap, path, filename + ".jpg");
        presenter.savePath(finalPath);
    }

    @Override
    public void onImageUploaded(String url) {
        // An imageType outside 0–5 updates no view, but the button state is still recomputed.
        switch (imageType) {
            case 0:
                binding.identityCardFrontImage.setUrl(url);
                break;
            case 1:
                binding.identityCardBackImage.setUrl(url);
                break;
            case 2:
                binding.identityCardPersonImage.setUrl(url);
                break;
            case 3:
                binding.healthLicenceImage.setUrl(url);
                break;
            case 4:
                binding.drivingLicenceImage.setUrl(url);
                break;
            case 5:
                binding.drivingLicenceAttachImage.setUrl(url);
                break;
        }
        updateRegisterButton();
    }

    public void updateRegisterButton() {
        // LiveData.setValue must be called on the main thread.
        LiveDataBus.get().with("registerBtn", Boolean.class).setValue(isFormValid());
    }

    /**
     * Required fields are name, ID number, sex, city, emergency name, a valid emergency phone, and
     * the front, back and person ID photos. The health and driving licence photos are optional.
     * Only the ID number is trimmed, so a name of "  " passes while an ID of "  " fails.
     */
    public boolean isFormValid() {
        if (TextUtils.isEmpty(binding.nameEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.cardIdEdit.getText().toString().trim())) {
            return false;
        }
        if (workerInfo.getGender() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(binding.cityText.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.emergencyNameEdit.getText())) {
            return false;
        }
        if (!TextInputFilters.isValidPhone(binding.emergencyPhoneEdit.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.identityCardFrontImage.getUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.identityCardBackImage.getUrl())) {
            return false;
        }
        return !TextUtils.isEmpty(binding.identityCardPersonImage.getUrl());
    }

    // 收集表单中的注册信息
    public RegisterTypeBean buildRegisterTypeBean() {
        registerTypeBean.setCardId(binding.cardIdEdit.getText().toString());
        registerTypeBean.setRegisterName(binding.nameEdit.getText().toString());
        registerTypeBean.setCity(binding.cityText.getText().toString());

        workerInfo.setRealName(binding.nameEdit.getText().toString());
        workerInfo.setWorkCity(binding.cityText.getText().toString());
        workerInfo.setEmergencyUserName(binding.emergencyNameEdit.getText().toString());
        workerInfo.setEmergencyUserPhone(binding.emergencyPhoneEdit.getText().toString());
        workerInfo.setIdentityCardNo(binding.cardIdEdit.getText().toString());
        if (!TextUtils.isEmpty(referralCode)) {
            workerInfo.setReferralCode(referralCode);
        }
        registerTypeBean.setIdentityCardFrontImgUrl(binding.identityCardFrontImage.getUrl());
        registerTypeBean.setIdentityCardBackImgUrl(binding.identityCardBackImage.getUrl());
        registerTypeBean.setIdentityCardPersonImgUrl(binding.identityCardPersonImage.getUrl());
        registerTypeBean.setHealthLicenceImgUrl(binding.healthLicenceImage.getUrl());
        registerTypeBean.setDrivingLicenceImgUrl(binding.drivingLicenceImage.getUrl());
        registerTypeBean.setdrivingLicenceAttachImgUrl(binding.drivingLicenceAttachImage.getUrl());
        return registerTypeBean;
    }

    @Override
    public void onSexSelected(String sex, int sexCode) {
        // sexCode is ignored: "男" maps to 1 and any other label to 2. The bean stores the label
        // text, not a numeric code.
        workerInfo.setGender("男".equals(sex) ? 1 : 2);
        binding.sexText.setText(sex);
        binding.sexText.setTextColor(requireContext().getResources().getColor(R.color.app_color_confirm));
        registerTypeBean.setSex(sex);
    }

    public void onCityFieldClicked() {
        // cityNames is never null, so an empty list means the districts are not loaded yet. In
        // that case the presenter loads them and onDistrictsLoaded opens the picker.
        if (cityNames != null && cityNames.size() > 0) {
            showCityPicker();
        } else {
            presenter.loadDistricts();
        }
    }

    public void showCityPicker() {
        // A new picker is built on each call, with the current lists.
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An id of -1 marks a placeholder entry, and the label stops at the first one. For
                // example, province "A" with a placeholder city gives "A"; real city "B" with a
                // placeholder district gives "A B"; all real gives "A B C". Only cityText changes
                // here, and workerInfo's city is picked up later by buildRegisterTypeBean.
                StringBuilder sbd = new StringBuilder(districts.get(options1).getName());
                if (districts.get(options1).getChildDistricts().get(options2).getId() != -1) {
                    sbd.append(" ").append(districts
                            .get(options1).getChildDistricts().get(options2).getName());
                    if (districts.get(options1).getChildDistricts()
                            .get(options2).getChildDistricts().get(options3).getId() != -1) {
                        sbd.append(" ").append(districts.get(options1).getChildDistricts().get(options2)
                                .getChildDistricts().get(options3).getName());
                    }
                }
                binding.cityText.setText(sbd);
            }
        }).setTitleText("").setContentTextSize(16).setItemVisibleCount(5).setTitleSize(16).setTitleText("接单城市选择")
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .setTitleColor(getResources().getColor(R.color.app_color_confirm))
                .setCancelColor(getResources().getColor(R.color.color_picker_divider)).setSubmitColor(getResources().getColor(R.color.app_color_confirm)).setLineSpacingMultiplier(4.0F)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                }).isDialog(false).setDividerColor(getResources().getColor(R.color.color_picker_title_bg)).build();
        // The picker indexes these lists in step with districts, so they must come from the same
        // onDistrictsLoaded pass.
        pickerView.setPicker(provinceNames, cityNames, districtNames);
        pickerView.show();
    }

    @Override
    public void onDistrictsLoaded(List<DistrictsDataBean> districts) {
        // Clears and rebuilds all three lists from the new tree, keeping the indexes aligned with
        // districts. An empty tree yields a picker with no entries.
        this.districts = districts;
        provinceNames.clear();
        cityNames.clear();
        districtNames.clear();
        for (int i = 0; i < this.districts.size(); i++) {
            provinceNames.add(this.districts.get(i).getName());
            List<String> ls = new ArrayList<>();
            List<List<String>> sub = new ArrayList<>();
            for (int j = 0; j < this.districts.get(i).getChildDistricts().size(); j++) {
                ls.add(this.districts.get(i).getChildDistricts().get(j).getName());
                List<String> ssub = new ArrayList<>();
                for (int k = 0; k < this.districts.get(i).getChildDistricts().get(j).getChildDistricts().size(); k++) {
                    ssub.add(this.districts.get(i).getChildDistricts().get(j).getChildDistricts().get(k).getName());
                }
                sub.add(ssub);
            }
            cityNames.add(ls);
            districtNames.add(sub);
        }
        showCityPicker();
    }

    @Override
    public void onRegisterSuccessful(RegisterBackBean registerBackBean) {

    }

    @Override
    public void onSubmitSuccessful() {

    }

    /**
     * Unlike a picker selection, this also sets workerInfo's city and the confirmed text colour.
     */
    public void setWorkCity(String value) {
        workerInfo.setWorkCity(value);
        binding.cityText.setText(value);
        binding.cityText.setTextColor(requireContext().getResources().getColor(R.color.app_color_confirm));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onReferralCodeChecked(WorkerRefcodeCheckRequestBean checkRequestBean) {
        if (!TextUtils.isEmpty(checkRequestBean.getAgentName())) {
            binding.referrerText.setVisibility(View.VISIBLE);
            binding.referrerText.setText("邀请人：" + checkRequestBean.getAgentName());
            referralCode = checkRequestBean.getReferralCode();
        } else {
            binding.referrerText.setVisibility(View.GONE);
            binding.referrerText.setText("");
            referralCode = "";
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
        }
    }

    /**
     * Returns the live request bean, so any change the caller makes to it is visible to this
     * fragment.
     */
    public WorkerBaseInfoReqBean getWorkerInfo() {
        return workerInfo;
    }
}
