/*
 * Supplies OSS federation credentials by reading the "STS" shared preferences each time the SDK
 * asks for a token. A refresh written by OssUtils.getSTSRequest therefore applies to the next
 * request without rebuilding the client. The no-argument constructor leaves context unset, so
 * getFederationToken needs an instance built with the five-argument constructor.
 */
package com.torroro.washing.oss;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class STSGetter extends OSSFederationCredentialProvider {
    public STSGetter(){
        super();
    }
    private Context context;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    private static String endpoint = "http://oss-cn-beijing.aliyuncs.com";
    /**
     * Tokens come from the "STS" prefs as they are at each request, not from these values.
     */
    public STSGetter(Context context, String accessKeyId, String accessKeySecret, String securityToken, String expiration){
        this.context=context;
        this.accessKeyId=accessKeyId;
        this.accessKeySecret=accessKeySecret;
        this.securityToken=securityToken;
        this.expiration=expiration;
    }
    @Override
    public OSSFederationToken getFederationToken() {
        // Each call reads the preferences afresh rather than caching the token.
        SharedPreferences sp = context.getSharedPreferences("STS", Context.MODE_PRIVATE);
        // Expiration defaults to "0" so a missing value still parses, while the other fields
        // default to empty strings.
        return new OSSFederationToken(sp.getString("accessKeyId", ""), sp.getString("accessKeySecret", ""),
                sp.getString("securityToken", ""), Long.parseLong(sp.getString("expiration", "0")));
    }
}
