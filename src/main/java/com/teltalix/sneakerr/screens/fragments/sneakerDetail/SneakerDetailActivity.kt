/*
 * Shows one ApiSneaker taken from the starting intent and shares its title and style code as plain
 * text through a chooser.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerDetail

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import com.teltalix.sneakerr.models.ApiSneaker
import com.teltalix.sneakerr.screens.fragments.explore.EXTRA_SNEAKER
import com.teltalix.sneakerr.utils.base.BaseActivity

class SneakerDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent carries no sneaker under EXTRA_SNEAKER; the screen receives that
        // null as it is.
        val sneaker = IntentCompat.getParcelableExtra(intent, EXTRA_SNEAKER, ApiSneaker::class.java)
        setContent {
            SneakerDetailScreen(
                sneaker = sneaker,
                onClickBack = { finish() },
                onClickShare = { shared ->
                    shared?.let {
                        // Sharing does nothing for a null sneaker. Otherwise the text is the title
                        // followed by the style code in brackets: title X with code Y gives "X
                        // (Y)".
                        val intent = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, "${it.title} (${it.stylecode})")
                        startActivity(Intent.createChooser(intent, null))
                    }
                }
            )
        }
    }
}
