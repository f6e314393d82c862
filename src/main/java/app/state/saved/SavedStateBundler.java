/*
 * Supplies a Bundle to a SavedStateRegistry from one of two sources, chosen by kind. The first
 * source is a SavedStateHandleImpl: its live flow values and nested providers are written into its
 * regular map, and that map then becomes the Bundle. The second is a SaveableStateRegistry, whose
 * saved map is stored as lists under each key. The source is typed Object and cast in saveState,
 * so it must match the kind passed to the constructor.
 */
package app.state.saved;

import android.os.Bundle;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateBundler implements SavedStateRegistry.SavedStateProvider {

    public final Object source;

    public SavedStateBundler(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public final int kind;

    @Override
    public final Bundle saveState() {
        Pair[] pairArr;
        switch (this.kind) {
            case 0:
                Object obj = this.source;
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) obj;
                Map flows = MapsKt.VVUUUVUVV(savedStateHandleImpl.UVUUUVU);
                // Flow values go in first and provider bundles second, both through the same write
                // call, and only then is the regular map read, so the Bundle reflects the latest
                // flow and provider state.
                for (Map.Entry entry : (Set<Map.Entry>) flows.entrySet()) {
                    String key = (String) entry.getKey();
                    savedStateHandleImpl.UVVVUUV(key, ((MutableStateFlow) entry.getValue()).getValue());
                }
                Map providers = MapsKt.VVUUUVUVV(savedStateHandleImpl.VVUUUUVVV);
                for (Map.Entry entry2 : (Set<Map.Entry>) providers.entrySet()) {
                    savedStateHandleImpl.UVVVUUV((String) entry2.getKey(), ((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState());
                }
                LinkedHashMap map = savedStateHandleImpl.UVVVUUV;
                // With no entries, the Pair array is empty and bundleOf returns an empty Bundle.
                if (map.isEmpty()) {
                    pairArr = new Pair[0];
                } else {
                    ArrayList arrayList = new ArrayList(map.size());
                    // The LinkedHashMap keeps insertion order, so the pairs follow the order in
                    // which keys were first added.
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry3 = (Map.Entry) it.next();
                        arrayList.add(new Pair((String) entry3.getKey(), entry3.getValue()));
                    }
                    Object[] array = arrayList.toArray(new Pair[0]);
                    pairArr = (Pair[]) array;
                }
                return BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
            default:
                Object obj2 = this.source;
                Map saved = ((SaveableStateRegistry) obj2).performSave();
                Bundle bundle = new Bundle();
                Iterator it2 = saved.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry4 = (Map.Entry) it2.next();
                    String str = (String) entry4.getKey();
                    Object value = entry4.getValue();
                    // Values that are already ArrayLists are stored as they are; any other
                    // collection is wrapped in a new ArrayList, so a two-element list of another
                    // type becomes a new two-element ArrayList.
                    ArrayList arrayList3 = value instanceof ArrayList ? (ArrayList) value : new ArrayList((Collection) value);
                    bundle.putParcelableArrayList(str, arrayList3);
                }
                return bundle;
        }
    }
}
