/*
 * Renders the user's profile tab: a gradient header with avatar and two stats, a card of menu
 * rows, a sign-out button, and several dialogs and sheets shown on demand. ProfileScreen collects
 * ProfileViewModel.uiState and reads every displayed value from it. Local remembered flags decide
 * which dialog or sheet is open. Menu rows either flip one of those flags, call a view-model
 * action, or invoke a navigation callback supplied by the caller. The account settings dialog
 * keeps its own editable copy of the profile, can upload a picked image to Supabase storage for
 * the avatar, and returns the edited values through onSave.
 */
package com.quavenia.steprize.ui.profile

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.os.LocaleListCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.quavenia.steprize.R
import com.quavenia.steprize.SteprizeApplication
import com.quavenia.steprize.core.designsystem.component.SafeAvatarImage
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.DarkBlue
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NeutralWhite
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.Profile
import dagger.hilt.android.EntryPointAccessors
import io.github.jan.supabase.storage.storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Draws one translucent stat tile for the header, with a small faded label above a large bold
 * value; callers pass a weight modifier so two tiles split a row evenly.
 */
@Composable
private fun HeaderStatCard(label: String, value: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = NeutralWhite.copy(alpha = 0.15f)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                label,
                color = NeutralWhite.copy(alpha = 0.7f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily
            )
            Spacer(Modifier.height(6.dp))
            Text(
                value,
                color = NeutralWhite,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = NunitoFontFamily
            )
        }
    }
}

/**
 * Shows a modal list of the supported app languages and reports the tapped language code through
 * onSelect; it neither applies nor closes anything itself, so the caller must do both.
 */
@Composable
fun LanguageSelectionDialog(onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    val context = LocalContext.current
    // Each pair is a language tag and the string resource for its display name. The list is sorted
    // by the name as localized in the current context, so the order follows the UI language.
    // Because remember has no keys, the sort runs once each time the dialog enters composition.
    val languages = remember {
        listOf(
            "en" to R.string.lang_en, "tr" to R.string.lang_tr, "az" to R.string.lang_az,
            "ru" to R.string.lang_ru, "zh" to R.string.lang_zh, "hi" to R.string.lang_hi,
            "fa" to R.string.lang_fa, "ar" to R.string.lang_ar, "de" to R.string.lang_de,
            "es" to R.string.lang_es, "ko" to R.string.lang_ko, "ja" to R.string.lang_ja,
            "fr" to R.string.lang_fr, "it" to R.string.lang_it, "pt" to R.string.lang_pt,
            "sr" to R.string.lang_sr, "vi" to R.string.lang_vi, "th" to R.string.lang_th
        ).sortedBy { context.getString(it.second) }
    }

    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            color = CardBackground
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(
                    stringResource(R.string.select_language),
                    modifier = Modifier.padding(bottom = 16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily
                )
                // The 400dp height cap keeps the list of eighteen entries scrollable inside the
                // dialog instead of pushing the cancel button off screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp)
                ) {
                    // The language tag is the item key; every tag in the list is distinct, which
                    // the lazy list requires of its keys.
                    items(languages, key = { it.first }) { (code, labelId) ->
                        Text(
                            text = stringResource(labelId),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(code) }
                                .padding(16.dp)
                        )
                    }
                }
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(stringResource(R.string.cancel), fontFamily = NunitoFontFamily)
                }
            }
        }
    }
}

/**
 * Wraps a group of menu rows in one rounded card inset 20dp from the screen edges; the rows are
 * stacked by the inner Column in the order the caller emits them.
 */
@Composable
private fun ProfileCard(content: @Composable ColumnScope.() -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(20.dp),
        color = CardBackground,
        tonalElevation = 2.dp
    ) {
        Column {
            content()
        }
    }
}

/**
 * Draws the separator between menu rows, inset so it starts where the row label starts. The 66dp
 * start is the row's 16dp padding plus the 36dp icon box plus the 14dp spacer.
 */
@Composable
private fun ProfileDivider() {
    HorizontalDivider(modifier = Modifier.padding(start = 66.dp, end = 16.dp), color = DividerBorder)
}

/**
 * Draws the top banner: a blue-to-dark vertical gradient holding the circular avatar, the
 * username, a level badge and two stat tiles. The values arrive already formatted as strings, so
 * this composable does no number handling. The 60dp top padding leaves room above the avatar at
 * the top of the screen.
 */
