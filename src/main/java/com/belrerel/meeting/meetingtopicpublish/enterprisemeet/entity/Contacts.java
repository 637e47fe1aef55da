/*
 * Serializable bean for one contact: a name, an int record id, a Bitmap picture and an array of
 * phone numbers, with plain accessors and a toString for logging.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 功 能 描 述：${联系人 姓名 联系电话}
 */

public class Contacts implements Serializable {


    //一个联系人可以有多个号码
    private String[] mobile;
    private String name;
    private int recordid;
    private Bitmap headerimg;

    @Override
    public String toString() {
        // Arrays.toString prints the numbers as [a, b], and prints null when no array was set.
        return "Contacts{" +
                "mobile=" + Arrays.toString(mobile) +
                ", name='" + name + '\'' +
                ", recordid=" + recordid +
                ", headerimg=" + headerimg +
                '}';
    }

    public Bitmap getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(Bitmap headerimg) {
        this.headerimg = headerimg;
    }

    public int getRecordid() {
        return recordid;
    }

    public void setRecordid(int recordid) {
        this.recordid = recordid;
    }

    /**
     * Returns the stored array itself, so writing into it changes this contact's numbers.
     */
    public String[] getMobile() {
        return mobile;
    }

    public void setMobile(String[] mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
