/*
 * Holds the server base addresses and the relative endpoint paths used by the app's HTTP calls.
 * The base addresses are mutable statics, and DEBUG_URL, RELEASE_URL, wxurl and aliurl are built
 * once, when the class is first loaded, by appending DEBUG_URL_TEMP. Reassigning DEBUG_URL_TEMP
 * later therefore leaves them unchanged. The endpoint constants are paths with no leading slash,
 * meant to be joined after a base that ends in a slash. Several constants hold the same path, so
 * they reach one endpoint, and editing one does not change the others.
 */
package com.belrerel.meeting.http;

public class HttpUrls {

    /**
     * This version segment is appended to the base addresses below; it ends in a slash, so the
     * relative endpoint paths join directly after it.
     */
    public static String DEBUG_URL_TEMP = "v0.1/api/";
    public static String PIC_WEB_URL = "https://203.0.113.10/#/gallery/";
    public static String DEBUG_WEB_SHARE_URL = "http://203.0.113.10:8081/mo/#";
    public static String RELEASE_WEB_SHARE_URL = "https://app.example/#/";

    /**
     * String.format puts the version segment in place of %s, giving a base that ends with the
     * version path and its trailing slash.
     */
    public static String DEBUG_URL = String.format("http://203.0.113.10:8081/lhy/%s", DEBUG_URL_TEMP);
    public static String RELEASE_URL = String.format("http://203.0.113.10:8191/%s", DEBUG_URL_TEMP);
    public static String WEB_URL = "https://app.example/#/Terms?type=";
    public static String WEB_URL_NEW = "http://help.example:9810/help/#/";
    public static String WEB_SHARE_URL = "https://app.example/#/";

    /**
     * Both are built from the same template and host, so they hold the same value.
     */
    public static String wxurl = String.format("http://192.168.1.125:8080/%s", DEBUG_URL_TEMP);
    public static String aliurl = String.format("http://192.168.1.125:8080/%s", DEBUG_URL_TEMP);

    public static final String MSG_MSGLIST = "msg/getMsgList";//公告获取

