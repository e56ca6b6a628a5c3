/*
 * Drives the add and edit forms the way a user reaches them from the main screen. It then checks
 * what was stored and what the list shows after the main screen resumes. openStarted takes the
 * intent the main screen just fired, so each form opens with whatever that intent carries, such as
 * which row to edit. Each test also checks that a rejected save leaves the form open and writes
 * nothing.
 */
package com.valdato

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TransactionFormsTest {

    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    /** Opens the screen that the main screen just started, with the intent it started it with. */
    private fun <T : Activity> openStarted(from: Activity, type: Class<T>): T {
        // Robolectric records started intents instead of launching them; nextStartedActivity takes
        // the next one off that record.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun type(activity: Activity, id: Int, value: String) =
        activity.findViewById<EditText>(id).setText(value)

    private fun storedCount() =
        TransactionDatabase(RuntimeEnvironment.getApplication()).getAllTransactions().size

    @Test
    fun addSavesANewTransactionIntoTheListAndBalance() {
        val main = launchApp()
        main.get().findViewById<View>(R.id.fabAddTransaction).performClick()
        val cancelled = openStarted(main.get(), AddTransactionActivity::class.java)
        cancelled.findViewById<View>(R.id.cancelButton).performClick()
        // Cancel finishes the form; the single stored row counted later shows that it wrote
        // nothing.
        assertTrue(cancelled.isFinishing)

        main.get().findViewById<View>(R.id.fabAddTransaction).performClick()
        val add = openStarted(main.get(), AddTransactionActivity::class.java)
        // The form opens on today's date.
        assertEquals(dateFormat.format(Date()), text(add, R.id.dateEditText))
        // A category that is typed rather than picked is accepted; the amount 0 is not.
        type(add, R.id.amountEditText, "0")
        type(add, R.id.categorySpinner, "Salary")
        add.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Please enter a valid amount", add.findViewById<EditText>(R.id.amountEditText).error)
        assertFalse(add.isFinishing)

        type(add, R.id.amountEditText, "12.5")
        add.findViewById<RadioGroup>(R.id.transactionTypeGroup).check(R.id.radioIncome)
        // The false argument sets the text without filtering, so no dropdown opens.
        add.findViewById<AutoCompleteTextView>(R.id.prioritySpinner).setText("High", false)
        type(add, R.id.descriptionEditText, "Bonus")
        add.findViewById<View>(R.id.dateEditText).performClick()
        val picker = latestDialog() as DatePickerDialog
        // Months are zero-based, as in Calendar, so month 0 is January.
        picker.updateDate(2026, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Jan 15, 2026", text(add, R.id.dateEditText))
        add.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Transaction added successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)
        // Exactly one row is stored: the cancelled form and the rejected save added nothing.
        assertEquals(1, storedCount())

        // Resuming the main screen reloads the list, and its one row shows every field the form
        // set.
        main.pause().resume()
        assertEquals(listOf("Salary"), shownCategories(main.get()))
        assertEquals("$12.50", text(main.get(), R.id.balanceAmount))
        assertEquals("+$12.50", text(main.get(), R.id.amountText))
        assertEquals("Jan 15, 2026", text(main.get(), R.id.dateText))
        assertEquals("High", text(main.get(), R.id.priorityText))
        assertEquals("Bonus", text(main.get(), R.id.descriptionText))
    }

    @Test
    fun editShowsTheStoredTransactionAndUpdatesIt() {
        store(30.0, isIncome = false, category = "Food", date = Date(1772712000000L), priority = 1)
        val main = launchApp()
        idle()
        // The earlier idle lays out the stored row, so its edit button can be found.
        main.get().findViewById<View>(R.id.editButton).performClick()
        val edit = openStarted(main.get(), EditTransactionActivity::class.java)

        // The stored 30.0 appears as Double's own text, and priority 1 appears as "High".
        assertEquals("30.0", text(edit, R.id.amountEditText))
        assertEquals("Food", text(edit, R.id.categorySpinner))
        assertEquals("High", text(edit, R.id.prioritySpinner))
        assertEquals("Mar 05, 2026", text(edit, R.id.dateEditText))
        val typeGroup = edit.findViewById<RadioGroup>(R.id.transactionTypeGroup)
        assertEquals(R.id.radioExpense, typeGroup.checkedRadioButtonId)

        // An emptied amount is rejected, and the stored balance is still -30, so nothing was
        // written.
        type(edit, R.id.amountEditText, "")
        edit.findViewById<View>(R.id.updateButton).performClick()
        assertEquals("Amount is required", edit.findViewById<EditText>(R.id.amountEditText).error)
        assertFalse(edit.isFinishing)
        assertEquals(-30.0, TransactionDatabase(edit).getBalance(), 0.0)

        // Changes amount, category, priority and type, and leaves the date as stored.
        type(edit, R.id.amountEditText, "45.5")
        edit.findViewById<AutoCompleteTextView>(R.id.categorySpinner).setText("Salary", false)
        edit.findViewById<AutoCompleteTextView>(R.id.prioritySpinner).setText("Urgent", false)
        typeGroup.check(R.id.radioIncome)
        edit.findViewById<View>(R.id.updateButton).performClick()
        assertEquals("Transaction updated successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isFinishing)

        main.pause().resume()
        assertEquals(listOf("Salary"), shownCategories(main.get()))
        assertEquals("+$45.50", text(main.get(), R.id.amountText))
        assertEquals("Urgent", text(main.get(), R.id.priorityText))
        assertEquals("Mar 05, 2026", text(main.get(), R.id.dateText))
        // The one row now counts as income: the balance is 45.50, not 45.50 - 30, so the edit
        // changed the row instead of adding one.
        assertEquals("$45.50", text(main.get(), R.id.balanceAmount))
    }
}
