/*
 * Mutable serializable company record: name, id, main picture, description, mobile, company,
 * technical text, broker name, a path and a list of MeetFile attachments. It also holds a
 * transient bitmap and a select flag. createPerson, type and bind can only be set, so their values
 * appear only in the serialized form.
 */
package com.belrerel.meeting.bean;

import android.graphics.Bitmap;
import java.io.Serializable;
import java.util.List;

public class MeCompanyBean implements Serializable {
    private String name;
    private String id;
    private String mainPic;
    /**
     * getFiles and setFiles pass the list reference itself, so the bean and its callers share one
     * list.
     */
    private List<MeetFile> files;
    private String des;
    private String mobile;
    private String company;
    private String technical;
    private String createPerson;
    private String meId;
    private int type;
    private String brokerName;
    private String path;
    /**
     * Not serialized, so it is null after deserialization and must be set again before display.
     */
    private transient Bitmap bitmap;
    /**
     * select is not transient, so a selection made in code is serialized along with the data.
     */
    private boolean select;
    private int bind;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMainPic() { return mainPic; }
    public void setMainPic(String mainPic) { this.mainPic = mainPic; }
    public List<MeetFile> getFiles() { return files; }
    public void setFiles(List<MeetFile> files) { this.files = files; }
    public String getDes() { return des; }
    public void setDes(String des) { this.des = des; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getTechnical() { return technical; }
    public void setTechnical(String technical) { this.technical = technical; }
    public void setCreatePerson(String createPerson) { this.createPerson = createPerson; }
    public String getMeId() { return meId; }
    public void setMeId(String meId) { this.meId = meId; }
    public void setType(int type) { this.type = type; }
    public String getBrokerName() { return brokerName; }
    public void setBrokerName(String brokerName) { this.brokerName = brokerName; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public void setBind(int bind) { this.bind = bind; }
}
