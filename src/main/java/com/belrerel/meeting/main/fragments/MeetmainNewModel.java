/*
 * Runs the meeting-main requests against the HTTP service and reports each result through a
 * callback. Each method composes the service observable with CommonTransformer and subscribes an
 * anonymous observer. onNext first calls the base observer, then sends the bean to onSuccess when
 * getCode() is 200 and to onFailed for any other code. On error, the enter-meet and both paging
 * methods call onFailed with an empty BaseBean; getMeetListAboutMe only defers to the base
 * observer; the rest also log the message.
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
 * Keeps no fields; each method call creates an independent subscription.
 */
public class MeetmainNewModel extends BaseModel {
   /**
    * Uses CommonObserver1 together with mBaseView, and reports through an EditUserinfoCallBack;
    * the query map is forwarded untouched.
    */
   public void  getMeetListAboutMe(Map<String, Object> map,EditUserinfoCallBack callBack, IBaseView mBaseView){
       getHttpService().getMeetListAboutMe(map)
               .compose(new CommonTransformer<>())
               .subscribe(new CommonObserver1<BaseBean<MeetingShowConditions>>(CM_Application.getInstance(), mBaseView) {
                   @Override
                   public void onNext(BaseBean<MeetingShowConditions> result) {
                       super.onNext(result);
                       // Any code other than 200 is treated as failure. A reply with code 401, for
                       // instance, reaches onFailed as the very bean received.
                       if(result.getCode()==200){
                           callBack.onSuccess(result);
                       }else{
                           callBack.onFailed(result);
                       }
                   }

                   // Nothing beyond the base observer runs here, so this method calls neither
                   // callback method on error.
                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                   }
               });
   }
    /**
     * Sends the raw, untyped map to modifyUserInfoByCondition and routes the reply by its code.
     * Like the method above, it passes mBaseView to CommonObserver1.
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
                         // A null message from the Throwable is logged as the text "null".
                         Log.e("error", String.valueOf(e.getMessage()));
                     }
                 });
    }

    /**
     * Looks up a list of strings for tid. An error is logged and does not reach the DraftCallBack
     * from this observer.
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
     * mdid and interestIds go to the service exactly as received. interestIds is one string, so
     * several ids must already be combined by the caller.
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
     * Returns region codes as a list of LocationCodeBean; errors are only logged.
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
     * Both a reply and an error end in a callback call here, unlike the methods that only log.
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

                     // Errors are not logged; they reach the callback as onFailed with an empty
                     // body.
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         callBack.onFailed(new BaseBean<HaveEnterMeet>());
                     }
                 });

    }

    /**
     * The five arguments reach the service in the same order they arrive. An error becomes
     * onFailed with a newly built, empty BaseBean.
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
                           // A fresh bean is created on each error, so it holds nothing from the
                           // failed request.
                           callBack.onFailed(new BaseBean<Enterpager>());
                     }
                 });
    }
    /**
     * Mirrors meetingdetailsListEnterPage but keys the lookup by id; the fourth int is passed
     * through as is.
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
     * Uses a CommonCallBack. A non-200 reply reaches onFailed, but an error is only logged.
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
     * Fetches one nested MeetingShowListEnterBean for cid rather than a full Enterpager page.
     * Errors are only logged.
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
