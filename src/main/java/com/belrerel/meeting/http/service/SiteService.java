/*
 * Declares Retrofit endpoints for meeting places and their meeting rooms, plus city lookups,
 * collections, follows, file records and room orders; each method returns an RxJava Observable
 * that sends its HTTP request when subscribed. Every response except fileUploadGetConfig's comes
 * wrapped in BaseBean. One relative path often serves several verbs, as place does for listing,
 * saving and editing, so the annotation's HTTP method decides the action. Most writes send their
 * fields through @QueryMap as URL query parameters even on POST, PUT and DELETE. List and order
 * payloads go through @Body and are serialized by the Retrofit instance's converter.
 */
package com.belrerel.meeting.http.service;

import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.OrderRoomDate;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.meetRoom.LayoutSetBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderInfoBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderSuccessBean;
import com.belrerel.meeting.bean.msg.MsgItemBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.MeetingHistoryBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.bean.place.SiteSearchBean;
import com.belrerel.meeting.bean.place.detail.HotCityBean;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;
import com.belrerel.meeting.bean.place.order.buyer.OrderBuyerBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.bean.release.meet.MtScheduleDayBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 场地相关接口
 */
public interface SiteService {

    /**
     * 获取场地ID
     * @return
     */
    @GET("common/id")
    Observable<BaseBean<String>> getSiteId();

    /**
     * 保存/发布场地信息
     *
     * @param data
     * @return
     */
    @POST("place")
    Observable<BaseBean<String>> saveOrRelease(@QueryMap Map<String, Object> data);

    /**
     * Uses the same place path that saveOrRelease POSTs to and getSiteList GETs from, so only the
     * PUT verb marks this call as an edit. The fields travel as query parameters built from the
     * map rather than as a request body: each entry becomes key=value in the URL, with its value
     * turned into a string and URL-encoded, so large field values lengthen the URL itself.
     * Retrofit rejects a null map, or a null value inside it, when the request is built. The
     * response is a BaseBean with a String payload, the same shape saveOrRelease returns.
     */
    @PUT("place")
    Observable<BaseBean<String>> editSite(@QueryMap Map<String, Object> data);

    /**
     * 根据id获取场地信息
     *
     * @return
     */
    @GET("place/{id}")
    Observable<BaseBean<SiteBean>> getSiteInfo(@Path("id") String id);

    /**
     * 获取场地类型
     *
     * @return
     */
    @GET("place/type")
    Observable<BaseBean<ArrayList<PlaceTypeBean>>> getSiteType();

    /**
     * 获取场地特色
     *
     * @return
     */
    @GET("place/feature")
    Observable<BaseBean<ArrayList<PlaceTypeBean>>> getSiteFeatrue();

    /**
     * 获取场地区域
     *
     * @return
     */
    @GET("region/city/area")
    Observable<BaseBean<ArrayList<SiteListBean.SiteListDataBean.ZoneBean>>> getSiteArea(@Query("cid") String cid);

    /**
     * 场地草稿箱
     *
     * @return
     */
    @GET("place/draft")
    Observable<BaseBean<List<SiteBean>>> getSiteSaveDraftList();

    /**
     * 删除场地草稿
     *
     * @return
     */
    @DELETE("place/draft")
    Observable<BaseBean<String>> deleteSaveDraft(@QueryMap Map<String, Object> map);

    /**
     * 场地历史记录
     *
     * @return
     */
    @GET("place/mhistory")
    Observable<BaseBean<List<MeetingHistoryBean>>> getHistorys(@Query("pid") String pid);

    /**
     * 添加场地历史记录
     *
     * @return
     */
    @POST("place/jmhistory")
    Observable<BaseBean<List<MeetingHistoryBean>>> addHistorys(@Body List<MeetingHistoryBean> map);

    /**
     * 删除场地历史记录
     *
     * @return
     */
    @DELETE("place/mhistory")
    Observable<BaseBean<String>> deleteHistory(@QueryMap Map<String, Object> map);

