// Stand-in for zxing-library (uuzuche): a small working replacement written from the app's calls; decoding uses zxing core.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/** Hosts the scan screen. Without a camera nothing is scanned, so it only ends by back (cancelled). */
public class CaptureActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the library, which also sets a callback that returns the scan as the activity
            // result, this stub sets none.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CaptureFragment()).commit();
        }
    }
}
