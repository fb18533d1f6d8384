// Stand-in for WiEngine's Layer: a node that fills the screen.
package com.wiyun.engine.nodes;

public class Layer extends Node {
}
