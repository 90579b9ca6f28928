/*
 * Tracks window layouts in two levels: a map from a class to a SparseArray keyed by integer window
 * id. put creates a class's array on first use, and remove drops the array once it is empty, so
 * classCount counts only classes that still hold windows. Lookups for an unknown class return
 * null, 0 or an empty set.
 */
package wei.mark.standout;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import wei.mark.standout.ui.WindowLayout;

/**
 * window registry
 */
public class WindowRegistry {
	/**
	 * This map is a raw type; every method casts its values to SparseArray, so anything else
	 * stored here fails at the cast.
	 */
	public Map windows = new HashMap();

	/**
	 * This also returns false for an id stored with a null layout, since get then returns null.
	 */
	public boolean contains(int id, Class cls) {
		return get(id, cls) != null;
	}

	public WindowLayout get(int id, Class cls) {
		SparseArray registry = (SparseArray) windows.get(cls);
		return registry == null ? null : (WindowLayout) registry.get(id);
	}

	public void put(int id, Class cls, WindowLayout window) {
		SparseArray registry = (SparseArray) windows.get(cls);
		if (registry == null) {
			registry = new SparseArray();
			windows.put(cls, registry);
		}
		// An existing id for this class is overwritten by the new layout.
		registry.put(id, window);
	}

	public void remove(int id, Class cls) {
		SparseArray registry = (SparseArray) windows.get(cls);
		if (registry != null) {
			registry.remove(id);
			if (registry.size() == 0)
				windows.remove(cls);
		}
	}

	public int countOf(Class cls) {
		SparseArray registry = (SparseArray) windows.get(cls);
		return registry == null ? 0 : registry.size();
	}

	/**
	 * A new set is built on every call, so changing it leaves the registry untouched. For example,
	 * ids 3 and 7 stored give {3, 7}.
	 */
	public Set getIds(Class cls) {
		SparseArray registry = (SparseArray) windows.get(cls);
		Set ids;
		if (registry == null) {
			ids = new HashSet();
		} else {
			ids = new HashSet();
			for (int i = 0; i < registry.size(); i++)
				ids.add(registry.keyAt(i));
		}
		return ids;
	}

	public int classCount() {
		return windows.size();
	}

}
