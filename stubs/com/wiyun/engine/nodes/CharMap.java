// Stand-in for WiEngine's CharMap: where each character stands in an atlas texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

import java.util.HashMap;

public class CharMap {
    private final HashMap<Character, WYRect> rects = new HashMap<Character, WYRect>();

    public static CharMap make() {
        return new CharMap();
    }

    public void mapChar(WYRect rect, char c) {
        rects.put(c, rect);
    }

    public WYRect getRect(char c) {
        return rects.get(c);
    }
}
