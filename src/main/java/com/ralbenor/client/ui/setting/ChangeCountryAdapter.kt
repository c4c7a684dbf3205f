/*
 * Lists selectable language codes and highlights the one matching the current drama language,
 * comparing entries by their display strings. A single adapter-wide click listener reads the code
 * stored in a row's tag, saves it through LanguageUtils, recomputes the highlighted value and
 * applies the country. setList replaces the list and recomputes the default before redrawing.
 */
package com.ralbenor.client.ui.setting

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.R
import com.ralbenor.client.databinding.ItemLanguageBinding
import com.ralbenor.client.utils.LanguageUtils

class ChangeCountryAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ChangeCountryAdapter.LangViewHolder>(), View.OnClickListener {
    /**
     * Holds a display string, not a code, so onBindViewHolder converts each row's code the same
     * way before comparing.
     */
    private var defaultLocale: String = LanguageUtils.getDramaLangStr(LanguageUtils.getDramaLang())
    private val localeList: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language, parent, false)
        return LangViewHolder(view).apply {
            // Every row shares the adapter as its listener, and the row's identity reaches onClick
            // only through its tag.
            itemView.setOnClickListener(this@ChangeCountryAdapter)
        }
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val lang = localeList[position]
        // The tag carries the code to onClick, which casts it back to String.
        holder.itemView.tag = lang

        if (TextUtils.equals(LanguageUtils.getDramaLangStr(lang), defaultLocale)) {
            // The current entry gets gold text and a trailing current-language drawable. The else
            // branch resets both, because recycled rows keep their old styling.
            holder.binding.tvDisplayLanguage.setTextColor(Color.parseColor("#FFDA7A"))
            holder.binding.tvDisplayLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(mContext, R.drawable.ic_current_language),
                null
            )
        } else {
            holder.binding.tvDisplayLanguage.setTextColor(Color.WHITE)
            holder.binding.tvDisplayLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        holder.binding.tvDisplayLanguage.text = LanguageUtils.getDramaLangStr(lang)
        // The secondary name line is hidden on every row.
        holder.binding.tvDisplayName.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return localeList.size
    }

    override fun onClick(v: View) {
        val lang = v.tag as String
        LanguageUtils.setDefaultCountry(lang)
        // Recomputed from LanguageUtils rather than from lang, so the highlight follows whatever
        // setDefaultCountry stored.
        defaultLocale = LanguageUtils.getDramaLangStr(LanguageUtils.getDramaLang())
        LanguageUtils.applyCountry()
    }

    fun setList(locales: List<String>) {
        localeList.clear()
        localeList.addAll(locales)
        // The stored country may have come with this list, as the server's default.
        defaultLocale = LanguageUtils.getDramaLangStr(LanguageUtils.getDramaLang())
        notifyDataSetChanged()
    }

    class LangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemLanguageBinding = ItemLanguageBinding.bind(itemView)
    }
}
