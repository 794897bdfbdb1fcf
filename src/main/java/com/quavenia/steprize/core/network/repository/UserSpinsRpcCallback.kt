package com.quavenia.steprize.core.network.repository

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder

// No-op default callback for the user spins rpc call.
object UserSpinsRpcCallback : (RpcRequestBuilder) -> Unit {
    /**
     * Adds nothing to the request, so it is sent with the builder's defaults.
     */
    override fun invoke(request: RpcRequestBuilder) {}
}
