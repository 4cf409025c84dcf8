/*
 * Collects vehicle registration input: a two-column grid of two ID card photo cells, and a car
 * number field chosen from a dialog. Tapping a cell records its position and image view, then
 * opens the photo dialog. The picked image comes back through onActivityResult, which passes it to
 * WatermarkHelper with the presenter and this fragment as the callback. onImageUploaded then
 * stores the returned path in the matching RegisterBean and shows it in the remembered view. The
 * selected cell is state shared between the click and the callback, so a second tap before the
 * callback arrives redirects the result to the newer cell.
 */
package com.bradaro.worker.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.RegisterModeAdapter;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.RegisterBean;
import com.bradaro.worker.bean.WorkerVehicleInfoReqBean;
import com.bradaro.worker.databinding.FragmentDriverCarInfoRegisterBinding;
import com.bradaro.worker.view.dialog.DialogCarInfo;
import com.bradaro.worker.view.dialog.DialogForHead;

import image.ImageLoader;
import worker.view.PictureCallback;
import app.presenter.PagePresenter;
import app.watermark.WatermarkHelper;

import java.util.ArrayList;
import java.util.List;

public class DriverRegisterCarInfoFragment
    extends BaseFragment<FragmentDriverCarInfoRegisterBinding>
    implements BaseQuickAdapter.OnItemClickListener,View.OnClickListener, DialogCarInfo.OnProvinceSelectListener,
    PictureCallback {

  public List<RegisterBean> registerList = new ArrayList<>();
  public ImageView selectedImage;
  public int currentPosition = 0;
  public RegisterModeAdapter registerModeAdapter;
  public DialogForHead headDialog;
  public PagePresenter presenter;
  public WorkerVehicleInfoReqBean vehicleInfo;

  @Override
  public void afterViewsReady() {
    super.afterViewsReady();
    // The host activity must be a BaseCoreActivity, otherwise this cast throws.
    presenter = new PagePresenter((BaseCoreActivity) getActivity());
    presenter.setView(this);
    vehicleInfo = new WorkerVehicleInfoReqBean();
    // Each bean holds a drawable, a type number and the label shown under the cell. The order of
    // the list decides each cell's grid position.
    registerList.add(
        new RegisterBean(R.mipmap.idcardup, 1, "身份证人像面"));
    registerList.add(
        new RegisterBean(R.mipmap.idcardback, 2, "身份证国徽面"));
    binding.recyclerView.setLayoutManager(
        new GridLayoutManager(getActivity(), 2));
    registerModeAdapter = new RegisterModeAdapter(
        getActivity(), R.layout.item_driver_register, registerList);
    binding.recyclerView.setAdapter(registerModeAdapter);
    registerModeAdapter.setOnItemClickListener(this);

    binding.selectCarNum.setOnClickListener(this);
  }


  @Override
  public void onItemClick(BaseQuickAdapter adapter,
                          View view, int position) {
    // Remembers position and image view so onImageUploaded knows which cell to fill once the
    // picture comes back.
    currentPosition = position;
    selectedImage = view.findViewById(R.id.image);
    showHeadDialog();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_driver_car_info_register;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
                               @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result codes are not checked here; every result goes to WatermarkHelper, with this fragment
    // passed as the PictureCallback that receives the path.
    WatermarkHelper.INSTANCE.handleImageResult(requestCode,resultCode,data,presenter,this);

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Opens the province dialog, whose selection comes back through onProvinceSelected into the
      // car number field.
      case R.id.selectCarNum:
        DialogCarInfo dialogCarInfo = new DialogCarInfo(getActivity());
        dialogCarInfo.setOnProvinceSelectListener(this);
        dialogCarInfo.show();
        break;
    }

  }

  public final void showHeadDialog() {
    // The dialog is built once on the first tap and reused for later taps.
    if (headDialog == null) {
      headDialog = new DialogForHead(getActivity(), this);
      headDialog.setFlag(false);
    }
    headDialog.show();
  }


  @Override
  public void onProvinceSelected(String str) {
    binding.selectCarNum.setText(str);
  }

  @Override
  public void onImageUploaded(String path) {
    // Writes into the bean at the last tapped position so the list keeps the path, then loads the
    // image into the view remembered from that same tap.
    registerList.get(currentPosition).setImageLoadPic(path);
    ImageLoader.getInstance().load(DriverRegisterCarInfoFragment.this, path, selectedImage);
  }
}
