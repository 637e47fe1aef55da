// Stand-in for the JMessage (JPush IM) SDK: kinds of message content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, video, file, location, custom, eventNotification, prompt, unknown
}
