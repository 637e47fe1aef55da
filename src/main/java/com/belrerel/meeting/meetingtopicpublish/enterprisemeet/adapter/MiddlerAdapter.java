/*
 * Drives a two-level list for one group. Position 0 is a title row with the group name and member
 * count, and positions 1 to n are member rows that exist only while the group is expanded. Member
 * selection lives in three places at once: each member bean's selected flag, a member-id map and a
 * group-id map shared with the caller through setCheckLinstner, and the ticked state of the bound
 * checkboxes. Every change flows through onCheckedChanged, which updates those stores and reports
 * them through CheckLinstner.minddlercheckresult. setData, setCheckLinstner and
 * setAddgroupButtonLinstner must be called before rows are bound or tapped, and a title row must
 * exist before any checkbox event, because onCheckedChanged uses the title checkbox captured by
 * that holder.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.CheckboxStates;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The adapter is its own listener for the title and member checkboxes, and the checkbox tag tells
 * them apart: the String "group" for the title box and an Integer adapter position for member
 * boxes. The shared static CheckboxStates.checkstates picks which button drawable every box uses.
 */
public class MiddlerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {
    private Context context;
    private String TAG = MiddlerAdapter.class.getSimpleName();
    private String group = "group";
    private String child = "child";
    /**
     * Maps a member index to the checkbox last bound for that index. Entries are added on bind and
     * never removed here, and the bulk tick or untick operations walk every cached box.
     */
    private Map<Integer, CheckBox> childall_map = new HashMap<>();
    /**
     * Maps a member index to the row view last bound for it. Only setmiddlerecycleviewenable uses
     * it, to toggle enabled state without a rebind.
     */
    private Map<Integer, View> childview = new HashMap<>();
    /**
     * Set once every member is selected and the title box has been ticked for that reason. It lets
     * a later single deselection know that the title box needs unticking.
     */
    private boolean childallcheck;
    /**
     * Raised just before the title box is unticked because one member was deselected. The
     * resulting group-unchecked callback then clears only this flag instead of deselecting every
     * member.
     */
    private boolean childviewcheck;
    /**
     * Rebuilt on each change as the set of this group's selected members, and passed to the
     * listener.
     */
    private Set<InvateBasedata.GroupListBean.MemberListBean> checkedlist;
    /**
     * Holds the members left unselected after the last change. removeSuccess installs it as the
     * group's new member list.
     */
    private List<InvateBasedata.GroupListBean.MemberListBean> checked_memberList;
    /**
     * Null while collapsed, and the group bean's own list while expanded. getItemCount and every
     * member-row branch depend on this.
     */
    private List<InvateBasedata.GroupListBean.MemberListBean> memberList;
    private InvateBasedata.GroupListBean groupListBean;
    CheckBox titleCheckBox;
    LinearLayout maddgroup_person;
    RelativeLayout titlerelativelayout;
    /**
     * Expanded state of the group. The title row toggles it, and onCheckedChanged takes a separate
     * path while it is false.
     */
    public Boolean clicked = false;
    /**
     * Index of this adapter among its sibling group adapters. It is echoed back in every listener
     * call and compared in setclose.
     */
    private int recycle_num;
    AddgroupButtonLinstner addgroupButtonLinstner;
    private SpannableString sp;
    CheckLinstner checkLinstner;
    /**
     * Maps a member id to itself, and groupmap below maps a group id to itself. Both maps come
     * from the caller and are changed in place, so anyone holding the same maps sees each change.
     */
    Map<String, String> idmap;
    Map<Object, Object> groupmap;
    /**
     * Only its nullness is read, to pick between two labels for one join status.
     */
    private String tradermeet;

    public MiddlerAdapter(QuickinvateActivity quickinvateActivity) {
        this.context = quickinvateActivity;
    }

