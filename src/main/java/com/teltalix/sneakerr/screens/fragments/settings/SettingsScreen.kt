/*
 * Builds the settings screen with Jetpack Compose. SettingsScreen reads UI state from a
 * SettingsViewModel and places SettingsView inside the app theme and a Scaffold with a back-arrow
 * top bar. SettingsView stacks these in a scrolling column: a premium card or an upgrade card
 * (chosen by uiState.isPremium), a card with rate and share rows, an information card with three
 * rows, and a footer line. The rate, share and go-pro callbacks given to SettingsScreen are passed
 * down unchanged to the matching rows and button. The card helpers are ColumnScope extensions so
 * they can center themselves with align inside the parent column.
 */
package com.teltalix.sneakerr.screens.fragments.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.ListAlt
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.SneakerrTheme
import com.teltalix.sneakerr.composables.SneakerrButton

/**
 * Entry point for the screen; the callers own navigation and the rate, share and upgrade actions.
 * The default viewModel() call returns the instance already stored for the current
 * ViewModelStoreOwner, so the factory, and the isPremium value it is built with, only matter on
 * first creation. Passing a different isPremium later does not replace an existing view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    isPremium: Boolean = false,
    viewModel: SettingsViewModel = viewModel(factory = SettingsViewModelFactory(isPremium)),
    onClickBack: () -> Unit,
    onClickGoPro: () -> Unit,
    onClickRateApp: () -> Unit,
    onClickShareApp: () -> Unit,
) {
    // Collects the state flow only while the lifecycle is at least STARTED, and recomposes the
    // screen whenever a new SettingsUiState is emitted.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    SneakerrTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.screen_title_settings)) },
                    navigationIcon = {
                        IconButton(onClick = onClickBack) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.arrow_back_24),
                                contentDescription = null
                            )
                        }
                    }
                )
            }
        ) { innerPadding ->
            SettingsView(
                modifier = Modifier.padding(innerPadding),
                uiState = uiState,
                onClickGoPro = onClickGoPro,
                onClickRateApp = onClickRateApp,
                onClickShareApp = onClickShareApp
            )
        }
    }
}

/**
 * Stateless body of the screen: it takes a ready SettingsUiState plus callbacks, so it can be
 * previewed or reused without a view model. The column scrolls vertically, so content taller than
 * the screen is reached by scrolling rather than clipped.
 */
@Composable
fun SettingsView(
    modifier: Modifier = Modifier,
    uiState: SettingsUiState,
    onClickGoPro: () -> Unit,
    onClickRateApp: () -> Unit,
    onClickShareApp: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Exactly one of the two top cards is shown: premium users get the informational card, and
        // everyone else gets the upgrade card carrying the go-pro callback.
        if (uiState.isPremium) {
            PremiumView()
        } else {
            FreeView(onClickGoPro)
        }
        Spacer(Modifier.height(16.dp))

        MainSettingBlock(onClickRateApp, onClickShareApp)

        Spacer(Modifier.height(16.dp))

        InfosSettingBlock()

        Spacer(Modifier.weight(1f))

        // The footer comes after all cards and is followed by a 16dp bottom gap so it does not
        // touch the screen edge.
        MadeWithLove()

        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Card with the rate and share rows. fillMaxWidth(0.9f) takes 90% of the available width, so a
 * 400dp-wide column gives a 360dp card, centered by align(CenterHorizontally) from the receiving
 * ColumnScope.
 */
@Composable
private fun ColumnScope.MainSettingBlock(onClickRateApp: () -> Unit, onClickShareApp: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.cardDarkBackground))
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingRow(
                text = stringResource(R.string.rate_us),
                icon = Icons.Filled.Star,
                onClick = onClickRateApp
            )
            // showDivider is false on the last row so no divider line is drawn under the card's
            // final entry.
            SettingRow(
                text = stringResource(R.string.share_app),
                icon = Icons.Filled.Share,
                onClick = onClickShareApp,
                showDivider = false
            )
        }
    }
}

/**
 * Information card titled with the contact string, holding three rows. Unlike the other cards it
 * has no inner Column, so the title and rows are laid out directly in the Card's own column
 * content and the rows get no 16dp padding.
 */
@Composable
private fun ColumnScope.InfosSettingBlock() {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.cardDarkBackground))
    ) {
        // align(CenterHorizontally) works here because Card content runs in a ColumnScope, which
        // centers only this title while the rows below keep full width.
        Text(
            text = stringResource(R.string.screen_title_contact_us),
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        SettingRow(
            text = stringResource(R.string.screen_title_faq),
            icon = Icons.AutoMirrored.Filled.Help,
            onClick = { }
        )
        SettingRow(
            text = stringResource(R.string.screen_title_whats_new),
            icon = Icons.AutoMirrored.Filled.ListAlt,
            onClick = { }
        )
        SettingRow(
            text = stringResource(R.string.terms),
            icon = Icons.Filled.Link,
            onClick = { },
            showDivider = false
        )
    }
}

/**
 * Card shown when uiState.isPremium is true. It has only a centered title and description and no
 * action.
 */
@Composable
private fun ColumnScope.PremiumView() {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.cardDarkBackground))
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts use align and TextAlign.Center: align centers the text block inside the
            // column, and TextAlign.Center centers the lines inside that block when the text
            // wraps.
            Text(
                text = stringResource(R.string.upgrade_pro_title_2),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.upgrade_pro_details_2),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Card shown to non-premium users, with a title, a description and a button that calls
 * onClickGoPro.
 */
@Composable
private fun ColumnScope.FreeView(onClickGoPro: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.cardDarkBackground))
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.upgrade_pro),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.upgrade_pro_details),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            // The button's content puts an icon, a 4dp gap and a label side by side. The label's
            // align(CenterVertically) is a RowScope modifier, so this content lambda runs in a row
            // scope.
            SneakerrButton(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.CenterHorizontally),
                onClick = onClickGoPro
            ) {
                Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_gopro), contentDescription = "")
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.go_pro),
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * One tappable line made of an icon followed by a label. clickable comes before fillMaxWidth and
 * padding, so the touch area spans the full row width including the 8dp vertical padding.
 */
@Composable
fun SettingRow(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit = {},
    showDivider: Boolean = true
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = "")
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
    // The divider is emitted after the Row as a sibling in the caller's layout, not inside the
    // row, so it appears below the row only when the caller stacks children vertically, as every
    // caller here does. Callers pass false for the last row of a group.
    if (showDivider) {
        HorizontalDivider()
    }
}

/**
 * Footer line that reads as text, a heart icon, then more text, with the heart tinted by a color
 * resource. The row is centered horizontally in the parent column.
 */
@Composable
private fun ColumnScope.MadeWithLove() {
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.made_love1),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = "",
            tint = colorResource(R.color.calendarRed)
        )

        Text(
            text = stringResource(R.string.made_love2),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
