/*
 * Profile editing screen: row clicks go through the companion helpers to private handlers, which
 * open EditProfileActivity, a gender dialog, a birthday dialog or an image picker. Every edit made
 * on this screen ends in updateProfile, which chooses a parameter by type, sends it through
 * UserRepo and, on success, updates the view and fetches the user again for analytics. Picker
 * results come back through onActivityResult, which reads CHOOSE_MEDIA_TYPE to tell an avatar pick
 * (2) from an album pick (1); that field has to be set before the gallery opens. Album items build
 * up in profileAlbumAdapter and are written to the database when the activity finishes.
 */
package com.cb.buzzugcui

import app.action.AppContext
import app.action.Logger
import app.action.PictureSelectHelper
import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import loading.LoadingHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.basics.BaseActivity
import com.cb.buzzugcui.databinding.ActivityProfileBinding
import com.cb.report.AnalyticsReporter
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.cb.ugc.ProfilePresenter
import com.db.database.entity.ProfileAlbum
import com.library.common.http.BaseResponse
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.UserData
import com.net.httpworker.repository.UserRepo
import image.ImageLoader
import executor.ExecutorFactory
import rx.ResponseObserver
import options.ImageRequestOptions
import database.DatabaseHolder
import user.UserManager
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import mvp.BaseView
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar

@Route(path = "/ugc/profile/activity")
class ProfileActivity : BaseActivity<ProfilePresenter, BaseView>(), AlbumTipBtnCallback {
    /**
     * Bound in initViewBinding; because it is lateinit, any method that touches views before that
     * call throws.
     */
    private lateinit var viewBinding: ActivityProfileBinding
    private lateinit var profileAlbumAdapter: ProfileAlbumAdapter
    /**
     * Birth year picked in a birthday dialog; updateProfile(4) later uses it to compute the age.
     */
    var selectYear = 0
    /**
     * Birthday text sent as the parameter for type 4, formatted yyyy-MM-dd.
     */
    var birthday: String? = null
    /**
     * Value sent with the current updateProfile call; only types 4, 5 and 2 assign it.
     */
    private var param: String? = null
    /**
     * Data URL of the cropped avatar, sent as the parameter for type 5.
     */
    private var imageBase64: String? = null
    /**
     * Current year, set when a birthday dialog is built; it is both the upper bound on the birth
     * year and the base for the age.
     */
    private var nowYear = 0
    /**
     * Gender code sent for type 2; 3 is shown as boy and any other value as girl.
     */
    private var gender = 3
    /**
     * Path of the cropped avatar file, kept so the image can be loaded into the avatar view once
     * the upload succeeds.
     */
    private var imgPath: String = ""
    /**
     * Request code for the avatar picker's permission check.
     */
    val REQUEST_STORAGE_CODE = 1002
    /**
     * Request code for the album picker's permission check.
     */
    val REQUEST_STORAGE_ALBUM_CODE = 1003

    /**
     * Built on first use and reused on later clicks.
     */
    private var birthdayDialog: BirthdayDialog? = null

    /*
     * 合集选择类型
     */
    var CHOOSE_MEDIA_TYPE = -1

    /**
     * Static helpers that take the activity, so click listeners and dialog callbacks can reach its
     * private handlers.
     */
    companion object {
        fun onPortraitClick(activity: ProfileActivity, view: View) {
            activity.pickPortrait(view)
        }

        fun onAgeClick(activity: ProfileActivity, view: View) {
            activity.pickBirthday(view)
        }

        fun onGenderClick(activity: ProfileActivity, view: View) {
            activity.openGenderDialog(view)
        }

        fun onIntroductionClick(activity: ProfileActivity, view: View) {
            activity.editIntroduction(view)
        }

        fun onNickNameClick(activity: ProfileActivity, view: View) {
            activity.editNickName(view)
        }

        fun saveAlbumsOnFinish(activity: ProfileActivity) {
            activity.saveAlbums()
        }

        fun onGenderSelected(activity: ProfileActivity, gender: Int) {
            activity.applyGender(gender)
        }
    }

