/*
 * Callback contract through which a message list screen receives its loaded MsgItemBean items.
 */
package com.belrerel.meeting.main.ui.msg.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.msg.MsgItemBean;

import java.util.List;

public interface MsgFragmentView extends IBaseView {
    void msgList(List<MsgItemBean> list);
}
