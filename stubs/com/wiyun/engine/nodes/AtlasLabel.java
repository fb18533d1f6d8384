// Stand-in for WiEngine's AtlasLabel: text drawn with cells of an atlas; every character must be mapped.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class AtlasLabel extends Node {
    private final CharMap charMap;
    private String text;

    private AtlasLabel(CharMap charMap) {
        this.charMap = charMap;
    }

    public static AtlasLabel make(String text, Texture2D texture, CharMap charMap) {
        AtlasLabel label = new AtlasLabel(charMap);
        label.setText(text);
        return label;
    }

    public void setText(String text) {
        for (char c : text.toCharArray()) {
            if (charMap.getRect(c) == null) {
                throw new IllegalArgumentException("no atlas cell for '" + c + "'");
            }
        }
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
