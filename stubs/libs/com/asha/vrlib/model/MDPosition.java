// Stand-in for MD360Player4Android's MDPosition: a position in the VR scene.
package com.asha.vrlib.model;

public abstract class MDPosition {
}
