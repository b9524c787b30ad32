/*
 * Binds the custom_drop_down_serach_white_toll_bar layout, rooted at an AppBarLayout, to typed
 * references for a MaterialRippleLayout, an EditText and a Toolbar. inflate creates the tree and
 * passes it to bind, which finds each child by ID, throws naming the first one absent, and
 * otherwise returns a holder whose final fields are set once.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.telrarix.operations.R;

public final class CustomDropDownSerachWhiteTollBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialRippleLayout clearButton;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only route to an instance is bind, after every view has been found.
   */
  private CustomDropDownSerachWhiteTollBarBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialRippleLayout clearButton, @NonNull EditText inputSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.inputSearch = inputSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownSerachWhiteTollBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownSerachWhiteTollBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the returned
    // root stays the AppBarLayout itself.
    View root = inflater.inflate(R.layout.custom_drop_down_serach_white_toll_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownSerachWhiteTollBarBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error after the block can name whichever view was not
    // found.
    int id;
    // Lookups run clear_button, input_search, toolbar; the first null breaks out, so with both
    // clear_button and toolbar absent only clear_button is reported.
    missingId: {
      id = R.id.clear_button;
      MaterialRippleLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three were found; the cast requires the root to be an AppBarLayout.
      return new CustomDropDownSerachWhiteTollBarBinding((AppBarLayout) rootView, clearButton,
          inputSearch, toolbar);
    }
    // The resource name, of the form package:id/entry, makes the exception message name the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
