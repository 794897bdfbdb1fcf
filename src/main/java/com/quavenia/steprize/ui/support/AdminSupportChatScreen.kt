/*
 * Shows support agents every support conversation stored in Supabase and lets them answer one.
 * loadThreads reads all rows of "support_messages", groups them by thread id into SupportThread
 * entries and writes them into the remembered threads state. The screen renders that state as a
 * card list or, once a card is picked, as a chat with a reply field. sendReply inserts an agent
 * message and then calls loadThreads again. loadLanguage fills myLanguage from the signed-in
 * user's profile on first composition and again on every resume. Each helper launches its own IO
 * coroutine and reports back only by writing the MutableState objects passed to it.
 */
package com.quavenia.steprize.ui.support

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.CardBorder
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.core.network.dto.SupportMessageDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun AdminSupportChatScreen(
    supabaseClient: SupabaseClient,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the whole thread list. loadThreads replaces it in one assignment and never appends to
    // it.
    val threads = remember { mutableStateOf<List<SupportThread>>(emptyList()) }
    // Holds the thread shown in the chat. A non-null value switches the body from the card list to
    // the conversation.
    val selectedThread = remember { mutableStateOf<SupportThread?>(null) }
    val replyText = remember { mutableStateOf("") }
    // Starts true so the spinner shows until the first loadThreads finishes. Nothing in this code
    // sets it back to true, so reloads after a reply show no spinner.
    val isLoading = remember { mutableStateOf(true) }
    // Stays "en" until a profile with a non-null language is read.
    val myLanguage = remember { mutableStateOf("en") }

    // The key is Unit, so this runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        loadThreads(supabaseClient, context, threads, isLoading)
        loadLanguage(supabaseClient, myLanguage)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is removed and added again if the owner
    // changes. Adding it to an already resumed lifecycle also delivers a catch-up ON_RESUME, so
    // the language is read here as well as in the LaunchedEffect above.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                loadLanguage(supabaseClient, myLanguage)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // statusBarsPadding keeps the top bar out from under the system status bar.
    Box(modifier = Modifier.fillMaxSize().background(MainBackground).statusBarsPadding()) {
        Column {
            // Top bar
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.support_tickets),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The close button appears only while a thread is open. It clears the selection
                // and returns to the list, while the back arrow always calls onBack.
                if (selectedThread.value != null) {
                    IconButton(onClick = { selectedThread.value = null }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            HorizontalDivider(color = DividerBorder)

            // The branches are checked in order: loading, then an open thread, then an empty list,
            // then the list. A selected thread therefore stays visible even if a reload leaves the
            // list empty.
            if (isLoading.value) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = PrimaryBlue)
                }
            } else if (selectedThread.value != null) {
                // Looks up the selection again by id in the current list so the chat shows the
                // latest messages. If that id is gone, it falls back to the snapshot stored when
                // the card was clicked.
                val thread = selectedThread.value!!.let { sel -> threads.value.firstOrNull { it.threadId == sel.threadId } ?: sel }
                Column(modifier = Modifier.fillMaxSize()) {
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // loadThreads keeps each thread's messages newest first, so sorting by
                        // createdAt ascending puts the oldest message at the top of the chat.
                        val sorted = thread.messages.sortedBy { it.createdAt }
                        // Items are keyed by message id. Compose requires unique keys in a lazy
                        // list, so two messages with the same id would fail here.
                        items(sorted.size, key = { sorted[it].id }) { index ->
                            val message = sorted[index]
                            // Agent messages sit on the right, user messages on the left.
                            val isFromUser = !message.isFromAgent
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = if (isFromUser) Arrangement.Start else Arrangement.End,
                            ) {
                                Surface(
                                    shape = RoundedCornerShape(8.dp),
                                    color = when {
                                        // User messages get the card background and a border.
                                        // Agent messages get one fixed fill color and no border.
                                        isFromUser -> CardBackground
                                        else -> Color(0xFFDBEAFE)
                                    },
                                    border = if (isFromUser) BorderStroke(1.dp, CardBorder) else null,
                                    modifier = Modifier.widthIn(max = 280.dp),
                                ) {
                                    Text(
                                        text = message.text ?: "",
                                        fontFamily = NunitoFontFamily,
                                        fontSize = 14.sp,
                                        modifier = Modifier.padding(8.dp),
                                    )
                                }
                            }
                        }
                    }

                    // Reply input
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding().imePadding(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Pressing Send on the keyboard goes straight to sendReply. The button's
                        // enabled check does not apply to it, so the blank check inside sendReply
                        // is the only guard on this path.
                        OutlinedTextField(
                            value = replyText.value,
                            onValueChange = { replyText.value = it },
                            modifier = Modifier.weight(1f),
                            placeholder = {
                                Text(stringResource(R.string.type_reply), fontFamily = NunitoFontFamily)
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                            keyboardActions = KeyboardActions(
                                onSend = {
                                    sendReply(selectedThread, replyText, supabaseClient, context, threads, isLoading)
                                },
                            ),
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = PrimaryBlue,
                                unfocusedBorderColor = DividerBorder,
                            ),
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // Enabled only for non-blank text, e.g. "  " keeps it disabled.
                        IconButton(
                            onClick = {
                                sendReply(selectedThread, replyText, supabaseClient, context, threads, isLoading)
                            },
                            enabled = replyText.value.isNotBlank(),
                        ) {
                            Icon(
                                Icons.AutoMirrored.Filled.Send,
                                contentDescription = stringResource(R.string.send),
                                modifier = Modifier.size(20.dp),
                            )
                        }
                    }
                }
            } else if (threads.value.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(R.string.no_support_tickets),
                        fontFamily = NunitoFontFamily, color = SecondaryText,
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val threadList = threads.value
                    // Thread ids come from groupBy keys, so they are unique and safe to use as
                    // lazy-list keys.
                    items(threadList.size, key = { threadList[it].threadId }) { index ->
                        val thread = threadList[index]
                        // Stores the thread as it is now. The chat branch then resolves it against
                        // later reloads by id.
                        Card(
                            onClick = { selectedThread.value = thread },
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(containerColor = CardBackground),
                            border = BorderStroke(1.dp, CardBorder),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = thread.userName,
                                        fontFamily = NunitoFontFamily,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 14.sp,
                                        color = PrimaryBlue,
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Surface(
                                        shape = RoundedCornerShape(100.dp),
                                        color = if (thread.unread) Color(0xFFFEF3C7) else Color(0xFFD1FAE5),
                                    ) {
                                        Text(
                                            text = if (thread.unread) stringResource(R.string.open)
                                            else stringResource(R.string.resolved),
                                            fontFamily = NunitoFontFamily,
                                            fontSize = 10.sp,
                                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(4.dp))
                                // This is the newest message's text, because each thread's list is
                                // ordered newest first.
                                Text(
                                    text = thread.lastMessage,
                                    fontFamily = NunitoFontFamily,
                                    fontSize = 12.sp,
                                    color = SecondaryText,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Rebuilds the thread list from scratch on an IO coroutine in a new scope that is not tied to the
 * composable. The function returns to its caller as soon as that coroutine is launched.
 */
private fun loadThreads(
    supabaseClient: SupabaseClient,
    context: Context,
    threads: MutableState<List<SupportThread>>,
    isLoading: MutableState<Boolean>,
) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Reads every row, newest first. groupBy keeps this order inside each group, so for a
            // thread with messages at 300, 200 and 100 ms the group is [300, 200, 100], and
            // firstOrNull() gives the newest.
            val messages = supabaseClient.postgrest["support_messages"]
                .select { order("created_at", Order.DESCENDING) }
                .decodeList<SupportMessageDto>()
                .map { it.toDomain() }

            // Messages with a null threadId are all collected into one thread under the id
            // "unknown".
            val byThread = messages.groupBy { it.threadId ?: "unknown" }
            val result = byThread.map { (threadId, msgs) ->
                // The thread's user is taken from its oldest message
                val firstMsg = msgs.minByOrNull { it.createdAt }
                // Runs one profile query per thread, one after another. A null username, an empty
                // result (first() throws) or any query error falls back to the first 8 characters
                // of the user id. A thread whose oldest message has no userId shows the
                // unknown_user string instead.
                val userName = firstMsg?.userId?.let { uid ->
                    try {
                        val profile = supabaseClient.postgrest["profiles"]
                            .select { filter { eq("id", uid) } }
                            .decodeList<ProfileDto>()
                            .first()
                        profile.username ?: uid.take(8)
                    } catch (_: Exception) {
                        uid.take(8)
                    }
                } ?: context.getString(R.string.unknown_user)

                // One entry is built per distinct thread id. messages keeps the newest-first order
                // and is re-sorted only when the chat is displayed.
                SupportThread(
                    threadId = threadId,
                    userName = userName,
                    lastMessage = msgs.firstOrNull()?.text ?: "",
                    lastTime = msgs.firstOrNull()?.createdAt?.let { Instant.ofEpochMilli(it).toString() } ?: "",
                    unread = msgs.none { it.isFromAgent },
                    messages = msgs,
                )
            }
            // If any step above throws, the catch leaves the previous list in place.
            threads.value = result
        } catch (_: Exception) {}
        // This sits outside the try, so the spinner stops whether or not the load succeeded.
        isLoading.value = false
    }
}

/**
 * Copies the signed-in user's profile language into myLanguage. A missing user, a missing profile
 * or any error leaves the current value, and so does a null language.
 */
private fun loadLanguage(
    supabaseClient: SupabaseClient,
    myLanguage: MutableState<String>,
) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // With no signed-in user the coroutine ends without a query.
            val userId = supabaseClient.auth.currentUserOrNull()?.id ?: return@launch
            val profile = supabaseClient.postgrest["profiles"]
                .select { filter { eq("id", userId) } }
                .decodeList<ProfileDto>()
                .first()
            // The state write is switched to the main dispatcher, unlike the writes in
            // loadThreads.
            withContext(Dispatchers.Main) {
                profile.language?.let { myLanguage.value = it }
            }
        } catch (_: Exception) {}
    }
}

