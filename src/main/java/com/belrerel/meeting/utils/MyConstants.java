/*
 * Shared constants for the app, declared as interface fields, so each one is implicitly public
 * static final and is read as MyConstants.NAME. They fall into groups: event tags (the RXBUS_
 * names), SharedPreferences keys, Intent extra keys and values, activity and permission request
 * codes, storage paths, push-message types and invitation types. Only the literal text or number
 * reaches prefs, Intents and pushes, so renaming a constant is harmless, but editing a literal
 * changes what sender and receiver must agree on. Several constants share one literal, so at
 * runtime they cannot be told apart.
 */
package com.belrerel.meeting.utils;

// SharedPreferences Keys Key键值以及一些静态字段

public interface MyConstants {


    //---------------------标识符-----------------------
    String RXBUS_KEY_PROJCT_CONTACT = "contact";//项目联系人界面
    String RXBUS_KEY_PROJCT_CIRCULAR = "circular";//项目圈子界面
    String RXBUS_KEY_PROJCT_IMG = "projectImg";//项目照片集界面
    /**
     * Each RXBUS_ tag is compared by its text, so two tags with equal literals would reach the
     * same listeners; the ones here are all different.
     */
    String RXBUS_KEY_PROJCT_DETAIL_INFO = "projectDetailInfo";
    String RXBUS_KEY_PROJCT_FILE = "projectFile";//项目文件界面
    String RXBUS_KEY_DELETE_REFRESH_PROJECT = "delete_refresh_project";//删除项目后刷新主页项目列表
    String RXBUS_KEY_SWICH_PROJECT = "swichproject";
    String RXKEY_REFRESH_NEWMESSAGELIST = "refresh_newmessagelist";
    String REFRESH_CHATSHOW = "refreshChatShow";//刷新

    /**
     * Shares "joinproject" with PROJECT_INVITE_JOIN_PUSH_SUPERIOR, so a check against either
     * constant also matches the other.
     */
    String STARTACTIVITY_JOIN_PROJECT = "joinproject";
    String STARTACTIVITY_LOGINDEXOFLIST = "logindexoflist";

    /**
     * Android matches a result to its request by requestCode, so codes used from the same activity
     * must differ; 0x01 and 0x2537 do.
     */
    int STARTACTIVITY_CONTACT_PERSION_CODE = 0x01;
    int STARTACTIVITY_CONTACT_PERSONCONTACT_CODE = 0x2537;

    /**
     * These come back in onRequestPermissionsResult as 2 and 3, which is how the two requests are
     * told apart.
     */
    int PERMISSINO_REQUEST_RECORD_AUDIO = 0x002;
    int PERMISSINO_REQUEST_CONTACT = 0x003;

    String STARTACTIVITY_KEY_FOROM_SEARCH = "fromsearch";

    /**
     * Only the literal travels in the Intent, so the receiving side must compare against the same
     * constant or the exact same text.
     */
    String STARTACTIVITY_VALUE_CHAT = "chat";
    String STARTACTIVITY_VALUE_CALENDAR = "calendar";
    String STARTACTIVITY_VALUE_LOHBOOK = "logbook";
    String STARTACTIVITY_VALUE_FILE = "filr";
    String STARTACTIVITY_VALUE_APPROVER = "approve";
    String STARTACTIVITY_VALUE_NOIKED = "noiked";
    String STARTACTIVITY_JOIN_PROJECT_MOBILE = "join_project_mobile";
    String STARTACTIVITY_JOIN_PROJECT_MAILID = "oin_project_mailid";
    /**
     * Bundle keys are case-sensitive, so "nAmE" is a different key from "name" or "NAME".
     */
    String STARTACTIVITY_RESULT_NAME = "nAmE";
    String STARTACTIVITY_RESULT_PHONRNUM = "num";

