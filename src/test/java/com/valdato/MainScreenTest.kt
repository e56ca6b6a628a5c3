/*
 * Drives the main screen over rows stored before launch. It checks the row texts and colors, the
 * balance, the delete confirmation, the six options of the sort dialog, and dragging rows, which
 * is saved only under the custom order. Rows come from store, so their custom order is the order
 * they were stored in. After each click the tests call idle, so posted list updates are drawn
 * before shownCategories reads them.
 */
package com.valdato

import android.app.Activity
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun balanceOf(activity: Activity) = activity.findViewById<TextView>(R.id.balanceAmount)

    /** The shown row whose category is the given one. */
    private fun row(activity: Activity, category: String): View {
        // A missing category gives index -1, and getChildAt then returns null.
        val position = shownCategories(activity).indexOf(category)
        return activity.findViewById<RecyclerView>(R.id.transactionsRecyclerView).getChildAt(position)
    }

    private fun chooseSort(activity: Activity, which: Int) {
        activity.findViewById<View>(R.id.sortButton).performClick()
        val dialog = latestDialog() as AlertDialog
        // which is the zero-based position in the dialog's list; performItemClick runs the
        // dialog's item listener as a tap would.
        dialog.listView.performItemClick(null, which, which.toLong())
        idle()
    }

    @Test
    fun listShowsEachTransactionAndTheBalance() {
        store(100.0, isIncome = true, category = "Salary", date = Date(1767268800000L))
        store(50.5, isIncome = true, category = "Gift")
        store(30.0, isIncome = false, category = "Food", priority = 2)
        val controller = launchApp()
        val activity = controller.get()

        // Both sides are sorted, so this check does not depend on the list's order. The balance is
        // 100 + 50.5 - 30 = 120.50.
        assertEquals(listOf("Gift", "Food", "Salary").sorted(), shownCategories(activity).sorted())
        assertEquals("$120.50", balanceOf(activity).text.toString())
        assertEquals(activity.getColor(R.color.income_green), balanceOf(activity).currentTextColor)

        val salary = row(activity, "Salary")
        val salaryAmount = salary.findViewById<TextView>(R.id.amountText)
        assertEquals("+$100.00", salaryAmount.text.toString())
        assertEquals(activity.getColor(R.color.income_green), salaryAmount.currentTextColor)
        assertEquals("Jan 01, 2026", salary.findViewById<TextView>(R.id.dateText).text.toString())
        val food = row(activity, "Food")
        val foodAmount = food.findViewById<TextView>(R.id.amountText)
        assertEquals("-$30.00", foodAmount.text.toString())
        assertEquals(activity.getColor(R.color.expense_red), foodAmount.currentTextColor)
        val priority = food.findViewById<TextView>(R.id.priorityText)
        assertEquals("Urgent", priority.text.toString())
        assertEquals(activity.getColor(R.color.priority_urgent), priority.currentTextColor)

        store(200.0, isIncome = false, category = "Rent")
        // Rent is stored without going through the screen. After pause and resume the new balance
        // shows that the screen reads the database again on resume: 120.50 - 200 = -79.50, with
        // the minus after the dollar sign and in the expense color.
        controller.pause().resume()
        assertEquals("$-79.50", balanceOf(activity).text.toString())
        assertEquals(activity.getColor(R.color.expense_red), balanceOf(activity).currentTextColor)
    }

    @Test
    fun deleteAsksFirstAndRemovesOnlyOnDelete() {
        store(40.0, isIncome = true, category = "Salary")
        store(15.0, isIncome = false, category = "Food")
        val activity = launchApp().get()
        fun deleteFood(button: Int) {
            val food = row(activity, "Food")
            food.findViewById<View>(R.id.deleteButton).performClick()
            val dialog = latestDialog() as AlertDialog
            assertEquals("Delete Transaction", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            dialog.getButton(button).performClick()
            idle()
        }

        // Cancel keeps both rows and the balance of 40 - 15 = 25.
        deleteFood(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, shownCategories(activity).size)
        assertEquals("$25.00", balanceOf(activity).text.toString())

        // Confirming removes Food, and the balance drops back to the Salary amount alone.
        deleteFood(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Salary"), shownCategories(activity))
        assertEquals("$40.00", balanceOf(activity).text.toString())
        assertEquals("Transaction deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachSortOptionReordersTheList() {
        // Stored in the custom order B, C, A; each of the six orders gives another sequence.
        store(500.0, isIncome = true, category = "B", date = Date(2_000_000_000L), priority = 0)
        store(20.0, isIncome = false, category = "C", date = Date(3_000_000_000L), priority = 1)
        store(75.0, isIncome = false, category = "A", date = Date(1_000_000_000L), priority = 2)
        val activity = launchApp().get()

        // Before any choice the list is C, B, A, which is newest date first and also what option 0
        // gives.
        assertEquals(listOf("C", "B", "A"), shownCategories(activity))
        // Only option 5 gives B, C, A, the storing order; the drag test relies on it as the custom
        // order.
        val expected = listOf("CBA", "ABC", "ACB", "BAC", "CAB", "BCA")
        expected.forEachIndexed { which, order ->
            chooseSort(activity, which)
            assertEquals("option $which", order, shownCategories(activity).joinToString(""))
        }
    }

    /** Drags the row at from onto the row at to with a long press and finger moves. */
    private fun drag(activity: Activity, from: Int, to: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.transactionsRecyclerView)
        idle()
        val start = list.getChildAt(from)
        val target = list.getChildAt(to)
        val x = start.width / 2f
        var y = start.top + start.height / 2f
        // The extra pixel in the direction of travel carries the held row across the target's
        // middle, which is where ItemTouchHelper swaps the two rows.
        val endY = target.top + target.height / 2f + (if (to > from) 1 else -1)
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        (list.getItemDecorationAt(0) as ItemTouchHelper).startDrag(list.getChildViewHolder(start))
        while (if (to > from) y < endY else y > endY) {
            // Stops right past the target's middle, short of the list's edge, where a held row
            // would keep scrolling the list.
            y = if (to > from) minOf(y + 10f, endY) else maxOf(y - 10f, endY)
            // Each step moves 10 pixels and then idles, so the helper handles one swap at a time.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0))
            idle()
        }
        // Lifting the finger ends the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun dragUnderCustomOrderIsSavedAndOtherwiseNot() {
        store(1.0, isIncome = true, category = "A", date = Date(3_000_000_000L))
        store(2.0, isIncome = true, category = "B", date = Date(2_000_000_000L))
        store(3.0, isIncome = true, category = "C", date = Date(1_000_000_000L))
        val controller = launchApp()

        // Under the date order the list is A, B, C too, but the drag is not stored.
        drag(controller.get(), 0, 2)
        // Moving row 0 to row 2 gives B, C, A on screen. The custom order chosen next still shows
        // A, B, C, so nothing was written.
        assertEquals(listOf("B", "C", "A"), shownCategories(controller.get()))
        chooseSort(controller.get(), 5)
        assertEquals(listOf("A", "B", "C"), shownCategories(controller.get()))

        // Under the custom order, moving C from position 2 to 0 gives C, A, B.
        drag(controller.get(), 2, 0)
        assertEquals(listOf("C", "A", "B"), shownCategories(controller.get()))
        // recreate builds a new activity that reads the database again. Choosing the custom order
        // there still shows C, A, B, so the drag was saved.
        controller.recreate()
        chooseSort(controller.get(), 5)
        assertEquals(listOf("C", "A", "B"), shownCategories(controller.get()))
    }
}
