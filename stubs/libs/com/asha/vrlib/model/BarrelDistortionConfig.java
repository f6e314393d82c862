// Stand-in for MD360Player4Android's BarrelDistortionConfig (glass-mode lens settings; defaults only).
package com.asha.vrlib.model;

public class BarrelDistortionConfig {
}
