/*
 * Renders the referral screen from the view model's uiState: the user's own code with copy and
 * share actions, a form for entering another user's eight-character code while the user has no
 * referrer, and a list of referred friends with milestone progress. The screen only reads state
 * and forwards user actions to the model. Realtime updates are switched on and off by a lifecycle
 * observer that follows resume and pause. A change in applyCodeResult starts a coin-burst overlay
 * animation. An onboarding overlay sits above the main content whenever state asks for it. Two
 * helpers at the bottom turn milestone keys into icons and labels.
 */
package com.quavenia.steprize.ui.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.ReferredFriend
import kotlinx.coroutines.delay

// MARK: - Friend Progress Card

@Composable
private fun FriendProgressCard(friend: ReferredFriend) {
    // Card for one referred friend: a header with name and level, a progress bar only when a next
    // milestone exists, then one row per achieved milestone showing its reward.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = CardBackground,
        border = BorderStroke(1.dp, DividerBorder),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Header
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.Person,
                    contentDescription = null, modifier = Modifier.size(24.dp),
                    tint = PrimaryBlue,
                )
                Spacer(Modifier.width(8.dp))
                // username may be null, in which case a string resource is shown instead.
                Text(
                    friend.username ?: stringResource(R.string.referral_friend_fallback),
                    color = PrimaryText,
                    fontSize = 15.sp,
                    fontFamily = NunitoFontFamily,
                    fontWeight = FontWeight.Bold,
                )
                // The weighted spacer takes all the leftover width, which pushes the level text
                // against the right edge of the row.
                Spacer(Modifier.weight(1f))
                Text(stringResource(R.string.referral_level_format, friend.level), color = SecondaryText, fontSize = 13.sp, fontFamily = NunitoFontFamily)
            }

            Spacer(Modifier.height(8.dp))

            // Progress bar
            if (friend.nextMilestone != null) {
                // nextMilestoneProgress is read as a fraction of the bar, so 0.42 fills 42% of it.
                // The same value is multiplied by 100 for the percentage text below.
                LinearProgressIndicator(
                    progress = { friend.nextMilestoneProgress.toFloat() },
                    modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
                    color = PrimaryBlue,
                    trackColor = DividerBorder,
                )

                Spacer(Modifier.height(4.dp))

                // The milestone key goes through milestoneDisplayName, so a key that helper does
                // not know appears as the raw key.
                val milestoneName = milestoneDisplayName(friend.nextMilestone)
                // toInt truncates toward zero, so a progress of 0.426 is shown as 42%, and 0.999
                // as 99%.
                val progress = (friend.nextMilestoneProgress * 100).toInt()
                Text(
                    "$milestoneName: $progress%",
                    color = SecondaryText,
                    fontSize = 12.sp,
                    fontFamily = NunitoFontFamily,
                )
            }

            // Achieved milestones
            if (friend.achievedMilestones.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                // One row per achieved milestone, in list order: icon, label, and the reward
                // right-aligned by the weighted spacer.
                for (m in friend.achievedMilestones) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            milestoneIcon(m.milestone),
                            contentDescription = null, modifier = Modifier.size(16.dp),
                            tint = Color(0xFF065F46),
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            milestoneDisplayName(m.milestone),
                            color = Color(0xFF065F46),
                            fontSize = 13.sp,
                            fontFamily = NunitoFontFamily,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(Modifier.weight(1f))
                        // rewardCoins is converted with toInt, which drops any fraction, so 12.7
                        // coins is shown as 12.
                        Text(
                            stringResource(R.string.referral_coins_format, m.rewardCoins.toInt()),
                            color = Color(0xFF065F46),
                            fontSize = 13.sp,
                            fontFamily = NunitoFontFamily,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

// MARK: - Main Screen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralScreen(
    model: ReferralViewModel = viewModel(),
    title: String? = null,
    onBack: () -> Unit,
) {
    // collectAsState recomposes the screen on every new uiState emission. Every state read below,
    // including those inside click lambdas, goes through this delegate.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current

    // A prefilled title gets the same normalization as typed input: uppercased and cut to eight
    // characters. So "abcd12345" becomes "ABCD1234" and enables Apply at once. Because remember
    // has no key, a later change to title does not reset the field.
    var codeInput by remember { mutableStateOf(title?.uppercase()?.take(8) ?: "") }
    // showCoinBurst decides whether the overlay is composed. The two Animatables drive its scale
    // and alpha, and remember keeps them across recompositions.
    var showCoinBurst by remember { mutableStateOf(false) }
    val coinBurstScale = remember { Animatable(0f) }
    val coinBurstAlpha = remember { Animatable(0f) }

    // Trigger coin burst when referral is applied
    LaunchedEffect(state.applyCodeResult) {
        // The effect restarts whenever applyCodeResult changes, which cancels any burst still
        // running. Clearing the flag first means a half-finished overlay is hidden, even though
        // the cancelled run never reaches its own reset at the end. Two equal results in a row do
        // not restart the effect, because the key has not changed.
        showCoinBurst = false
        // Success is detected from the text alone: a non-null result that contains neither
        // "Invalid" nor "Error". The result message below uses the same test to pick its color, so
        // the two checks must change together.
        if (state.applyCodeResult != null && !state.applyCodeResult!!.contains("Invalid") && !state.applyCodeResult!!.contains("Error")) {
            showCoinBurst = true
            // Resets the values left by an earlier run, so the coin starts at zero size but fully
            // opaque.
            coinBurstScale.snapTo(0f)
            coinBurstAlpha.snapTo(1f)
            delay(50)
            // animateTo suspends until it finishes, so these steps run one after another. The coin
            // grows to 1.2 over 400 ms, settles to 1.0 over 200 ms, then fades out over 600 ms.
            // With the 50 ms delay, a run takes about 1.25 s.
            coinBurstScale.animateTo(1.2f, tween(400))
            coinBurstScale.animateTo(1f, tween(200))
            coinBurstAlpha.animateTo(0f, tween(600))
            // Alpha is already 0 at this point, so removing the overlay causes no visible jump.
            showCoinBurst = false
        }
    }

    // Real-time subscription lifecycle
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new lifecycle owner gets a fresh observer. onDispose removes
    // the observer so it does not outlive this composition.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Realtime updates run only between ON_RESUME and ON_PAUSE. Other events are
                // ignored.
                Lifecycle.Event.ON_RESUME -> model.resumeRealtime()
                Lifecycle.Event.ON_PAUSE -> model.pauseRealtime()
                else -> {}
            }
        }
        // When an observer is added to a lifecycle that is already resumed, it receives the
        // catch-up events, so ON_RESUME reaches resumeRealtime right after registration.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // Children of this Box are drawn in order: the Scaffold, then the onboarding overlay, then the
    // coin burst. The burst is therefore drawn above the tooltip.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            containerColor = MainBackground,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.referral_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MainBackground),
                )
            },
        ) { padding ->
            if (state.isLoading) {
                // While loading, only the spinner is shown and none of the list below is composed.
                Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = PrimaryBlue)
                }
            } else {
                // The list items, in order: the own-code card, the apply-code card, the friends
                // header, and then either a placeholder or one card per friend.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // Referral Code Section
                    item {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(24.dp),
                            color = CardBackground,
                            shadowElevation = 4.dp,
                        ) {
                            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    stringResource(R.string.referral_your_code),
                                    color = SecondaryText,
                                    fontSize = 14.sp,
                                    fontFamily = NunitoFontFamily,
                                )

                                Spacer(Modifier.height(12.dp))

                                // Code display
                                Text(
                                    state.referralCode,
                                    color = PrimaryBlue,
                                    fontSize = 32.sp,
                                    fontFamily = NunitoFontFamily,
                                    fontWeight = FontWeight.ExtraBold,
                                    letterSpacing = 4.sp,
                                )

                                Spacer(Modifier.height(16.dp))

                                // Action buttons
                                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                    // Copies the code as a plain-text clip labelled "Referral
                                    // Code". The code is read at click time, so it is the value
                                    // current at that moment.
                                    OutlinedButton(onClick = {
                                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        clipboard.setPrimaryClip(ClipData.newPlainText("Referral Code", state.referralCode))
                                    }) {
                                        Icon(Icons.Default.ContentCopy, contentDescription = null)
                                    }

                                    // Sharing is handed to the view model entirely; the screen
                                    // does nothing else here.
                                    Button(onClick = { model.shareReferralCode() }) {
                                        Icon(Icons.Default.Share, contentDescription = null)
                                    }
                                }

                                Spacer(Modifier.height(12.dp))

                                Text(
                                    stringResource(R.string.referral_friends_count, state.referralCount),
                                    color = SecondaryText,
                                    fontSize = 14.sp,
                                    fontFamily = NunitoFontFamily,
                                )

                                // The earned line appears only when totalEarned is positive. toInt
                                // drops the fraction, so 49.9 is shown as 49.
                                if (state.totalEarned > 0) {
                                    Spacer(Modifier.height(4.dp))
                                    Text(
                                        stringResource(R.string.referral_total_earned, state.totalEarned.toInt()),
                                        color = Color(0xFF065F46),
                                        fontSize = 14.sp,
                                        fontFamily = NunitoFontFamily,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }

                    // Apply Code Section (only if no referrer)
                    item {
                        // The apply card animates away once hasReferrer turns true. Its list item
                        // stays in place but collapses to nothing.
                        AnimatedVisibility(visible = !state.hasReferrer) {
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(24.dp),
                                color = CardBackground,
                                shadowElevation = 4.dp,
                            ) {
                                Column(modifier = Modifier.padding(24.dp)) {
                                    Text(stringResource(R.string.referral_enter_code_title), fontSize = 18.sp, fontFamily = NunitoFontFamily, fontWeight = FontWeight.Bold)
                                    Spacer(Modifier.height(12.dp))
                                    OutlinedTextField(
                                        value = codeInput,
                                        onValueChange = { codeInput = it.uppercase().take(8) },
                                        modifier = Modifier.fillMaxWidth(),
                                        placeholder = { Text(stringResource(R.string.referral_enter_code_placeholder)) },
                                        singleLine = true,
                                        colors = OutlinedTextFieldDefaults.colors(
                                            focusedBorderColor = PrimaryBlue,
                                            unfocusedBorderColor = DividerBorder,
                                        ),
                                    )
                                    Spacer(Modifier.height(12.dp))
                                    // Enabled only at exactly eight characters. The uppercased
                                    // input is passed unchanged to applyReferralCode.
                                    Button(
                                        onClick = { model.applyReferralCode(codeInput) },
                                        enabled = codeInput.length == 8,
                                        shape = RoundedCornerShape(16.dp),
                                        modifier = Modifier.fillMaxWidth().height(48.dp),
                                    ) { Text(stringResource(R.string.referral_apply)) }

                                    // Shows the model's latest result under the button, and
                                    // nothing when it is null.
                                    state.applyCodeResult?.let { result ->
                                        Spacer(Modifier.height(8.dp))
                                        Text(
                                            result,
                                            color = if (result.contains("Invalid") || result.contains("Error")) NeonPink else Color(0xFF065F46),
                                            fontSize = 13.sp,
                                            fontFamily = NunitoFontFamily,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Friends section header
                    item {
                        Text(
                            stringResource(R.string.referral_friends_title),
                            color = PrimaryText,
                            fontSize = 18.sp,
                            fontFamily = NunitoFontFamily,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    // An empty friends list produces a single placeholder item instead of friend
                    // cards.
                    if (state.friends.isEmpty()) {
                        item {
                            Text(
                                stringResource(R.string.referral_no_friends),
                                color = SecondaryText,
                                fontSize = 14.sp,
                                fontFamily = NunitoFontFamily,
                            )
                        }
                    } else {
                        // Per-friend progress cards
                        items(state.friends) { friend ->
                            FriendProgressCard(friend)
                        }
                    }
                }
            }
        }

        // Onboarding Tooltip
        AnimatedVisibility(
            visible = state.showOnboardingTooltip,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // A dimmed full-screen backdrop. Tapping it and pressing the button both call
            // dismissOnboardingTooltip, and the overlay fades out only once
            // state.showOnboardingTooltip turns false.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
                    .clickable { model.dismissOnboardingTooltip() },
                contentAlignment = Alignment.Center,
            ) {
                Surface(
                    modifier = Modifier.padding(32.dp).fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    color = CardBackground,
                    shadowElevation = 12.dp,
                ) {
                    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            stringResource(R.string.referral_onboarding_title),
                            color = PrimaryText,
                            fontSize = 22.sp,
                            fontFamily = NunitoFontFamily,
                            fontWeight = FontWeight.ExtraBold,
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                            stringResource(R.string.referral_onboarding_desc),
                            color = SecondaryText,
                            fontSize = 14.sp,
                            fontFamily = NunitoFontFamily,
                            lineHeight = 22.sp,
                        )
                        Spacer(Modifier.height(16.dp))
                        Button(
                            onClick = { model.dismissOnboardingTooltip() },
                            shape = RoundedCornerShape(16.dp),
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                        ) {
                            Text(stringResource(R.string.referral_got_it))
                        }
                    }
                }
            }
        }

        // Coin burst animation on successful referral apply
        if (showCoinBurst) {
            // Full-screen box that centers the coin and its caption above everything else.
            Box(
                modifier = Modifier.fillMaxSize().clickable(enabled = false) {},
                contentAlignment = Alignment.Center,
            ) {
                // Reads the Animatable values during composition, so each animation frame
                // recomposes the icon with its new scale and alpha.
                Icon(
                    Icons.Default.MonetizationOn,
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .scale(coinBurstScale.value)
                        .graphicsLayer(alpha = coinBurstAlpha.value),
                    tint = Color(0xFFFFD700),
                )
                // The 130 dp top padding places the caption below the 120 dp coin. It shares the
                // coin's scale and alpha, so both pop and fade together.
                Text(
                    stringResource(R.string.referral_bonus_coins),
                    color = Color(0xFF065F46),
                    fontSize = 28.sp,
                    fontFamily = NunitoFontFamily,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier
                        .padding(top = 130.dp)
                        .scale(coinBurstScale.value)
                        .graphicsLayer(alpha = coinBurstAlpha.value),
                )
            }
        }
    }
}

/**
 * Maps a milestone key to an icon and falls back to a star for unknown keys. It uses no composable
 * calls, so it can be called outside composition. Its keys must match those in
 * milestoneDisplayName.
 */
private fun milestoneIcon(milestone: String): ImageVector {
    return when (milestone) {
        "signup" -> Icons.Filled.PersonAdd
        "first_1k_steps" -> Icons.Default.DirectionsWalk
        "first_10k_steps" -> Icons.Default.LocalFireDepartment
        "first_100k_steps" -> Icons.Filled.EmojiEvents
        else -> Icons.Filled.Star
    }
}

/**
 * Composable because it reads string resources. Known keys map to localized labels, and any other
 * key is returned unchanged, so a new milestone still shows something readable.
 */
@Composable
private fun milestoneDisplayName(milestone: String): String {
    return when (milestone) {
        "signup" -> stringResource(R.string.referral_signup_bonus)
        "first_1k_steps" -> stringResource(R.string.referral_1k_steps)
        "first_10k_steps" -> stringResource(R.string.referral_10k_steps)
        "first_100k_steps" -> stringResource(R.string.referral_100k_steps)
        else -> milestone
    }
}
