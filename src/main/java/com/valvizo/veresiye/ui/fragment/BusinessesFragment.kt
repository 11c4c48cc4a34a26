/*
 * Lists every business returned by the API and lets the user create a new one through a dialog.
 * onViewCreated sets up the list and calls loadBusinesses, which installs a fresh BusinessAdapter
 * each time a load succeeds. Saving in the add dialog sends a BusinessRequest; on success the
 * dialog closes, a second dialog shows the returned admin username and password, and the list is
 * reloaded so the new business appears. Failures surface as toasts that use the server's message
 * when one is present.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.model.Business
import com.valvizo.veresiye.data.model.BusinessRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.databinding.DialogAddBusinessBinding
import com.valvizo.veresiye.databinding.FragmentBusinessesBinding
import com.valvizo.veresiye.databinding.ItemBusinessAdminBinding
import kotlinx.coroutines.launch

/**
 * The developer's list of businesses; a new business comes with an admin login that is shown
 * once.
 */
class BusinessesFragment : Fragment() {

    /**
     * Set in onCreateView; it is lateinit, so touching it earlier throws.
     */
    private lateinit var binding: FragmentBusinessesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBusinessesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBusinesses.layoutManager = LinearLayoutManager(requireContext())
        binding.btnAdd.setOnClickListener { showAddBusinessDialog() }
        loadBusinesses()
    }

    private fun loadBusinesses() {
        // Runs on the view lifecycle scope, so the request is cancelled when the view is destroyed
        // and does not reach binding afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = ApiClient.getApiService(requireContext()).getBusinessList()
                if (response.isSuccessful && response.body()?.success == true) {
                    // A null data list becomes an empty list, so the screen just shows no rows.
                    binding.rvBusinesses.adapter = BusinessAdapter(response.body()?.data ?: emptyList())
                } else {
                    Toast.makeText(requireContext(), response.body()?.message ?: "İşletmeler yüklenemedi", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // isAdded guards requireContext, which throws once the fragment is detached.
                if (isAdded) Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showAddBusinessDialog() {
        val dialogBinding = DialogAddBusinessBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)
            .setView(dialogBinding.root)
            .create()

        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSave.setOnClickListener {
            val name = dialogBinding.etName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "İşletme adı gerekli", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Blank optional fields are sent as null, not as empty strings.
            val address = dialogBinding.etAddress.text.toString().trim().ifEmpty { null }
            val phone = dialogBinding.etPhone.text.toString().trim().ifEmpty { null }

            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val response = ApiClient.getApiService(requireContext()).createBusiness(BusinessRequest(name, address, phone))
                    val body = response.body()
                    if (response.isSuccessful && body?.success == true) {
                        // The add dialog is dismissed before the credentials dialog opens, so only
                        // the credentials remain on screen; a missing admin_user or admin_pass
                        // shows as a dash.
                        dialog.dismiss()
                        AlertDialog.Builder(requireContext())
                            .setTitle("İşletme oluşturuldu")
                            .setMessage("Yönetici girişi:\nKullanıcı adı: ${body.admin_user ?: "-"}\nŞifre: ${body.admin_pass ?: "-"}")
                            .setPositiveButton("Tamam", null)
                            .show()
                        // The reload runs after the credentials dialog is shown, so the list picks
                        // up the new business.
                        loadBusinesses()
                    } else {
                        Toast.makeText(requireContext(), body?.message ?: "Hata", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    if (isAdded) Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        dialog.show()
    }

    inner class BusinessAdapter(private val businesses: List<Business>) : RecyclerView.Adapter<BusinessAdapter.ViewHolder>() {

        inner class ViewHolder(val row: ItemBusinessAdminBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemBusinessAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = businesses.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val business = businesses[position]
            // take(1) gives an empty string for an empty name, so the icon is blank instead of
            // throwing.
            holder.row.tvIcon.text = business.name.take(1).uppercase()
            holder.row.tvName.text = business.name
            // Null fields are skipped, so no stray separators appear; for example a slug and an
            // address with no phone give "slug • address".
            holder.row.tvInfo.text = listOfNotNull(business.slug, business.phone, business.address).joinToString(" • ")
            holder.row.tvCommission.text = "POS Komisyon: %${business.pos_commission}"
        }
    }
}
