package com.quavenia.steprize.core.network.repository

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

/**
 * Redeems a referral code for the caller through the `apply_referral_code` RPC
 * and decodes its Boolean result.
 */
internal suspend fun ProfileRepositoryImpl.runApplyReferralCode(
    code: String,
    deviceFingerprint: String?,
): Result<Boolean> = runCatching {
    val params = mutableMapOf("p_code" to code)
    // A null fingerprint leaves the key out of the params entirely, so the call then carries only
    // p_code.
    if (deviceFingerprint != null) {
        params["p_device_fingerprint"] = deviceFingerprint
    }
    supabaseClient.postgrest
        .rpc("apply_referral_code", params)
        .decodeAs<Boolean>()
}
