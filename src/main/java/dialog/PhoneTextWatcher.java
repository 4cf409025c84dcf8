package dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a phone number as it is typed, 3-4-4 with a space between the groups
 * ("13812345678" shows as "138 1234 5678"), and keeps the cursor after the same digit.
 * Subclasses that override a callback call super first.
 */
public class PhoneTextWatcher implements TextWatcher {

    private static final char SEPARATOR = ' ';

    private final EditText editText;
    private boolean formatting;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below fires afterTextChanged again; this flag stops that nested call.
        if (formatting) {
            return;
        }
        String text = s.toString();
        // The cursor is counted in characters that are not separators, because the spaces move
        // when the groups are rebuilt.
        int cursor = editText.getSelectionEnd();
        // Digits (and any other character) before the cursor, separators not counted.
        int kept = 0;
        for (int i = 0; i < Math.min(cursor, text.length()); i++) {
            if (text.charAt(i) != SEPARATOR) {
                kept++;
            }
        }
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != SEPARATOR) {
                plain.append(text.charAt(i));
            }
        }
        StringBuilder grouped = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < plain.length(); i++) {
            // A separator goes before the 4th and 8th characters: "13812345678" becomes "138 1234
            // 5678". There is no cap, so a 12th character joins the last group.
            if (i == 3 || i == 7) {
                grouped.append(SEPARATOR);
            }
            grouped.append(plain.charAt(i));
            // The new cursor falls after the kept-th character: "13812" with the cursor at the end
            // gives kept 5, "138 12" and cursor 6.
            if (i < kept) {
                newCursor = grouped.length();
            }
        }
        // Text that is already grouped is left alone, so the cursor stays where the user put it.
        if (grouped.toString().equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), grouped);
        formatting = false;
        // The clamp keeps setSelection in range if the text ended up shorter than grouped, for
        // example when a length filter cut it.
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }
}
