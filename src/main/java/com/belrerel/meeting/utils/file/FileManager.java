/*
 * A single shared instance holding the application context. It queries the media store for
 * document files and wraps each one that still exists as a meeting attachment.
 */
package com.belrerel.meeting.utils.file;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.belrerel.meeting.bean.MeetFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds files on the device through the media store.
 */
public class FileManager {
    private static final String[] DOCUMENTS = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
    private static FileManager instance;
    private final Context context;

    private FileManager(Context context) {
        // Keeping only the application context avoids the static instance holding on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /** Files of a kind; type 0 = documents (word, excel, ppt, pdf, txt), as attachments (file type 3). */
    public List<MeetFile> getFilesByType(int type) {
        List<MeetFile> files = new ArrayList<>();
        // Any type other than 0 gets an empty list.
        if (type != 0) {
            return files;
        }
        StringBuilder where = new StringBuilder();
        String[] args = new String[DOCUMENTS.length];
        // Builds "data LIKE ? OR data LIKE ? ..." with one argument per extension; "%.pdf" matches
        // any path ending in .pdf.
        for (int i = 0; i < DOCUMENTS.length; i++) {
            where.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            args[i] = "%." + DOCUMENTS[i];
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA}, where.toString(), args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows that are still indexed but whose file is gone are skipped.
                if (path != null && new File(path).exists()) {
                    MeetFile file = new MeetFile(path, 3);
                    file.setSourceName(new File(path).getName());
                    file.setIsenable(true);
                    files.add(file);
                }
            }
        } catch (RuntimeException e) {
            // no media store access: no files
        }
        // Empty when nothing matches or when the query throws.
        return files;
    }
}
