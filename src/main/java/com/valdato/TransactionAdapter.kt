/*
 * Shows each Transaction as a row and reports taps to the owner through two callbacks: the row or
 * its edit button go to onItemClick, and the delete button goes to onDeleteClick. The owner
 * replaces the whole list with updateTransactions. moveItem changes only this adapter's list
 * during a drag, and getTransactionIds reads that order back so it can be saved.
 */
package com.valdato

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdato.databinding.ItemTransactionBinding
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionAdapter(
    private var transactions: List<Transaction>,
    private val onItemClick: (Transaction) -> Unit,
    private val onDeleteClick: (Transaction) -> Unit
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    class TransactionViewHolder(val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TransactionViewHolder(ItemTransactionBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = transactions[position]
        val context = holder.itemView.context
        val binding = holder.binding

        val sign = if (transaction.isIncome) "+" else "-"
        // The sign comes from isIncome, not from the amount: income 100.0 shows "+$100.00" and
        // expense 30.0 shows "-$30.00".
        binding.amountText.text = String.format("%s$%.2f", sign, transaction.amount)
        val amountColor = if (transaction.isIncome) R.color.income_green else R.color.expense_red
        binding.amountText.setTextColor(context.getColor(amountColor))

        binding.categoryText.text = transaction.category
        binding.descriptionText.text = transaction.description
        binding.dateText.text = dateFormat.format(transaction.date)

        binding.priorityText.text = transaction.getPriorityText()
        // Any value other than 1 or 2 gets the normal color, matching the "Normal" text that
        // getPriorityText gives.
        val priorityColor = when (transaction.priority) {
            1 -> R.color.priority_high
            2 -> R.color.priority_urgent
            else -> R.color.dark_gray
        }
        binding.priorityText.setTextColor(context.getColor(priorityColor))

        binding.root.setOnClickListener { onItemClick(transaction) }
        binding.editButton.setOnClickListener { onItemClick(transaction) }
        binding.deleteButton.setOnClickListener { onDeleteClick(transaction) }
    }

    override fun getItemCount(): Int = transactions.size

    fun updateTransactions(newTransactions: List<Transaction>) {
        transactions = newTransactions
        // Rebinds every row, since the new list may differ anywhere.
        notifyDataSetChanged()
    }

    /**
     * For rows A, B, C, moving 0 to 2 removes A and inserts it at index 2, giving B, C, A. Both
     * positions must be within the list, or removeAt and add throw.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val reordered = transactions.toMutableList()
        reordered.add(toPosition, reordered.removeAt(fromPosition))
        transactions = reordered
        notifyItemMoved(fromPosition, toPosition)
    }

    /** The ids in the order the rows are shown, which is the order a drag saves. */
    fun getTransactionIds(): List<Long> = transactions.map { it.id }
}
