/*
 * Read-only list of MainResponseBean items with a recommend flag that stays false unless
 * deserialization sets it.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MainAttentionResponseBean implements Serializable {
    private List<MainResponseBean> list;
    private boolean recommend;

    public List<MainResponseBean> getList() { return list; }
    public boolean isRecommend() { return recommend; }
}
