/*
 * Names the SQLite open helper's Callback, the hooks run on database open.
 */
package callbacks

import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias DatabaseCallback = SupportSQLiteOpenHelper.Callback