    /**
     * Only position 0 is the title type; every later position is a member row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TitleHolder(View.inflate(context, R.layout.group, null));
        } else {
            return new MyviewHolder(View.inflate(context, R.layout.child, null));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHolder) {
            // The label is the name plus the member count in parentheses, with everything from the
            // first "(" to the end drawn in the accent color. For a group "Sales" with 3 members
            // the text is "Sales(3)" and the span covers "(3)", characters 5 to 8. A group name
            // that itself contains "(" starts the color at that earlier bracket.
            if (groupListBean.getMemberList() != null) {
                String text = groupListBean.getGroupName() + "(" + groupListBean.getMemberList().size() + ")";
                SpannableString ss = new SpannableString(text);
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe666b)), ss.toString().indexOf("("), ss.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TitleHolder) holder).group.setText(ss);
            } else {
                // With no member list the count is written as 0, for example "Sales(0)".
                SpannableString ss = new SpannableString(groupListBean.getGroupName() + "(" + 0 + ")");
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe666b)), ss.toString().indexOf("("), ss.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TitleHolder) holder).group.setText(ss);

            }
            ((TitleHolder) holder).addgroup_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the shared state to 1 before calling back makes every later bind and
                    // check event use the case-1 checkbox drawable.
                    CheckboxStates.checkstates = 1;
                    addgroupButtonLinstner.addgroupbuttonlister(groupListBean.getId(), recycle_num);
                }
            });
            // The add-member button is shown only while expanded, because memberList is null when
            // collapsed.
            if (memberList == null) {
                ((TitleHolder) holder).addgroup_person.setVisibility(View.GONE);
            } else {
                ((TitleHolder) holder).addgroup_person.setVisibility(View.VISIBLE);
            }
            ((TitleHolder) holder).releative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanding points memberList at the group's list, so getItemCount grows to
                    // size + 1. Collapsing nulls it, so only the title row remains. The arrow
                    // image is set on this holder after notifyDataSetChanged, and the caller
                    // learns the new state through openandclose.
                    if (!clicked) {
                        clicked = true;
                        memberList = groupListBean.getMemberList();
                        notifyDataSetChanged();
                        ((TitleHolder) holder).image.setImageResource(R.drawable.arrowmerge);
                        addgroupButtonLinstner.openandclose(recycle_num, true);
                    } else {
                        clicked = false;
                        memberList = null;
                        notifyDataSetChanged();
                        ((TitleHolder) holder).image.setImageResource(R.drawable.arrowexpand);
                        addgroupButtonLinstner.openandclose(recycle_num, false);
                    }
                }
            });
            ((TitleHolder) holder).imagedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkLinstner.editgroupname(groupListBean.getId(), groupListBean.getGroupName());
                }
            });
            ((TitleHolder) holder).checkBox.setOnCheckedChangeListener(this);
            ((TitleHolder) holder).checkBox.setTag(group);
        } else if (holder instanceof MyviewHolder) {
            if (memberList != null) {
                // Values outside 0 to 4 leave the button drawable as it was.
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
                // Position equals size only for the last member row, for example position 4 with 4
                // members; that row hides its divider.
                if (position == memberList.size()) {
                    ((MyviewHolder) holder).viewline.setVisibility(View.GONE);
                }
                // The listener is detached while the checked state is set and reattached below.
                // Otherwise setChecked would fire onCheckedChanged with this row's stale tag.
                ((MyviewHolder) holder).checkBox.setOnCheckedChangeListener(null);
                // Adapter positions are offset by one for the title row, so position 3 reads
                // member index 2.
                if (memberList.get(position - 1).isSelected()) {
                    ((MyviewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((MyviewHolder) holder).checkBox.setChecked(false);
                }
                // The enabled state comes from the member bean, which setmiddlerecycleviewenable
                // and setmiddlerecycleviewenables write.
                if (memberList.get(position - 1).getEnable()) {
                    holder.itemView.setEnabled(true);
                } else {
                    holder.itemView.setEnabled(false);
                }
                ((MyviewHolder) holder).name.setText(memberList.get(position - 1).getPersonName());
                ((MyviewHolder) holder).mobile.setText(memberList.get(position - 1).getPersonMobile());
                GlideUtil.load(context, memberList.get(position - 1).getMainPic(), ((MyviewHolder) holder).imageview);
                ((MyviewHolder) holder).checkBox.setOnCheckedChangeListener(this);
                ((MyviewHolder) holder).checkBox.setTag(position);
                // Cached under the member index, so a recycled checkbox is filed under the index
                // it now shows.
                this.childall_map.put(position - 1, ((MyviewHolder) holder).checkBox);
                this.childview.put(position - 1, holder.itemView);
                ((MyviewHolder) holder).itemmiddler.setOnClickListener(new View.OnClickListener() {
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
                            case 3:
                                ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectyellow));
                                break;
                            case 4:
                                ((MyviewHolder) holder).checkBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectorange));
                                break;
                        }
                        // When ticking, the id is put into idmap before setChecked, so the
                        // callback already sees it. When unticking, it is removed first.
                        if (((MyviewHolder) holder).checkBox.isChecked()) {
                            idmap.remove(memberList.get(position - 1).getId());
                            ((MyviewHolder) holder).checkBox.setChecked(false);
                            memberList.get(position - 1).setSelected(false);
                        } else {
                            idmap.put(memberList.get(position - 1).getId(), memberList.get(position - 1).getId());
                            ((MyviewHolder) holder).checkBox.setChecked(true);
                            memberList.get(position - 1).setSelected(true);
                        }
                    }
                });
                // Each listed join-status code sets a fixed label, and every case except 20004
                // also sets a text color. A null status or an unlisted code sets nothing, leaving
                // personstatus unchanged.
                if (memberList != null && memberList.get(position - 1) != null && memberList.get(position - 1).getJoinStatus() != null) {
                    switch (memberList.get(position - 1).getJoinStatus()) {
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
                            // The part from the first "(" to the end is colored through a span,
                            // and this case sets no text color of its own.
                            if (tradermeet == null) {
                                sp = new SpannableString("已读(未确认)");
                            } else {
                                sp = new SpannableString("已读(未报名)");
                            }
                            ForegroundColorSpan scccc1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe666b));
                            sp.setSpan(scccc1, sp.toString().indexOf("("), sp.length(),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            ((MyviewHolder) holder).personstatus.setText(sp);
                            break;
                        case "20010":
                            //不报名
                            ((MyviewHolder) holder).personstatus.setText("不报名");
                            ((MyviewHolder) holder).personstatus.setTextColor(context.getResources().getColor(R.color.color_969696));
                            break;
                        // Three codes share one label and color.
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
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A collapsed or empty group gives 1, the title only. An expanded group with 4 members
        // gives 5.
        return memberList == null || memberList.size() == 0 ? 1 : memberList.size() + 1;
    }

    /**
     * Every checkbox event, from the title or a member, lands here. The title box drawable is
     * refreshed from the shared state first, whichever box changed.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        switch (CheckboxStates.checkstates) {
            case 0:
                titleCheckBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_select));
                break;
            case 1:
                titleCheckBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectblue));
                break;
            case 2:
                titleCheckBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectgreen));
                break;
            case 3:
                titleCheckBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectyellow));
                break;
            case 4:
                titleCheckBox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectorange));
                break;
        }
        // A null group list is treated as empty, so the loops below run zero times.
        List<InvateBasedata.GroupListBean.MemberListBean> members = groupListBean.getMemberList() == null
                ? new ArrayList<InvateBasedata.GroupListBean.MemberListBean>() : groupListBean.getMemberList();
        // While collapsed, only the title box can be on screen. Its change therefore selects or
        // deselects every member bean directly, updates both shared maps and reports, skipping the
        // bound-checkbox logic below. On untick the reported set is empty.
        if (!clicked) {
            checkedlist = new HashSet<>();
            if (b) {
                for (InvateBasedata.GroupListBean.MemberListBean bean : members) {
                    bean.setSelected(true);
                    idmap.put(bean.getId(), bean.getId());
                    checkedlist.add(bean);
                }
                groupmap.put(groupListBean.getId(), groupListBean.getId());
                checkLinstner.minddlercheckresult(idmap, checkedlist, groupmap, groupListBean.getId(), recycle_num);
            } else {
                for (InvateBasedata.GroupListBean.MemberListBean bean : members) {
                    bean.setSelected(false);
                    idmap.remove(bean.getId());
                    checkedlist.clear();
                }
                groupmap.remove(groupListBean.getId());
                checkLinstner.minddlercheckresult(idmap, checkedlist, groupmap, groupListBean.getId(), recycle_num);
            }
            return;
        }
        // When the expanded title is ticked, each cached member box is ticked, and each box that
        // actually changes re-enters this method through the member branch. Then every member is
        // marked selected and added to idmap.
        if (compoundButton.getTag().equals(group)) {
            if (b) {
                List<CheckBox> temp = new ArrayList<>(this.childall_map.values());
                for (CheckBox mycheckbox : temp) {
                    switch (CheckboxStates.checkstates) {
                        case 0:
                            mycheckbox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_select));
                            break;
                        case 1:
                            mycheckbox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectblue));
                            break;
                        case 2:
                            mycheckbox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectgreen));
                            break;
                        case 3:
                            mycheckbox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectyellow));
                            break;
                        case 4:
                            mycheckbox.setButtonDrawable(context.getDrawable(R.drawable.personcheck_selectorange));
                            break;
                    }
                    mycheckbox.setChecked(true);
                }
                if (memberList != null) {
                    for (int i = 0; i < memberList.size(); i++) {
                        memberList.get(i).setSelected(true);
                        idmap.put(memberList.get(i).getId(), memberList.get(i).getId());
                    }
                }

            } else {
                // If childviewcheck is set, this untick came from the member branch after a single
                // deselection. The other members keep their selection, and only the flag is reset.
                if (childviewcheck) {
                    childviewcheck = false;
                } else {
                    // A direct untick of the title clears every cached box and every member. Each
                    // cached box that was ticked re-enters through the member branch.
                    List<CheckBox> temp = new ArrayList<>(this.childall_map.values());
                    for (CheckBox mycheckbox : temp) {
                        mycheckbox.setChecked(false);
                    }
                    if (memberList != null) {
                        for (int i = 0; i < memberList.size(); i++) {
                            memberList.get(i).setSelected(false);
                            idmap.remove(memberList.get(i).getId());
                        }
                    }
                }
            }
        } else {
            try {
                // Member tags are Integer adapter positions. Any exception from the cast or the
                // index is printed, and the all-selected check below still runs.
                int pos = (int) compoundButton.getTag();
                if (b) {
                    if (memberList != null && memberList.size() > 0) {
                        memberList.get(pos - 1).setSelected(true);
                        idmap.put(memberList.get(pos - 1).getId(), memberList.get(pos - 1).getId());
                    }
                } else {
                    if (memberList != null && memberList.size() > 0) {
                        if (idmap.size() > 0)
                            idmap.remove(memberList.get(pos - 1).getId());
                        memberList.get(pos - 1).setSelected(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean allSelected = true;
            if (memberList != null && memberList.size() > 0) {
                for (int i = 0; i < memberList.size(); i++) {
                    // This is an AND across all members: any unselected member makes allSelected false.
                    // With an empty or null memberList, allSelected stays true and the title box gets
                    // ticked.
                    allSelected = memberList.get(i).isSelected() && allSelected ? true : false;

                }
            }
            // Example with 3 members all ticked: the title is ticked and childallcheck is set.
            // Unticking member 2 makes allSelected false while childallcheck is true, so
            // childviewcheck is raised before the title is unticked. That nested group-unchecked
            // call sees the flag, resets it and leaves members 1 and 3 selected. Setting the flag
            // after setChecked would instead deselect everyone.
            if (allSelected) {
                titleCheckBox.setChecked(true);
                childallcheck = true;
                childviewcheck = false;
            } else if (!allSelected && childallcheck) {
                childallcheck = false;
                childviewcheck = true;
                titleCheckBox.setChecked(false);
            }
        }
        // groupmap mirrors the title box: ticked adds the group id and unticked removes it. Member
        // changes that move the title box reach here through the nested title callback.
        if (compoundButton.getTag().equals(group)) {
            if (b) {
                groupmap.put(groupListBean.getId(), groupListBean.getId());
            } else {
                groupmap.remove(groupListBean.getId());
            }
        }

        // The reported set is rebuilt from the group bean's list, using each member's selected
        // flag, not from the bound checkboxes.
        checkedlist = new HashSet<>();
        for (InvateBasedata.GroupListBean.MemberListBean bean : members) {
            if (bean.isSelected()) {
                checkedlist.add(bean);
            }
        }
        checkLinstner.minddlercheckresult(idmap, checkedlist, groupmap, groupListBean.getId(), recycle_num);
        // The members of memberList that are not in checkedlist are kept for removeSuccess.
        // removeAll matches them by the bean's equals.
        if (memberList != null) {
            checked_memberList = new ArrayList<>(memberList);
            checked_memberList.removeAll(checkedlist);
        }
    }

    /**
     * This getter and the next two return views captured by the most recently constructed
     * TitleHolder, and null before any title row exists.
     */
    public CheckBox getgropcheckbox() {
        return titleCheckBox;
    }

