/*
 * Runs a task, logging any Exception to standard output and returning null in place of a result.
 */
package im.dart.boot.common.utils;

import java.util.concurrent.Callable;

public class Runner {

    public static <T> T safeRun(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            Print.log(e);
            return null;
        }
    }
}
