package com.quavenia.steprize.core.network.repository

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder as RpcResponse

// No-op default callback for the user spins rpc call.
object UserSpinsRpcCallback : (RpcResponse) -> Unit {
    /**
     * The response is discarded, so nothing here reacts to success or failure.
     */
    override fun invoke(response: RpcResponse) {}
}
