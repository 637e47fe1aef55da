/*
 * Serializable holder of an id and two string lists, with no accessors, so code outside the
 * package cannot reach its fields directly.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class SaveTicketType implements Serializable{

    String mdId;
    List<String> ticketIdList;
    List<String> deleteList;
}
