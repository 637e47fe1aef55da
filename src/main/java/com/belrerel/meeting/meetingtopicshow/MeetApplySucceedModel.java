/*
 * Wraps three HTTP requests for the screen shown after applying: an electronic ticket, a coupon
 * and a share. Each response goes to a MeetPublishCallBack: code 200 goes to onSuccess, and any
 * other code goes to onFailed with the same bean. The two getMyTicket overloads differ by argument
 * count. Three arguments fetch an ETicket through electTicket, and four fetch a Coupon through
 * getMyTicket with a CommonObserver1 that also gets the view. On a transport error only the
 * electronic-ticket request reaches the callback; the other two just log the message.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

/**
 * 通过model获取数据
 */
public class MeetApplySucceedModel extends BaseModel {


    /**
     * 获取电子票
     */
    public void getMyTicket(String electTicketNo, String returnAddressContent, final MeetPublishCallBack meetPublishCallBack) {
        // Both strings go to electTicket unchanged and in the same order.
        getHttpService().electTicket(electTicketNo, returnAddressContent)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<ETicket>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<ETicket> coupon) {
                        super.onNext(coupon);
                        if (coupon.getCode() == 200) {
                            meetPublishCallBack.onSuccess(coupon);
                        } else {
                            meetPublishCallBack.onFailed(coupon);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An empty bean is passed instead of null, so the presenter's non-null
                        // check lets it through to getMyTicketsFailed.
                        meetPublishCallBack.onFailed(new BaseBean<ETicket>());
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * 获取我的卡券
     */
    public void getMyTicket(String orderNo, String phone, final MeetPublishCallBack meetPublishCallBack, final IBaseView baseView) {
        // orderNo and phone are sent as is. baseView goes to CommonObserver1, which is the only
        // observer here that receives a view.
        getHttpService().getMyTicket(orderNo, phone)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<Coupon>>(CM_Application.getInstance(), baseView) {
                    @Override
                    public void onNext(BaseBean<Coupon> coupon) {
                        super.onNext(coupon);
                        if (coupon.getCode() == 200) {
                            meetPublishCallBack.onSuccess(coupon);
                        } else {
                            meetPublishCallBack.onFailed(coupon);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is not called on an error, so the presenter's
                        // getMyTicketFailed is reached only through a non-200 response.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * 分享
     */
    public void shareTo(Map<String, Object> map, final MeetPublishCallBack meetPublishCallBack) {
        // The map is the request body or parameters for shareTo, passed unchanged. As with the
        // coupon request, an error is only logged.
        getHttpService().shareTo(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            meetPublishCallBack.onSuccess(baseBean);
                        } else {
                            meetPublishCallBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
