/*
 * Concrete BaseBean<User> subtype, letting a parser produce the User payload.
 */
package com.belrerel.meeting.responsebean;

import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.User;

public class GetUserinfoResponse extends BaseBean<User> {
}
