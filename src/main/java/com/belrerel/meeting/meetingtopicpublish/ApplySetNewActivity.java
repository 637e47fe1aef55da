/*
 * Summarises a meeting's registration setup from a MeetAllResponse, covering ticket kinds,
 * registration fields and the consult phone, and opens an editor for each. Each editor is started
 * for a result with its own request code. onActivityResult uses that code to refresh the matching
 * summary and the data passed to the next edit. Ticket and registration results replace list and
 * applySetBean, so reopening an editor shows the latest values.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.ApplySet;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingTicket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报名设置 new（除了报名问题设置其他）
 */
public class ApplySetNewActivity extends BaseActivity {
    @BindView(R.id.tv_ticket_set)
    TextView ticketSet;
    @BindView(R.id.tv_apply)
    TextView tvapply;
    @BindView(R.id.tv_zixun)
    TextView zixun;
    /**
     * These request codes route each editor's result to its branch in onActivityResult.
     */
    private static final int EDIT_TICKET_CALLBACK = 3;
    private static final int EDIT_CONSTRUCT_CALLBACK = 4;
    private static final int APPLY_SET_CALLBACK = 15;
    MeetAllResponse meetAllResponse;
    String meetId;
    List<MeetingTicket> list = new ArrayList<>();
    boolean isEdit = false;
    String construct;
    ApplySetBean applySetBean;

    @Override
    public int getLayoutId() {
        return R.layout.ac_apply_set_new;
    }

