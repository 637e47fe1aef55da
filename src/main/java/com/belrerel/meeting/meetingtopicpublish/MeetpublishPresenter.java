/*
 * Connects the meeting-publishing screen to MeetpublishModel. Each contract method that starts a
 * request takes the model from getIModelMap, calls the model method of the same name and passes a
 * callback. The callback forwards the response to the view's matching success or failure method.
 * Nothing is forwarded when the view is gone, because getView() is null, or when the response
 * object is null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetpublishPresenter extends BasePresenter<MeetingPublishActivity> implements MeetPublishContract.MeetpublishPresenter {

/**
 * Builds a new model and map on every call, so each request runs on its own MeetpublishModel and
 * no model state carries over between requests.
 */
@Override
public HashMap<String, IModel> getIModelMap() {
    return loadIModel(new  MeetpublishModel());
}

 /**
  * Stores only the first model, under "key", the name every method looks it up by. Further
  * arguments are ignored, and calling with none throws ArrayIndexOutOfBoundsException.
  */
 @Override
 public  HashMap<String, IModel> loadIModel(IModel... iModels) {
    HashMap<String, IModel> map = new HashMap<>();
    map.put("key",  iModels[0]);
    return map;
}

 @Override
  public void getMeetId(String body) {
    ((MeetpublishModel)(getIModelMap().get("key"))).getMeetId( body, new MeetPublishCallBack<BaseBean<String>>() {
      @Override
       public void onSuccess(BaseBean<String> stringBaseBean) {
       // A null view means the screen has detached, so the response is dropped instead of reaching
       // a dead view.
       if (getView() == null)
       return;
       if (stringBaseBean != null) {
       getView().getMeetIdSuccess(stringBaseBean);
     }
         }
        @Override
       public void onFailed(BaseBean<String> error) {
      // getMeetId's model reports network errors as an empty BaseBean, so this path also carries
      // transport failures to the view.
      if (getView() == null)
        return;
      if (error != null) {
       getView().getMeetIdFailed(error);
        }
        }
         });
          }

       /**
        * Sends the first-stage fields as a map; the model's callback reports code 200 to
        * publishFirstStepSuccess and any other code to publishFirstStepFailed.
        */
       @Override
      public void publishFirstStep(Map<String, Object> map) {
       ((MeetpublishModel)(getIModelMap().get("key"))).publishFirstStep( map, new MeetPublishCallBack<BaseBean<String>>() {
       @Override
         public void onSuccess(BaseBean<String> meetResponseBaseBean) {
         if (getView() == null)
        return;
    if (meetResponseBaseBean != null) {
     getView().publishFirstStepSuccess( meetResponseBaseBean);
            }
          }
    @Override
      public void onFailed(BaseBean<String> error) {
    if (getView() == null)
    return;
    if (error != null) {
    getView().publishFirstStepFailed(error);
          }
        }
          });
         }

      @Override
       public void publishSecondStep(Map<String, String> map) {

        }

       /**
        * Takes no argument; the model fetches an id and this callback hands it to
        * getMeetidfirstSuccess or getMeetidfirstFailed.
        */
       @Override
       public void getMeetidfirst() {
      ((MeetpublishModel)(getIModelMap().get("key"))).getMeetidfirst(new MeetPublishCallBack<BaseBean<String>>() {
       @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
            if (getView() == null)
            return;
           if (stringBaseBean != null) {
          getView().getMeetidfirstSuccess(stringBaseBean);
        }
              }

@Override
      public void onFailed(BaseBean<String> error) {
      if (getView() == null)
      return;
      if (error != null) {
     getView().getMeetidfirstFailed(error);
           }
          }
        });
           }

@Override
     public void clearFirstStep(String createPerson) {

        }

@Override
     public void clearSecondStep(String meetingId) {

      }
/**
 * Forwards the draft body; the view hears only of server replies, because the model does not call
 * back on network errors.
 */
@Override
     public void addTodrafts(String body) {
    ((MeetpublishModel)(getIModelMap().get("key"))).addTodrafts( body, new MeetPublishCallBack<BaseBean<String>>() {
       @Override
        public void onSuccess(BaseBean<String> stringBaseBean) {
        if (getView() == null)
        return;
        if (stringBaseBean != null) {
        getView().addTodraftsSuccess(stringBaseBean);
          }
         }

     @Override
       public void onFailed(BaseBean<String> error) {
      if (getView() == null)
       return;
        if (error != null) {
       getView().addTodraftstFailed(error);
        }
        }
         });
              }

/**
 * The success payload is the drafts list as BaseBean<List<MeetResponse>>.
 */
@Override
     public void getDraftsList(String body) {
        ((MeetpublishModel)(getIModelMap().get("key"))).getDraftsList( body, new MeetPublishCallBack<BaseBean<List<MeetResponse>>>() {
         @Override
             public void onSuccess(BaseBean<List<MeetResponse>> listBaseBean) {
             if (getView() == null)
            return;
            if (listBaseBean != null) {
            getView().getDraftsListSuccess(listBaseBean);
        }
    }
            @Override
           public void onFailed(BaseBean<List<MeetResponse>> error) {
           if (getView() == null)
           return;
           if (error != null) {
           getView().getDraftsListFailed(error);
         }
        }
         });
         }

/**
 * The id is sent as the request body; the outcome goes to deleteCompanySetClassifySuccess or
 * deleteCompanySetClassifyFailed.
 */
@Override
    public void deleteCompanySetClassify(String companySetClassifyid) {
       ((MeetpublishModel)(getIModelMap().get("key"))).deleteCompanySetClassify( companySetClassifyid, new MeetPublishCallBack<BaseBean<String>>() {
      @Override
       public void onSuccess(BaseBean<String> stringBaseBean) {
        if (getView() == null)
       return;
      if (stringBaseBean != null) {
      getView().deleteCompanySetClassifySuccess(stringBaseBean);
        }
      }
            @Override
      public void onFailed(BaseBean<String> error) {
               if (getView() == null)
              return;
              if (error != null) {
             getView().deleteCompanySetClassifyFailed(error);
               }
           }
            });
            }

  }