    /**
     * The paths from here down are relative and are meant to be appended to one of the base
     * addresses above.
     */
    public static final String FILE_OSS_UOUTH = "file/oss/uouth"; //获取OSS token
    public static final String SITE_ID = "common/id";
    public static final String SITE_MY_SITE_LIST = "placeCtx/getPlaceForMe";
    public static final String SITE_MY_SITE_LIST_NEW = "myPlace/addPlaceAuthorizer";
    public static final String SITE_DELETE_MY_SITE = "placeCtx/delPlaceForMe";//我的场地删除
    /**
     * The {id} segment is a placeholder that must be replaced with the site id before the request
     * is sent; no other path here has one.
     */
    public static final String GET_SITE_INFO = "place/{id}";//场地信息
    public static final String SITE_OR_MT_RM_UPLOAD = "file/oplace";//场地 会议室 图片上传
    public static final String SITE_OR_MT_RM_UPLOAD_NEW = "file/oplaceplus";//场地 会议室 图片上传
    public static final String SITE_MT_UPLOAD = "file/oMeeting";//场地 会议室 附件上传
    public static final String SITE_REGION_CODE = "region/code";//场地 所在地
    public static final String PLACECITYS = "region/city";//场地 所在地
    public static final String SITE_AREA = "region/city/area";//场地 所在地 区域
    public static final String SITE_TYPE = "place/type";//场地 类型
    public static final String SITE_TYPE_OR_FEATURE = "place/pfeature";//场地 亮点
    public static final String SITE_SURR = "place/penvirs";//场地 环境
    /**
     * Same path as SITE_TYPE_OR_FEATURE.
     */
    public static final String SITE_PFEATURE = "place/pfeature";//场地 亮点
    public static final String SITE_ADD_LABEL = "place/penvir";//场地添加环境分类和标签
    /**
     * Same path as SITE_SURR.
     */
    public static final String SITE_SURR_OR_FACI = "place/penvirs";//场地环境和设施
    public static final String SITE_MT_RM_SURR_OR_FACI = "meetingroom/upenvirs";//会议室环境和设施分类标签
    public static final String SITE_GET_CONTACTS = "place/pcontacts";//获取场地联系人列表
    /**
     * Same path as SITE_GET_CONTACTS, so the list and delete calls reach one endpoint.
     */
    public static final String SITE_DELETE_CONTACTS = "place/pcontacts";//删除场地联系人
    public static final String SITE_ADD_CONTACTS = "place/jpucontacts";//新建联系人
    public static final String SITE_LIST_MEET_RECOMMAND = "place/getPlacesByMdId";//场地类型列表推荐
    public static final String SITE_BY_NAME = "place/getPlacesByName";//场地类型列表搜索
    public static final String SITE_FEATURE = "place/feature";//场地特征
    public static final String SITE_EVA = "meetingcomment/meetingcomment";//场地评价
    public static final String GET_HOT_SEARCH_SITE = "place/findHotSearchPlace";//热门搜索场地
    public static final String SUBMIT_ORDER = "meetingroom/order";//提交订单
    public static final String ORDER_CANCEL = "meetingroom/order/cancelOrder";//订单取消
    /**
     * Same path as ORDER_CANCEL.
     */
    public static final String ORDER_REFUND = "meetingroom/order/cancelOrder";//订单取消
    public static final String ORDER_INFO = "meetingroom/order/findPlaceOrderInfo";//订单详情
    public static final String ORDER_OCNFIRM = "meetingroom/order/confirmOrder";//确认订单死否有效
    public static final String ORDER_CHANGE = "meetingroom/order/updateOrderAmount";//更改支付金额
    /**
     * Same path as ORDER_INFO.
     */
    public static final String ORDER_BUY = "meetingroom/order/findPlaceOrderInfo";//找买家-订单详情
    public static final String ORDER_SELLERS = "meetingroom/order/findOrderForSeller";//我发出订单
    public static final String ORDER_BUYS = "meetingroom/order/findOrderForBuyer";//发给我的订单
    public static final String GET_SITE_HISTORY = "place/insertHistory";//添加-浏览会议场地记录
    public static final String SITE_SAVE_DRAFT_LIST = "place/draft";//草稿箱列表
    public static final String GET_SITE_DETAIL = "place/detail";//查看场地详情
    public static final String ORDER_REPEAL_REFUND = "meetingroom/order/repealRefundAmount";//撤销退款
    public static final String SITE_ADD_HISTORIES = "place/jmhistory";//添加历史记录
    public static final String SITE_GET_HISTORIES = "place/mhistory";//获取历史记录
    /**
     * Same path as SITE_GET_HISTORIES.
     */
    public static final String SITE_DELETE_HISTORY = "place/mhistory";//删除历史记录
    public static final String IS_COLLECTION = "reCollection/isCollection";//是否被收藏
    public static final String COLLECTION = "reCollection/reCollection";//收藏
    public static final String IS_FOLLOW = "refollow/follow/isFollow";//是否被关注
    public static final String FOLLOW = "refollow/follow";//关注
    public static final String SITE_ADD_SORT = "place/pegroup";//添加字典分组
    public static final String SITE_ADD_MT_RMSORT = "meetingroom/mrgroup";//添加会议室字典分组
    public static final String SITE_ADD_MT_RM_LABEL = "meetingroom/mrenvir";//添加会议室标记字典分组
    public static final String MT_RM_RELEASE = "meetingroom";//发布会议室
    public static final String MT_RM_FACI = "meetingroom/penvirs";//会议室环境设施
    public static final String MT_RM_SCHEDULE = "meetingroom/worktime";//会议室工作日程
    public static final String MT_RM_LAYOUT_SET = "meetingroom/layout";//会议室设定布局
    public static final String MT_RM_ADD_PRICE_SET = "meetingroom/xprice";//加价
    public static final String SAVE_OR_RELEASE = "place";//保存或者发布场地
    public static final String SAVE_OR_RELEASE_ABOUT_ME = "place/getPlaceByPageManagerContro";//发布场地列表
    public static final String SAVE_OR_RELEASE_TAG = "place/getPlacesByTag";//发布场的标签列表
    public static final String CANNOTBUY = "meetingroom/order/getUserCannotBuyRoomWorks";//获取不可购买会议室工位号
    /**
     * A second path for the same lookup as CANNOTBUY, under a different prefix.
     */
    public static final String CANNOTBUYNEW = "myPlace/getUserCannotBuyRoomWorksMeetingRoom";//获取不可购买会议室工位号新

    public static final String CITYS = "region/cityMeeting";//可发场地城市信息
    public static final String HOT_CITY = "region/hotcity";//热门城市
}
