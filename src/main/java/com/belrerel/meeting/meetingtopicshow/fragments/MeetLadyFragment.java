/*
 * Shows a meeting's guests as a three-column grid, with an edit bar and an expand/collapse toggle.
 * initView reads the list and flags from the arguments and decides which edit controls to show. It
 * pads an empty list with blank entries for viewers without edit rights, then builds the adapter
 * and empty view over the shared ladyList. Event refills that same list in place when an
 * AddLadyMsg arrives. click and pullData switch the grid between a fixed 250 dp and its measured
 * height, and report the state to callBackValue, which onAttach takes from the parent fragment or
 * the host activity.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.meetingtopicpublish.AddLadyOrPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetLadyDetailActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.msg.AddLadyMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetLadyFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Built in initView over the ladyList object itself, so later changes must mutate that list
     * rather than assign a new one.
     */
    BaseQuickAdapter<MeCompanyBean, BaseViewHolder> adapter;
    /**
     * Holds real guests or blank placeholder beans; any entry with an empty id is treated as a
     * placeholder.
     */
    List<MeCompanyBean> ladyList =new ArrayList<>();
    @BindView(R.id.ll_edit)
    LinearLayout linearLayout;
    @BindView(R.id.isExpand)//全部展开收起
            TextView expand;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.lll)
    LinearLayout lll;
    /**
     * True while the grid shows its full measured height, false while it is held at 250 dp.
     */
    boolean isExpand=false;
    /**
     * Meeting id from the arguments, passed on to AddLadyOrPartnerActivity.
     */
    String id;
    /**
     * Grid height in dp, measured in initView and again each time the grid is expanded.
     */
    int hei;
    /**
     * Receives true on expand and false on collapse; assigned in onAttach.
     */
    CallBackValues callBackValue;
    /**
     * Argument "type": 3 and 4 remove edit rights, and 1 and 3 select the empty-view texts.
     */
    int type;
    /**
     * Argument "ok": together with a non-empty list it shows the edit bar and the large edit
     * background.
     */
    boolean isHaveRight;
    /**
     * Argument "full": when combined with no edit rights it hides iv.
     */
    boolean isFullscreen;
    @Override
    protected int getLayoutId() {
        return R.layout.fg_meetlady;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments=getArguments();
        // The guest list arrives as a Serializable under "lady"; a missing one becomes an empty
        // list so the size() calls below work.
        ladyList = (List<MeCompanyBean>) arguments.getSerializable("lady");
        if (ladyList==null){
            ladyList = new ArrayList<>();
        }
        id=arguments.getString("id");
        type=arguments.getInt("type");
        isHaveRight=arguments.getBoolean("ok",false);
        isFullscreen=arguments.getBoolean("full",false);
        // Types 3 and 4 override the "ok" flag, so those screens get no editing controls.
        if(type==3||type==4){
            isHaveRight=false;
        }
        // The edit bar appears only with at least one guest and edit rights; with no guests it
        // stays hidden and iv keeps its layout background.
        if(ladyList!=null && ladyList.size()!=0) {
            if (isHaveRight) {
                linearLayout.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg);
            } else {
                linearLayout.setVisibility(View.GONE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg_small);
            }
        }else{
            linearLayout.setVisibility(View.GONE);
        }
        if(isFullscreen&&!isHaveRight) {
            iv.setVisibility(View.GONE);
        }
            // Viewers without edit rights see six blank cards instead of an empty grid; for
            // example type 3 with no guests ends with six beans whose id is empty. The list is
            // then non-empty, so the adapter's empty view does not appear in that case.
            if ((!isHaveRight||type==3||type==4)&&ladyList.size()==0){
                for (int i = 0; i <6 ; i++) {
                    ladyList.add(new MeCompanyBean());
                }
            }
        //编辑你的嘉宾信息
        linearLayout.setOnClickListener((v)->{
            Intent intent=new Intent();
            intent.setClass(getActivity(), AddLadyOrPartnerActivity.class);
            // The list is sent only when its first entry has an id, i.e. holds real guests; an
            // empty or placeholder-padded list is sent as null. Request code 1 tags the result.
            intent.putExtra("ladies",ladyList!=null&&ladyList.size()!=0&&!TextUtils.isEmpty(ladyList.get(0).getId())?(Serializable) ladyList:null);
            intent.putExtra("type",1);
            intent.putExtra("id",id);
            startActivityForResult(intent,1);
        });
        // Each card falls back to fixed labels when name, company or position is empty; the
        // attachment count is written only when the bean has files.
        adapter = new BaseQuickAdapter<MeCompanyBean, BaseViewHolder>(R.layout.item_lady, ladyList) {
            @Override
            protected void convert(BaseViewHolder helper, MeCompanyBean item) {
                if (item.getFiles()!=null&&item.getFiles().size()!=0){
                    helper.setText(R.id.tv_adjunct,""+item.getFiles().size());
                }
                if (!TextUtils.isEmpty(item.getName())){
                    helper.setText(R.id.tv_name,item.getName());
                }else{
                    helper.setText(R.id.tv_name,"嘉宾");
                }
                if (!TextUtils.isEmpty(item.getCompany())){
                    helper.setText(R.id.tv_belongto,item.getCompany());
                }else{
                    helper.setText(R.id.tv_belongto,"单位未填写");
                }
                if (!TextUtils.isEmpty(item.getTechnical())){
                    helper.setText(R.id.tv_position,item.getTechnical());
                }else{
                    helper.setText(R.id.tv_position,"职位未填写");
                }

                if (item.getMainPic() != null&&item.getMainPic().length()>0) {
                    Glide.with(getActivity())
                            .load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView)helper.getView(R.id.rciv_user_head));
                } else {
                    helper.getView(R.id.rciv_user_head).setBackgroundResource(R.drawable.icon_default_gray);
                }

                // An empty id marks a placeholder: its company, position, detail and description
                // rows are hidden and the card turns plain white. Real entries restore the shadow
                // background and all rows, which is needed because item views are reused between
                // positions.
                if (TextUtils.isEmpty(item.getId())){
                    helper.getView(R.id.tv_belongto).setVisibility(View.GONE);
                    helper.getView(R.id.tv_position).setVisibility(View.GONE);
                    helper.getView(R.id.tv_detail).setVisibility(View.GONE);
                    helper.getView(R.id.ll_des).setVisibility(View.GONE);
                    helper.setBackgroundColor(R.id.ll, Color.parseColor("#FFFFFF"));
                }else{
                    helper.setBackgroundRes(R.id.ll,R.drawable.bg_shadow_lady);
                    helper.getView(R.id.tv_belongto).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_des).setVisibility(View.VISIBLE);
                }

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on placeholder cards do nothing; real ones open the guest detail screen
                // with the guest id and the fixed string "5".
                if (!TextUtils.isEmpty(ladyList.get(position).getId())) {
                    MeetLadyDetailActivity.launch(getActivity(), ladyList.get(position).getId(), "5");
                }
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        // measure(0,0) passes an UNSPECIFIED spec both ways, so the grid reports the full height
        // its content asks for; at density 3.0 a measured 750 px is stored as 250 dp.
        recyclerView.measure(0,0);
        int measuredHeight=recyclerView.getMeasuredHeight();
        hei = px2dp(getActivity(), measuredHeight);
        if (ladyList!=null&&ladyList.size()!=0) {
            TextUtils.isEmpty(ladyList.get(0).getId());
        }
        // Must follow the adapter's creation because it calls adapter.setEmptyView.
        setEmptyView();
    }
    /**
     * Runs on the main thread because it touches views. Items are copied into ladyList instead of
     * replacing the reference, since the adapter holds that object. Unlike initView, an empty
     * incoming list is not padded, so the empty view can then show. The edit bar follows the same
     * rule as in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddLadyMsg msg) {
        ladyList.clear();
        ladyList.addAll(msg.getList());
        adapter.notifyDataSetChanged();
        if(ladyList!=null && ladyList.size()!=0) {
            if (isHaveRight) {
                linearLayout.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg);
            } else {
                linearLayout.setVisibility(View.GONE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg_small);
            }
        }else{
            linearLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the view the adapter displays while ladyList is empty.
     */
    public void setEmptyView(){
        // With no host activity there is no context to inflate with, so no empty view is set.
        if(getActivity()==null){
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cm_meet_detail_frag_empty, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        TextView tip = (TextView) view.findViewById(R.id.tv_tip);
        TextView edit = (TextView) view.findViewById(R.id.textview_edit);
        // Type 1 offers an add button; type 3 hides it and only explains where guests are added.
        // Any other type keeps the layout's own texts.
        switch (type) {
            case 1:
                tv.setText("暂未添加嘉宾/专家");
                tip.setText("嘉宾和专家，可提高会议影响力");
                edit.setText("添加嘉宾(专家)");
                break;
            case 3:
                tv.setText("未添加嘉宾");
                tip.setText("请发布后在会议列表-添加嘉宾/专家");
                edit.setVisibility(View.GONE);
                break;
        }

        // Unlike the edit bar, this opens the same screen with startActivity, so no result comes
        // back, and it always passes ladyList as it is.
        edit.setOnClickListener((v)->{
            Intent intent=new Intent();
            intent.setClass(getActivity(), AddLadyOrPartnerActivity.class);
            intent.putExtra("ladies",(Serializable) ladyList);
            intent.putExtra("type",1);
            intent.putExtra("id",id);
            startActivity(intent);
        });
        adapter.setEmptyView(view);
    }
    @OnClick(R.id.isExpand)
    void click(View view) {
        switch (view.getId()) {
            case R.id.isExpand:
                // Collapsing fixes the list at 250 dp; expanding uses the height hei, measured again
                // here. The parent is told the new state through callBackValue.
                if (isExpand) {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = dp2px(getActivity(),250);
                    recyclerView.setLayoutParams(layoutParams);
                    expand.setText("全部展开");
                    isExpand = false;
                    Drawable dra = getResources().getDrawable(R.drawable.icon_zhankai);
                    expand.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);
                    callBackValue.SendMessageValues(false);
                } else {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Measured again unconstrained so guests added since initView count. The
                    // px-to-dp-to-px round trip rounds to whole dp: 751 px at density 3.0 becomes
                    // 250 dp, then 750 px.
                    recyclerView.measure(0,0);
                    hei = px2dp(getActivity(), recyclerView.getMeasuredHeight());
                    layoutParams.height = dp2px(getActivity(),hei);
                    recyclerView.setLayoutParams(layoutParams);
                    expand.setText("收起");
                    isExpand = true;
                    Drawable dra = getResources().getDrawable(R.drawable.icon_shouqi);
                    expand.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);
                    callBackValue.SendMessageValues(true);
                }
                break;
        }

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Inside MeetingHomeActivity the callback is the parent fragment, elsewhere the host
        // activity. Whichever it is must implement CallBackValues, or the cast throws
        // ClassCastException.
        if(getActivity() instanceof MeetingHomeActivity){
            callBackValue = (CallBackValues)getParentFragment();
        }else {
            callBackValue = (CallBackValues) this.getActivity();
        }
    }
    /**
     * Lets the container react when the grid is expanded (true) or collapsed (false).
     */
    public interface CallBackValues {
        public void SendMessageValues(boolean b);
    }

    /**
     * 根据手机的分辩率从 px(像素) 的单位 转成为 dp
     */
    public int px2dp(Context context, float pxValue) {
        // Divides by the display density and adds 0.5 before truncating, which rounds positive
        // values to the nearest dp: at density 2.0, 301 px gives 150.5 + 0.5 = 151.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public  int dp2px(Context context, float dpValue) {
        // Inverse of px2dp with the same rounding: 250 dp at density 2.75 gives 687.5 + 0.5 = 688
        // px.
        float scale=context.getResources().getDisplayMetrics().density;
        return (int) (dpValue*scale + 0.5f);
    }
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    public void refreshData() {

    }
    /**
     * Forces the collapsed 250 dp state and sends false whatever isExpand was, repeating the
     * collapse branch of click.
     */
    public void pullData(){
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = dp2px(getActivity(),250);
        recyclerView.setLayoutParams(layoutParams);
        expand.setText("全部展开");
        isExpand = false;
        Drawable dra = getResources().getDrawable(R.drawable.icon_zhankai);
        expand.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);
        callBackValue.SendMessageValues(false);
    }
}