@Composable
private fun ProfileHeader(
    avatarUrl: String?,
    userId: String? = null,
    username: String,
    level: Int,
    streak: String,
    coins: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(PrimaryBlue, DarkBlue)))
            .padding(start = 24.dp, top = 60.dp, end = 24.dp, bottom = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The modifier order matters: shadow and clip come before the white background, so
            // both the fill and the 3dp border follow the circle instead of a square.
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .shadow(8.dp, CircleShape)
                    .clip(CircleShape)
                    .background(NeutralWhite)
                    .border(3.dp, NeutralWhite.copy(alpha = 0.8f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // SafeAvatarImage gets both the URL and the user id, and it fills the 96dp circle.
                SafeAvatarImage(avatarUrl, userId, Modifier.fillMaxSize(), null)
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text = username,
                color = NeutralWhite,
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = NunitoFontFamily,
            )
            Spacer(Modifier.height(6.dp))
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = NeutralWhite.copy(alpha = 0.2f)
            ) {
                // The level number is inserted into the localized level_badge format string.
                Text(
                    text = stringResource(R.string.level_badge, level),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = NeutralWhite,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily
                )
            }
            Spacer(Modifier.height(24.dp))
            // The tile under the total_steps label shows the streak argument, and the tile under
            // total_earnings shows the coins argument; both have weight 1, so each takes half of
            // the width left after the 12dp gap.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                HeaderStatCard(stringResource(R.string.total_steps), streak, Modifier.weight(1f))
                HeaderStatCard(stringResource(R.string.total_earnings), coins, Modifier.weight(1f))
            }
        }
    }
}

/**
 * Draws one full-width tappable menu row: a tinted icon box, a single-line label and a trailing
 * chevron. The whole row, including its padding, is the click target.
 */
@Composable
private fun ProfileMenuItem(icon: ImageVector, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 36dp box with a 10% blue background forms the icon tile; its width is part of the
        // 66dp divider inset in ProfileDivider.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(PrimaryBlue.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, null, Modifier.size(20.dp), tint = PrimaryBlue)
        }
        Spacer(Modifier.width(14.dp))
        // Weight 1 lets the label take all the space between the icon and the chevron; long labels
        // are cut to one line with an ellipsis instead of pushing the chevron out.
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = PrimaryText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = NunitoFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            null,
            Modifier.size(20.dp),
            tint = SecondaryText.copy(alpha = 0.5f)
        )
    }
}

