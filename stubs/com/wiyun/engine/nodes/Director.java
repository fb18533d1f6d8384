// Stand-in for WiEngine's Director: keeps the running scene (a transition hands on its scene at once),
// the context of the surface view, and runs engine-thread work on the calling thread.
package com.wiyun.engine.nodes;

import android.content.Context;

import com.wiyun.engine.transitions.TransitionScene;

public class Director {
    private static final Director instance = new Director();
    private Context context;
    private Scene runningScene;

    public static Director getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void runWithScene(Scene scene) {
        replaceScene(scene);
    }

    public void replaceScene(Scene scene) {
        runningScene = scene instanceof TransitionScene ? ((TransitionScene) scene).getInScene() : scene;
    }

    public Scene getRunningScene() {
        return runningScene;
    }

    public void runThread(Runnable runnable) {
        runnable.run();
    }
}
