// Stand-in for WiEngine's Texture2D: reads the image's size from the app's resources; nothing is uploaded.
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
    private final float width, height;

    private Texture2D(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // openRawResource throws Resources.NotFoundException for a missing image.
        try (InputStream in = Director.getInstance().getContext().getResources().openRawResource(resId)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    public static Texture2D makePNG(int resId) {
        return new Texture2D(resId);
    }

    public static Texture2D makeJPG(int resId) {
        return new Texture2D(resId);
    }

    /**
     * The body is empty in this stub, whereas WiEngine's loadTexture loads the image into an
     * OpenGL texture.
     */
    public void loadTexture() {
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
