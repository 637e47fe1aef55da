// Stand-in for the IM library's callback helper h: a small working replacement written from the app's calls.
package cn.zensaro.biz.util;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.api.BasicCallback;

public class h {

    /** A BasicCallback that also hands over the keys of messages marked read (none known here). */
    public static abstract class b extends BasicCallback {

        public abstract void gotResult(int status, String desc, List<String> keysHaveRead);

        @Override
        public void gotResult(int status, String desc) {
            gotResult(status, desc, new ArrayList<String>());
        }
    }
}
