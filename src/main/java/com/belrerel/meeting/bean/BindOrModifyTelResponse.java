/*
 * Response type built by giving BaseBean the BindOrModifyTelData payload.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class BindOrModifyTelResponse extends BaseBean<BindOrModifyTelData> implements Serializable {
}
