/*
 * Shows the current user's profile album as a grid of at most six rows, with an add button that
 * fills the last free slot. The constructor loads the user's saved albums from the database.
 * setProfileAlbumData drops entries whose local file is gone, then appends the add button while
 * there is room. addProfileAlbum and removeProfileAlbum keep the add button last and present
 * whenever fewer than six rows show. Database deletes run on a background executor. The listener
 * must also be a ProfileActivity.ProfileAlbumCallback, because the click handlers cast it to reach
 * the hosting activity.
 */
package com.cb.buzzugcui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.action.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.db.database.entity.ProfileAlbum
import com.valtazo.greendao.ProfileAlbumDao
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.AlbumBean
import database.DatabaseHolder
import executor.ExecutorFactory
import image.ImageLoader
import java.io.File
import java.util.ArrayList
import user.UserManager

class ProfileAlbumAdapter(context: Context?, private var listener: ProfileAlbumListener?) :
    BaseRVAdapter<ProfileAlbum>(context) {
    /**
     * Albums added through addProfileAlbum since this adapter was created; an album is dropped
     * from here again when its row is deleted.
     */
    private val newAddFile: MutableList<ProfileAlbum> = ArrayList()

    interface ProfileAlbumListener {
        fun calculateSize()
    }

    /**
     * Runs once per adapter; the rows are built from a query filtered by the logged-in uid.
     */
    init {
        val uid = UserManager.getInstance().getUid()
        val daoSession = DatabaseHolder.instance
        // Clears the greenDAO session cache before querying, so the list is read from the database
        // rather than from cached entities.
        daoSession.clear()
        val profileAlbumDao = daoSession.profileAlbumDao
        val albumList =
            profileAlbumDao.queryBuilder().where(
                ProfileAlbumDao.Properties.Uid.eq(uid)
            ).list()
        setProfileAlbumData(albumList)
    }

    /**
     * Add button
     *
     * @return Add button data
     */
    private fun addLast(): ProfileAlbum {
        // An imageId of -999 is the marker every other method uses to recognise the add-button
        // row.
        val album = ProfileAlbum()
        album.imageId = -999L
        return album
    }

    private val isContainsLast: Boolean
        /**
         * Whether Add button data exists in list
         */
        get() {
            // Scans from the end because the add button is normally the last row.
            for (m in mList.indices.reversed()) {
                val md = mList[m]
                if (md.imageId == -999L) {
                    return true
                }
            }
            return false
        }

    private fun removeLast() {
        // Removes only the first marker found from the end, then stops.
        for (m in mList.indices.reversed()) {
            val md = mList[m]
            if (md.imageId == -999L) {
                remove(m)
                break
            }
        }
    }

    /**
     * Ignores null and any album already in the list, as judged by equals.
     */
    fun addProfileAlbum(profileAlbum: ProfileAlbum?) {
        if (mList.contains(profileAlbum)) {
            return
        }
        if (profileAlbum != null) {
            // Assumes the add button is the last visible row, so the new album takes its slot.
            // With 2 photos plus the add button, itemCount is 3 and index is 2. After the button
            // is removed the album is inserted at 2, and a new button is appended because 3 < 6.
            // With 5 photos, the sixth fills the grid and no button is added.
            val index = itemCount - 1
            removeLast()
            mList.add(index, profileAlbum)
            notifyItemInserted(index)
            if (itemCount < 6) {
                add(addLast())
            }
            newAddFile.add(profileAlbum)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 is the add button and 0 is a photo or video; getLayoutId relies on the same
        // mapping.
        return(if (mList[position].imageId == -999L) {
            1
        } else {
            0
        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return(if (viewType == 1) {
            R.layout.item_profile_album_add
        } else {
            R.layout.item_profile_album
        })
    }

    /**
     * Builds a new list on each call, so callers can change it without touching the adapter.
     */
    val realData: List<ProfileAlbum>
        /**
         * Get the real data list, excluding the -999 add button item
         */
        get() {
            val albums: MutableList<ProfileAlbum> = ArrayList()
            for (album in mList) {
                if (album.imageId != -999L) {
                    albums.add(album)
                }
            }
            return albums
        }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val viewType = getItemViewType(position)
        val albumData = mList[position]
        if (viewType == 0) {
            val roundedImg = holder?.getView<RoundedImageView>(R.id.rounded_img)
            val deleteBtn = holder?.getView<View>(R.id.delete_btn) as AppCompatImageView?
            val videoPlayBtn = holder?.getView<View>(R.id.video_play_btn) as AppCompatImageView?
            videoPlayBtn?.visibility = if (albumData.isVideo) View.VISIBLE else View.GONE
            // Captures the bind-time position, so a later delete uses the index from when this row
            // was last bound.
            deleteBtn?.setOnClickListener {
                removeProfileAlbum(position)
            }
            // A non-empty remote url wins over the local path. The same value is used for both the
            // thumbnail and the preview.
            val path = if (albumData.url.isNullOrEmpty()) albumData.path else albumData.url
            holder?.itemView?.setOnClickListener {
                listener?.run {
                    // Only images open the preview, which gets a one-item list holding this
                    // resource and the current uid.
                    if (!albumData.isVideo) {
                        val callback = this as ProfileActivity.ProfileAlbumCallback
                        val list = arrayListOf<AlbumBean>()
                        val albumBean = AlbumBean().apply {
                            user_id = UserManager.getInstance().getUid().toInt()
                            resource = path
                            state = 0
                        }
                        list.add(albumBean)
                        val intent = Intent(AppContext.context, PhotoPreviewActivity::class.java)
                        intent.putParcelableArrayListExtra("album", list)
                        callback.act.startActivity(intent)
                    }
                }
            }
            val context = mContext
            ImageLoader.requestOptions = null
            // Load failures are caught and printed, so a bad path leaves the image empty instead
            // of crashing the bind.
            if (context != null && roundedImg != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(path).into(roundedImg)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(path)
                        builder.apply(ImageLoader.requestOptions!!).into(roundedImg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            holder?.itemView?.setOnClickListener { view -> onAddButtonClick(view) }
        }
    }

    /**
     * Delete Album
     */
    fun removeProfileAlbum(position: Int) {
        // Deletes the database row in the background, then removes the row from the list. If the
        // grid was full with six photos, the add button is appended again.
        val albumData = mList[position]
        deleteDataByDb(albumData)
        newAddFile.remove(albumData)
        remove(position)
        if (!isContainsLast) {
            val album = addLast()

            add(album)
        }
    }

    /**
     * Load album list
     */
    fun setProfileAlbumData(albumData: MutableList<ProfileAlbum>?) {
        // With no saved albums, the grid holds only the add button.
        if (albumData == null || albumData.isEmpty()) {
            add(addLast())
            return
        }
        // Walks backwards so removing an entry doesn't shift entries still to be checked. Entries
        // with a null path are kept.
        for (i in albumData.indices.reversed()) {
                val data = albumData[i]
            val file = if (data.path != null) {
                File(data.path)
            }
            else null
            if (file != null && !file.exists()) {
                deleteDataByDb(data)
                albumData.remove(data)
            }
        }
       
        // Inserts at the front so any rows already present stay after the loaded albums.
        mList.addAll(0, albumData)
        // itemCount is capped at six, so the add button is skipped once six or more albums are
        // loaded. Eight albums show only the first six and no button.
        if (itemCount < 6) {
            mList.add(addLast())
        }
        notifyItemRangeInserted(0, itemCount)
    }

    private fun deleteDataByDb(item: ProfileAlbum) {
        ExecutorFactory.getExecutor(0).execute { deleteAlbumFromDb(item) }
    }

    /**
     * Caps the visible rows at six whatever the list size.
     */
    override fun getItemCount(): Int = if (mList.size < 6) mList.size else 6

    private fun onAddButtonClick(view: View?) {
        // Until the user has confirmed the album tip, the dialog is shown instead and the activity
        // becomes its confirm listener. Afterwards the add button goes straight to the activity's
        // storage permission check.
        listener?.run {
            val callback = this as ProfileActivity.ProfileAlbumCallback
            if (!UserManager.getInstance().isAlbumTipConfirmed()) {
                val dialog = OpenAlbumTipDialog()
                dialog.setConfirmListener(callback.act)
                dialog.showDialog(callback.act, null)
                return
            } else {
                callback.act.checkStoragePermission(1003)
            }
        }
    }

    companion object {
        /**
         * Also clears the session cache, so later queries don't return the deleted entity.
         */
        private fun deleteAlbumFromDb(item: ProfileAlbum?) {
            if (item != null) {
                DatabaseHolder.instance.getProfileAlbumDao().delete(item)
                DatabaseHolder.instance.clear()
            }
        }
    }
}
