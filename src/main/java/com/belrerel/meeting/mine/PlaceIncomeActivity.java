/*
 * Opens an income screen with a fixed title and keeps the "id" extra from the launching intent;
 * the two income labels and the list view are bound from activity_place_income.
 */
package com.belrerel.meeting.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class PlaceIncomeActivity extends BaseActivity {
    /**
     * Stays null when the intent is missing or carries no "id" extra.
     */
    String id;
    @BindView(R.id.textview_income_all)
    TextView textviewIncomeAll;
    @BindView(R.id.textview_income_yesterday)
    TextView textviewIncomeYesterday;
    @BindView(R.id.recycleview_income)
    RecyclerView recycleviewIncome;

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_income;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // The title is set before the intent is read, so it shows even when the intent is null.
        setTitle("收入总金额");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");

        }
    }
}
