/*
 * Turns a feedback request from the screen into a model call and routes the result back to the
 * view. Each request builds a fresh model through getIModelMap. Both callback branches forward
 * only when getView() and the response are both non-null.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.main.activitys.mine.FeedBackActivity;
import com.belrerel.meeting.responsebean.AddFadebackResponse;

import java.util.HashMap;

public class AddFadebackPresenter extends BasePresenter<FeedBackActivity> implements AddFadebackContract.AddFeedbackPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AddFadebackModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> hashMap = new HashMap<>();
        hashMap.put("key", iModels[0]);
        return hashMap;
    }

    @Override
    public void addFeedback(String content,String contact,String type) {
        // getView() is read when the request is made and passed to the model, so a null view at
        // that moment goes to the observer as well.
        AddFadebackModel model = (AddFadebackModel) getIModelMap().get("key");
        model.addFeedback(content, contact, type,new AddFadebackCallBack<AddFadebackResponse>() {
            @Override
            public void onSuccess(AddFadebackResponse addFadebackResponse) {
                if (getView() != null && addFadebackResponse != null) {
                    getView().addFeedbackSuccess(addFadebackResponse);
                }
            }

            @Override
            public void onFailed(AddFadebackResponse addFadebackResponse) {
                if (getView() != null && addFadebackResponse != null) {
                    getView().addFeedbackFailed(addFadebackResponse);
                }
            }
        },getView());
    }
}