/**
 * Hosts the whole profile tab. Data comes from the view model's state flow, while the open or
 * closed state of the language dialog, community sheet and settings dialog is kept locally.
 * Navigation is delegated to the callback parameters, which default to no-ops so the screen can be
 * built without wiring them. Dialogs are declared before the scrolling content and only emitted
 * while their condition holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onSignedOut: () -> Unit = {},
    onSupportChat: () -> Unit = {},
    onUserChat: () -> Unit = {},
    onRedemptionHistory: () -> Unit = {},
    onAdminDashboard: () -> Unit = {},
    onReferralProgram: () -> Unit = {}
) {
    // Every read below goes through this collected state, so any new uiState emission recomposes
    // the screen.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // These flags live only in composition: they reset to false if the screen leaves composition,
    // and they are never stored in the view model.
    var showLanguage by remember { mutableStateOf(false) }
    var showJoin by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    var showSettings by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Keyed on the message, so the effect restarts whenever a new non-null message arrives.
    // showSnackbar suspends until the snackbar is dismissed or times out, and only then is the
    // error cleared. If a different message arrives meanwhile, the running effect is cancelled and
    // the new one is shown.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.dismissError()
        }
    }

    // Keyed on the flag, so the callback fires once each time isSignedOut turns true; the first
    // run, with a false value, does nothing.
    LaunchedEffect(uiState.isSignedOut) { if (uiState.isSignedOut) onSignedOut() }

    // The "already up to date" dialog is driven only by view-model state; both the outside-tap
    // dismissal and the OK button clear it through the same call.
    if (uiState.showUpToDateMessage) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissUpToDateMessage() },
            confirmButton = {
                TextButton(onClick = { viewModel.dismissUpToDateMessage() }) { Text(stringResource(R.string.ok)) }
            },
            title = { Text(stringResource(R.string.check_updates), fontFamily = NunitoFontFamily) },
            text = { Text(stringResource(R.string.app_up_to_date), fontFamily = NunitoFontFamily) },
            shape = RoundedCornerShape(24.dp),
            containerColor = CardBackground
        )
    }

    // A non-null updateInfo means a newer build was found; the dialog offers to open its download
    // link or postpone.
    if (uiState.updateInfo != null) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissUpdateDialog() },
            confirmButton = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    TextButton(onClick = { viewModel.dismissUpdateDialog() }) { Text(stringResource(R.string.later)) }
                    TextButton(
                        onClick = {
                            try {
                                // The APK link is handed to any app that can view it through
                                // ACTION_VIEW; this screen does not download or install anything
                                // itself.
                                val uri = Uri.parse(uiState.updateInfo!!.apkUrl)
                                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: Exception) {
                                // The download link could not be opened; the dialog stays open
                            }
                        }
                    ) {
                        Text(stringResource(R.string.update))
                    }
                }
            },
            title = { Text(stringResource(R.string.update_available), fontFamily = NunitoFontFamily) },
            text = {
                Text(
                    stringResource(R.string.update_available_desc, uiState.updateInfo!!.versionName),
                    fontFamily = NunitoFontFamily
                )
            },
            shape = RoundedCornerShape(24.dp),
            containerColor = CardBackground
        )
    }

    // Selecting a language first applies it app-wide through
    // AppCompatDelegate.setApplicationLocales, then passes the same code to the view model, and
    // finally closes the dialog.
    if (showLanguage) {
        LanguageSelectionDialog(
            onDismiss = { showLanguage = false },
            onSelect = { code ->
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
                viewModel.updateLanguage(code)
                showLanguage = false
            }
        )
    }

    // The community sheet has two rows, each opening an external link with ACTION_VIEW and then
    // closing the sheet.
    if (showJoin) {
        ModalBottomSheet(
            onDismissRequest = { showJoin = false },
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            containerColor = CardBackground
        ) {
            Column(modifier = Modifier.padding(bottom = 32.dp)) {
                Text(
                    stringResource(R.string.join_community),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                    style = MaterialTheme.typography.titleMedium
                )
                HorizontalDivider(color = DividerBorder)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The startActivity call is not wrapped in a try block, unlike the
                            // update link above.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/telegram")))
                            showJoin = false
                        }
                        .padding(horizontal = 24.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, null, Modifier.size(24.dp), tint = PrimaryBlue)
                    Spacer(Modifier.width(16.dp))
                    Text(
                        stringResource(R.string.community_telegram),
                        fontFamily = NunitoFontFamily,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/whatsapp")))
                            showJoin = false
                        }
                        .padding(horizontal = 24.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Chat, null, Modifier.size(24.dp), tint = Color(0xFF25D366))
                    Spacer(Modifier.width(16.dp))
                    Text(
                        stringResource(R.string.community_whatsapp),
                        fontFamily = NunitoFontFamily,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }

    // The outer Box layers the snackbar host over the scrolling column so messages sit at the
    // bottom regardless of scroll position.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MainBackground)
    ) {
        // The whole page, header included, scrolls as one column; scrollState is remembered so the
        // position survives recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // Missing profile fields fall back to defaults: the localized default name, level 1, 0
            // steps and 0.0 coins. The coin balance is formatted with one decimal in the default
            // locale, so 12.345 becomes "12.3" (or "12,3" where a comma is the decimal separator).
            ProfileHeader(
                avatarUrl = uiState.profile?.avatarUrl,
                userId = uiState.profile?.id,
                username = uiState.profile?.username ?: stringResource(R.string.default_username),
                level = uiState.profile?.level ?: 1,
                streak = (uiState.profile?.totalSteps ?: 0).toString(),
                coins = "%.1f".format(uiState.profile?.coinBalance ?: 0.0)
            )

            // The streak pill appears only for a positive streak; a zero streak hides it entirely
            // instead of showing 0.
            if (uiState.streakCount > 0) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Surface(
                        shape = RoundedCornerShape(20.dp),
                        color = PrimaryBlue.copy(alpha = 0.15f)
                    ) {
                        Text(
                            stringResource(R.string.streak_format, uiState.streakCount),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                            color = PrimaryBlue,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = NunitoFontFamily
                        )
                    }
                }
            }

            Spacer(Modifier.height(28.dp))

            // The row order here is the visible menu order, with one divider between each pair of
            // rows and none after the last.
            ProfileCard {
                ProfileMenuItem(Icons.Filled.Settings, stringResource(R.string.account_settings), { showSettings = true })
                ProfileDivider()
                // Checking for updates only calls the view model; the result comes back through
                // showUpToDateMessage or updateInfo, which trigger the dialogs above.
                ProfileMenuItem(Icons.Filled.Update, stringResource(R.string.check_updates)) { viewModel.checkForUpdates() }
                ProfileDivider()
                ProfileMenuItem(Icons.Filled.Language, stringResource(R.string.change_language), { showLanguage = true })
                ProfileDivider()
                ProfileMenuItem(Icons.Filled.Group, stringResource(R.string.join_community), { showJoin = true })
                ProfileDivider()
                ProfileMenuItem(Icons.Filled.SupportAgent, stringResource(R.string.support_chat), onSupportChat)
                ProfileDivider()
                ProfileMenuItem(Icons.Filled.History, stringResource(R.string.redemption_history), onRedemptionHistory)
                ProfileDivider()
                ProfileMenuItem(Icons.Filled.Group, stringResource(R.string.user_chat), onUserChat)
                ProfileDivider()
                // The Box lets the referral dot be placed on top of the row without changing the
                // row's layout.
                Box(modifier = Modifier.fillMaxWidth()) {
                    ProfileMenuItem(Icons.Filled.Share, stringResource(R.string.referral_program), onReferralProgram)
                    // Dot shown when the user already has referrals
                    if (uiState.referralCount > 0) {
                        // The 10dp dot is offset 12dp from the top and 40dp from the right edge.
                        // The chevron takes the row's 16dp end padding plus its own 20dp, so the
                        // dot sits just left of the chevron.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 12.dp, end = 40.dp)
                                .size(10.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFF065F46))
                        )
                    }
                }
            }

            // The comparison with true treats both a null profile and a false flag as non-admin.
            if (uiState.profile?.isAdmin == true) {
                Spacer(Modifier.height(24.dp))
                ProfileCard {
                    ProfileMenuItem(Icons.Filled.Dashboard, stringResource(R.string.admin_dashboard_title), onAdminDashboard)
                }
            }

            // The settings dialog is emitted from inside the scrolling column, but AlertDialog
            // opens its own window, so its position in the column does not affect layout.
            if (showSettings) {
                Timber.d("Rendering Account Settings dialog")
                // Saving sends all six values to the view model and closes the dialog at once,
                // without waiting for the update to finish.
                ProfileSettingsDialog(
                    profile = uiState.profile,
                    onDismiss = { showSettings = false },
                    onSave = { first, last, username, avatarUrl, gender, birthDate ->
                        viewModel.updateProfileSettings(first, last, username, avatarUrl, gender, birthDate)
                        showSettings = false
                    }
                )
            }

            Spacer(Modifier.height(32.dp))

            // Sign-out only asks the view model; navigation away happens later through the
            // isSignedOut effect.
            OutlinedButton(
                onClick = { viewModel.signOut() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(52.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = NeonPink),
                border = BorderStroke(1.5.dp, NeonPink)
            ) {
                Text(
                    text = stringResource(R.string.sign_out),
                    fontSize = 15.sp,
                    fontFamily = NunitoFontFamily,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(Modifier.height(40.dp))
        }

        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Edits the user's name, username, birth date, gender and avatar in a dialog. Each field is a
 * local copy seeded from profile when the dialog enters composition; because the remember calls
 * have no keys, later profile changes do not reset fields while the dialog stays open. Nothing is
 * saved until the Save button passes the current values to onSave.
 */
