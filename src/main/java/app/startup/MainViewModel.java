package app.startup;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.core.ProjectContext;
import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

@HiltViewModel
public final class MainViewModel extends V1.L_2 {
    public final ProjectContext repository;
    /**
     * errorState and visibleState are separate state objects, so each can change on its own. The
     * starting value of each is false.
     */
    public final ParcelableSnapshotMutableState visibleState;
    public final ParcelableSnapshotMutableState errorState;

    /**
     * StartupSuspendLambda is launched in the constructor, so it runs once per view model
     * instance.
     */
    @Inject
    public MainViewModel(final ProjectContext repository) {
        super();
        this.repository = repository;
        this.visibleState = U.d_2.O(Boolean.FALSE, U.Q_2.g);
        this.errorState = U.d_2.O(Boolean.FALSE, U.Q_2.g);

        // Launch a coroutine in the ViewModel's scope.
        Aa.F_2.y(
            V1.F_2.k(this),
            null,
            null,
            new StartupSuspendLambda(this, null),
            3
        );
    }
}
