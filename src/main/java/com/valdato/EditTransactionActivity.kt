/*
 * An Android screen for editing one stored transaction, picked by the "transaction_id" intent
 * extra. On create, the activity binds its views, fills the category and priority dropdowns from
 * string-array resources, and wires the date picker and buttons. It then looks up the matching
 * record in TransactionDatabase and copies its fields into the form. The date lives in
 * selectedDate, which the record, the picker and the save step all share. Update checks the input,
 * builds a new Transaction with the same id, passes it to updateTransaction and closes the screen.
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

class EditTransactionActivity : AppCompatActivity() {
    
    private lateinit var database: TransactionDatabase
    private lateinit var transactionTypeGroup: RadioGroup
    private lateinit var amountEditText: TextInputEditText
    private lateinit var categorySpinner: AutoCompleteTextView
    private lateinit var prioritySpinner: AutoCompleteTextView
    private lateinit var descriptionEditText: TextInputEditText
    private lateinit var dateEditText: TextInputEditText
    private lateinit var updateButton: Button
    private lateinit var cancelButton: Button
    
    /**
     * Starts at the current moment and is replaced by the stored date when a record loads; it is
     * the value that gets saved.
     */
    private var selectedDate = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    /**
     * Used both to find the record to show and as the id of the rebuilt Transaction.
     */
    private var transactionId: Long = 0
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_transaction)
        
        database = TransactionDatabase(this)
        // A missing extra gives 0.
        transactionId = intent.getLongExtra("transaction_id", 0)
        
        initViews()
        setupCategorySpinner()
        setupPrioritySpinner()
        setupDatePicker()
        setupButtons()
        
        // Must run after initViews, because it writes into lateinit views; calling it earlier
        // would throw UninitializedPropertyAccessException.
        loadTransactionData()
    }
    
    private fun initViews() {
        transactionTypeGroup = findViewById(R.id.transactionTypeGroup)
        amountEditText = findViewById(R.id.amountEditText)
        categorySpinner = findViewById(R.id.categorySpinner)
        prioritySpinner = findViewById(R.id.prioritySpinner)
        descriptionEditText = findViewById(R.id.descriptionEditText)
        dateEditText = findViewById(R.id.dateEditText)
        updateButton = findViewById(R.id.updateButton)
        cancelButton = findViewById(R.id.cancelButton)
    }
    
    private fun setupCategorySpinner() {
        val categories = resources.getStringArray(R.array.categories)
        val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, categories)
        categorySpinner.setAdapter(categoryAdapter)
        
        // Show dropdown when clicked
        categorySpinner.setOnClickListener {
            categorySpinner.showDropDown()
        }
    }
    
    private fun setupPrioritySpinner() {
        val priorities = resources.getStringArray(R.array.priorities)
        val priorityAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, priorities)
        prioritySpinner.setAdapter(priorityAdapter)
        
        // Show dropdown when clicked
        prioritySpinner.setOnClickListener {
            prioritySpinner.showDropDown()
        }
    }
    
    private fun setupDatePicker() {
        dateEditText.setOnClickListener {
            // The dialog opens on selectedDate's current day, and Calendar.MONTH is zero-based
            // just as the dialog expects, so the month passes through unchanged.
            val datePicker = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    selectedDate.set(year, month, dayOfMonth)
                    // set changes only year, month and day, so the time of day already held in
                    // selectedDate is kept.
                    updateDateDisplay()
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        }
    }
    
    private fun updateDateDisplay() {
        // Abbreviated month, two-digit day and four-digit year, with month names in the device's
        // default locale.
        dateEditText.setText(dateFormat.format(selectedDate.time))
    }
    
    private fun setupButtons() {
        updateButton.setOnClickListener {
            updateTransaction()
        }
        
        cancelButton.setOnClickListener {
            finish()
        }
    }
    
    private fun loadTransactionData() {
        // A linear search over every stored transaction. If nothing matches, for example id 0 from
        // a missing extra, the form stays blank with the current date.
        val transaction = database.getAllTransactions().find { it.id == transactionId }
        
        if (transaction != null) {
            amountEditText.setText(transaction.amount.toString())
            // Passing false stops the AutoCompleteTextView from filtering, so the dropdown does
            // not open while the form is being filled.
            categorySpinner.setText(transaction.category, false)
            // updateTransaction turns this text back into a priority value with
            // Transaction.priorityFromText.
            prioritySpinner.setText(transaction.getPriorityText(), false)
            descriptionEditText.setText(transaction.description)
            selectedDate.time = transaction.date
            updateDateDisplay()
            
            if (transaction.isIncome) {
                transactionTypeGroup.check(R.id.radioIncome)
            } else {
                transactionTypeGroup.check(R.id.radioExpense)
            }
        }
    }
    
    private fun updateTransaction() {
        val amountText = amountEditText.text.toString().trim()
        val category = categorySpinner.text.toString().trim()
        val priorityText = prioritySpinner.text.toString().trim()
        val description = descriptionEditText.text.toString().trim()
        
        // Validate input
        if (amountText.isEmpty()) {
            amountEditText.error = "Amount is required"
            return
        }
        
        if (category.isEmpty()) {
            categorySpinner.error = "Category is required"
            return
        }
        
        // Checks stop at the first failure, set an error on that field and save nothing. "abc"
        // gives null here, "0" or "-5" fail the positive test, and "12.50" passes as 12.5.
        val amount = amountText.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            amountEditText.error = "Please enter a valid amount"
            return
        }
        
        // With no radio button checked the id is -1, so the record is saved as an expense.
        val isIncome = transactionTypeGroup.checkedRadioButtonId == R.id.radioIncome
        val priority = Transaction.priorityFromText(priorityText)
        
        // Every field comes from the form, not the loaded record. Only the id carries over, and
        // the description may be empty.
        val transaction = Transaction(
            id = transactionId,
            amount = amount,
            category = category,
            description = description,
            date = selectedDate.time,
            isIncome = isIncome,
            priority = priority
        )
        
        database.updateTransaction(transaction)
        
        Toast.makeText(this, "Transaction updated successfully", Toast.LENGTH_SHORT).show()
        // Closes the screen right after the database call and the toast.
        finish()
    }
}
