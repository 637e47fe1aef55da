/*
 * Declares, as Retrofit annotations, the client's HTTP calls to a backend for meetings, venues,
 * orders, payments and user accounts. Each method binds one relative path, one verb and one way of
 * encoding its parameters to a typed response. Retrofit builds the implementation at runtime.
 * Methods that return an RxJava Observable send nothing until a caller subscribes, while methods
 * that return Call must be executed or enqueued explicitly. Several paths are bound by more than
 * one method, differing only in response type or parameters, so the method a caller invokes
 * decides how the reply is parsed.
 */
package com.belrerel.meeting.http.service;

import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.ApplyPeopleInfo;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.ApplySet;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.AttentionPlaceResponse;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.BaseBeanData;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.ConfirmRefund;
import com.belrerel.meeting.bean.ContentBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.bean.DayScheduleBean;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.bean.EnrollDetail;
import com.belrerel.meeting.bean.FollowDetail;
import com.belrerel.meeting.bean.GuestAndPartnerBean;
import com.belrerel.meeting.bean.HistoryJoinBean;
import com.belrerel.meeting.bean.IdentificationBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainDetailDataBean;
import com.belrerel.meeting.bean.MainMsgResponseBean;
import com.belrerel.meeting.bean.MainMyFollowBean;
import com.belrerel.meeting.bean.MainPageDetailDataBean;
import com.belrerel.meeting.bean.MainRecommendResponseBean;
import com.belrerel.meeting.bean.MainTimeShaftResponseBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetHistoryBean;
import com.belrerel.meeting.bean.MeetIncomeBean;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.MeetSignBean;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.bean.MeetingDetailsKeyword;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingDetailsSign;
import com.belrerel.meeting.bean.MeetingGuest;
import com.belrerel.meeting.bean.MeetingGuestResponse;
import com.belrerel.meeting.bean.MeetingLadyOrPartnerResponse;
import com.belrerel.meeting.bean.MeetingPartner;
import com.belrerel.meeting.bean.MeetingSao;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.MeetingTicketJoin;
import com.belrerel.meeting.bean.ModifyPasswordResponse;
import com.belrerel.meeting.bean.MyCouponResponse;
import com.belrerel.meeting.bean.MyFensList;
import com.belrerel.meeting.bean.MyFollowList;
import com.belrerel.meeting.bean.MyMeetingShow;
import com.belrerel.meeting.bean.NoPayOrder;
import com.belrerel.meeting.bean.OrderDetalis;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.bean.OrderPersonHistory;
import com.belrerel.meeting.bean.OrderPersonList;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.PersonDetail;
import com.belrerel.meeting.bean.PlaceDealBean;
import com.belrerel.meeting.bean.PlaceIncomeBean;
import com.belrerel.meeting.bean.PlaceManage;
import com.belrerel.meeting.bean.PlaceMeetManagerBean;
import com.belrerel.meeting.bean.PlaceMeetRoomDealResult;
import com.belrerel.meeting.bean.PlaceScanBean;
import com.belrerel.meeting.bean.RefreshTokenResponse;
import com.belrerel.meeting.bean.Refund;
import com.belrerel.meeting.bean.RegisterResponse;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.bean.ShareMeetBean;
import com.belrerel.meeting.bean.ShareResponse;
import com.belrerel.meeting.bean.SignOutResponse;
import com.belrerel.meeting.bean.SigninInfo;
import com.belrerel.meeting.bean.TblStartPage;
import com.belrerel.meeting.bean.Token;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.bean.YiBaoBean;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddGroupMember;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterpriseShare;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetSearch;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invitation;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseMeetnotification;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseSign;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetTable;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetnotificBean;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.WXBean;
import com.belrerel.meeting.responsebean.AddFadebackResponse;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.responsebean.MeetResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * None of the paths here except one start with a slash, so Retrofit appends them to the base URL's
 * path. Retrofit requires that base URL to end in a slash.
 */
public interface HttpService {
    /**
     * Both upload methods send the same List<MeetFile> body, serialized by the converter
     * registered on the Retrofit instance, and differ only in path. The endpoint chosen decides
     * how the server files the uploads.
     */
    @POST("file/oMeeting")
    Observable<BaseBean<String>> meetFileUpload(@Body List<MeetFile> meetFiles);
    @POST("file/oMeeting/source")
    Observable<BaseBean<String>> meetAttachFileUpload(@Body List<MeetFile> meetFiles);

    /**
     * Example: userId "u1" and type 2 build identification/identification/new?userId=u1&type=2.
     * Retrofit leaves a null userId out of the URL, while the primitive int type is always sent.
     */
    @GET("identification/identification/new")
    Observable<BaseBean<Auth>> getCertificationInfo(@Query("userId") String userId, @Query("type") int type);

    @GET("identification/drafts")
    Observable<BaseBean<List<IdentificationBean>>> getCertificationDraft(@Query("userId") String userId);

    @POST("identification/identification")
    Observable<BaseBean<String>> addCertification(@QueryMap Map<String, Object> parmas);
    @FormUrlEncoded
    @PATCH("identification/identification")
    Observable<Object> goCertification(@Field("id") String id);
    @DELETE("identification/deletedrafts")
    Observable<BaseBean<String>> deleteAuthDraftByid(@Query("id") String id);

    @POST("file/oMeeting/sourcePlus")
    Observable<BaseBean<String>> editMeetdetailPic(@Body List<MeetFile> meetFiles);

    /**
     * This method and the next share a path. This one parses the reply into
     * BaseBean<MeetingShowConditions>; the next returns it untyped and accepts only string values.
     */
    @GET("meetingdetails/meetingByConditions")
    Observable<BaseBean<MeetingShowConditions>> getMeetListForMainPage(@QueryMap Map<String, Object> params);

    /**
     * Overloads the later getTicketTypeList(String) by parameter type alone. Java picks this one
     * for a Map argument and the other for a String, and the two hit different paths.
     */
    @GET("meetingdetails/meetingByConditions")
    Observable<Object> getTicketTypeList(@QueryMap Map<String, String> params);

    @GET("meetingdetails/meetingDetailsById")
    Observable<BaseBean<MeetingDetailsShow>> getMeetDetailForShow(@QueryMap Map<String, Object> params);

    /**
     * Takes the same map and returns the same type as getMeetDetailForShow. Only the path differs,
     * so the caller's choice of method selects the endpoint.
     */
    @GET("meetingdetails/meetingDetailsByIdPlus")
    Observable<BaseBean<MeetingDetailsShow>> getMeetDetailForShowPlus(@QueryMap Map<String, Object> params);

    @GET("meetingdetails/meetingdetailsListByGoodMeeting")
    Observable<BaseBean<MeetingShowConditions>> getMoreGoodMeet(@QueryMap Map<String, Object> params);

    @GET("meetingdetails/meetingdetailsListByGoodMeetingMan")
    Observable<BaseBean<MeetingShowConditions>> getMeetListAboutMe(@QueryMap Map<String, Object> params);

    @GET("recommend/recommendListByType")
    Observable<BaseBean<MainAttentionResponseBean>> getMainDetailRecommandList(@QueryMap Map<String, Object> params);

    @GET("msg/getMeetingRemind")
    Observable<BaseBean<MeetBeanMsg>> getMeetingRemind(@QueryMap Map<String, Object> params);

    /**
     * Unlike its three neighbours, which take maps, this call takes one pkMsgId. All four parse
     * into the same MeetBeanMsg wrapper.
     */
    @GET("msg/getOrderDetail")
    Observable<BaseBean<MeetBeanMsg>> getOrderDetail(@Query("pkMsgId") String pkMsgId);

    @GET("msg/getOrderList")
    Observable<BaseBean<MeetBeanMsg>> getOrderList(@QueryMap Map<String, Object> params);