    public LinearLayout getMaddgroup_person() {
        return maddgroup_person;
    }

    public RelativeLayout getTitleItem() {
        return titlerelativelayout;
    }

    /**
     * Rebinding keeps the expansion state. memberList is refreshed from the new bean only when
     * already expanded; otherwise it stays null and only the title row shows.
     */
    public void setData(String tradermeet, InvateBasedata.GroupListBean groupListBean, int recycle_num) {
        this.groupListBean = groupListBean;
        this.tradermeet = tradermeet;
        if (clicked) {
            this.memberList = groupListBean.getMemberList();
        } else {
            this.memberList = null;
        }
        this.recycle_num = recycle_num;
        notifyDataSetChanged();
    }

    public InvateBasedata.GroupListBean getData() {
        return groupListBean;
    }

    /**
     * Null while collapsed.
     */
    public List<InvateBasedata.GroupListBean.MemberListBean> getmemberListData() {
        return memberList;
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        TextView group;
        CheckBox checkBox;
        LinearLayout addgroup_person;
        ImageView image, imagedit;
        RelativeLayout releative;

        /**
         * The constructor also publishes its title views to adapter fields, which onCheckedChanged
         * and the getters use. The last title holder constructed wins.
         */
        public TitleHolder(View inflate) {
            super(inflate);
            checkBox = (CheckBox) inflate.findViewById(R.id.group_check);
            group = (TextView) inflate.findViewById(R.id.group);
            image = (ImageView) inflate.findViewById(R.id.image);
            imagedit = (ImageView) inflate.findViewById(R.id.imagedit);
            addgroup_person = (LinearLayout) inflate.findViewById(R.id.addgroup_person);
            releative = (RelativeLayout) inflate.findViewById(R.id.releative);
            titleCheckBox = checkBox;
            maddgroup_person = addgroup_person;
            titlerelativelayout = releative;
        }
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;
        CheckBox checkBox;
        TextView name, mobile, personstatus;
        View viewline;
        RelativeLayout itemmiddler;

        public MyviewHolder(View inflate) {
            super(inflate);
            checkBox = (CheckBox) inflate.findViewById(R.id.person_check);
            imageview = (ImageView) inflate.findViewById(R.id.image);
            name = (TextView) inflate.findViewById(R.id.name);
            mobile = (TextView) inflate.findViewById(R.id.mobile);
            personstatus = (TextView) inflate.findViewById(R.id.person_status);
            viewline = inflate.findViewById(R.id.viewline);
            itemmiddler = (RelativeLayout) inflate.findViewById(R.id.item_middler);
        }
    }

