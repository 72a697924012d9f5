/*
 * Implements several unrelated callback interfaces in one class and forwards each callback to a
 * static method, casting the stored target to whatever that method expects. Only onRefresh2 and
 * onRefresh read the type code; every other callback ignores it. So an instance works only for the
 * callbacks whose cast matches the real class of its target, and the rest would throw
 * ClassCastException if invoked.
 */
package app.chat.listeners;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzfavlanui.FavLanguageActivity;
import com.cb.buzzimkit.databinding.ActivityHistoryRecordBinding;
import com.cb.buzzimkit.ui.ChattingActivity;
import com.cb.buzzimkit.ui.FriendFragment;
import com.cb.buzzimkit.ui.HistoryRecordActivity;
import com.cb.buzzimkit.ui.SuperFragment;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.net.httpworker.entity.FavLanguage;

import java.util.concurrent.CountDownLatch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listener.Action;

public final class MultiCallback implements Action, BaseRVAdapter.OnItemClickListener, MultipleView.RefreshListener, RequirementsWatcher.Listener, ProgressiveMediaExtractor.Factory, BreadcrumbSource, Continuation {
    public final int type;
    public final Object target;

    public MultiCallback(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onRefresh2() {
        // Type 1 expects the target to be an ActivityHistoryRecordBinding. Any other value,
        // including 0, expects a SuperFragment.
        switch (this.type) {
            case 1:
                HistoryRecordActivity.autoRefreshBinding((ActivityHistoryRecordBinding) this.target);
                return;
            default:
                SuperFragment.autoRefresh((SuperFragment) this.target);
                return;
        }
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // The target must be an ExtractorsFactory. The extractor returned is whatever
        // ProgressiveMediaSource.Factory.a builds from it.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target);
    }

    @Override
    public final void onItemClick(int position, Object obj) {
        // Ignores the type code. The position and item are passed on unchanged, and the item must
        // be a FavLanguage.FavLanguageBean.
        FavLanguageActivity.onLanguageChecked((FavLanguageActivity) this.target, position, (FavLanguage.FavLanguageBean) obj);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Type 0 routes the refresh layout to ChattingActivity.onLoadMoreRefresh. Any other value
        // sends it to FriendFragment.refreshIntimacyFriends.
        switch (this.type) {
            case 0:
                ChattingActivity.onLoadMoreRefresh((ChattingActivity) this.target, refreshLayout);
                return;
            default:
                FriendFragment.refreshIntimacyFriends((FriendFragment) this.target, refreshLayout);
                return;
        }
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
        // Needs a DownloadManager target. The watcher and requirement flags are forwarded exactly
        // as received.
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, requirements);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Needs an AnalyticsDeferredProxy target, which receives the handler being registered.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override
    public final Object then(Task task) {
        // Used as a Task continuation with a CountDownLatch target. The value returned is whatever
        // Utils.c returns for that latch and task.
        return Utils.c((CountDownLatch) this.target, task);
    }
}