    @GET("msg/getSystemMessageList")
    Observable<BaseBean<MeetBeanMsg>> getSystemMessageList(@QueryMap Map<String, Object> params);

    /**
     * Reads from meetingdetails/meetingSituation by GET. The same path also takes a POST in
     * setMeetDetail and a form-bodied DELETE in deleteMeetIndus.
     */
    @GET("meetingdetails/meetingSituation")
    Observable<Object> getMeetIndus(@Query("meetingSituationId") String meetingSituationId, @Query("userId") String userId);

    /**
     * Example: addCompany("Acme", "7") sends the form body companyName=Acme&companTypeId=7. The
     * wire names are taken exactly from the annotations, never from the Java parameter names.
     */
    @FormUrlEncoded
    @POST("meetingdetails/companyName")
    Observable<Object> addCompany(@Field("companyName") String name, @Field("companTypeId") String id);

    /**
     * This editIndustry PATCHes three fixed fields and returns untyped data. The map overload
     * below POSTs to the same path and returns BaseBean<String>. Overload resolution on the
     * argument types picks the verb.
     */
    @FormUrlEncoded
    @PATCH("meetingdetails/meetingType")
    Observable<Object> editIndustry(@Field("id") String id, @Field("industry") String indust, @Field("name") String name);

    @FormUrlEncoded
    @POST("meetingdetails/meetingType")
    Observable<BaseBean<String>> editIndustry(@FieldMap Map<String, Object> paramsMap);

    @HTTP(method = "DELETE", path = "meetingdetails/meetingdetails", hasBody = true)
    @FormUrlEncoded
    Observable<Object> deleteGrabageForFirst(@Field("mdId") String mdid);

    /**
     * Same form-bodied DELETE pattern. Here the single field meetingTypeId targets the meetingType
     * path, which editIndustry PATCHes and POSTs to.
     */
    @HTTP(method = "DELETE", path = "meetingdetails/meetingType", hasBody = true)
    @FormUrlEncoded
    Observable<Object> deleteGarabgeInfoDueGiveup(@Field("meetingTypeId") String meetingTypeId);

    @GET("meetingdetails/meetingTypeList")
    Observable<Object> getJoinCompanyList(@Query("meetingId") String meetingId, @Query("createPerson") String createPerson);

    /**
     * The parameter is sent as mdId. The company-type entries it reads are written by
     * setCustomecompany and removed by deletehomeCompany on the same path.
     */
    @GET("meetingdetails/companyType")
    Observable<Object> getCompanyNameandList(@Query("mdId") String mdId);

    @HTTP(method = "DELETE", path = "meetingdetails/companyName", hasBody = true)
    @FormUrlEncoded
    Observable<Object> deleteCompany(@Field("companyNameId") String companydtId);

    /**
     * Uses POST for a lookup: both values go as form fields and the reply comes back untyped.
     */
    @FormUrlEncoded
    @POST("meetingdetails/meCompanyList")
    Observable<Object> getPartnerorLadyList(@Field("id") String id, @Field("type") String type);

    /**
     * This method and the next share a path and parameters but use different response beans. A
     * reply the converter cannot map onto the chosen bean reaches the subscriber as an error.
     */
    @GET("meetingdetails/meCompanyList/history")
    Observable<BaseBean<MeetingGuestResponse>> getHistoryGuestList(@QueryMap Map<String, Object> params);

    @GET("meetingdetails/meCompanyList/history")
    Observable<BaseBean<MeetingLadyOrPartnerResponse>> getHistoryLadyOrPartnerList(@QueryMap Map<String, Object> params);

    /**
     * setLady and setPartner POST to the same path and differ only in the element type of the body
     * list. On the wire, the only difference is how each element type serializes.
     */
    @POST("meetingdetails/meCompany")
    Observable<BaseBean<String>> setLady(@Body List<MeetingGuest> meetingGuests);

    @POST("meetingdetails/meCompany")
    Observable<BaseBean<String>> setPartner(@Body List<MeetingPartner> meetingPartners);

    @HTTP(method = "DELETE", path = "meetingdetails/meCompany", hasBody = true)
    @FormUrlEncoded
    Observable<Object> deleteLady(@Field("meCompanyId") String id);

    @DELETE("meetingdetails/meCompany")
    Observable<BaseBean<String>> deleteLadyOrPartner(@Query("meCompanyId") String meCompanyId);

    @POST("meetingdetails/findMeetByJoinStatus")
    Observable<BaseBean<MeetSignBean>> getMeetJoinList(@Body Map<String, Object> params);

    @POST("meetingdetails/findMeetSignPersons")
    Observable<BaseBean<MeetSignBean>> getMeetSignList(@Body Map<String, Object> params);

    /**
     * The String overload of getTicketTypeList. It fetches a typed ticket list from meTicketList,
     * not the untyped conditions query above.
     */
    @GET("meetingdetails/meTicketList")
    Observable<BaseBean<List<MeetingTicket>>> getTicketTypeList(@Query("meetingDetailsId") String meetingDetailId);


    /**
     * meetingTicketJoinList is a single form field, so the caller must flatten the whole list into
     * one string before calling.
     */
    @FormUrlEncoded
    @POST("meetingdetails/meetingTicketJoin")
    Observable<Object> addJoinPeople(@Field("meetingTicketJoinList") String meetingTicketJoinList,
                                     @Field("meetingDetailsId") String meetingdetailsId,@Field("userId") String userId );
    /**
     * Java picks the overload by arity: four String arguments route to meetingTicketJoinAgain with
     * meTicketId added, and three go to meetingTicketJoin.
     */
    @FormUrlEncoded
    @POST("meetingdetails/meetingTicketJoinAgain")
    Observable<Object> addJoinPeople(@Field("meetingTicketJoinList") String meetingTicketJoinList,
                                     @Field("meetingDetailsId") String meetingdetailsId,@Field("meTicketId") String meTicketId,@Field("userId") String userId );
    @HTTP(method = "DELETE", path = "meetingdetails/meetingTicketJoin", hasBody = true)
    @FormUrlEncoded
    Observable<Object> deleteJoinPeople(@Field("meetingTicketJoinIdList") String meetingTicketJoinIdList);
    @GET("meetingdetails/joinList")
    Observable<Object> getJoinPeopleList(@Query("meTicketId") String meTicketId);
    /**
     * This method and the next take identical mdId and userId queries but hit meTicketJoinList and
     * meTicketJoin respectively. Both return untyped data.
     */
    @GET("meetingdetails/meTicketJoinList")
    Observable<Object> getApplyPeopleInfo(@Query("mdId") String mdId, @Query("userId") String userId);
    @GET("meetingdetails/meTicketJoin")
    Observable<Object> getApplyPeopleList(@Query("mdId") String mdId, @Query("userId") String userId);
    @PATCH("meetingdetails/updateMeCompany")
    @FormUrlEncoded
    Observable<Object> modifyJoinPeople(@Field("id") String id);

    /**
     * Takes no parameters: a bare GET whose data is a list of strings.
     */
    @GET("meetingdetails/meetingdetails/keyword")
    Observable<BaseBean<List<String>>> getHotKeyWord();

    /**
     * Takes no parameters and returns the string data from common/id.
     */
    @GET("common/id")
    Observable<BaseBean<String>> getMeetidfirst();

