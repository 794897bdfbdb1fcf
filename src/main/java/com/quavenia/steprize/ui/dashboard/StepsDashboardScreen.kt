/*
 * Draws the step dashboard with Jetpack Compose from two view-model flows: one holds the screen
 * state (Loading or Ready), the other the live step count. While loading, only a spinner shows.
 * Once Ready, a scrolling column shows a header, a progress ring toward the daily goal, permission
 * and battery banners, and stat cards, with a reconnect dialog drawn above it. Lifecycle resumes
 * and granted permissions are passed back to the view model through checkStatus and
 * onPermissionsGranted. The permission launcher must be created during composition, before the
 * button that uses it, so the button's click only passes it along.
 */
package com.quavenia.steprize.ui.dashboard

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.BatteryAlert
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SteprizeButton
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NeutralWhite
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.designsystem.R as DesignSystemR

/**
 * System settings action for the Wi‑Fi screen, opened only by the confirm button of the reconnect
 * dialog.
 */
private const val SETTINGS_INTENT = "android.settings.WIFI_SETTINGS"

/**
 * Shows counts of 1000 or more as thousands with one truncated decimal, with no rounding. For
 * example, 1234 gives "1.2k", 1999 gives "1.9k" and 12500 gives "12.5k", while 999 stays "999".
 */
private fun formatStepCount(steps: Long): String =
    if (steps >= 1_000) "${steps / 1000}.${(steps % 1000) / 100}k" else steps.toString()

/**
 * Stat tile that takes a ready-made Painter, so drawable resources such as the coin logo can be
 * shown directly; the vector overload below delegates here.
 */
@Composable
fun DashboardStatCard(
    icon: Painter,
    value: String,
    label: String,
    iconTint: Color = Color.Yellow,
    modifier: Modifier = Modifier
) {
    // The fixed 100dp height keeps tiles in the same row equal; the earning status card further
    // down uses the same height and corner radius so the second row lines up.
    Surface(
        modifier = modifier.height(100.dp),
        shape = RoundedCornerShape(28.dp),
        color = CardBackground,
        border = BorderStroke(1.dp, DividerBorder)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The icon is decorative (no content description), because the value and label texts
            // carry the meaning for accessibility.
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                value,
                color = PrimaryText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily
            )
            Text(
                label,
                color = SecondaryText,
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.5.sp
            )
        }
    }
}

/**
 * Overload for Material icon vectors; unlike the Painter version it has no default tint, so each
 * caller must pick a colour.
 */
@Composable
fun DashboardStatCard(
    icon: ImageVector,
    value: String,
    label: String,
    iconTint: Color,
    modifier: Modifier = Modifier
) {
    // rememberVectorPainter caches the painter for this vector across recompositions, then all
    // drawing is left to the Painter overload.
    DashboardStatCard(
        icon = rememberVectorPainter(icon),
        value = value,
        label = label,
        iconTint = iconTint,
        modifier = modifier
    )
}