    /**
     * Must be set before the title row's add or expand controls are tapped, because their handlers
     * call it without a null check.
     */
    public void setAddgroupButtonLinstner(AddgroupButtonLinstner addgroupButtonLinstner) {
        this.addgroupButtonLinstner = addgroupButtonLinstner;
    }

    /**
     * addgroupbuttonlister receives the group id and this adapter's index. openandclose receives
     * the index, with true on expand and false on collapse.
     */
    public interface AddgroupButtonLinstner {
        void addgroupbuttonlister(String id, int num);

        void openandclose(int num, boolean b);
    }

    /**
     * The maps are kept by reference, so this adapter writes straight into the caller's selection
     * state. Note that the parameter order puts groupmap before idmap.
     */
    public void setCheckLinstner(Map<Object,Object> groupmap,Map<String,String> idmap,CheckLinstner quickinvateActivity) {
        this.checkLinstner = quickinvateActivity;
        this.idmap=idmap;
        this.groupmap=groupmap;
    }

    public interface CheckLinstner {
        /**
         * Called after each change with the shared member-id map, the selected members of this
         * group, the shared group map, this group's id and this adapter's index.
         */
        void minddlercheckresult(Map idMap, Set<InvateBasedata.GroupListBean.MemberListBean> checkedList,Map GroupMap,String groupid,int num);