    String STARTACTIVITY_LOG_INFO = "logInfo";
    String STARTACTIVITY_LOG_LONGITUDE = "longitude";
    String STARTACTIVITY_LOG_URL = "url";
    String STARTACTIVITY_LOG_CREATOR = "creeator";
    String STARTACTIVITY_LOG_ID = "logid";
    String STARTACTIVITY_LOG_FILENAME = "log_filename";
    String STARTACTIVITY_LOG_FILEINFO = "logfileinfo";
    String STARTACTIVITY_LOOK_USER = "lookUser";
    String SHARE_LOG_DETAIL = "logdetail";

    /**
     * No trailing slash, so a file name appended to it needs a separator; DIYDIR_PATH below
     * already ends with one.
     */
    String WORKCHAIN_PATH = "/workchain";//文件保存默认路径
//---------------------------------------SharedPreferences key-----------------

    String SP_IS_LOGIN = "isLogin";
    String SP_USER_ID = "userId";
    String SP_USER_NAME = "userName";
    String SP_PROJECT_NAMEE = "projectName";
    String SP_LOGIN_PHONE = "loginPhone";
    /**
     * SP_STATUS and SP_PROJECT_ID share the literal "projectId", so in the same preferences file
     * they read and write one entry, and writing either replaces the other.
     */
    String SP_STATUS = "projectId";
    String SP_PROJECT_ID = "projectId";
    String SP_ORG_NAME_IN_PROJECT = "OrgNameInProject";
    String SP_DEPARTMENT_NAME_PROJECT = "DepartmentNameProject";

    /**
     * Stored under "loginPhoneNum", which is a separate entry from SP_LOGIN_PHONE's "loginPhone".
     */
    String SP_HISTORY_PHONE_NUM = "loginPhoneNum";
    String SP_PROJECT_REMARK = "projectRemark";
    String SP_CURRENT_PROJECT = "currentProject";//当前项目
    String SP_IS_SHOW_SWICH_PROOJECT = "isShowSwichProject";
    String SP_PHONE_NUM = "phonenum";

    String SP_DEFAULT_USER_ID = "detaultUserId";//默认项目
    String SP_CLICK_SORT_USER_ID = "clickSortUserId";//设置默认项目并且被点击排在第一位

    String SP_CLICK_MORE_PROJECT_ID = "clickMoreId";
    String SP_SORT_TYPE = "sortType";
    String SP_ORDER_TYPE = "orderType";
    String SP_CLCK_PROJECT_USERID = "clickProjectId";

    String SP_PROJECT_INFO = "projectInfo";
    String SP_MY_PROJECT_LIST = "myProjecList";
    /**
     * Spelled out in full rather than built from SP_MY_PROJECT_LIST, so changing that key does not
     * change this one.
     */
    String SP_MY_PROJECT_LIST_COUNT_SIZE = "myProjecList_countsize";
    String SP_JOIN_PROJECT_LIST = "joinProjecList";
    String SP_USER_DETAIL_INFO = "userInfo";
    String SP_PROJECT_SORT_TYPE = "projectSoreType";
    String SP_CACHE_PEOJECT_DATA_USERID = "cacheprojectUserId";
    String ISFIRST_LOGIN = "isfirst_login";

    //---------------------Intent Key------------------
    int INTENT_KEY_TRANSROLE = 8226;
    String INTENT_KEY_LATITUDE_AND_LONGITUDE = "position";
    String INTENT_KEY_LATITUDE_AND_LONGITUDE_AT_TIME = "current_position";
    String POSITION_POSITIONDESC = "position_positiondesc";//选择位置2
    String POSITION_KEY_LAT = "position_key_lat";
    String POSITION_KEY_LNG = "position_key_lng";
    String INTENT_KEY_POSITION_NNAME = "posutionName";//位置名字
    /**
     * Same literal "projectInfo" as INTENT_KEY_PROJECT_INFO, so putting both extras into one
     * Intent leaves only the last value. The same text is also SP_PROJECT_INFO, but prefs and
     * Intent extras are separate stores, so that overlap does not clash.
     */
    String INTENT_KEY_POSITION_INFO = "projectInfo";//地址projectInfo
    String INTENT_KEY_INPUT_TEXT = "text";
    String INTENT_KEY_MULTIMEDIA_LIST = "multimedia";
    String INTENT_KEY_ARRACHMENT_LIST = "ResultPickFILE";
    String INTENT_KEY_PROJECTID = "projectId";
    String INTENT_KEY_PROJECT_INFO = "projectInfo";
    String INTENT_KEY_FROM_WHERE = "fromWhere";
    String INTENT_KEY_TO_CREATE_PAGE = "topProectPage";

