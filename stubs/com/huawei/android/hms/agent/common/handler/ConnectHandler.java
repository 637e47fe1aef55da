// Stand-in for the Huawei HMS agent: receives the result code of HMSAgent.connect (0 = connected).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
