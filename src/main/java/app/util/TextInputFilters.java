package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks for the phone and password fields, and an input filter that keeps Chinese characters out
 * of a field.
 */
public class TextInputFilters {
    /** Mainland mobile numbers: 11 digits starting with 1, e.g. "13800138000". */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** Passwords: 6 to 20 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    /** CJK unified ideographs and CJK punctuation. */
    private static final Pattern CHINESE = Pattern.compile("[\\u3000-\\u303f\\u4e00-\\u9fa5\\uff00-\\uffef]");

    public static boolean isValidPhone(String phone) {
        // Surrounding spaces are trimmed before matching, so " 13800138000 " passes.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        // Not trimmed, so a password with any space fails.
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** Drops every Chinese character from typed or pasted text and keeps the rest. */
    public static InputFilter createChineseFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence part = source.subSequence(start, end);
                // Returning null keeps the typed text with its spans and avoids a needless
                // replacement.
                if (!CHINESE.matcher(part).find()) {
                    // null keeps the input as typed
                    return null;
                }
                // The result is a plain String, so spans of pasted text are lost. If every
                // character is Chinese, "" is returned and nothing is inserted.
                return CHINESE.matcher(part).replaceAll("");
            }
        };
    }

    /** The field's present filters with the given one added at the end; the field is not changed. */
    public static InputFilter[] addInputFilter(InputFilter filter, EditText editText) {
        // The result must be passed to setFilters to take effect. For example, two present filters
        // give an array of three, with the new one last.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        return filters;
    }
}
