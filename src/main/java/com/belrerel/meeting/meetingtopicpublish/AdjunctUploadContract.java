/*
 * Declares the attachment-upload view and presenter interfaces: the presenter requests storage
 * credentials or saves the file list, and the view receives each request's success or failure.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;

import java.util.List;

public class AdjunctUploadContract {
    public interface AdjunctUploadkView extends IBaseView {
        void fileUploadGetConfigSuccess(AliConfig info);

        void fileUploadGetConfigFailed(Object a);

        void adjunctUploadSuccess(BaseBean<String> certType);

        void adjunctUploadFailed(Object a);


    }

    public interface AdjunctUploadPresenter {
        /**
         * The activity passes "1" before uploading and "2" before downloading.
         */
        void fileUploadGetConfig(String type);
        void adjunctUplad(List<MeetFile> meetFiles);
    }
}
