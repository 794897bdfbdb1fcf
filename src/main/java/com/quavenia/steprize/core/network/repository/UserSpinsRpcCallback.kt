package com.quavenia.steprize.core.network.repository

import unnamed.RpcResponse

// No-op default callback for the user spins rpc call.
object UserSpinsRpcCallback : (RpcResponse) -> Unit {
    /**
     * The response is discarded, so nothing here reacts to success or failure.
     */
    override fun invoke(response: RpcResponse) {}
}
