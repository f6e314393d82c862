/*
 * Holds the Cluster type used for color picking: a fixed centroid color plus the list of pixel
 * colors assigned to it.
 */
package com.dravator.basic.core.utils.pickcolor;

import java.util.ArrayList;

public class DominantColorExtractor {


    public static class Cluster {
        public final int color;
        public final ArrayList<Integer> members;

        public Cluster(int color) {
            this.color = color;
            this.members = new ArrayList<>();
        }
    }
}
