package com.ralbenor.client.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import com.ralbenor.client.databinding.AppNoNetworkAlertDialogLayoutBinding

/**
 * No-network notice with two buttons that only run their listeners (they leave the dialog open)
 * and a close icon that dismisses it.
 */
class NoNetworkAlertDialog(context: Context?) : Dialog(context!!) {
    private val binding = AppNoNetworkAlertDialogLayoutBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((this.context.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivClose.setOnClickListener { dismiss() }
    }

    fun setTitleIcon(@DrawableRes resId: Int) {
        binding.dialogIcon.setImageResource(resId)
    }

    override fun setTitle(title: CharSequence?) {
        binding.dialogTitle.text = title
    }

    fun setConfirmButton(text: String, listener: View.OnClickListener?) {
        binding.dialogConfirm.text = text
        binding.dialogConfirm.setOnClickListener(listener)
    }

    fun setCancelButton(text: String, listener: View.OnClickListener?) {
        binding.dialogCancel.text = text
        binding.dialogCancel.setOnClickListener(listener)
    }
}
