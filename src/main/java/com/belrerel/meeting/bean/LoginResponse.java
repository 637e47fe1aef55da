/*
 * Response type built by giving BaseBean the LoginData payload.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class LoginResponse extends BaseBean<LoginData> implements Serializable {
}
