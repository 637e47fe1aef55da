/*
 * Hands a local file to another app through a view intent, and paints a small rounded colour tile
 * that marks a file's kind. Every public method reduces its path, name, url or bare suffix to a
 * lower-case extension. The tile then picks its colour from that extension: doc*, xls*, ppt*,
 * exactly pdf, or anything else.
 */
package com.belrerel.meeting.utils.file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.R;

import java.io.File;
import java.util.Locale;

/**
 * Opening files with another app, and a colour tile per file kind (word, excel, ppt, pdf, other).
 */
public class OpenFileUtil {

    /** ACTION_VIEW intent for the file, with the mime type of its extension. */
    public static Intent openFile(String path) {
        File file = new File(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
        return intent;
    }

    /** Tile for a local file path. */
    public static void setBackground(String path, ImageView imageView) {
        imageView.setImageDrawable(tile(path));
    }

    /** Tile for a file name. */
    public static void setBackgrounds(String name, ImageView imageView) {
        imageView.setImageDrawable(tile(name));
    }

    /** Tile for a file url. */
    public static void setBackgroundResource(String url, View view) {
        view.setBackground(tile(url));
    }

    /** Tile for a file suffix or url, shown at the left of textView. */
    public static void setBackgroundResource(Context context, String suffixOrUrl, TextView textView) {
        GradientDrawable d = tile(suffixOrUrl);
        // The tile is sized to 24dp in pixels. It needs explicit bounds because
        // setCompoundDrawables draws with the drawable's bounds as they are, and a
        // GradientDrawable without a set size has no intrinsic size.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        d.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(d, null, null, null);
    }

    /** Thumbnail picture (drawable id) for sharing a file. */
    public static int getShareBitmap(String url) {
        return R.drawable.icon_share_file;
    }

    private static String extension(String name) {
        if (name == null) {
            return "";
        }
        int q = name.indexOf('?');
        String n = q >= 0 ? name.substring(0, q) : name;
        return n.substring(n.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    private static GradientDrawable tile(String name) {
        String ext = extension(name);
        int color;
        // startsWith lets doc/docx, xls/xlsx and ppt/pptx share a colour, while pdf must match
        // exactly.
        if (ext.startsWith("doc")) {
            color = Color.parseColor("#4A7DF0");
        } else if (ext.startsWith("xls")) {
            color = Color.parseColor("#2EAD63");
        } else if (ext.startsWith("ppt")) {
            color = Color.parseColor("#F08A3C");
        } else if (ext.equals("pdf")) {
            color = Color.parseColor("#E5484D");
        } else {
            color = Color.parseColor("#9B9B9B");
        }
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(6);
        return d;
    }
}
