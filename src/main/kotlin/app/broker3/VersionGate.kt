package app.broker3

import app.config.MinimalVersionConfig

/** The minimal version from remote config, and the version that the user chose to skip. */
class VersionGate(val minimalVersionConfig: MinimalVersionConfig, val skippedVersion: () -> String?)
