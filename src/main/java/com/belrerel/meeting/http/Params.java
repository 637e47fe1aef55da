/*
 * Collects the string keys shared by request code, response parsing and local storage, plus the
 * success code. The token interceptor uses these same keys to remove and rewrite stored session
 * values. Changing a key's text therefore orphans anything already saved under the old one.
 */
package com.belrerel.meeting.http;

public class Params {
    //手机号
    public static final String PHONE = "phone";
    //密码
    public static final String PASSWORD = "password";
    //真实姓名
    public static final String NAME = "name";
    // 设备 "android" or "ios"
    public static final String DEVICE = "device";
    public static final String USER_HEAD_IMG = "USER_HEAD_IMG";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_COMPANY = "user_company";
    public static final String USER_SEX = "user_sex";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_TECHNICAL = "user_technical";


    public static final String TIME_STAMP = "timeStamp";
    //令牌有效期
    public static final String ACCESS_TOKEN_TIMRSTR = "access_token_timestr";
    //刷新令牌有效期
    public static final String REFRESH_TOKRN_TIMESTR = "refresh_token_timestr";
    /**
     * Removed from storage along with the tokens and user id when a token refresh ends the
     * session.
     */
    public static final String IS_LAND = "isLand";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_ID_ALL = "ORDER_ID_ALL";
    public static final String ORDER_STATUS = "ORDER_STATUS";
    public static final String GOODS_HEAD = "GOODS_HEAD";
    public static final String GOODS_END_TIME = "GOODS_END_TIME";


    public static final String MOBILE_OSTYPE="osType";
    public static final String USER_ID="userId";
    /**
     * Storage key for the access token; the interceptor overwrites it with each refreshed token.
     */
    public static final String TOKEN="accessToken";
    public static final String PUSHTOKEN="pushToken";
    /**
     * Storage key for the refresh token, replaced on every successful refresh.
     */
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String OUT_USER_CODE = "outUserCode";
    public static final String VERSION_NUMBER = "versionNumber";
    public static final String REQUEST_ADDRESS_ID = "address_id";
    public static final String MEMBER_STATE = "member_state";


    public static final String QQ_NICKNAME = "qq_nickname";
    public static final String QQ_IMGURL = "qq_imgurl";
    public static final String WX_NICKNAME = "wx_nickname";
    public static final String WX_IMGURL = "wx_imgurl";
    public static final String PWD_TRADE = "pwd_trade";
    public static final String PWD_LOGIN = "pwd_login" ;
    public static final String WECHTA_CODE = "WECHTA_CODE" ;
    public static final String WECHTA_SHARE = "WECHTA_SHARE" ;
    public static final String PUSH_RECEIVE_CONTENT = "receive_content" ;
    /**
     * Not final, unlike its neighbours, so code can reassign this key at runtime.
     */
    public static String ISFIRST_INTOMEET="isFirstIntoMeet";



    public static final String MESSAGE_IS_READ="IS_READ";
    public static final String IS_WECHTA_BIND_LOGIN="IS_WECHTA_BIND_LOGIN";

    //返回码标识
    public static final String RES_CODE = "code";
    /**
     * Field name under which a response carries its payload, read alongside RES_CODE.
     */
    public static final String RES_DATA = "result";
    //返回码(0：成功，其他表示失败)
    public static final int RES_SUCCEED = 0;
    /**
     * Also used as the intent extra name when the interceptor opens the login screen.
     */
    public static final String TYPE = "type";
    //登录类型
    public static final String LOGIN_TYPE = "login_type";

    public static final int REQUEST_COD=66;
}
