package com.belrerel.meeting.meetingtopicpublish.utils;

import com.belrerel.meeting.bean.ContactInfo;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactInfo> {


    /**
     * Sorts letters "@" first and "#" last, with the remaining letters in natural string order.
     */
    @Override
    public int compare(ContactInfo o1, ContactInfo o2) {
        // The "@" and "#" checks come before compareTo so those markers never sort by their
        // character codes. Equal letters compare equal. A null letter on either side throws here.
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {

            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
