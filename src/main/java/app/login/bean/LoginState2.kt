/*
 * Login states: idle, loading, or a password format error with a message.
 */
package app.login.bean

sealed class LoginState2 {

    data object Idle : LoginState2()
    //加载中
    data object Loading :LoginState2()
    /**
     * 密码格式错误
     * **/
    data class PasswdFormatError(val msg : String):LoginState2()
}
