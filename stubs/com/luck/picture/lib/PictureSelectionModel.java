// Stand-in for PictureSelector 2.x: a small working replacement written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One picker request. The system's gallery and camera do the picking; the settings that have no
 * counterpart there (grid span, zoom, sync/async) are accepted and left to them.
 */
public class PictureSelectionModel {
    /** The request whose result PictureSelector.obtainMultipleResult reads. */
    static PictureSelectionModel last;
    private static int fileCount;

    private final Activity activity;
    private final Context context;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    final List<LocalMedia> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean compress;
    private boolean enableCrop;
    private String compressSavePath;
    private String outputCameraPath;
    private int quality = 90;
    private int minimumCompressSize = 100;
    private int aspectX;
    private int aspectY;
    private int cropW;
    private int cropH;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        // The minimum is neither kept nor enforced here, while the library's picker will not let
        // the user confirm fewer items than this.
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /** Media already chosen stay chosen: they count against maxSelectNum and lead the result, as in the library. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selected.clear();
        if (selected != null) {
            this.selected.addAll(selected);
        }
        return this;
    }

    /** Offers the camera beside the gallery. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        showCamera = isCamera;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        compressSavePath = path;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** In KB: smaller images are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        cropW = width;
        cropH = height;
        return this;
    }

    public void forResult(int requestCode) {
        last = this;
        Intent intent;
        if (camera) {
            intent = cameraIntent();
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.IMAGE ? "image/*" : mimeType == PictureMimeType.VIDEO ? "video/*" : "*/*");
            if (mimeType == PictureMimeType.ALL) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            // Here the maximum only decides whether multiple selection is allowed, and
            // Intent.EXTRA_ALLOW_MULTIPLE carries no count limit, so the system picker can return
            // more items than maxSelectNum; the library's own grid stops selection at the maximum.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, remaining() > 1);
            if (showCamera) {
                Intent chooser = Intent.createChooser(intent, null);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
                intent = chooser;
            }
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册或相机", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent cameraIntent() {
        // No EXTRA_OUTPUT is set, so the system image camera returns only a small bitmap in its
        // result rather than a full-size photo, whereas the library points the camera at a file
        // and keeps the full picture.
        return new Intent(mimeType == PictureMimeType.VIDEO ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
    }

    int remaining() {
        return selectionMode == PictureConfig.SINGLE ? 1 : Math.max(maxSelectNum - selected.size(), 0);
    }

    LocalMedia read(Uri uri) {
        String type = "file".equals(uri.getScheme())
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                : context.getContentResolver().getType(uri);
        if (type == null) {
            type = mimeType == PictureMimeType.VIDEO ? "video/mp4" : "image/jpeg";
        }
        String path = localPath(uri, type);
        return path == null ? null : process(path, type);
    }

    LocalMedia save(Bitmap shot) {
        String path = writeJpeg(shot, outputCameraPath, "IMG", 100);
        return path == null ? null : process(path, "image/jpeg");
    }

    /** The file behind the uri, or a copy of its content when there is no readable file. */
    private String localPath(Uri uri, String type) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                return c.getString(0);
            }
        } catch (RuntimeException ignored) {
            // not a MediaStore item
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File out = newFile(outputCameraPath, "MEDIA", ext == null ? "bin" : ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private LocalMedia process(String path, String type) {
        String cut = null;
        String compressed = null;
        if (type.startsWith("image")) {
            if (enableCrop) {
                // The crop here is automatic (a centre crop to the ratio, then a scale to cropWH),
                // whereas the library opens its interactive uCrop screen for each image.
                cut = crop(path);
            }
            String src = cut != null ? cut : path;
            if (compress) {
                // Compression here only re-encodes the image as JPEG at cropCompressQuality after
                // a size-reducing decode; the library runs its own image compressor instead.
                compressed = new File(src).length() > minimumCompressSize * 1024L
                        ? writeJpeg(decode(src), compressSavePath, "COMPRESS", quality) : null;
                if (compressed == null) {
                    compressed = src;
                }
            }
        } else if (compress) {
            compressed = path;
        }
        return new LocalMedia(path, cut, compressed, type);
    }

    /** Centre crop to the aspect ratio, then scale to cropWH, when those are set. */
    private String crop(String path) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            int cw = Math.min(w, h * aspectX / aspectY);
            int ch = Math.min(h, w * aspectY / aspectX);
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        if (cropW > 0 && cropH > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, cropW, cropH, true);
        }
        return writeJpeg(bitmap, compressSavePath, "CROP", quality);
    }

    /** Decodes the image, halving its size while the long side is over 1920 pixels. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private String writeJpeg(Bitmap bitmap, String dir, String prefix, int jpegQuality) {
        if (bitmap == null) {
            return null;
        }
        File out = newFile(dir, prefix, "jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, os) ? out.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    private File newFile(String dir, String prefix, String ext) {
        File folder = dir != null ? new File(dir) : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null || !(folder.isDirectory() || folder.mkdirs())) {
            folder = context.getCacheDir();
        }
        return new File(folder, prefix + "_" + System.currentTimeMillis() + "_" + (fileCount++) + "." + ext);
    }
}
