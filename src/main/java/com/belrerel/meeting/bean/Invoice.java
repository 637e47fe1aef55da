/*
 * Serializable invoice row with a name, company, telephone, type, status and an int money amount;
 * company has no getter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Invoice implements Serializable {
    private String name;
    private String company;
    private String telephone;
    private String type;
    private String status;
    private int money;

    public Invoice(String name, String company, String telephone, String type, String status, int money) { this.name = name; this.company = company; this.telephone = telephone; this.type = type; this.status = status; this.money = money; }
    public String getName() { return name; }
    public String getTelephone() { return telephone; }
    public String getType() { return type; }
    public String getStatus() { return status; }
    public int getMoney() { return money; }
    /**
     * The type-only constructor leaves every other field null and money 0, so getName,
     * getTelephone and getStatus return null on such objects.
     */
    public Invoice(String type) { this.type = type; }
}
