/*
 * Represents one keyword attached to a meeting, with its text, creation time and mdId, all stored
 * as strings.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

/**
 * 会议关键字
 */
public class MeetingDetailsKeyword  implements Serializable {

    /**
     * 关键字创建时间
     */
    String createTime;
    /**
     * mdId is kept as a plain string and returned exactly as set; nothing here checks it against
     * any other id.
     */
    String mdId;
    /**
     * 关键字内容
     */
    String word;

    /**
     * 关键字创建时间
     * @return
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 关键字创建时间
     * @param createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMdId() {
        return mdId;
    }

    public void setMdId(String mdId) {
        this.mdId = mdId;
    }

    /**
     * 关键字内容
     * @return
     */
    public String getWord() {
        return word;
    }

    /**
     * 关键字内容
     * @param word
     */
    public void setWord(String word) {
        this.word = word;
    }
}
