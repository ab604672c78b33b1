// Stand-in for the premium helper library's PHSplashActivity: the splash base that opens the intro or the main activity
package com.zipoapps.premiumhelper.ui.splash

import analytics.PremiumHelper
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import premium.PremiumResult

open class PHSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails here when the application never initialized the helper.
        PremiumHelper.getInstance()
        p(PremiumResult(Unit))
    }

    /**
     * Called once the helper is ready. Opens the intro activity until the helper's preference
     * intro_complete is true, else the main activity, and finishes the splash.
     */
    open fun p(result: PremiumResult<Unit>) {
        val helper = PremiumHelper.getInstance()
        val appConfig = helper.configuration.appConfig
        val introComplete = helper.preferences.sharedPreferences.getBoolean("intro_complete", false)
        val next = if (introComplete) appConfig.mainActivityClass else appConfig.introActivityClass
        startActivity(Intent(this, requireNotNull(next) { "The configuration names no activity to open" }))
        finish()
    }
}
