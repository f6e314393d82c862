// Stand-in for MD360Player4Android's MD360DirectorFactory.
package com.asha.vrlib;

public abstract class MD360DirectorFactory {
    public abstract MD360Director createDirector(int index);
}
