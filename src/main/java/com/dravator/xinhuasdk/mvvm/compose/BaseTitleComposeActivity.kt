/*
 * Builds a screen around a title bar. renderContent calls composeContent, which wraps the
 * subclass's PageContent in TitleScaffold, hands configTitleBar to the TitleBar view and finishes
 * the activity on back. Window insets from the parent lose their top side.
 */
package com.dravator.xinhuasdk.mvvm.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable
import com.dravator.xinhuasdk.mvvm.base.BaseComposeActivity
import com.dravator.xinhuasdk.widget.titlebar.TitleBar

abstract class BaseTitleComposeActivity : BaseComposeActivity() {
    @Composable
    final override fun provideWindowInsets(): WindowInsets {
        val windowInsets = super.provideWindowInsets()
        // The title bar sits at the top, so only the remaining sides are kept.
        return windowInsets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
    }

    @Composable
    final override fun composeContent() {
        // The padding that TitleScaffold passes down includes the top bar's height, so PageContent
        // must apply it or its content is drawn under the bar.
        TitleScaffold(
            titleBarConfig = ::configTitleBar,
            onBackPressed = { finish() }
        ) { paddingValues ->
            PageContent(paddingValues)
        }
    }

    @Composable
    final override fun renderContent() {
        composeContent()
    }

    @Composable
    abstract fun PageContent(paddingValues: PaddingValues)

    // Hook for subclasses to set up the title bar.
    open fun configTitleBar(titleBar: TitleBar) {}
}
