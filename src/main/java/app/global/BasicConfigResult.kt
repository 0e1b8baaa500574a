package app.global

data class BasicConfigResult(
    val isSuccess: Boolean,
    val msg: String,
)
