/*
 * Fragment base that builds its content from a ViewBinding supplied by the subclass and passes
 * progress-dialog requests to the hosting BaseActivity.
 */
package com.ralbenor.client.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * BaseFragment whose view is the ViewBinding from bindLayout, kept in binding for the fragment's life.
 */
abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * Reading this before bindView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set

    abstract fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = bindLayout(inflater, container)
        return binding.root
    }

    /**
     * Does nothing when the fragment is detached or its host is not a BaseActivity.
     */
    fun showProgressDialog() {
        (activity as? BaseActivity)?.showProgressDialog()
    }

    fun hideProgressDialog() {
        (activity as? BaseActivity)?.hideProgressDialog()
    }
}
