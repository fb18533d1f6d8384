// Stand-in for WiEngine's Node: keeps its children, position and visibility so that they can be read back;
// nothing is drawn, so anchors, scales, colours and actions are taken and dropped.
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final List<Node> children = new ArrayList<Node>();
    private float x, y;
    private boolean visible = true;

    public void addChild(Node child) {
        children.add(child);
    }

    /**
     * The cleanup flag is ignored; WiEngine also stops the children's actions and schedules.
     */
    public void removeAllChildren(boolean cleanup) {
        children.clear();
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(WYPoint p) {
        setPosition(p.x, p.y);
    }

    public float getPositionX() {
        return x;
    }

    public float getPositionY() {
        return y;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAnchor(float x, float y) {
    }

    public void setAnchorX(float x) {
    }

    public void setAnchorY(float y) {
    }

    public void setScale(float scale) {
    }

    public void setScaleX(float scale) {
    }

    public void setScaleY(float scale) {
    }

    public void setColor(WYColor3B color) {
    }

    public void setContentSize(float width, float height) {
    }

    public void setRelativeAnchorPoint(boolean relative) {
    }

    public void runAction(Action action) {
    }
}
