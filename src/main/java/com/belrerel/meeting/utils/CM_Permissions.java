/*
 * Checks runtime permissions for an activity and reports through PermissionCallBack.
 * checkPermissions stores the activity and the names, and must come before callBack, which gathers
 * those not yet granted. With none missing, granted() runs immediately. Otherwise a UI-less
 * RequestFragment is committed, asks for the missing ones in onStart, then removes itself and
 * reports once the system answers.
 */
package com.belrerel.meeting.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: new CM_Permissions().checkPermissions(activity, perms...).callBack(cb).
 * Missing permissions are requested through a headless fragment; the callback gets granted()
 * or error(neverAskAgain).
 */
public class CM_Permissions {

    public interface PermissionCallBack {
        void granted();

        /** @param never true when a permission was denied with "don't ask again" */
        void error(boolean never);
    }

    private Activity activity;
    private String[] permissions;

    /**
     * Returns this for chaining. Calling callBack without it first fails on the null permissions
     * array.
     */
    public CM_Permissions checkPermissions(Activity activity, String... permissions) {
        this.activity = activity;
        this.permissions = permissions;
        return this;
    }

    public void callBack(PermissionCallBack callBack) {
        List<String> missing = new ArrayList<>();
        // An empty permissions list counts as fully granted, and granted() runs synchronously.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callBack.granted();
            return;
        }
        // Only the missing permissions are passed on, so the system never asks again for ones
        // already held.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callBack = callBack;
        FragmentManager fm = activity.getFragmentManager();
        // The commit is asynchronous, so on this path the callback always runs later, never inside
        // callBack. Allowing state loss lets the request start after the activity's state is
        // saved, though the fragment is then not restored.
        fm.beginTransaction().add(fragment, "CM_Permissions").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        /**
         * Set before the commit and not saved. A recreated fragment starts with both null,
         * requests nothing and reports nothing.
         */
        String[] permissions;
        PermissionCallBack callBack;

        @Override
        public void onStart() {
            super.onStart();
            // permissions is nulled once answered, so a later onStart, such as on returning from
            // the dialog, does not ask again.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // An empty result array, which Android delivers when a request is interrupted, counts
            // as not granted.
            boolean granted = grantResults.length > 0;
            boolean never = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // The rationale check is false after a denial with "don't ask again", and one
                    // such denial makes never true. For example, results [granted, denied] with no
                    // rationale for the second give error(true).
                    never |= !shouldShowRequestPermissionRationale(perms[i]);
                }
            }
            permissions = null;
            // Removed before calling back, so the callback can start a new request without this
            // fragment still attached.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack != null) {
                if (granted) {
                    callBack.granted();
                } else {
                    callBack.error(never);
                }
            }
        }
    }
}
