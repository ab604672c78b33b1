// Stand-in for the premium helper library's ExitAds: the exit ad state that ExitAdClickListener clears (no exit ad is shown)
package app.ads.exit

class ExitAds {

    @JvmField
    var adVisible = false
}