@Composable
fun StepsDashboardScreen(
    model: StepsDashboardViewModel = hiltViewModel(),
    onSettings: () -> Unit = {}
) {
    // Screen state and step count are two separate flows, so the count is read outside Ready; it
    // is only shown while the state is Ready.
    val uiState by model.uiState.collectAsState()
    val stepStore by model.currentSteps.collectAsState()
    val ctx = LocalContext.current
    // The lifecycle owner is the key of the effect below, so a new owner tears down the old
    // observer and registers a fresh one.
    val lifecycle = LocalLifecycleOwner.current

    // Re-check status whenever the screen resumes, e.g. after returning from system settings
    DisposableEffect(lifecycle) {
        // An observer added to an already resumed lifecycle receives the catch-up events, so
        // checkStatus also runs on first display, not only after returning from settings.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) model.checkStatus()
        }
        lifecycle.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps repeated compositions from stacking observers
        // that would each call checkStatus.
        onDispose { lifecycle.lifecycle.removeObserver(observer) }
    }

    // Registered during composition as the Activity Result API requires; the callback only passes
    // the grant map on, and the grant logic is in handlePermissionResults.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results -> handlePermissionResults(model, results) }

    Box(modifier = Modifier.fillMaxSize()) {
        // Capturing uiState in a local val lets the branches smart-cast it, which a delegated
        // property does not allow.
        when (val state = uiState) {
            is StepsDashboardUiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = PrimaryBlue)
                }
            }
            is StepsDashboardUiState.Ready -> {
                // Keyed on the step count, so the formatted text is rebuilt only when the count
                // itself changes.
                val stepsText by remember(stepStore) {
                    derivedStateOf { formatStepCount(stepStore) }
                }
                // Fraction of the daily goal, clamped to 0..1 and animated over 300 ms. For
                // example, 4500 steps against a goal of 10000 gives 0.45, and 12000 steps gives
                // 1.2, clamped to a full ring.
                val progress by animateFloatAsState(
                    targetValue = (stepStore.toFloat() / state.dailyGoal).coerceIn(0f, 1f),
                    animationSpec = tween(durationMillis = 300)
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The warning banner sits above everything else in the column and only takes
                    // space when the state asks for it.
                    if (state.showReconnectWarning) {
                        ReconnectWarningBanner()
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // Header card: greeting, user name and weather over a background image
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(115.dp),
                        shape = RoundedCornerShape(28.dp)
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Background image at 80% opacity, cropped to fill the 115dp header
                            // card, with the greeting row drawn over it.
                            Image(
                                painter = painterResource(R.drawable.wheater),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                                alpha = 0.8f
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        stringResource(R.string.hello_greeting),
                                        color = SecondaryText,
                                        fontSize = 14.sp,
                                        fontFamily = NunitoFontFamily
                                    )
                                    Spacer(modifier = Modifier.height(2.dp))
                                    Text(
                                        state.username,
                                        color = PrimaryText,
                                        fontSize = 24.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = NunitoFontFamily
                                    )
                                }
                                // A null weather value shows the loading text until the state
                                // supplies one.
                                Text(
                                    state.weather ?: stringResource(R.string.weather_loading),
                                    color = PrimaryText,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = NunitoFontFamily
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // Daily progress ring
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .aspectRatio(1f)
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Inner filled disc with a blue-tinted shadow, drawn under the ring; it is
                        // 85% of the outer box so the 14dp stroke sits outside it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.85f)
                                .aspectRatio(1f)
                                .shadow(
                                    elevation = 32.dp,
                                    shape = CircleShape,
                                    spotColor = PrimaryBlue.copy(alpha = 0.5f)
                                )
                                .clip(CircleShape)
                                .background(CardBackground)
                        )
                        // Determinate indicator driven by the animated progress value; it fills
                        // the outer square box so ring and disc share one centre.
                        CircularProgressIndicator(
                            progress = progress,
                            modifier = Modifier.fillMaxSize(),
                            color = PrimaryBlue,
                            strokeWidth = 14.dp,
                            trackColor = PrimaryBlue.copy(alpha = 0.1f),
                            strokeCap = StrokeCap.Round
                        )
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                stepsText,
                                color = PrimaryText,
                                fontSize = 48.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = NunitoFontFamily
                            )
                            Text(
                                stringResource(R.string.steps_today),
                                color = SecondaryText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                letterSpacing = 1.sp
                            )
                        }
                        // The badge for the active shoe is aligned to the bottom of the ring box
                        // and offset 12dp down, so it overlaps the ring's lower edge; the 48dp
                        // spacer after it leaves room for that overhang.
                        if (state.activeShoeName != null) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .offset(x = 0.dp, y = 12.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(PrimaryBlue)
                                    .padding(horizontal = 12.dp, vertical = 6.dp)
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text("\u26a1", fontSize = 16.sp)
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        state.activeShoeName,
                                        color = NeutralWhite,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(48.dp))

                    // The setup card animates in and out with the permission flag, so it
                    // disappears once the view model reports permissions as granted.
                    AnimatedVisibility(visible = !state.hasPermissions) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 24.dp),
                            shape = RoundedCornerShape(24.dp),
                            color = PrimaryBlue.copy(alpha = 0.05f),
                            border = BorderStroke(1.dp, PrimaryBlue.copy(alpha = 0.1f))
                        ) {
                            Column(
                                modifier = Modifier.padding(24.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    Icons.Filled.Security,
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp),
                                    tint = PrimaryBlue
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                Text(
                                    stringResource(R.string.setup_required),
                                    color = PrimaryText,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    stringResource(R.string.setup_permissions_desc),
                                    color = SecondaryText,
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                // Only starts the permission request; the card hides only after
                                // handlePermissionResults reports a full grant and the state
                                // changes.
                                SteprizeButton(
                                    onClick = { requestStepPermissions(permissionLauncher) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp)
                                ) {
                                    Text(stringResource(R.string.grant_permissions))
                                }
                            }
                        }
                    }

                    // Shown only once permissions are held, so it never appears together with the
                    // setup card above.
                    if (state.hasPermissions && state.isBatteryOptimizationEnabled) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 24.dp),
                            shape = RoundedCornerShape(24.dp),
                            color = Color(0xFFFFF3E0),
                            border = BorderStroke(1.dp, Color(0xFFFFB74D))
                        ) {
                            Row(
                                modifier = Modifier.padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    Icons.Filled.BatteryAlert,
                                    contentDescription = null,
                                    tint = Color(0xFFE65100)
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        stringResource(R.string.battery_restricted_title),
                                        color = Color(0xFFE65100),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                    Text(
                                        stringResource(R.string.battery_restricted_desc),
                                        color = Color(0xFFE65100).copy(alpha = 0.7f),
                                        fontSize = 11.sp
                                    )
                                }
                                // Opens this app's details page in system settings; the package
                                // URI tells the settings screen which app to show.
                                TextButton(
                                    onClick = {
                                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        intent.data = Uri.fromParts("package", ctx.packageName, null)
                                        ctx.startActivity(intent)
                                    }
                                ) {
                                    Text(stringResource(R.string.open_settings))
                                }
                            }
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Formatted with String.format, which follows the default locale, so the
                        // decimal separator may be a comma on some devices. For example, 12.345
                        // coins gives "12.3" and 3.456 km gives "3.46".
                        val earningsText = remember(state.earningsToday) {
                            "%.1f".format(state.earningsToday)
                        }
                        val distanceText = remember(state.distanceKm) {
                            "%.2f".format(state.distanceKm)
                        }
                        DashboardStatCard(
                            icon = painterResource(DesignSystemR.drawable.ic_coin_logo),
                            value = earningsText,
                            label = stringResource(R.string.coins_today),
                            iconTint = Color.Yellow,
                            modifier = Modifier.weight(1f)
                        )
                        DashboardStatCard(
                            icon = Icons.Filled.LocationOn,
                            value = distanceText,
                            label = stringResource(R.string.distance_km),
                            iconTint = Color(0xFF00E5FF),
                            modifier = Modifier.weight(1f)
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Calories are rounded to whole numbers, e.g. 87.6 shows as "88"; unlike
                        // the other stats this text is formatted again on every recomposition.
                        DashboardStatCard(
                            icon = Icons.Filled.LocalFireDepartment,
                            value = "%.0f".format(state.caloriesBurned),
                            label = stringResource(R.string.calories_kcal),
                            iconTint = NeonPink,
                            modifier = Modifier.weight(1f)
                        )
                        // Earning status card; without an active shoe it leads to getting one
                        Surface(
                            onClick = {
                                if (!state.hasActiveShoe) {
                                    // A click only navigates when there is no active shoe; with an
                                    // active shoe the card still takes clicks but does nothing.
                                    onSettings()
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(100.dp),
                            shape = RoundedCornerShape(28.dp),
                            color = if (state.hasActiveShoe) Color(0xFFE8F5E9) else PrimaryBlue,
                            border = if (state.hasActiveShoe) {
                                BorderStroke(2.dp, Color(0xFF2E7D32).copy(alpha = 0.2f))
                            } else {
                                null
                            }
                        ) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    if (state.hasActiveShoe) Icons.Filled.CheckCircle else Icons.Filled.AddShoppingCart,
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp),
                                    tint = if (state.hasActiveShoe) Color(0xFF2E7D32) else NeutralWhite
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                val label = if (state.hasActiveShoe) {
                                    stringResource(R.string.active_earning)
                                } else {
                                    stringResource(R.string.get_shoe_to_earn)
                                }
                                Text(
                                    label,
                                    color = if (state.hasActiveShoe) Color(0xFF2E7D32) else NeutralWhite,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }

        // Checked again outside the when, because the dialog is a sibling of the column in the
        // outer Box and so draws above the dashboard content.
        val readyState = uiState as? StepsDashboardUiState.Ready
        if (readyState != null && readyState.showReconnectRequired) {
            // The dismissed flag lives inside this branch, so it is forgotten when
            // showReconnectRequired turns false, and the dialog shows again the next time the flag
            // turns true.
            var reconnectDialogDismissed by remember { mutableStateOf(false) }
            if (!reconnectDialogDismissed) {
                // Both buttons set the dismissed flag first, so the dialog does not show again
                // over the dashboard when the user comes back from the Wi‑Fi screen.
                ReconnectRequiredDialog(
                    onDismiss = { reconnectDialogDismissed = true },
                    onConfirm = {
                        reconnectDialogDismissed = true
                        ctx.startActivity(Intent(SETTINGS_INTENT))
                    }
                )
            }
        }
    }
}

