// Stand-in for WiEngine's NinePatchSprite: a sprite stretched around a fixed centre.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class NinePatchSprite extends Sprite {
    public static NinePatchSprite make(Texture2D texture, WYRect patchRect) {
        NinePatchSprite sprite = new NinePatchSprite();
        sprite.setTexture(texture);
        return sprite;
    }
}
