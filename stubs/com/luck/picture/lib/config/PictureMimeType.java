// Stand-in for PictureSelector 2.x media types: images only.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static final String JPEG = ".JPEG";

    public static int ofImage() {
        return 1;
    }
}