    /**
     * The drafts path is shared by GET (list for a user), PATCH (publishMeet) and DELETE
     * (deleteDrafts). The verb alone selects the server action, so changing an annotation's verb
     * changes what runs.
     */
    @GET("meetingdetails/meetingdetails/drafts")
    Observable<BaseBean<List<MeetResponse>>> getDraftsList(@Query("userId") String userId);
    @PATCH("meetingdetails/meetingdetails/drafts")
    @FormUrlEncoded
    Observable<BaseBean<String>> publishMeet(@Field("mdId") String mdId);
    /**
     * Goes to the .../drafts/add sub-path. It is a form-encoded PATCH carrying mdId like
     * publishMeet, but to a different path.
     */
    @FormUrlEncoded
    @PATCH("meetingdetails/meetingdetails/drafts/add")
    Observable<BaseBean<String>> addToDrafts(@Field("mdId") String mdId);
    @DELETE("meetingdetails/meetingdetails/drafts")
    Observable<BaseBean<String>> deleteDrafts(@Query("mdId") String mdId);
    /**
     * Same single mdId form field, but the reply is parsed into a full MeetAllResponse instead of
     * a string.
     */
    @PATCH("meetingdetails/meetingdetails/drafts/open")
    @FormUrlEncoded
    Observable<BaseBean<MeetAllResponse>> openDrafts(@Field("mdId") String mdId);
    @PATCH("meetingdetails/meetingdetails/isSendMsg")
    Observable<BaseBean<String>> setIsSendMsg(@Query("isSendMsg") String isSendMsg, @Query("mdId") String mdId);

    /**
     * A POST whose entire map goes into the URL query, with the reply typed as MeetingDetailsSign.
     */
    @POST("meetingdetailsSign/saveMeetingSignName")
    Observable<BaseBean<MeetingDetailsSign>> editIndustrySign(@QueryMap Map<String, Object> params);


    @GET("meetingdetailsSign/findSignPdfSize")
    Observable<BaseBean<MeetFile>> getIndustrySign(@QueryMap Map<String, Object> params);

    /**
     * The refund details are sent as URL query parameters from the map, so every value must be
     * non-null.
     */
    @PATCH("ordermeeting/ordermeeting")
    Observable<BaseBean<String>> applyRefund(@QueryMap Map<String, Object> applyPeoInfo);

    /**
     * PATCH with only a query parameter: the order id goes out as ?id=..., with an empty body.
     */
    @PATCH("ordermeeting/ordermeetingAgain")
    Observable<BaseBean<String>> cancelapplyRefund(@Query("id") String orderId);

    /**
     * The only refund call with a body: the ConfirmRefund object is serialized by the converter.
     */
    @POST("orderPay/agreeRefund")
    Observable<BaseBean<String>> confirmRefund(@Body ConfirmRefund confirmRefund);


    @GET("ordermeeting/ordermeeting/person/list")
    Observable<BaseBean<OrderPersonList>> getApplyList(@QueryMap Map<String, Object> params);
    @GET("ordermeeting/findSignUpInfos")
    Observable<BaseBean<ApplyResponse>> applyManage(@QueryMap Map<String, Object> params);
    @GET("ordermeeting/findPeopleReceipt")
    Observable<BaseBean<MeetBeanMsg>> findPeopleReceipt(@QueryMap Map<String, Object> params);
    /**
     * The Java parameter orderId is sent under the query name pId. The annotation value sets the
     * wire name.
     */
    @GET("myMeeting/findMeetingRefundOrder")
    Observable<BaseBean<Refund>> findMeetingRefundOrder(@Query("pId")String orderId);
    /**
     * cancelOrder DELETEs ordermeeting/ordermeeting, while cancelOrderJustCancel PATCHes the
     * .../cancel sub-path. Both send the id as a query parameter.
     */
    @DELETE("ordermeeting/ordermeeting")
    Observable<BaseBean<String>> cancelOrder(@Query("id")String orderId);
    @GET("ordermeeting/ordermeeting/nopay")
    Observable<BaseBean<NoPayOrder>> getNotPayOrder(@Query("userId")String userId);
    @PATCH("ordermeeting/ordermeeting/cancel")
    Observable<BaseBean<String>> cancelOrderJustCancel(@Query("id")String orderId);
    /**
     * The same path is POSTed here with an OrderMeeting body and read by GET in getOrderInfoByid
     * with an id query.
     */
    @POST("ordermeeting/ordermeeting")
    Observable<BaseBean<String>> createOrderId(@Body OrderMeeting OrderMeeting );
    /**
     * PATCH with only a query parameter, so Retrofit sends an empty body.
     */
    @PATCH("ordermeeting/ordermeeting/pay/free")
    Observable<BaseBean<String>> freeOrderComplete(@Query("orderId") String orderId);
    @GET("ordermeeting/ordermeeting")
    Observable<BaseBean<OrderDetalis>> getOrderInfoByid(@Query("id")String id);
    /**
     * The path segment SignSuccessShow keeps its capitals. URL paths are case-sensitive, so it
     * must match the server exactly.
     */
    @GET("meetingdetails/SignSuccessShow")
    Observable<Object> applySuuceessShow(@Query("orderId") String orderId);
    /**
     * The reply is not wrapped in BaseBean, so the converter maps it directly onto AliConfig. The
     * type travels in the query of a body-less POST.
     */
    @POST("file/oss/uouth")
    Observable<AliConfig> fileUploadGetConfig(@Query("type") String type);
    /**
     * alipay, wxpay and yibaopay all POST the same PayBean to orderPay/Pay. The method chosen only
     * fixes whether the reply's data is parsed as AliBean, WXBean or YiBaoBean, so the server's
     * reply must match the caller's pick.
     */
    @POST("orderPay/Pay")
    Observable<BaseBean<AliBean>> alipay(@Body PayBean payBean);
    @POST("orderPay/Pay")
    Observable<BaseBean<WXBean>> wxpay(@Body PayBean payBean);
    @POST("orderPay/Pay")
    Observable<BaseBean<YiBaoBean>> yibaopay(@Body PayBean payBean);

    /**
     * telephoneOrEmail is sent under the form name contact. The reply is parsed into
     * AddFadebackResponse without a BaseBean wrapper.
     */
    @POST("feedback/feedback")
    @FormUrlEncoded
    Observable<AddFadebackResponse> addFadeback(@Field("userId") String userId, @Field("contact") String telephoneOrEmail, @Field("content") String content);


    /**
     * setTickctType posts one MeetingTicket and gets a string back. addTickctType posts a list to
     * the same path and gets the ticket list back.
     */
    @POST("meetingdetails/meTicket")
    Observable<BaseBean<String>> setTickctType(@Body MeetingTicket meTicket);
    @POST("meetingdetails/meTicket")
    Observable<BaseBean<List<MeetingTicket>>> addTickctType(@Body List<MeetingTicket> meTicket);
    /**
     * The schedule list is serialized as the body, and the server's reply is read back as the same
     * element type.
     */
    @POST("meetingdetails/saveMeetingSchedule")
    Observable<BaseBean<List<DayScheduleBean>>> addDaySchedule(@Body List<DayScheduleBean> daySchedules);
    /**
     * The Java parameter key is sent as the form field type. Together with mobile, it makes a body
     * like type=...&mobile=....
     */
    @POST("user/sendSms")
    @FormUrlEncoded
    Observable<CodeResponse> sendSms(@Field("type") String key, @Field("mobile")String mobile);

    /**
     * The three form fields mobileCode, mobile and password are sent together. A null value is
     * omitted from the body rather than sent empty.
     */
    @POST("user/register")
    @FormUrlEncoded
    Observable<RegisterResponse> rigister(@Field("mobileCode") String code, @Field("mobile")String mobile,@Field("password") String password);

    @POST("user/login")
    @FormUrlEncoded
    Observable<LoginResponse> login(@Field("mobile")String mobile,@Field("password") String password);

    /**
     * Only a userId query is sent. The POST goes out with an empty body, and the reply is the same
     * LoginResponse as the password login.
     */
    @POST("user/loginAgain")
    Observable<LoginResponse> loginAgain(@Query("userId")String userId);

    /**
     * Posts to user/user. The same path is also PATCHed by bindTelephone with extra password
     * fields.
     */
    @POST("user/user")
    @FormUrlEncoded
    Observable<LoginResponse> loginByCode(@Field("mobileCode") String code, @Field("mobile")String mobile);

    @POST("user/wclogin")
    @FormUrlEncoded
    Observable<LoginResponse> loginByWXCode(@Field("code") String code);

