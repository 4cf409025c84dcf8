/*
 * Fills a price sheet from the AllPricePackageBean given to the constructor: price, vehicle type,
 * mileage, workers, floors, carrying distance, overage fees and distance bands. The no-argument
 * constructor leaves the package null, so afterViewsReady builds the vehicle-name list and then
 * returns without touching the views. setFirstLabel and setSecondLabel let a host change the two
 * header texts.
 */
package com.bradaro.worker.activity.fragment;

import app.util.AppUtils;

import android.annotation.SuppressLint;

import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.AllPricePackageRequestBean;
import com.bradaro.worker.databinding.FragmentSetMealBinding;

import java.util.ArrayList;

public class SetMealFragment extends BaseFragment<FragmentSetMealBinding> {

    /**
     * Final and set only by the constructors; null means no package details are shown.
     */
    public final AllPricePackageRequestBean.AllPricePackageBean pricePackage;

    public SetMealFragment() {
        this.pricePackage = null;
    }

    public SetMealFragment(AllPricePackageRequestBean.AllPricePackageBean pricePackage) {
        this.pricePackage = pricePackage;
    }

    public ArrayList<String> carTypeNames;

    @Override
    @SuppressLint("SetTextI18n")
    public void afterViewsReady() {
        super.afterViewsReady();
        // Vehicle names are indexed by carType minus one: carType 1 selects the first name and 3
        // the third. A carType of 0 or below leaves both vehicle texts as laid out.
        carTypeNames = new ArrayList<>();
        carTypeNames.add("中型面包车");
        carTypeNames.add("小型货车");
        carTypeNames.add("中型货车");
        if (pricePackage == null) {
            return;
        }
        // The same formatted price is written into two views.
        binding.B.setText(AppUtils.formatCentsString(pricePackage.getPrice()));
        binding.C.setText(AppUtils.formatCentsString(pricePackage.getPrice()));
        if (pricePackage.getCarType() > 0) {
            binding.c.setText(carTypeNames.get(pricePackage.getCarType() - 1));
            binding.d.setText("1辆" + carTypeNames.get(pricePackage.getCarType() - 1));
        }
        binding.z.setText(pricePackage.getMaxMileage() + "公里");
        binding.A.setText(pricePackage.getMaxMileage() + "公里运输里程");
        binding.o.setText("超出" + pricePackage.getMaxMileage() + "公里起算");
        binding.Z.setText(pricePackage.getWorkerNumber() + "人");
        binding.e0.setText(pricePackage.getWorkerNumber() + "名搬家人员");
        binding.D.setText(pricePackage.getRemark());
        binding.y.setText("有电梯/无电梯" + pricePackage.getMaxFloor() + "楼搬运");
        binding.m.setText("超出" + pricePackage.getMaxFloor() + "层起算");
        binding.x.setText(pricePackage.getMaxFlagcarryMeter() + "米内单边平地搬运");
        binding.p.setText(AppUtils.formatCentsString(pricePackage.getOverMileageFee()));
        binding.n.setText(AppUtils.formatCentsString(pricePackage.getOverFloorFee()));
        // The three distance bands are shown only when the rule list has more than two entries.
        // The first two appear as begin~end ranges and the third as the open range above its begin
        // value, each with its formatted price; a shorter list leaves those views as laid out.
        if (pricePackage.getPriceRuleDetailVOList().size() > 2) {
            binding.j.setText(pricePackage.getPriceRuleDetailVOList().get(0).getBeginVal() + "~" + pricePackage.getPriceRuleDetailVOList().get(0).getEndVal() + "米部分");
            binding.l.setText(pricePackage.getPriceRuleDetailVOList().get(1).getBeginVal() + "~" + pricePackage.getPriceRuleDetailVOList().get(1).getEndVal() + "米部分");
            binding.k.setText("超出" + pricePackage.getPriceRuleDetailVOList().get(2).getBeginVal() + "米部分");
            binding.g.setText(AppUtils.formatCentsString(pricePackage.getPriceRuleDetailVOList().get(0).getPrice()));
            binding.i.setText(AppUtils.formatCentsString(pricePackage.getPriceRuleDetailVOList().get(1).getPrice()));
            binding.h.setText(AppUtils.formatCentsString(pricePackage.getPriceRuleDetailVOList().get(2).getPrice()));

        }
    }

    public void setFirstLabel(String label, String priceType, int typeOfService) {
        binding.a.setText(label);
        binding.a.setTextColor(getResources().getColor(R.color.blue2));
    }

    public void setSecondLabel(String label, String priceType, int typeOfService) {
        binding.b.setText(label);
        binding.b.setTextColor(getResources().getColor(R.color.blue2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_meal;
    }
}
