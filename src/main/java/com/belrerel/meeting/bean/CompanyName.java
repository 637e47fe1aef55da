/*
 * Serializable wrapper around one company name string, set at construction and replaceable with
 * setCompanyName.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class CompanyName implements Serializable {
    private String companyName;

    public CompanyName(String companyName) { this.companyName = companyName; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
}
