/*
 * Edits a meeting's organizer settings: a role chosen from four check icons (codes 2001 to 2004,
 * where 2004 takes a typed name), a company name, an email, and host, co-organizer and custom unit
 * entries that are edited in child screens. The launching intent gives the meeting id and a
 * MeetAllResponse. Its details fill the form, and its company type list is split into a host
 * entry, a co-organizer entry, a display unit and custom entries. Icon clicks, text watchers and
 * child results write into two shared stores, the request map and meetingDetail. Saving sends the
 * map to firstStage and closes the screen on code 200. Going back while isEdit is set first asks
 * whether to save.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyName;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.responsebean.MeetResponse;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 承办单位设置
 */

public class CompanySetNewActivity extends BaseActivity {
    /**
     * Check icons for roles 2001, 2002 and 2003. Each role branch in click and createView sets one
     * of the four icons to limit_check and the rest to limit_uncheck.
     */
    @BindView(R.id.iv_first)
    ImageView ivfirst;
    @BindView(R.id.iv_second)
    ImageView ivsecond;
    @BindView(R.id.iv_third)
    ImageView ivthird;
    @BindView(R.id.iv_custome_name)
    ImageView ivcus;
    /**
     * Typing non-empty text here sets role 2004 in the map. The watcher on this field is the only
     * place that puts companyRoleName into the map.
     */
    @BindView(R.id.et_custome_name)
    EditText etcus;
    @BindView(R.id.et_compay)
    EditText etcompany;
    @BindView(R.id.et_email)
    EditText etemail;
    /**
     * Shows the first company name of the host entry, or is cleared when a host result has no
     * names.
     */
    @BindView(R.id.tv_hold)
    TextView tv_hold;
    /**
     * Shows unit when it is non-empty, and otherwise the first co-organizer company name.
     */
    @BindView(R.id.tv_join)
    TextView tv_join;

    @BindView(R.id.rv_classify)
    RecyclerView recyclerView;
    /**
     * Built in createView over customeCompanyTypeList, so the custom-entry result branches depend
     * on createView having run.
     */
    BaseQuickAdapter<CompanyType, BaseViewHolder> adapter;

    /**
     * id and meetId both hold the "id" extra. id goes into the request map, and meetId is passed
     * to every child screen.
     */
    String id;
    /**
     * createView replaces this with the loaded details before filling the text fields, so the
     * watchers update that loaded object.
     */
    MeetingDetail meetingDetail = new MeetingDetail();
    /**
     * Starts with only id and createPerson. companyRole, companyRoleName, companyName and email
     * are added only as icons and fields change them.
     */
    Map<String, Object> map = new HashMap<>();  //提交的数据
    MeetAllResponse meetAllResponse;  //返回的所有数据
    String meetId;  //会议的id
    String unit;  //承办单位的名称
    /**
     * Nothing here resets it, so once it is true, leaving through the back image always shows the
     * save prompt.
     */
    boolean isEdit = false;  //是否有未保存的编辑
    int adapterPosition;

