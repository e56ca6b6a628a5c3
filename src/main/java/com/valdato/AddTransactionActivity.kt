/*
 * Collects one new income or expense from a form and stores it. onCreate binds the views first,
 * because every later setup step reads those lateinit fields. It then fills both dropdowns from
 * string arrays, hooks the date field to a picker and wires the buttons to save and cancel. The
 * picked date lives in selectedDate, which both the picker and saveTransaction read. Saving checks
 * the text fields in a fixed order and builds a Transaction. It hands that to
 * TransactionDatabase.addTransaction and finishes; cancel finishes without writing anything.
 */
package com.valdato

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddTransactionActivity : AppCompatActivity() {

    private lateinit var database: TransactionDatabase
    private lateinit var transactionTypeGroup: RadioGroup
    private lateinit var amountEditText: TextInputEditText
    private lateinit var categorySpinner: AutoCompleteTextView
    private lateinit var prioritySpinner: AutoCompleteTextView
    private lateinit var descriptionEditText: TextInputEditText
    private lateinit var dateEditText: TextInputEditText
    private lateinit var saveButton: Button
    private lateinit var cancelButton: Button

    /** Starts at today, which the date field shows until another date is picked. */
    private val selectedDate = Calendar.getInstance()
    /**
     * Uses the same pattern as the list rows, so the field shows a date the way the list will show
     * it; month names follow the device locale.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_transaction)

        database = TransactionDatabase(this)

        initViews()
        setupDropdown(categorySpinner, R.array.categories)
        setupDropdown(prioritySpinner, R.array.priorities)
        setupDatePicker()
        setupButtons()
        // Fills the field with today's date before anything is picked.
        updateDateDisplay()
    }

    private fun initViews() {
        transactionTypeGroup = findViewById(R.id.transactionTypeGroup)
        amountEditText = findViewById(R.id.amountEditText)
        categorySpinner = findViewById(R.id.categorySpinner)
        prioritySpinner = findViewById(R.id.prioritySpinner)
        descriptionEditText = findViewById(R.id.descriptionEditText)
        dateEditText = findViewById(R.id.dateEditText)
        saveButton = findViewById(R.id.saveButton)
        cancelButton = findViewById(R.id.cancelButton)
    }

    private fun setupDropdown(dropdown: AutoCompleteTextView, itemsRes: Int) {
        val items = resources.getStringArray(itemsRes)
        dropdown.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, items))
        // AutoCompleteTextView normally lists items only after typing, so a tap opens the whole
        // list here. Typed text that is not in the list is still kept and saved.
        dropdown.setOnClickListener {
            dropdown.showDropDown()
        }
    }

    private fun setupDatePicker() {
        dateEditText.setOnClickListener {
            // The picker opens at the current selectedDate. Calendar.MONTH is zero-based, and the
            // picker takes and returns months the same way, so month 0 means January on both sides
            // with no conversion. Setting only year, month and day keeps the time of day the
            // Calendar had when the screen opened.
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    selectedDate.set(year, month, dayOfMonth)
                    updateDateDisplay()
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    private fun updateDateDisplay() {
        dateEditText.setText(dateFormat.format(selectedDate.time))
    }

    private fun setupButtons() {
        saveButton.setOnClickListener {
            saveTransaction()
        }

        cancelButton.setOnClickListener {
            finish()
        }
    }

    private fun saveTransaction() {
        val amountText = amountEditText.text.toString().trim()
        val category = categorySpinner.text.toString().trim()
        val priorityText = prioritySpinner.text.toString().trim()
        val description = descriptionEditText.text.toString().trim()

        // Checks run in this order and stop at the first failure, showing the error on that field:
        // empty amount, empty category, then an amount that does not parse or is not above zero.
        // For example, "0" with a category gives "Please enter a valid amount", and the form stays
        // open.
        if (amountText.isEmpty()) {
            amountEditText.error = "Amount is required"
            return
        }

        if (category.isEmpty()) {
            categorySpinner.error = "Category is required"
            return
        }

        val amount = amountText.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            amountEditText.error = "Please enter a valid amount"
            return
        }

        // As in the edit form, no checked radio button saves an expense.
        val isIncome = transactionTypeGroup.checkedRadioButtonId == R.id.radioIncome
        // Any text other than exactly "High" or "Urgent", including an empty field, is stored as
        // 0.
        val priority = Transaction.priorityFromText(priorityText)

        // id and customOrder keep their defaults; on insert the database assigns the id and
        // addTransaction assigns the order.
        val transaction = Transaction(
            amount = amount,
            category = category,
            description = description,
            date = selectedDate.time,
            isIncome = isIncome,
            priority = priority
        )

        // The returned row id is not used, and the write runs on the main thread before the toast.
        database.addTransaction(transaction)

        Toast.makeText(this, "Transaction added successfully", Toast.LENGTH_SHORT).show()
        finish()
    }
}
