/*
 * Serializable company-type group with an id, an mdId, a type label and a list of CompanyName
 * entries. The constructor sets all of these except type.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyType implements Serializable {
    private String id;
    private String mdId;
    private String companyType;
    private List<CompanyName> companyNameList;
    /**
     * type has no setter and the constructor does not set it, so objects built in code return null
     * from getType.
     */
    private String type;

    public CompanyType(String id, String mdId, String companyType, List<CompanyName> companyNameList) { this.id = id; this.mdId = mdId; this.companyType = companyType; this.companyNameList = companyNameList; }
    public String getId() { return id; }
    public String getCompanyType() { return companyType; }
    /**
     * Returns the list passed to the constructor, not a copy.
     */
    public List<CompanyName> getCompanyNameList() { return companyNameList; }
    public String getType() { return type; }
}
