package preferences

import android.content.SharedPreferences

/** The app's settings file, as the other version's scenes list reaches it. */
class AppPreferences(@JvmField val sharedPreferences: SharedPreferences)
