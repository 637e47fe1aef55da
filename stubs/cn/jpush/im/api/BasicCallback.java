// Stand-in for the JMessage (JPush IM) SDK: the result of a request; responseCode 0 means success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
