package com.valvizo.veresiye

import android.content.Context
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.stub.ApiStub
import org.robolectric.RuntimeEnvironment

/** Starts a fresh API stand-in (fresh seed data) on a free port and points the app's ApiClient at it. */
object TestServer {
    fun start(context: Context = RuntimeEnvironment.getApplication()): ApiStub {
        val stub = ApiStub()
        // The base URL is set before returning, so the test's first request already reaches this
        // stub.
        ApiClient.setBaseUrl(context, stub.baseUrl)
        return stub
    }
}
