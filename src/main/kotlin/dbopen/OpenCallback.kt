package dbopen

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper

/** Room's open callback (creates, migrates and checks the file against the identity hash). */
open class OpenCallback(
    configuration: DatabaseConfiguration,
    delegate: RoomOpenHelper.Delegate,
    identityHash: String,
    legacyHash: String
) : RoomOpenHelper(configuration, delegate, identityHash, legacyHash)
