package im.dart.boot.common.utils;

public class RegexUtil {

    public static boolean isUrl(String str) {
        // The whole string must match; the scheme is case-insensitive and no whitespace is
        // allowed.
        return str != null && str.matches("(?i)https?://\\S+");
    }
}
