/*
 * Wraps a single list of MyCoupon entries, returned by reference and null when absent.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MyCouponResponse implements Serializable {
    private List<MyCoupon> myCoupons;

    public List<MyCoupon> getMyCoupons() { return myCoupons; }
}
