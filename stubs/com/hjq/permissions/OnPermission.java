// Stand-in for XXPermissions: a small working replacement written from the app's calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** isAll: every requested permission was granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** quick: at least one was refused for good, so only the settings screen can grant it. */
    void noPermission(List<String> denied, boolean quick);
}
