/*
 * Runs one TransactionDatabase through add, balance, reorder, update and delete. After each step
 * it checks that the balance and the custom order match what the methods promise.
 */
package com.valdato

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TransactionDatabaseTest {

    @Test
    fun storeKeepsBalanceOrderAndDeletes() {
        val database = TransactionDatabase(RuntimeEnvironment.getApplication())
        assertEquals(0.0, database.getBalance(), 0.0)
        val salary = store(1000.0, isIncome = true, category = "Salary")
        val rent = store(400.0, isIncome = false, category = "Rent")
        val food = store(25.5, isIncome = false, category = "Food")
        // 1000 - 400 - 25.5 = 574.5; the tolerance covers rounding in floating-point sums.
        assertEquals(574.5, database.getBalance(), 1e-9)

        // New rows go to the end of the custom order; a saved order gives each row its position.
        assertEquals(listOf(0, 1, 2), database.getAllTransactions().map { it.customOrder })
        database.updateTransactionOrder(listOf(food, salary, rent))
        fun customOrder() = database.getAllTransactions().sortedBy { it.customOrder }.map { it.id }
        assertEquals(listOf(food, salary, rent), customOrder())

        // An update changes the edited fields and keeps the row's place.
        val edited = Transaction(id = rent, amount = 500.0, category = "Rent", description = "June",
            date = Date(), isIncome = false, priority = 2)
        database.updateTransaction(edited)
        val stored = database.getAllTransactions().single { it.id == rent }
        // Rent is third after the reorder, so its row keeps customOrder 2, while every edited
        // field, the date included, reads back equal.
        assertEquals(edited.copy(customOrder = 2), stored)
        assertEquals(listOf(food, salary, rent), customOrder())
        val bonus = store(10.0, isIncome = true, category = "Bonus")
        // Bonus gets the highest order, 2, plus 1.
        assertEquals(listOf(food, salary, rent, bonus), customOrder())

        database.deleteTransaction(food)
        // Food's position 0 is gone; the others keep 1, 2 and 3 and their relative order.
        assertEquals(listOf(salary, rent, bonus), customOrder())
        // 1000 - 500 + 10 = 510.
        assertEquals(510.0, database.getBalance(), 1e-9)
    }
}
