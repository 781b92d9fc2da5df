/*
 * Answers whether a navigation destination, or any graph that contains it, carries a given id.
 */
package app.navigation;

import java.util.Iterator;

import androidx.navigation.NavDestination;

public final class NavDestinations {

    // True when the destination or one of its parents has the given id.
    public static final boolean isInHierarchy(NavDestination destination, int destinationId) {
        // The hierarchy starts at the destination itself and climbs through its parent graphs, and
        // the loop stops at the first match.
        Iterator<NavDestination> iterator = NavDestination.Companion.getHierarchy(destination).iterator();
        boolean found = false;

        while (iterator.hasNext()) {
            NavDestination element = iterator.next();
            if (element.getId() == destinationId) {
                found = true;
                break;
            }
        }

        return found;
    }
}
