/*
 * Describes one file attachment, either remote through fileUrl or local through path, with its
 * type, owner, size, name and selection and enable flags. It is both Serializable and Parcelable.
 * As a ConfigBean it supplies getPictures, which prefers the URL over the local path. The Parcel
 * constructor and writeToParcel must handle fields in the same order. Neither serialization nor
 * parceling carries the transient ProgressView.
 */
package com.belrerel.meeting.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.vp.carousel.viewpager.bean.ConfigBean;
import java.io.Serializable;

public class MeetFile implements ConfigBean, Parcelable, Serializable {
    private String fileUrl;
    private int fileType;
    private int belong;
    private String path;
    private String sourceName;
    private String createUser;
    /**
     * size has no setter; only deserialization or the Parcel constructor gives it a value.
     */
    private long size;
    private String mdId;
    private boolean select;
    /**
     * transient and left out of the Parcel, so after either round trip it is null and a view must
     * be attached again.
     */
    private transient ProgressView progressView;
    private String fkCompanyId;
    private String signNum;
    private String suffix;
    private boolean isenable;
    private String objectKey;

    public MeetFile() {}
    /**
     * Both constructors for local files leave fileUrl null, so getPictures falls back to path; the
     * three-argument form also sets belong.
     */
    public MeetFile(String path, int fileType) { this.path = path; this.fileType = fileType; }
    public MeetFile(int belong, int fileType, String path) { this.belong = belong; this.fileType = fileType; this.path = path; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public int getFileType() { return fileType; }
    public void setFileType(int fileType) { this.fileType = fileType; }
    public int getBelong() { return belong; }
    public void setBelong(int belong) { this.belong = belong; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public void setCreateUser(String createUser) { this.createUser = createUser; }
    public long getSize() { return size; }
    public void setMdId(String mdId) { this.mdId = mdId; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public ProgressView getProgressView() { return progressView; }
    public void setProgressView(ProgressView progressView) { this.progressView = progressView; }
    public void setFkCompanyId(String fkCompanyId) { this.fkCompanyId = fkCompanyId; }
    /**
     * signNum and suffix also have no setters and come only from deserialization or a Parcel.
     */
    public String getSignNum() { return signNum; }
    public String getSuffix() { return suffix; }
    public boolean isIsenable() { return isenable; }
    public void setIsenable(boolean isenable) { this.isenable = isenable; }
    public void setObjectKey(String objectKey) { this.objectKey = objectKey; }
    /**
     * Returns fileUrl when it is non-null and non-empty, otherwise path; e.g. fileUrl "" and path
     * p give p, and both null give null.
     */
    @Override public Object getPictures() { return fileUrl != null && !fileUrl.isEmpty() ? fileUrl : path; }
    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both, or every later field is read from the wrong bytes.
     */
    protected MeetFile(Parcel in) {
        fileUrl = in.readString();
        fileType = in.readInt();
        belong = in.readInt();
        path = in.readString();
        sourceName = in.readString();
        createUser = in.readString();
        size = in.readLong();
        mdId = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        select = in.readByte() != 0;
        fkCompanyId = in.readString();
        signNum = in.readString();
        suffix = in.readString();
        isenable = in.readByte() != 0;
        objectKey = in.readString();
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileUrl);
        dest.writeInt(fileType);
        dest.writeInt(belong);
        dest.writeString(path);
        dest.writeString(sourceName);
        dest.writeString(createUser);
        dest.writeLong(size);
        dest.writeString(mdId);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
        dest.writeString(fkCompanyId);
        dest.writeString(signNum);
        dest.writeString(suffix);
        dest.writeByte(isenable ? (byte) 1 : (byte) 0);
        dest.writeString(objectKey);
    }
    /**
     * Android's Parcel machinery looks up CREATOR to rebuild instances; newArray only allocates an
     * array of the requested size with null entries.
     */
    public static final Creator<MeetFile> CREATOR = new Creator<MeetFile>() {
        @Override public MeetFile createFromParcel(Parcel in) { return new MeetFile(in); }
        @Override public MeetFile[] newArray(int size) { return new MeetFile[size]; }
    };
}
