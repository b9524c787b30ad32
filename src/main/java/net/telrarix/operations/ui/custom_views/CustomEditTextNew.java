/*
 * Wraps an inflated layout holding a floating hint label, an EditText, optional icons, a side
 * hint, an optional tag and an error line, and keeps them in step with the text. The two-argument
 * constructor reads attributes before init inflates the layout, because init applies those fields
 * only once. A single TextWatcher clears any error and shows or hides the label. It then reformats
 * the text for the first mode flag that is set, and passes the separator-free value from getText()
 * to the registered OnTextChangeInterface. Mode setters are called after construction, and the
 * disabled flag stops the focus, click and error handlers from repainting a greyed background.
 */
package net.telrarix.operations.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.util.Locale;

import net.telrarix.operations.R;
import net.telrarix.operations.modules.interfaces.OnTextChangeInterface;
import net.telrarix.operations.utility.Utils;

public class CustomEditTextNew extends FrameLayout {

    TextView hintView;
    TextView leftHintView;
    public EditText inputEt;
    public ImageView icon;
    ImageView iconLeft;
    OnTextChangeInterface textChangeListener;
    View.OnClickListener clickListener;
    private static final char space = ' ';
    public LinearLayout mainLayout;
    String hint;
    String leftHint;
    String optionalText;
    Drawable iconDrawable;
    Drawable iconLeftDrawable;
    /**
     * Applied to the EditText in init; setMultiLineTrue later replaces it with multi-line text.
     */
    int inputType = InputType.TYPE_CLASS_TEXT;
    boolean hideIcon = false;
    String initialText = "";
    /**
     * Values of zero or less install no LengthFilter; setIsMobile and the mobile formatting
     * replace whatever filter this sets.
     */
    int maxLength = -1;
    TextView errorView;
    TextView optionalView;
    boolean optionalVisible = false;
    /**
     * Mode flags are set only through the setIs* methods; afterTextChanged tests creditCard,
     * decimalPrice, mobile, vehicle, date and number in that order and applies only the first one
     * that is true.
     */
    boolean decimalPrice = false;
    boolean mobile = false;
    boolean vehicle = false;
    boolean number = false;
    /**
     * Chooses custom_edit_text_inside over custom_edit_text_new; with it, the focus and click
     * handlers skip the focused background and the text watcher adds top padding.
     */
    boolean useInsideLayout = false;
    TextView.OnEditorActionListener editorActionListener;
    String customFiledId;
    boolean required = false;
    String extraText = "";
    /**
     * Set by setEditHinText; while true the floating label stays visible even when the text is
     * blank.
     */
    boolean hintAlwaysVisible = false;
    boolean date = false;
    boolean creditCard = false;
    /**
     * Set by setDisableColor and cleared by setEnabledColor; while true the focus, click and error
     * handlers leave the grey background of mainLayout in place.
     */
    boolean disabled = false;

    /**
     * Without attributes every field keeps its default, so no hint, drawable, optional text or
     * initial text is applied and the right icon is shown.
     */
    public CustomEditTextNew(Context context) {
        super(context);
        init(context);
    }

    public CustomEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes come from the CustomDropDown styleable and are read by their index in that
        // array; a missing string attribute yields null, which init checks for.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDropDown, 0, 0);
        try {
            useInsideLayout = typedArray.getBoolean(7, false);
            initialText = typedArray.getString(12);
            required = typedArray.getBoolean(6, false);
            hint = typedArray.getString(1);
            leftHint = typedArray.getString(3);
            optionalText = typedArray.getString(9);
            hideIcon = typedArray.getBoolean(2, false);
            iconDrawable = typedArray.getDrawable(4);

            iconLeftDrawable = typedArray.getDrawable(11);
            optionalVisible = typedArray.getBoolean(8, false);
            maxLength = typedArray.getInt(5, -1);
            inputType = typedArray.getInt(0, InputType.TYPE_CLASS_TEXT);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
        // init must run after the reads because it applies these fields only once.
        init(context);
    }

