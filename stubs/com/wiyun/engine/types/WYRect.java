// Stand-in for WiEngine's WYRect: an origin and a size.
package com.wiyun.engine.types;

public class WYRect {
    public float x, y, width, height;

    public static WYRect make(float x, float y, float width, float height) {
        WYRect r = new WYRect();
        r.x = x;
        r.y = y;
        r.width = width;
        r.height = height;
        return r;
    }
}
