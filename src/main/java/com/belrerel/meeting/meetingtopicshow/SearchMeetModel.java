/*
 * Issues search-related HTTP requests and turns each reply into a success or failure callback.
 * Each method gets the service from getHttpService, applies a CommonTransformer, and subscribes a
 * CommonObserver built with the application instance. A reply with code 200 goes to onSuccess and
 * any other code goes to onFailed. An error emitted by the stream is handled only by the
 * CommonObserver base and reaches neither callback method.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.List;
import java.util.Map;

public class SearchMeetModel extends BaseModel {

    /**
     * Calls the same searchMeet endpoint as searchMeet below but types the reply as
     * MeetingShowConditions; the callback parameter is raw, so the presenter's typed callback
     * receives the bean unchecked.
     */
    public void getGoodMeetList(Map<String,Object> map, final DraftCallBack callBack){
        getHttpService().searchMeet(map).compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> value) {
                        super.onNext(value);
                        // Only the exact code 200 counts as success; for example, 201 and 500 both
                        // go to onFailed with the full bean.
                        if (value.getCode() == 200){
                            callBack.onSuccess(value);
                        }else{
                            callBack.onFailed(value);
                        }
                    }

                    // Not forwarded to callBack, so a caller waiting on callBack receives nothing
                    // for this request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes no parameters; the reply is a list of strings wrapped in a BaseBean.
     */
    public void getHotKeyWord(final DraftCallBack callBack){
        getHttpService().getHotKeyWord().compose(new CommonTransformer<BaseBean<List<String>>>())
                .subscribe(new CommonObserver<BaseBean<List<String>>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<List<String>> value) {
                        super.onNext(value);
                        if (value.getCode() == 200){
                            callBack.onSuccess(value);
                        }else{
                            callBack.onFailed(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void searchMeet(Map<String,Object> map, final DraftCallBack callBack){
        getHttpService().searchMeet(map).compose(new CommonTransformer<BaseBean<MeetingShow>>())
                .subscribe(new CommonObserver<BaseBean<MeetingShow>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<MeetingShow> value) {
                        super.onNext(value);
                        if (value.getCode() == 200){
                            callBack.onSuccess(value);
                        }else{
                            callBack.onFailed(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
