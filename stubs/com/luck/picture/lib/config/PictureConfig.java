// Stand-in for PictureSelector 2.x: a small working replacement written from the app's calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
