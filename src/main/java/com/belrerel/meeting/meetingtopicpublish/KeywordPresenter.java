/*
 * Connects KeyWordActivity to KeywordModel: setKeyWord forwards the map and relays the model's
 * result to the view. Each getIModelMap call builds a fresh KeywordModel and stores it under
 * "key", and setKeyWord reads it back from there and casts it.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsKeyword;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议关键词
 */

public class KeywordPresenter extends BasePresenter<KeyWordActivity> implements KeywordContract.KeywordPresenter {
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, and calling with no models throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new KeywordModel());
    }

    @Override
    public void setKeyWord(Map<String, Object> map) {
        ((KeywordModel) (getIModelMap().get("key"))).setKeyword(map, new MeetPublishCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A result is dropped when getView returns null or the payload is null.
                if (getView() != null && o != null) {
                    getView().setKeywordSuccess((BaseBean<MeetingDetailsKeyword>) o);
                }
            }

            @Override
            public void onFailed(Object o) {
                if (getView() != null && o != null) {
                    getView().setKeywordFailed((BaseBean) o);

                }

            }
        });

    }


}
