/*
 * Adapts a collection into a Kotlin one-argument function that reports whether its argument is a
 * member of that collection. Both kind values run the same contains check and box the boolean
 * result.
 */
package app.collections;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class CollectionContainsFunc implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionContainsFunc(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public Object invoke(Object obj) {
        Collection collection = this.collection;
        switch (kind) {
            case 0:
                return collection.contains(obj);
            default:
                return collection.contains(obj);
        }
    }

}
