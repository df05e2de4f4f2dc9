package com.lorriza.player.lite

import android.app.Application
import unnamed.ApiFactory

/** Hands the settings to ApiFactory before any activity asks it for a service. */
class PlayerApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ApiFactory.init(this)
    }
}
