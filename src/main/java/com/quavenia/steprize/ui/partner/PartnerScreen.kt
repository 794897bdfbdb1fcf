package com.quavenia.steprize.ui.partner

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

// The channel address is a placeholder, like the community links of the profile screen.
internal val partners = listOf(
    Partner("🌸", R.string.partner_perfumer_title, R.string.partner_perfumer_desc, "https://community.example/whatsapp/perfumer"),
)

/** The partner offers; joining one opens its WhatsApp channel. */
@Composable
fun PartnerScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(MainBackground)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, content = ComposableSingletons.backButtonLambda)
            Spacer(Modifier.width(8.dp))
            ComposableSingletons.partnerTitleLambda()
        }
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(partners) { partner ->
                SteprizeCard(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(partner.emoji, fontSize = 28.sp)
                            Spacer(Modifier.width(12.dp))
                            Text(
                                stringResource(partner.titleRes),
                                color = PrimaryText,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = NunitoFontFamily,
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        Text(stringResource(partner.descRes), color = SecondaryText, fontFamily = NunitoFontFamily)
                        Spacer(Modifier.height(12.dp))
                        Button(
                            onClick = { handlePartnerAction(context, partner) },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                            content = ComposableSingletons.partnerJoinLambda,
                        )
                    }
                }
            }
        }
    }
}

internal fun handlePartnerAction(context: Context, partner: Partner) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(partner.whatsappChannelUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        // No app can open the link.
    }
}
