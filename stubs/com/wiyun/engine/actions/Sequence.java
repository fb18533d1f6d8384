// Stand-in for WiEngine's Sequence: keeps its actions; nothing is played, so its reverse is itself.
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
    private final IntervalAction[] actions;

    private Sequence(IntervalAction[] actions) {
        this.actions = actions;
    }

    public static Sequence make(IntervalAction... actions) {
        return new Sequence(actions);
    }

    public IntervalAction reverse() {
        return this;
    }
}
