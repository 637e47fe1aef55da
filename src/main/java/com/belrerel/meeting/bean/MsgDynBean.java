/*
 * Holds only an item view type, read by a multi-type list adapter through getItemType.
 */
package com.belrerel.meeting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrerel.meeting.config.XmlConfig;

public class MsgDynBean implements MultiItemEntity {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Code 1 maps to XmlConfig.One and code 2 to XmlConfig.Two; any other code leaves type at 0
     * until setType is called.
     */
    public MsgDynBean(int type){
        if (type==1){
            this.type=XmlConfig.One.getValue();
        }else if (type==2){
            this.type=XmlConfig.Two.getValue();
        }
    }

    @Override
    public int getItemType() {
        return type;
    }
}
