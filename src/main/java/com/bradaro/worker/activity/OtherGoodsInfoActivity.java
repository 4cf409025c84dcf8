/*
 * Shows the goods for the "params" intent extra, which is passed unchanged to
 * GoodsPresenter.loadGoods. The presenter delivers the result to showGoodsList: a parsed list
 * fills a RecyclerView, and anything else shows its raw text in place of the list.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradaro.worker.adapter.GoodsProductAdapter;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.GoodsProductBean;
import com.bradaro.worker.databinding.ActivityOtherGoodsInfoBinding;

import app.presenter.GoodsPresenter;

import worker.view.GoodsView;

public class OtherGoodsInfoActivity extends ProductBaseActivity<ActivityOtherGoodsInfoBinding> implements GoodsView {
    public GoodsPresenter presenter;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_other_goods_info;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.toolbarLayout.toolbarTitle.setText("商品列表");
        String params = getIntent().getStringExtra("params");
        presenter = new GoodsPresenter(this);
        presenter.setView(this);
        // The presenter is created and given this view before loading, so the callback has a
        // target.
        presenter.loadGoods(params);
    }

    @Override
    public void showGoodsList(GoodsProductBean detailRequestBean) {
        // On a successful parse, the message is hidden and a new adapter and layout manager are
        // set on each call. Otherwise the list is hidden and getGoodsDetailListStr is shown as the
        // message.
        if (detailRequestBean.isJsonParseSuccess()) {
            binding.messageText.setVisibility(View.GONE);
            binding.goodsLayout.setVisibility(View.VISIBLE);
            GoodsProductAdapter productAdapter = new GoodsProductAdapter(R.layout.item_goods_product, detailRequestBean.getGoodsDetailList());
            binding.goodsList.setLayoutManager(new LinearLayoutManager(this));
            binding.goodsList.setAdapter(productAdapter);
        } else {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.goodsLayout.setVisibility(View.GONE);
            binding.messageText.setText(detailRequestBean.getGoodsDetailListStr());
        }
    }
}