        void editgroupname(String id, String groupName);
    }

    /**
     * Replaces the member list with the members left unselected at the last change and writes it
     * back to the group bean, so the title count drops. With A, B and C where B is selected, the
     * group keeps A and C and shows "(2)". Nothing happens until a change made while expanded has
     * computed checked_memberList.
     */
    public void removeSuccess() {
        if (checked_memberList != null) {
            Log.i(TAG, "onBindViewHolder: " + recycle_num);
            memberList = checked_memberList;
            groupListBean.setMemberList(memberList);
            notifyDataSetChanged();
        }

    }

    /**
     * Unlike setmiddlerecycleviewenables, this also enables or disables the row views already
     * bound. Both versions clear every selection and drop it from idmap.
     */
    public void setmiddlerecycleviewenable(boolean b) {

        // Every member's enable flag is written and its selection cleared, including members not
        // on screen.
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                memberList.get(i).setEnable(b);
                memberList.get(i).setSelected(false);
                idmap.remove(memberList.get(i).getId());
            }
        }

        List<View> textemp = new ArrayList<>(this.childview.values());
        for (View myview : textemp) {
            myview.setEnabled(b);
        }

        // Unticking the cached boxes fires onCheckedChanged for each box that was ticked, so the
        // listener receives the cleared state.
        List<CheckBox> temp = new ArrayList<>(this.childall_map.values());
        for (CheckBox mycheckbox : temp) {
            mycheckbox.setChecked(false);
        }
    }
    /**
     * Bound rows keep their current enabled state until they are next bound, because
     * onBindViewHolder reads the new flag only then and no refresh is requested here.
     */
    public void setmiddlerecycleviewenables(boolean b) {

        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                memberList.get(i).setEnable(b);
                memberList.get(i).setSelected(false);
                idmap.remove(memberList.get(i).getId());
            }
        }


        List<CheckBox> temp = new ArrayList<>(this.childall_map.values());
        for (CheckBox mycheckbox : temp) {
            mycheckbox.setChecked(false);
        }
    }

    /**
     * Clears the whole shared idmap, not only this group's ids, and leaves groupmap as it is. Each
     * cached box that was ticked may also report through onCheckedChanged. If no change has
     * happened yet, checkedlist is still null, and that null is what gets reported.
     */
    public void refreshmapdata() {
        List<CheckBox> temp = new ArrayList<>(this.childall_map.values());
        for (CheckBox mycheckbox : temp) {
            mycheckbox.setChecked(false);
        }
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                memberList.get(i).setSelected(false);
            }
        }

        if (checkedlist != null) {
            checkedlist.clear();
        }
        if (idmap != null) {
            idmap.clear();
        }
        checkLinstner.minddlercheckresult(idmap, checkedlist,groupmap,groupListBean.getId(),recycle_num);
    }

    /**
     * Every adapter other than the one for the given index collapses, which keeps only one group
     * open at a time. The clicked flag is reset as well.
     */
    public void setclose(int num) {
        // The adapter whose index equals num keeps its state. The others set memberList to null,
        // so getItemCount drops to 1.
        if (num != recycle_num) {
            clicked = false;
            memberList=null;
            notifyDataSetChanged();

        }

    }
}