    String INTENT_KEY_PROJECT_CREATORMOBILE = "project_creatormobile";
    String INTENT_KEY_PROJECT_CREATORNAME = "project_creatorname";
    String INTENT_KEY_PROJECT_ORGID = "project_orgid";
    /**
     * "userInfo" and "userId" match SP_USER_DETAIL_INFO and SP_USER_ID, but Intent extras and
     * SharedPreferences do not share storage.
     */
    String INTENT_KEY_USER_INFO = "userInfo";
    String INTENT_KEY_USERID = "userId";
    String INTENT_KEY_FROM_SEARCH = "fromSearch";
    String INTENT_KEY_GO_CREATE_COMPANT = "goCreateCompany";
    String INTENT_RESOURCEDETAIL_FROMWHERE = "resourcedetail_fromwhere";
    String CONTACT_KEY = "contact_key";
    String CONTACT_PERPLE ="contactpeople";
    String CONTACT_CHANGEDEPARTMENT = "contact_changedepartment";

    String HEADER_PATH = "/xiangguan.yingdongkeji.com.threeti";//主要文件路径

    /**
     * Every path here begins with "/" and repeats the root in full, so it can be joined to a base
     * directory with no extra separator. Moving the root means editing each literal, because none
     * is derived from HEADER_PATH.
     */
    String IMG_PATH = "/xiangguan.yingdongkeji.com.threeti/img";//照片路径
    String FILE_PATH = "/xiangguan.yingdongkeji.com.threeti/filedown";

    String DOWN_MP3_PATH = "/xiangguan.yingdongkeji.com.threeti/mp3";//下载MP3文件路径
    String RECORDING = "/xiangguan.yingdongkeji.com.threeti/audio";//录音路径

    //-------------------------Intent Value-----------------

    String INTENT_VALUE_FROM_ADD_FRIENT = "addfriend";
    String INTENT_VALUE_FROM_CREATE_COMAPNY = "createCompany";
    String IMAGE_URL = "imageUrl";
    String FROM_ADD_PROJECT = "addproject";//来自添加项目
    String FROM_MY_PAGE = "myPage";//来自消息列表界面
    String FROM_CREATE_NEW_PROJECT = "createproject";//来自创建新项目：设置默认项目
    String FROM_CREATE_COMMPANY = "createcompany";

    String FROM_OTHER_INFO = "otherinfo";//来自其他用户个人资料
    String FROM_AGREEN_MESAGE_PAGE = "agreenCreateDeaprtment";//来自同意加入部门
    String FROM_AGREEN_CREATE_COMPANY_PAGE = "agreenCreateCompany";//来自同意创建公司及创建详情界面
    String FROM_AGREEN_CREATE_PROJECT_PAGE = "agreenCreateProject";//来自同意创建项目及创建项目设置
    //项目界面
    String FROM_EDIT_CURRENT_PROJECT = "from_edit_current_project";//编辑当前项目


    String FROM_PEOJECT_UNFINSHED = "projectUnfinshed";
    String FROM_PEOJECT_LITS_UNFINSHED = "projectlistUnfinshed";
    String FROM_PROJECT_SETTING = "projectSetting";
    String FROM_PROJECT_LOOK = "projectLook";
    String FROM_PROJECT_SETTING_PERSONAL = "projectSetting_personal";
    String FROM_PROJECT_CREATESETTING = "projectcreatesetting";
    String ACTIVITY_FROM_CURRENT_PAGE = "toCreateProectPage";//来自创建项目联系人界面
    String ACTIVITY_FROM_ROLE_MESSAGE = "rolemessage";//来自审批切换角色界面


