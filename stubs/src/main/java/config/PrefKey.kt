// Stand-in for the premium helper library's PrefKey: the configuration values the app reads
package config

enum class PrefKey {
    RATE_DIALOG_ENABLED,
    RATE_DIALOG_MODE
}
