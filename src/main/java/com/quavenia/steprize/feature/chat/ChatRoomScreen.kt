/*
 * Renders one chat room: a message list, a row of pending image thumbnails and an input bar, all
 * driven by ChatViewModel. When chatId is set or changes, the screen starts observing that chat's
 * messages and marks the chat read. The preferred language is collected from the view model and
 * refreshed on every resume. Picked images are uploaded on an IO coroutine, and their returned
 * URLs are held in local state until a send passes text and URLs to the view model and clears
 * both. Each message bubble keeps its own translation state and calls TranslationService off the
 * main thread, showing the result in place of the original text.
 */
package com.quavenia.steprize.feature.chat

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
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
import com.quavenia.steprize.core.model.ChatMessage
import com.quavenia.steprize.core.network.TranslationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen entry point. onBack is only wired to the top bar's back button. All other state lives
 * either in the view model or in remember blocks that survive recomposition but not leaving the
 * composition.
 */
@Composable
fun ChatRoomScreen(
    chatId: String,
    viewModel: ChatViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val messages by viewModel.messages.collectAsState()
    // Despite the name, this holds the public URLs returned by uploadImage, not the local content
    // Uris the picker returns.
    var pendingImageUris by remember { mutableStateOf<List<String>>(emptyList()) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on chatId, so switching to another chat cancels this effect and re-runs observe and
    // mark-read for the new id.
    LaunchedEffect(chatId) {
        viewModel.observeMessages(chatId)
        viewModel.markChatRead(chatId)
    }

    // Starts as "en" until the view model's flow emits. A translation started before that first
    // emission uses "en".
    var myLanguage by remember { mutableStateOf("en") }
    // Collects for as long as the screen is composed. Each emission replaces myLanguage, which
    // later translate taps read.
    LaunchedEffect(Unit) { viewModel.myLanguage.collect { myLanguage = it } }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is registered against the current lifecycle owner and removed in onDispose. If
    // the owner changes, the old one is unregistered before the new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshLanguage()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    var inputText by remember { mutableStateOf("") }
    var isUploading by remember { mutableStateOf(false) }

    // GetContent returns null when the user cancels the picker, and in that case nothing is
    // uploaded and isUploading stays false.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            isUploading = true
            // The upload runs on IO. The state writes below are switched back to Main, so the
            // Compose state is only mutated from the main thread.
            scope.launch(Dispatchers.IO) {
                val publicUrl = viewModel.uploadImage(it)
                withContext(Dispatchers.Main) {
                    // A null URL means the upload produced nothing, so no thumbnail is added, but
                    // the spinner is still cleared on the next line.
                    publicUrl?.let { url -> pendingImageUris = pendingImageUris + url }
                    isUploading = false
                }
            }
        }
    }

    val chats by viewModel.chats.collectAsState()
    val currentUserId = viewModel.currentUserId
    // The title is the username of the first participant whose userId differs from the current
    // user. It stays null while chats have not loaded or no such participant exists, and ChatTitle
    // then falls back to a string resource.
    val otherName = chats.find { it.id == chatId }?.participants?.firstOrNull { it.userId != currentUserId }?.username

    Scaffold(
        topBar = { ChatTopBar(otherName, onBack) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .imePadding()
                .navigationBarsPadding(),
        ) {
            if (messages.isEmpty()) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.no_messages_yet),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            } else {
                // Messages are sorted newest first and the layout is reversed, so index 0 is drawn
                // at the bottom. For createdAt 1, 2, 3 the sorted list is [3, 2, 1], and 3 appears
                // lowest with 1 at the top.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    reverseLayout = true,
                ) {
                    val sortedMessages = buildMessageList(messages)
                    items(
                        sortedMessages,
                        key = { message -> messageKey(message) },
                    ) { message ->
                        var translatedText by remember(message.id) { mutableStateOf<String?>(null) }
                        // Both translation flags are remembered per message id, so a bubble reused
                        // for a different message starts untranslated.
                        var isTranslating by remember(message.id) { mutableStateOf(false) }
                        ChatMessageBubble(
                            message = message,
                            currentUserId = currentUserId,
                            translatedText = translatedText,
                            onTranslate = {
                                isTranslating = true
                                scope.launch(Dispatchers.IO) {
                                    val service = TranslationService.fromContext(context)
                                    // If fromContext yields null, result is null. translatedText
                                    // then stays null and the Translate button is shown again once
                                    // isTranslating resets.
                                    val result = service?.translate(message.text, myLanguage)
                                    withContext(Dispatchers.Main) {
                                        translatedText = result
                                        isTranslating = false
                                    }
                                }
                            },
                            onShowOriginal = { translatedText = null },
                            isTranslating = isTranslating,
                        )
                    }
                }
            }
            // Each thumbnail is 48dp and cropped. Tapping one removes the first entry equal to its
            // URL from the pending list.
            if (pendingImageUris.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    pendingImageUris.forEach { url ->
                        Box(modifier = Modifier.size(48.dp)) {
                            AsyncImage(
                                model = url,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable { pendingImageUris = pendingImageUris - url },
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
                OutlinedTextField(
                    value = inputText,
                    onValueChange = { inputText = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(stringResource(R.string.chat_placeholder)) },
                    shape = RoundedCornerShape(24.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                    ),
                )
                // Disabled while an upload runs, so this button starts at most one upload at a
                // time. AttachIcon swaps the icon for a spinner meanwhile.
                IconButton(
                    onClick = { imagePickerLauncher.launch("image/*") },
                    enabled = !isUploading,
                ) {
                    AttachIcon(isUploading)
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The text field and thumbnails are cleared right after sendMessage is called,
                // without waiting for any result from the view model.
                IconButton(
                    onClick = {
                        sendChatMessage(viewModel, chatId, inputText, pendingImageUris)
                        inputText = ""
                        pendingImageUris = emptyList()
                    },
                    // Sending is possible with text or with at least one uploaded image
                    enabled = inputText.isNotBlank() || pendingImageUris.isNotEmpty(),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, null)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChatTopBar(
    title: String?,
    onBack: () -> Unit,
) {
    // Title and navigation icon are split into small composables so ChatTopBar itself only
    // arranges them.
    TopAppBar(
        title = { ChatTitle(title) },
        navigationIcon = { ChatBackButton(onBack) },
    )
}

@Composable
private fun ChatTitle(title: String?) {
    Text(text = title ?: stringResource(R.string.chat_title))
}

@Composable
private fun ChatBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
    }
}

@Composable
private fun AttachIcon(isUploading: Boolean) {
    if (isUploading) {
        // The 20dp size keeps the spinner roughly icon-sized inside the IconButton while an upload
        // is running.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 2.dp,
        )
    } else {
        Icon(Icons.Default.AttachFile, contentDescription = stringResource(R.string.attach_file_cd))
    }
}

/**
 * Public bubble used by the list above. With the default arguments it shows a Translate button
 * whose taps do nothing.
 */
@Composable
fun ChatMessageBubble(
    message: ChatMessage,
    currentUserId: String?,
    translatedText: String? = null,
    onTranslate: () -> Unit = noOpAction(),
    onShowOriginal: () -> Unit = noOpUnitAction(),
    isTranslating: Boolean = false,
) {
    // A message counts as mine only when its userId equals currentUserId. With a null
    // currentUserId, any message carrying a non-null userId is drawn as another participant's.
    val isMine = message.userId == currentUserId
    val backgroundColor =
        if (isMine) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
    val textColor =
        if (isMine) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isMine) Alignment.End else Alignment.Start,
    ) {
        // Attached images are stacked above the text, each capped at 240dp wide and scaled to fill
        // that width.
        if (message.images.isNotEmpty()) {
            message.images.forEach { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .widthIn(max = 240.dp)
                        .padding(bottom = 4.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        // Blank text draws no bubble, so an image-only message shows just its pictures.
        if (message.text.isNotBlank()) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = backgroundColor,
                tonalElevation = 2.dp,
            ) {
                MessageTextContent(translatedText, message, textColor)
            }
        }
        // Only messages from other participants can be translated
        if (!isMine) {
            // A null translatedText means the original is shown, so the button offers Translate.
            // Otherwise it offers to switch back to the original.
            if (translatedText == null) {
                TextButton(onClick = onTranslate, enabled = !isTranslating) {
                    TranslateLabel(isTranslating)
                }
            } else {
                TextButton(onClick = onShowOriginal) {
                    showOriginalText()
                }
            }
        }
    }
}

@Composable
private fun TranslateLabel(isTranslating: Boolean) {
    // While a translation is in flight the label switches to the loading string, and the button
    // above is disabled.
    val key = if (isTranslating) R.string.loading_ellipsis else R.string.translate
    Text(
        text = stringResource(key),
        fontSize = 11.sp,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Composable
private fun showOriginalText() {
    Text(
        text = stringResource(R.string.show_original),
        fontSize = 11.sp,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Composable
private fun MessageTextContent(translatedText: String?, message: ChatMessage, textColor: Color) {
    Text(
        text = translatedText ?: message.text,
        modifier = Modifier.padding(12.dp),
        color = textColor,
        fontSize = 14.sp,
    )
}

private fun sendChatMessage(viewModel: ChatViewModel, chatId: String, text: String, pendingImageUris: List<String>) {
    viewModel.sendMessage(chatId, text, pendingImageUris)
}

private fun messageKey(message: ChatMessage) = message.id

private fun noOpAction() = { }

private fun noOpUnitAction() = { }

/**
 * sortedByDescending is stable, so messages with equal createdAt keep their incoming relative
 * order.
 */
private fun buildMessageList(messages: List<ChatMessage>) = messages.sortedByDescending { message -> message.createdAt }

/**
 * Icon lambdas here take their content descriptions from string resources, unlike the inline icons
 * above, which pass null.
 */
internal val roomBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back_cd),
    )
}

internal val sendIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Send,
        contentDescription = stringResource(R.string.send_cd),
    )
}

/**
 * Declared with a RowScope receiver so it can be passed directly as a TextButton content slot.
 */
internal val showOriginalText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.show_original),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 11.sp,
    )
}

/**
 * Same placeholder text as the one given inline to the input field.
 */
internal val chatPlaceholderText: @Composable () -> Unit = {
    Text(stringResource(R.string.chat_placeholder))
}