    String SAVE_FILE = "saveFile";//源文件路径

    String ACTIVITY_PROJECT_CHAT = "activityProjectChat";//项目聊天界面
    String CHAT_PERSON = "chatperson";//选择联系人
    String CHAT_ADDPERSON = "chataddperson";//添加联系人
    String FINISH_CHATTYPE_CHANGE = "finish_chattype_change";

    String FROM_PROJECT_ISMYPROJECT = "projectsetting_smyproject";// 是否是自己的项目
    String FROM_PROJECT_CREATORID = "projectsetting_creatorid";
    String FROM_PROJECT_SETTING_CREATOR = "projectSetting_creator";
    //发布日程跟日志
    String PUBLISH_FORM_PUBLISH = "publish_form_Publish";
    String PUBLISH_FORM_EDIT = "publish_form_edit";
    String FILE_SHARING = "fileSharing";

    String SHARE_LOG = "shareLog";
    String TEXT_LOG_POSITION = "textPosition";
    String EDITTEXT_LOG_PAHE = "editlogPage";
    String APPROVEL_SELECTPERSON = "approvelSelectPerson";

    /**
     * The result codes 100 to 108, 0x70 (112) and 0xdd (221) are all distinct, so one
     * onActivityResult can dispatch on them in a single switch.
     */
    int ACTIVITY_RESULT_CODE_CONTACT_PERSION_ = 100;
    int ACTIVITY_RESULT_CODE_INOUT_TEXT = 101;//日志输入文字
    int ACTIVITY_RESULT_CODE_CHOOSE_FILE = 102;//选择文件
    int ACTIVITY_RESULT_CODE_CHOOSE_FILE_SYSTEM = 0x70;//选择文件
    int ACTIVITY_RESULT_CODE_MELTIMEDIA = 103;//多媒体
    int ACTIVITY_RESULT_CODE_MAP = 104;//地图搜索点
    int ACTIVITY_RESULT_CODE_OPENDETAILS_FILE = 0xdd;//文件详情

    int GET_VIDEO_FROM_ABLUM = 105;//从相册获取视频
    int GET_VIDEO_FROM_CAMERA = 106;//跳转拍摄页面返回视频
    int GET_LOOK_USER_CODE = 107;//选择查阅人
    int GET_PHOTO_CODE = 108;//调拍照页面返回图片

    String FILTER_FRIEND = "filter_friend";

    //短信验证码类型
    String GET_MSG_REGISTER = "register";
    String GET_MSG_TRANSFER = "transfer";
    /**
     * "transfer" and "transfer1" are separate message types; any code matching on them must handle
     * each one.
     */
    String GET_MSG_TRANSFER1 = "transfer1";
    String GET_MSG_UPDATE = "update";


    //云推送
    String BAIDUYUN_PUSH_APIKEY = "YOUR_BAIDU_PUSH_API_KEY";
    String TENGXUN_BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    String TENGXUN_BUGLY_APPKEY = "YOUR_BUGLY_APP_KEY";
    //项目推送标志
    String PROJECT_SHARE_JOURNAL_PUSH = "diary";// 日志
    /**
     * "schedule" and "diary" are also the literals of SHARE_TYPE_SCHEDULE, SHARE_TYPE_LOG_TXT and
     * the RESOURCE_FROMWHERE_ constants, so one comparison matches all of them.
     */
    String PROJECT_SHARE_SCHEDULE_PUSH = "schedule";// 日程
    String PROJECT_SHARE_PROJECTCHAT_PUSH = "message";// 群聊
    String PROJECT_INVITE_JOIN_PUSH = "inviteJoinProject";// 邀请加入项目
    String PROJECT_INVITE_AGREE_APPROVE_PUSH = "agreeProjectApprove";// 同意资源审批
    String PROJECT_INVITE_REFUSE_APPROVE_PUSH = "refuseProjectApprove";//拒绝资源审批
    String PROJECT_INVITE_APPROVE_PUSH = "projectApprove";// 发送资源审批
    String PROJECT_ROLE_CONVERT_PUSH = "roleconvert";// 角色切换
    String PROJECT_AUTHOR_JOIN_PUSH = "agreeJoinProject";//被授权加入项目
    String PROJECT_AGREE_ROLE_CONVERT_PUSH = "agreeRoleConvert";//角色切换同意
    String PROJECT_INVITE_JOIN_PUSH_SUPERIOR = "joinproject";//申请加入项目
    String PROJECT_NAME_UPDATE = "projectNameUpdate"; //项目名称修改

