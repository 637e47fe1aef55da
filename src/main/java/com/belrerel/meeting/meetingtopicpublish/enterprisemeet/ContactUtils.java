/*
 * Converts the device contacts returned by the ContactUtils in meetingtopicpublish.utils into
 * ContactPersonEntity objects, each with a pinyin spelling of its name, in the same order.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Context;

import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.ContactPersonEntity;
import com.belrerel.meeting.meetingtopicpublish.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The device contacts of meetingtopicpublish.utils.ContactUtils as ContactPersonEntity, with pinyin.
 */
public class ContactUtils {

    /**
     * Returns a new list; if the source yields no contacts, the list is empty.
     */
    public static List<ContactPersonEntity> getAllContacts(Context context) {
        List<ContactPersonEntity> list = new ArrayList<>();
        // The fully qualified name is needed because this class has the same simple name as the
        // one it reads from.
        for (ContactInfo info : com.belrerel.meeting.meetingtopicpublish.utils.ContactUtils.getAllContacts(context)) {
            // The telephone value becomes the entity's mobile number field.
            ContactPersonEntity entity = new ContactPersonEntity(info.getName(), info.getTelephone());
            // Pinyin is computed from the same name stored in the entity, so the two always belong
            // to the same contact.
            entity.setPinyin(PinyinUtils.getPingYin(info.getName()));
            list.add(entity);
        }
        return list;
    }
}
