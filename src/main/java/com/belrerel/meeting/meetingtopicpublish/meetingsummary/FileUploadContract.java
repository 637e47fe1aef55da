/*
 * Pairs the view callbacks with the presenter requests for uploading meeting files. Each request
 * ends in at most one of its two view callbacks, once a reply arrives.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;

import java.util.List;

/**
 * Files of an enterprise meeting: the storage credentials for OSS and saving the file list.
 */
public class FileUploadContract {
    public interface FileUploadView extends IBaseView {
        /**
         * The Failed callbacks receive the reply typed as Object. For the config request it is the
         * AliConfig that carried a non-200 status.
         */
        void fileUploadGetConfigSuccess(AliConfig info);

        void fileUploadGetConfigFailed(Object o);

        void adjunctUploadSuccess(BaseBean<String> bean);

        void adjunctUploadFailed(Object o);
    }

    public interface FileUploadPresenters {
        /**
         * "1" before uploading, "2" before downloading.
         */
        void fileUploadGetConfig(String type);

        /**
         * Sends the whole list in one request; the reply reaches adjunctUploadSuccess or
         * adjunctUploadFailed.
         */
        void adjunctUplad(List<MeetFile> meetFiles);
    }
}
