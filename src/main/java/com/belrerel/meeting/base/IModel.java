/*
 * Empty marker type for model classes; it declares no methods.
 */
package com.belrerel.meeting.base;

public interface IModel {

}
