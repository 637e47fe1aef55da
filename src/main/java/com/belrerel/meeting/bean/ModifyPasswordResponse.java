/*
 * Adds nothing to BaseBean<String>; it only fixes the type argument to String and marks the class
 * serializable.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ModifyPasswordResponse extends BaseBean<String> implements Serializable{
}
