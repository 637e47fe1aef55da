package com.belrerel.meeting.meetingtopicpublish.indexablerv;

import java.io.Serializable;

public class EntityWrapper<T> implements Serializable {
}