    /**
     * 获取场地联系人
     *
     * @return
     */
    @GET("place/pcontacts")
    Observable<BaseBean<List<PlaceContactsBean>>> getContact(@Query("pid") String pid);

    /**
     * 添加场地联系人
     *
     * @param list
     * @return
     */
    @POST("place/jpucontacts")
    Observable<BaseBean<List<PlaceContactsBean>>> addContact(@Body List<PlaceContactsBean> list);

    /**
     * 删除场地联系人
     *
     * @return
     */
    @DELETE("place/pcontacts")
    Observable<BaseBean<String>> deleteContact(@QueryMap Map<String, Object> map);

    /**
     * 修改场地排序
     *
     * @param map
     * @return
     */
    @POST("place/pegroup")
    Observable<BaseBean<String>> addSort(@QueryMap Map<String, Object> map);

    /**
     * 获取配套环境
     *
     * @return
     */
    @GET("place/penvirs")
    Observable<BaseBean<List<BizPacketBean>>> getSurr(@QueryMap Map<String, Object> map);

    /**
     * 场地配套环境关联
     *
     * @param map
     * @return
     */
    @POST("place/penvirs")
    Observable<BaseBean<String>> saveSurrOrFaci(@QueryMap Map<String, Object> map);

    /**
     * 获取文件上传配置
     *
     * @param type
     * @return
     */
    @POST("file/oss/uouth")
    Observable<AliConfig> fileUploadGetConfig(@Query("type") String type);


    /**
     * 企业版会议上传文件
     *
     * @return
     */
    @POST("meetingdetailsEnter/sourcePlusEnter")
    Observable<BaseBean<List<MeetFile>>> enterprisemeetFileUpload(@Body List<MeetFile> list);

    /**
     * 场地标签绑定
     *
     * @param map
     * @return
     */
    @POST("place/penvir")
    Observable<BaseBean<String>> addLabel(@QueryMap Map<String, Object> map);

    /**
     * 场地类型或场地特色绑定
     *
     * @param map
     * @return
     */
    @POST("place/pfeature")
    Observable<BaseBean<List<PlaceTypeBean>>> addSiteTypeOrFeature(@QueryMap Map<String, Object> map);

    /**
     * 获取场地下的所有会议地点类型或场地特色
     *
     * @param map
     * @return
     */
    @GET("place/pfeature")
    Observable<BaseBean<List<PlaceTypeBean>>> getSiteFeature(@QueryMap Map<String, Object> map);

    /**
     * 城市
     *
     * @return
     */
    @GET("region/cityMeeting")
    Observable<BaseBean<List<HotCityBean>>> getCitys();

    /**
     * 城市
     *
     * @return
     */
    @GET("region/city")
    Observable<BaseBean<List<HotCityBean>>> getPlaceCitys();

    /**
     * 根据城市名获取城市id
     *
     * @return
     */
    @GET("region/code")
    Observable<BaseBean<List<LocationCodeBean>>> getSiteRegionCode(@QueryMap Map<String, Object> map);

    /**
     * 热门城市
     *
     * @return
     */
    @GET("region/hotcity")
    Observable<BaseBean<List<HotCityBean>>> getHotCity(@Query("type") int type);

    /**
     * 根据id获取场地部分简要信息
     *
     * @return
     */
    @GET("place/detail")
    Observable<BaseBean<SiteBean>> getSiteDetail(@Query("id") String id);


    /**
     * 根据筛选信息（ 筛选类型 筛选面积 筛选容纳人数 筛选区域 关键字 会议特色） 获取场地列表
     *
     * @return
     */
    @GET("place")
    Observable<BaseBean<SiteListBean>> getSiteList(@QueryMap Map<String, Object> map);


    /**
     * 根据场地名获取场地列表
     *
     * @return
     */
    @GET("place/getPlacesByName")
    Observable<BaseBean<SiteListBean>> getSiteByName(@QueryMap Map<String, Object> map);

    /**
     * 根据标签获取场地列表
     *
     * @return
     */
    @GET("place/getPlacesByTag")
    Observable<BaseBean<SiteListBean>> getSiteTagList(@QueryMap Map<String, Object> map);

