/*
 * A single no-argument callback, so implementations act on login without receiving any user data.
 */
package com.belrerel.meeting.listener;

/** Called when the user is logged in (see UserInfoManager.doJudgeLoginStateOrToLoginAct). */
public interface IloginStateListener {
    void loginState();
}
