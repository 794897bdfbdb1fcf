/*
 * Shows the user's chats and a dialog for starting a new chat, both driven by one shared
 * ChatViewModel whose state flows are collected as Compose state. Tapping a row hands the chat id
 * to the caller's navigation callback. Picking a user in the dialog only asks the view model to
 * create a chat. Navigation then happens later, when the screen sees a non-null created chat id.
 * The dialog owns its query text and debounces it before asking the view model to search. It reads
 * results and loading state back from the view model.
 */
package com.quavenia.steprize.feature.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.hilt.navigation.compose.hiltViewModel

import com.composables.icons.lucide.ChevronLeft
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.MessageSquare
import com.composables.icons.lucide.Plus
import com.composables.icons.lucide.User
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.Chat

import kotlinx.coroutines.delay

/**
 * Entry composable for the chat list. The view model defaults to the Hilt-scoped instance, and the
 * same instance is passed down to the new-chat dialog so both read and write the same search and
 * chat-creation state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatListScreen(
    viewModel: ChatViewModel = hiltViewModel(),
    onChatClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    val chats by viewModel.chats.collectAsState()
    // Non-null only after a chat has been created via the dialog; it is the signal that drives
    // navigation into the new chat.
    val createdChatId by viewModel.createdChatId.collectAsState()
    // Plain remember, so the dialog's open state is not kept across configuration changes.
    var showNewChatDialog by remember { mutableStateOf(false) }

    // Keyed on the id, so the effect restarts whenever it changes and does nothing for null. The
    // view model is told about the navigation before the callback runs, so it learns of it even if
    // the callback navigates away and leaves this composition.
    LaunchedEffect(createdChatId) {
        createdChatId?.let { chatId ->
            viewModel.onNavigatedToCreatedChat()
            onChatClick(chatId)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.chat_list_title),
                        fontWeight = FontWeight.Bold,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        content = {
                            Icon(
                                imageVector = Lucide.ChevronLeft,
                                contentDescription = stringResource(R.string.back),
                            )
                        },
                    )
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    showNewChatDialog = true
                },
                containerColor = PrimaryBlue,
                content = {
                    Icon(
                        Lucide.Plus,
                        stringResource(R.string.chat_new_chat_title),
                    )
                },
            )
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            content = {
                items(
                    items = chats,
                    key = { it.id },
                ) { chat ->
                    ChatListItem(chat, viewModel.currentUserId) {
                        // Each row reports only its chat id; the caller decides where to navigate.
                        onChatClick(chat.id)
                    }
                }
            },
        )
    }

    // Drawn outside the Scaffold but within this composable, so this screen and its created-chat
    // effect stay composed while the dialog is open and after it closes.
    if (showNewChatDialog) {
        NewChatDialog(
            viewModel = viewModel,
            onDismiss = { showNewChatDialog = false },
        )
    }
}

/**
 * One chat row: a headline with the other participant's name, a one-line preview of the last
 * message and a chat icon, with the whole row clickable.
 */
@Composable
fun ChatListItem(
    chat: Chat,
    currentUserId: String?,
    onClick: () -> Unit,
) {
    // Chat title - show the other participant's name, or a fallback title
    val otherParticipant = chat.participants.find { it.userId != currentUserId }
    // The name comes from the first participant whose userId differs from currentUserId. If
    // currentUserId is null, every participant differs, so the first participant is used. If there
    // are no participants or only the current user, the fallback title is shown; the same happens
    // when the matched participant has no username.
    val displayName = otherParticipant?.username
        ?: stringResource(R.string.chat_fallback_title)
    // maxLines = 1 on the preview cuts long messages to a single line; a null lastMessage shows
    // the placeholder string instead.
    ListItem(
        headlineContent = {
            Text(
                text = displayName,
                fontWeight = FontWeight.Bold,
            )
        },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = {
            // Last message preview
            val preview = chat.lastMessage
                ?: stringResource(R.string.no_messages_yet)
            Text(
                text = preview,
                color = SecondaryText,
                maxLines = 1,
            )
        },
        leadingContent = {
            // Chat icon
            Icon(
                imageVector = Lucide.MessageSquare,
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = PrimaryBlue,
            )
        },
    )
}

