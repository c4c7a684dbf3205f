/*
 * Collects a feedback report from a single-choice type row, a length-capped text field, an email
 * and picked pictures, and sends it in one request. Pictures come from the system content picker
 * into FeedbackPictureAdapter and are read and base64-encoded only at send time. Each time the
 * screen resumes it asks the server again whether an unread answer exists, so returning from the
 * history screen updates the icon.
 */
package com.ralbenor.client.ui.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.ActivityFeedbackBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.FeedbackListDotBO
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.web.WebActivity
import com.ralbenor.client.utils.ToastUtils

/**
 * Sends a feedback: a problem type (1-4), the text, an email and pictures (as base64). The history
 * icon is selected while an answer is unread.
 */
class FeedbackActivity : BaseActivity() {

    private val binding by lazy { ActivityFeedbackBinding.inflate(LayoutInflater.from(this)) }
    private val pictureAdapter by lazy { FeedbackPictureAdapter() }
    private val typeViews by lazy { listOf(binding.tvType1, binding.tvType2, binding.tvType3, binding.tvType4) }
    /**
     * Registered as a field so that it exists before the activity starts, as the activity result
     * API requires; a cancelled pick returns null and adds nothing.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { pictureAdapter.add(it) }
    }

    companion object {
        private const val MAX_REASON = 500

        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.feedback_title)
        // Tapping a type selects it and clears the other three, so at most one type is ever
        // selected.
        typeViews.forEach { view ->
            view.setNoDoubleClick { typeViews.forEach { it.isSelected = it == view } }
        }
        // The filter stops input at 500 characters, and the counter below shows the current length
        // against that cap.
        binding.etReason.filters = arrayOf(InputFilter.LengthFilter(MAX_REASON))
        binding.etReason.doAfterTextChanged { binding.tvEditCount.text = "${it?.length ?: 0}/$MAX_REASON" }
        binding.tvEditCount.text = "0/$MAX_REASON"

        // The grid has one more column than MAX_PICTURE, so a full set of pictures fits on one row
        // with a cell to spare.
        binding.recyclerView.layoutManager = GridLayoutManager(this, FeedbackPictureAdapter.MAX_PICTURE + 1)
        binding.recyclerView.adapter = pictureAdapter
        pictureAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItem(position) == null) pickPicture.launch("image/*")
        }
        pictureAdapter.addOnItemChildClickListener(R.id.iv_del) { adapter, _, position ->
            adapter.removeAt(position)
        }

        binding.tvQa.setNoDoubleClick { WebActivity.launch(this, Constants.URL_FEEDBACK_QA) }
        binding.ivHistory.setNoDoubleClick { FeedbackHistoryActivity.launch(this) }
        binding.tvSend.setNoDoubleClick { send() }
    }

    override fun onResume() {
        super.onResume()
        ApiManager.getFeedbackDot(object : ResponseCallback<FeedbackListDotBO>() {
            override fun onResponse(rsp: DataResponse<FeedbackListDotBO>) {
                if (rsp.isSuccessful) binding.ivHistory.isSelected = rsp.data?.hasRedDot == true
            }
        })
    }

    /** Blank fields are left out of the report; the server refuses one with nothing to read. */
    private fun send() {
        // The type is the selected view's 1-based index: the second view gives 2, and no selection
        // gives null.
        val type = typeViews.indexOfFirst { it.isSelected }.takeIf { it >= 0 }?.plus(1)
        val content = binding.etReason.text.toString().trim().ifEmpty { null }
        val email = binding.etEmail.text.toString().trim().ifEmpty { null }
        // Pictures that cannot be opened are dropped, and when none can be read the value is null.
        val pictures = pictureAdapter.items.mapNotNull { toBase64(it) }.ifEmpty { null }
        showProgressDialog()
        ApiManager.upLoadReport(content, email, pictures, type, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                // The progress dialog is hidden on every response; only success closes the screen,
                // and otherwise the server's message is shown.
                hideProgressDialog()
                if (rsp.isSuccessful) {
                    ToastUtils.show(this@FeedbackActivity, R.string.feedback_send_success)
                    finish()
                } else {
                    ToastUtils.show(this@FeedbackActivity, rsp.msg)
                }
            }
        })
    }

    private fun toBase64(uri: Uri): String? =
        contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }
}
