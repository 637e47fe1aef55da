/*
 * Shows the details of a ticket that passed the check, reusing the check screen's layout. The
 * check mark is shown and the pass and cancel views are hidden. It reads the Sao from the "data"
 * extra sent by CheckResultActivity and fills the fields the same way, without a presenter.
 */
package com.belrerel.meeting.mine.participant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.Sao;

public class CheckResultOkActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_telephone)
    TextView tel;
    @BindView(R.id.tv_type)
    TextView type;
    @BindView(R.id.tv_rights)
    TextView rights;
    @BindView(R.id.tv_meetname)
    TextView meetname;
    @BindView(R.id.tv_meettime)
    TextView meettime;
    @BindView(R.id.tv_meetaddress)
    TextView meetaddress;
    @BindView(R.id.tv_money)
    TextView money;
    @BindView(R.id.iv_checked)
    ImageView imageView;
    @BindView(R.id.tv_pass)
    TextView textView;
    @BindView(R.id.tv_cancel)
    TextView textViewCancel;

    /**
     * Replaced by the "data" extra in createView. The extra must be present, because its fields
     * are read at once.
     */
    Sao sao=new Sao();
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("报名信息");
        // The layout is shared with CheckResultActivity, so these three views are toggled here to
        // turn it into a result view.
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        textViewCancel.setVisibility(View.GONE);
        sao= (Sao) getIntent().getSerializableExtra("data");
        name.setText(sao.getName());
        tel.setText(sao.getMobile());
        type.setText(sao.getTicketName());
        money.setText(String.valueOf(sao.getPrice()));
        rights.setText(sao.getDes());

        meetname.setText(sao.getMeetingShow().getTheme());
        meetaddress.setText(sao.getMeetingShow().getAddress());

        // The time range follows the same rule as CheckResultActivity. If characters 5 to 9 match,
        // the end time is cut from index 11, otherwise from index 5. Both strings need at least 11
        // characters.
        if(!TextUtils.isEmpty(sao.getMeetingShow().getBeginTime()) && !TextUtils.isEmpty(sao.getMeetingShow().getEndTime())){
            if (sao.getMeetingShow().getBeginTime().substring(5,10).equals(sao.getMeetingShow().getEndTime().substring(5,10))) {
                meettime.setText(sao.getMeetingShow().getBeginTime().substring(5)+"至"+sao.getMeetingShow().getEndTime().substring(11));
            } else {
                meettime.setText(sao.getMeetingShow().getBeginTime().substring(5)+"至"+sao.getMeetingShow().getEndTime().substring(5));
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This is the same layout CheckResultActivity uses, which is why the pass and cancel views
        // exist on this screen.
        return R.layout.ac_check_result;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
