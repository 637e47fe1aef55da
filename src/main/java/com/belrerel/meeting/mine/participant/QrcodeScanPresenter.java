/*
 * Sends ticket check requests through a QrcodeScanModel and hands the replies to the attached
 * QrcodeScanActivity. Each request first calls getIModelMap, which wraps a newly built model under
 * the key "key". It then casts that entry back to QrcodeScanModel and passes an anonymous
 * callback. Every callback checks that a view is still attached and that its argument is non-null
 * before forwarding, so a reply arriving after the view is gone, or a null payload, is dropped
 * without any call.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;

public class QrcodeScanPresenter extends BasePresenter<QrcodeScanActivity> implements QrcodeScanContract.QrcodePresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a new model, so no model state carries over from one request to the
        // next.
        return loadIModel(new QrcodeScanModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> hashMap = new HashMap<>();
        // Only the first argument is stored; any further models are ignored, and a call with none
        // throws ArrayIndexOutOfBoundsException.
        hashMap.put("key", iModels[0]);
        return hashMap;
    }

    /**
     * The cast relies on getIModelMap putting a QrcodeScanModel under "key"; any other model there
     * would throw ClassCastException.
     */
    @Override
    public void ticketCheck(String userId, String ticketId, String ticketNo) {
        ((QrcodeScanModel) (getIModelMap().get("key"))).ticketCheck(userId, ticketId, ticketNo, new GetUserinfoCallBack<BaseBean<Sao>>() {

            @Override
            public void onSuccess(BaseBean<Sao> datas) {
                if (QrcodeScanPresenter.this.getView() != null && datas != null) {
                    QrcodeScanPresenter.this.getView().ticketCheckSuccess(datas);
                }
            }

            @Override
            public void onFailed(BaseBean<Sao> datas) {
                if (QrcodeScanPresenter.this.getView() != null && datas != null) {
                    QrcodeScanPresenter.this.getView().ticketCheckFailed(datas);
                }
            }
        });
    }

    @Override
    public void ticketCheckInfo(String ticketNo, String ticketId) {
        ((QrcodeScanModel) (getIModelMap().get("key"))).ticketCheckInfo(ticketNo, ticketId, new DemoCallBack<BaseBean<Sao>>() {

            @Override
            public void onSuccess(BaseBean<Sao> datas) {
                if (QrcodeScanPresenter.this.getView() != null && datas != null) {
                    QrcodeScanPresenter.this.getView().ticketCheckInfoSuccess(datas);
                }
            }

            @Override
            public void onFailed(BaseBean<Sao> datas) {
                if (QrcodeScanPresenter.this.getView() != null && datas != null) {
                    QrcodeScanPresenter.this.getView().ticketCheckInfoFailed(datas);
                }
            }

            // Only ticketCheckInfo forwards transport errors to the view as errors; ticketCheck's
            // reach its onFailed with an empty bean.
            @Override
            public void onError(Throwable e) {
                if (QrcodeScanPresenter.this.getView() != null && e != null) {
                    QrcodeScanPresenter.this.getView().ticketCheckInfoError(e);
                }
            }
        });
    }
}
