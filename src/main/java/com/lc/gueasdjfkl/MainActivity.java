/*
 * Starts the game: keeps the activity and its context in statics, shows the engine's GL surface
 * view, loads the resources through GameSystem and runs the main scene. UpdateVersion asks the
 * Umeng update agent to check for a new version.
 */
package com.lc.gueasdjfkl;

import android.app.Activity;
import android.os.Bundle;

import com.lc.gueasdjfkl.core.GameSystem;
import com.lc.gueasdjfkl.scene.MainScene;
import com.umeng.update.UmengUpdateAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class MainActivity extends Activity {
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        GameSystem.AndroidContext = this;
        setContentView(new WYGLSurfaceView(this));
        GameSystem.loadAllResource();
        Director.getInstance().runWithScene(MainScene.make());
    }

    public void UpdateVersion() {
        UmengUpdateAgent.update(this);
    }
}
