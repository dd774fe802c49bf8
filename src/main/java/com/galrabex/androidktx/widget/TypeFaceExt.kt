/*
 * Caches two asset typefaces loaded by loadTypeFace; getTypeFace returns them by path, or creates
 * a new one on each call before loading.
 */
package com.galrabex.androidktx.widget

import android.graphics.Typeface
import com.galrabex.androidktx.AndroidKTX

object TypeFaceExt {
    val list = arrayListOf<String>("fonts/PF_NORMAL.ttf","fonts/PF_BOLD.ttf")

    /**
     * Reads AndroidKTX.context.assets, so call it only once that context is usable; each call
     * replaces both cached typefaces.
     */
    fun loadTypeFace(){
        Normal = Typeface.createFromAsset(AndroidKTX.context.assets, "fonts/PF_NORMAL.ttf")
        Bold = Typeface.createFromAsset(AndroidKTX.context.assets, "fonts/PF_BOLD.ttf")
    }
    lateinit var Normal: Typeface
    lateinit var Bold: Typeface

    // Falls back to loading the asset directly when loadTypeFace() has not run yet.
    fun getTypeFace(path: String): Typeface = when(path){
        "fonts/PF_NORMAL.ttf" ->{
            if(this::Normal.isInitialized) Normal else Typeface.createFromAsset(AndroidKTX.context.assets, path)
        }
        "fonts/PF_BOLD.ttf" ->{
            if(this::Bold.isInitialized) Bold else Typeface.createFromAsset(AndroidKTX.context.assets, path)
        }
        else -> {
            // Any other path returns Normal once loaded, so the requested path is read only before
            // loadTypeFace runs.
            if(this::Normal.isInitialized) Normal else Typeface.createFromAsset(AndroidKTX.context.assets, path)
        }
    }
}
