/*
 * Converts dp to pixels, adding 0.5 to round: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.torroro.washing.utils;

import android.content.Context;

public class ImageUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