    /**
     * 获取热门搜索场地
     *
     * @return
     */
    @GET("place/findHotSearchPlace")
    Observable<BaseBean<List<SiteSearchBean>>> getHotSearchSite();


    /**
     * 获取评价
     *
     * @return
     */
    @GET("meetingcomment/meetingcomment")
    Observable<BaseBean<MeetingCommentShowBean>> getEva(@QueryMap Map<String, Object> map);


    /**
     * 获取消息列表
     *
     * @return
     */
    @GET("msg/getMsgList")
    Observable<BaseBean<List<MsgItemBean>>> myMsgList(@Query("userId") String userId);

    /**
     * 新增会议室时获取会议室布局
     *
     * @return
     */
    @GET("meetingroom/layout")
    Observable<BaseBean<List<LayoutSetBean>>> getLayoutSet();

    /**
     * 会议室图片和视频绑定
     *
     * @return
     */
    @POST("file/oMeeting")
    Observable<BaseBean<String>> siteMtUpload(@Body List<MeetFile> list);

    /**
     * 查询该会议地点下的会议室列表
     *
     * @return
     */
    @GET("meetingroom")
    Observable<BaseBean<MeetRoomBean>> getMtRmInfo(@QueryMap HashMap<String, Object> params);

    /**
     * 保存/发布/编辑会议室信息
     *
     * @param data
     * @return
     */
    @POST("meetingroom")
    Observable<BaseBean<String>> relMtRm(@QueryMap HashMap<String, Object> data);


    /**
     * 编辑会议室信息
     *
     * @param data
     * @return
     */
    @PUT("meetingroom")
    Observable<BaseBean<String>> editMtRm(@QueryMap HashMap<String, Object> data);

    /**
     * 会议室标签绑定
     *
     * @param map
     * @return
     */
    @POST("meetingroom/mrenvir")
    Observable<BaseBean<String>> addMtRmLabel(@QueryMap Map<String, Object> map);

    /**
     * 修改会议室排序
     *
     * @param map
     * @return
     */
    @POST("meetingroom/mrgroup")
    Observable<BaseBean<String>> addMtRmSort(@QueryMap Map<String, Object> map);

    /**
     * 根据会议室id获取会议室的图片集合
     *
     * @return
     */
    @GET("file/oMeeting")
    Observable<BaseBean<List<MeetFile>>> getMtPictures(@Query("mrid") String mrid);

    /**
     * 获取会议室综合详情中的环境设施
     *
     * @return
     */
    @GET("meetingroom/penvirs")
    Observable<BaseBean<List<BizPacketBean>>> getMtRmFaci(@QueryMap Map<String, Object> map);

    /**
     * 会议室配套环境关联
     *
     * @param map
     * @return
     */
    @POST("meetingroom/upenvirs")
    Observable<BaseBean<String>> saveMtRmSurrOrFaci(@QueryMap Map<String, Object> map);

    /**
     * 获取会议室的日历模式 以及 某日的日程安排
     *
     * @return
     */
    @GET("meetingroom/worktime")
    Observable<BaseBean<List<MtScheduleDayBean>>> getMtSchedule(@QueryMap Map<String, Object> map);

    /**
     * 设置会议室日程模式 会议持续时间
     *
     * @return
     */
    @POST("meetingroom/worktime")
    Observable<BaseBean<List<String>>> addMtSchedule(@Body List<MtScheduleDayBean> list);

    /**
     * 获取会议室的日期价格表
     *
     * @return
     */
    @GET("meetingroom/xprice")
    Observable<BaseBean<List<MtCalendarPriceBean>>> getMtRmXprice(@QueryMap HashMap<String, Object> params);

    /**
     * 设置会议室的日期价格表
     *
     * @return
     */
    @POST("meetingroom/xprice")
    Observable<BaseBean<List<String>>> addMtPriceSet(@Body List<MtCalendarPriceBean> list);

