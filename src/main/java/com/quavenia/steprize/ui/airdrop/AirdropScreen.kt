package com.quavenia.steprize.ui.airdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

/**
 * The airdrop's coming-soon page with the current Bitcoin price. [btcPrice] is the dashboard's
 * price text, already in the btc_price_format form; null while no price has been fetched.
 */
@Composable
fun AirdropScreen(btcPrice: String?) {
    Column(
        modifier = Modifier.fillMaxSize().background(MainBackground).verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        airdropText(stringResource(R.string.airdrop_title))
        Surface(shape = RoundedCornerShape(50), color = NeonPink) {
            Text(
                stringResource(R.string.coming_soon),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily,
            )
        }
        Text(
            stringResource(R.string.airdrop_coming_soon),
            color = SecondaryText,
            textAlign = TextAlign.Center,
            fontFamily = NunitoFontFamily,
        )
        SteprizeCard(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("₿", fontSize = 36.sp, color = Color(0xFFF7931A))
                Text(
                    stringResource(R.string.bitcoin_title),
                    color = PrimaryText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    btcPrice ?: stringResource(R.string.btc_price_format, "…"),
                    color = PrimaryText,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = NunitoFontFamily,
                )
            }
        }
    }
}

@Composable
internal fun airdropText(title: String) {
    Text(title, color = PrimaryText, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold, fontFamily = NunitoFontFamily)
}
