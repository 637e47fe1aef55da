/*
 * Drives a RecyclerView list of invitable contacts. Position 0 is a header with a count, a
 * select-all checkbox and a delete action. Every later position shows one contact from joinList,
 * offset by one. Selection is held in three places together: each bean's selected flag, map keyed
 * by list index, and the caller-supplied idmap keyed by contact id. Row clicks, the header
 * checkbox and refreshmapdata report both maps through Itemclicklister.checkresult. Bound
 * checkboxes and row views are cached by index so bulk methods can restyle rows without rebinding.
 * Callers set the listener and idmap with setItemclicklister before rows are clicked, and set data
 * with setData.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.CheckboxStates;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickinvateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Activity context used for inflating layouts and looking up colors and drawables.
     */
    private Context context;
    /**
     * One contact per row after the header; while it is null getItemCount returns zero.
     */
    List<InvateBasedata.JoinListBean> joinList;
    /**
     * Rebuilt on each bind of a read-status row, so its content only matters during that bind.
     */
    private SpannableString spanString;
    /**
     * Receives selection results and the delete request; assigned in setItemclicklister.
     */
    Itemclicklister Itemclicklister;
    /**
     * Contact index (adapter position minus one) to contact id for each selected contact; kept in
     * step with idmap.
     */
    Map<Object, Object> map = new HashMap();
    /**
     * Header select-all checkbox, captured when the header holder is constructed so bulk methods
     * can reach it.
     */
    private CheckBox copy_allgroupcheck;
    /**
     * Avatar view of the first contact row, exposed through getImageview.
     */
    private View imageview;
    /**
     * Caller-owned map from contact id to itself; entries are added and removed in place, so the
     * caller sees every change.
     */
    Map<String, String> idmap;
    Map<Object, Object> selectchecked_map = new HashMap<>();
    Map<Object, Object> selectpostion_map = new HashMap<>();
    /**
     * When null, the read-but-unconfirmed label uses the confirm wording, otherwise the
     * registration wording.
     */
    String tradermeet;
    /**
     * Checkbox of each bound row keyed by contact index; entries are added on bind and not removed
     * by this class.
     */
    private Map<Integer, Object> childall_map = new HashMap<>();
    /**
     * Root view of each bound row under the same keys as childall_map; bulk methods cast these to
     * RelativeLayout.
     */
    private Map<Integer, Object> childview = new HashMap<>();
    /**
     * Header container faded by setrecycenable and restored by refreshmapdata.
     */
    RelativeLayout mallcontect_relative;
    /**
     * Header delete button whose enabled state and alpha the bulk methods change.
     */
    TextView mdelete;

    /**
     * Only the context is set here; data, listener and idmap arrive later through setData and
     * setItemclicklister.
     */
    public QuickinvateAdapter(QuickinvateActivity quickinvateActivity) {
        this.context = quickinvateActivity;
    }

    /**
     * View type 0 inflates the header layout and any other type the contact row; views are
     * inflated without a parent.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new TitleHolder(View.inflate(context, R.layout.item_footercontactheader, null));
        }
        return new MyviewHolder(View.inflate(context, R.layout.item_footercontact, null));
    }

    /**
     * Only position 0 is the header; all others map to contact index position minus one.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            //加载头布局
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            // With three contacts the text is 联系人(3); the span runs from the index of "(" to the
            // end, so "(3)" is tinted.
            SpannableString spanString = new SpannableString("联系人(" + joinList.size() + ")");
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe666b));
            spanString.setSpan(span, spanString.toString().indexOf("("), spanString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TitleHolder) holder).title.setText(spanString);
            ((TitleHolder) holder).allgroupcheck.setOnCheckedChangeListener(this);
            ((TitleHolder) holder).allgroupcheck.setTag("allgroupcheck");
            ((TitleHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击删除
                    Itemclicklister.deletecontect();
                }
            });
            // A non-null empty list still yields one item, the header, so it is hidden here
            // instead of being dropped.
            if (joinList.size() == 0) {
                ((TitleHolder) holder).itemView.setVisibility(View.GONE);
            } else {
                ((TitleHolder) holder).itemView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof MyviewHolder) {
            if (joinList == null) return;
            // Position 1 is the first contact, remembered for getImageview.
            if (position == 1) {
                imageview = ((MyviewHolder) holder).imageview;
            }

            if (joinList != null) {
                // Because holders are reused, both branches set enabled state, background and
                // alpha; an existing contact is disabled, faded to 30% and shows the already-added
                // background.
                if (joinList.get(position - 1).getHasexist()) {
                    holder.itemView.setEnabled(false);
                    ((MyviewHolder) holder).checkBox.setBackground(context.getResources().getDrawable(R.drawable.check_hasadd));
                    holder.itemView.setAlpha(0.3f);
                } else {
                    holder.itemView.setEnabled(true);
                    ((MyviewHolder) holder).checkBox.setBackground(context.getResources().getDrawable(R.drawable.personcheck_select));
                    holder.itemView.setAlpha(1f);
                }
            }

            ((MyviewHolder) holder).name.setText(joinList.get(position - 1).getPersonName());
            ((MyviewHolder) holder).mobile.setText(joinList.get(position - 1).getPersonMobile());
            GlideUtil.load(context, joinList.get(position - 1).getMainPic(), ((MyviewHolder) holder).imageview);

            // Caching by contact index lets select-all and the bulk methods reach rows that are on
            // screen.
            childall_map.put(position - 1, ((MyviewHolder) holder).checkBox);
            childview.put(position - 1, holder.itemView);

            //默认是否选中
            if (joinList.get(position - 1).getSelected()) {
                ((MyviewHolder) holder).checkBox.setChecked(true);
            } else {
                ((MyviewHolder) holder).checkBox.setChecked(false);
            }

            // checkstates is a shared static; values 0 to 4 pick a tinted checkbox drawable, and
            // any other value keeps the current one.
            switch (CheckboxStates.checkstates) {
                case 0:
                    ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_select));
                    break;
                case 1:
                    ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectblue));
                    break;
                case 2:
                    ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectgreen));
                    break;
                case 3:
                    ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectyellow));
                    break;
                case 4:
                    ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectorange));
                    break;
            }

            ((MyviewHolder) holder).itemrelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (CheckboxStates.checkstates) {
                        case 0:
                            ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_select));
                            break;
                        case 1:
                            ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectblue));
                            break;
                        case 2:
                            ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectgreen));
                            break;
                    }
                    // Deselect removes by index from map and by id from idmap; a click at position
                    // 4 removes key 3 from map.
                    if (((MyviewHolder) holder).checkBox.isChecked()) {
                        ((MyviewHolder) holder).checkBox.setChecked(false);
                        map.remove(position - 1);
                        joinList.get(position - 1).setSelected(false);
                        idmap.remove(joinList.get(position - 1).getId());
                    } else {

                        ((MyviewHolder) holder).checkBox.setChecked(true);

                        // Select stores the id in map under the contact index and in idmap under
                        // the id itself.
                        joinList.get(position - 1).setSelected(true);
                        map.put(position - 1, joinList.get(position - 1).getId());

                        idmap.put(joinList.get(position - 1).getId(), joinList.get(position - 1).getId());
                    }
                    //选择的key值集合、选中的数据id的集合
                    Itemclicklister.checkresult(map, idmap);

                }
            });
            //根据参会状态显示文字
            switch (joinList.get(position - 1).getJoinStatus()) {
                case "20001":
                    //未注册
                    ((MyviewHolder) holder).personstatus.setText("未注册");
                    ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_FF8287));
                    break;
                case "20002":
                    //已注册
                    ((MyviewHolder) holder).personstatus.setText("已注册");
                    ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_B4B4B4));
                    break;
                case "20003":
                    //未读
                    ((MyviewHolder) holder).personstatus.setText("未读");
                    ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_FF8287));
                    break;
                case "20004":
                    //已读未确认
                    if (tradermeet == null) {
                        // Only the part from "(" onward gets the span color; the text color is not
                        // set in this branch.
                        spanString = new SpannableString("已读(未确认)");
                    } else {
                        spanString = new SpannableString("已读(未报名)");
                    }
                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe666b));
                    spanString.setSpan(span, spanString.toString().indexOf("("), spanString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((MyviewHolder) holder).personstatus.setText(spanString);
                    break;
                case "20007":
                    //已报名
                    ((MyviewHolder) holder).personstatus.setText("已报名");
                    ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_73C518));
                    break;
                // Three codes share one confirmed label and color.
                case "20005":
                case "20006":
                case "20012":
                    //已确认参会
                    ((MyviewHolder) holder).personstatus.setText("已确认参会");
                    ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_73C518));
                    break;

                case "20011":
                    //已报名不参会
                    ((MyviewHolder) holder).personstatus.setText("已报名不参会");
                    ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_969696));
                    break;
                case "20010":
                    //不报名
                    ((MyviewHolder) holder).personstatus.setText("不报名");
                    ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_969696));
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // One extra slot holds the header; a null list yields no items, so nothing is bound.
        return joinList == null ? 0 : (joinList.size() + 1);
    }

    /**
     * Only the tagged header box changes selection; any other button goes straight to reporting
     * the current maps.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (compoundButton.getTag() != null && compoundButton.getTag().equals("allgroupcheck")) {
            // Checking tints the header and every cached row box, then marks every contact
            // selected, whether or not it is flagged as existing.
            if (checked) {
                //选择全部联系人
                switch (CheckboxStates.checkstates) {
                    case 0:
                        compoundButton.setButtonDrawable(context.getDrawable(R.drawable.personcheck_select));
                        break;
                    case 1:
                        compoundButton.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectblue));
                        break;
                    case 2:
                        compoundButton.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectgreen));
                        break;
                }
                List<CheckBox> allCheckBoxList = new ArrayList(childall_map.values());
                for (CheckBox check : allCheckBoxList) {
                    switch (CheckboxStates.checkstates) {
                        case 0:
                            check.setButtonDrawable(context.getDrawable(R.drawable.personcheck_select));
                            break;
                        case 1:
                            check.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectblue));
                            break;
                        case 2:
                            check.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectgreen));
                            break;
                    }
                    check.setChecked(true);
                }
                // With three contacts map becomes {0: id0, 1: id1, 2: id2} and idmap holds the
                // three ids.
                for (int i = 0; i < joinList.size(); i++) {
                    joinList.get(i).setSelected(true);
                    map.put(i, joinList.get(i).getId());
                    idmap.put(joinList.get(i).getId(), joinList.get(i).getId());
                }
            } else {
                //全部联系人取消选择了
                List<CheckBox> allCheckBoxList = new ArrayList(childall_map.values());
                for (CheckBox check : allCheckBoxList) {
                    check.setChecked(false);
                }
                for (int i = 0; i < joinList.size(); i++) {
                    joinList.get(i).setSelected(false);
                    map.remove(i);
                    idmap.remove(joinList.get(i).getId());
                }

            }
        }
        // Runs for both checking and unchecking, so the listener always gets the latest maps.
        Itemclicklister.checkresult(map, idmap);
    }


    /**
     * The list is stored by reference, so setSelected and setHasexist calls here change the
     * caller's beans; a full rebind follows.
     */
    public void setData(List<InvateBasedata.JoinListBean> joinList, String tradermeet) {
        this.joinList = joinList;
        this.tradermeet = tradermeet;
        notifyDataSetChanged();
    }

    /**
     * idmap is kept by reference and changed in place by selection code.
     */
    public void setItemclicklister(Map<String, String> idmap, Itemclicklister itemclicklister) {
        this.Itemclicklister = itemclicklister;
        this.idmap = idmap;
    }

    /**
     * checkresult gets the index map and the id map; deletecontect fires when the header delete
     * view is clicked.
     */
    public interface Itemclicklister {
        void checkresult(Map<Object, Object> map, Map<String, String> idmap);

        void deletecontect();
    }


    /**
     * Null until the contact at position 1 has been bound.
     */
    public View getImageview() {
        return imageview;
    }

    /**
     * Resets every cached box to unchecked with the normal background, sets every cached row's
     * enabled state and alpha to match enable, and flags every contact's hasexist as !enable; map
     * and idmap are not cleared and no result is reported.
     */
    public void setrecycenable(boolean enable) {
        List<CheckBox> cks = new ArrayList(childall_map.values());
        for (CheckBox ck : cks) {
            ck.setBackground(context.getResources().getDrawable(R.drawable.personcheck_select));
            ck.setChecked(false);
        }
        // 设置可点击的检查框和相关view背景,字体透明
        for (Integer key : childall_map.keySet()) {
            ((RelativeLayout) childview.get(key)).setEnabled(enable);
            if (!enable) {
                ((RelativeLayout) childview.get(key)).setAlpha(0.3f);
            } else {
                ((RelativeLayout) childview.get(key)).setAlpha(1f);
            }
        }
        //设置联系人是否已存在
        for (int i = 0; i < joinList.size(); i++) {
            // Stored on the beans so later binds show disabled rows the same way.
            joinList.get(i).setHasexist(!enable);
        }
        // The header box is null-checked here before use.
        if (copy_allgroupcheck != null) {
            copy_allgroupcheck.setEnabled(enable);
        }
        if (!enable) {
            mallcontect_relative.setAlpha(0.3f);
        } else {
            mallcontect_relative.setAlpha(1f);
        }
        mdelete.setEnabled(enable);
    }

    /**
     * Clears selection in cached boxes, beans and both maps; unchecking the header box fires
     * onCheckedChanged when it was checked, which also reports, otherwise nothing is reported from
     * here.
     */
    public void deletestatuschagne() {
        for (CheckBox check : (List<CheckBox>) new ArrayList(childall_map.values())) {
            check.setChecked(false);
        }
        for (int i = 0; i < joinList.size(); i++) {
            joinList.get(i).setSelected(false);
            map.remove(i);
            idmap.remove(joinList.get(i).getId());
        }
        copy_allgroupcheck.setChecked(false);
    }

    /**
     * Sets the delete button alpha from hasexist, then resets every cached row, every bean and
     * both maps to unselected and not existing, and re-enables the header.
     */
    public void refreshmapdata(boolean hasexist) {
        if (!hasexist) {
            mdelete.setAlpha(0.3f);
        } else {
            mdelete.setAlpha(1f);
        }
        mdelete.setEnabled(hasexist);

        List<CheckBox> cks = new ArrayList(childall_map.values());
        for (CheckBox ck : cks) {
            ck.setBackground(context.getResources().getDrawable(R.drawable.personcheck_select));
            ck.setChecked(false);
        }
        // 设置可点击的检查框和相关view背景,字体透明
        for (Integer key : childall_map.keySet()) {
            ((RelativeLayout) childview.get(key)).setEnabled(true);
            ((RelativeLayout) childview.get(key)).setAlpha(1f);
        }
        // Clearing before checkresult means the listener receives empty maps.
        map.clear();
        idmap.clear();
        for (int i = 0; i < joinList.size(); i++) {
            joinList.get(i).setSelected(false);
            joinList.get(i).setHasexist(false);
        }
        Itemclicklister.checkresult(map, idmap);
        // If the header box was checked, this fires onCheckedChanged, which reports the empty maps
        // again.
        copy_allgroupcheck.setChecked(false);
        // Drops the mobiles recorded by the last addgroupnumber call.
        if (list_personMobile != null) {
            list_personMobile.clear();
        }

        copy_allgroupcheck.setEnabled(true);
        mallcontect_relative.setAlpha(1f);
        mdelete.setEnabled(true);

    }

    /**
     * Mobiles of the last group passed to addgroupnumber; null until the first call.
     */
    private List<String> list_personMobile;

    /**
     * Flags each contact whose mobile appears in the group as existing, then disables and fades
     * the matching cached rows and restores the others; hasexist is only set, never cleared, here.
     * Group mobiles {A, B} and contacts [A, C, B] disable indices 0 and 2 and enable 1.
     */
    public void addgroupnumber(List<InvateBasedata.GroupListBean.MemberListBean> data) {
        list_personMobile = new ArrayList<>();
        List<Integer> removekeylist = new ArrayList<>();
        for (InvateBasedata.GroupListBean.MemberListBean e : data) {
            list_personMobile.add(e.getPersonMobile());
        }
        for (int i = 0; i < joinList.size(); i++) {
            if (list_personMobile.contains(joinList.get(i).getPersonMobile())) {
                joinList.get(i).setHasexist(true);
                removekeylist.add(i);
            }
        }
        for (Integer key : childall_map.keySet()) {
            if (removekeylist.contains(key)) {
                ((RelativeLayout) childview.get(key)).setEnabled(false);
                ((RelativeLayout) childview.get(key)).setAlpha(0.3f);
                ((CheckBox) childall_map.get(key)).setBackground(context.getResources().getDrawable(R.drawable.check_hasadd));
            } else {
                ((CheckBox) childall_map.get(key)).setBackground(context.getResources().getDrawable(R.drawable.personcheck_select));
                ((RelativeLayout) childview.get(key)).setEnabled(true);
                ((RelativeLayout) childview.get(key)).setAlpha(1);
            }
        }

    }

    /**
     * Null until the header holder has been created.
     */
    public CheckBox getquickadaptertitlecheckbox() {
        return copy_allgroupcheck;
    }

    /**
     * Besides finding its views, the constructor copies them into adapter fields, so the most
     * recently created header is the one the bulk methods change.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox allgroupcheck;
        TextView delete;
        RelativeLayout allcontect_relative;

        public TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            allgroupcheck = itemView.findViewById(R.id.allgroup_check);
            delete = itemView.findViewById(R.id.delete);
            allcontect_relative = itemView.findViewById(R.id.allcontect_relative);
            copy_allgroupcheck = allgroupcheck;
            mallcontect_relative = allcontect_relative;
            mdelete = delete;
        }

    }


    /**
     * Contact row views; the click listener sits on itemrelative, and the checkbox state is set in
     * code.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView imageview;
        TextView name;
        TextView mobile;
        TextView personstatus;
        RelativeLayout itemrelative;

        public MyviewHolder(View inflate) {
            super(inflate);
            checkBox = inflate.findViewById(R.id.person_check);
            imageview = inflate.findViewById(R.id.image);
            name = inflate.findViewById(R.id.name);
            mobile = inflate.findViewById(R.id.mobile);
            personstatus = inflate.findViewById(R.id.person_status);
            itemrelative = inflate.findViewById(R.id.item_relative);

        }
    }
}
