// Stand-in for the Huawei HMS agent: receives the result code of HMSAgent.Push.getToken (0 = requested).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