    String PROJECT_EXITDELETE = "project_exitdelete";
    String OLD_PROJECTID = "old_projectid";
    /**
     * Declared in lower case but still an interface constant, so it is static and final like the
     * rest.
     */
    String newly_projectid = "newly_projectid";

    String OLD_PHONE_NUM = "old_phone_num";

    String PROJECT_FINISH = "project_finish";//完成项目

    String KEY_XIAOXI_MESSAGE = "xiaoximessage";

    String KEY_SHENPI_MESSAGE = "shenpimessage";

    String KEY_RIZHI_MESSAGE = "rizhimessage";

    String KEY_RICHENG_MESSAGE = "richengmessage";
    String KEY_VOICE_MESSAGE = "voicemessage";
    String KEY_CHATNOTICE_MESSAGE = "chatnoticemessage";
    String KEY_VOICE_VIEDEO_MESSAGE = "voicevideomessage";
    //消息设置铃声相关字段
    String KEY_WURAOMOSHI_NOTICE = "wuraomoshi_notice";
    String KEY_WURAOMOSHI_JIEJIARI = "wuraomoshi_jiejiari";
    String KEY_WURAOMOSHI_GONGZUORI = "wuraomoshi_gongzuori";
    String KEY_WURAOMOSHI_JIEJIARI_START = "wuraomoshi_jiejiari_start";
    String KEY_WURAOMOSHI_JIEJIARI_END = "wuraomoshi_jiejiari_end";
    String KEY_WURAOMOSHI_GONGZUORI_START = "wuraomoshi_gongzuori_start";
    String KEY_WURAOMOSHI_GONGZUORI_END = "wuraomoshi_gongzuori_end";
    String KEY_PHONEPC_MESSAG_TONGBU = "phonepc_tongbu";//打开消息同步
    String KEY_PHONEPC_FILE_TONGBU = "phonepc_tongbu_filetongbu";//文件同步打开状态
    String KEY_PHONEPC_FILE_ONLYWIFI_TONGBU = "phonepc_onlywifitongbu";//只WiFi同步
    String KEY_MESSAGE_VOICE_TYPE = "messagevoicetype";
    // 项目
    String SWITCH_PROJECT_SUCCEED = "switchProjectSucceed";

    //修改项目群聊名称
    String MODIFY_GROUP_NAME = "modifyTheGroupName";

    //邀请入会/加入组织、部门、创建公司/组织
    String INVITEORGPRINCIPAL = "joinorg";//加入组织
    String INVITEDEPARTMENT = "joindepartment";//加入部门
    String INVITECREATEORG = "createorg";//创建组织
    String INVITECREATEDEPARTMENT = "createdepartment";//创建部门
    String INVITECONSOLIDATE = "mergeProject";//合并项目

