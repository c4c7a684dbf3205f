package com.ralbenor.client.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ralbenor.client.databinding.AppAlertDialogLayoutBinding

/**
 * Alert whose icon, title, checkbox and cancel button stay hidden until set. A button runs its
 * listener and closes the dialog; with a checkbox, confirm is enabled only while it is checked.
 */
class AppAlertDialog(context: Context?) : Dialog(context!!) {
    private val binding = AppAlertDialogLayoutBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((this.context.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.dialogTitleLayout.visibility = View.GONE
        binding.dialogIcon.visibility = View.GONE
        binding.dialogTitle.visibility = View.GONE
        binding.dialogCheckbox.visibility = View.GONE
        binding.dialogCancel.visibility = View.GONE
        binding.dialogConfirm.setOnClickListener { dismiss() }
        binding.dialogCheckbox.setOnCheckedChangeListener { _, isChecked -> binding.dialogConfirm.isEnabled = isChecked }
    }

    fun setTitleIcon(@DrawableRes resId: Int) {
        binding.dialogIcon.setImageResource(resId)
        binding.dialogIcon.visibility = View.VISIBLE
        binding.dialogTitleLayout.visibility = View.VISIBLE
    }

    override fun setTitle(title: CharSequence?) {
        binding.dialogTitle.text = title
        binding.dialogTitle.visibility = View.VISIBLE
        binding.dialogTitleLayout.visibility = View.VISIBLE
    }

    fun setMessage(message: CharSequence?) {
        binding.dialogContent.text = message
    }

    fun setCheckboxText(text: String) {
        binding.dialogCheckbox.text = text
        binding.dialogCheckbox.visibility = View.VISIBLE
        binding.dialogConfirm.isEnabled = binding.dialogCheckbox.isChecked
    }

    fun setConfirmButton(text: String, listener: View.OnClickListener?) {
        binding.dialogConfirm.text = text
        binding.dialogConfirm.setOnClickListener { v ->
            listener?.onClick(v)
            dismiss()
        }
    }

    fun setCancelButton(text: String, listener: View.OnClickListener?) {
        binding.dialogCancel.text = text
        binding.dialogCancel.visibility = View.VISIBLE
        binding.dialogCancel.setOnClickListener { v ->
            listener?.onClick(v)
            dismiss()
        }
    }

    fun setConfirmTextColor(@ColorInt color: Int) {
        binding.dialogConfirm.setTextColor(color)
    }

    fun setCancelTextColor(@ColorInt color: Int) {
        binding.dialogCancel.setTextColor(color)
    }
}
