/*
 * Keeps all transactions in one SQLite table and maps rows to and from Transaction. Besides the
 * fields the forms edit, each row has a custom_order. addTransaction places a new row after the
 * highest order, updateTransaction leaves the order alone, updateTransactionOrder rewrites it from
 * a list of ids, and getAllTransactions sorts by it. The balance is summed in SQL rather than from
 * loaded rows. editableValues is shared by insert and update, so both write the same columns.
 */
package com.valdato

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.Date

class TransactionDatabase(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "transactions.db"
        /**
         * Raising this runs onUpgrade, which drops the table along with every stored row.
         */
        private const val DATABASE_VERSION = 1
        private const val TABLE_TRANSACTIONS = "transactions"
        private const val COLUMN_ID = "id"
        private const val COLUMN_AMOUNT = "amount"
        private const val COLUMN_CATEGORY = "category"
        private const val COLUMN_DESCRIPTION = "description"
        private const val COLUMN_DATE = "date"
        private const val COLUMN_IS_INCOME = "is_income"
        private const val COLUMN_PRIORITY = "priority"
        private const val COLUMN_CUSTOM_ORDER = "custom_order"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Dates are stored as epoch milliseconds from Date.time, and is_income as 1 or 0.
        db.execSQL(
            "CREATE TABLE $TABLE_TRANSACTIONS (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_AMOUNT REAL NOT NULL, " +
                "$COLUMN_CATEGORY TEXT NOT NULL, " +
                "$COLUMN_DESCRIPTION TEXT NOT NULL, " +
                "$COLUMN_DATE INTEGER NOT NULL, " +
                "$COLUMN_IS_INCOME INTEGER NOT NULL, " +
                "$COLUMN_PRIORITY INTEGER NOT NULL, " +
                "$COLUMN_CUSTOM_ORDER INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_TRANSACTIONS")
        onCreate(db)
    }

    /** Stores a new row at the end of the custom order and returns its id. */
    fun addTransaction(transaction: Transaction): Long {
        val db = writableDatabase
        // With orders 0, 1, 2 this gives 3; on an empty table MAX is NULL and COALESCE gives 0. A
        // delete leaves a gap, but the next value still lands after every row.
        val nextOrder = db.rawQuery(
            "SELECT COALESCE(MAX($COLUMN_CUSTOM_ORDER) + 1, 0) FROM $TABLE_TRANSACTIONS", null
        ).use { cursor ->
            cursor.moveToFirst()
            // An aggregate query always returns exactly one row, so moveToFirst finds it.
            cursor.getInt(0)
        }
        val values = editableValues(transaction)
        values.put(COLUMN_CUSTOM_ORDER, nextOrder)
        // SQLiteDatabase.insert returns -1 when the insert fails.
        return db.insert(TABLE_TRANSACTIONS, null, values)
    }

    fun getAllTransactions(): List<Transaction> {
        val transactions = mutableListOf<Transaction>()
        // Ties in custom_order fall back to id, that is, insertion order. updateTransactionOrder
        // can leave such ties when it is given only some of the ids.
        readableDatabase.query(
            TABLE_TRANSACTIONS, null, null, null, null, null, "$COLUMN_CUSTOM_ORDER, $COLUMN_ID"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                transactions.add(
                    Transaction(
                        id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                        amount = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_AMOUNT)),
                        category = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CATEGORY)),
                        description = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESCRIPTION)),
                        date = Date(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE))),
                        isIncome = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_INCOME)) == 1,
                        priority = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PRIORITY)),
                        customOrder = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_CUSTOM_ORDER))
                    )
                )
            }
        }
        return transactions
    }

    /** Writes the fields the edit form changes; the row keeps its place in the custom order. */
    fun updateTransaction(transaction: Transaction): Int {
        // Returns the number of rows changed, which is 0 when no row has that id.
        return writableDatabase.update(
            TABLE_TRANSACTIONS, editableValues(transaction), "$COLUMN_ID = ?",
            arrayOf(transaction.id.toString())
        )
    }

    fun deleteTransaction(id: Long): Int {
        // The other rows keep their custom_order, so the order stays the same with a gap where
        // this row was.
        return writableDatabase.delete(TABLE_TRANSACTIONS, "$COLUMN_ID = ?", arrayOf(id.toString()))
    }

    /** Gives each id its position in the list as its custom order, all in one database transaction. */
    fun updateTransactionOrder(ids: List<Long>) {
        val db = writableDatabase
        // If any update throws, endTransaction runs without setTransactionSuccessful, and every
        // position written so far is rolled back. Ids with no matching row update nothing.
        db.beginTransaction()
        try {
            ids.forEachIndexed { position, id ->
                val values = ContentValues()
                values.put(COLUMN_CUSTOM_ORDER, position)
                db.update(TABLE_TRANSACTIONS, values, "$COLUMN_ID = ?", arrayOf(id.toString()))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Income minus expenses; 0 when there are no transactions. */
    fun getBalance(): Double {
        // The CASE negates expenses: 1000 of income with expenses of 400 and 25.5 sums to 574.5.
        // SUM over no rows is NULL, which COALESCE turns into 0.
        return readableDatabase.rawQuery(
            "SELECT COALESCE(SUM(CASE WHEN $COLUMN_IS_INCOME = 1 THEN $COLUMN_AMOUNT " +
                "ELSE -$COLUMN_AMOUNT END), 0) FROM $TABLE_TRANSACTIONS", null
        ).use { cursor ->
            cursor.moveToFirst()
            cursor.getDouble(0)
        }
    }

    private fun editableValues(transaction: Transaction): ContentValues {
        // Leaves out id, which the database assigns, and custom_order, which only addTransaction
        // and updateTransactionOrder write.
        val values = ContentValues()
        values.put(COLUMN_AMOUNT, transaction.amount)
        values.put(COLUMN_CATEGORY, transaction.category)
        values.put(COLUMN_DESCRIPTION, transaction.description)
        values.put(COLUMN_DATE, transaction.date.time)
        values.put(COLUMN_IS_INCOME, if (transaction.isIncome) 1 else 0)
        values.put(COLUMN_PRIORITY, transaction.priority)
        return values
    }
}
