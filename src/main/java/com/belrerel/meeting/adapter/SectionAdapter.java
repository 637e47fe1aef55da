/*
 * Binds grouped filter entries. Header rows show the section title with a clickable more button.
 * Entry rows show the entry text in a checkbox whose checked state comes from the item's isCheck.
 */
package com.belrerel.meeting.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFiltrate;

import java.util.List;

public class SectionAdapter extends BaseSectionQuicAdapter<MeetFiltrate, BaseViewHolder> {
    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MeetFiltrate item) {
        helper.setText(R.id.tv_name, item.header);
        helper.addOnClickListener(R.id.more);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetFiltrate item) {
        // item.t must hold a String; any other type fails this cast.
        helper.setText(R.id.tv_content, (String) item.t);
        helper.addOnClickListener(R.id.tv_content);
        CheckBox checkBox = helper.getView(R.id.tv_content);
        checkBox.setChecked(item.isCheck());
    }
}