    /**
     * INVITECREATEORG, PUSH_INVITE_CREATEORG and TYPE_CREATEORG all hold "createorg", and the
     * join/department groups repeat the same way. Java rejects a switch whose case labels repeat a
     * value, so only one of each group can appear as a case in one switch.
     */
    String PUSH_INVITE_CREATEORG = "createorg";//邀请加入公司推送标志
    String TYPE_CREATEORG = "createorg";//创建公司
    String PUSH_INVITE_CREATEDEPARTMENT = "createdepartment";//邀请创建部门推送标志
    String TYPE_CREATEODORANMENT = "createdepartment";//创建部门
    String TYPE_INVITE_JOINCOMPANY = "member";//加入公司
    String TYPE_JOINORG = "joinorg";//加入组织
    String TYPE_JOIN_DEPARTMENT = "joindepartment";//加入部门
    String PUSH_INVITE_JOINDEPARTMENT = "joindepartment";//邀请加入部门推送标志
    String PUSH_INVITE_JOINORG = "joinorg";//邀请加入组织(创建公司)推送标志
    String TYPE_JOIN_NEWJOINDEPARTMENT = "newjoindepartment";
    String TYPE_INVITE_MERGEPROJECT = "mergeproject";
    /**
     * Equal to INVITECONSOLIDATE ("mergeProject") but differs in case from
     * TYPE_INVITE_MERGEPROJECT ("mergeproject"). String.equals treats the two as different, while
     * equalsIgnoreCase treats them as the same.
     */
    String PUSH_INVITE_MERGEPROJECT = "mergeProject";
    /**
     * Consecutive levels 1 to 6, so a caller can test a range such as level <= TYPE_LEBEL_THREE.
     */
    int TYPE_LEBEL_OEN = 0x01;
    int TYPE_LEBEL_TWO = 0x02;
    int TYPE_LEBEL_THREE = 0x03;
    int TYPE_LEBEL_FOUR = 0x04;
    int TYPE_LEBEL_FIVE = 0x05;
    int TYPE_LEBEL_SIX = 0x06;

    int CHOOSE_SOMEONE_SHARE = 1007;//选择分享给某个人

    String UPDATE_PROJECT_LIST = "updateProjectList";
    String GETUI_JUMPKEY = "getui_jumpkey";

    String PERSONAL_INFORMATION_IN_THE_PROJECT = "personalInformationInTheProject";
    String PROJECT_PERSONAL = "project_personal";

    String MYLOG_PAGE = "mylog";
    String OTHERLOG_PAGE = "otherlog";


    String REFRESH_CONTACT = "refreshContact";
    String PERSONAGE_INFO = "personageInfo";

    /**
     * The two log-list types are 0 and 1, so a caller can use one as a boolean-like flag or as an
     * index.
     */
    int MYLOGLISTTYPE=0;

    int OTHERSLOGLISTTYPE=1;

    String TOMYLOGLISTFRAGMENT="home_intent_key";

    String FORWARDING="forwarding";

    String LOG_TYEP="myorother";

    String LOGREFRESHFROMDETAILS_ADDLOOKUSER="logrefreshfromdetails_addlookuser";
    String LOGREFRESHFROMDETAILS_REFRESHLOOKUSER="logrefresh_refreshlookuser";
    String LOGREFRESHFROMDETAILS_REFRESHRENAME="logrefresh_refreshRename";
    String OTHERLOGLISTREFRESH="otherloglistrefresh";
    String OTHERLOG_PUSH="otherlog_push";
    String MSGCHECK_REFRESHLIST="msgcheck_refreshlist";//查阅编辑


    String SHARE_TYPE_LOG_TXT = "diary";//日志
    String SHARE_TYPE_SCHEDULE = "schedule";//日程

    /**
     * DIYSHARE_PATH is a subfolder of DIYDIR_PATH with a non-ASCII folder name, and both end in
     * "/" so a file name can be appended directly.
     */
    String DIYDIR_PATH="/workchain/";//文件默认保存路径
    String DIYSHARE_PATH="/workchain/共享文件/";

    //搜索页面资源要跳转到详情页面的from值
    String RESOURCE_FROMWHERE_NOTICE="notice";
    String RESOURCE_FROMWHERE_SCHEDULE="schedule";
    String RESOURCE_FROMWHERE_DIARY="diary";
    String RESOURCE_FROMWHERE_TEMPORARY="temporary";
    String RESOURCE_FROM_WHERE_FILE_LIST="file_list";

}
