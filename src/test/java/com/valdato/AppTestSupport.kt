/*
 * Helpers shared by the Robolectric tests. They launch the app through its launcher intent, store
 * rows straight through TransactionDatabase, run pending main-thread work, and read the shown list
 * and the newest dialog.
 */
package com.valdato

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** Starts the launcher activity that the manifest declares, as the home screen does. */
fun launchApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    // The !! fails the test when the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() takes the activity through create, start, resume and becoming visible.
    return Robolectric.buildActivity(activityClass, intent).setup()
}

/**
 * Goes through addTransaction, so each stored row lands at the end of the custom order; returns
 * the new row id. The description is always empty.
 */
fun store(
    amount: Double, isIncome: Boolean, category: String = "Food",
    date: Date = Date(), priority: Int = 0
): Long = TransactionDatabase(RuntimeEnvironment.getApplication())
    .addTransaction(Transaction(amount = amount, category = category, description = "",
        date = date, isIncome = isIncome, priority = priority))

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The category texts of the rows the list shows, top to bottom. */
fun shownCategories(activity: Activity): List<String> {
    idle()
    val list = activity.findViewById<RecyclerView>(R.id.transactionsRecyclerView)
    // childCount counts only the rows laid out on screen, so a list longer than the screen is cut
    // off.
    return (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.categoryText).text.toString()
    }
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
