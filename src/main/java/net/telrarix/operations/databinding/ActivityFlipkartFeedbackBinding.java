/*
 * Binds a feedback layout to typed fields: a done button, an image view and a text view under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the three children by id and
 * either returns a fully populated binding or throws, naming the first view it could not find.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivityFlipkartFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageView imageFlipkart;

  @NonNull
  public final TextView textSms;

  private ActivityFlipkartFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull ImageView imageFlipkart, @NonNull TextView textSms) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.imageFlipkart = imageFlipkart;
    this.textSms = textSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlipkartFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipkartFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flipkart_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlipkartFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a missing button_done is the one reported even when the image or text
      // view is also absent.
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.image_flipkart;
      ImageView imageFlipkart = ViewBindings.findChildViewById(rootView, id);
      if (imageFlipkart == null) {
        break missingId;
      }

      id = R.id.text_sms;
      TextView textSms = ViewBindings.findChildViewById(rootView, id);
      if (textSms == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view. The root must also be a LinearLayout,
      // or the cast throws.
      return new ActivityFlipkartFeedbackBinding((LinearLayout) rootView, buttonDone, imageFlipkart,
          textSms);
    }
    // A missing view surfaces as a NullPointerException carrying its resource name instead of a
    // null binding, so a caller never receives a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