    @POST("user/qlogin")
    @FormUrlEncoded
    Observable<LoginResponse> loginByQQ(@Field("qqOpenid") String openId, @Field("qqNickname")String nickName, @Field("qqFigureurlQq1") String headImager);

    @POST("user/qlogin")
    @FormUrlEncoded
    Observable<LoginResponse> loginByQQs(@Field("qqOpenid") String openId, @Field("qqNickname")String nickName, @Field("qqFigureurlQq1") String headImager,
                                         @Field("mobile") String mobile, @Field("qrcode") String qrcode);

    /**
     * The parameter invatilId is sent as wxUnionid. loginByWXs below posts to the same path with
     * mobile and qrcode added before it.
     */
    @POST("user/wlogin")
    @FormUrlEncoded
    Observable<LoginResponse> loginByWX(@Field("wxOpenid") String openId, @Field("wxNickname")String nickName,
                                        @Field("wxHeadimgurl") String headImager, @Field("wxUnionid") String invatilId );

    @POST("user/wlogin")
    @FormUrlEncoded
    Observable<LoginResponse> loginByWXs(@Field("wxOpenid") String openId, @Field("wxNickname")String nickName,
                                         @Field("wxHeadimgurl") String headImager, @Field("mobile") String mobile,
                                         @Field("qrcode") String qrcode, @Field("wxUnionid") String invatilId );

    /**
     * PUT token is bound three times with the refresh token as a query parameter: this Observable
     * of BaseBean<Token>, a Call of the same type, and an Observable parsed as
     * RefreshTokenResponse.
     */
    @PUT("token")
    Observable<BaseBean<Token>> getNewToken(@Query("refreshToken") String refreshToken);

    /**
     * A Call can run synchronously with execute() on the calling thread, which the Observable form
     * cannot do without blocking operators. Each Call instance runs only once, so a retry needs
     * clone().
     */
    @PUT("token")
    Call<BaseBean<Token>> getNewestToken(@Query("refreshToken") String refreshToken);

    @PUT("token")
    Observable<RefreshTokenResponse> refreshToken(@Query("refreshToken") String refreshToken);

    /**
     * PUT with no parameters, so the body is empty. signOuts below is the Call form of the same
     * request.
     */
    @PUT("user/logout")
    Observable<SignOutResponse> signOut();

    @PUT("user/logout")
    Call<SignOutResponse> signOuts();

    /**
     * PUT with only query values, so Retrofit sends an empty body. All three values go into the
     * URL.
     */
    @PUT("user/password")
    Observable<BaseBean<String>> findPassword(@Query("mobile") String mobile, @Query("newPassword")String newPassword, @Query("mobileCode")String code);


    /**
     * telephone is sent as mobile and confirmPassword as newPasswordAgain. The reply is parsed
     * into ModifyPasswordResponse directly.
     */
    @PATCH("user/userPassword")
    @FormUrlEncoded
    Observable<ModifyPasswordResponse> modifyPassword(@Field("mobile") String telephone, @Field("oldPassword")String oldPassword, @Field("newPassword")String newPassword,@Field("newPasswordAgain")String confirmPassword);

    /**
     * This method and modifyTelephone both PATCH user/userMobile. modifyTelephone adds mobileOld
     * and returns untyped data, while this one returns BaseBean<String>.
     */
    @FormUrlEncoded
    @PATCH("user/userMobile")
    Observable<BaseBean<String>> newTelephoneCheck(@Field("mobile") String telephone, @Field("mobileCode")String authCode, @Field("userId")String userId);

    /**
     * Goes to the .../old sub-path and sends the current number and its code under mobileOld and
     * mobileCodeOld.
     */
    @FormUrlEncoded
    @PATCH("user/userMobile/old")
    Observable<BaseBean<String>> oldTelephoneCheck(@Field("mobileOld") String telephone, @Field("mobileCodeOld")String oldAuthCode);

    @FormUrlEncoded
    @PATCH("user/userMobile")
    Observable<Object> modifyTelephone(@Field("mobileOld") String oldTelephone, @Field("mobile")String newTelephone, @Field("mobileCode")String code,@Field("userId") String userId);

    /**
     * Sends five form fields, including the password and its repeat, as a PATCH to the same
     * user/user path that loginByCode POSTs to.
     */
    @FormUrlEncoded
    @PATCH("user/user")
    Observable<Object> bindTelephone(@Field("mobileCode") String code, @Field("mobile")String telephone, @Field("password")String password,@Field("passwordAgain") String confirmPassword,@Field("userId") String userId);

    @FormUrlEncoded
    @PATCH("user/userByCondition")
    Observable<BaseBean<String>> modifyUserInfoByCondition(@FieldMap Map<String, Object> params);
    /**
     * A plain DELETE, so userId and type are query parameters.
     */
    @DELETE("user/userdetail/untying")
    Observable<BaseBean<String>> untieQQorWX(@Query("userId") String userId, @Query("type") String type);
    /**
     * The reply is parsed into GetUserinfoResponse without a BaseBean wrapper.
     */
    @GET("user/userById")
    Observable<GetUserinfoResponse> getUserInfoByid(@Query("id") String id);
    /**
     * The leading slash makes Retrofit resolve /demoUrl against the host root, dropping any path
     * in the base URL, unlike every other path here.
     */
    @FormUrlEncoded
    @POST("/demoUrl")
    Observable<Object> systemVersion(@Field("key1") String key1, @Field("key2") String key2);

    @GET("version/selectVersions")
    Observable<BaseBean<List<VersionBean>>> getVersionInfo(@Query("type") String type);

    /**
     * getMyTicket and electTicket take the same orderId and userId pair but read meTicket and
     * meETicket, parsing into Coupon and ETicket respectively.
     */
    @GET("meetingdetails/meTicket")
    Observable<BaseBean<Coupon>> getMyTicket(@Query("orderId") String orderId,@Query("userId") String userId);
    @GET("meetingdetails/meETicket")
    Observable<BaseBean<ETicket>> electTicket(@Query("orderId") String orderId,@Query("userId") String userId);
    @GET("history/history/list")
    Observable<BaseBean<MeetingShowConditions>> getHistoryScanList(@QueryMap Map<String, Object> params);
    /**
     * The data is a list of the nested SiteListBean.SiteListDataBean type, not the SiteListBean
     * wrapper that the place listings return.
     */
    @GET("place/findHistoryList")
    Observable<BaseBean<List<SiteListBean.SiteListDataBean>>> getHistoryScanLists(@QueryMap Map<String, Object> params);
    @GET("timerShaft/timerShaft")
    Observable<BaseBean<MainTimeShaftResponseBean>> getTimeShaftForMainPage(@QueryMap Map<String,Object> params);

    /**
     * The timerShaft calls take a free-form map. getMsg returns MainMsgResponseBean, while both
     * timeline reads return MainTimeShaftResponseBean.
     */
    @GET("timerShaft/getMsg")
    Observable<BaseBean<MainMsgResponseBean>> getMyMsgForMainPage(@QueryMap Map<String,Object> params);
    @GET("timerShaft/timerShaft/byCalendar")
    Observable<BaseBean<MainTimeShaftResponseBean>> getTimeShaftByCalendarForMainPage(@QueryMap Map<String,Object> params);
    /**
     * PATCH with only a userId query, so the body is empty.
     */
    @PATCH("msg/tagHasBeenRead")
    Observable<BaseBean<String>> setAllMsgReadedForMainPage(@Query("userId")String userId);
    /**
     * setMyIntrest sends the user under the query name user, while getMyIntrest below reads with
     * userId. The names differ on the wire.
     */
    @POST("meetingdetails/meetingdetails/interested")
    Observable<BaseBean<String>> setMyIntrest(@Query("content")String keyword,@Query("user")String userId);
    @GET("meetingdetails/meetingdetails/interested")
    Observable<BaseBean<List<String>>> getMyIntrest(@Query("userId")String userId);

