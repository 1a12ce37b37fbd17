/*
 * Wraps a single WidgetGroup write as a Callable on DaoSet's database, using the adapters that
 * DaoSet holds.
 */
package app.data.dao;

import app.data.entity.WidgetGroup;
import support.SupportDatabase;

import java.util.concurrent.Callable;

/**
 * Runs one WidgetGroup write inside a transaction. Kind 0 upserts and returns the id; any other
 * kind inserts and returns kotlin.Unit.INSTANCE.
 */
public final class WriteCallable implements Callable {
    public final int kind;
    public final DaoSet dao;
    public final WidgetGroup item;

    public WriteCallable(DaoSet daoSet, WidgetGroup widgetGroup, int i2) {
        this.kind = i2;
        this.dao = daoSet;
        this.item = widgetGroup;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SupportDatabase wrapper_impl = this.dao.database;
                // setTransactionSuccessful is reached only if the write returns normally.
                // endTransaction in finally then commits, or rolls back if the write threw, in
                // which case the exception propagates.
                wrapper_impl.beginTransaction();
                Long lUpsertAndReturnId;
                try {
                    lUpsertAndReturnId = this.dao.upsertAdapter.upsertAndReturnId(this.item);
                    wrapper_impl.setTransactionSuccessful();
                } finally {
                    wrapper_impl.endTransaction();
                }
                // The id comes from upsertAndReturnId and is returned only after the transaction
                // has ended.
                return lUpsertAndReturnId;
            default:
                SupportDatabase wrapper_impl2 = this.dao.database;
                wrapper_impl2.beginTransaction();
                try {
                    // Same transaction shape as kind 0, but the write goes through insertAdapter
                    // instead of the upsert adapter.
                    this.dao.insertAdapter.insert(this.item);
                    wrapper_impl2.setTransactionSuccessful();
                } finally {
                    wrapper_impl2.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
