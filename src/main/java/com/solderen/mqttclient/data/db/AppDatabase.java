/*
 * Abstract database type exposing fifteen DAO accessors plus a static instance slot.
 * AppDatabase_Impl supplies the bodies: it caches each DAO and describes the tables, migrations
 * and open helper.
 */
package com.solderen.mqttclient.data.db;

import app.data.dao.BrokerDao;
import app.data.dao.BrokerDao2;
import app.data.dao.ConfigDao;
import app.data.dao.DaoSet;
import app.data.dao.SceneActionDao;
import app.data.dao.WidgetDao;
import app.data.dao.WidgetDao2;
import app.data.dao.WidgetDao3;
import app.data.dao.WidgetRelationLoader;
import app.data.dao.WidgetRelationsLoader;

import app.widget.data.ActionStore;
import app.widget.data.ConditionStore;
import app.widget.data.EventStore;
import app.widget.data.NotificationConditionDao;
import app.widget.data.SoundStore;

import support.SupportDatabase;

public abstract class AppDatabase extends SupportDatabase {
    /**
     * Starts as null, and nothing in this class assigns it, so callers must check it before use.
     */
    public static AppDatabase instance = null;

    /**
     * The return type, not the accessor's name, decides which DAO comes back; widgetPropertyDao,
     * for example, yields a BrokerDao.
     */
    public abstract BrokerDao widgetPropertyDao();

    public abstract WidgetDao2 widgetGroupDao();

    public abstract BrokerDao2 arrangementOrderDao();

    public abstract WidgetDao dataOfWidgetDao();

    public abstract WidgetRelationsLoader brokerDao();

    public abstract ConfigDao subDao();

    public abstract DaoSet stateOfConnectDao();

    public abstract NotificationConditionDao notificationByFiltrDao();

    public abstract SceneActionDao notificationByActionDao();

    public abstract WidgetRelationLoader sceneDao();

    public abstract SoundStore notificationByBlinkDao();

    public abstract EventStore notificationBySoundDao();

    public abstract ConditionStore notificationByEventDao();

    public abstract ActionStore sceneActionDao();

    public abstract WidgetDao3 settingsDao();
}