    private fun pickBirthday(view: View) {
        showBirthdayDateDialog()
    }

    private fun pickPortrait(view: View) {
        checkStoragePermission(REQUEST_STORAGE_CODE)
    }

    /**
     * Type 1 tells EditProfileActivity to edit the nickname, and type 3 the introduction.
     */
    private fun editNickName(view: View) {
        goEditProfilePage(1)
    }

    private fun editIntroduction(view: View) {
        goEditProfilePage(3)
    }

    private fun goEditProfilePage(type: Int) {
        val intent = Intent(baseContext, EditProfileActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * Writes the adapter's albums in one transaction and then clears the session cache; an empty
     * or null list writes nothing.
     */
    private fun saveAlbums() {
        val albums: List<ProfileAlbum>? = profileAlbumAdapter.realData
        if (albums != null && albums.size > 0) {
            DatabaseHolder.daoSession.profileAlbumDao.insertOrReplaceInTx(albums)
            DatabaseHolder.daoSession.clear()
        }
    }

    /**
     * Updates the label at once, then sends the new code as type 2.
     */
    private fun applyGender(selectedGender: Int) {
        gender = selectedGender

        if (gender == 3) {
            viewBinding.tvGender.setText("Boy")
        } else {
            viewBinding.tvGender.setText("Girl")
        }

        updateProfile(2)
    }

    /**
     * The listener is attached only when the dialog is first built; the dialog is seeded with the
     * gender stored in UserManager, not with the local field.
     */
    private fun openGenderDialog(view: View) {
        if (genderDialog == null) {
            val dialog = GenderDialog()
            genderDialog = dialog

            dialog.setListener { selectedGender -> onGenderSelected(this, selectedGender) }
        }

        genderDialog?.showGenderDia(this, UserManager.getInstance().getGender())
    }

    /**
     * Fills every row from UserManager and its storage; called from onResume, so edits made in
     * EditProfileActivity show up on return.
     */
    private fun refreshProfileUI() {
        viewBinding.tvNickName.setText(UserManager.getInstance().getNickName())
        if (UserManager.getInstance().getGender() == 3) {
            viewBinding.tvGender.setText(R.string.boy)
        } else {
            viewBinding.tvGender.setText(R.string.girl)
        }
        // A missing age reads back as -1, and any value of -1 or less is shown as 23.
        var age = UserManager.getInstance().storage.getInt("user_age", -1)
        if (age <= -1) {
            age = 23
        }

        viewBinding.tvAge.setText(java.lang.String.valueOf(age))
        val introduction: String = UserManager.getInstance().storage.getString("user_introduction", "")
        viewBinding.tvIntroduction.setText(introduction)
        viewBinding.tvLocation.setText(UserManager.getInstance().storage.getString("user_city", ""))
        val path = UserManager.getInstance().getAvatar()
        val iv: RoundedImageView? = viewBinding.ivUserAvatar
        // Options are reset to defaults, with no placeholder, before the stored avatar is loaded.
        ImageLoader.requestOptions = ImageRequestOptions.create()
        if (iv != null) {
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(this as Context).load(path).into(iv)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(this as Context).load(path)
                    builder.apply(ImageLoader.requestOptions!!).into(iv)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Types used here are 2 gender, 4 birthday and 5 avatar; a loading view is shown first and
     * dismissed on both success and failure.
     */
    fun updateProfile(type: Int) {
        LoadingHelper.show(this);
        if (type == 4) {
            param = birthday;
        } else if (type == 5) {
            param = imageBase64;
        } else if (type == 2) {
            param = gender.toString();
        }
        UserRepo.updateUserInfo(this, type, param, object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                LoadingHelper.dismiss();
                if (response!!.isSuccess) {
                    // Age counts the birth year itself: if nowYear is N and selectYear is N-20,
                    // the age stored and shown is 21.
                    if (type == 4) {
                        UserManager.getInstance().setAge(nowYear - selectYear + 1);
                        viewBinding.tvAge.text = String.format("%s", nowYear - selectYear + 1);
                    } else if (type == 5) {
                        // Loads the local cropped file rather than a server URL, using a
                        // placeholder while it decodes.
                        val activity = this@ProfileActivity
                        val iv: RoundedImageView? = viewBinding.ivUserAvatar
                        ImageLoader.requestOptions =
                            ImageRequestOptions.create().placeholder(R.drawable.shape_placeholder)
                        if (iv != null) {
                            try {
                                if (ImageLoader.requestOptions == null) {
                                    Glide.with(activity as Context).load(imgPath).into(iv)
                                } else {
                                    val builder: RequestBuilder<Drawable> =
                                        Glide.with(activity as Context).load(imgPath)
                                    builder.apply(ImageLoader.requestOptions!!).into(iv)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Only a successful response shows the toast and refetches the user; a
                    // response that is not successful just dismisses the loading view.
                    Logger.getInstance().show(R.string.success);
                    refreshUserInfoData()
                }
            }

            override fun onFailure(e: Throwable?) {
                LoadingHelper.dismiss();
                Logger.getInstance().show(R.string.net_error);
            }
        });
    }

    override fun onResume() {
        super.onResume()
        refreshProfileUI()

        // Each analytics client is optional; the page event is sent only to those that are set.
        val thinkdata = AnalyticsReporter.thinkingAnalytics
        thinkdata?.track("profile_edit_page", null)

        val firebase = AnalyticsReporter.firebaseAnalytics
        firebase?.logEvent("profile_edit_page", null)

        val facebook = AnalyticsReporter.facebookLogger
        facebook?.logEvent("profile_edit_page", null)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results with request code 188 or 909 are handled, and only when the user confirmed.
        if (requestCode == 188 || requestCode == 909) {
            if (resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList != null && !selectList.isEmpty()) {
                    // CHOOSE_MEDIA_TYPE was set by showAblumSelectDialog (1) or
                    // showPicSelectDialog (2) before the gallery opened.
                    when (CHOOSE_MEDIA_TYPE) {
                        // Each image or video becomes a ProfileAlbum owned by the current uid;
                        // other MIME types are skipped.
                        1 -> for (media in selectList) {
                            val isImage: Boolean = PictureMimeType.isHasImage(media.mimeType)
                            val isVideo: Boolean = PictureMimeType.isHasVideo(media.mimeType)
                            if (isImage || isVideo) {
                                val video_size = media.size
                                val album = ProfileAlbum()
                                album.imageId = media.id
                                album.path = media.realPath
                                album.isVideo = isVideo
                                album.size = video_size
                                album.uid = UserManager.getInstance().getUid()
                                profileAlbumAdapter.addProfileAlbum(album)
                            }
                        }

                        2 -> {
                            // Only the first selection is used, and its cropped output path rather
                            // than the original.
                            imgPath = selectList[0].cutPath
                            if (!TextUtils.isEmpty(imgPath)) {
                                var `is`: FileInputStream? = null
                                var bytes: ByteArray? = null
                                try {
                                    `is` = FileInputStream(imgPath)
                                    // 获取文件长度
                                    bytes = ByteArray(`is`.available())
                                    //读取文件内容到 bytes[]中
                                    `is`.read(bytes)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    // A read failure abandons the upload; imgPath keeps the new
                                    // path all the same.
                                    return
                                } finally {
                                    try {
                                        `is`?.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                                // The bytes are sent as a PNG data URL; NO_WRAP keeps the Base64
                                // text on one line without breaks.
                                imageBase64 = String.format("data:image/png;base64,%s",
                                    Base64.encodeToString(bytes,
                                        Base64.NO_WRAP));
                                updateProfile(5);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing, it requests them with
     * this code, and onPermissionsGranted opens the matching picker later. Otherwise the picker
     * opens right away.
     */
    fun checkStoragePermission(requestCode: Int) {
        if (!EasyPermissions.hasPermissions(AppContext.context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(PermissionRequest.Builder(this,
                requestCode,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).build())
        } else {
            if (requestCode == REQUEST_STORAGE_CODE) {
                showPicSelectDialog()
            }
            if (requestCode == REQUEST_STORAGE_ALBUM_CODE) {
                showAblumSelectDialog()
            }
        }
    }

    /**
     * The album save is handed to executor 0 before the activity finishes, so the database write
     * is not tied to the finishing activity.
     */
    override fun finish() {
        ExecutorFactory.getExecutor(0).execute({
            saveAlbumsOnFinish(this)
        })
        super.finish()
    }

    override fun getLayoutResId(): Int = R.layout.activity_profile

    override fun initData() {
        profileAlbumAdapter =
            ProfileAlbumAdapter(this, ProfileAlbumCallback(this))

        // The album grid shows three items per row.
        val layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = profileAlbumAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.toolBarTitle.setText(R.string.profile)
        this.toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)

        viewBinding.rlAge
            .setOnClickListener { view -> onAgeClick(this, view) }
        viewBinding.rlPortrait
            .setOnClickListener { view -> onPortraitClick(this, view) }
        viewBinding.rlNickName
            .setOnClickListener { view -> onNickNameClick(this, view) }
        viewBinding.rlGender
            .setOnClickListener { view -> onGenderClick(this, view) }
        viewBinding.rlIntroduction
            .setOnClickListener { view -> onIntroductionClick(this, view) }
    }

    override fun initViewBinding(rootView: View?) {
        // rootView must be non-null here.
        viewBinding = ActivityProfileBinding.bind(rootView!!)
    }

    override fun createPresenter(): ProfilePresenter? {
        return initPresenter(ProfilePresenter::class.java);
    }

    private fun refreshUserInfoData() {
        // The fetched user is used only to refresh the analytics profile.
        UserRepo.fetchUser(this, UserInfoCallback())
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        // Always reports false, so no rationale is asked for by anything that calls this.
        return false
    }

    /**
     * The album tip's confirm button starts the album permission flow with code 1003.
     */
    override fun onConfirm(view: View) {
        checkStoragePermission(REQUEST_STORAGE_ALBUM_CODE)
    }

    override fun onCancel(view: View) {}

    /**
     * Reached after the user grants a request; it opens the same picker that
     * checkStoragePermission would have opened.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == REQUEST_STORAGE_CODE) {
            showPicSelectDialog()
        }
        if (requestCode == REQUEST_STORAGE_ALBUM_CODE) {
            showAblumSelectDialog()
        }
    }

    /**
     * Avatar picker: a single image, with camera, a 4:5 crop and compression at quality 60.
     */
    fun showPicSelectDialog() {
        CHOOSE_MEDIA_TYPE = 2
        val helper = PictureSelectHelper()
        helper.activity = this
        helper.mimeType = SelectMimeType.ofImage()
        helper.displayCamera = true
        helper.cropEnabled = true
        helper.compressEnabled = true
        helper.compressQuality = 60
        helper.aspectRatioX = 4.0f
        helper.aspectRatioY = 5.0f
        helper.maxSelectNum = 1
        helper.zoomAnimEnabled = false
        helper.openGallery2()
    }

    /**
     * Album picker: a single image or video, with camera and compression but no crop.
     */
    fun showAblumSelectDialog() {
        CHOOSE_MEDIA_TYPE = 1
        val helper = PictureSelectHelper()
        helper.activity = this
        helper.mimeType = SelectMimeType.ofAll()
        helper.displayCamera = true
        helper.compressEnabled = true
        helper.compressQuality = 60
        helper.aspectRatioX = 4.0f
        helper.aspectRatioY = 5.0f
        helper.maxSelectNum = 1
        helper.zoomAnimEnabled = false
        helper.openGallery2()
    }

    /**
     * The album adapter's listener: the adapter reaches this screen through act (photo preview,
     * album tip, permission check).
     */
    class ProfileAlbumCallback(val act: ProfileActivity) : ProfileAlbumAdapter.ProfileAlbumListener {
        override fun calculateSize() {}
    }

    /**
     * Passes fetched user data to AnalyticsReporter; a null data body or a failure is ignored.
     */
    inner class UserInfoCallback : ResponseObserver<UserData>() {
        override fun onSuccess(response: BaseResponse<UserData>?) {
            val user: UserData = response!!.data ?: return
            AnalyticsReporter.setUserProfile(user)
        }

        override fun onFailure(e: Throwable?) {}
    }

    /**
     * Date-picker path for the birthday: a birth year equal to or later than the current one is
     * rejected with a toast.
     */
    fun selectAge(view: View) {
        val ca: Calendar = Calendar.getInstance()
        nowYear = ca[Calendar.YEAR] //获取当前年份
        val nowMonth = ca[Calendar.MONTH] //获取当前月份
        val nowDay = ca[Calendar.DAY_OF_MONTH] //获取当前月份的日期号码
        val datePickerDialog = DatePickerDialog(this,
            AlertDialog.THEME_HOLO_LIGHT,
            { view, year, monthOfYear, dayOfMonth ->
                if (year >= nowYear) {
                    Logger.getInstance().show(R.string.date_error)
                } else {
                    selectYear = year
                    var month = ""
                    var day = ""
                    // monthOfYear is 0-based, so it is shifted by one and zero-padded: 2 becomes
                    // "03", and a day of 5 becomes "05".
                    if (monthOfYear + 1 < 10) {
                        month = "0" + (monthOfYear + 1)
                    } else {
                        month = "" + (monthOfYear + 1)
                    }
                    if (dayOfMonth < 10) {
                        day = "0$dayOfMonth"
                    } else {
                        day = "$dayOfMonth"
                    }
                    birthday = String.format("%s-%s-%s", selectYear, month, day)
                    updateProfile(4)
                }
            },
            nowYear,
            nowMonth,
            nowDay) //注意要调用show方法显示出来

        datePickerDialog.run {
            // The dialog is its own click listener for both buttons.
            setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.confirm), datePickerDialog)
            setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), datePickerDialog)
            show()
        }
        // Window attributes are changed after show(); the width becomes 90% of the display width,
        // so a 1080-pixel screen gives 972.
        val win = datePickerDialog.window!!
        win.setGravity(Gravity.CENTER)
        val d = win.windowManager.defaultDisplay // 为获取屏幕宽、高
        val p = win.attributes
        p.width = (d.width * 0.9).toInt() // 设置dialog的宽为屏幕的0.9
        win.attributes = p
    }

    /**
     * Created on the first gender click and reused after that.
     */
    private var genderDialog: GenderDialog? = null

    fun showBirthdayDateDialog() {
        val dia: BirthdayDialog
        // nowYear is set only when the dialog is first built, and the same instance is shown on
        // every later click.
        if (birthdayDialog == null) {
            val ca: Calendar = Calendar.getInstance()
            nowYear = ca[Calendar.YEAR] // 获取当前年份
            val currentYear = ca[Calendar.YEAR]
            dia = BirthdayDialog(
                this,
            )
            dia.dateListener = object : BirthdayDialog.DateSelectListener {
                // Same rule and format as selectAge: a birth year before this one, sent as
                // yyyy-MM-dd (the picker's month is 1-based).
                override fun onSelect(year: Int, month: Int, day: Int) {
                    if (year >= nowYear) {
                        Logger.getInstance().show(R.string.date_error)
                    } else {
                        selectYear = year
                        // %02d pads the month and day, so month 3 and day 5 become "-03-05".
                        birthday = String.format("%s-%02d-%02d", year, month, day)
                        updateProfile(4)
                    }
                }
            };
            birthdayDialog = dia
        } else {
            dia = birthdayDialog!!
        }
        dia.show()
    }
}
