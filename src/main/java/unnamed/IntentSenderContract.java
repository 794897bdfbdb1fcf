/*
 * Activity result contract that packs an IntentSenderRequest into an intent under the androidx
 * intent-sender action and extra, and returns the result code and data intent as an
 * ActivityResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class IntentSenderContract extends ActivityResultContract {
    public static final IntentSenderContractCompanion Companion = new IntentSenderContractCompanion();

    @Override
    public final Intent createIntent(Context context, Object obj) {
        // The input must be an IntentSenderRequest; any other type fails the cast.
        IntentSenderRequest input = (IntentSenderRequest) obj;
        Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        return putExtra;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
