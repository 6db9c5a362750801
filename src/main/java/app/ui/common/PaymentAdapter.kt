/*
 * Lists payments from payments, which callers fill and notify, binding each one into the row
 * layout's item variable. Each row tap gets an ItemClickListener built from this adapter, kind 5
 * and the payment. onInvoiceClick takes a receipt url and, through the view model's navigator,
 * either shows a no-receipt message or opens the link. With no navigator set, it does nothing.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bi.PaymentViewModel
import pe.com.priririo.cubicol.model.PaymentView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemPaymentBinding

/** The payments list; tapping a payment downloads its receipt, or tells there is none. */
class PaymentAdapter(private val viewModel: PaymentViewModel) :
    RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    val payments = mutableListOf<PaymentView>()

    inner class PaymentViewHolder(val itemBinding: ItemPaymentBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PaymentViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_payment, parent, false))
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = payments[position]
        holder.itemBinding.setItem(item)
        holder.itemBinding.root.setOnClickListener(ItemClickListener(this, 5, item))
    }

    override fun getItemCount(): Int = payments.size

    fun onInvoiceClick(url: String?) {
        // A null url and an empty url both count as no receipt.
        if (url.isNullOrEmpty()) viewModel.navigator?.showPaymentNotFound()
        else viewModel.navigator?.onPaymentLinkClicked(url)
    }
}
