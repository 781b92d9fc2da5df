package app.navigation;

import java.util.Iterator;

import navgraph.Destination;

public final class NavDestinations {

    // True when the destination or one of its parents has the given id.
    public static final boolean isInHierarchy(Destination destination, int destinationId) {
        Destination companion = Destination.companion;
        Iterator<Destination> iterator = Destination.hierarchy(destination).iterator();
        boolean found = false;

        while (iterator.hasNext()) {
            Destination element = iterator.next();
            if (element.id == destinationId) {
                found = true;
                break;
            }
        }

        return found;
    }
}
