/*
 * Connects an ElectricActivity to an ElectricModel for three requests: upload configuration,
 * coupon ticket and electronic tickets. Each method builds a one-entry model map, casts its "key"
 * entry and passes a callback that forwards results to the view while getView() is non-null. Only
 * getMyTicket drives loading and page state: it shows loading first, then hides it and sets NORMAL
 * or ERROR by outcome.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;

public class ElectricPresenter extends BasePresenter<ElectricActivity> implements ElectricContract.MyTicketPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model and map are built on every call.
        return loadIModel(new ElectricModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> modelMap = new HashMap<>();
        // Only the first model is kept; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        modelMap.put("key",iModels[0]);
        return modelMap;
    }

    @Override
    public void fileUploadGetConfig(String authorization) {
        ((ElectricModel)(getIModelMap().get("key"))).
                fileUpladGetConfig(authorization, new AddFadebackCallBack<AliConfig>() {
                    @Override
                    public void onSuccess(AliConfig tModel) {

                        if (getView() != null && tModel !=null){
                            getView().fileUploadGetConfigSuccess(tModel);
                        }

                    }

                    @Override
                    public void onFailed(AliConfig tModel) {

                        if (getView() != null && tModel !=null){
                            getView().fileUploadGetConfigFailed(tModel);
                        }

                    }
                });
    }

    @Override
    public void getMyTicket(String meetingGuid, String authorization) {
        // Needs an attached view: showLoading is called on getView() with no null guard.
        getView().showLoading();
        ((ElectricModel)(getIModelMap().get("key"))).
                getMyTicket(meetingGuid,authorization, new DemoCallBack<BaseBean<Coupon>>() {
                    @Override
                    public void onSuccess(BaseBean<Coupon> tModel) {

                        if (getView() != null){
                            // Loading is hidden before the bean check, so it clears even when the
                            // bean is null.
                            getView().hideLoading();
                        }

                        if (getView() != null && tModel !=null){
                            getView().getMyTicketSuccess(tModel);
                            // Page state is set after the data is delivered, so the view has its
                            // content before it shows as NORMAL.
                            getView().changePageState(BaseActivity.PageState.NORMAL);
                        }

                    }

                    @Override
                    public void onFailed(BaseBean<Coupon> tModel) {

                        if (getView() != null){
                            getView().hideLoading();
                        }

                        if (getView() != null && tModel !=null){
                            getView().getMyTicketFailed(tModel);
                            // A rejected response (code not 200) also leaves the page in ERROR
                            // state.
                            getView().changePageState(BaseActivity.PageState.ERROR);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (getView() != null){
                            getView().changePageState(BaseActivity.PageState.ERROR);
                        }

                    }
                },getView());
    }

    @Override
    public void getMyTickets(String meetingGuid, String authorization) {
        ((ElectricModel)(getIModelMap().get("key"))).
                getMyTickets(meetingGuid,authorization, new MeetPublishCallBack<BaseBean<ETicket>>() {
                    @Override
                    public void onSuccess(BaseBean<ETicket> tModel) {

                        if (getView() != null && tModel !=null){
                            getView().getMyTicketsSuccess(tModel);
                        }

                    }

                    @Override
                    public void onFailed(BaseBean<ETicket> tModel) {

                        if (getView() != null && tModel !=null){
                            getView().getMyTicketsFailed(tModel);
                        }

                    }
                });
    }

}
