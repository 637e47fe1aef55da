// Stand-in for the JMessage (JPush IM) SDK: a custom message body (the app's system and order notices),
// read through its string extras.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {
    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
