/*
 * Pairs the presenter's credential request with the two view callbacks that receive either the
 * AliConfig or the failed reply.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;

public class AdjunctDownloadContract {
    public interface AdjunctDownloadPresenter {
        void  fileUploadGetConfig(String type);
    }

    public interface AdjunctDownloadkView extends IBaseView{
        void  fileUploadGetConfigSuccess(AliConfig object);
        /**
         * The presenter passes the failed AliConfig here as an Object.
         */
        void fileUploadGetConfigFailed(Object object);
    }
}