    /*
     *  首页
     * */
    /**
     * 获取定制主题中为推荐时的会议地点名称
     *
     * @return
     */
    @GET("place/getPlacesByMdId")
    Observable<BaseBean<SiteListBean>> getSiteMeetRecommandList(@QueryMap Map<String, Object> map);

    /*
     *  设置收藏
     * */
    /**
     * 该用户是否收藏此场地或会议室
     *
     * @return map
     */
    @GET("reCollection/isCollection")
    Observable<BaseBean<Integer>> isCollection(@QueryMap Map<String, Object> map);

    /**
     * 设置收藏
     *
     * @return
     */
    @POST("reCollection/reCollection")
    Observable<BaseBean<String>> addCollection(@QueryMap Map<String, Object> map);

    /**
     * 取消收藏
     *
     * @return
     */
    @DELETE("reCollection/reCollection")
    Observable<BaseBean<String>> cancelCollection(@QueryMap Map<String, Object> map);


    /*
     *  设置关注
     * */
    /**
     * 该用户是否关注此场地或会议室
     *
     * @return map
     */
    @GET("refollow/follow/isFollow")
    Observable<BaseBean<Integer>> isFollow(@QueryMap Map<String, Object> map);

    /**
     * 设置关注
     *
     * @return
     */
    @POST("refollow/follow")
    Observable<BaseBean<String>> addFollow(@QueryMap Map<String, Object> map);

    /**
     * 取消关注
     *
     * @return
     */
    @DELETE("refollow/follow")
    Observable<BaseBean<String>> cancelFollow(@QueryMap Map<String, Object> map);


    /**
     * Returns the same SiteListBean shape as getSiteList, getSiteByName, getSiteTagList and
     * getSiteMeetRecommandList, so one list-handling path can take the result of any of them; only
     * the server path differs. Which places come back depends entirely on the keys the caller puts
     * in the map, since nothing else is sent. An empty map produces a bare GET with no query
     * string.
     */
    @GET("place/getPlaceByPageManagerContro")
    Observable<BaseBean<SiteListBean>> getSiteListAboutMe(@QueryMap Map<String, Object> map);

    /**
     * Unlike the SiteListBean-based lists, this payload is two levels deep: BaseBean wraps a
     * TotalBaseBean, which in turn wraps List<SiteBean>. SiteBean is the same type that
     * getSiteInfo and getSiteDetail return for a single place. Callers therefore unwrap BaseBean
     * first and then TotalBaseBean before reaching the places. As a GET, the call takes its only
     * input from the map's entries, sent as query parameters.
     */
    @GET("myPlace/addPlaceAuthorizer")
    Observable<BaseBean<TotalBaseBean<List<SiteBean>>>> getMySiteList(@QueryMap Map<String, Object> map);


    /**
     * 下单
     * @param order
     * @return
     */
    @POST("meetingroom/order")
    Observable<BaseBean<MtRmOrderSuccessBean>> submitOrder(@Body MtRmOrderBean order);

    /**
     * 下单信息获取
     * @param orderNumber
     * @return
     */
    @GET("meetingroom/order/findPlaceOrderInfo")
    Observable<BaseBean<MtRmOrderInfoBean>> orderInfo(@Query("orderNumber") String orderNumber);

    /**
     * 买家订单列表获取
     *
     * @return
     */
    @GET("meetingroom/order/findOrderForBuyer")
    Observable<BaseBean<TotalBaseBean<List<OrderBuyerBean>>>> getOrderBuys(@QueryMap Map<String, Object> map);


    /**
     * 卖家订单列表获取
     *
     * @return
     */
    @GET("meetingroom/order/findOrderForSeller")
    Observable<BaseBean<TotalBaseBean<List<OrderBuyerBean>>>> getOrderSellers(@QueryMap Map<String, Object> map);

    /**
     * 买家订单详情获取
     *
     * @return
     */
    @GET("meetingroom/order/findPlaceOrderInfo")
    Observable<BaseBean<OrderDetailBean>> getOrderBuy(@Query("orderNumber") String orderNumber);

