/*
 * Declares the version-info contract: the presenter asks for version data for a platform string,
 * and the view receives either the version list or a failure.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.VersionBean;

import java.util.List;

public class VersionInfoContract {
    public interface  VersionInfoView extends IBaseView {

        void getVersionInfoSuccess(BaseBean<List<VersionBean>> bean);

        void getVersionInfoFailed(Object error);

    }

    public interface  VersionInfoPresenter{
        void getVersionInfo(String  platform);
    }
}
