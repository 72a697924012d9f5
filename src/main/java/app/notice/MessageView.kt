package app.notice

/**
 * Description:Message的视图
 */
interface MessageView {
    /**
     * 消息 ||操作成功
     * @param msg 消息
     */
    fun showMessage(msg: String?)

    /**
     * 警告 || 注意
     * @param msg 消息
     */
    fun showWarning(msg: String?)

    /**
     * 错误 || 出错
     * @param msg 错误信息
     */
    fun showError(msg: String?)

    /**
     * 消息 ||加载动画
     * @param msg 消息
     */
    fun showInfo(msg: String?)
}
