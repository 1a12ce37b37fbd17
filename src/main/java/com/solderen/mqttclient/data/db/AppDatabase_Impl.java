/*
 * Concrete database behind AppDatabase. It tells Room which tables to watch, which DAOs need no
 * type converters, which auto-migrations to apply and how to open the SQLite file, and it builds
 * each DAO on first request. Room calls the overrides during setup. The DAO accessors may run on
 * any thread: they share one lock on this instance and use volatile fields, so each DAO is created
 * once per database and then reused. Every DAO receives this database as its only constructor
 * argument.
 */
package com.solderen.mqttclient.data.db;

import app.data.dao.BrokerDao;
import app.data.dao.BrokerDao2;
import app.data.dao.ConfigDao;
import app.data.dao.DaoSet;
import dao.ForwardRelationLoader;
import app.data.dao.SceneActionDao;
import app.data.dao.WidgetDao;
import app.data.dao.WidgetDao2;
import app.data.dao.WidgetDao3;
import app.data.dao.WidgetRelationLoader;
import app.data.dao.WidgetRelationsLoader;


import dbopen.OpenCallback;

import delegates.DatabaseDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import app.data.migration.SchemaMigration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.widget.data.ActionStore;
import app.widget.data.ConditionStore;
import app.widget.data.EventStore;
import app.widget.data.NotificationConditionDao;
import app.widget.data.SoundStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each cached DAO field is volatile so that a thread taking the lock-free fast path in an
    // accessor sees a fully built object, not a half-published one.
    public volatile NotificationConditionDao _notificationByFiltrDao;

    public volatile SoundStore _notificationByBlinkDao;

    public volatile ActionStore _sceneActionDao;

    public volatile WidgetDao _dataOfWidgetDao;

    public volatile EventStore _notificationBySoundDao;

    public volatile WidgetRelationLoader _sceneDao;

    public volatile WidgetDao2 _widgetGroupDao;

    public volatile ConditionStore _notificationByEventDao;

    public volatile WidgetRelationsLoader _brokerDao;

    public volatile SceneActionDao _notificationByActionDao;

    public volatile WidgetDao3 _settingsDao;

    public volatile ConfigDao _subDao;

    public volatile BrokerDao _widgetPropertyDao;

    public volatile DaoSet _stateOfConnectDao;

    public volatile BrokerDao2 _arrangementOrderDao;

    // The shadow-table and view maps are empty, so the tracker only watches the sixteen tables
    // named directly. A write to any of them notifies observers registered on that table.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget","widget_property","widget_group","broker","data_of_widget","sub","state_of_connect","notification_execution_conditions","notification_by_action","notification_by_blink","notification_by_event","notification_by_sound","scene","scene_action","arrangement_order","settings");
    }

    // Maps sixteen DAO classes, including ForwardRelationLoader, to empty lists, which declares
    // that none of them needs a type converter from the database.
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BrokerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WidgetDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WidgetDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BrokerDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DaoSet.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WidgetRelationsLoader.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SceneActionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WidgetRelationLoader.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NotificationConditionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SoundStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EventStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ConditionStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ActionStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ForwardRelationLoader.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WidgetDao3.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    // An empty set means none of the migrations below needs a spec object, so the
    // autoMigrationSpecs map passed to getAutoMigrations is not consulted.
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    // Returns twenty-eight SchemaMigration objects in the order they are added. Some are built
    // with three ints and some with one. The ints pass straight to SchemaMigration, which decides
    // what each stands for.
    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        final ArrayList _autoMigrations = new ArrayList<>();
        _autoMigrations.add(new SchemaMigration(3, 4, 17));
        _autoMigrations.add(new SchemaMigration(4, 5, 23));
        _autoMigrations.add(new SchemaMigration(5, 6, 24));
        _autoMigrations.add(new SchemaMigration(7, 8, 25));
        _autoMigrations.add(new SchemaMigration(8, 9, 26));
        _autoMigrations.add(new SchemaMigration(9, 10, 27));
        _autoMigrations.add(new SchemaMigration(0));
        _autoMigrations.add(new SchemaMigration(14, 15, 1));
        _autoMigrations.add(new SchemaMigration(15, 16, 2));
        _autoMigrations.add(new SchemaMigration(18, 19, 3));
        _autoMigrations.add(new SchemaMigration(4));
        _autoMigrations.add(new SchemaMigration(5));
        _autoMigrations.add(new SchemaMigration(21, 22, 6));
        _autoMigrations.add(new SchemaMigration(23, 24, 7));
        _autoMigrations.add(new SchemaMigration(24, 25, 8));
        _autoMigrations.add(new SchemaMigration(26, 27, 9));
        _autoMigrations.add(new SchemaMigration(27, 28, 10));
        _autoMigrations.add(new SchemaMigration(28, 29, 11));
        _autoMigrations.add(new SchemaMigration(29, 30, 12));
        _autoMigrations.add(new SchemaMigration(30, 31, 13));
        _autoMigrations.add(new SchemaMigration(32, 33, 14));
        _autoMigrations.add(new SchemaMigration(34, 35, 15));
        _autoMigrations.add(new SchemaMigration(39, 40, 16));
        _autoMigrations.add(new SchemaMigration(40, 41, 18));
        _autoMigrations.add(new SchemaMigration(19));
        _autoMigrations.add(new SchemaMigration(20));
        _autoMigrations.add(new SchemaMigration(44, 45, 21));
        _autoMigrations.add(new SchemaMigration(22));
        return _autoMigrations;
    }

    // Builds the open helper from the caller's configuration, so the SQLite implementation comes
    // from config.sqliteOpenHelperFactory rather than being fixed here.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The OpenCallback combines the configuration, a DatabaseDelegate bound to this database
        // and two fixed hex strings that are passed through as given.
        final OpenCallback _openCallback = new OpenCallback(config, new DatabaseDelegate(this), "10b6878289894044c26f91d079c88edf", "3fff638696eb3109ade4b60c203f7e14");
        // Reuses the context and file name from config. The two false flags leave off both the
        // no-backup directory and the allow-data-loss-on-recovery option.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Uses double-checked locking. The unlocked read returns an existing DAO cheaply. Under the
    // lock, the field is checked again because another thread may have created the DAO between the
    // first check and acquiring the lock; without that second check, two instances could be built
    // and one of them lost.
    @Override
    public NotificationConditionDao notificationByFiltrDao() {
        if (_notificationByFiltrDao != null) {
            return _notificationByFiltrDao;
        } else {
            synchronized(this) {
                if(_notificationByFiltrDao == null) {
                    _notificationByFiltrDao = new NotificationConditionDao(this);
                }
                return _notificationByFiltrDao;
            }
        }
    }

    // widgetPropertyDao builds and caches a BrokerDao, using the same lazy pattern.
    @Override
    public BrokerDao widgetPropertyDao() {
        if (_widgetPropertyDao != null) {
            return _widgetPropertyDao;
        } else {
            synchronized(this) {
                if(_widgetPropertyDao == null) {
                    _widgetPropertyDao = new BrokerDao(this);
                }
                return _widgetPropertyDao;
            }
        }
    }

    // widgetGroupDao builds a WidgetDao2 once and reuses it.
    @Override
    public WidgetDao2 widgetGroupDao() {
        if (_widgetGroupDao != null) {
            return _widgetGroupDao;
        } else {
            synchronized(this) {
                if(_widgetGroupDao == null) {
                    _widgetGroupDao = new WidgetDao2(this);
                }
                return _widgetGroupDao;
            }
        }
    }

    // arrangementOrderDao yields a BrokerDao2, despite its name.
    @Override
    public BrokerDao2 arrangementOrderDao() {
        if (_arrangementOrderDao != null) {
            return _arrangementOrderDao;
        } else {
            synchronized(this) {
                if(_arrangementOrderDao == null) {
                    _arrangementOrderDao = new BrokerDao2(this);
                }
                return _arrangementOrderDao;
            }
        }
    }

    // dataOfWidgetDao yields a WidgetDao, created on first call.
    @Override
    public WidgetDao dataOfWidgetDao() {
        if (_dataOfWidgetDao != null) {
            return _dataOfWidgetDao;
        } else {
            synchronized(this) {
                if(_dataOfWidgetDao == null) {
                    _dataOfWidgetDao = new WidgetDao(this);
                }
                return _dataOfWidgetDao;
            }
        }
    }

    // brokerDao returns a WidgetRelationsLoader, not a broker-specific type.
    @Override
    public WidgetRelationsLoader brokerDao() {
        if (_brokerDao != null) {
            return _brokerDao;
        } else {
            synchronized(this) {
                if(_brokerDao == null) {
                    _brokerDao = new WidgetRelationsLoader(this);
                }
                return _brokerDao;
            }
        }
    }

    // subDao builds a ConfigDao lazily under the shared lock.
    @Override
    public ConfigDao subDao() {
        if (_subDao != null) {
            return _subDao;
        } else {
            synchronized(this) {
                if(_subDao == null) {
                    _subDao = new ConfigDao(this);
                }
                return _subDao;
            }
        }
    }

    // stateOfConnectDao creates a DaoSet once per database.
    @Override
    public DaoSet stateOfConnectDao() {
        if (_stateOfConnectDao != null) {
            return _stateOfConnectDao;
        } else {
            synchronized(this) {
                if(_stateOfConnectDao == null) {
                    _stateOfConnectDao = new DaoSet(this);
                }
                return _stateOfConnectDao;
            }
        }
    }

    // notificationByActionDao hands out a SceneActionDao.
    @Override
    public SceneActionDao notificationByActionDao() {
        if (_notificationByActionDao != null) {
            return _notificationByActionDao;
        } else {
            synchronized(this) {
                if(_notificationByActionDao == null) {
                    _notificationByActionDao = new SceneActionDao(this);
                }
                return _notificationByActionDao;
            }
        }
    }

    // notificationByBlinkDao builds a SoundStore, so the type and the name differ.
    @Override
    public SoundStore notificationByBlinkDao() {
        if (_notificationByBlinkDao != null) {
            return _notificationByBlinkDao;
        } else {
            synchronized(this) {
                if(_notificationByBlinkDao == null) {
                    _notificationByBlinkDao = new SoundStore(this);
                }
                return _notificationByBlinkDao;
            }
        }
    }

    // notificationBySoundDao builds an EventStore.
    @Override
    public EventStore notificationBySoundDao() {
        if (_notificationBySoundDao != null) {
            return _notificationBySoundDao;
        } else {
            synchronized(this) {
                if(_notificationBySoundDao == null) {
                    _notificationBySoundDao = new EventStore(this);
                }
                return _notificationBySoundDao;
            }
        }
    }

    // notificationByEventDao builds a ConditionStore.
    @Override
    public ConditionStore notificationByEventDao() {
        if (_notificationByEventDao != null) {
            return _notificationByEventDao;
        } else {
            synchronized(this) {
                if(_notificationByEventDao == null) {
                    _notificationByEventDao = new ConditionStore(this);
                }
                return _notificationByEventDao;
            }
        }
    }

    // sceneActionDao returns an ActionStore, which is a different type from the SceneActionDao
    // returned by notificationByActionDao.
    @Override
    public ActionStore sceneActionDao() {
        if (_sceneActionDao != null) {
            return _sceneActionDao;
        } else {
            synchronized(this) {
                if(_sceneActionDao == null) {
                    _sceneActionDao = new ActionStore(this);
                }
                return _sceneActionDao;
            }
        }
    }

    // settingsDao creates a WidgetDao3 on first use.
    @Override
    public WidgetDao3 settingsDao() {
        if (_settingsDao != null) {
            return _settingsDao;
        } else {
            synchronized(this) {
                if(_settingsDao == null) {
                    _settingsDao = new WidgetDao3(this);
                }
                return _settingsDao;
            }
        }
    }

    // sceneDao returns a WidgetRelationLoader. Like every accessor here it locks on this, so a
    // slow first creation of one DAO briefly blocks the first creation of any other.
    @Override
    public WidgetRelationLoader sceneDao() {
        if (_sceneDao != null) {
            return _sceneDao;
        } else {
            synchronized(this) {
                if(_sceneDao == null) {
                    _sceneDao = new WidgetRelationLoader(this);
                }
                return _sceneDao;
            }
        }
    }
}
