/*
 * Shows map search results as a list, one PoiItem per row, writing its title and snippet into the
 * address and text views of the item_map_address layout.
 */
package com.bradaro.worker.adapter;

import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

public class AddressMapAdapter extends BaseQuickAdapter<PoiItem, AddressMapAdapter.ViewHolder> {

    public AddressMapAdapter() {
        super(R.layout.item_map_address);
    }

    @Override
    public void convert(ViewHolder viewHolder, PoiItem bean) {
        viewHolder.title.setText(bean.getTitle());
        viewHolder.text.setText(bean.getSnippet());
    }

    /**
     * Finds the two text views once when the holder is built, so each bind only has to set text.
     */
    public static class ViewHolder extends BaseViewHolder{

        private final TextView title;
        private final TextView text;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.address);
            text = view.findViewById(R.id.text);
        }
    }

}
