package com.lorriza.player.lite.data

import android.content.Context
import android.content.res.Configuration

/** The player's display preferences. */
object PlayerPreferences {
    /** The saved choice, or the system's night mode while none is saved. */
    fun isDarkTheme(context: Context): Boolean {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
            .getBoolean("dark_theme", night == Configuration.UI_MODE_NIGHT_YES)
    }
}
