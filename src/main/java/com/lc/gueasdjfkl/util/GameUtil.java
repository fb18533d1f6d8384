/*
 * Helpers that read the app's version name and replace the running scene through the Director with
 * a slide or flip transition. Each of the three switches uses the same transition time,
 * TransitionTime.
 */
package com.lc.gueasdjfkl.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.transitions.BottomSlideInTransition;
import com.wiyun.engine.transitions.FlipXTransition;
import com.wiyun.engine.transitions.TopSlideInTransition;

public class GameUtil {
    private static final float TransitionTime = 0.5f;

    /**
     * The manifest's versionName, or null when the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void switchSceneBottomSlide(Scene scene) {
        Director.getInstance().replaceScene(BottomSlideInTransition.make(TransitionTime, scene));
    }

    public static void switchSceneFlipX(Scene scene) {
        Director.getInstance().replaceScene(FlipXTransition.make(TransitionTime, scene));
    }

    public static void switchSceneTopSlide(Scene scene) {
        Director.getInstance().replaceScene(TopSlideInTransition.make(TransitionTime, scene));
    }
}
