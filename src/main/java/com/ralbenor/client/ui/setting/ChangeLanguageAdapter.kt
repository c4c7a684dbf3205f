/*
 * Lists four fixed locales for the app language. Each row shows the language named in itself and
 * named in the current locale, and highlights the row whose language matches the current one. A
 * tap only hands the locale to the listener, which decides what to do with it. The current locale
 * is read once, so a change takes effect only when the adapter is rebuilt.
 */
package com.ralbenor.client.ui.setting

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.databinding.ItemLanguageBinding
import com.ralbenor.client.utils.LanguageUtils
import java.util.Locale

/**
 * The app's display languages, each named in itself and in the current language; the current one
 * is highlighted as in ChangeCountryAdapter.
 */
class ChangeLanguageAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ChangeLanguageAdapter.LangViewHolder>() {

    interface OnChangeLanguageListener {
        fun changeLanguage(locale: Locale)
    }

    /**
     * The position in this list is the adapter position, and its size is the item count.
     */
    private val localeList = listOf(Locale.ENGLISH, Locale("es"), Locale("id"), Locale("pt"))
    /**
     * Read once at construction: the stored locale, or else the first locale of the configuration.
     */
    private val current: Locale? = LanguageUtils.getDefaultLocale(mContext)
    private var listener: OnChangeLanguageListener? = null

    fun setChangeLanguageListener(listener: OnChangeLanguageListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        return LangViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val locale = localeList[position]
        val text = holder.binding.tvDisplayLanguage
        // Locale("es") gives its name in Spanish here; the second label uses the current locale,
        // or the row's own locale when current is null.
        text.text = locale.getDisplayLanguage(locale)
        holder.binding.tvDisplayName.text = locale.getDisplayLanguage(current ?: locale)
        // Only the language is compared, so a current locale of es-MX still highlights the
        // Locale("es") row.
        if (locale.language == current?.language) {
            text.setTextColor(Color.parseColor("#FFDA7A"))
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_current_language), null
            )
        } else {
            // Recycled holders may come from the highlighted row, so colour and drawable must both
            // be reset here.
            text.setTextColor(Color.WHITE)
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        // With no listener set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.changeLanguage(locale) }
    }

    override fun getItemCount(): Int = localeList.size

    class LangViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
