/*
 * Shows a support chat where messages collected from the view model are listed newest at the
 * bottom, above a draft field, an attach button and a send button. A picked image is uploaded on
 * an IO coroutine, and the URL it returns is kept as a pending attachment. Each pending attachment
 * shows as a removable thumbnail until it is sent together with the draft text. Agent messages can
 * be translated on request into the user's language, which is collected from the view model and
 * refreshed each time the screen resumes. SupportMessageBubble draws one message with its
 * translate controls, while each list item owns its own translation state.
 */
package com.quavenia.steprize.feature.support

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.quavenia.steprize.core.model.SupportMessage
import com.quavenia.steprize.core.network.TranslationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts all chat state in local remembered variables except the message list and language, which
 * come from the view model; onBack is only wired to the top bar's back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportChatScreen(
    viewModel: SupportViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // Recomposes the screen each time viewModel.messages emits a new list.
    val messages by viewModel.messages.collectAsState()
    // Held with remember rather than rememberSaveable, so the draft survives recomposition but is
    // lost if the composition is recreated.
    var messageDraft by remember { mutableStateOf("") }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // While true, the attach button is disabled and shows a spinner, so only one image can be
    // picked and uploaded at a time.
    var isUploading by remember { mutableStateOf(false) }
    // Holds whatever uploadImage returned for each successful upload; these strings are what get
    // sent with the message and loaded as thumbnails.
    var pendingImageUris by remember { mutableStateOf<List<String>>(emptyList()) }

    // GetContent hands back null when the user cancels the picker, and the let below then skips
    // the upload entirely.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            isUploading = true
            // The upload runs off the main thread, and both state writes are switched back to
            // Main. A null result is dropped without notice but still clears isUploading, so the
            // button is re-enabled either way.
            coroutineScope.launch(Dispatchers.IO) {
                val url = viewModel.uploadImage(it)
                withContext(Dispatchers.Main) {
                    if (url != null) {
                        // Builds a new list instead of mutating, so the state change is seen. For
                        // example, two successful uploads give [url1, url2]. The same URL can
                        // appear twice.
                        pendingImageUris = pendingImageUris + url
                    }
                    isUploading = false
                }
            }
        }
    }

    // Stays "en" until the view model's flow first emits.
    var myLanguage by remember { mutableStateOf("en") }
    // Keyed on Unit, so a single collection runs for as long as the screen stays in composition
    // and updates myLanguage on each emission.
    LaunchedEffect(Unit) { viewModel.myLanguage.collect { myLanguage = it } }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner so a new owner gets a fresh observer; onDispose removes it so the
    // lifecycle stops calling into a screen that has left composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshLanguage()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Support") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            // Newest first with a reversed layout, so the latest message sits at the bottom.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Sorting descending combined with reverseLayout puts index 0, the newest message,
                // at the bottom. For example, createdAt values 1, 3, 2 sort to [3, 2, 1], with 3
                // drawn lowest. The sort reruns whenever the list content recomposes.
                val sortedMessages = messages.sortedByDescending { it.createdAt }
                // Keying by id keeps each item's translation state with its message when new
                // messages shift positions; LazyColumn rejects duplicate keys, so ids must be
                // unique.
                items(sortedMessages, key = { message -> message.id }) { message ->
                    var translatedText by remember(message.id) { mutableStateOf<String?>(null) }
                    var isTranslating by remember(message.id) { mutableStateOf(false) }

                    SupportMessageBubble(
                        message = message,
                        translatedText = translatedText,
                        needsTranslation = message.isFromAgent,
                        onTranslateClick = {
                            isTranslating = true
                            coroutineScope.launch(Dispatchers.IO) {
                                // Reads myLanguage when the tap runs, not when the item was
                                // composed. If fromContext yields null, result is null and the
                                // message simply stays untranslated.
                                val translator = TranslationService.fromContext(context)
                                val result = translator?.translate(message.text, myLanguage)
                                withContext(Dispatchers.Main) {
                                    // A null result leaves translatedText null, so the bubble
                                    // falls back to the Translate button, now enabled again.
                                    translatedText = result
                                    isTranslating = false
                                }
                            }
                        },
                        onTranslateToggle = { translatedText = null },
                        isTranslating = isTranslating,
                    )
                }
            }

            // The thumbnail strip takes no space when nothing is pending.
            if (pendingImageUris.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    for (imageUri in pendingImageUris) {
                        Box(modifier = Modifier.size(48.dp)) {
                            // Tapping a pending thumbnail removes it from the outgoing message.
                            AsyncImage(
                                model = imageUri,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable { pendingImageUris = pendingImageUris - imageUri },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextField(
                    value = messageDraft,
                    onValueChange = { messageDraft = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Type a message") },
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )
                IconButton(
                    onClick = { imagePickerLauncher.launch("image/*") },
                    enabled = !isUploading,
                ) {
                    if (isUploading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Icon(
                            Icons.Filled.AttachFile,
                            contentDescription = stringResource(R.string.attach_file_cd),
                        )
                    }
                }
                // Hands the draft and pending URLs to the view model, then clears both locally
                // right away, without waiting for the send to finish. The button is enabled when
                // the text is non-blank or at least one image is pending, so an image-only message
                // is sent with a blank draft.
                IconButton(
                    onClick = {
                        viewModel.sendMessage(messageDraft, pendingImageUris)
                        messageDraft = ""
                        pendingImageUris = emptyList()
                    },
                    enabled = messageDraft.isNotBlank() || pendingImageUris.isNotEmpty(),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Takes every translation input from its caller and keeps no state of its own. The defaults let it
 * render a plain message with no translate controls.
 */
@Composable
fun SupportMessageBubble(
    message: SupportMessage,
    translatedText: String? = null,
    needsTranslation: Boolean = false,
    onTranslateClick: () -> Unit = {},
    onTranslateToggle: () -> Unit = {},
    isTranslating: Boolean = false,
) {
    // Agent messages sit on the left with the surface-variant palette; the user's own messages sit
    // on the right in primary colours.
    val alignment = if (message.isFromAgent) Alignment.Start else Alignment.End
    val bubbleColor = if (message.isFromAgent) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.primary
    }
    val textColor = if (message.isFromAgent) {
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        MaterialTheme.colorScheme.onPrimary
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = alignment,
    ) {
        // Each attached image is drawn above the text bubble at a fixed 240dp width, scaled with
        // Fit so its whole picture is shown.
        if (message.images.isNotEmpty()) {
            for (imageUrl in message.images) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(240.dp)
                        .padding(bottom = 4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { },
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // A blank text produces no bubble at all, so an image-only message shows just its images.
        if (message.text.isNotBlank()) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = bubbleColor,
                tonalElevation = 2.dp,
            ) {
                Text(
                    text = translatedText ?: message.text,
                    modifier = Modifier.padding(12.dp),
                    color = textColor,
                    fontSize = 14.sp,
                )
            }
        }

        // The screen passes true only for agent messages. The control switches between Translate
        // (or the loading label while isTranslating) and Show original, depending on whether
        // translatedText is null.
        if (needsTranslation) {
            if (translatedText == null) {
                TextButton(
                    onClick = onTranslateClick,
                    enabled = !isTranslating,
                ) {
                    Text(
                        text = stringResource(
                            if (isTranslating) R.string.loading_ellipsis else R.string.translate
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 11.sp,
                    )
                }
            } else {
                // Show original only clears translatedText; tapping Translate again fetches the
                // translation anew.
                TextButton(onClick = onTranslateToggle) {
                    Text("Show original", fontSize = 11.sp)
                }
            }
        }
    }
}