@Composable
private fun ProfileSettingsDialog(
    profile: Profile?,
    onDismiss: () -> Unit,
    onSave: (first: String, last: String, username: String, avatarUrl: String, gender: String, birthDate: String) -> Unit
) {
    val context = LocalContext.current
    // A null profile or null field starts the field empty, so onSave always receives non-null
    // strings.
    var firstName by remember { mutableStateOf(profile?.firstName ?: "") }
    var lastName by remember { mutableStateOf(profile?.lastName ?: "") }
    var username by remember { mutableStateOf(profile?.username ?: "") }
    var avatarUrl by remember { mutableStateOf(profile?.avatarUrl ?: "") }
    var birthDate by remember { mutableStateOf(profile?.birthDate ?: "") }
    var gender by remember { mutableStateOf(profile?.gender ?: "") }
    var showGenderPicker by remember { mutableStateOf(false) }
    // While an avatar upload is running this is true; it disables the gallery button and shows a
    // spinner in it.
    var isUploading by remember { mutableStateOf(false) }
    // Upload coroutines run in this scope, which is cancelled when the dialog leaves composition,
    // so closing the dialog also cancels an upload that is still running.
    val scope = rememberCoroutineScope()

    // Stored values are the fixed strings "Male" and "Female"; these two are shown in their
    // localized form, and any other stored value is shown exactly as it is.
    val genderLabel = when (gender) {
        "Male" -> stringResource(R.string.male)
        "Female" -> stringResource(R.string.female)
        else -> gender
    }

    // Image picker for avatar; the picked image is uploaded in the background
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            // The flag is raised before any work, so the button is disabled during both the file
            // read and the upload.
            isUploading = true
            try {
                // The content resolver opens the picked URI; a null stream ends the callback
                // early.
                val inputStream = context.contentResolver.openInputStream(uri)
                    ?: return@rememberLauncherForActivityResult
                // The whole image is read into memory inside the result callback, before any
                // coroutine starts; use closes the stream even if the read throws.
                val bytes = inputStream.use { it.readBytes() }
                // The Supabase client is obtained through a Hilt entry point on the application
                // context, because this composable has no injected dependencies.
                val supabaseClient = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    SteprizeApplication.ApplicationEntryPoint::class.java
                ).supabaseClient()
                // The name is "avatar_" followed by the current time in milliseconds and ".jpg".
                // That keeps names unique within one device, but the extension is the same
                // whatever image type was picked.
                val fileName = "avatar_" + System.currentTimeMillis() + ".jpg"
                scope.launch(Dispatchers.IO) {
                    try {
                        // Uploads go to the "avatars" bucket; after a successful upload the field
                        // is set to the bucket's public URL for the file.
                        val bucket = supabaseClient.storage.from("avatars")
                        bucket.upload(fileName, bytes)
                        // Only the local avatarUrl state changes here; the profile is not updated
                        // until the user taps Save.
                        avatarUrl = bucket.publicUrl(fileName)
                    } catch (e: Exception) {
                        Timber.e("Image: ${e.message}")
                    } finally {
                        // The finally block lowers the flag on both success and failure, so the
                        // button comes back after the coroutine ends.
                        isUploading = false
                    }
                }
            } catch (e: Exception) {
                // This outer catch covers failures before the coroutine is launched, such as
                // reading the stream or getting the client.
                isUploading = false
                Timber.e("Image: ${e.message}")
            }
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (username.isNotBlank()) {
                    // A blank username makes Save do nothing and leaves the dialog open; the other
                    // fields may be empty.
                    onSave(firstName, lastName, username, avatarUrl, gender, birthDate)
                }
            }) { Text(stringResource(R.string.save)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.account_settings)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // take(30) also shortens pasted text, so neither name field can hold more than
                    // 30 characters; the username below is capped at 20 the same way.
                    OutlinedTextField(
                        value = firstName,
                        onValueChange = { firstName = it.take(30) },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.first_name)) },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = PrimaryBlue,
                            unfocusedBorderColor = DividerBorder
                        )
                    )
                    OutlinedTextField(
                        value = lastName,
                        onValueChange = { lastName = it.take(30) },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.last_name)) },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = PrimaryBlue,
                            unfocusedBorderColor = DividerBorder
                        )
                    )
                }
                OutlinedTextField(
                    value = username,
                    onValueChange = { username = it.take(20) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.username)) },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = PrimaryBlue,
                        unfocusedBorderColor = DividerBorder
                    )
                )
                // The input is cut to 10 characters first, and only then are characters other than
                // digits and dots removed. For example, "12.05.1990" stays as it is, while
                // "ab12.05.1990" becomes "ab12.05.19" and then "12.05.19". The order of the digits
                // and dots is not checked.
                OutlinedTextField(
                    value = birthDate,
                    onValueChange = { input ->
                        birthDate = input.take(10).filter { it.isDigit() || it == '.' }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.birth_date)) },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = PrimaryBlue,
                        unfocusedBorderColor = DividerBorder
                    )
                )

                // The gender field is read-only and shows genderLabel, so the stored value can
                // only be changed through the dropdown below.
                Box {
                    OutlinedTextField(
                        value = genderLabel,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        label = { Text(stringResource(R.string.gender)) },
                        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, null) },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = PrimaryBlue,
                            unfocusedBorderColor = DividerBorder
                        )
                    )
                    // Transparent overlay so a tap on the read-only field opens the menu
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clickable { showGenderPicker = true }
                    )
                    // The menu opens when the overlay sets showGenderPicker; picking an entry
                    // stores the fixed English value and closes the menu.
                    DropdownMenu(
                        expanded = showGenderPicker,
                        onDismissRequest = { showGenderPicker = false }
                    ) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.male)) },
                            onClick = {
                                gender = "Male"
                                showGenderPicker = false
                            }
                        )
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.female)) },
                            onClick = {
                                gender = "Female"
                                showGenderPicker = false
                            }
                        )
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedButton(
                        onClick = { imagePickerLauncher.launch("image/*") },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isUploading
                    ) {
                        // While uploading, the button shows a 16dp spinner instead of its label;
                        // it is also disabled, so a second pick cannot start until the flag drops.
                        if (isUploading) {
                            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                        } else {
                            Text(
                                text = stringResource(R.string.gallery_btn),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        },
        shape = RoundedCornerShape(24.dp),
        containerColor = CardBackground
    )
}
