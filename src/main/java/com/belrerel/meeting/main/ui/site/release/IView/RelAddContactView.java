/*
 * Declares the callbacks a presenter uses to return fetched or newly added PlaceContactsBean lists
 * and to report a completed deletion.
 */
package com.belrerel.meeting.main.ui.site.release.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.place.PlaceContactsBean;

import java.util.List;

public interface RelAddContactView extends IBaseView {
    void getContact(List<PlaceContactsBean> list);

    void addContact(List<PlaceContactsBean> list);

    void deleteContact();
}
