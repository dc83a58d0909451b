package com.torroro.washing.utils;

import android.os.Environment;

public class FileUtils {

    // where the picture picker saves compressed images
    public static String SDPATH = Environment.getExternalStorageDirectory().getPath() + "/xsm/compress/";
}
