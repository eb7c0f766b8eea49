/*
 * Code-login response holder; its fields default to zero or empty strings.
 */
package com.melderex.aii.ruler.loginAndVip.model

//验证码登录
class CodeLoginModel {
    var code: Int = 0

    var msg: String = ""

    var desc: String = ""

    var obj: String = ""

}
