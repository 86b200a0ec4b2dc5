package com.teltalix.sneakerr.utils.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common parent for the app's activities.
 */
open class BaseActivity : AppCompatActivity()
