/*
 * Binds the edit-transaction layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind searches the tree for each required child by id and fails on the first one it
 * cannot find, with a NullPointerException carrying that view's resource name. When all are
 * present it returns a holder of final references, including updateButton, which the add layout's
 * binding does not have.
 */
package com.valdato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The constructor is private, so bind is the only way to get an instance, and a binding never
 * holds a null view.
 */
public final class ActivityEditTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot with the concrete ScrollView type instead of plain View.
   */
  private final ScrollView rootView;

  public final TextInputEditText amountEditText;

  public final Button cancelButton;

  public final AutoCompleteTextView categorySpinner;

  public final TextInputEditText dateEditText;

  public final TextInputEditText descriptionEditText;

  public final AutoCompleteTextView prioritySpinner;

  public final RadioButton radioExpense;

  public final RadioButton radioIncome;

  public final RadioGroup transactionTypeGroup;

  public final Button updateButton;

  /**
   * Stores references that bind has already checked; the order of parameters must match the call
   * in bind.
   */
  private ActivityEditTransactionBinding(ScrollView rootView, TextInputEditText amountEditText,
      Button cancelButton, AutoCompleteTextView categorySpinner,
      TextInputEditText dateEditText, TextInputEditText descriptionEditText,
      AutoCompleteTextView prioritySpinner, RadioButton radioExpense,
      RadioButton radioIncome, RadioGroup transactionTypeGroup,
      Button updateButton) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.cancelButton = cancelButton;
    this.categorySpinner = categorySpinner;
    this.dateEditText = dateEditText;
    this.descriptionEditText = descriptionEditText;
    this.prioritySpinner = prioritySpinner;
    this.radioExpense = radioExpense;
    this.radioIncome = radioIncome;
    this.transactionTypeGroup = transactionTypeGroup;
    this.updateButton = updateButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  public static ActivityEditTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters at this point. Attaching it separately means
    // the value returned from inflate is always the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_edit_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditTransactionBinding bind(View rootView) {
    int id;
    // If any search returns null, control breaks out of this block. id then still holds the id of
    // the view that was missing, and that value drives the error message below.
    missingId: {
    id = R.id.amountEditText;
    TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
    if (amountEditText == null) {
      break missingId;
    }
    id = R.id.cancelButton;
    Button cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      break missingId;
    }
    id = R.id.categorySpinner;
    AutoCompleteTextView categorySpinner = ViewBindings.findChildViewById(rootView, id);
    if (categorySpinner == null) {
      break missingId;
    }
    id = R.id.dateEditText;
    TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
    if (dateEditText == null) {
      break missingId;
    }
    id = R.id.descriptionEditText;
    TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionEditText == null) {
      break missingId;
    }
    id = R.id.prioritySpinner;
    AutoCompleteTextView prioritySpinner = ViewBindings.findChildViewById(rootView, id);
    if (prioritySpinner == null) {
      break missingId;
    }
    id = R.id.radioExpense;
    RadioButton radioExpense = ViewBindings.findChildViewById(rootView, id);
    if (radioExpense == null) {
      break missingId;
    }
    id = R.id.radioIncome;
    RadioButton radioIncome = ViewBindings.findChildViewById(rootView, id);
    if (radioIncome == null) {
      break missingId;
    }
    id = R.id.transactionTypeGroup;
    RadioGroup transactionTypeGroup = ViewBindings.findChildViewById(rootView, id);
    if (transactionTypeGroup == null) {
      break missingId;
    }
    id = R.id.updateButton;
    Button updateButton = ViewBindings.findChildViewById(rootView, id);
    if (updateButton == null) {
      break missingId;
    }
    // A root that is not a ScrollView fails here with ClassCastException, after all child lookups
    // have succeeded.
    return new ActivityEditTransactionBinding((ScrollView) rootView, amountEditText, cancelButton,
        categorySpinner, dateEditText, descriptionEditText, prioritySpinner, radioExpense,
        radioIncome, transactionTypeGroup, updateButton);
    }
    // Only reached through a break. getResourceName turns the integer id into its readable name,
    // so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
