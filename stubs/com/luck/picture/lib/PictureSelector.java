// Stand-in for PictureSelector 2.x: a small working replacement written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Opens the system's gallery or camera for a result, and reads what came back into LocalMedia. */
public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The media of a picker or camera result, processed as the last request asked (crop, compress, count), after those it was given as already chosen. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Unlike the library, which returns the list its own picker activity stored in the result
        // intent, this stub rebuilds the list from the URIs the system gallery or camera sent
        // back, processed by the last PictureSelectionModel request; with no such request it
        // returns an empty list.
        PictureSelectionModel request = PictureSelectionModel.last;
        if (data == null || request == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        List<Uri> uris = new ArrayList<>();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= request.remaining()) {
                break;
            }
            LocalMedia media = request.read(uri);
            if (media != null) {
                result.add(media);
            }
        }
        // a camera started without an output file hands its picture back as a bitmap
        Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && shot instanceof Bitmap) {
            LocalMedia media = request.save((Bitmap) shot);
            if (media != null) {
                result.add(media);
            }
        }
        result.addAll(0, request.selected);
        return result;
    }
}
