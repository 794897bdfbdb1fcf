package com.quavenia.steprize.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SafeAvatarImage
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText

import kotlin.Unit

@Composable
fun TopBar(
    onAvatarClick: Function0<Unit>,
    onCoinsClick: Function0<Unit> = {},
    onNotificationsClick: Function0<Unit> = {},
    coinBalance: Double,
    level: Int = 1,
    unreadCount: Int = 0,
    currentAvatarUrl: String? = null,
    localizedUserName: String? = null,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp),
        color = CardBackground.copy(alpha = 0.85f),
        shadowElevation = 4.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onAvatarClick,
                modifier = Modifier.size(36.dp),
            ) {
                SafeAvatarImage(
                    currentAvatarUrl,
                    localizedUserName,
                    Modifier
                        .size(28.dp)
                        .clip(CircleShape),
                    null,
                )
            }
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(PrimaryBlue.copy(alpha = 0.06f))
                    .padding(horizontal = 14.dp)
                    .clickable { onCoinsClick() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.level_badge, level),
                    color = PrimaryBlue,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    painter = painterResource(com.quavenia.steprize.core.designsystem.R.drawable.ic_coin_logo),
                    contentDescription = stringResource(R.string.coins_cd),
                    modifier = Modifier.size(16.dp),
                    tint = Color.Yellow,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.points_format, coinBalance),
                    color = PrimaryText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
            }
            Box {
                IconButton(
                    onClick = onNotificationsClick,
                    modifier = Modifier.size(36.dp),
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Notifications,
                        contentDescription = null,
                    )
                }
                if (unreadCount > 0) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(2.dp, (-2).dp)
                            .size(18.dp)
                            .clip(CircleShape)
                            .background(Color.Red)
                            .border(1.5.dp, CardBackground, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            // Counts above 99 show the overflow label instead of the number
                            text = if (unreadCount > 99) {
                                stringResource(R.string.notification_badge_overflow)
                            } else {
                                unreadCount.toString()
                            },
                            color = Color.White,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.ExtraBold,
                        )
                    }
                }
            }
        }
    }
}
