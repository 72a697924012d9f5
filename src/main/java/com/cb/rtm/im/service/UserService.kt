/*
 * Declares login and logout, the logged-in user id and state, and user configuration. It also
 * covers IMUser records that are read, set and deleted, and user info fetched through
 * UserCallback.
 */
package com.cb.rtm.im.service

import com.cb.rtm.im.service.impl.UserServiceImpl
import com.cb.rtm.im.ImplementedBy
import callback.UserCallback
import chat.IMUser
import callback.UserConfig

@ImplementedBy(impl = UserServiceImpl::class)
interface UserService {
    fun login(userId: String?, token: String?)

    fun logout()

    // 设置用户配置
    fun setupUserConfig(config: UserConfig?)
    fun getLoginUserId(): String?

    //登陆状态
    fun isLogin(): Boolean
    fun getUser(id: String?): IMUser?
    fun setUser(user: IMUser?)
    fun deleteUser(user: IMUser?)
    fun getUserInfo(userId: String?, listener: UserCallback?)
}
