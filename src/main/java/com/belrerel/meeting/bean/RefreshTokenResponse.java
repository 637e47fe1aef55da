package com.belrerel.meeting.bean;

/**
 * @describe(刷新accessToken的返回数据)
 */

public class RefreshTokenResponse extends BaseBean<Token> {
}
