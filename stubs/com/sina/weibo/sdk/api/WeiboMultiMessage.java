// Stand-in for the Weibo SDK: a Weibo post to share (text and/or image).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
