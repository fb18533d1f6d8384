// Stand-in for WiEngine's Action (the engine is not served): actions are kept, never played.
package com.wiyun.engine.actions;

public class Action {
    public Action autoRelease() {
        return this;
    }
}
