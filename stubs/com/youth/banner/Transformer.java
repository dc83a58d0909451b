// Stand-in for youth banner's page animations: the stand-in Banner does not animate.
package com.youth.banner;

public class Transformer {
    public static final int Default = 0;
}
