/*
 * Robolectric checks of the first launch and of the generated view bindings. The launch test
 * starts from an empty database, as Robolectric gives each test a fresh application. It expects a
 * zero balance in the income color, the empty-state view visible and the list hidden. The binding
 * test inflates each layout and reads one id from it, so a renamed view id breaks it.
 */
package com.valdato

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valdato.databinding.ActivityAddTransactionBinding
import com.valdato.databinding.ActivityEditTransactionBinding
import com.valdato.databinding.ActivityMainBinding
import com.valdato.databinding.ItemTransactionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun freshInstallOpensMainActivityWithZeroBalanceAndEmptyState() {
        val activity = launchApp().get()

        assertTrue(activity is MainActivity)
        val balance = activity.findViewById<TextView>(R.id.balanceAmount)
        // At zero the balance uses the income color; MainScreenTest checks that a negative balance
        // is red.
        assertEquals("$0.00", balance.text.toString())
        assertEquals(activity.getColor(R.color.income_green), balance.currentTextColor)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyState).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.transactionsRecyclerView).visibility)
        assertEquals("No transactions yet", activity.getString(R.string.no_transactions))
    }

    @Test
    fun eachBindingInflatesAndBindsItsLayout() {
        val activity = launchApp().get()
        val inflater = LayoutInflater.from(activity)

        val main = ActivityMainBinding.inflate(inflater)
        assertEquals(R.id.sortButton, main.sortButton.id)
        val add = ActivityAddTransactionBinding.inflate(inflater)
        assertEquals(R.id.saveButton, add.saveButton.id)
        val edit = ActivityEditTransactionBinding.inflate(inflater)
        assertEquals(R.id.updateButton, edit.updateButton.id)
        val item = ItemTransactionBinding.inflate(inflater)
        assertEquals(R.id.deleteButton, item.deleteButton.id)
    }
}
