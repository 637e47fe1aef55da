/*
 * Declares the callbacks for file editing: MeetFile and RePlaceFileBean lists from loading and
 * uploading, per-item upload progress, AliConfig for uploads, and deletions identified by id, type
 * and list position.
 */
package com.belrerel.meeting.main.ui.site.release.IView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;

import java.util.List;

public interface RelEditPictureView extends IBaseView {
    void getMtPictures(List<MeetFile> list);

    void getSiteOrMtRm(List<RePlaceFileBean> list);

    void siteMtUpload(List<MeetFile> filsUploadSuccess);

    void siteOrMtRmUpload(List<String> filsUploadSuccess);

    void unloadFile(boolean is, String url,int position,int fileType);

    /**
     * The position and fileType let the implementation find the item whose upload advanced; its
     * fraction is currentSize over totalSize, so 512 of 2048 bytes is 25%.
     */
    void onProgress(PutObjectRequest request, int position, int fileType, long currentSize, long totalSize);

    void fileUploadGetConfig(AliConfig data);

    void deleteSiteOrMtRm(String id,int type,int position);
}
