package util;

/**
 * String checks.
 */
public final class StringValidator {

    private StringValidator() {
    }

    /** True for null and for a string with nothing but white space. */
    public static boolean isEmptyOrNull(String value) {
        // trim strips only characters up to U+0020, so a string of no-break spaces is not empty.
        return value == null || value.trim().isEmpty();
    }
}
