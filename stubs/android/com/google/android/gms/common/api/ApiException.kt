// Stand-in for Google Play services' ApiException (com.google.android.gms:play-services-base, not served here).
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("status $statusCode")
