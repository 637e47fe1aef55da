/*
 * Network calls for enterprise-meeting invitees. addcontact sends a list of
 * PushserverContactEntity through firmMeetingInviter, and getcontact fetches invitees for a
 * meeting and user through getMeetingInviter. Both pass the Observable through CommonTransformer
 * and subscribe with a CommonObserver bound to the application instance. Each delivered response
 * goes to onSuccess when its code is 200 and to onFailed otherwise. Errors are only logged, and
 * the callback is not invoked on that path.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;

import java.util.List;

public class AddcontactModel extends BaseModel {
    public void addcontact(List<PushserverContactEntity> bar, final CommonCallBack callBack) {
        getHttpService().firmMeetingInviter(bar)
                .compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Object> user) {
                        super.onNext(user);
                        // super.onNext runs first so the base observer's handling still happens.
                        // Only code 200 counts as success; for example, a body with code 500 goes
                        // to onFailed with that body.
                        if (user.getCode() == 200) {
                            callBack.onSuccess(user);
                        } else {
                            callBack.onFailed(user);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into "null" so the log call still
                        // gets a string.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Same flow as addcontact, but it returns the invitee list for the given meeting and user.
     */
    public void getcontact(String meetingId, String userId, final CommonCallBack callBack) {
        getHttpService().getMeetingInviter(meetingId, userId)
                .compose(new CommonTransformer<BaseBean<List<ContectPersonBean>>>())
                .subscribe(new CommonObserver<BaseBean<List<ContectPersonBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<ContectPersonBean>> user) {
                        super.onNext(user);
                        // Only code 200 counts as success here as well; any other code hands the
                        // body to onFailed.
                        if (user.getCode() == 200) {
                            callBack.onSuccess(user);
                        } else {
                            callBack.onFailed(user);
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
