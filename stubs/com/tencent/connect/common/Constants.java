// Stand-in for the QQ Open SDK: request code of the QQ login activity result.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
