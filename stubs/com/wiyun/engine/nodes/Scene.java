// Stand-in for WiEngine's Scene: the root node that the Director runs.
package com.wiyun.engine.nodes;

public class Scene extends Node {
}
