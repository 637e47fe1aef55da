/*
 * Sends each meeting-main network request and turns the reply into a callback. Every method takes
 * an observable from getHttpService(), composes it with CommonTransformer and subscribes an
 * anonymous observer. In onNext the base observer sees the bean first; the bean then goes to
 * onSuccess when its code is 200 and to onFailed otherwise, the same object either way. Error
 * handling differs per method: some only defer to the base observer, some also log, and the
 * enter-meet and paging lookups report an empty BaseBean to onFailed.
 */
package com.belrerel.meeting.main.fragments;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.mine.setting.EditUserinfoCallBack;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own; each call builds its own subscription, so concurrent requests share
 * nothing here.
 */
public class MeetmainModel extends BaseModel {
   /**
    * Subscribes with CommonObserver1, which also receives mBaseView, unlike the methods that pass
    * only the application instance. The map goes to the service unchanged.
    */
   public void  getMeetListAboutMe(Map<String, Object> map,EditUserinfoCallBack callBack, IBaseView mBaseView){
       getHttpService().getMeetListAboutMe(map)
               .compose(new CommonTransformer<>())
               .subscribe(new CommonObserver1<BaseBean<MeetingShowConditions>>(CM_Application.getInstance(), mBaseView) {
                   @Override
                   public void onNext(BaseBean<MeetingShowConditions> result) {
                       super.onNext(result);
                       // Only code 200 counts as success. A reply carrying code 500, for example,
                       // goes to onFailed as that same bean, so the caller can still inspect its
                       // code.
                       if(result.getCode()==200){
                           callBack.onSuccess(result);
                       }else{
                           callBack.onFailed(result);
                       }
                   }

                   // This override adds nothing after the base observer, so no callback method is
                   // called from here when the request errors.
                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                   }
               });
   }
    /**
     * Hands the untyped map to modifyUserInfoByCondition. Like getMeetListAboutMe, it pairs
     * CommonObserver1 and mBaseView with an EditUserinfoCallBack.
     */
    public void  editUserinfo(Map map ,EditUserinfoCallBack callBack, IBaseView mBaseView){
         getHttpService().modifyUserInfoByCondition(map)
                 .compose(new CommonTransformer<>())
                 .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(), mBaseView) {
                     @Override
                     public void onNext(BaseBean<String> result) {
                         super.onNext(result);
                         if(result.getCode()==200){
                             callBack.onSuccess(result);
                         }else{
                             callBack.onFailed(result);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         // The message of a Throwable may be null, and Log.e rejects a null
                         // message, so it is turned into a string before logging.
                         Log.e("error", String.valueOf(e.getMessage()));
                     }
                 });
    }

    /**
     * Fetches a list of strings for tid. On error this observer only logs, so the DraftCallBack is
     * not called from onError.
     */
    public void getInterest(String tid,DraftCallBack callBack){
        getHttpService().getMyIntrest(tid)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<String>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<String>> result) {
                        super.onNext(result);
                        if(result.getCode()==200){
                            callBack.onSuccess(result);
                        }else{
                            callBack.onFailed(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
    /**
     * Both ids are forwarded as given. interestIds is a single string, so any joining of several
     * ids must happen before this call.
     */
    public void setInterest(String mdid,String interestIds,DraftCallBack callBack){
        getHttpService().setMyIntrest(mdid,interestIds)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> result) {
                        super.onNext(result);
                       if(result.getCode()==200){
                           callBack.onSuccess(result);
                       }else{
                           callBack.onFailed(result);
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
    /**
     * The payload is a list of LocationCodeBean; the map is passed through unchanged, and an error
     * is only logged.
     */
    public void getSiteRegionCode(Map<String, Object> map,DraftCallBack callBack){
         getHttpService().getSiteRegionCode(map)
                 .compose(new CommonTransformer<>())
                 .subscribe(new CommonObserver<BaseBean<List<LocationCodeBean>>>(CM_Application.getInstance()) {
                     @Override
                     public void onNext(BaseBean<List<LocationCodeBean>> result) {
                         super.onNext(result);
                         if(result.getCode()==200){
                             callBack.onSuccess(result);
                         }else{
                             callBack.onFailed(result);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         Log.e("error", String.valueOf(e.getMessage()));
                     }

                 });
    }

    /**
     * Unlike the logging-only methods, both outcomes reach the callback here: a reply through the
     * 200 check and an error through onError.
     */
    public void findIsHaveEnterMeet(String uid,DraftCallBack callBack){
         getHttpService().findIsHaveEnterMeet(uid)
                 .compose(new CommonTransformer<>())
                 .subscribe(new CommonObserver<BaseBean<HaveEnterMeet>>(CM_Application.getInstance()) {
                     @Override
                     public void onNext(BaseBean<HaveEnterMeet> result) {
                         super.onNext(result);
                         if(result.getCode()==200){
                             callBack.onSuccess(result);
                         }else{
                             callBack.onFailed(result);
                         }
                     }

                     // Errors are not logged here; they reach the callback as onFailed with an
                     // empty body.
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         callBack.onFailed(new BaseBean<HaveEnterMeet>());
                     }
                 });

    }

    /**
     * Forwards flag, pageNumber, pageSize, type and sort to the service in that order.
     */
    public void meetingdetailsListEnterPage(String flag,int pageNumber ,int pageSize ,int type ,String sort,DraftCallBack callBack){
         getHttpService().meetingdetailsListEnterPage(flag,pageNumber,pageSize,type,sort)
                 .compose(new CommonTransformer<>())
                 .subscribe(new CommonObserver<BaseBean<Enterpager>>(CM_Application.getInstance()) {
                     @Override
                     public void onNext(BaseBean<Enterpager> result) {
                           super.onNext(result);
                           if(result.getCode()==200){
                               callBack.onSuccess(result);
                           }else{
                               callBack.onFailed(result);
                           }
                     }

                     @Override
                     public void onError(Throwable e) {
                           super.onError(e);
                           // onFailed receives a new, empty bean rather than the exception, so a
                           // caller cannot tell an error from a non-200 reply by the argument's
                           // type.
                           callBack.onFailed(new BaseBean<Enterpager>());
                     }
                 });
    }
    /**
     * Follows the same flow as meetingdetailsListEnterPage but is keyed by id instead of flag. The
     * fourth int is forwarded as given, and errors also produce an empty bean for onFailed.
     */
    public void meetingdetailsListEnterPageTwo(String id,int pageNumber ,int pageSize ,int type ,String sort,DraftCallBack callBack){
        getHttpService().meetingdetailsListEnterPageTwo(id,pageNumber,pageSize,type,sort)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<Enterpager>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Enterpager> result) {
                        super.onNext(result);
                        if(result.getCode()==200){
                            callBack.onSuccess(result);
                        }else{
                            callBack.onFailed(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed(new BaseBean<Enterpager>());
                    }
                });
    }

    /**
     * Reports through a CommonCallBack. Non-200 replies reach onFailed, while an error is only
     * logged here.
     */
    public void deleteMeeting(String cid,CommonCallBack callBack){
        getHttpService().deleteMeeting(cid)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        super.onNext(result);
                        if(result.getCode()==200){
                            callBack.onSuccess(result);
                        }else{
                            callBack.onFailed(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The payload is a single nested MeetingShowListEnterBean for cid, not a whole Enterpager
     * page. Errors are only logged.
     */
    public void findRefreshMeetByMdIdMeetFragment(String cid,CommonCallBack callBack){
        getHttpService().findRefreshMeetByMdIdMeetFragment(cid)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<Enterpager.MeetingShowListEnterBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Enterpager.MeetingShowListEnterBean> result) {
                        super.onNext(result);
                        if(result.getCode()==200){
                            callBack.onSuccess(result);
                        }else{
                            callBack.onFailed(result);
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