    @GET("common/findStartPage")
    Observable<BaseBean<TblStartPage>> getBanner(@Query("userId")String userId);
    /**
     * The recommend calls take maps that Retrofit copies into the query string. Each map must hold
     * no null values.
     */
    @GET("recommend/baseListAndroidNew")
    Observable<BaseBean<MainRecommendResponseBean>> getMainRecommandList(@QueryMap Map<String,Object> map);
    @GET("recommend/getListByMenu")
    Observable<BaseBean<MainAttentionResponseBean>> getMainFilgrateList(@QueryMap Map<String,Object> params);

    @GET("recommend/getDynamic")
    Observable<BaseBean<MainAttentionResponseBean>> getMainAttentionList(@QueryMap Map<String,Object> params);
    @GET("recommend/getDynamicById")
    Observable<BaseBean<MainAttentionResponseBean>> getMainAttentionListById(@QueryMap Map<String,Object> params);
    @GET("recommend/search")
    Observable<BaseBean<MainAttentionResponseBean>> getMainSearchList(@QueryMap Map<String,Object> params);

    @GET("recommend/getMyFollow")
    Observable<BaseBean<MainMyFollowBean>> getMainMyFollow(@QueryMap Map<String,Object> map);
    /**
     * Three methods bind recommend/findRecommendById and differ only in the response bean:
     * MainPageDetailDataBean, MainDetailDataBean or GuestAndPartnerBean.
     */
    @GET("recommend/findRecommendById")
    Observable<BaseBean<MainPageDetailDataBean>> getMainPageDetailDataById(@QueryMap Map<String,Object> map);

    @GET("recommend/findRecommendById")
    Observable<BaseBean<MainDetailDataBean>> getMainDetailDataById(@QueryMap Map<String,Object> map);
    @GET("recommend/findRecommendById")
    Observable<BaseBean<GuestAndPartnerBean>> getMainGuestAndPartnerDetailDataById(@QueryMap Map<String,Object> map);

    @GET("meetingdetails/meetingdetails/joinhistory")
    Observable<BaseBean<HistoryJoinBean>> getHistoryJoinList(@QueryMap Map<String,Object> map);
    /**
     * The added joins are posted as a list body, and the reply returns a list of the same element
     * type.
     */
    @POST("meetingdetails/meetingdetails/addmeetingticketjoin")
    Observable<BaseBean<List<MeetingTicketJoin>>> addHistoryJoin(@Body List<MeetingTicketJoin>  joinBean);
    @HTTP(method = "DELETE", path = "meetingdetails/meetingdetails/delmeetingticketjoin", hasBody = true)
    Observable<BaseBean<List<MeetingTicketJoin>>> deleteHistoryJoin(@Body List<String> ids);
    @GET("meetingdetails/meetingdetails/getInvitationQRcode")
    Observable<BaseBean<String>> getInvitationQRcode(@Query("mdId") String mdId);

    /**
     * Applicant history uses one path twice: a POST with a list body to save entries and a GET by
     * userId to read them.
     */
    @POST("ordermeeting/ordermeeting/history")
    Observable<BaseBean<String>> addApplyPeoToServer(@Body List<OrderPersonHistory> applyPeopleInfos);

    @GET("ordermeeting/ordermeeting/history")
    Observable<BaseBean<List<OrderPersonHistory>>> getApplyHistoryList(@Query("userId") String userId);

    @POST("meetingdetails/meetingdetails/addorderpersonhistory")
    Observable<BaseBean<List<ApplyPeopleInfo>>> addorderpersonhistory(@Body List<ApplyPeopleInfo>  joinBean);
    /**
     * The myMeeting calls all key on mdId. The first reads the manage view, echo returns a
     * MeetAllResponse copy, and the delete uses a plain DELETE with a query.
     */
    @GET("myMeeting/myMeeting")
    Observable<BaseBean<MeetManage>> meetManageForid(@Query("mdId") String mdId);
    @GET("myMeeting/myMeeting/echo")
    Observable<BaseBean<MeetAllResponse>> copyThisMeeting(@Query("mdId") String mdId);
    @DELETE("myMeeting/deleteMeetingDetailsById")
    Observable<BaseBean<String>> deleteMeet(@Query("mdId") String mdId);
    /**
     * Another DELETE carrying a list of ids as a converter-serialized body.
     */
    @HTTP(method = "DELETE", path = "meetingdetails/ordermeeting/deletehistory", hasBody = true)
    Observable<BaseBean<String>> deletehistory(@Body List<String> ids);

    /**
     * Both share calls are GETs that put the map entries into the query string.
     */
    @GET("share/getMeetShareImage")
    Observable<BaseBean<ShareResponse>> getShareImage(@QueryMap Map<String, Object> params);

    @GET("share/insertShare")
    Observable<BaseBean<String>> shareTo(@QueryMap Map<String, Object> params);

    /**
     * The comment text and its other fields come from the map and are placed in the URL of this
     * POST, not in a body.
     */
    @POST("meetingcomment/meetingcomment")
    Observable<BaseBean<MeetingCommentShow>> commentPublish(@QueryMap Map<String, Object> params);

    @GET("meetingcomment/meetingcomment")
    Observable<BaseBean<MeetingCommentShow>> getCommentList(@QueryMap Map<String, Object> params);
    /**
     * getGoodorRecoverList and getGoodorRecoverListForPlace are identical in path, parameters and
     * response. Only the Java name differs.
     */
    @GET("reCollection/reCollectionCtx")
    Observable<BaseBean<CoverBean>> getGoodorRecoverList(@QueryMap Map<String, Object> params);
    @GET("reCollection/reCollectionCtx")
    Observable<BaseBean<CoverBean>> getGoodorRecoverListForPlace(@QueryMap Map<String, Object> params);
    /**
     * The Expand variant POSTs to a different path from payGoodorRecover but takes the same kind
     * of query map.
     */
    @POST("reCollection/reCollectionExpand")
    Observable<BaseBean<String>> payGoodorRecoverExpand(@QueryMap Map<String, Object> params);

    @POST("reCollection/reCollection")
    Observable<BaseBean<String>> payGoodorRecover(@QueryMap Map<String, Object> params);

    /**
     * The first argument is sent as userId and the second as target.
     */
    @DELETE("reCollection/reCollection")
    Observable<BaseBean<String>> cancelGoodorRecover(@Query("userId") String userId, @Query("target") String target);

    /**
     * Parses into CollectionBean from the Android-specific listing path.
     */
    @GET("reCollection/findCollectionListByAndroid")
    Observable<BaseBean<CollectionBean>> getMyCollection(@QueryMap Map<String, Object> params);

    @GET("share/selectShareMeetInfos")
    Observable<BaseBean<ShareMeetBean>> getMeetShareList(@QueryMap Map<String, Object> params);
    @GET("history/selectMeetBrowse")
    Observable<BaseBean<MeetHistoryBean>> getMeetScanHistoryList(@QueryMap Map<String, Object> params);
    /**
     * Authorizers are added by a list body here and removed by deleteAccredit using a query map.
     * The place variants later follow the same pattern.
     */
    @POST("myMeeting/addMeetingAuthorizer")
    Observable<BaseBean<String>> addAccredit(@Body List<AccreditBean> accreditBeans);
    /**
     * getUserPublishInfo and getInfo both return BaseBean<PersonDetail>, one keyed by userId and
     * the other by a query map.
     */
    @GET("publish/getPublishNum")
    Observable<BaseBean<PersonDetail>> getUserPublishInfo(@Query("userId") String userId);

    @GET("myMeeting/myMeeting/me")
    Observable<BaseBean<PersonDetail>> getInfo(@QueryMap Map<String, Object> params);

