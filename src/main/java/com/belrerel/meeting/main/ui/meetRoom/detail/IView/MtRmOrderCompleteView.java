/*
 * Single callback through which a view receives a MtRmOrderInfoBean.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderInfoBean;

public interface MtRmOrderCompleteView extends IBaseView {
    void orderInfo(MtRmOrderInfoBean bean);
}
