/*
 * An abstract pass-through over the library's section adapter. It only forwards the item layout,
 * the header layout and the data list; subclasses supply the header and item binding.
 */
package com.belrerel.meeting.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Section adapter base: header entries use sectionHeadResId and convertHead, others convert.
 */
public abstract class BaseSectionQuicAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseSectionQuickAdapter<T, K> {

    /**
     * The two layout ids go to the library unchanged. The list is handed to the library as given.
     */
    public BaseSectionQuicAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }
}
