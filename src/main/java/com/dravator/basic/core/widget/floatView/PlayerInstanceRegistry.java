package com.dravator.basic.core.widget.floatView;

import java.util.ArrayList;
import java.util.Arrays;

/** The holders of the shared players that have a float panel: radio, then broadcast detail. */
public final class PlayerInstanceRegistry {
    public static final ArrayList<PlayerInstanceManager<?>> instances =
            new ArrayList<>(Arrays.asList(XYRadioPlayerInstance.INSTANCE, BroadcastDetailPlayerInstance.INSTANCE));
}
