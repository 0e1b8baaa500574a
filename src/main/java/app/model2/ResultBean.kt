package app.model2

import app.base.StringRes
import app.coroutine.StringResourceUtil
import app.model.WatchlistBean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * 公共请求响应参数
 *
 * error ,成功则为空，失败=有数据
 */
@Serializable
@SerialName("com.jaltaren.base.bean.ResultBean")
data class ResultBean<T>(
    @SerialName("Code")
    val code: Int,
    @SerialName("Msg")
    var msg: String?,
    @SerialName("Data")
    val data: T?,
    // not part of the serialized form
    @Transient
    val error: Exception? = null
) {
    /**
     * code ==-401 json auth token invalid
     */
    fun errorMessage(): String {
        return when {
            code == -401 -> StringResourceUtil.getString2(StringRes.invalid_session)
            code == -404 -> "Not Found 404"
            !msg.isNullOrEmpty() -> msg.toString()
            else -> StringResourceUtil.getString2(StringRes.request_failed)
        }
    }

    val isSuccess get() = code == 0

    /** [errorMessage] as a property, the form most callers read. */
    val errorMessage: String get() = errorMessage()

    /** The reply as an [Outcome] (see [toOutcome]). */
    fun asOutcome(): Outcome<T> = toOutcome()

    override fun toString(): String = "code=$code, msg=$msg, data=$data"

    @Suppress("UNCHECKED_CAST")
    constructor(code: Int, msg: String?, data: WatchlistBean?, error: Exception?) : this(
        code, msg, data as T?, error
    )
}

fun ResultBean<*>.isSuccess(): Boolean = isSuccess
