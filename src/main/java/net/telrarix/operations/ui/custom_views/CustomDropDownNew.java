/*
 * A framed picker field that inflates one of two layouts, chosen by the insideText attribute, and
 * then wires up its child views. These are a hint label, a main hint, a value line, an error line,
 * an optional label, a trailing icon and a left icon. Callers show a choice through setText, which
 * swaps which hint views are visible and records the selected value. Separate methods swap the
 * frame background for the enabled, disabled and error states, and the last one called sets the
 * look.
 */
package net.telrarix.operations.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import net.telrarix.operations.R;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

public class CustomDropDownNew extends FrameLayout {
    public ImageView icon;
    public LinearLayout main_layout;
    public TextView valueTv;
    String hintText;
    TextView hintTv, hintMainTv, errorTv;
    ImageView iconLeft;
    Drawable iconDrawable;
    Drawable leftIcon;
    TextView leftHintTv;
    TextView optionalTv;
    String optionalText;

    /**
     * Holds the last value passed to setText or setSelectedValue. setText stores it even when it
     * is null or blank, so it can be null after the field is cleared.
     */
    String selectedValue;

    public void setCustomFiledId(String customFiledId) {
        this.customFiledId = customFiledId;
    }

    String customFiledId;

    public String getCustomFiledId() {
        return customFiledId;
    }

    /**
     * These flags are read from XML attributes in the two-argument constructor before init runs.
     * With the one-argument constructor they keep these false defaults, so the default layout is
     * used and no required marker is added.
     */
    boolean hideIcon = false, showOptional = false, insideText = false, required = false;
    public int postion = -1;
    /**
     * Set by setEditHinText, so that setText keeps the small hint visible when it clears the
     * value.
     */
    boolean hintShown = false;

    public CustomDropDownNew(Context context) {
        super(context);
        init(context);
    }

