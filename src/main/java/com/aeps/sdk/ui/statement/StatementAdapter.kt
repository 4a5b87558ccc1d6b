/*
 * Shows a list of MiniStatement rows, which may be null, inflated from aeps_item_statement. A null
 * list counts as zero items, so the adapter can take TransactionDetails.getStatementList directly.
 */
package com.aeps.sdk.ui.statement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.aeps.model.MiniStatement
import com.peldario.R

/**
 * One row per mini statement entry: date, type, amount and narration.
 */
class StatementAdapter(
    private val context: Context,
    private val statements: List<MiniStatement>?
) : RecyclerView.Adapter<StatementAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateTextView: TextView = view.findViewById(R.id.dateTextView)
        val typeTextView: TextView = view.findViewById(R.id.typeTextView)
        val amountTextView: TextView = view.findViewById(R.id.amountTextView)
        val narrationTextView: TextView = view.findViewById(R.id.narrationTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.aeps_item_statement, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fire: with a null list getItemCount is 0, so RecyclerView never calls
        // onBindViewHolder.
        val statement = statements!![position]
        // Each text is shown as given, and a null field shows an empty view.
        holder.dateTextView.text = statement.date
        holder.typeTextView.text = statement.txnType
        holder.amountTextView.text = statement.amount
        holder.narrationTextView.text = statement.narration
    }

    override fun getItemCount() = statements?.size ?: 0
}
