// Stand-in for MD360Player4Android's MDAbsPlugin: a drawable part of the VR scene.
package com.asha.vrlib.plugins;

public abstract class MDAbsPlugin {
}
