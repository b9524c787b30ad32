/*
 * Holds typed references to the views of the content_home layout so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * resolves all 27 required child views by ID and passes them, with the root, to the private
 * constructor. bind can also be called on its own to wrap a view tree inflated elsewhere. Every
 * reference is final and set once, so an instance only ever reflects the one tree it was bound to.
 * A missing child stops binding with a NullPointerException naming that child's resource, and a
 * root that is not a ConstraintLayout fails the cast in bind.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.telrarix.operations.R;

public final class ContentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot so the binding can
   * satisfy the ViewBinding contract with the layout's own root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field points into the same tree as rootView, so changes made through a field
   * show up in that root's hierarchy; the references stay valid only as long as that tree is in
   * use.
   */
  @NonNull
  public final View backDrop;

  @NonNull
  public final MaterialRippleLayout colectableLyt;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabBranchDelivery;

  @NonNull
  public final FloatingActionButton fabCreateRto;

  @NonNull
  public final FloatingActionButton fabCreatedDrs;

  @NonNull
  public final FloatingActionButton fabDrsClosure;

  @NonNull
  public final FloatingActionButton fabRtoDrsClosure;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final TextView lastUpdatedTextview;

  @NonNull
  public final LinearLayout lytBranchDelivery;

  @NonNull
  public final LinearLayout lytCreateDrs;

  @NonNull
  public final LinearLayout lytCreateTro;

  @NonNull
  public final LinearLayout lytDrsClosure;

  @NonNull
  public final LinearLayout lytRtoDrsClosure;

  @NonNull
  public final LinearLayout lytScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDrs;

  @NonNull
  public final View remittanceLine;

  @NonNull
  public final MaterialRippleLayout remittanceLyt;

  @NonNull
  public final TextView textCashCollectable;

  @NonNull
  public final TextView textCashCollectableSymbol;

  @NonNull
  public final TextView textDrsClosure;

  @NonNull
  public final TextView textRemittance;

  @NonNull
  public final TextView textRemittanceSymbol;

  @NonNull
  public final LinearLayout topLyt;

  @NonNull
  public final LinearLayout updateRefreshLayout;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the tree before the object exists.
   */
  private ContentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View backDrop,
      @NonNull MaterialRippleLayout colectableLyt, @NonNull FloatingActionButton fabAdd,
      @NonNull FloatingActionButton fabBranchDelivery, @NonNull FloatingActionButton fabCreateRto,
      @NonNull FloatingActionButton fabCreatedDrs, @NonNull FloatingActionButton fabDrsClosure,
      @NonNull FloatingActionButton fabRtoDrsClosure, @NonNull FloatingActionButton fabScan,
      @NonNull TextView lastUpdatedTextview, @NonNull LinearLayout lytBranchDelivery,
      @NonNull LinearLayout lytCreateDrs, @NonNull LinearLayout lytCreateTro,
      @NonNull LinearLayout lytDrsClosure, @NonNull LinearLayout lytRtoDrsClosure,
      @NonNull LinearLayout lytScan, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewDrs, @NonNull View remittanceLine,
      @NonNull MaterialRippleLayout remittanceLyt, @NonNull TextView textCashCollectable,
      @NonNull TextView textCashCollectableSymbol, @NonNull TextView textDrsClosure,
      @NonNull TextView textRemittance, @NonNull TextView textRemittanceSymbol,
      @NonNull LinearLayout topLyt, @NonNull LinearLayout updateRefreshLayout) {
    this.rootView = rootView;
    this.backDrop = backDrop;
    this.colectableLyt = colectableLyt;
    this.fabAdd = fabAdd;
    this.fabBranchDelivery = fabBranchDelivery;
    this.fabCreateRto = fabCreateRto;
    this.fabCreatedDrs = fabCreatedDrs;
    this.fabDrsClosure = fabDrsClosure;
    this.fabRtoDrsClosure = fabRtoDrsClosure;
    this.fabScan = fabScan;
    this.lastUpdatedTextview = lastUpdatedTextview;
    this.lytBranchDelivery = lytBranchDelivery;
    this.lytCreateDrs = lytCreateDrs;
    this.lytCreateTro = lytCreateTro;
    this.lytDrsClosure = lytDrsClosure;
    this.lytRtoDrsClosure = lytRtoDrsClosure;
    this.lytScan = lytScan;
    this.recyclerView = recyclerView;
    this.recyclerViewDrs = recyclerViewDrs;
    this.remittanceLine = remittanceLine;
    this.remittanceLyt = remittanceLyt;
    this.textCashCollectable = textCashCollectable;
    this.textCashCollectableSymbol = textCashCollectableSymbol;
    this.textDrsClosure = textDrsClosure;
    this.textRemittance = textRemittance;
    this.textRemittanceSymbol = textRemittanceSymbol;
    this.topLyt = topLyt;
    this.updateRefreshLayout = updateRefreshLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which holds because bind casts the
   * root to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree: with no parent the inflated root gets no parent-derived
   * layout params, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent to build the root's
    // layout params without attaching it, so that inflate returns the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own root, which is what
    // bind needs for the cast and the child lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 27 children under rootView in a fixed order and builds the binding only if every
   * one is present. Example: if the tree lacks fab_scan, the first eight lookups succeed, id is
   * left at R.id.fab_scan, the break skips construction, and the thrown message names fab_scan.
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives a single exit for every failed lookup; breaking out skips the return
    // and falls through to the throw, with id still holding the ID that was not found.
    missingId: {
      id = R.id.back_drop;
      // findChildViewById searches below rootView for the ID and returns null when no such view
      // exists, which is the only signal the checks below rely on.
      View backDrop = ViewBindings.findChildViewById(rootView, id);
      if (backDrop == null) {
        break missingId;
      }

      id = R.id.colectable_lyt;
      MaterialRippleLayout colectableLyt = ViewBindings.findChildViewById(rootView, id);
      if (colectableLyt == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fab_branch_delivery;
      FloatingActionButton fabBranchDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fabBranchDelivery == null) {
        break missingId;
      }

      id = R.id.fab_create_rto;
      FloatingActionButton fabCreateRto = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateRto == null) {
        break missingId;
      }

      id = R.id.fab_created_drs;
      FloatingActionButton fabCreatedDrs = ViewBindings.findChildViewById(rootView, id);
      if (fabCreatedDrs == null) {
        break missingId;
      }

      id = R.id.fab_drs_closure;
      FloatingActionButton fabDrsClosure = ViewBindings.findChildViewById(rootView, id);
      if (fabDrsClosure == null) {
        break missingId;
      }

      id = R.id.fab_rto_drs_closure;
      FloatingActionButton fabRtoDrsClosure = ViewBindings.findChildViewById(rootView, id);
      if (fabRtoDrsClosure == null) {
        break missingId;
      }

      id = R.id.fab_scan;
      FloatingActionButton fabScan = ViewBindings.findChildViewById(rootView, id);
      if (fabScan == null) {
        break missingId;
      }

      id = R.id.last_updated_textview;
      TextView lastUpdatedTextview = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTextview == null) {
        break missingId;
      }

      id = R.id.lyt_branch_delivery;
      LinearLayout lytBranchDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lytBranchDelivery == null) {
        break missingId;
      }

      id = R.id.lyt_create_drs;
      LinearLayout lytCreateDrs = ViewBindings.findChildViewById(rootView, id);
      if (lytCreateDrs == null) {
        break missingId;
      }

      id = R.id.lyt_create_tro;
      LinearLayout lytCreateTro = ViewBindings.findChildViewById(rootView, id);
      if (lytCreateTro == null) {
        break missingId;
      }

      id = R.id.lyt_drs_closure;
      LinearLayout lytDrsClosure = ViewBindings.findChildViewById(rootView, id);
      if (lytDrsClosure == null) {
        break missingId;
      }

      id = R.id.lyt_rto_drs_closure;
      LinearLayout lytRtoDrsClosure = ViewBindings.findChildViewById(rootView, id);
      if (lytRtoDrsClosure == null) {
        break missingId;
      }

      id = R.id.lyt_scan;
      LinearLayout lytScan = ViewBindings.findChildViewById(rootView, id);
      if (lytScan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_drs;
      RecyclerView recyclerViewDrs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDrs == null) {
        break missingId;
      }

      id = R.id.remittance_line;
      View remittanceLine = ViewBindings.findChildViewById(rootView, id);
      if (remittanceLine == null) {
        break missingId;
      }

      id = R.id.remittance_lyt;
      MaterialRippleLayout remittanceLyt = ViewBindings.findChildViewById(rootView, id);
      if (remittanceLyt == null) {
        break missingId;
      }

      id = R.id.text_cash_collectable;
      TextView textCashCollectable = ViewBindings.findChildViewById(rootView, id);
      if (textCashCollectable == null) {
        break missingId;
      }

      id = R.id.text_cash_collectable_symbol;
      TextView textCashCollectableSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textCashCollectableSymbol == null) {
        break missingId;
      }

      id = R.id.text_drs_closure;
      TextView textDrsClosure = ViewBindings.findChildViewById(rootView, id);
      if (textDrsClosure == null) {
        break missingId;
      }

      id = R.id.text_remittance;
      TextView textRemittance = ViewBindings.findChildViewById(rootView, id);
      if (textRemittance == null) {
        break missingId;
      }

      id = R.id.text_remittance_symbol;
      TextView textRemittanceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textRemittanceSymbol == null) {
        break missingId;
      }

      id = R.id.top_lyt;
      LinearLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      id = R.id.update_refresh_layout;
      LinearLayout updateRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateRefreshLayout == null) {
        // Reaching past this check means all 27 lookups returned non-null values, which is what
        // makes the @NonNull constructor parameters hold.
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ContentHomeBinding((ConstraintLayout) rootView, backDrop, colectableLyt, fabAdd,
          fabBranchDelivery, fabCreateRto, fabCreatedDrs, fabDrsClosure, fabRtoDrsClosure, fabScan,
          lastUpdatedTextview, lytBranchDelivery, lytCreateDrs, lytCreateTro, lytDrsClosure,
          lytRtoDrsClosure, lytScan, recyclerView, recyclerViewDrs, remittanceLine, remittanceLyt,
          textCashCollectable, textCashCollectableSymbol, textDrsClosure, textRemittance,
          textRemittanceSymbol, topLyt, updateRefreshLayout);
    }
    // Turns the numeric ID left in id into its resource name so the error names the view instead
    // of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
