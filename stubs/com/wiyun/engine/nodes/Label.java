// Stand-in for WiEngine's Label: keeps its text; nothing is rendered.
package com.wiyun.engine.nodes;

public class Label extends Node {
    private String text;

    public static Label make(String text, float fontSize) {
        Label label = new Label();
        label.text = text;
        return label;
    }

    /**
     * Font size and style are dropped, where WiEngine renders with them.
     */
    public static Label make(String text, float fontSize, int style) {
        return make(text, fontSize);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
