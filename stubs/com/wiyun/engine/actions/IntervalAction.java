// Stand-in for WiEngine's IntervalAction: an action that takes a duration.
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
    public abstract IntervalAction reverse();
}
