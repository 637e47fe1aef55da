/*
 * Concrete BaseBean<String> subtype, so a parser can target a non-generic class.
 */
package com.belrerel.meeting.responsebean;

import com.belrerel.meeting.bean.BaseBean;

public class CodeResponse extends BaseBean<String> {
}