    /**
     * Starts the screen with the meeting id and the full meeting data; createView reads both back
     * under the same keys.
     */
    public static void launch(Context context, String id, MeetAllResponse meetAllResponse) {
        Intent intent = new Intent(context, ApplySetNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", meetAllResponse);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("参会报名设置");
        Intent intent = getIntent();
        if (intent != null) {
            meetId = intent.getStringExtra("id");
            meetAllResponse = (MeetAllResponse) intent.getSerializableExtra("data");
            // Summing the ticket types tells the mix apart when each type is 0 or 1. Example:
            // types 0, 1, 1 sum to 2, which is neither 0 nor 3, so both labels show.
            if (meetAllResponse.getMeTicketList() != null && meetAllResponse.getMeTicketList().size() > 0) {
                list = meetAllResponse.getMeTicketList();
                int zero = 0;
                for (int i = 0; i < list.size(); i++) {
                    zero += list.get(i).getType();
                }
                if (zero == 0) {
                    ticketSet.setText("免费票");
                } else if (zero == list.size()) {
                    ticketSet.setText("收费票");
                } else {
                    ticketSet.setText("免费票" + "/" + "收费票");
                }
            }
            if (meetAllResponse.getMeetingSetting() != null) {
                applySetBean = meetAllResponse.getMeetingSetting();
            }
            // The first two entries are always shown as name and phone. Only the third entry is
            // named, with "..." added when there are more. Example: five entries whose third is
            // company show name, phone, company followed by "...".
            if (applySetBean != null) {
                if (applySetBean.getMeetSettingList() != null) {
                    if (applySetBean.getMeetSettingList().size() > 2) {
                        tvapply.setHint("");
                        tvapply.setText("姓名、手机号、" + applySetBean.getMeetSettingList().get(2).getName() + (applySetBean.getMeetSettingList().size() > 3 ? "..." : ""));
                    } else {
                        tvapply.setHint("");
                        tvapply.setText("姓名、手机号");
                    }
                }
            } else {
                tvapply.setText("");
            }
            // The consult text can hold two parts split by a dot, and the first non-empty part is
            // shown.
            if (meetAllResponse.getMobile() != null && meetAllResponse.getMobile().length() > 0) {
                meetAllResponse.setMobile(meetAllResponse.getMobile());
                construct = meetAllResponse.getMobile();
                if (construct != null && construct.length() > 0) {
                    if (construct.contains(".")) {
                        // The dot is escaped because split takes a regex, and trailing empty parts
                        // are dropped. Examples: "a.b" shows a, ".b" shows b, "a." gives one part
                        // and shows a, "." gives no parts and shows nothing, and "a.b.c" shows
                        // nothing.
                        String[] mobile = construct.split("\\.");
                        if (mobile.length == 1) {
                            zixun.setText(mobile[0]);
                        } else if (mobile.length == 2) {
                            if (TextUtils.isEmpty(mobile[0]) && TextUtils.isEmpty(mobile[1])) {
                                zixun.setText("");
                            } else {
                                zixun.setText(TextUtils.isEmpty(mobile[0]) ? mobile[1] : mobile[0]);
                            }
                        } else {
                            zixun.setText("");
                        }
                    } else {
                        zixun.setText(construct);
                    }
                } else {
                    zixun.setText("");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored, whatever the request code.
        if (data != null) {
            switch (requestCode) {
                case EDIT_TICKET_CALLBACK:
                    list = (ArrayList<MeetingTicket>) data.getSerializableExtra("ticket");
                    if (list != null && list.size() > 0) {
                        isEdit = true;
                        int zero = 0;
                        for (int i = 0; i < list.size(); i++) {
                            zero += list.get(i).getType();
                        }
                        if (zero == 0) {
                            ticketSet.setText("免费票");
                        } else if (zero == list.size()) {
                            ticketSet.setText("收费票");
                        } else {
                            ticketSet.setText("免费票" + "/" + "收费票");
                        }
                        // Writing the list back keeps meetAllResponse in step with the edited
                        // tickets.
                        meetAllResponse.setMeTicketList(list);
                    } else {
                        // An empty or missing ticket list clears the summary but still replaces
                        // list, and the next ticket edit receives that value.
                        ticketSet.setText("");
                    }
                    break;
                case APPLY_SET_CALLBACK:
                    // ApplySetActivity returns either its unchanged input or the saved bean, so
                    // this field holds what the next registration edit should start from.
                    applySetBean = (ApplySetBean) data.getSerializableExtra("apply");
                    if (applySetBean != null) {
                        isEdit = true;
                        if (applySetBean.getMeetSettingList() != null) {
                            if (applySetBean.getMeetSettingList().size() > 2) {
                                tvapply.setHint("");
                                tvapply.setText("姓名、手机号、" + applySetBean.getMeetSettingList().get(2).getName() + (applySetBean.getMeetSettingList().size() > 3 ? "..." : ""));
                            } else {
                                tvapply.setHint("");
                                tvapply.setText("姓名、手机号");
                            }
                        }
                    } else {
                        tvapply.setText("");
                    }
                    break;
            }
        }
    }

    /**
     * One handler serves the three rows; the clicked view's id picks which editor opens.
     */
    @OnClick({R.id.ll_is_ticket_set, R.id.ll_apply, R.id.ll_cons})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_is_ticket_set://编辑票据
                Intent intent = new Intent(this, SetTicketActivity.class);
                intent.putExtra("id", meetId);
                intent.putExtra("type", 1);
                // The current ticket list is passed in so the editor starts from the latest edits.
                intent.putExtra("ticket", (Serializable) list);
                startActivityForResult(intent, EDIT_TICKET_CALLBACK);
                break;
            case R.id.ll_apply://编辑报名
                Intent intent1 = new Intent(this, ApplySetActivity.class);
                intent1.putExtra("id", meetId);
                // applySetBean may be null here; ApplySetActivity then starts from a new empty
                // bean.
                intent1.putExtra("apply", applySetBean);
                startActivityForResult(intent1, APPLY_SET_CALLBACK);
                break;
            case R.id.ll_cons://编辑咨询
                Intent intent2 = new Intent(this, ConstructTelActivity.class);
                intent2.putExtra("construct", construct);
                intent2.putExtra("id", meetId);
                startActivityForResult(intent2, EDIT_CONSTRUCT_CALLBACK);
                break;
        }
    }
}
