package com.torroro.washing.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class STSGetter extends OSSFederationCredentialProvider {
    /**
     * This constructor leaves every credential field null.
     */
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
     * Values are kept as given and never refreshed here, so new credentials need a new instance.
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
        OSSFederationToken token = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        return token;
    }
}
