// Stand-in for the Baidu map SDK overlay description (base of MarkerOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