/**
 * Sends the reply as a new agent message and then reloads the threads. The reply text is cleared
 * only after the insert succeeds, so a failed send leaves the text in the field for another try.
 */
private fun sendReply(
    selectedThread: MutableState<SupportThread?>,
    replyText: MutableState<String>,
    supabaseClient: SupabaseClient,
    context: Context,
    threads: MutableState<List<SupportThread>>,
    isLoading: MutableState<Boolean>,
) {
    val thread = selectedThread.value
    // Checked on the caller's thread before launching, so a blank reply or no open thread does
    // nothing at all.
    if (thread == null || replyText.value.isBlank()) {
        return
    }
    // The thread is captured before launch, so the reply goes to the thread that was open when
    // Send was pressed.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Without a signed-in user nothing is inserted, and the text stays in the field.
            val userId = supabaseClient.auth.currentUserOrNull()?.id ?: return@launch
            // The row gets a random UUID as its id, the agent's own user id, isFromAgent set to
            // true and the current time as an ISO-8601 string.
            val replyDto = SupportMessageDto(
                id = UUID.randomUUID().toString(),
                threadId = thread.threadId,
                userId = userId,
                text = replyText.value,
                isFromAgent = true,
                createdAt = Instant.now().toString(),
            )
            supabaseClient.postgrest["support_messages"].insert(listOf(replyDto))
            replyText.value = ""
            loadThreads(supabaseClient, context, threads, isLoading)
            // Points the selection at the entry in threads.value with the same thread id, or sets
            // it to null if no such entry is found.
            selectedThread.value = threads.value.firstOrNull { it.threadId == thread.threadId }
        } catch (_: Exception) {}
    }
}