    /**
     * Returns BaseBean<PersonDetail> for a DELETE of one history id.
     */
    @DELETE("history/history")
    Observable<BaseBean<PersonDetail>> deleteBrowse(@Query("id") String id);
    @GET("myMeeting/queryAuthorizer")
    Observable<BaseBean<List<AccreditBean>>> getAccreditList(@QueryMap Map<String, Object> params);
    /**
     * A DELETE whose selection comes entirely from the query map.
     */
    @DELETE("myMeeting/deleteAuthorizer")
    Observable<BaseBean<String>> deleteAccredit(@QueryMap Map<String, Object> params);
    @GET("myMeeting/queryCreditManagement")
    Observable<BaseBean<MeetIncomeBean>> getMeetIncomeList(@QueryMap Map<String, Object> params);
    @GET("myMeeting/myMeeting/myCoupon")
    Observable<BaseBean<MyCouponResponse>> getMyMeetingTickeList(@QueryMap Map<String, Object> params);
    /**
     * Removes by type through a query map, whereas cancelGoodorRecover uses the two fixed queries
     * userId and target.
     */
    @DELETE("reCollection/reCollectionByType")
    Observable<BaseBean<String>> cancelGoodorRecoverNew(@QueryMap Map<String, Object> params);
    /**
     * refollow/follow is read by GET, written by POST and removed by DELETE. getAttentionLists
     * further down reads the same GET path into AttentionPlaceResponse.
     */
    @GET("refollow/follow")
    Observable<BaseBean<MyFollowList>> getAttentionList(@QueryMap Map<String, Object> params);
    @POST("refollow/follow")
    Observable<BaseBean<String>> payAttention(@QueryMap Map<String, Object> params);
    @DELETE("refollow/follow")
    Observable<BaseBean<String>> cancelPayAttention(@Query("userId") String userId, @Query("target") String target);
    @GET("refollow/follow/fans")
    Observable<BaseBean<MyFensList>> getMyFansList(@QueryMap Map<String, Object> params);
    /**
     * Two ids are sent, meId and userId, and the relation between them is returned as
     * FollowDetail.
     */
    @GET("refollow/follow/isFollowDetail")
    Observable<BaseBean<FollowDetail>> getFollowDetail(@Query("meId") String meId, @Query("userId") String userId);

    @GET("myMeeting/myMeeting/list")
    Observable<BaseBean<MyMeetingShow>> getMeetManageList(@QueryMap Map<String, Object> params);

    /**
     * type is a String here, while the enterprise list calls below send type as an int.
     */
    @GET("meetingdetailsEnter/baseData")
    Observable<BaseBean<InvateBasedata>> getbaseData(@Query("userId")String  userId,@Query("mdId")String mdId,@Query("type") String type);

    /**
     * The group is created by a PUT with a JSON map body and renamed by a form-encoded PATCH to
     * the same path.
     */
    @PUT("meetingdetailsEnter/firmMeetingGroup")
    Observable<BaseBean<InvateBasedata>> addMeetingGroup(@Body Map<String, Object> params);
    @FormUrlEncoded
    @PATCH("meetingdetailsEnter/firmMeetingGroup")
    Observable<BaseBean<Object>> editgroupname(@Field("id")String  groupId,@Field("groupName")String groupName,@Field("createPerson") String createPerson);
    /**
     * The AddGroupMember body is serialized by the converter. The reply is the nested
     * MemberListBean list.
     */
    @PUT("meetingdetailsEnter/addGroupMembers")
    Observable<BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>>> addGroupMembers(@Body AddGroupMember bean );
    /**
     * A DELETE on the addGroupMembers path, which the PUT above also uses. The verb alone
     * separates removing groups from adding members.
     */
    @HTTP(method = "DELETE", path = "meetingdetailsEnter/addGroupMembers", hasBody = true)
    Observable<BaseBean<Object>> removeGroup(@Body List<String> id );
    /**
     * Takes a list of AddGroupMember objects as the DELETE body, unlike removeGroup, which takes a
     * list of ids.
     */
    @HTTP(method = "DELETE", path = "meetingdetailsEnter/removeGroupMembers", hasBody = true)
    Observable<BaseBean<Object>> removeGroupMembers(@Body List<AddGroupMember> members );

    /**
     * firmMeetingInviter is bound by PUT (add from a contact list), GET (read by userId and mdId)
     * and DELETE (ids as a body).
     */
    @PUT("meetingdetailsEnter/firmMeetingInviter")
    Observable<BaseBean<Object>> firmMeetingInviter(@Body List<PushserverContactEntity> bean );
    @GET("meetingdetailsEnter/firmMeetingInviter")
    Observable<BaseBean<List<ContectPersonBean>>> getMeetingInviter(@Query("userId")String  userId,@Query("mdId")String  mdId);
    @HTTP(method = "DELETE", path = "meetingdetailsEnter/firmMeetingInviter", hasBody = true)
    Observable<BaseBean<Object>> deleteInviterByid(@Body List<String> id );
    @GET("meetingdetailsEnter/getJoinDetail")
    Observable<BaseBean<EnterpriseMeetnotification>> getJoinDetail(@Query("firmId")String  firmId);
    /**
     * Deletion is a POST to a deleteMeeting path with mdId as a form field, not an HTTP DELETE.
     */
    @FormUrlEncoded
    @POST("meetingdetailsEnter/deleteMeeting")
    Observable<BaseBean<Object>> deleteMeeting(@Field("mdId") String mdId);
    /**
     * meetingdetails/meetingdetails is POSTed here, PATCHed by reeditForFirststage and DELETEd
     * with a form body by deleteGrabageForFirst. The verb picks the action.
     */
    @FormUrlEncoded
    @POST("meetingdetails/meetingdetails")
    Observable<BaseBean<String>> firstStage(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @PATCH("meetingdetails/meetingdetails")
    Observable<Object> reeditForFirststage(@FieldMap Map<String, Object> params);
    /**
     * The parameter is named after its element type. Inside the method signature, MeCompanyBean
     * refers to the list.
     */
    @POST("meetingdetails/meCompanyCtx")
    Observable<BaseBean<Object>> addLadyOrPartner(@Body List<MeCompanyBean> MeCompanyBean);
    @POST("meetingdetails/addMeCompanyFile")
    Observable<BaseBean<Object>> addLadyOrPartnerPicsExtra(@Body List<MeetFile> meetFiles);
    /**
     * setMylocation and setCustomecompany both post a CompanyType body but to companyTypeCtx and
     * companyType respectively.
     */
    @POST("meetingdetails/companyTypeCtx")
    Observable<BaseBean<String>> setMylocation(@Body CompanyType companyType);
    @POST("meetingdetails/companyType")
    Observable<BaseBean<String>> setCustomecompany(@Body CompanyType companyType);
    @DELETE("meetingdetails/companyType")
    Observable<BaseBean<String>> deletehomeCompany(@Query("companyTypeId") String companyTypeId);
    @POST("meetingdetails/meetingSituation")
    Observable<BaseBean<String>> setMeetDetail(@Body ContentBean contentBean);

    @HTTP(method = "DELETE", path = "meetingdetails/meetingSituation", hasBody = true)
    @FormUrlEncoded
    Observable<Object> deleteMeetIndus(@Field("meetingSituationId") String meetingSituationId);

    @POST("meetingdetailsEnter/sourcePlusEnter")
    Observable<BaseBean<String>> enterprisemeetFileUpload(@Body List<MeetFile> meetFiles);

    /**
     * The Map body becomes a JSON object via the converter, and the reply is parsed as
     * Addenterprise.
     */
    @POST("meetingdetailsEnter/addEnterpriseMeet")
    Observable<BaseBean<Addenterprise>> addEnterpriseMeet(@Body Map<String, Object> params);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);
    /**
     * Identical in signature and behaviour to download; only the Java name differs.
     */
    @GET
    @Streaming
    Call<ResponseBody> updateJpushAvatar(@Url String url);