/**
 * Reports a grant only when every requested permission is granted; if any one is denied, nothing
 * is called and the setup card stays.
 */
private fun handlePermissionResults(model: StepsDashboardViewModel, results: Map<String, Boolean>) {
    if (results.values.all { it }) model.onPermissionsGranted()
}

/**
 * Builds the permission list at call time, so the request matches the device's API level.
 */
private fun requestStepPermissions(launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
    val perms = mutableListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACTIVITY_RECOGNITION
    )
    // Notification permission is a runtime permission only from API 33 (Tiramisu), so it is
    // requested only there; older devices ask for location and activity recognition alone.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        perms.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    launcher.launch(perms.toTypedArray())
}

/**
 * Confirm and dismiss are separate callbacks so the caller can decide what confirm opens; tapping
 * outside the dialog calls the same handler as the dismiss button.
 */
@Composable
private fun ReconnectRequiredDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.reconnect_required_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.reconnect_required_dismiss))
            }
        },
        icon = {
            Icon(Icons.Filled.Warning, contentDescription = null)
        },
        title = {
            Text(stringResource(R.string.reconnect_required_title))
        },
        text = {
            Text(stringResource(R.string.reconnect_required_message))
        },
    )
}

/**
 * Non-blocking counterpart to the dialog: a full-width notice at the top of the scrolling column,
 * with no buttons and no way to dismiss it.
 */
@Composable
private fun ReconnectWarningBanner() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = Color(0xFFFFF3CD),
    ) {
        Text(
            text = stringResource(R.string.reconnect_warning),
            fontSize = 12.sp,
            modifier = Modifier.padding(12.dp),
        )
    }
}
