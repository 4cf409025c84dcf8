/*
 * Lists the given strings one per row and makes each row's callPhone view report clicks to the
 * adapter's item-child click listener.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

public class ContactStationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ContactStationAdapter(@Nullable List<String> data) {
        super(R.layout.item_contact_station, data);
    }
    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Clicks on callPhone reach only code that registers an OnItemChildClickListener on this
        // adapter.
        helper.setText(R.id.item,item)
                .addOnClickListener(R.id.callPhone);

    }
}
