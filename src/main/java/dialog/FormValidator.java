package dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a form's fields and makes the submit view clickable only while every field holds
 * something other than blanks; the state is checked again on each edit of any field.
 */
public class FormValidator implements TextWatcher {

    private final List<TextView> fields;
    private final View submitView;

    public FormValidator(List<? extends TextView> fields, View submitView) {
        this.fields = new ArrayList<>(fields);
        this.submitView = submitView;
        for (TextView field : this.fields) {
            field.addTextChangedListener(this);
        }
    }

    /** Whether every field has text other than blanks. */
    public boolean isValid() {
        for (TextView field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        submitView.setClickable(isValid());
    }
}
