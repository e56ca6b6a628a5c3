/*
 * Binds the add-transaction layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up each required child by id in a fixed order.
 * If a child is absent, bind stops at the first one and throws a NullPointerException naming it;
 * otherwise it builds a holder whose final fields give direct access to the inputs, spinners,
 * radio buttons and buttons.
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
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * and fixed for the life of the binding.
 */
public final class ActivityAddTransactionBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which narrows the ViewBinding return type to ScrollView.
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

  public final Button saveButton;

  public final RadioGroup transactionTypeGroup;

  /**
   * Takes views that bind has already found; it assigns them without checking them.
   */
  private ActivityAddTransactionBinding(ScrollView rootView, TextInputEditText amountEditText,
      Button cancelButton, AutoCompleteTextView categorySpinner,
      TextInputEditText dateEditText, TextInputEditText descriptionEditText,
      AutoCompleteTextView prioritySpinner, RadioButton radioExpense,
      RadioButton radioIncome, Button saveButton,
      RadioGroup transactionTypeGroup) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.cancelButton = cancelButton;
    this.categorySpinner = categorySpinner;
    this.dateEditText = dateEditText;
    this.descriptionEditText = descriptionEditText;
    this.prioritySpinner = prioritySpinner;
    this.radioExpense = radioExpense;
    this.radioIncome = radioIncome;
    this.saveButton = saveButton;
    this.transactionTypeGroup = transactionTypeGroup;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the view is inflated without layout parameters from a container
   * and is left detached.
   */
  public static ActivityAddTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done with addView afterwards. Inflating
    // with attachToRoot true would return the parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddTransactionBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path. id is set
    // before each search, so after a break it holds the id that was not found.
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
    id = R.id.saveButton;
    Button saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      break missingId;
    }
    id = R.id.transactionTypeGroup;
    RadioGroup transactionTypeGroup = ViewBindings.findChildViewById(rootView, id);
    if (transactionTypeGroup == null) {
      break missingId;
    }
    // The root itself must be a ScrollView; any other type throws ClassCastException even when
    // every child was found.
    return new ActivityAddTransactionBinding((ScrollView) rootView, amountEditText, cancelButton,
        categorySpinner, dateEditText, descriptionEditText, prioritySpinner, radioExpense,
        radioIncome, saveButton, transactionTypeGroup);
    }
    // Converts the numeric id to its resource name for the message. Only the first missing view in
    // lookup order is reported, so later gaps show up one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
