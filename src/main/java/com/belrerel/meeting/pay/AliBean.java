/*
 * Serializable holder for one orderString. PayUtil uses the bean only as a non-null check that
 * selects its Alipay branch.
 */
package com.belrerel.meeting.pay;

import java.io.Serializable;

public class AliBean implements Serializable {
    private String orderString;
}
