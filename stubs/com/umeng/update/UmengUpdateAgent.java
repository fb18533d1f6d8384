// Stand-in for Umeng's update agent, which is not served: it asks no server and finds no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    private static int checks;

    public static void update(Context context) {
        checks++;
    }

    public static int getChecks() {
        return checks;
    }
}
