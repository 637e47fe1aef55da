/*
 * Defines the two halves of comment publishing. The activity implements the view side and receives
 * either a success bean or a failure object. CommentPublishPresenter implements the single call
 * that starts the request.
 */
package com.belrerel.meeting.mine.comment;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class CommentPublishContract {
    /**
     * 主视图显示接口
     */
    public interface CommentPublishView extends IBaseView {

        void commentPublishSuccess(BaseBean<String> baseBean);
        void commentPublishFailed(Object object);
    }

    /**
     * 发布评论的Presenter接口
     */
    public interface CommentPublishPresenter {

        void commentPublish(Map<String, Object> map);
    }
}
