/*
 * Read-only record of one certification: an id, an int type, a creation time, a WeChat account and
 * string fields named for the papers' pictures (licence, bank, ID and proxy ID faces and backs,
 * proxy picture, cover, purchase). Only getters are declared, so the shown code never sets a
 * field. Being Serializable lets an instance be put into an Intent or Bundle.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class IdentificationBean implements Serializable {
    private String id;
    private int type;
    private String bankPic;
    private String cover;
    private String createTime;
    private String idBack;
    private String idFace;
    private String licensePic;
    private String proxyIdBack;
    private String proxyIdFace;
    private String proxyPic;
    private String purchase;
    private String wxAccount;

    public String getId() { return id; }
    public int getType() { return type; }
    public String getBankPic() { return bankPic; }
    public String getCover() { return cover; }
    public String getCreateTime() { return createTime; }
    public String getIdBack() { return idBack; }
    public String getIdFace() { return idFace; }
    public String getLicensePic() { return licensePic; }
    public String getProxyIdBack() { return proxyIdBack; }
    public String getProxyIdFace() { return proxyIdFace; }
    public String getProxyPic() { return proxyPic; }
    public String getPurchase() { return purchase; }
    public String getWxAccount() { return wxAccount; }
}
