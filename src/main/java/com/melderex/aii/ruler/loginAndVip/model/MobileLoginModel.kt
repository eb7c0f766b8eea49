/*
 * Login result holding msg, token, mobile and a false-by-default prefetch flag.
 */
package com.melderex.aii.ruler.loginAndVip.model

class MobileLoginModel {

    var msg: String = ""
    var token: String = ""
    var mobile: String = ""

    /**
     * 预取号结果
     */
    var isPrefetchResult: Boolean = false
}
