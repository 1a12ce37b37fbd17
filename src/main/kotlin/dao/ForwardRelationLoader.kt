package dao

import com.solderen.mqttclient.data.db.AppDatabase_Impl

/** DAO of `arrangement_order`; listed in AppDatabase_Impl's converter map, no member is called. */
class ForwardRelationLoader(val database: AppDatabase_Impl)
