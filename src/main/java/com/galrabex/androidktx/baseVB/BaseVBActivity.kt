package com.galrabex.androidktx.baseVB

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the library's binding activities; code tells the app's own screens by it.
 */
abstract class BaseVBActivity : AppCompatActivity()
