/*
 * Single callback through which a view receives a MtRmOrderSuccessBean.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderSuccessBean;

public interface MtRmOrderView extends IBaseView {
    void submitOrder(MtRmOrderSuccessBean bean);
}
