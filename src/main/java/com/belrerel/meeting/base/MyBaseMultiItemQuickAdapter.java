/*
 * Base for multi-type list adapters: the constructor hands the data list to
 * BaseMultiItemQuickAdapter and then calls setItemLayout, so every subclass registers its
 * item-type layouts as soon as it is built.
 */
package com.belrerel.meeting.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type adapter whose subclasses register their item layouts in setItemLayout.
 */
public abstract class MyBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public MyBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
        // This runs from the superclass constructor chain, before subclass field initializers run,
        // so setItemLayout must not rely on subclass instance fields.
        setItemLayout();
    }

    protected abstract void setItemLayout();
}