    private void init(final Context context) {

        View view = null;

        if (useInsideLayout) {
            view = FrameLayout.inflate(getContext(), R.layout.custom_edit_text_inside, this);
        } else {
            view = FrameLayout.inflate(getContext(), R.layout.custom_edit_text_new, this);
        }

        hintView = view.findViewById(R.id.hint_tv);
        inputEt = view.findViewById(R.id.input_et);

        icon = view.findViewById(R.id.icon);

        iconLeft  = view.findViewById(R.id.icon_left);

        mainLayout = view.findViewById(R.id.main_layout);

        leftHintView = view.findViewById(R.id.left_hint);

        errorView = view.findViewById(R.id.error_tv);

        // The error line starts hidden; setErrorEnabled(true) shows it.
        errorView.setVisibility(GONE);

        if (maxLength > 0) {
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        optionalView = view.findViewById(R.id.optional_tv);

        if (optionalVisible) {
            optionalView.setVisibility(View.VISIBLE);
            if (optionalText != null && optionalText.trim().length() > 0) {
                optionalView.setText(optionalText);
            }
        } else {
            optionalView.setVisibility(View.GONE);
        }

        // A required field gets " *" appended to both the label and the EditText hint, so "Name"
        // becomes "Name *"; a blank hint leaves the layout's own text in place.
        if (hint != null && hint.trim().length() > 0) {
            if (required) {
                hintView.setText(hint + " *");
                inputEt.setHint(hint + " *");
            } else {
                hintView.setText(hint);
                inputEt.setHint(hint);
            }
        }

        // hideIcon wins over a supplied drawable; otherwise the icon is shown even with no
        // drawable, keeping the layout's image.
        if (hideIcon) {
            icon.setVisibility(GONE);
        } else {
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable);
            }
            icon.setVisibility(VISIBLE);
        }


        // The left icon is made visible only when a drawable is given; otherwise its visibility
        // from the layout stays.
        if (iconLeftDrawable != null) {
            iconLeft.setImageDrawable(iconLeftDrawable);
            iconLeft.setVisibility(VISIBLE);
        }

        if (leftHint != null && leftHint.trim().length() > 0) {
            leftHintView.setVisibility(VISIBLE);
            leftHintView.setText(leftHint);
        } else {
            leftHintView.setVisibility(GONE);
        }


        inputEt.setInputType(inputType);

        // On focus gain or loss the label ends up visible only when the text is non-blank or
        // hintAlwaysVisible is set; the first setVisibility in the gain branch is overridden by
        // that check.
        inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    hintView.setVisibility(VISIBLE);
                    if (!useInsideLayout && !disabled) {
                        mainLayout.setBackgroundResource(R.drawable.edit_text_focused_background);
                    }

