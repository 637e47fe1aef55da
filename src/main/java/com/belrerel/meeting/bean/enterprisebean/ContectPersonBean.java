/*
 * Read-only pair of a picture string and a mobile string, filled reflectively.
 */
package com.belrerel.meeting.bean.enterprisebean;

import java.io.Serializable;

public class ContectPersonBean implements Serializable {
    private String mainPic;
    private String personMobile;

    public String getMainPic() { return mainPic; }
    public String getPersonMobile() { return personMobile; }
}
