/*
 * Holds the OSS endpoint and bucket names and the per-user upload path prefixes. OSSENDOPINT reads
 * the meeting.oss.url system property and falls back to a default. The three prefixes embed the
 * MD5 of the user id read once at class load, so they keep that value if the user changes later.
 */
package com.belrerel.meeting.http;

import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.MD5Utils;

public class Urls {
    public static String ENDOPINT="oss-cn-beijing.aliyuncs.com";
    public static String OSSBUCKET="yd-lhy";
    public static String OSSENDOPINT=System.getProperty("meeting.oss.url", "https://oss-cn-beijing.aliyuncs.com");
    public static String OssPathPIC="user/"+ MD5Utils.Md5(UserInfoManager.getInstance().getUserId())+"/image/";
    public static String OssPathVideo="user/"+ MD5Utils.Md5(UserInfoManager.getInstance().getUserId())+"/video/";
    public static String OssPathAttach="user/"+ MD5Utils.Md5(UserInfoManager.getInstance().getUserId())+"/attch/";
}
