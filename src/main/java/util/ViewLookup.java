/*
 * Searches a view tree for an id while skipping the root itself.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view below a root by id.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * The first descendant of root (not root itself) with the id, depth first, else null.
     */
    public static View findChildById(View root, int id) {
        // A plain view has no children, so nothing is found.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById tests the child and then its subtree, so a match under an earlier child
            // wins over a later one.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
