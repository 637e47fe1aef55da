package com.belrerel.meeting.utils;

/** Same helpers as ScreenUtils, under the name some adapters import. */
public class ScreenUtil extends ScreenUtils {
}