                    if (inputEt.getText().toString().trim().length() > 0) {
                        hintView.setVisibility(VISIBLE);
                    } else {
                        if (hintAlwaysVisible) {
                            hintView.setVisibility(VISIBLE);
                        } else {
                            hintView.setVisibility(GONE);
                        }
                    }

                } else {

                    // Losing focus restores the normal background even in the inside layout,
                    // unless the field is disabled.
                    if (!disabled) {
                        mainLayout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
                    }

                    if (inputEt.getText().toString().trim().length() > 0) {
                        hintView.setVisibility(VISIBLE);
                    } else {
                        if (hintAlwaysVisible) {
                            hintView.setVisibility(VISIBLE);
                        } else {
                            hintView.setVisibility(GONE);
                        }
                    }
                }
            }
        });

        // A tap on an already focused field fires no focus change, so the focused background is
        // also set here.
        inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!useInsideLayout && !disabled) {
                    mainLayout.setBackgroundResource(R.drawable.edit_text_focused_background);
                }
            }
        });

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("BEFORE", String.valueOf(s.length()));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("BEFORE1", String.valueOf(s.length()));

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any edit hides the error and, unless disabled, resets the background, so an
                // error shown by setErrorEnabled(true) lasts only until the next change.
                setErrorEnabled(false);

                try {
                        if (s != null && s.toString().trim().length() > 0) {
                            hintView.setVisibility(VISIBLE);
                        } else {
                            if (hintAlwaysVisible) {
                                hintView.setVisibility(VISIBLE);
                            } else {
                                hintView.setVisibility(GONE);
                            }
                        }

                    // In the inside layout the EditText gets top padding of basic_padding while it
                    // holds text, leaving room for the label, and none when it is blank.
                    if (useInsideLayout) {
                        if (s != null && s.toString().trim().length() > 0) {
                                inputEt.setPadding(0, (int) (context.getResources().getDimension(R.dimen.basic_padding)), 0, 0);
                            } else {
                                inputEt.setPadding(0, 0, 0, 0);
                            }
                    }




                        // Credit card: non-digits are stripped and the digits regrouped, so typing
                        // a fifth digit after "1234" yields "1234-5", with the cursor moved to the
                        // end.
                        if (creditCard) {
                            String ccNumber = keepNumbersOnly(s.toString());
                            String ccNumberFormatted = formatNumbersAsCode(ccNumber);
                            // Removing the watcher before setText keeps the replacement from
                            // re-entering afterTextChanged in a loop; each branch below adds it
                            // back afterwards.
                            inputEt.removeTextChangedListener(this);
                            inputEt.setText(ccNumberFormatted);
                            inputEt.setSelection(ccNumberFormatted.length());
                            inputEt.addTextChangedListener(this);
                        } else {
                            if (decimalPrice) {
                                // Price: once the comma-free text parsed by
                                // Utils.convertStingToInt exceeds 100, it is reformatted with
                                // en-IN digit grouping; values of 100 or less stay as typed.
                                if (Utils.convertStingToInt(inputEt.getText().toString().trim().replaceAll(",", "")) > 100) {
                                    inputEt.removeTextChangedListener(this);
                                    inputEt.setText(NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Utils.convertStingToDouble(inputEt.getText().toString().trim().replaceAll(",", ""))));
                                    inputEt.setSelection(inputEt.getText().length());
                                    inputEt.addTextChangedListener(this);
                                }
                            } else {
                                if (mobile) {
                                    // Mobile: a six-character number gets a hyphen after the fifth
                                    // digit, so "123456" becomes "12345-6".
                                    if (inputEt.getText().toString().trim().length() == 6
                                            && Utils.convertStingToInt(inputEt.getText().toString().trim()) > 0) {
                                            inputEt.removeTextChangedListener(this);
                                            inputEt.setText(inputEt.getText().toString().trim().substring(0, 5) + "-" + inputEt.getText().toString().trim().substring(5, 6));
                                            inputEt.setSelection(inputEt.getText().length());
                                            inputEt.addTextChangedListener(this);
                                    } else {

                                        // Deleting back to "12345-" drops the hyphen, giving
                                        // "12345".
                                        if (inputEt.getText().toString().trim().endsWith("-")) {
                                            inputEt.removeTextChangedListener(this);
                                            inputEt.setText(inputEt.getText().toString().trim().replace("-",""));
                                            inputEt.setSelection(inputEt.getText().length());
                                            inputEt.addTextChangedListener(this);
                                        }

                                        else
                                        if (inputEt.getText().toString().trim().length() > 10) {
                                            inputEt.removeTextChangedListener(this);
                                            String num = inputEt.getText().toString().replaceAll(" ", "").replaceAll("-", "");
                                            num = num.substring(num.length() - 10);
                                            inputEt.setText(num.trim().substring(0, 5) + "-" + num.substring(5, 10));
                                            inputEt.addTextChangedListener(this);
                                            inputEt.setSelection(inputEt.getText().length());
                                            // The 11-character cap replaces the 16 set by
                                            // setIsMobile, so a formatted number cannot grow
                                            // further.
                                            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                                        }
                                    }
                                } else {
                                    // Vehicle: spaces are removed and one space is inserted
                                    // wherever the text switches between digits and non-digits, so
                                    // "AB12CD3456" becomes "AB 12 CD 3456".
                                    if (vehicle) {
                                        inputEt.removeTextChangedListener(this);
                                        // number and string record the kind of the previous
                                        // character; both start at 0 so the first character gets
                                        // no leading space.
                                        int number = 0, string = 0;
                                        String temp = inputEt.getText().toString().replaceAll(" ", "");
                                        String finalStrinig = "";
                                        for (int i = 0; i < temp.length(); i++) {
                                            if (Character.isDigit(temp.charAt(i))) {

                                                if (string == 1) {
                                                    finalStrinig = finalStrinig + " ";
                                                }
                                                number = 1;
                                                string = 0;
                                            } else {
                                                if (number == 1) {
                                                    finalStrinig = finalStrinig + " ";
                                                }
                                                string = 1;
                                                number = 0;
                                            }
                                            finalStrinig = finalStrinig + temp.charAt(i);
                                        }
                                        finalStrinig = finalStrinig.trim();
                                        inputEt.setText(finalStrinig);
                                        inputEt.setSelection(inputEt.getText().length());
                                        inputEt.addTextChangedListener(this);
                                    } else {
                                        // Date: spaces and hyphens are removed and a hyphen is
                                        // inserted before the third and fifth characters, never
                                        // more than two, so "12345678" becomes "12-34-5678".
                                        if (date) {
                                            inputEt.removeTextChangedListener(this);
                                            String temp = inputEt.getText().toString().replaceAll(" ", "").replaceAll("-","");
                                            String finalStrinig = "";
                                            int count = 0;
                                            for (int i = 0; i < temp.length(); i++) {
                                                if(count==2){
                                                    // Splitting on hyphens gives three parts once two
                                                    // hyphens exist, which stops further hyphens.
                                                    if (finalStrinig.split("-").length<3 && temp.length()>2) {
                                                        finalStrinig = finalStrinig + "-";
                                                    }
                                                    count=0;
                                                }
                                                count++;
                                                finalStrinig = finalStrinig + temp.charAt(i);
                                            }
                                            finalStrinig = finalStrinig.trim();
                                            inputEt.setText(finalStrinig);
                                            inputEt.setSelection(inputEt.getText().length());

                                            inputEt.setSelection(inputEt.getText().length());
                                            inputEt.addTextChangedListener(this);

                                        } else{
                                            // Number: text longer than one character that
                                            // Utils.convertStingToDouble parses to zero or less is
                                            // replaced with "0"; a single character is left as
                                            // typed.
                                            if (number) {
                                                inputEt.removeTextChangedListener(this);
                                                String temp = inputEt.getText().toString();
                                                if (temp!=null && temp.trim().length()>1) {
                                                    if(Utils.convertStingToDouble(temp) <= 0){
                                                        inputEt.setText("0");
                                                    }
                                                }
                                                inputEt.setSelection(inputEt.getText().length());
                                                inputEt.addTextChangedListener(this);
                                            }
                                        }
                                    }
                                }
                            }
                        }



                    // The listener receives getText(), so separators such as hyphens and commas
                    // are already stripped.
                    if (textChangeListener != null) {
                        textChangeListener.afterTextChanged(getText());
                    }
                } catch (Exception r) {
                    r.getMessage();
                }
            }
        });

        // Set after the watcher is attached, so it updates the label and padding; no mode flag can
        // be set yet, so it is not reformatted.
        if (initialText != null && initialText.trim().length() > 0) {
            inputEt.setText(initialText);
        }

        // Icon taps go to the listener stored by the overridden setOnClickListener; taps elsewhere
        // on this view do not reach it.
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });

        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (editorActionListener != null) {
                    editorActionListener.onEditorAction(v, actionId, event);
                }
                // Returning true marks every editor action as handled, whether or not a listener
                // is set, so the default IME action does not run.
                return true;
            }
        });


    }

    /**
     * Strips every non-digit, so "12 34-5" becomes "12345".
     */
    private String keepNumbersOnly(CharSequence s) {
        return s.toString().replaceAll("[^0-9]", "");
    }

    /**
     * Formats the card number in groups of 4 separated by a hyphen.
     *
     * @param s A string of just numbers.
     * @return A formatted string with hyphens separating the numbers.
     */
    private String formatNumbersAsCode(CharSequence s) {
        int groupDigits = 0;
        String tmp = "";
        for (int i = 0; i < s.length(); ++i) {
            tmp += s.charAt(i);
            ++groupDigits;
            // A hyphen follows every fourth digit, so 16 digits build a 20-character string before
            // trimming.
            if (groupDigits == 4) {
                tmp += "-";
                groupDigits = 0;
            }
        }

        // Limit to 19 characters and drop a trailing hyphen.
        if (tmp.length() > 19) tmp = tmp.substring(0, 19);
        // For 16 digits the cut at 19 already removes the final hyphen; for 4, 8 or 12 digits this
        // check drops it, turning "1234-" into "1234".
        return tmp.endsWith("-") ? tmp.substring(0, tmp.length() - 1) : tmp;
    }

    /**
     * Greys and disables the EditText itself but leaves the disabled flag false, so later error or
     * focus changes can still repaint the background.
     */
    public void disableInput() {
        mainLayout.setBackgroundResource(R.color.screen_back_ground_color);
        inputEt.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue_grey));
        inputEt.setEnabled(false);
    }


    /**
     * Only switches colours through setEnabledColor or setDisableColor; the EditText's enabled
     * state is untouched.
     */
    public void enableLayout(boolean enabled) {
        if (enabled) {
            setEnabledColor();
        } else {
            setDisableColor();
        }
    }


    public String getCustomFiledId() {
        return customFiledId;
    }

    /**
     * Returns the text without the separators its mode inserts, testing modes in the same order as
     * the watcher: a mobile field showing "12345-67890" yields "1234567890". Date and number
     * fields return the text as shown.
     */
    public String getText() {
        try {

            if (decimalPrice) {
                return inputEt.getText().toString().trim().replaceAll(",", "");
            } else {
                if (creditCard) {
                    return inputEt.getText().toString().trim().replaceAll("-", "");
                } else {
                    if (mobile) {
                        return inputEt.getText().toString().trim().replaceAll("-", "");
                    } else {
                        if (vehicle) {
                            return inputEt.getText().toString().trim().replaceAll(" ", "").replaceAll("-", "");
                        } else {
                            return inputEt.getText().toString().trim();
                        }
                    }
                }
            }
        } catch (Exception r) {

            // Any failure reading the text yields an empty string instead of throwing.
            return "";
        }
    }

    public void removeOnTextChangeInterface() {
        this.textChangeListener = null;
    }

    public void requestFocusM() {
        inputEt.requestFocus();
    }

    public void setCustomFiledId(String customFiledId) {
        this.customFiledId = customFiledId;
    }

    /**
     * Sets disabled first so the focus, click and error handlers stop replacing the grey
     * background.
     */
    public void setDisableColor() {
        disabled = true;
        mainLayout.setBackgroundResource(R.drawable.disabel_edit_text_gray_colour);
        hintView.setBackgroundColor(getResources().getColor(R.color.line_color));
        if (!useInsideLayout) {
            hintView.setBackgroundColor(getResources().getColor(R.color.line_color));
        }
    }

    /**
     * Changes only the EditText's placeholder, not the label, and pins the label visible through
     * hintAlwaysVisible.
     */
    public void setEditHinText(String hint) {
        if (hint != null && hint.trim().length() > 0) {
            inputEt.setHint(hint);
            hintAlwaysVisible = true;
            hintView.setVisibility(VISIBLE);
        }
    }

    public void setEnabledColor() {
        disabled = false;
        mainLayout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
        hintView.setBackgroundColor(getResources().getColor(R.color.white));
        if (!useInsideLayout) {
            hintView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Only sets the message; setErrorEnabled(true) shows it, and the next edit hides it again.
     */
    public void setError(String errorTxt) {
        errorView.setText(errorTxt);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled) {
            errorView.setVisibility(VISIBLE);
            if (!disabled) {
                mainLayout.setBackgroundResource(R.drawable.edit_text_error_background);
            }
        } else {
            errorView.setVisibility(GONE);
            if (!disabled) {
                mainLayout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
            }
        }
    }

    /**
     * Toggles only the error line; unlike the one-argument form it leaves the background as it is.
     */
    public void setErrorEnabled(boolean enable, int errorCount) {
        if (enable) {
            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * Replaces both label and placeholder, so a required marker added at construction is lost
     * unless the new hint includes it.
     */
    public void setHinText(String hint) {
        if (hint != null && hint.trim().length() > 0) {
            hintView.setText(hint);
            inputEt.setHint(hint);
        }
    }

    /**
     * Turns on the watcher's zero correction; no key restriction is applied.
     */
    public void setISNumber() {
        number = true;
    }

    /**
     * Turns on vehicle spacing; any key can still be typed.
     */
    public void setISvehicele() {
        vehicle = true;
    }

    /**
     * Only digits can be typed; the watcher supplies the hyphens.
     */
    public void setIsCreditCard() {
        creditCard = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    /**
     * Digits and hyphens can be typed; the watcher strips and reinserts the hyphens itself.
     */
    public void setIsDate() {
        date = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
    }

    public void setIsDecimalPrice() {
        decimalPrice = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
    }

    /**
     * The 16-character filter replaces any maxLength filter; the hyphen is not a typeable key
     * because the watcher inserts it.
     */
    public void setIsMobile() {
        mobile = true;
        inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
    }

    /**
     * Same mode as setIsDecimalPrice, but the decimal point cannot be typed.
     */
    public void setIsPrice() {
        decimalPrice = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
    }

    /**
     * Replaces the input type set in init with multi-line text limited to three visible lines that
     * scroll.
     */
    public void setMultiLineTrue() {
        inputEt.setSingleLine(false);
        inputEt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        inputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputEt.setLines(3);
        inputEt.setMaxLines(3);
        inputEt.setVerticalScrollBarEnabled(true);
        inputEt.setMovementMethod(ScrollingMovementMethod.getInstance());
        inputEt.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

    }

    /**
     * Stores the listener instead of registering it on this view, so only icon taps call it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        this.editorActionListener = l;
    }

    public void setOnTextChangeInterface(OnTextChangeInterface textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * A null argument hides the tag; an empty string shows it blank.
     */
    public void setOptionalText(String optionalText) {
        if (optionalText != null) {
            optionalView.setText(optionalText);
            optionalView.setVisibility(VISIBLE);
        } else {
            optionalView.setVisibility(GONE);
        }
    }

    /**
     * Writes to the left_hint view, the same one the leftHint attribute fills, and shows it.
     */
    public void setRightHint(String hint) {
        leftHintView.setText(hint);
        leftHintView.setVisibility(VISIBLE);
    }

    /**
     * Appends " *" to the hint read from attributes, not to one passed to setHinText; repeated
     * calls give the same text because the stored hint is not changed.
     */
    public void setStart() {
        hintView.setText(hint + " *");
        inputEt.setHint(hint + " *");
    }

    /**
     * Goes through the text watcher, so the active mode reformats the value and the listener is
     * notified.
     */
    public void setText(String text) {
        inputEt.setText(text);
    }

    /**
     * Changes only the floating label, leaving the placeholder as it is.
     */
    public void setTopHinText(String hint) {
        if (hint != null && hint.trim().length() > 0) {
            hintView.setText(hint);
        }
    }
}
