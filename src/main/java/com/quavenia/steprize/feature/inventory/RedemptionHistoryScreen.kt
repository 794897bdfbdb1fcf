package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.Redemption
import com.quavenia.steprize.feature.inventory.ComposableSingletons.RedemptionHistoryScreenLambdas as S
import java.text.DateFormat
import java.util.Date

/**
 * The user's redemptions, newest first. A pending one can be cancelled after a confirmation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedemptionHistoryScreen(
    viewModel: RedemptionViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val redemptions by viewModel.redemptions.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    var toCancel by remember { mutableStateOf<Redemption?>(null) }

    Scaffold(
        containerColor = MainBackground,
        topBar = {
            TopAppBar(
                title = S.title,
                navigationIcon = { IconButton(onClick = onBack, content = S.backIcon) },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when {
                isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = PrimaryBlue)
                redemptions.isEmpty() -> Text(
                    stringResource(R.string.no_redemptions),
                    modifier = Modifier.align(Alignment.Center),
                    color = SecondaryText,
                )
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item { Text(stringResource(R.string.redemption_coins_reverted_hint), color = SecondaryText, fontSize = 12.sp) }
                    items(redemptions, key = { it.id }) { redemption ->
                        RedemptionRow(redemption) { toCancel = redemption }
                    }
                }
            }
        }
    }

    toCancel?.let { redemption ->
        AlertDialog(
            onDismissRequest = { toCancel = null },
            confirmButton = {
                TextButton(onClick = { toCancel = null; viewModel.cancelRedemption(redemption.id) }, content = S.confirmLabel)
            },
            dismissButton = { TextButton(onClick = { toCancel = null }, content = S.cancelLabel) },
            title = S.cancelConfirmationTitle,
            text = { Text(stringResource(R.string.cancel_confirmation_body)) },
        )
    }
}

@Composable
private fun RedemptionRow(redemption: Redemption, onCancel: () -> Unit) {
    val status = when (redemption.status) {
        "cancelled" -> stringResource(R.string.redemption_status_cancelled)
        "fulfilled", "completed" -> stringResource(R.string.redemption_status_fulfilled)
        else -> redemption.status
    }
    SteprizeCard(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(redemption.itemName, color = PrimaryText, fontWeight = FontWeight.Bold)
                Text(
                    stringResource(R.string.redemption_cost_format, stringResource(R.string.redemption_cost_coins_format, "%.0f".format(redemption.coinCost))),
                    color = SecondaryText,
                    fontSize = 13.sp,
                )
                Text(stringResource(R.string.redemption_status_format, status), color = SecondaryText, fontSize = 13.sp)
                redemption.voucherCode?.let {
                    Text(stringResource(R.string.redemption_copy_code_format, it), color = PrimaryBlue, fontSize = 13.sp)
                }
                Text(
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(redemption.createdAt)),
                    color = SecondaryText,
                    fontSize = 12.sp,
                )
            }
            if (redemption.status == "pending") {
                IconButton(onClick = onCancel, content = S.cancelIcon)
            }
        }
    }
}
