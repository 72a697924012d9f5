/*
 * Pages through a list of album photos passed in the intent, starting at the given position, with
 * a page counter and, for a locked album, an unlock button priced from config. Tapping unlock
 * fetches the account balance; if it covers the price, sendBeLike is called for anchorId and on
 * success the adapter switches to unlocked, otherwise the coin charge dialog opens. A code-9001
 * event received through EventBus repeats the balance check. Both back paths go through closePage,
 * which returns result 8989 only when an unlock succeeded on this screen.
 */
package com.cb.buzzugcui;

import app.action.Logger;
import analytics.EventParams;
import analytics.EventReporter;
import common.VideoAllCallBack;
import org.greenrobot.eventbus.Subscribe;
import event.EventMessage;
import rx.ResponseObserver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cb.base.basics.BaseActivity;
import com.cb.buzzugcui.databinding.ActivityPreviewPhotoBinding;
import com.cb.router.provider.StoreServiceProvider;
import com.gyf.immersionbar.ImmersionBar;
import com.library.common.http.BaseResponse;
import com.library.common.user.ConfigCenter;
import com.net.httpworker.entity.AccountData;
import com.net.httpworker.entity.AlbumBean;
import com.net.httpworker.repository.UserRepo;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PhotoPreviewActivity extends BaseActivity {
    private PhotoPreviewAdapter previewAdapter;
    private ActivityPreviewPhotoBinding viewBinding;
    /**
     * Null or empty makes initView return early, leaving the pager without an adapter and
     * previewAdapter null.
     */
    private List<AlbumBean> album;
    private boolean isUnlock;//付费相册是否已解锁
    private int anchorId;
    private int mBalanceDiamonds;
    /**
     * Set by setUnlockView while the album is locked and compared with the balance in
     * pareUserAccountData.
     */
    private int albumPrice;
    private boolean shouldSetResult = false;//只有付费相册需要关注是否应该将解锁结果传递到上一级界面

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preview_photo;
    }

    @Override
    public void initViewBinding(final View view) {
        viewBinding = ActivityPreviewPhotoBinding.bind(view);
    }

    @Override
    public void setImmersionStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void onBackPressed() {
        // System back goes through closePage too, so the unlock result is returned whichever way
        // the user leaves.
        closePage();
    }

    @Override
    public void initData() {
        viewBinding.btnBack.setOnClickListener(view -> onBackButtonClick(view));
        viewBinding.tvUnlock.setOnClickListener(view -> onDiamondPurchaseClick(view));
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        isNeedEventBus = true;
        album = getIntent().getParcelableArrayListExtra("album");
        isUnlock = getIntent().getBooleanExtra("albums_unlock", false);
        anchorId = getIntent().getIntExtra("anchorId", 0);
        int position = getIntent().getIntExtra("position", 0);
        if (album == null || album.size() == 0) {
            return;
        }
        // Run once for the start page before the banner is built; afterwards onPageSelected keeps
        // the button and counter in step with paging.
        setUnlockView(position);
        previewAdapter = new PhotoPreviewAdapter(album);
        previewAdapter.setIsUnlock(isUnlock);
        viewBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(previewAdapter)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        setUnlockView(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setCurrentItem(position, false);
    }

    private void setUnlockView(int position) {
        if (!isUnlock) {
            // Read on every page change; 10 is used when the config holds no price.
            albumPrice = ConfigCenter.Companion.getInstance().getPrefs().getInt("lock_album_price", 10);
            viewBinding.tvUnlock.setText(getString(R.string.unlock_photos_tip, albumPrice + ""
            ));
            // The button stays hidden on the first two pages (indices 0 and 1) and shows from
            // index 2, e.g. on the third photo.
            if (position < 2) {
                viewBinding.tvUnlock.setVisibility(View.GONE);
            } else {
                viewBinding.tvUnlock.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.tvUnlock.setVisibility(View.GONE);
        }
        // The counter is 1-based: position 0 of 5 photos reads 1/5.
        viewBinding.tvIndicator.setText(String.format("%s/%s", (position + 1), album.size()));
    }

    /**
     * 付费相册解锁按钮，如果用户钻石数量够直接解锁，如果不够，跳转到充值界面进行充值。
     */
    private void onDiamondPurchaseClick(View view) {
        // The balance is fetched fresh on every tap rather than reusing mBalanceDiamonds.
        getUserAccount();
        EventParams params = new EventParams();
        params.put("event", "personalhomepage_albumdetails_diamondpurchase");
        EventReporter.report(params);
    }

    private void pareUserAccountData(AccountData accountData) {
        if (accountData == null) {
            return;
        }
        mBalanceDiamonds = accountData.getDiamonds();
        // An equal balance is enough: 10 diamonds against a price of 10 unlocks.
        if (mBalanceDiamonds >= albumPrice) {
            unlockAlbums();
        } else {
            //如果余额不足去充值界面充值
            StoreServiceProvider.INSTANCE.showCoinChargeDialog(this, 8, null);
        }
    }

    private void getUserAccount() {
        VideoAllCallBack.showLoading(this);
        UserRepo.INSTANCE.fetchAccount(this, new ResponseObserver<AccountData>(){
            @Override
            public void onSuccess(BaseResponse<AccountData> baseResponse) {
                if (baseResponse.isSuccess()) {
                    pareUserAccountData(baseResponse.getData());
                } else {
                    Logger.getInstance().showText(baseResponse.getErrorMsg());
                }
                VideoAllCallBack.hideLoading();
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                VideoAllCallBack.hideLoading();
                Logger.getInstance().showRes(R.string.net_error);
            }
        });
    }

    /**
     * 解锁该用户全部的付费相册，回调成功代表解锁成功。
     */
    private void unlockAlbums() {
        VideoAllCallBack.showLoading(this);
        UserRepo.INSTANCE.sendBeLike(this, anchorId, new ResponseObserver<Object>(){
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                VideoAllCallBack.hideLoading();
                if (baseResponse.isSuccess()) {
                    // shouldSetResult makes closePage return 8989, isUnlock keeps setUnlockView
                    // from showing the button on later pages, and the adapter refresh redraws the
                    // photos as unlocked.
                    shouldSetResult = true;
                    isUnlock = true;
                    viewBinding.tvUnlock.setVisibility(View.GONE);
                    previewAdapter.setIsUnlock(true);
                    previewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                // State is left unchanged, so the unlock button remains for another try.
                VideoAllCallBack.hideLoading();
            }
        });
    }

    /**
     * Delivered on the main thread because getUserAccount shows a loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeEvent(EventMessage messageEvent) {
        if (messageEvent == null) {
            return;
        }
        if (messageEvent.code == 9001) {
            getUserAccount();
        }
    }

    private void closePage() {
        if (shouldSetResult) {
            // Without a successful unlock no result is set, so the caller gets the default
            // RESULT_CANCELED.
            setResult(8989, new Intent());
        }
        finish();
    }

    private void onBackButtonClick(final View view) {
        closePage();
    }

    /** The unlock button's handler (the back button's is onBackButtonClick). */
    public static void onPreviewClick(PhotoPreviewActivity activity, View view) {
        activity.onDiamondPurchaseClick(view);
    }
}
