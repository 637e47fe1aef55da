/*
 * Loads the current user's message list for the message screen. myMsgList asks the site service
 * for the list, runs the response through CommonTransformer, and delivers the resulting beans to
 * the view in NetObserver's success callback.
 */
package com.belrerel.meeting.main.ui.msg.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.msg.MsgItemBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.msg.IView.MsgFragmentView;

import java.util.HashMap;
import java.util.List;

public class MsgFragmentPresenter extends BasePresenter<MsgFragmentView>{
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }

    /**
     * The request is asynchronous; nothing is returned here, and only a successful response
     * reaches the view.
     */
    public void myMsgList(String personLabel){
        getSiteService().myMsgList(personLabel)
                .compose(new CommonTransformer<List<MsgItemBean>>())
                .subscribe(new NetObserver<List<MsgItemBean>>() {
                    @Override
                    public void onSuccess(List<MsgItemBean> msgItemBeen) {
                        // The response can arrive after the view has gone, so getView() is checked
                        // for null before the list is handed over.
                        if (getView()!=null){
                            getView().msgList(msgItemBeen);
                        }
                    }
                });
    }
}