    @POST("meetingdetails/meetingdetailskeyword")
    Observable<BaseBean<MeetingDetailsKeyword>> setMeetKeyword(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter phone is sent as mobile. The request is a POST with query values only and
     * an empty body.
     */
    @POST("meetingdetails/meetingdetails/contact")
    Observable<BaseBean<String>> setMeetConstruct(@Query("mdId")String mdId,@Query("mobile") String phone);
    @GET("ordermeeting/ordermeeting/ticket")
    Observable<BaseBean<List<MeetingTicket>>> getTicketListICanBuyList(@Query("mobile") String mobile,@Query("mdId") String mdId);
    @DELETE("meetingdetails/meTicket")
    Observable<BaseBean<String>> deleteTicket(@Query("meTicketId") String meTicketId);
    /**
     * This path is bound again by findRefreshMeetByMdIdMeetFragment, which parses the reply into
     * Enterpager.MeetingShowListEnterBean instead of EnterprisemeetDetial.
     */
    @GET("meetingdetailsEnter/findRefreshMeetByMdId")
    Observable<BaseBean<EnterprisemeetDetial>> findRefreshMeetByMdId(@Query("mdId") String mdId);
    @GET("meetingdetailsEnter/share")
    Observable<BaseBean<EnterpriseShare>> enterpriseshare(@Query("mdId") String mdId);

    /**
     * The Invitation object is sent as a PUT body.
     */
    @PUT("meetingdetailsEnter/sendInvitations")
    Observable<BaseBean<Object>> sendInvitations(@Body Invitation bean );

    @GET("meetingdetailsEnter/findEnterSignInfoByMdId")
    Observable<BaseBean<EnterpriseSign>> findEnterSignInfoByMdId(@Query("mdId")String  mdId);
    /**
     * The ints nowPage and pageSize are always sent, since primitives cannot be null. A zero value
     * goes out as 0.
     */
    @GET("meetingdetailsEnter/findEnterSignInfoByPage")
    Observable<BaseBean<SignHistory>> findEnterSignInfoByPage(@Query("nowPage")int  nowPage,@Query("pageSize")int  pageSize,@Query("mdId")String  mdId,@Query("userId")String  userId);

    /**
     * The parameter order here is userId, mdId, type, nowPage, pageSize, which differs from
     * findBuyRecordPage and the sign-page calls. Positional call sites must follow each signature.
     */
    @GET("meetingdetailsEnter/findInviteRecordPage")
    Observable<BaseBean<List<Invatehistory>>> findInviteRecordPage(@Query("userId")String  userId,@Query("mdId")String  mdId,@Query("type")String  type,@Query("nowPage")int  nowPage,@Query("pageSize")int  pageSize);
    @GET("meetingdetailsEnter/findInvitations")
    Observable<BaseBean<List<Invatehistory>>> findInvitations(@Query("userId")String  userId,@Query("mdId")String  mdId,@Query("type")String  type);

    /**
     * A lookup done as a form POST with userId as the only field.
     */
    @FormUrlEncoded
    @POST("meetingdetailsEnter/findMeetInfoByUser")
    Observable<BaseBean<MeetInfoUserBean>> findMeetInfoByUser(@Field("userId")String userId);

    @FormUrlEncoded
    @POST("meetingdetailsEnter/findMeetDetailsEnterById")
    Observable<BaseBean<MeetinfoBean>> findMeetDetailsEnterById(@Field("userId")String userId,@Field("mdId")String mdId);

    /**
     * Streams a PDF selected by signCode. The caller owns the ResponseBody and must close it after
     * reading.
     */
    @GET("meetingdetailsSign/genarateSignPdf")
    @Streaming
    Call<ResponseBody> downloadSignPdf(@Query("signCode") String signCode);


    /**
     * Same streaming contract as downloadSignPdf but keyed by mdId and read from a different path.
     */
    @GET("meetingdetailsSign/genarateSignPdfEnter")
    @Streaming
    Call<ResponseBody> genarateSignPdfEnter(@Query("mdId") String mdId);

    /**
     * Generates a sign code with a POST whose data sits wholly in the URL query.
     */
    @POST("meetingdetailsSign/generateSignCode")
    Observable<BaseBean<MeetingDetailsSign>> genarateIndustrySign(@QueryMap Map<String, Object> params);

    /**
     * Takes four parameters in the order userId, mdId, nowPage, pageSize, with no type.
     */
    @GET("meetingdetailsEnter/findBuyRecordPage")
    Observable<BaseBean<List<Invatehistory>>> findBuyRecordPage(@Query("userId")String userId, @Query("mdId")String mdId, @Query("nowPage")int nowPage, @Query("pageSize")int pageSize);

    @GET("meetingdetailsEnter/findIsHaveEnterMeet")
    Observable<BaseBean<HaveEnterMeet>> findIsHaveEnterMeet(@Query("userId")String userId);

    /**
     * The Java parameter phone is sent as mobile, alongside meetingId.
     */
    @GET("ordermeeting/findSignUpDetailById")
    Observable<BaseBean<EnrollDetail>> getEnrollDetail(@Query("meetingId")String meetingId, @Query("mobile")String phone);
    @GET("meetingdetailsEnter/findMeetingFileByMdId")
    Observable<BaseBean<List<MeetFile>>> findMeetingFileByMdId(@Query("mdId") String mdId);

    @GET("meetingdetails/meetingdetailsListByCollectionCtx")
    Observable<BaseBean<MeetingShowConditions>> getAttentionOrLoveMeetList(@QueryMap Map<String, Object> params);

    /**
     * ticketReceipt and applyManage both parse into ApplyResponse from different ordermeeting
     * paths.
     */
    @GET("ordermeeting/ticketReceipt")
    Observable<BaseBean<ApplyResponse>> ticketReceipt(@QueryMap Map<String, Object> params);

    /**
     * The confirm step is a GET, while cancelPcQrcodeLogin below is a body-less POST. Both send
     * userId as a query.
     */
    @GET("user/confirmQRCodeLogin")
    Observable<BaseBean<String>> pcQrcodeLogin(@Query("userId") String userId);

    /**
     * Parses into BaseBeanData, a non-generic wrapper, unlike the BaseBean<T> used almost
     * everywhere else.
     */
    @GET("user/findUserAuthInfo")
    Observable<BaseBeanData> findUserAuthInfo(@Query("userId") String userId);
    /**
     * Apply settings are written as one ApplySetBean body, but read back by meetingId as a list of
     * ApplySet.
     */
    @POST("meetingdetails/addMeetingSetting")
    Observable<BaseBean<String>> addApplySet(@Body ApplySetBean applySetBean);

    @GET("meetingdetails/findMeetingSetting")
    Observable<BaseBean<List<ApplySet>>> getApplySet(@Query("meetingId") String meetingId);

    @POST("user/cancelQRCodeLogin")
    Observable<BaseBean<String>> cancelPcQrcodeLogin(@Query("userId") String userId);
    @GET("refollow/follow")
    Observable<BaseBean<AttentionPlaceResponse>> getAttentionLists(@QueryMap Map<String, Object> params);
    /**
     * The myPlace calls mirror the meeting ones: authorizers added by list body, listed by placeId
     * and removed by query map.
     */
    @GET("myPlace/myPlace")
    Observable<BaseBean<PlaceManage>> placeManageForId(@Query("placeId") String placeId);
    @POST("myPlace/addPlaceAuthorizer")
    Observable<BaseBean<String>> addPlaceAccredit(@Body List<AccreditBean> accreditBeans);
    @GET("myPlace/queryPlaceAuthorizer")
    Observable<BaseBean<List<AccreditBean>>> getPlaceAccreditList(@Query("placeId") String placeId);
    @DELETE("myPlace/delectePlaceAuthorizer")
    Observable<BaseBean<String>> deletePlaceAccredit(@QueryMap Map<String, Object> params);
    /**
     * The income, deal and deal-detail reads each copy their map into the query string and parse
     * into PlaceIncomeBean, a PlaceDealBean list and PlaceMeetRoomDealResult.
     */
    @GET("myPlace/queryIncomeSum")
    Observable<BaseBean<PlaceIncomeBean>> getPlaceIncomeList(@QueryMap Map<String, Object> params);
    @GET("myPlace/queryTransactionMeetingRoom")
    Observable<BaseBean<List<PlaceDealBean>>> getPlaceDealList(@QueryMap Map<String, Object> params);
    @GET("myPlace/queryTransactionMeetingRoomDetail")
    Observable<BaseBean<PlaceMeetRoomDealResult>> getPlaceMeetRommDealList(@QueryMap Map<String, Object> params);
    @GET("place/getMeetManager")
    Observable<BaseBean<PlaceMeetManagerBean>> getPlaceMeetManagerList(@QueryMap Map<String, Object> params);
    /**
     * queryBrowseNew and queryShare both return PlaceScanBean, so one bean serves both browse and
     * share history.
     */
    @GET("myPlace/queryBrowseNew")
    Observable<BaseBean<PlaceScanBean>> getPlaceScanHistoryList(@QueryMap Map<String, Object> params);
    @GET("myPlace/queryShare")
    Observable<BaseBean<PlaceScanBean>> getPlaceShareList(@QueryMap Map<String, Object> params);
    /**
     * The refund request is a POST whose map goes into the URL.
     */
    @POST("meetingroom/order/applyRefund")
    Observable<BaseBean<String>> refundPlace(@QueryMap Map<String, Object> params);
    @GET("meetingdetailsEnter/findRefreshMeetByMdId")
    Observable<BaseBean<Enterpager.MeetingShowListEnterBean>> findRefreshMeetByMdIdMeetFragment(@Query("mdId") String mdId);
    /**
     * Venue payment posts PayBean to placeCtx/pay. As with orderPay/Pay, the method chosen fixes
     * whether the reply parses as AliBean or WXBean.
     */
    @POST("placeCtx/pay")
    Observable<BaseBean<AliBean>> alipayPlace(@Body PayBean payBean);
    @POST("placeCtx/pay")
    Observable<BaseBean<WXBean>> wxpayPlace(@Body PayBean payBean);
    /**
     * This method and meetingdetailsListEnterPageTwo take identical parameters in the same order.
     * They differ only in path, one having the AndOneMeeting suffix.
     */
    @GET("meetingdetailsEnter/meetingdetailsListEnterPageAndOneMeeting")
    Observable<BaseBean<Enterpager>> meetingdetailsListEnterPage(@Query("userId")String userId, @Query("nowPage")int nowPage, @Query("pageSize")int pageSize, @Query("type")int type,@Query("mdId") String mdId);
    @GET("meetingdetailsEnter/meetingdetailsListEnterPage")
    Observable<BaseBean<Enterpager>> meetingdetailsListEnterPageTwo(@Query("userId") String userId, @Query("nowPage")int nowPage, @Query("pageSize") int pageSize, @Query("type") int type, @Query("mdId") String mdId);
    /**
     * Parameters go in the order nowPage, pageSize, userId, theme, which is unlike the
     * userId-first order of the list calls above.
     */
    @GET("meetingdetailsEnter/meetingdetailsListEnterSearch")
    Observable<BaseBean<EnterprisemeetSearch>> meetingdetailsListEnterSearch(@Query("nowPage")int nowPage, @Query("pageSize")int pageSize, @Query("userId") String userId, @Query("theme") String theme);

    /**
     * A form POST carrying mdId, parsed into MeetTable.
     */
    @POST("meetingdetailsSign/findSignPdfInfo")
    @FormUrlEncoded
    Observable<BaseBean<MeetTable>> findSignPdfInfo(@Field("mdId") String mdId);
    /**
     * Uses the same parameter order as findEnterSignInfoByPage but a different path and the
     * industry sign data.
     */
    @GET("meetingdetailsSign/findSignInfoByPage")
    Observable<BaseBean<SignHistory>> findIndustrySignInfoByPage(@Query("nowPage") int nowPage, @Query("pageSize") int pageSize, @Query("mdId") String mdId, @Query("userId") String userId);
    /**
     * Both Excel calls take a query map and return a MeetFile. getSigninfo below sends mdId under
     * the name meetingId.
     */
    @GET("excel/signMeeting")
    Observable<BaseBean<MeetFile>> getSigninfoDetail(@QueryMap Map<String, Object> params);
    @GET("excel/signReceipt")
    Observable<BaseBean<MeetFile>> getReceiptDetail(@QueryMap Map<String, Object> params);
    @GET("excel/selectIsHaveSignExcel")
    Observable<BaseBean<SigninInfo>> getSigninfo(@Query("meetingId") String mdId);


    // 搜索
    @GET("meetingdetails/meetingdetailsListByName")
    Observable<BaseBean<MeetingShowConditions>> searchMeet(@QueryMap Map<String, Object> params);

    /**
     * The place list calls take a query map and parse into SiteListBean. The bare place path
     * serves the general list.
     */
    @GET("place/getPlaceByPageManagerContro")
    Observable<BaseBean<SiteListBean>> getSiteListAboutMe(@QueryMap Map<String, Object> params);

    @GET("place")
    Observable<BaseBean<SiteListBean>> getSiteList(@QueryMap Map<String, Object> params);

    @GET("region/code")
    Observable<BaseBean<List<LocationCodeBean>>> getSiteRegionCode(@QueryMap Map<String, Object> params);

    /**
     * These two take no parameters, and both parse into an ArrayList of PlaceTypeBean.
     */
    @GET("place/type")
    Observable<BaseBean<ArrayList<PlaceTypeBean>>> getSiteType();

    @GET("place/feature")
    Observable<BaseBean<ArrayList<PlaceTypeBean>>> getSiteFeatrue();

    @GET("place/getPlacesByMdId")
    Observable<BaseBean<SiteListBean>> getRecommanPlaceList(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter num is sent as tNum. The data is a list of Sao entries.
     */
    @GET("ordermeeting/ordermeeting/saoPerson")
    Observable<BaseBean<List<Sao>>> searchApplyPeople(@Query("tNum") String num, @Query("mdId") String mdId);

    /**
     * A PATCH with only query values, so the body is empty. It returns one Sao for the checked
     * tNum.
     */
    @PATCH("ordermeeting/ordermeeting/sao")
    Observable<BaseBean<Sao>> ticketCheck(@Query("userId") String userId, @Query("mdId") String mdId, @Query("tNum") String tNum);

    /**
     * Reads one Sao by tNum and mdId with a GET instead of changing it.
     */
    @GET("ordermeeting/ordermeeting/saoInfo")
    Observable<BaseBean<Sao>> getTicketCheckInfo(@Query("tNum") String num, @Query("mdId") String mdId);

    /**
     * The check list comes from a query map and parses into MeetingSao.
     */
    @GET("ordermeeting/ordermeeting/saoList")
    Observable<BaseBean<MeetingSao>> ticketCheckList(@QueryMap Map<String, Object> params);

    /**
     * A form POST in which the int joinStatus is always written, since it cannot be null. The
     * reply parses as MeetnotificBean.
     */
    @POST("meetingdetailsEnter/affirmJoinFirmMeeting")
    @FormUrlEncoded
    Observable<BaseBean<MeetnotificBean>> affirmJoinFirmMeeting(@Field("id") String id, @Field("userId") String userId, @Field("joinStatus") int joinStatus);

    /**
     * A POST with all criteria in the URL, returning a list of MeetingDetailsSign.
     */
    @POST("meetingdetailsSign/findMeetingDetailsSign")
    Observable<BaseBean<List<MeetingDetailsSign>>> industrySign(@QueryMap Map<String, Object> params);

}
