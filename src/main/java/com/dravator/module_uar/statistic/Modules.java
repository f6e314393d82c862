/*
 * Holds a single shared instance with two maps, which start empty and are never reassigned.
 */
package com.dravator.module_uar.statistic;

import java.util.HashMap;

/*
  模块编码
 */
public class Modules {

    public static final Modules instance = new Modules();
    /**
     * Maps a string key to its Module; the map is created empty in the constructor.
     */
    public final HashMap<String, Module> modulesMap;
    /** Open pages by their fragment's hashCode. */
    public final HashMap<Integer, Object> pageRecords = new HashMap<>();

    public Modules() {
        modulesMap = new HashMap<>();
    }

}
