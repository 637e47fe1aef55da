/*
 * Loads and edits the surroundings and facility entries of a place or a meeting room. Every public
 * method branches on type: 1 or 2 uses the place endpoints keyed by "pid", and any other value
 * uses the meeting-room endpoints keyed by "mid". Both branches report to the same RelSurrView
 * method. addSort and addLabel create new entries, and saveSurrOrFaci stores a selection sent as
 * the eids string.
 */
package com.belrerel.meeting.main.ui.site.release.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelSurrView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelSurrPresenter extends BasePresenter<RelSurrView> {
    /**
     * For type 1 or 2 the request carries pid and type, for example {pid=id, type=2}. For type 3,
     * or any other value, only {mid=id} is sent, with no type.
     */
    public void getSurr(int type, String id) {
        Map<String, Object> map = new HashMap<>();
        if (type == 1|| type == 2) {
            map.put("pid",id );
            map.put("type",type);
            getSiteService().getSurr(map).compose(new CommonTransformer<List<BizPacketBean>>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<List<BizPacketBean>>() {
                        @Override
                        public void onSuccess(List<BizPacketBean> data) {
                            if(getView()!=null) {
                                getView().getSurr(data);
                            }
                        }
                    });
        } else {
            map.put("mid",id );
            getSiteService().getMtRmFaci(map).compose(new CommonTransformer<List<BizPacketBean>>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<List<BizPacketBean>>() {
                        @Override
                        public void onSuccess(List<BizPacketBean> data) {
                            if(getView()!=null) {
                                getView().getSurr(data);
                            }
                        }
                    });
        }
    }

    /**
     * The map is a raw Map, so values of any type go in. envirType is sent here as the int type,
     * while addLabel sends it as a string.
     */
    public void addSort(int type, String name, String parentId) {
        Map map = new HashMap<>();
        // The same 1-or-2 test as in getSurr picks the endpoint, so one type value keeps loads and
        // edits on the same endpoint family.
        if (type == 1|| type == 2) {
            map.put("envirType", type);
            map.put("name", name);
            map.put("pid", parentId);
            // The request map is logged at error level under the tag devlog before each request.
            Log.e("devlog","params.toString() ------addSort----12-------:"+map.toString());
            getSiteService().addSort(map).compose(new CommonTransformer<String>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<String>() {
                        @Override
                        public void onSuccess(String str) {
                            if(getView()!=null) {
                                getView().addSort(str);
                            }
                        }
                    });
        } else {
            // The meeting-room branch sends no type, and parentId goes under mid instead of pid.
            map.put("name", name);
            map.put("mid", parentId);
            Log.e("devlog","params.toString() ------addSort----3-------:"+map.toString());
            getSiteService().addMtRmSort(map).compose(new CommonTransformer<String>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<String>() {
                        @Override
                        public void onSuccess(String str) {
                            if(getView()!=null) {
                                getView().addSort(str);
                            }
                        }
                    });
        }
    }


    /**
     * group is sent in both branches. Only the place branch adds envirType, as type + "", so type
     * 2 is sent as "2".
     */
    public void addLabel(int type, String group, String name) {
        Map map = new HashMap<>();
        if (type == 1|| type == 2) {
            map.put("group", group);
            map.put("name", name);
            map.put("envirType", type + "");
            Log.e("devlog", "params.toString() ------addLabel----12-------:" + map.toString());

            getSiteService().addLabel(map).compose(new CommonTransformer<String>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<String>() {
                        @Override
                        public void onSuccess(String str) {
                            if (getView() != null) {
                                getView().addLabel(str);
                            }
                        }
                    });
        } else {
            // Meeting-room labels carry only group and name, with no parent id or type.
            map.put("group", group);
            map.put("name", name);
            Log.e("devlog", "params.toString() ------addLabel----3-------:" + map.toString());
            getSiteService().addMtRmLabel(map).compose(new CommonTransformer<String>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<String>() {
                        @Override
                        public void onSuccess(String str) {
                            if (getView() != null) {
                                getView().addLabel(str);
                            }
                        }
                    });
        }
    }

    /**
     * eids is put in first because both endpoints take it. The branch then adds pid and type for
     * places, or mid for meeting rooms. The eids string goes as given, with no splitting or
     * checking here.
     */
    public void saveSurrOrFaci(String id, String eids, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("eids", eids);
        if (type == 1|| type == 2) {
            map.put("pid", id);
            map.put("type", type);
            // In either branch the reply string goes to the view unchanged.
            getSiteService().saveSurrOrFaci(map).compose(new CommonTransformer<String>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<String>() {
                        @Override
                        public void onSuccess(String str) {
                            if(getView()!=null) {
                                getView().saveSurrOrFaci(str);
                            }
                        }
                    });
        } else {
            map.put("mid", id);
            getSiteService().saveMtRmSurrOrFaci(map).compose(new CommonTransformer<String>())
                    .subscribe(new BasePresenter<RelSurrView>.NetObserver<String>() {
                        @Override
                        public void onSuccess(String str) {
                            if(getView()!=null) {
                                getView().saveSurrOrFaci(str);
                            }
                        }
                    });
        }
    }


    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... mIModel) {
        return null;
    }
}
