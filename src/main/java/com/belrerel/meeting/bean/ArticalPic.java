/*
 * Holds one object key string, which the sample shows as a slash-separated path.
 */
package com.belrerel.meeting.bean;

public class ArticalPic {

    /**
     * objectKey : 5c4a8e3f0e958f17683f686f/company/c340b52135de897e5a522d456627c437.jpg
     */

    String objectKey;

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
