/*
 * Holds typed references to the views of the iteam_revers_pickup_question layout so callers reach
 * them without repeated lookups. Both inflate overloads lead into bind, which finds the twelve
 * required children by id under the root and passes them, with the root, to the private
 * constructor. bind is the only caller of that constructor, so every binding has been fully
 * checked. A layout lacking any of those ids fails with a NullPointerException naming the first
 * absent id, and a root that is not a LinearLayout fails the final cast.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class IteamReversPickupQuestionBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; private, so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonCapture;

  /**
   * Bound to display_images_recycler_view, while recyclerViewImages is bound to
   * recyclerView_images; the two lists share a type, so mixing up the fields still compiles but
   * drives the wrong view.
   */
  @NonNull
  public final RecyclerView displayImagesRecyclerView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LinearLayout imageQuestion;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout proofLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewQuestion;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after every argument has passed its null check, so each public field
   * stays non-null for the life of the binding.
   */
  private IteamReversPickupQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonCapture, @NonNull RecyclerView displayImagesRecyclerView,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageProduct,
      @NonNull LinearLayout imageQuestion, @NonNull EditText inputEditText,
      @NonNull LinearLayout proofLayout, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerViewImages, @NonNull TextView textViewHint,
      @NonNull TextView textViewQuestion, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.displayImagesRecyclerView = displayImagesRecyclerView;
    this.imageLayout = imageLayout;
    this.imageProduct = imageProduct;
    this.imageQuestion = imageQuestion;
    this.inputEditText = inputEditText;
    this.proofLayout = proofLayout;
    this.radioGroup = radioGroup;
    this.recyclerViewImages = recyclerViewImages;
    this.textViewHint = textViewHint;
    this.textViewQuestion = textViewQuestion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was handed to bind; after inflate it is the layout's top-level
    // view, not the parent.
    return rootView;
  }

  @NonNull
  public static IteamReversPickupQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against any container, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IteamReversPickupQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent
    // instead of the layout root that bind needs; parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.iteam_revers_pickup_question, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this line throws.
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child can already sit in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static IteamReversPickupQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing breaks out to the error below.
    int id;
    // Each found view falls through to the next lookup, and reaching the return means all twelve
    // exist. id is overwritten before each lookup, so after a break it names the view that came
    // back null.
    missingId: {
      id = R.id.button_capture;
      RelativeLayout buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.display_images_recycler_view;
      RecyclerView displayImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (displayImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.image_question;
      LinearLayout imageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.proof_layout;
      LinearLayout proofLayout = ViewBindings.findChildViewById(rootView, id);
      if (proofLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView_images;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.text_view_hint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.text_view_question;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here, after all children were found.
      return new IteamReversPickupQuestionBinding((LinearLayout) rootView, buttonCapture,
          displayImagesRecyclerView, imageLayout, imageProduct, imageQuestion, inputEditText,
          proofLayout, radioGroup, recyclerViewImages, textViewHint, textViewQuestion, viewLine);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing view_line yields a message ending in id/view_line. If both image_layout and
    // view_line were absent, only image_layout is reported, because lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
