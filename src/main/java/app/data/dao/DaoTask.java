package app.data.dao;

import android.database.Cursor;

import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import w6.k0_2;
import w6.s0_2;
import w6.t0_2;
import w6.u1_2;
import app.data.entity.BrokerRecord;
import app.data.entity.BrokerSettingsRecord;
import app.data.entity.SceneActionValue;
import app.data.entity.Sub;
import app.data.entity.WidgetRecord;
import app.model.WidgetPropertyLightData;
import app.widget.data.ConditionStore;
import app.widget.data.ActionStore;
import app.widget.data.EventStore;
import app.widget.data.SoundStore;
import app.widget.data.NotificationConditionDao;
import app.widget.entity.NotificationByActionDB;
import app.widget.entity.BlinkNotification;
import app.widget.entity.EventNotification;
import app.widget.entity.NotificationBySoundDB;
import app.widget.entity.NotificationExecutionConditionsDB;
import app.widget.entity2.WidgetPropertyDb;

// Runs one database or measurement task, chosen by index, on the given owner and argument.
public final class DaoTask implements Callable<Object> {
    /**
     * Selects the branch in call. owner and argument must have the types that branch casts to, or
     * call throws ClassCastException.
     */
    public final int index;
    public final Object owner;
    public final Object argument;

    public DaoTask(Object owner, int i, Object argument) {
        this.index = i;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Indexes 0 to 15 work on the database. 16, 17 and every other value, negatives included, go
     * to the measurement branches.
     */
    @Override
    public final Object call() {
        switch (this.index) {
            case 0: {
                BrokerDao brokerDao = (BrokerDao) this.owner;
                j2.w_2 database = brokerDao.database;
                database.c();
                try {
                    // The whole list is written between c and r. If any element fails, r is
                    // skipped and k still runs from finally.
                    brokerDao.insertAdapter.f((ArrayList) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return Z9.z_2.a;
            }
            case 1: {
                WidgetDao2 widgetDao2 = (WidgetDao2) this.owner;
                j2.w_2 database = widgetDao2.database;
                database.c();
                Long id;
                try {
                    id = widgetDao2.upsertAdapter.z((BrokerRecord) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            // This read is also wrapped in c, r and k, like the writes.
            case 2: {
                j2.w_2 database = ((WidgetDao2) this.owner).database;
                database.c();
                ArrayList arrayList;
                try {
                    Cursor cursor = h6.a_2.Q(database, (j2.z_2) this.argument, false);
                    try {
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Columns are read by position: column 0 must be the string and column
                            // 1 the long.
                            String string = cursor.getString(0);
                            long j = cursor.getLong(1);
                            arrayList.add(new WidgetPropertyLightData(string, j));
                        }
                        // r is called only after every row was read. The inner finally closes the
                        // cursor before the outer one runs k.
                        database.r();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.k();
                }
                return arrayList;
            }
            // Returns whatever A produced for the list, not a single id.
            case 3: {
                DaoSet daoSet = (DaoSet) this.owner;
                j2.w_2 database = daoSet.database;
                database.c();
                ba.b_2 result;
                try {
                    result = daoSet.upsertAdapter.A((ArrayList) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return result;
            }
            case 4: {
                SceneActionDao sceneActionDao = (SceneActionDao) this.owner;
                j2.w_2 database = sceneActionDao.database;
                database.c();
                Long id;
                try {
                    id = sceneActionDao.sceneActionUpdater.z((SceneActionValue) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 5: {
                Cursor cursor = h6.a_2.Q(((WidgetDao3) this.owner).database, (j2.z_2) this.argument, false);
                try {
                    // Returns null both for an empty result and for a NULL in column 0.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                }
            }
            case 6: {
                WidgetDao3 widgetDao3 = (WidgetDao3) this.owner;
                j2.w_2 database = widgetDao3.database;
                database.c();
                Long id;
                try {
                    id = widgetDao3.updater.z((WidgetRecord) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 7: {
                BrokerDao2 brokerDao2 = (BrokerDao2) this.owner;
                j2.w_2 database = brokerDao2.database;
                database.c();
                Long id;
                try {
                    id = brokerDao2.updater.z((BrokerSettingsRecord) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 8: {
                ConfigDao configDao = (ConfigDao) this.owner;
                j2.w_2 database = configDao.database;
                database.c();
                Long id;
                try {
                    id = configDao.updater.z((Sub) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 9: {
                WidgetRelationsLoader widgetRelationsLoader = (WidgetRelationsLoader) this.owner;
                j2.w_2 database = widgetRelationsLoader.database;
                database.c();
                try {
                    // Returns Z9.z_2.a, not an id, unlike the single-record branches around it.
                    widgetRelationsLoader.subSource.f((ArrayList) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return Z9.z_2.a;
            }
            case 10: {
                WidgetDao widgetDao = (WidgetDao) this.owner;
                j2.w_2 database = widgetDao.database;
                database.c();
                Long id;
                try {
                    id = widgetDao.upsertionAdapter.z((WidgetPropertyDb) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 11: {
                ConditionStore conditionStore = (ConditionStore) this.owner;
                j2.w_2 database = conditionStore.database;
                database.c();
                Long id;
                try {
                    id = conditionStore.cache.z((NotificationByActionDB) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 12: {
                ActionStore actionStore = (ActionStore) this.owner;
                j2.w_2 database = actionStore.database;
                database.c();
                Long id;
                try {
                    id = actionStore.cache.z((BlinkNotification) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 13: {
                EventStore eventStore = (EventStore) this.owner;
                j2.w_2 database = eventStore.database;
                database.c();
                Long id;
                try {
                    id = eventStore.cache.z((EventNotification) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 14: {
                SoundStore soundStore = (SoundStore) this.owner;
                j2.w_2 database = soundStore.database;
                database.c();
                Long id;
                try {
                    id = soundStore.cache.z((NotificationBySoundDB) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 15: {
                NotificationConditionDao notificationConditionDao = (NotificationConditionDao) this.owner;
                j2.w_2 database = notificationConditionDao.database;
                database.c();
                Long id;
                try {
                    id = notificationConditionDao.conditionTable.z((NotificationExecutionConditionsDB) this.argument);
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            case 16: {
                k0_2 service = (k0_2) this.owner;
                // j0 runs on service.a before its store is read. The next branch keeps the same
                // order before calling c.
                service.a.j0();
                w6.g_2 store = service.a.d;
                u1_2.B(store);
                return store.y0((String) this.argument);
            }
            case 17: {
                k0_2 service = (k0_2) this.owner;
                service.a.j0();
                return new zzap(service.a.c(((zzp) this.argument).b));
            }
            default: {
                zzp parcel = (zzp) this.argument;
                String appId = parcel.b;
                W5.r_2.h(appId);
                u1_2 service = (u1_2) this.owner;
                t0_2 consent = service.N(appId);
                s0_2 storage = s0_2.ANALYTICS_STORAGE;
                String instanceId;
                // Both the consent stored for this app id and the consent built from the parcel
                // must grant ANALYTICS_STORAGE. If either does not, a message is logged and null
                // is returned.
                if (consent.i(storage) && t0_2.d(100, parcel.v).i(storage)) {
                    instanceId = service.n(parcel).g();
                } else {
                    service.g().o.d("Analytics storage consent denied. Returning null app instance id");
                    instanceId = null;
                }
                return instanceId;
            }
        }
    }

    /**
     * Only indexes 2 and 5 hold a query as argument, so only they call d on it. Every other index
     * defers to super.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.index) {
            case 2:
                ((j2.z_2) this.argument).d();
                return;
            case 5:
                ((j2.z_2) this.argument).d();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
