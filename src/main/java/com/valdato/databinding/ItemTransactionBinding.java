/*
 * Binds one row of the transaction layout to typed fields: amount, category, date, description and
 * priority texts, plus edit and delete buttons on a MaterialCardView root. inflate creates the row
 * and bind finds each child by id in turn. A missing child causes a NullPointerException that
 * names it; otherwise bind returns a holder of final references.
 */
package com.valdato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The private constructor makes bind the only source of instances, so no field is ever null.
 */
public final class ItemTransactionBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView amountText;

  public final TextView categoryText;

  public final TextView dateText;

  public final ImageButton deleteButton;

  public final TextView descriptionText;

  public final ImageButton editButton;

  public final TextView priorityText;

  /**
   * Takes the views exactly as bind located them, with no checks of its own.
   */
  private ItemTransactionBinding(MaterialCardView rootView, TextView amountText,
      TextView categoryText, TextView dateText, ImageButton deleteButton,
      TextView descriptionText, ImageButton editButton,
      TextView priorityText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.categoryText = categoryText;
    this.dateText = dateText;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.editButton = editButton;
    this.priorityText = priorityText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no layout parameters from a container and stays detached.
   */
  public static ItemTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is attached with addView after inflation, so that inflate returns the card rather
    // than the parent. bind needs the card as its root.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTransactionBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks here. The id assigned just before that lookup is then used to name
    // the missing view.
    missingId: {
    id = R.id.amountText;
    TextView amountText = ViewBindings.findChildViewById(rootView, id);
    if (amountText == null) {
      break missingId;
    }
    id = R.id.categoryText;
    TextView categoryText = ViewBindings.findChildViewById(rootView, id);
    if (categoryText == null) {
      break missingId;
    }
    id = R.id.dateText;
    TextView dateText = ViewBindings.findChildViewById(rootView, id);
    if (dateText == null) {
      break missingId;
    }
    id = R.id.deleteButton;
    ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
    if (deleteButton == null) {
      break missingId;
    }
    id = R.id.descriptionText;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      break missingId;
    }
    id = R.id.editButton;
    ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
    if (editButton == null) {
      break missingId;
    }
    id = R.id.priorityText;
    TextView priorityText = ViewBindings.findChildViewById(rootView, id);
    if (priorityText == null) {
      break missingId;
    }
    // The root must be a MaterialCardView or this cast throws ClassCastException.
    return new ItemTransactionBinding((MaterialCardView) rootView, amountText, categoryText, dateText,
        deleteButton, descriptionText, editButton, priorityText);
    }
    // The resource name, not the raw integer, goes into the message. Only the first missing child
    // in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
