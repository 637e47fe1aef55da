/*
 * Loads either the list of place types or the list of place features from the site service and
 * passes it to the attached view. It also submits a chosen type and feature value and passes the
 * returned list back. Each request goes through CommonTransformer and then a NetObserver. That
 * observer's onSuccess calls the view only while getView() is non-null, so a response that arrives
 * with no view attached is dropped. Both lookups report through the same view method,
 * getSiteTypeOrFeature, so the view can only tell types from features by which request it made.
 */
package com.belrerel.meeting.main.ui.site.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelTypeOrFeaturesView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelTypeOrFeaturesPresenter extends BasePresenter<RelTypeOrFeaturesView> {
    /**
     * 获取场地类型或特色
     *
     * @param isParent 为1时获取类型，否则获取特色
     * @param pid      父级ID
     */
    public void getSiteTypeOrFeature(int isParent, String pid) {
        // Only the value 1 selects the type query, which takes no parameters. Any other value,
        // such as 0 or 2, takes the feature branch, which is keyed by pid.
        if (isParent == 1) {
            getSiteService().getSiteType().compose(new CommonTransformer<List<PlaceTypeBean>>())
                    .subscribe(new NetObserver<List<PlaceTypeBean>>() {
                        @Override
                        public void onSuccess(List<PlaceTypeBean> placeTypeBeans) {
                            // The view may be detached by the time the network reply arrives; this
                            // check skips the callback in that case.
                            if (getView() != null) {
                                getView().getSiteTypeOrFeature(placeTypeBeans);
                            }
                        }
                    });
        } else {
            Map<String, Object> map = new HashMap<>();
            // pid is put into the map even when it is null, because HashMap accepts null values.
            map.put("pid", pid);
            getSiteService().getSiteFeature(map).compose(new CommonTransformer<List<PlaceTypeBean>>())
                    .subscribe(new NetObserver<List<PlaceTypeBean>>() {
                        @Override
                        public void onSuccess(List<PlaceTypeBean> placeTypeBeans) {
                            if (getView() != null) {
                                getView().getSiteTypeOrFeature(placeTypeBeans);
                            }
                        }
                    });
        }
    }

    /**
     * 提交场地类型或特色
     *
     * @param typeId   父级id
     * @param typeName 作为fids提交的值
     */
    public void addSiteTypeOrFeature(String typeId, String typeName) {
        // typeId is sent under the key "pid" and typeName under "fids", matching the parameter
        // notes above.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", typeId);
        map.put("fids", typeName);
        getSiteService().addSiteTypeOrFeature(map).compose(new CommonTransformer<List<PlaceTypeBean>>())
                .subscribe(new NetObserver<List<PlaceTypeBean>>() {
                    @Override
                    public void onSuccess(List<PlaceTypeBean> placeTypeBeans) {
                        if (getView() != null) {
                            // The result goes to the view's addSiteTypeOrFeature callback, not to
                            // the one used by the lookups, so the view can handle a submit
                            // separately from a load.
                            getView().addSiteTypeOrFeature(placeTypeBeans);
                        }
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... models) {
        return null;
    }
}