/**
 * Modal user search for starting a chat. The query stays local, while results and the loading flag
 * come from the view model.
 */
@Composable
private fun NewChatDialog(
    viewModel: ChatViewModel,
    onDismiss: () -> Unit,
) {
    var searchQuery by remember { mutableStateOf("") }
    val searchResults by viewModel.searchResults.collectAsState()
    val isSearching by viewModel.isSearching.collectAsState()

    // Debounce search
    LaunchedEffect(searchQuery) {
        // Only an empty string clears results. A whitespace-only query such as " " still goes
        // through the delay and is sent to searchUsers.
        if (searchQuery.length < 1) {
            viewModel.clearSearch()
        } else {
            // LaunchedEffect cancels the running coroutine when searchQuery changes, so any
            // keystroke within 300 ms cancels the pending search. Typing "a" then "ab" 100 ms
            // apart sends only "ab".
            delay(300) // Debounce
            viewModel.searchUsers(searchQuery)
        }
    }

    // Both the outside-tap dismissal and the cancel button clear the search before closing. This
    // keeps old results out of the next time the dialog opens, since they live in the shared view
    // model. There is no confirm button; selecting a result is the only action.
    AlertDialog(
        onDismissRequest = {
            viewModel.clearSearch()
            onDismiss()
        },
        confirmButton = {},
        dismissButton = {
            TextButton(
                onClick = {
                    viewModel.clearSearch()
                    onDismiss()
                },
                content = {
                    Text(stringResource(R.string.chat_cancel))
                },
            )
        },
        title = {
            Text(
                text = stringResource(R.string.chat_new_chat_title),
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Column(
                modifier = Modifier.heightIn(max = 400.dp),
            ) {
                // Each edit updates searchQuery, which restarts the debounce effect above.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    placeholder = {
                        Text(
                            text = stringResource(R.string.chat_search_users),
                            color = SecondaryText,
                        )
                    },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = PrimaryBlue,
                        unfocusedBorderColor = DividerBorder,
                    ),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The branch order matters. The loading spinner wins over everything. A non-blank
                // query with no results shows "no users found". Any other empty result shows
                // nothing. For a query of "  " with no results, the blank check fails, so the area
                // stays empty rather than showing "no users found".
                when {
                    isSearching -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = PrimaryBlue,
                            )
                        }
                    }

                    searchQuery.isNotBlank() && searchResults.isEmpty() -> {
                        Text(
                            text = stringResource(R.string.no_users_found),
                            modifier = Modifier.padding(vertical = 16.dp),
                            color = SecondaryText,
                        )
                    }

                    searchResults.isEmpty() -> {
                        // Nothing to show
                    }

                    else -> {
                        // The parent Column caps its height at 400 dp, which gives this lazy list
                        // a bounded height inside the dialog.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            content = {
                                items(
                                    items = searchResults,
                                    key = { it.id },
                                ) { profile ->
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // Chat creation, clearing and closing happen in this
                                                // order in one click. The dialog does not navigate
                                                // itself; ChatListScreen does that once the view
                                                // model publishes createdChatId.
                                                viewModel.createChatWithUserId(profile.id)
                                                viewModel.clearSearch()
                                                onDismiss()
                                            },
                                        shape = RoundedCornerShape(8.dp),
                                        color = CardBackground,
                                        content = {
                                            Row(
                                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                Icon(
                                                    imageVector = Lucide.User,
                                                    modifier = Modifier.size(32.dp),
                                                    contentDescription = null,
                                                    tint = PrimaryBlue,
                                                )
                                                Spacer(modifier = Modifier.width(12.dp))
                                                // A missing username falls back to the first 8
                                                // characters of the id, so "abcdef123456" shows as
                                                // "abcdef12". An id shorter than 8 characters is
                                                // shown whole.
                                                Text(
                                                    text = profile.username
                                                        ?: profile.id.take(8),
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.Bold,
                                                )
                                            }
                                        },
                                    )
                                    // Adds a 4 dp gap under every result, including the last one.
                                    Spacer(modifier = Modifier.height(4.dp))
                                }
                            },
                        )
                    }
                }
            }
        },
        shape = RoundedCornerShape(24.dp),
        containerColor = CardBackground,
    )
}
