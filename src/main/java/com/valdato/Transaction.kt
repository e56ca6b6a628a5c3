package com.valdato

import java.util.Date

/**
 * One income or expense. priority is 0 (normal), 1 (high) or 2 (urgent); customOrder is the
 * position saved by drag-to-reorder, which the forms never set.
 */
data class Transaction(
    val id: Long = 0,
    val amount: Double,
    val category: String,
    val description: String,
    val date: Date,
    val isIncome: Boolean,
    val priority: Int,
    val customOrder: Int = 0
) {
    /** The text the priority dropdown shows, which the forms map back to the number on save. */
    fun getPriorityText(): String = when (priority) {
        1 -> "High"
        2 -> "Urgent"
        else -> "Normal"
    }

    companion object {
        /**
         * The number a form saves for the priority dropdown's text: only the exact texts "High"
         * and "Urgent" map to 1 and 2; any other text, including an empty field, gives 0.
         */
        fun priorityFromText(priorityText: String): Int = when (priorityText) {
            "High" -> 1
            "Urgent" -> 2
            else -> 0
        }
    }
}
