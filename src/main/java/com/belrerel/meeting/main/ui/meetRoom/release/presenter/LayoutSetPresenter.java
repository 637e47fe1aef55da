/*
 * Loads the list of room layout options from the site service with no request parameters. The list
 * goes to the layout-set view only if one is still attached.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.meetRoom.LayoutSetBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.LayoutSetView;

import java.util.HashMap;
import java.util.List;

public class LayoutSetPresenter extends BasePresenter<LayoutSetView> {

    public void getLayoutSet() {
        getSiteService().getLayoutSet()
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<List<LayoutSetBean>>() {
                    @Override
                    public void onSuccess(List<LayoutSetBean> data) {
                        // The null check drops replies that arrive after the view has been
                        // detached.
                        if (getView() != null) {
                            getView().getLayoutSet(data);
                        }
                    }
                });
    }

    /**
     * No model map is kept, and requests go straight to the site service.
     */
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... models) {
        return null;
    }
}
