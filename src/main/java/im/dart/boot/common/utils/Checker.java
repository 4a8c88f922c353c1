/*
 * Treats null, zero-length text and empty collections as empty; every other non-null object counts
 * as non-empty.
 */
package im.dart.boot.common.utils;

import java.util.Collection;

public class Checker {

    public static boolean isEmpty(Object obj) {
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        return obj == null;
    }
}
