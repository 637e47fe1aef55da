/*
 * Decodes image files at reduced resolution and writes bitmaps out as PNG files under a named
 * subfolder of a given directory. decodeAndSaveThumbnail chains both halves: decodeSampledBitmap
 * reads the image bounds, computeSampleSize turns them into a power-of-two or multiple-of-eight
 * sample size, and saveBitmapToFile writes the decoded bitmap. decodeSampledBitmap and the save
 * methods are static synchronized, so they share the class lock and a decode and a save never run
 * at the same time.
 */
package cn.zensaro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zensaro.internal.log.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
  /**
   * Log tag and message fragments used by the methods below. Index 3 is the log tag in
   * computeSampleSize, and indexes 6 to 8 name the subfolders used by the three save entry points.
   */
  private static final String[] STRINGS = {
      decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode("")
  };

  // Strings are stored XOR-masked with a repeating five-value key.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // The key cycles by position modulo 5, so index 7 uses the case 2 key. Applying the same XOR
      // a second time restores the input.
      switch (i % 5) {
        case 0:
          key = 10;
          break;
        case 1:
          key = 117;
          break;
        case 2:
          key = 87;
          break;
        case 3:
          key = 39;
          break;
        default:
          key = 93;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning makes equal decoded strings share one instance.
    return new String(chars).intern();
  }

  public static String decodeAndSaveThumbnail(String filePath, BitmapFactory.Options opts, float ratio, String thumbName,
                                            String thumbPath) {
    // The thumbnail edge target is fixed at 150 pixels before it is scaled by ratio. A null result
    // means the file could not be decoded, so nothing is saved.
    Bitmap bmap = decodeSampledBitmap(filePath, opts, 150, ratio);
    if (bmap != null) {
      String result = saveThumbnailBitmap(thumbPath, bmap, thumbName);
      // The bitmap is recycled only after the save has finished compressing it. The returned path
      // is null if writing failed.
      bmap.recycle();
      return result;
    }
    return null;
  }

  // First pass reads only the bounds, second pass decodes with the computed sample size.
  public static synchronized Bitmap decodeSampledBitmap(String filePath, BitmapFactory.Options opts, int reqSize,
                                                        float saveRatio) {
    // The caller's options object is reused for the bounds pass, so its inJustDecodeBounds and out
    // fields have changed on return.
    if (null == opts) {
      opts = new BitmapFactory.Options();
    }
    opts.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, opts);
    // A fresh options object is used for the pixel pass, so settings the caller put in opts, other
    // than the bounds, do not carry over.
    BitmapFactory.Options newOptions = new BitmapFactory.Options();
    newOptions.inSampleSize = computeSampleSize(opts, saveRatio, reqSize);

    newOptions.outWidth = opts.outWidth;
    newOptions.outHeight = opts.outHeight;

    newOptions.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(filePath, newOptions);
  }

  public static int computeSampleSize(BitmapFactory.Options options,
                                      float saveRatio, int reqSize) {
    Logger2.info(STRINGS[3], STRINGS[1] + saveRatio + STRINGS[5] + reqSize);
    // Example with reqSize 150, saveRatio 1.0 and a 1200x900 image: bitmapSize is 150 and
    // targetPixelNum is 22500. minSampleSize is ceil(sqrt(1080000 / 22500)) = ceil(6.93) = 7, and
    // leastSizeEdge is min(8, 6) = 6.
    int bitmapSize = (int)(reqSize * saveRatio);
    int targetPixelNum = (int) Math.pow(bitmapSize, 2);
    double w = options.outWidth;
    double h = options.outHeight;

    int minSampleSize = (int) ((targetPixelNum == -1) ? 1 : Math
        .ceil((double) Math.sqrt((w * h) / targetPixelNum)));
    int leastSizeEdge = (int) ((bitmapSize == -1) ? 128 : Math.min(
        Math.floor(w / bitmapSize),
        Math.floor(h / bitmapSize)));

    int sampleSize;
    // The pixel-count estimate wins when the edge-based one is smaller; in the example, 6 < 7
    // gives 7.
    if (leastSizeEdge < minSampleSize) {
      sampleSize = minSampleSize;
    } else if (targetPixelNum == -1 && bitmapSize == -1) {
      sampleSize = 1;
    } else if (bitmapSize == -1) {
      sampleSize = minSampleSize;
    } else {
      sampleSize = leastSizeEdge;
    }
    int ize = 0;
    // Small sizes round up to a power of two, so 7 becomes 8. Larger ones round up to a multiple
    // of eight, so 10 becomes 16 and 16 stays 16.
    if (sampleSize <= 8) {
      ize = 1;
      while (ize < sampleSize) {
        ize <<= 1;
      } // ize will be the least power of 2 not below sampleSize
    } else {
      ize = (sampleSize + 7) / 8 * 8;
    }

    sampleSize = ize;
    Logger2.info(STRINGS[3],  STRINGS[4] + options.outWidth + STRINGS[2] + options.outHeight);
    Logger2.info(STRINGS[3], STRINGS[0] + sampleSize);
    return sampleSize;
  }

  /**
   * The three save entry points differ only in which subfolder name from STRINGS they pass. Each
   * returns the absolute path of the written file, or null.
   */
  public static synchronized String saveBitmapPrivately(String dir, Bitmap bmp, String fileName) {
    return saveBitmapToFile(dir, bmp, STRINGS[8], fileName);
  }

  public static synchronized String saveBitmapToDirectory(String dir, Bitmap bmp, String fileName) {
    return saveBitmapToFile(dir, bmp, STRINGS[6], fileName);
  }

  private static synchronized String saveThumbnailBitmap(String dir, Bitmap bmp, String fileName) {
    return saveBitmapToFile(dir, bmp, STRINGS[7], fileName);
  }

  private static synchronized String saveBitmapToFile(String cachePath, Bitmap bmp, String eName,
                                                      String fileName) {
    if (bmp == null) {
      return null;
    }
    String cacheResult = null;
    FileOutputStream out2Cache = null;

    try {
      // The target is cachePath/eName/fileName. The mkdirs result is not checked, so a failure
      // surfaces as an exception when the stream is opened.
      File dir = new File(cachePath + File.separator + eName);
      if (!dir.exists()) {
        dir.mkdirs();
      }
      File cacheFile = new File(dir.getAbsoluteFile() + File.separator + fileName);
      // createNewFile does nothing if the file already exists, and FileOutputStream truncates it,
      // so an existing file is overwritten.
      cacheFile.createNewFile();
      out2Cache = new FileOutputStream(cacheFile);
      // PNG is lossless, so the quality value 80 has no effect on the output.
      bmp.compress(Bitmap.CompressFormat.PNG, 80, out2Cache);
      out2Cache.flush();
      // The path is recorded only after compress and flush return; any IOException leaves it null.
      cacheResult = cacheFile.getAbsolutePath();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (out2Cache != null) {
        try {
          // Closing runs in finally so the stream is released even when writing failed.
          out2Cache.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

    }
    return cacheResult;
  }

}
