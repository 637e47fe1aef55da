// Stand-in for TakePhoto: a small working replacement written from the app's calls.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bound to the activity's lifecycle. The app never asks it to take or pick a photo, so it has no
 * request of its own in flight: there is no state to keep and no result of its own to deliver.
 */
public class TakePhotoImpl implements TakePhoto {

    /**
     * The listener is ignored; the library's implementation reports each result to it.
     */
    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // results of requests started by the activity itself are not TakePhoto's
    }
}
