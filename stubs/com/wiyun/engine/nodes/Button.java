// Stand-in for WiEngine's Button: finds its handler on the target by name when made, and calls it when
// clicked; performClick is where the host delivers a touch on the button.
package com.wiyun.engine.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Button extends Node {
    private final Object target;
    private final Method handler;

    private Button(Object target, Method handler) {
        this.target = target;
        this.handler = handler;
    }

    public static Button make(int normalResId, int pressedResId, Object target, String selector) {
        try {
            Method handler = target.getClass().getMethod(selector);
            handler.setAccessible(true);
            return new Button(target, handler);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("no handler " + selector + " on " + target.getClass().getName(), e);
        }
    }

    public void setClickScale(float scale) {
    }

    public void performClick() {
        try {
            handler.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
