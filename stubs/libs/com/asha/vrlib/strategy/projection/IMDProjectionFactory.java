// Stand-in for MD360Player4Android's IMDProjectionFactory: custom projections for the app's own modes.
package com.asha.vrlib.strategy.projection;

public interface IMDProjectionFactory {
}
