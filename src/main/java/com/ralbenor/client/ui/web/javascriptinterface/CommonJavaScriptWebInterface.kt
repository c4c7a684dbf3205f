/*
 * Abstract bridge with no JavaScript methods; WebActivity subclasses it anonymously.
 */
package com.ralbenor.client.ui.web.javascriptinterface

abstract class CommonJavaScriptWebInterface : BaseJavaScriptWebInterface {
}
