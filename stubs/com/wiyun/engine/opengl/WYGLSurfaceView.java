// Stand-in for WiEngine's WYGLSurfaceView: the view the engine draws in (here nothing is drawn); it hands
// its context to the Director.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
    public WYGLSurfaceView(Context context) {
        super(context);
        Director.getInstance().setContext(context);
    }
}
