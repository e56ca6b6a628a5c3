/*
 * Binds the main screen layout to typed fields: the balance text and card, the empty-state
 * container, the add button, the sort button and the transaction list. inflate produces the tree
 * and bind looks up each child by id in order. It throws a NullPointerException naming the first
 * child it cannot find; otherwise it wraps the ConstraintLayout root and the six views in an
 * immutable holder.
 */
package com.valdato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Only bind calls the private constructor, so each public field refers to a view that was present
 * when binding happened.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView balanceAmount;

  public final MaterialCardView balanceCard;

  public final LinearLayout emptyState;

  public final FloatingActionButton fabAddTransaction;

  public final MaterialButton sortButton;

  public final RecyclerView transactionsRecyclerView;

  /**
   * Performs no lookups or checks; it only stores what bind found.
   */
  private ActivityMainBinding(ConstraintLayout rootView, TextView balanceAmount,
      MaterialCardView balanceCard, LinearLayout emptyState,
      FloatingActionButton fabAddTransaction, MaterialButton sortButton,
      RecyclerView transactionsRecyclerView) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.balanceCard = balanceCard;
    this.emptyState = emptyState;
    this.fabAddTransaction = fabAddTransaction;
    this.sortButton = sortButton;
    this.transactionsRecyclerView = transactionsRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and false, which leaves the inflated tree detached and without container layout
   * parameters.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Passing true would return
    // the parent, and bind would look for children in the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the id of
    // the view that could not be found.
    missingId: {
    id = R.id.balanceAmount;
    TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
    if (balanceAmount == null) {
      break missingId;
    }
    id = R.id.balanceCard;
    MaterialCardView balanceCard = ViewBindings.findChildViewById(rootView, id);
    if (balanceCard == null) {
      break missingId;
    }
    id = R.id.emptyState;
    LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
    if (emptyState == null) {
      break missingId;
    }
    id = R.id.fabAddTransaction;
    FloatingActionButton fabAddTransaction = ViewBindings.findChildViewById(rootView, id);
    if (fabAddTransaction == null) {
      break missingId;
    }
    id = R.id.sortButton;
    MaterialButton sortButton = ViewBindings.findChildViewById(rootView, id);
    if (sortButton == null) {
      break missingId;
    }
    id = R.id.transactionsRecyclerView;
    RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (transactionsRecyclerView == null) {
      break missingId;
    }
    // Requires the root to be a ConstraintLayout; a different root type throws ClassCastException.
    return new ActivityMainBinding((ConstraintLayout) rootView, balanceAmount, balanceCard,
        emptyState, fabAddTransaction, sortButton, transactionsRecyclerView);
    }
    // Reports only the first missing view, named by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
