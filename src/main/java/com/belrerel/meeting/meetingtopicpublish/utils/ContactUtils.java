/*
 * Queries the phone table of the contacts provider for two columns and turns each row into a
 * ContactInfo. A missing permission yields an empty list instead of an exception.
 */
package com.belrerel.meeting.meetingtopicpublish.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.belrerel.meeting.bean.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers of the device contacts (needs READ_CONTACTS).
 */
public class ContactUtils {

    /** One ContactInfo (name, number without spaces or dashes) per phone number. */
    public static List<ContactInfo> getAllContacts(Context context) {
        List<ContactInfo> list = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor on every path, and a null cursor simply ends the
        // loop.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ContactInfo info = new ContactInfo();
                // Indexes 0 and 1 follow the order of the columns array; null values become empty
                // strings.
                info.setName(cursor.getString(0) == null ? "" : cursor.getString(0));
                // Example: 12 34-56 becomes 123456, while characters such as + or parentheses
                // stay. A contact with two numbers yields two entries.
                info.setTelephone(cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", ""));
                list.add(info);
            }
        } catch (SecurityException e) {
            // no contacts permission: empty list
        }
        // Rows read before a SecurityException stay in the returned list.
        return list;
    }
}
