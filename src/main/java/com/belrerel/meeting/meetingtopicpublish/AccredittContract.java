/*
 * Pairs the six authorization requests with the view callbacks that receive their results: each
 * presenter request has one Success and one Failed method on the view.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.BaseBean;

import java.util.List;
import java.util.Map;

public class AccredittContract {

    public interface AccreditPresenter {
        void getAccreditList(Map<String, Object> params);

        void addAccredit(List<AccreditBean> beans);

        void deleteAccredit(Map<String, Object> params);

        /**
         * The place list is queried by a single string, while the other read and the deletes take
         * a parameter map.
         */
        void getPlaceAccreditList(String params);

        void addPlaceAccredit(List<AccreditBean> beans);

        void deletePlaceAccredit(Map<String, Object> params);
    }

    /**
     * The Failed methods take Object, so presenters can pass the whole non-200 BaseBean, not only
     * a message string.
     */
    public interface AccreditView extends IBaseView {

        void getAccreditListSuccess(BaseBean<List<AccreditBean>> data);

        void getAccreditListFailed(Object errorMsg);

        void addAccreditSuccess(BaseBean<String> data);

        void addAccreditFailed(Object errorMsg);

        void deleteAccreditSuccess(BaseBean<String> data);

        void deleteAccreditFailed(Object errorMsg);

        void getPlaceAccreditListSuccess(BaseBean<List<AccreditBean>> data);

        void getPlaceAccreditListFailed(Object errorMsg);

        void addPlaceAccreditSuccess(BaseBean<String> data);

        void addPlaceAccreditFailed(Object errorMsg);

        void deletPlaceeAccreditSuccess(BaseBean<String> data);

        void deletePlaceAccreditFailed(Object errorMsg);
    }
}
