package app.mapper

import android.content.Context

/** What a data mapper may read while mapping: the context. */
class MapperOptions(val context: Context)
