// Stand-in for the premium helper library's AdCallback: what an ad reports to the app (the stand-in ads report nothing)
package ads

open class AdCallback {

    open fun onAdClicked() {}

    open fun onAdClosed() {}
}
