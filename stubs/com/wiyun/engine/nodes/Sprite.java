// Stand-in for WiEngine's Sprite: a node showing one texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
    private Texture2D texture;

    public static Sprite make(Texture2D texture) {
        Sprite sprite = new Sprite();
        sprite.texture = texture;
        return sprite;
    }

    public void setTexture(Texture2D texture) {
        this.texture = texture;
    }

    public Texture2D getTexture() {
        return texture;
    }
}
