/*
 * Empty marker type that every JavaScript bridge here implements.
 */
package com.ralbenor.client.ui.web.javascriptinterface

interface BaseJavaScriptWebInterface {
}
