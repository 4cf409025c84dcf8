/*
 * Wraps MineItem for the SectionEntity base as either a header row holding a title string or a
 * data row holding one MineItem.
 */
package com.bradaro.worker.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MineItemSection extends SectionEntity<MineItem> {


    public MineItemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public MineItemSection(MineItem i) {
        super(i);
    }
}
