/*
 * Serializable detail record of one item: identifiers, theme, content, article picture, author and
 * place names, and counters. Most fields are read-only and set by deserialization. Only the
 * attention, collection and like states and a cached small bitmap can be changed in code, so these
 * are the values that can be updated locally after loading.
 */
package com.belrerel.meeting.bean;

import android.graphics.Bitmap;
import java.io.Serializable;

public class MainPageDetailDataBean implements Serializable {
    private String mdId;
    private String theme;
    private ArticalPic articlePic;
    private String content;
    private String dataId;
    /**
     * isAttention is a string while isCollection and isLike are ints, so the three flags must be
     * compared in different ways.
     */
    private String isAttention;
    private int isCollection;
    private int isLike;
    private String letSourceType;
    /**
     * likeNum has no setter, so changing isLike does not change it; callers must track the
     * displayed count themselves.
     */
    private int likeNum;
    /**
     * transient because Bitmap is not Serializable; it is null after deserialization and must be
     * set again with setLittleBitmap.
     */
    private transient Bitmap littleBitmap;
    private String mainPic;
    private String mdName;
    private String placeId;
    private String placeName;
    /**
     * readNum is a string, unlike likeNum, so it needs parsing before any arithmetic.
     */
    private String readNum;
    private String recommendType;
    private String technical;
    private int type;
    private String userId;
    private String userName;

    public String getMdId() { return mdId; }
    public String getTheme() { return theme; }
    public ArticalPic getArticlePic() { return articlePic; }
    public String getContent() { return content; }
    public String getDataId() { return dataId; }
    public String getIsAttention() { return isAttention; }
    public void setIsAttention(String isAttention) { this.isAttention = isAttention; }
    public int getIsCollection() { return isCollection; }
    public void setIsCollection(int isCollection) { this.isCollection = isCollection; }
    public int getIsLike() { return isLike; }
    public void setIsLike(int isLike) { this.isLike = isLike; }
    public String getLetSourceType() { return letSourceType; }
    public int getLikeNum() { return likeNum; }
    public Bitmap getLittleBitmap() { return littleBitmap; }
    public void setLittleBitmap(Bitmap littleBitmap) { this.littleBitmap = littleBitmap; }
    public String getMainPic() { return mainPic; }
    public String getMdName() { return mdName; }
    public String getPlaceId() { return placeId; }
    public String getPlaceName() { return placeName; }
    public String getReadNum() { return readNum; }
    public String getRecommendType() { return recommendType; }
    public String getTechnical() { return technical; }
    public int getType() { return type; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
}
