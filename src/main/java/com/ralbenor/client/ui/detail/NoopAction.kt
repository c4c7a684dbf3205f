/*
 * Function object that does nothing when invoked, for empty () -> Unit slots.
 */
package com.ralbenor.client.ui.detail

internal object NoopAction : () -> Unit {
    override fun invoke() {
    }
}
