/*
 * Shows a full-screen guide whose layout is chosen by an int extra. launch stores the type, and
 * onCreate reads it with the same default of 1. Type 1 steps through three panels, llUp then
 * llLeft then llClick, and the last one closes the screen. Any other type shows the single llTwo
 * panel, which closes on tap.
 */
package com.ralbenor.client.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt
import com.ralbenor.client.databinding.ActivityGuideBinding

class GuideViewActivity : BaseActivity() {
    companion object {
        const val GUIDE_TYPE = "GUIDE_TYPE"
        /**
         * The default of 1 matches the fallback in onCreate, so callers that pass no type get the
         * three-step guide.
         */
        fun launch(context: Context, type: Int = 1) {
            val intent = Intent(context, GuideViewActivity::class.java)
            intent.putExtra(GUIDE_TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * The binding is inflated lazily with no parent, and its root is handed to BaseActivity
     * through getBindingView.
     */
    private val binding by lazy { ActivityGuideBinding.inflate(LayoutInflater.from(this), null, false) }
    override fun getBindingView(): View = binding.root
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the value 1 picks the stepped guide; 0, 2 or any other number shows llTwo instead.
        if (intent.getIntExtra(GUIDE_TYPE, 1) == 1) {
            binding.llUp.visibility = View.VISIBLE
        } else {
            binding.llTwo.visibility = View.VISIBLE
        }
        // BaseCommonExt is taken as receiver so its setNoDoubleClick extension can be called on
        // the views.
        with(BaseCommonExt) {
            // Each tap hides the current panel and reveals the next one, so the order is up, left,
            // click.
            binding.llUp.setNoDoubleClick {
                binding.llUp.visibility = View.GONE
                binding.llLeft.visibility = View.VISIBLE
            }
            binding.llLeft.setNoDoubleClick {
                binding.llLeft.visibility = View.GONE
                binding.llClick.visibility = View.VISIBLE
            }
            binding.llClick.setNoDoubleClick {
                finish()
            }
            binding.llTwo.setNoDoubleClick {
                finish()
            }
        }
    }
}
