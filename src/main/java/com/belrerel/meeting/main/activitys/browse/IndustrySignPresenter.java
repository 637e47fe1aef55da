/*
 * Fetches an invitation QR code for a file name through InvateModel and passes the result to the
 * bound IndustrySignActivity. Each request gets a fresh model from getIModelMap, stored under
 * "key". Replies are dropped when the view has gone or the bean is null.
 */
package com.belrerel.meeting.main.activitys.browse;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.IndustrySignActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.InvateModel;

import java.util.HashMap;

public class IndustrySignPresenter extends BasePresenter<IndustrySignActivity> implements IndustrySignContract.IndustrySignPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new InvateModel on every call, so no model state carries over between requests.
        return loadIModel(new InvateModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> imodelMap = new HashMap<>();
        // Needs at least one model: only the first is kept, under "key", which getInvitationQRcode
        // reads back.
        imodelMap.put("key", iModels[0]);
        return imodelMap;
    }

    @Override
    public void getInvitationQRcode(String fileName) {
        ((InvateModel) getIModelMap().get("key")).getInvitationQRcode(fileName, new CommonCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> serviceSelfBean) {
                // The reply can arrive after the view has detached, so getView() is checked before
                // each use.
                if (getView() == null || serviceSelfBean == null) return;
                getView().getInvitationQRcodeSuccess(serviceSelfBean);
            }

            @Override
            public void onFailed(BaseBean<String> o) {
                if (getView() == null || o == null) {
                    return;
                }
                getView().getInvitationQRcodeFailed(o);
            }
        });
    }
}
