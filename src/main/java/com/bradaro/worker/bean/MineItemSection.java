package com.bradaro.worker.bean;

import d2.c_2;

/**
 * Uses the boolean-and-header constructor for section headers and the MineItem constructor for
 * rows.
 */
public class MineItemSection extends c_2<MineItem> {


    public MineItemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public MineItemSection(MineItem i) {
        super(i);
    }
}
