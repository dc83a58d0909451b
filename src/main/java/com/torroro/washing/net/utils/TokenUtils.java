/*
 * Reads the saved token through SPUtils and returns the empty string whenever StringUtil.isEmpty
 * reports it empty.
 */
package com.torroro.washing.net.utils;

import com.torroro.washing.common.MyApplication;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.StringUtil;

public class TokenUtils {

    public static String getToken(){
        String token = SPUtils.getToken(MyApplication.getAppContext());
        if (StringUtil.isEmpty(token)) {
            token = "";
        }
        return token;
    }

}
