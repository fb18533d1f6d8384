// Stand-in for WiEngine's ScrollableLayer: keeps its scrollable children; scrolling and margins are not drawn.
package com.wiyun.engine.nodes;

public class ScrollableLayer extends Layer {
    public static ScrollableLayer make() {
        return new ScrollableLayer();
    }

    public void addScrollableChild(Node child) {
        addChild(child);
    }

    public void setVertical(boolean vertical) {
    }

    public void setLeftMargin(float margin) {
    }

    public void setRightMargin(float margin) {
    }

    public void setTopMargin(float margin) {
    }

    public void setBottomMargin(float margin) {
    }

    /**
     * Thumb and offset are dropped; WiEngine draws one and scrolls to the other.
     */
    public void setVerticalThumb(NinePatchSprite thumb) {
    }

    public void setThumbFadeOutTime(float seconds) {
    }

    public void setOffsetY(float offset) {
    }
}
