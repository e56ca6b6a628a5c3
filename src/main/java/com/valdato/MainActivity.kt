/*
 * Shows the stored transactions with a colored balance, and lets the user sort, drag to reorder,
 * add, edit and delete them. onCreate wires up the views, the adapter, the drag helper, the add
 * button and the sort button. refreshData is called from onResume, after a sort choice and after a
 * delete. It reloads every row from the database, sorts the rows in memory by currentSortOption
 * and hands them to the adapter. Adding and editing happen in other activities, and the list
 * catches up when this one resumes.
 */
package com.valdato

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MainActivity : AppCompatActivity() {
    private lateinit var database: TransactionDatabase
    private lateinit var balanceAmount: TextView
    private lateinit var transactionsRecyclerView: RecyclerView
    private lateinit var emptyState: LinearLayout
    private lateinit var adapter: TransactionAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var sortButton: Button

    /**
     * A plain field with no saved state, so the choice falls back to newest first whenever the
     * activity is recreated.
     */
    private var currentSortOption = SortOption.DATE_DESC

    enum class SortOption {
        DATE_ASC, DATE_DESC, PRIORITY_HIGH_FIRST, AMOUNT_HIGH_FIRST, AMOUNT_LOW_FIRST, CUSTOM_ORDER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        database = TransactionDatabase(this)
        // initViews must run before setupRecyclerView and setupSortButton, because those read the
        // lateinit view fields it assigns.
        initViews()
        setupRecyclerView()
        setupFab()
        setupSortButton()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun initViews() {
        balanceAmount = findViewById(R.id.balanceAmount)
        transactionsRecyclerView = findViewById(R.id.transactionsRecyclerView)
        emptyState = findViewById(R.id.emptyState)
        sortButton = findViewById(R.id.sortButton)
    }

    private fun setupRecyclerView() {
        // The adapter starts empty, and its first real rows arrive from refreshData in onResume,
        // which runs after onCreate.
        adapter = TransactionAdapter(
            emptyList(),
            onItemClick = { transaction ->
                editTransaction(transaction)
            },
            onDeleteClick = { transaction ->
                showDeleteConfirmation(transaction)
            }
        )

        transactionsRecyclerView.layoutManager = LinearLayoutManager(this)
        transactionsRecyclerView.adapter = adapter

        // Setup drag and drop
        val touchHelperCallback = TransactionItemTouchHelper { fromPosition, toPosition ->
            adapter.moveItem(fromPosition, toPosition)
            // In every other sort mode, a drag only changes the adapter's list. The next
            // refreshData sorts the rows again, so the dragged position is lost.
            if (currentSortOption == SortOption.CUSTOM_ORDER) {
                database.updateTransactionOrder(adapter.getTransactionIds())
            }
        }

        itemTouchHelper = ItemTouchHelper(touchHelperCallback)
        itemTouchHelper.attachToRecyclerView(transactionsRecyclerView)
    }

    private fun setupFab() {
        val fab: FloatingActionButton = findViewById(R.id.fabAddTransaction)
        fab.setOnClickListener {
            val intent = Intent(this, AddTransactionActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupSortButton() {
        sortButton.setOnClickListener {
            showSortOptions()
        }
    }

    private fun showSortOptions() {
        val options = arrayOf(
            "Date (Newest First)",
            "Date (Oldest First)",
            "Priority (High First)",
            "Amount (High to Low)",
            "Amount (Low to High)",
            "Custom Order (Drag to Reorder)"
        )

        AlertDialog.Builder(this)
            .setTitle("Sort Transactions")
            .setItems(options) { _, which ->
                currentSortOption = when (which) {
                    0 -> SortOption.DATE_DESC
                    1 -> SortOption.DATE_ASC
                    2 -> SortOption.PRIORITY_HIGH_FIRST
                    3 -> SortOption.AMOUNT_HIGH_FIRST
                    4 -> SortOption.AMOUNT_LOW_FIRST
                    5 -> SortOption.CUSTOM_ORDER
                    else -> SortOption.DATE_DESC
                }
                // Rows are re-read from the database rather than re-sorting the adapter's current
                // list, so the balance is refreshed too.
                refreshData()

                if (currentSortOption == SortOption.CUSTOM_ORDER) {
                    Toast.makeText(this, "Long press and drag to reorder transactions", Toast.LENGTH_LONG).show()
                }
            }
            .show()
    }

    private fun editTransaction(transaction: Transaction) {
        val intent = Intent(this, EditTransactionActivity::class.java)
        intent.putExtra("transaction_id", transaction.id)
        startActivity(intent)
    }

    private fun showDeleteConfirmation(transaction: Transaction) {
        AlertDialog.Builder(this)
            .setTitle("Delete Transaction")
            .setMessage("Are you sure you want to delete this transaction?")
            .setPositiveButton("Delete") { _, _ ->
                deleteTransaction(transaction)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun deleteTransaction(transaction: Transaction) {
        database.deleteTransaction(transaction.id)
        // Reloading after the delete removes the row from the list and recomputes the balance.
        refreshData()
        Toast.makeText(this, "Transaction deleted", Toast.LENGTH_SHORT).show()
    }

    private fun refreshData() {
        val allTransactions = database.getAllTransactions()
        // Kotlin's sorts are stable, so tied rows keep the order that getAllTransactions returned.
        // For example, with PRIORITY_HIGH_FIRST, rows with priorities 1, 3 and 3 come out as the
        // newer priority-3 row, then the older priority-3 row, then the priority-1 row.
        val transactions = when (currentSortOption) {
            SortOption.DATE_ASC -> allTransactions.sortedBy { it.date }
            SortOption.DATE_DESC -> allTransactions.sortedByDescending { it.date }
            SortOption.PRIORITY_HIGH_FIRST -> allTransactions.sortedWith(
                compareByDescending<Transaction> { it.priority }.thenByDescending { it.date }
            )
            SortOption.AMOUNT_HIGH_FIRST -> allTransactions.sortedByDescending { it.amount }
            SortOption.AMOUNT_LOW_FIRST -> allTransactions.sortedBy { it.amount }
            SortOption.CUSTOM_ORDER -> allTransactions.sortedBy { it.customOrder }
        }

        // The balance comes from its own database call rather than being summed from the list
        // above.
        val balance = database.getBalance()

        // Update balance
        balanceAmount.text = String.format("$%.2f", balance)
        // A zero balance counts as green. A balance of -12.5 is shown as "$-12.50" in red.
        val colorRes = if (balance >= 0) R.color.income_green else R.color.expense_red
        balanceAmount.setTextColor(getColor(colorRes))

        // Update RecyclerView
        if (transactions.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            transactionsRecyclerView.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            transactionsRecyclerView.visibility = View.VISIBLE
            adapter.updateTransactions(transactions)
        }
    }
}
