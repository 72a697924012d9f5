/*
 * Screen that edits one profile field, chosen by the int extra "type": 1 nickname, 2 gender, 3
 * introduction, with 1 as the default. initView reveals only the section for that type, prefills
 * it from UserManager and, for text fields, focuses the input and opens the keyboard after a
 * delay. Save runs doSaveEvent, which turns the input into a single string parameter and sends it
 * with the type to UserRepo.updateUserInfo. On a success response the local UserManager copy is
 * updated, a fresh user fetch is started with UserInfoCallback, and the screen closes.
 */
package com.cb.buzzugcui;

import app.action.Logger;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import keyboard.KeyboardUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cb.base.basics.BaseActivity;
import com.cb.buzzugcui.databinding.ActivityEditProfileBinding;
import com.cb.ugc.ProfilePresenter;
import com.library.common.http.BaseResponse;
import com.net.httpworker.repository.UserRepo;

import user.UserManager;

import mvp.BaseView;

import rx.ResponseObserver;

@Route(path = "/ugc/editprofile/activity")
public class EditProfileActivity extends BaseActivity<ProfilePresenter, BaseView> {

    private ActivityEditProfileBinding viewBinding;
    /**
     * Set once in initView from the intent; doSaveEvent and the response callback both branch on
     * it.
     */
    private int type;
    private String nickName = "";
    private String introduction;
    private String param;
    /**
     * Gender code sent to the server: the boy option maps to 3 and the girl option to 2, matching
     * the checks in initView.
     */
    private int gender = 3;

    public void clickBoy() {
        viewBinding.rbBoy.setChecked(true);
        viewBinding.rbGirl.setChecked(false);
        this.gender = 3;
    }

    public void clickGirl() {
        viewBinding.rbBoy.setChecked(false);
        viewBinding.rbGirl.setChecked(true);
        this.gender = 2;
    }

    public void doSaveEvent() {
        // The type is read into i before the branches; i is the value passed as the field selector
        // to updateUserInfo.
        int i = this.type;
        if (i == 1) {
            this.nickName = viewBinding.etNick.getText().toString().trim();
            // A blank or whitespace-only nickname ends the save silently, with no request and no
            // toast.
            if (TextUtils.isEmpty(this.nickName)) {
                return;
            }
            this.param = this.nickName;
        }
        if (this.type == 2) {
            // Gender is sent as its decimal code; for example, choosing girl sends "2".
            this.param = String.valueOf(this.gender);
        }
        if (this.type == 3) {
            this.introduction = viewBinding.etIntroduction.getText().toString().trim();
            if (TextUtils.isEmpty(this.introduction)) {
                return;
            }
            this.param = this.introduction;
        }
        UserRepo.INSTANCE.updateUserInfo(this, i, this.param, new ResponseObserver() {
            @Override
            public final void onSuccess(BaseResponse response) {
                // A response that arrives but is not marked successful produces no toast and keeps
                // the screen open.
                if (response.isSuccess()) {
                    Logger.getInstance().show(R.string.success);
                    if (EditProfileActivity.this.type == 1) {
                        UserManager.get().setNickName(EditProfileActivity.this.nickName);
                    } else if (EditProfileActivity.this.type == 2) {
                        UserManager.get().setGender(EditProfileActivity.this.gender);
                    } else if (EditProfileActivity.this.type == 3) {
                        // The introduction has no dedicated setter, so it is written straight into
                        // UserManager's prefs under the same key initView reads.
                        UserManager.get().prefs.putString("user_introduction", EditProfileActivity.this.introduction);
                    }
                    // The refresh starts before finish, and its result goes to UserInfoCallback,
                    // which does not use this activity.
                    EditProfileActivity.this.refreshUserInfoData();
                    EditProfileActivity.this.finish();
                }
            }

            @Override
            public final void onFailure(Throwable e) {
                // A network failure only shows an error toast and leaves the screen open for
                // another try.
                Logger.getInstance().show(R.string.net_error);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_profile;
    }

    @Nullable
    @Override
    public ProfilePresenter createPresenter() {
        return initPresenter(ProfilePresenter.class);
    }

    @Override
    public void initViewBinding(View rootView) {
        viewBinding = ActivityEditProfileBinding.bind(rootView);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        this.type = getIntent().getIntExtra("type", 1);
        if (this.type == 1) {
            viewBinding.llNick.setVisibility(View.VISIBLE);
            toolBarTitle.setText(R.string.nick_name);
            String nickName = UserManager.get().getNickName();
            viewBinding.etNick.requestFocus();
            if (!TextUtils.isEmpty(nickName)) {
                viewBinding.etNick.setText(nickName);
                viewBinding.etNick.setSelection(viewBinding.etNick.getText().length());
            }
            // The keyboard opens 200 ms after focus is requested rather than immediately, on a
            // Handler bound to the thread that creates it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    KeyboardUtils.showKeyboard(EditProfileActivity.this, viewBinding.etNick);
                }
            }, 200);
        } else if (type == 2) {
            viewBinding.llGender.setVisibility(View.VISIBLE);
            toolBarTitle.setText(R.string.gender);
            // Any stored gender other than 3 is shown as girl and the field is set to 2, so saving
            // without a tap sends 2.
            if (UserManager.get().getGender() == 3) {
                viewBinding.rbBoy.setChecked(true);
            } else {
                viewBinding.rbGirl.setChecked(true);
                this.gender = 2;
            }
        } else if (type == 3) {
            viewBinding.llIntroduction.setVisibility(View.VISIBLE);
            toolBarTitle.setText(R.string.introduction);
            toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz);
            String mIntroduction = UserManager.get().prefs.getString("user_introduction", "");
            viewBinding.etIntroduction.requestFocus();
            if (!TextUtils.isEmpty(mIntroduction)) {
                viewBinding.etIntroduction.setText(mIntroduction);
                viewBinding.etIntroduction.setSelection(viewBinding.etIntroduction.getText().length());
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    KeyboardUtils.showKeyboard(EditProfileActivity.this, viewBinding.etIntroduction);
                }
            }, 200);
        }
        // Listeners are attached for all sections whatever the type; only the visible section can
        // be tapped.
        viewBinding.llBoy.setOnClickListener(v -> clickBoy());
        viewBinding.llGirl.setOnClickListener(v -> clickGirl());
        viewBinding.tvSave.setOnClickListener(v -> doSaveEvent());
    }

    @Override
    public void initData() {

    }

    private void refreshUserInfoData() {
        UserRepo.INSTANCE.fetchUser(this, new UserInfoCallback());
    }

    public void clearText() {
        viewBinding.etNick.setText("");
    }

    @Override
    public void finish() {
        // Hides any open keyboard before the activity closes, on every path that calls finish,
        // including after a successful save.
        KeyboardUtils.hideKeyboard(EditProfileActivity.this);
        super.finish();
    }
}
