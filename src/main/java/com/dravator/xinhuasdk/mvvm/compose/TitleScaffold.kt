/*
 * Lays out a screen as a Material Scaffold whose top bar is the TitleBar view. The snackbar host,
 * floating action button and its position are passed straight through. The TitleBar is created by
 * the AndroidView factory and handed to titleBarConfig. The content lambda receives the Scaffold's
 * padding, and back presses are routed to onBackPressed.
 */
package com.dravator.xinhuasdk.mvvm.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dravator.xinhuasdk.widget.titlebar.TitleBar

@Composable
fun BaseTitleComposeActivity.TitleScaffold(
    titleBarConfig: (TitleBar) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { },
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    content: @Composable (paddingValues: PaddingValues) -> Unit
) {

    // Keyed on modifier, so the fillMaxSize chain is rebuilt only when the caller passes a
    // different modifier.
    val fullScreenModifier = remember(modifier) {
        modifier.fillMaxSize()
    }

    BackHandler(onBack = onBackPressed)

    Scaffold(
        modifier = fullScreenModifier,
        topBar = {
            AndroidView(
                factory = { context ->
                    TitleBar(context).also(titleBarConfig)
                },
                modifier = Modifier.fillMaxWidth()
            )
        },
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        content = content
    )
}
