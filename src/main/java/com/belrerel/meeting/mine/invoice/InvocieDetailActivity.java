/*
 * Shows the invoice detail screen: createView only sets the title, getLayoutId gives its fixed
 * layout, and loadPresenter supplies no presenter, so the screen has no data loading.
 */
package com.belrerel.meeting.mine.invoice;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class InvocieDetailActivity extends BaseActivity {
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("发票详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.invoice_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