    /**
     * data must be a MeetAllResponse with non-null meeting details, because createView reads them
     * directly.
     */
    public static void launch(Context context, String id, MeetAllResponse meetAllResponse) {
        Intent intent = new Intent(context, CompanySetNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", meetAllResponse);
        context.startActivity(intent);
    }

    /**
     * Request codes that route child results in onActivityResult, so each must stay distinct.
     */
    private static final int EDIT_HOLD_COMPANY_CALLBACK = 5;  //主办单位的结果回调
    private static final int EDIT_JOIN_COMPANY_CALLBACK = 6;  //承办单位的结果回调
    private static final int EDIT_CUSTOM_COMPANY_CALLBACK = 7;  //自定义单位的结果回调
    private static final int EDIT_CUSTOM_CLIK_CALLBACK = 8;  //自定义单位编辑的结果回调

    /**
     * Current host and co-organizer entries. They are sent to the child editors and replaced by
     * their results, and stay null when the loaded list has no match.
     */
    CompanyType holdCompanyType;
    CompanyType joinCompanyType;
    /**
     * Backing list of the adapter. It is only changed in place and each change is followed by
     * notifyDataSetChanged, so reassigning it would detach the adapter.
     */
    List<CompanyType> customeCompanyTypeList=new ArrayList<>();
    /**
     * Holds the entry from the latest add-custom result.
     */
    CompanyType customCompanyType;

    @OnClick({R.id.ll_hold,R.id.ll_join,R.id.ll_add,R.id.iv_first,R.id.iv_second,R.id.iv_third
    ,R.id.iv_custome_name})
    void click(View view){
        switch (view.getId()){
            case R.id.iv_first:
            case R.id.tv_zb:
                // The name is removed before etcus is cleared. Clearing fires the etcus watcher
                // with empty text, which leaves the map alone, so the map ends with role 2001 and
                // no name.
                meetingDetail.setCompanyRole("2001");
                map.put("companyRole","2001");
                if(map.containsKey("companyRoleName")){
                    map.remove("companyRoleName");
                }
                etcus.clearFocus();
                etcus.setText("");
                ivfirst.setBackgroundResource(R.drawable.limit_check);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                break;
            case R.id.iv_second:
            case R.id.tv_cb:
                meetingDetail.setCompanyRole("2002");
                map.put("companyRole","2002");
                if(map.containsKey("companyRoleName")){
                    map.remove("companyRoleName");
                }
                etcus.clearFocus();
                etcus.setText("");
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_check);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                break;
            case R.id.iv_third:
            case R.id.tv_dsf:
                meetingDetail.setCompanyRole("2003");
                map.put("companyRole","2003");
                if(map.containsKey("companyRoleName")){
                    map.remove("companyRoleName");
                }
                etcus.clearFocus();
                etcus.setText("");
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_check);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                break;
            case R.id.iv_custome_name:
                // The role name is not set here. Unless etcus already holds text, saving right
                // after this click stops at the name check in rightTextClick.
                meetingDetail.setCompanyRole("2004");
                map.put("companyRole","2004");
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_check);
                break;
            case R.id.ll_hold: {  //主办单位设置
                // The host editor gets the current entry and the meeting id, and its result comes
                // back under EDIT_HOLD_COMPANY_CALLBACK.
                Intent intent=new Intent(this,AddMeetingHoldActivity.class);
                intent.putExtra("hold",holdCompanyType);
                intent.putExtra("id",meetId);
                startActivityForResult(intent,EDIT_HOLD_COMPANY_CALLBACK);
                break;
            }
            case R.id.ll_join: {  //承办单位的设置
                // The current unit label goes out as "lo", and the result can return a replacement
                // under the same key.
                Intent intent=new Intent(this,AddMeetingCompanyActivity.class);
                intent.putExtra("join_company",joinCompanyType);
                intent.putExtra("lo",unit);
                intent.putExtra("id",meetId);
                startActivityForResult(intent,EDIT_JOIN_COMPANY_CALLBACK);
                break;
            }
            case R.id.ll_add: {
                // A null custome extra opens the editor for a new entry, whose result is appended
                // rather than replacing one.
                Intent intent=new Intent(this,CompanySetActivity.class);
                intent.putExtra("id",meetId);
                intent.putExtra("custome",(Serializable) null);
                startActivityForResult(intent,EDIT_CUSTOM_COMPANY_CALLBACK);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never checked, so any returned intent is processed, and a result without
        // an intent is ignored.
        if (data==null){
            return;
        }
        switch (requestCode){
            case EDIT_HOLD_COMPANY_CALLBACK:  //主办单位设置之后的回调
                holdCompanyType= (CompanyType) data.getSerializableExtra("hold");
                // When the entry is null or has no names, the label is cleared and isEdit is left
                // as it was.
                if (holdCompanyType!=null&&holdCompanyType.getCompanyNameList()!=null
                        &&holdCompanyType.getCompanyNameList().size()>0){
                        isEdit=true;
                    tv_hold.setText(holdCompanyType.getCompanyNameList().get(0).getCompanyName());
                }else {
                    tv_hold.setText("");
                }
                break;
            case EDIT_JOIN_COMPANY_CALLBACK:  //承办单位设置之后的回调
                // The label prefers the returned unit. For example, unit "X" with join names [A]
                // shows X, and an empty unit with [A] shows A.
                joinCompanyType = (CompanyType) data.getSerializableExtra("join");
                unit=data.getStringExtra("lo");
                if (!TextUtils.isEmpty(unit)){
                    tv_join.setText(unit);
                }else {
                    if (joinCompanyType!=null&&joinCompanyType.getCompanyNameList()!=null
                            &&joinCompanyType.getCompanyNameList().size()>0){
                        tv_join.setText(joinCompanyType.getCompanyNameList().get(0).getCompanyName());
                    }
                }
                // isEdit is set only when the returned co-organizer entry has names. A returned
                // unit alone does not set it.
                if (joinCompanyType!=null&&joinCompanyType.getCompanyNameList()!=null
                        &&joinCompanyType.getCompanyNameList().size()>0){
                        isEdit=true;
                }else if (TextUtils.isEmpty(unit)){
                    // A join result with no names clears the label only when no unit is shown.
                    tv_join.setText("");
                }
                break;
            case EDIT_CUSTOM_COMPANY_CALLBACK:  //自定义单位的回调
                customCompanyType=(CompanyType) data.getSerializableExtra("custome");
                // A null entry is ignored. Otherwise the entry goes to the end of the list.
                if (customCompanyType!=null){
                    isEdit=true;
                    customeCompanyTypeList.add(customCompanyType);
                    adapter.notifyDataSetChanged();
                }
                break;
            case EDIT_CUSTOM_CLIK_CALLBACK:  //自定义单位编辑的回调
                // The position is the index the item click sent out, and -1 means it is missing.
                // Removing and then inserting at the same index keeps the order: index 1 of
                // [A,B,C] with B2 gives [A,B2,C].
                int position=data.getIntExtra("position",-1);
                if (position>-1){
                    CompanyType bean= (CompanyType) data.getSerializableExtra("custome");
                    customeCompanyTypeList.remove(position);
                    customeCompanyTypeList.add(position,bean);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("承办单位设置");
        setRightText("保存");

        // The watchers are added before the intent fills the fields, so the setText calls below
        // run them. Loaded values enter the map, and isEdit becomes true when any of the three
        // fields is filled.
        etcus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEdit is set even for empty text. Empty text changes nothing else, so clearing
                // the box by hand keeps the last companyRoleName in the map.
                isEdit=true;
                if (!TextUtils.isEmpty(s.toString())){
                    // The trimmed text goes into the map and the untrimmed text into
                    // meetingDetail.
                    map.put("companyRoleName",s.toString().trim());
                    map.put("companyRole","2004");
                    meetingDetail.setCompanyRoleName(s.toString());
                    meetingDetail.setCompanyRole("2004");
                }
            }
        });

        etcompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike etcus, empty text is stored too, so clearing this box sends an empty
                // companyName.
                isEdit=true;
                map.put("companyName",s.toString().trim());
                meetingDetail.setCompanyName(s.toString());
            }
        });
        etemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the company field, every change, including an empty one, is written to both
                // stores.
                isEdit=true;
                map.put("email",s.toString().trim());
                meetingDetail.setEmail(s.toString());
            }
        });

        adapter=new BaseQuickAdapter<CompanyType, BaseViewHolder>(R.layout.item_addclassify,customeCompanyTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyType item) {
                // The row binds the first company name, so each custom entry needs at least one
                // name, or binding throws.
                helper.setText(R.id.tv_classify,item.getCompanyType());
                helper.setText(R.id.tv_cus,item.getCompanyNameList().get(0).getCompanyName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapterPosition=helper.getAdapterPosition();
                        // Deletes the entry on the server by its id. The row stays in the list
                        // until a response with code 200 arrives.
                        Http.getHttpService().deletehomeCompany(item.getId())
                                .compose(new CommonTransformer<BaseBean<String>>())
                                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                                    @Override
                                    public void onNext(BaseBean<String> baseBean) {
                                        super.onNext(baseBean);
                                        if (baseBean.getCode()==200){
                                            if (!TextUtils.isEmpty(baseBean.getMsg())){
                                                ToastUtils.showToast(CompanySetNewActivity.this,baseBean.getMsg());
                                            }
                                            // The entry bound to this row is removed, so each
                                            // response removes its own entry. The list is
                                            // changed only when the code is 200.
                                            customeCompanyTypeList.remove(item);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Opens the editor with the entry and its index. The index comes back in the result so
        // that slot can be replaced.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(CompanySetNewActivity.this,CompanySetActivity.class);
                intent.putExtra("custome",customeCompanyTypeList.get(position));
                intent.putExtra("id",meetId);
                intent.putExtra("position",position);
                startActivityForResult(intent,EDIT_CUSTOM_CLIK_CALLBACK);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            meetId = intent.getStringExtra("id");
            map.put("id",id);
            map.put("createPerson", UserInfoManager.getInstance().getUserId());
            meetAllResponse = (MeetAllResponse) intent.getSerializableExtra("data");
            // This is replaced before the fields are filled, so the watchers triggered below write
            // into the loaded details.
            meetingDetail = meetAllResponse.getMeetingDetails();
            // This switch only restores the icons and does not put the role into the map. A stored
            // role name fills etcus below, and its watcher then puts role 2004 into the map even
            // when the icon shows another role.
            if (meetAllResponse.getMeetingDetails().getCompanyRole()!=null){
                switch (meetAllResponse.getMeetingDetails().getCompanyRole()){
                    case "2001":
                        ivfirst.setBackgroundResource(R.drawable.limit_check);
                        ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                        ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                        ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                        break;
                    case "2002":
                        ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                        ivsecond.setBackgroundResource(R.drawable.limit_check);
                        ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                        ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                        break;
                    case "2003":
                        ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                        ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                        ivthird.setBackgroundResource(R.drawable.limit_check);
                        ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                        break;
                    case "2004":
                        ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                        ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                        ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                        ivcus.setBackgroundResource(R.drawable.limit_check);
                        break;
                }
            }
            // Each non-null value is written into its field, which runs that field's watcher.
            if (meetAllResponse.getMeetingDetails().getCompanyRoleName()!=null){
                etcus.setText(meetAllResponse.getMeetingDetails().getCompanyRoleName());
            }
            if (meetAllResponse.getMeetingDetails().getCompanyName()!=null){
                etcompany.setText(meetAllResponse.getMeetingDetails().getCompanyName());
            }
            if (meetAllResponse.getMeetingDetails().getEmail()!=null){
                etemail.setText(meetAllResponse.getMeetingDetails().getEmail());
            }

            //单位名称
            if (meetAllResponse.getCompanyTypeList()!=null&&meetAllResponse.getCompanyTypeList().size()>0) {
                // Each entry lands in one bucket, checked in this order: "主办单位" goes to hold,
                // "承办单位" with a null type goes to join, type "3" gives unit from its first name,
                // and anything else goes to the custom list. Later matches overwrite hold, join
                // and unit, and every entry needs a non-null company type.
                for (int i = 0; i < meetAllResponse.getCompanyTypeList().size(); i++) {
                    if (meetAllResponse.getCompanyTypeList().get(i).getCompanyType().equals("主办单位")) {
                        holdCompanyType = meetAllResponse.getCompanyTypeList().get(i);
                        if (holdCompanyType!=null&&holdCompanyType.getCompanyNameList()!=null
                                &&holdCompanyType.getCompanyNameList().size()>0){
                            tv_hold.setText(holdCompanyType.getCompanyNameList().get(0).getCompanyName());
                        }
                    } else if (meetAllResponse.getCompanyTypeList().get(i).getCompanyType().equals("承办单位")&&
                            meetAllResponse.getCompanyTypeList().get(i).getType()==null) {
                        joinCompanyType = meetAllResponse.getCompanyTypeList().get(i);
                    } else if (meetAllResponse.getCompanyTypeList().get(i).getType() != null
                            && meetAllResponse.getCompanyTypeList().get(i).getType().equals("3")) {
                        unit=meetAllResponse.getCompanyTypeList().get(i).getCompanyNameList().get(0).getCompanyName();
                    } else {
                        customeCompanyTypeList.add(meetAllResponse.getCompanyTypeList().get(i));
                    }
                }
                // Uses the same label preference as the co-organizer result, with the unit first
                // and then the first co-organizer name.
                if (!TextUtils.isEmpty(unit)){
                    tv_join.setText(unit);
                }else {
                if (joinCompanyType!=null&&joinCompanyType.getCompanyNameList()!=null
                        &&joinCompanyType.getCompanyNameList().size()>0){
                    tv_join.setText(joinCompanyType.getCompanyNameList().get(0).getCompanyName());
                }
                }
                // Redraws the list once all custom entries have been added.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_company_set_new;
    }

    @Override
    public BasePresenter loadPresenter() {
        // There is no presenter. Network calls go straight through Http.
        return null;
    }

    private void setDialog(String msg, String left, String right){
        // The left button closes the screen without saving. The right button runs the save, which
        // can stop at the role-name check and leave the screen open.
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(msg), 13, R.color.color_030303).
                setCancel(left, 17, R.color.color_007AFF)
                .setConfirm(right, 17, R.color.color_007AFF).
                setmContentTopPadd(29).
                setmContentBottomPadd(29).
                setmContentLeftPadd(29).
                setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        rightTextClick();
                    }
                }).create();
    }



    @Override
    public void rightTextClick() {
        super.rightTextClick();

        // Saving is blocked only when role 2004 has no companyRoleName key. For example, tapping
        // the custom icon and then saving with an empty box shows a toast and sends nothing.
        if (map.containsKey("companyRole")){
            if (!TextUtils.isEmpty(((String)map.get("companyRole")))){
                if (map.get("companyRole").equals("2004")&&(!map.containsKey("companyRoleName"))){
                    ToastUtils.showToast(this,"请填写自定义角色名称");
                    return;
                }
            }
        }

        // The map is sent as it stands. The screen closes only on code 200, and other codes or
        // errors leave it open with its edits.
        Http.getHttpService().firstStage(map).compose(new CommonTransformer<BaseBean<MeetResponse>>())
                .subscribe(new CommonObserver<BaseBean<MeetResponse>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetResponse> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode()==200){
                            ToastUtils.showToast(CompanySetNewActivity.this,"保存成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void leftImageClick() {
        // When there are unsaved edits, the prompt is shown instead of closing the screen.
        if (isEdit){
            setDialog("你还未保存当前编辑？","不了","保存");
        }else {
            super.leftImageClick();
        }
    }
}
