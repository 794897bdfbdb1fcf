package com.quavenia.steprize.service

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder

// Default request configuration for the flush RPC; it changes nothing.
object FlushStepsRpcDefault : (RpcRequestBuilder) -> Unit {
    /**
     * Passing this leaves every request option at the builder's values.
     */
    override fun invoke(request: RpcRequestBuilder) {
    }
}
