/*
 * Shows the screen that follows a finished registration: a centred card with an image, a title and
 * a description, a button that asks the view model to resend the confirmation, and a link back to
 * sign-in. State flows one way, since the view model's uiState is collected so the screen
 * recomposes on each change, and only its isLoading flag is read here. Actions go out through
 * viewModel.resendOtp() and through the onLogin callback, so the caller owns navigation.
 */
package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

@Composable
fun RegistrationCompleteScreen(viewModel: AuthViewModel, onLogin: () -> Unit) {
    // collectAsState turns the view model's state flow into Compose state, so each new value
    // recomposes this function and refreshes the resend button's enabled flag.
    val uiState by viewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(Color(0xFFFFFFFF))
    ) {
        // weight(1f) gives this column all the height the full-height outer column has left; as
        // the only child, it fills the whole screen.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).background(Color(0xFFF5F6FA))
        ) {
            // The 48 dp vertical padding keeps the card off the top edge, and horizontal centring
            // places the card in the middle of the width.
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Card holding the confirmation content
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color(0xFFFFFFFF), RoundedCornerShape(6.dp))
                        .shadow(elevation = 4.dp, spotColor = Color(0x12151E4A))
                        .padding(horizontal = 40.dp, vertical = 44.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The two paddings sit on either side of the white background: the bottom 40
                    // dp gap before the title stays outside the fill, while the inner 19 and 20 dp
                    // padding is inside it, so the white area around the 102 by 100 dp image
                    // measures 140 by 140 dp.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 40.dp)
                            .background(Color(0xFFFFFFFF))
                            .padding(horizontal = 19.dp, vertical = 20.dp)
                    ) {
                        // Coil loads the image from a remote address asynchronously;
                        // ContentScale.Fit keeps the whole picture visible inside the fixed 102 by
                        // 100 dp size without cropping.
                        AsyncImage(
                            model = "https://storage.googleapis.com/tagjs-prod.appspot.com/v1/FyA97QR4c7/gje3y4f5_expires_30_days.png",
                            contentDescription = stringResource(R.string.confirm_email_title),
                            modifier = Modifier.size(102.dp, 100.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Text(
                        text = stringResource(R.string.reg_complete_title),
                        color = Color(0xFF131523),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    Column(
                        modifier = Modifier.padding(bottom = 48.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.reg_complete_desc),
                            color = Color(0xFF5A607F),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Divider
                    Box(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE6E9F3))
                    )
                    Text(
                        text = stringResource(R.string.did_not_receive_email),
                        color = Color(0xFF5A607F),
                        fontSize = 14.sp,
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                    // Modifier order matters here: clip comes before clickable, so the ripple
                    // stays inside the 4 dp rounded corners, and padding comes last, so the 12 dp
                    // vertical padding counts as part of the tap target. Taps are ignored while
                    // uiState.isLoading is true, which keeps a second resend request from starting
                    // while one is running.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, Color(0xFFD6DAEC), RoundedCornerShape(4.dp))
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0xFFFFFFFF), RoundedCornerShape(4.dp))
                            .clickable(enabled = !uiState.isLoading) { viewModel.resendOtp() }
                            .padding(vertical = 12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.resend_confirmation),
                            color = Color(0xFF1E5EFF),
                            fontSize = 16.sp
                        )
                    }
                    // Fixed 16 dp gap between the resend button and the sign-in link.
                    Spacer(modifier = Modifier.height(16.dp))
                    // clickable comes before padding(8.dp), so the tap area reaches 8 dp past the
                    // text on every side.
                    Text(
                        text = stringResource(R.string.back_to_sign_in),
                        color = Color(0xFF1E5EFF),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.clickable { onLogin() }.padding(8.dp)
                    )
                }
            }
        }
    }
}