    public CustomDropDownNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by their index in the CustomDropDown styleable, so the indexes must
        // match that array's order. All flags must be set here before init, because init reads
        // them.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomDropDown,
                0, 0);
        try {
            insideText = a.getBoolean(7, false);
            hintText = a.getString(1);
            hideIcon = a.getBoolean(2, false);
            leftIcon = a.getDrawable(11);
            required = a.getBoolean(6, false);
            optionalText = a.getString(9);
            showOptional = a.getBoolean(8, false);
            iconDrawable = a.getDrawable(4);

        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }
        init(context);
    }

    /**
     * Inflates into this view, so the children looked up below come from the chosen layout. Both
     * layouts need every id used here, because views such as errorTv and optionalTv are used
     * without null checks.
     */
    private void init(Context context) {

        View view;
        if (insideText) {
            view = inflate(getContext(), R.layout.custom_drop_down_text_inside, this);

        } else {
            view = inflate(getContext(), R.layout.custom_drop_down_new, this);

        }
        valueTv = view.findViewById(R.id.value_tv);
        hintTv = view.findViewById(R.id.hint_tv);
        leftHintTv = view.findViewById(R.id.left_hint);
        hintMainTv = view.findViewById(R.id.hint_main_tv);
        errorTv = view.findViewById(R.id.error_tv);
        main_layout = view.findViewById(R.id.main_layout);
        // The error line starts hidden until setErrorEnabled(true) is called.
        errorTv.setVisibility(GONE);
        iconLeft = view.findViewById(R.id.icon_left);
        optionalTv = view.findViewById(R.id.optional_tv);
        if (showOptional) {
            optionalTv.setVisibility(View.VISIBLE);
            // A blank optional text leaves the layout's own label text in place.
            if (optionalText != null && optionalText.trim().length() > 0) {
                optionalTv.setText(optionalText);
            }
        } else {
            optionalTv.setVisibility(View.GONE);
        }
        icon = view.findViewById(R.id.icon);

        // A required field gets " *" appended to both hint views, so a hint of "City" shows "City
        // *". A missing or blank hint leaves the layout's text.
        if (hintText != null && hintText.trim().length() > 0) {
            if (required) {
                hintTv.setText(hintText + " *");
                hintMainTv.setText(hintText + " *");

            } else {
                hintTv.setText(hintText);
                hintMainTv.setText(hintText);
            }

        }
        if (hideIcon) {
            icon.setVisibility(GONE);

        } else {
            // Without a custom drawable the icon keeps the image set in the layout.
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable);
            }
            icon.setVisibility(VISIBLE);
        }
        // The left icon is only shown when a drawable was supplied; otherwise its visibility comes
        // from the layout.
        if (leftIcon != null) {
            iconLeft.setImageDrawable(leftIcon);
            iconLeft.setVisibility(VISIBLE);
        }

    }

    /**
     * Also removes the click listener from this view. Calling enableLayout(true) later does not
     * restore that listener, so it must be set again.
     */
    public void disableInput() {
        main_layout.setBackgroundResource(R.color.screen_back_ground_color);
        valueTv.setTextColor(ContextCompat.getColor(this.getContext(), R.color.dark_blue_grey));
        enableLayout(false);
        setOnClickListener(null);

    }

    public void enableLayout(boolean isEnabled) {
        main_layout.setEnabled(isEnabled);

    }

    /**
     * Returns the main hint text, which includes the " *" suffix for required fields.
     */
    public String getHint() {
        return hintMainTv.getText().toString();
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * Only changes backgrounds. The hint label background is touched only in the non-inside
     * layout.
     */
    public void setDisableColor() {
        main_layout.setBackgroundResource(R.drawable.disabel_edit_text_gray_colour);
        if (!insideText) {
            hintTv.setBackgroundColor(getResources().getColor(R.color.line_color));
        }
    }

    public void setEditHinText(String hint1) {
        if (hint1 != null && hint1.trim().length() > 0) {
            hintMainTv.setText(hint1);
            hintShown = true;
            hintTv.setVisibility(VISIBLE);
            invalidate();
        }
    }

    public void setEnabledColor() {
        main_layout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
        if (!insideText) {
            hintTv.setBackgroundColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * Only sets the text; setErrorEnabled(true) is needed to show it.
     */
    public void setError(String error) {
        errorTv.setText(error);

    }

    /**
     * Turning the error off restores the normal background, which replaces any disabled background
     * set earlier.
     */
    public void setErrorEnabled(boolean enabled) {
        if (enabled) {
            errorTv.setVisibility(VISIBLE);
            main_layout.setBackgroundResource(R.drawable.edit_text_error_background);
        } else {
            errorTv.setVisibility(GONE);
            main_layout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
        }

    }

    /**
     * A null or blank hint is ignored. Unlike init, this never appends " *" for required fields.
     */
    public void setHinText(String hintText) {
        if (hintText != null && hintText.trim().length() > 0) {
            hintTv.setText(hintText);
            hintMainTv.setText(hintText);
            invalidate();
        }

    }

    public void setHinText(@StringRes int hintText) {
        String s = getContext().getString(hintText);
        if (s != null && s.trim().length() > 0) {
            hintTv.setText(s);
            hintMainTv.setText(s);
            invalidate();
        }

    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    /**
     * Taps on the icon report index -1 and a null item, separately from any click handling on the
     * field itself.
     */
    public void setIconClick(ListItemSelection listener) {
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(-1, null);
            }
        });
    }

    public void setIconNoNeed(boolean no_need) {
        if (icon != null) {
            if (no_need) {
                icon.setVisibility(GONE);
            } else {
                icon.setVisibility(VISIBLE);
            }

        }

    }

    /**
     * Shows the optional label even when given null; in that case it keeps its current text.
     */
    public void setOptionalText(String optionalText) {
        if (optionalText != null) {
            this.optionalTv.setText(optionalText);
        }
        this.optionalTv.setVisibility(VISIBLE);

    }

    /**
     * Writes to the view held in leftHintTv; a null hint leaves it unchanged and hidden or shown
     * as before.
     */
    public void setRightHint(String hint) {
        if (hint != null) {
            this.leftHintTv.setText(hint);
            this.leftHintTv.setVisibility(VISIBLE);
        }
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * A non-blank value hides the main hint, shows the small hint and the value, and hides any
     * error. A null or blank value shows the main hint, hides the small hint unless setEditHinText
     * was called, and empties the value. Either way the argument is stored, so getSelectedValue
     * returns null after setText(null).
     */
    public void setText(String select) {
        if (select != null && select.trim().length() > 0) {
            hintMainTv.setVisibility(GONE);
            hintTv.setVisibility(VISIBLE);
            valueTv.setVisibility(VISIBLE);
            valueTv.setText(select);
            errorTv.setVisibility(GONE);
        } else {
            hintMainTv.setVisibility(VISIBLE);
            if (!hintShown) {
                hintTv.setVisibility(GONE);
            }
            valueTv.setText("");
            valueTv.setVisibility(GONE);

        }
        setSelectedValue(select);
    }
}
