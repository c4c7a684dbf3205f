/*
 * The EventBus payload: receivers match on the string code and cast the optional data themselves.
 */
package com.ralbenor.client.utils

class EventMessage @JvmOverloads constructor(val code: String, val data: Any? = null)
