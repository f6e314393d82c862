/*
 * setColorMode writes the value straight into the caller's Configuration; checkChannel only casts,
 * throwing ClassCastException for non-channels while null passes.
 */
package app.reflect.util;

import android.content.res.Configuration;

import java.nio.channels.AsynchronousSocketChannel;

public abstract class ConfigUtils2
{
    public static void checkChannel(final Object o) {
        AsynchronousSocketChannel channel = (AsynchronousSocketChannel) o;
    }

    public static void setColorMode(final Configuration configuration, final int colorMode) {
        configuration.colorMode = colorMode;
    }
}
