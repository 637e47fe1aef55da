/*
 * Declares an abstract RxJava Observable subclass adding no members.
 */
package com.belrerel.meeting.http;

import io.reactivex.Observable;

public abstract class Test extends Observable {

}
