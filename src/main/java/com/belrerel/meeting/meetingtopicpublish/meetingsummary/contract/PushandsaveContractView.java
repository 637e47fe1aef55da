/*
 * Declares the callbacks a screen implements while uploading files through the Alibaba Cloud OSS
 * SDK and saving them as topic attachments. They cover receiving the upload configuration, the
 * result for each file, progress tied to a PutObjectRequest, and the success or failure of the
 * attachment save.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.contract;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;

public interface PushandsaveContractView extends IBaseView {
    /**
     * 去获取配置成功了
     *
     * @param body
     */
    void fileUploadGetConfig(AliConfig body);

    /**
     * 文件上传结果
     */
    void unloadFile(boolean isSuccess, String filePath, int page, int size);

    /**
     * 进度条同步的接口
     */
    void onProgress(PutObjectRequest request, int currentSize, int totalSize, long total, long totalMax);

    /**
     * 议题附件上传成功
     *
     * @param response
     */
    void adjunctUploadSuccess(BaseBean<String> response);

    /**
     * 议题附件上传失败
     *
     * @param message
     */
    void adjunctUploadFailed(Object message);
}