    /**
     * 取消订单
     *
     * @return
     */
    @POST("meetingroom/order/cancelOrder")
    Observable<BaseBean<TotalBaseBean<List<OrderBuyerBean>>>> cancelOrder(@Query("orderNumber") String orderNumber);


    /**
     * 改价
     *
     * @return
     */
    @POST("meetingroom/order/updateOrderAmount")
    Observable<BaseBean<TotalBaseBean<List<OrderBuyerBean>>>> changeOrderPrice(@QueryMap Map<String, Object> map);

    /**
     * Like cancelOrder and repealRefundAmount, this POST names the order only through the
     * orderNumber query parameter and sends no fields in a body. Retrofit leaves out a query
     * parameter whose value is null, so a null orderNumber reaches the server with no order named.
     * The response type matches the buyer and seller order lists: a TotalBaseBean of
     * OrderBuyerBean lists inside BaseBean. The same types therefore parse both order actions and
     * order listings.
     */
    @POST("meetingroom/order/confirmOrder")
    Observable<BaseBean<TotalBaseBean<List<OrderBuyerBean>>>> confirmOrder(@Query("orderNumber") String orderNumber);


    /**
     * 获取我的会议地点详情
     *
     * @return
     */
    @GET("place/detail")
    Observable<BaseBean<SiteBean>> getSiteDetails(@Query("id") String placeId, @Query("userId") String userIds);

    /**
     * 记录场地浏览历史
     *
     * @return
     */
    @GET("place/insertHistory")
    Observable<BaseBean<String>> getSiteHistory(@Query("id") String id, @Query("userId") String userId);


    /**
     * 取消订单退款
     *
     * @return
     */
    @POST("meetingroom/order/repealRefundAmount")
    Observable<BaseBean<TotalBaseBean<List<OrderBuyerBean>>>> repealRefundAmount(@Query("orderNumber") String orderNumber);

    /**
     * 获取用户已被预约时间
     * @return
     */
    @GET("myPlace/getUserCannotBuyRoomWorksMeetingRoom")
    Observable<BaseBean<List<OrderRoomDate>>> getUserCannotBuyNew(@QueryMap HashMap<String, Object> map);

    /**
     * Returns the same List<OrderRoomDate> as getUserCannotBuyNew, but from the meetingroom/order
     * path rather than myPlace, so the two can be swapped without changing the result type. Both
     * declare HashMap instead of Map for their parameters. Callers must therefore pass a HashMap
     * instance, as they must for getMtRmInfo, relMtRm, editMtRm and getMtRmXprice.
     */
    @GET("meetingroom/order/getUserCannotBuyRoomWorks")
    Observable<BaseBean<List<OrderRoomDate>>> getUserCannotBuy(@QueryMap HashMap<String, Object> map);

    /**
     * Deletes file records under file/oplace, the same path that siteOrMtRmUpload POSTs
     * RePlaceFileBean lists to, while getSiteOrMtRm reads file lists from file/oplaceplus instead.
     * Every target id travels in the single ids query parameter, so grouping several ids has to
     * happen inside that one string. This call differs from deleteMySite below, which sends a
     * placeId to placeCtx/delPlaceForMe, and from deleteMtRm, which sends one id to meetingroom.
     */
    @DELETE("file/oplace")
    Observable<BaseBean<String>> deleteSiteOrMtRm(@Query("ids") String ids);
    //删除地点
    @DELETE("placeCtx/delPlaceForMe")
    Observable<BaseBean<String>> deleteMySite(@Query("placeId") String placeId);

    /**
     * 获取地点或会议室文件列表
     *
     * @return
     */
    @GET("file/oplaceplus")
    Observable<BaseBean<List<RePlaceFileBean>>> getSiteOrMtRm(@Query("prid") String prid);
    /**
     * 地点页-文件上传
     *
     * @return
     */
    @POST("file/oplace")
    Observable<BaseBean<String>> siteOrMtRmUpload(@Body List<RePlaceFileBean> list);
    /**
     * 删除会议室信息
     *
     * @return
     */
    @DELETE("meetingroom")
    Observable<BaseBean<String>> deleteMtRm(@Query("id") String id);

}
