/*
 * Bottom dialog that hosts ChargeFragment and passes it the episode position set beforehand; its
 * back button and its teardown report to the listener.
 */
package com.ralbenor.client.ui.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.databinding.DialogChargeBinding
import com.ralbenor.client.net.entity.EpisodeInfo

/** The gold store over the player: ChargeFragment, told which episode position a purchase unlocks. */
class ChargeDialog : BaseBottomDialog<DialogChargeBinding>() {

    interface OnChargeDialogListener {
        fun onBack(info: EpisodeInfo)
        fun onChargeViewDismiss()
        fun hasShowLeaveDialog(): Boolean
    }

    private var listener: OnChargeDialogListener? = null
    /**
     * Holds -1 when no position was set. It is read only when the view is created, so
     * setUnlockPosition must be called before the dialog is shown.
     */
    private var mUnlockPosition = -1
    private var mData: EpisodeInfo? = null

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): DialogChargeBinding {
        return DialogChargeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = ChargeFragment().apply {
            arguments = Bundle().apply { putInt("unlock_position", mUnlockPosition) }
        }
        // commitAllowingStateLoss lets the fragment be placed even after the state has been saved.
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerView.id, fragment)
            .commitAllowingStateLoss()
        binding.ivBack.setOnClickListener {
            // onBack runs only when there are both data and a listener; in every other case the
            // dialog dismisses itself.
            mData?.let { listener?.onBack(it) } ?: dismissAllowingStateLoss()
        }
    }

    fun setListener(listener: OnChargeDialogListener?) {
        this.listener = listener
    }

    fun setUnlockPosition(position: Int) {
        mUnlockPosition = position
    }

    fun setData(info: EpisodeInfo) {
        mData = info
    }

    override fun onDestroyView() {
        // The listener is told before the view goes, however the dialog was closed.
        listener?.onChargeViewDismiss()
        super.onDestroyView()
    }
}
