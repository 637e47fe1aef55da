package com.belrerel.meeting.bean;

import java.io.Serializable;

/**
 *@describe(返回注册数据)
 */

public class RegisterResponse extends BaseBean<RegisterData> implements Serializable{

}
