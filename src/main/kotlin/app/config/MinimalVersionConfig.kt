package app.config

/** The lowest app version that remote config still allows ("minimal_version"). */
class MinimalVersionConfig {
    var minimalVersion: String = ""
}
